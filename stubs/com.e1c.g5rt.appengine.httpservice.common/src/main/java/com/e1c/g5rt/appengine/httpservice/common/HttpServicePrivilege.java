// Stands in for the platform's HTTP-service privileges.
package com.e1c.g5rt.appengine.httpservice.common;

import com.e1c.g5rt.appengine.core.accesscontrol.common.Privilege;

public enum HttpServicePrivilege implements Privilege
{
	CALL
}
