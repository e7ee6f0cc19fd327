// Stands in for the platform's request tracker: the host implements it.
package com.e1c.g5rt.appengine.core.runtime.api;

public interface RequestTracker
{
	void setRequestType(G5RequestType requestType);

	void setDescription(String description);
}
