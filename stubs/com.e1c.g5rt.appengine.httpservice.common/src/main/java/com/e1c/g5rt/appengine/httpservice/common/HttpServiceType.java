// Stands in for the platform's HTTP-service type: one for each service of the configuration.
package com.e1c.g5rt.appengine.httpservice.common;

import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeClass;

public record HttpServiceType(String name) implements MddType
{
	public static final TypeClass<HttpServiceType> TYPE_CLASS = new TypeClass<>(HttpServiceType.class);

	public QNames getQNames()
	{
		return new QNames(name);
	}

	public record QNames(String fullName)
	{
		public String getFullNameInDefault()
		{
			return fullName;
		}
	}
}
