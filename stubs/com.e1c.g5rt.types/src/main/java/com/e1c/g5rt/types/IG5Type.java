// Stands in for the platform's base of all types.
package com.e1c.g5rt.types;

public interface IG5Type
{
}
