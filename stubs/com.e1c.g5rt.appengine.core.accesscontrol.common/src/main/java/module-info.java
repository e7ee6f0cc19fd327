// Stands in for the platform's access control types module.
module com.e1c.g5rt.appengine.core.accesscontrol.common
{
	exports com.e1c.g5rt.appengine.core.accesscontrol.common;
}
