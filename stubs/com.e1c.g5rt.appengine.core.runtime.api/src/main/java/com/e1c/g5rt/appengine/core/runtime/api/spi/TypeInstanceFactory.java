// Stands in for the platform's factory of the instances of a type class.
package com.e1c.g5rt.appengine.core.runtime.api.spi;

import com.e1c.g5rt.appengine.core.mdd.common.types.TypeClass;

public interface TypeInstanceFactory<T>
{
	TypeClass<T> getTypeClass();

	Object createInstance(T type);
}
