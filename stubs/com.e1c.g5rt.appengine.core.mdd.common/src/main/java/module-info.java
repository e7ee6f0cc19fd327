// Stands in for the platform's metadata types module.
module com.e1c.g5rt.appengine.core.mdd.common
{
	requires transitive com.e1c.g5rt.types;

	exports com.e1c.g5rt.appengine.core.mdd.common.types;
}
