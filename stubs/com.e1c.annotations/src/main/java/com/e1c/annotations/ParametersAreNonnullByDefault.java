// Stands in for the platform's nullness default: the parameters in its scope are not null.
package com.e1c.annotations;

public @interface ParametersAreNonnullByDefault
{
}
