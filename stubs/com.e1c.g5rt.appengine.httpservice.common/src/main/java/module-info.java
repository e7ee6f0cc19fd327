// Stands in for the platform's HTTP-service metadata module.
module com.e1c.g5rt.appengine.httpservice.common
{
	requires transitive com.e1c.g5rt.appengine.core.accesscontrol.common;
	requires transitive com.e1c.g5rt.appengine.core.mdd.common;
	requires transitive com.e1c.g5rt.appengine.core.mdd.model;
	requires transitive g5rt.http;

	exports com.e1c.g5rt.appengine.httpservice.common;
	exports com.e1c.g5rt.appengine.httpservice.common.rtmetadata;
}
