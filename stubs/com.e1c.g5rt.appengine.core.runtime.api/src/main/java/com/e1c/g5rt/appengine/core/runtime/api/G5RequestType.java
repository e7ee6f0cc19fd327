// Stands in for the platform's kinds of request.
package com.e1c.g5rt.appengine.core.runtime.api;

public enum G5RequestType
{
	API
}
