// Stands in for the platform's access controller: grants only what the host granted, to registered objects.
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

import com.e1c.g5rt.appengine.core.accesscontrol.common.Privilege;
import com.e1c.g5rt.types.IG5Type;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AccessController
{
	private final Set<IG5Type> registeredTypes = new HashSet<>();
	private final Map<IG5Type, Set<Privilege>> grantedPrivileges = new HashMap<>();

	public void register(AccessControlledObject object)
	{
		registeredTypes.add(object.getG5Type());
	}

	/** Grants the privilege on the objects of the type. */
	public void grant(IG5Type type, Privilege privilege)
	{
		grantedPrivileges.computeIfAbsent(type, t -> new HashSet<>()).add(privilege);
	}

	/** Whether the type is registered and the privilege on it granted. */
	public boolean hasPrivilege(IG5Type type, Privilege privilege)
	{
		return registeredTypes.contains(type) && grantedPrivileges.getOrDefault(type, Set.of()).contains(privilege);
	}
}
