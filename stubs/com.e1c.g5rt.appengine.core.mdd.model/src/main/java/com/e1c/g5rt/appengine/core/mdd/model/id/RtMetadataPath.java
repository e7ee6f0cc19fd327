// Stands in for the platform's runtime metadata path.
package com.e1c.g5rt.appengine.core.mdd.model.id;

public record RtMetadataPath(RtMetadataPath parent, String name)
{
	public RtMetadataPath createChildPath(String childName)
	{
		return new RtMetadataPath(this, childName);
	}

	@Override
	public String toString()
	{
		return parent == null ? name : parent + "/" + name;
	}
}
