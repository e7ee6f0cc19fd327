// Stands in for the platform's API request module, through which the host hands requests on.
module com.e1c.g5rt.appengine.core.http.espi
{
	requires transitive g5rt.http;

	exports com.e1c.g5rt.appengine.core.http.espi;
}
