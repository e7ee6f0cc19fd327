// Stands in for the platform's type of a configuration (metadata) object.
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.types.IG5Type;

public interface MddType extends IG5Type
{
}
