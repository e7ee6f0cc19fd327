// Stands in for the platform's runtime metadata model module.
module com.e1c.g5rt.appengine.core.mdd.model
{
	exports com.e1c.g5rt.appengine.core.mdd.model.id;
	exports com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;
}
