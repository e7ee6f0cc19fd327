// Stands in for the platform's privilege type.
package com.e1c.g5rt.appengine.core.accesscontrol.common;

public interface Privilege
{
}
