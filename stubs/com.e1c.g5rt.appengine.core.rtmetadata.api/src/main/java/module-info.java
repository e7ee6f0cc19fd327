// Stands in for the platform's runtime metadata provider module.
module com.e1c.g5rt.appengine.core.rtmetadata.api
{
	requires transitive com.e1c.g5rt.appengine.core.mdd.model;

	exports com.e1c.g5rt.appengine.core.rtmetadata.api;
}
