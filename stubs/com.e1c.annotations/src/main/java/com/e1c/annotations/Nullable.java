// Stands in for the platform's nullness annotation: the value may be null.
package com.e1c.annotations;

public @interface Nullable
{
}
