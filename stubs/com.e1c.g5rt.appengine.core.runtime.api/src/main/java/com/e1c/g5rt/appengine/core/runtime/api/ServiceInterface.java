// Stands in for the platform's marker of a service interface that another module implements.
package com.e1c.g5rt.appengine.core.runtime.api;

public @interface ServiceInterface
{
}
