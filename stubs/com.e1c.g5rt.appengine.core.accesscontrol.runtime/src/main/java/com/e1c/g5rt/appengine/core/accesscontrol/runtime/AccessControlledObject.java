// Stands in for the platform's access-controlled object.
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.types.IG5Type;

public interface AccessControlledObject
{
	MddType getMddType();

	IG5Type getG5Type();
}
