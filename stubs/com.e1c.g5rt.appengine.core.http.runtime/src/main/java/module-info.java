// Stands in for the platform's API runtime module, whose handlers the host asks for each request.
module com.e1c.g5rt.appengine.core.http.runtime
{
	requires transitive com.e1c.g5rt.appengine.core.http.espi;

	exports com.e1c.g5rt.appengine.core.http.runtime;
}
