// Stands in for the platform's runtime metadata object: metadata with its path.
package com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;

public final class RtMetadataObject<T extends IRtMetadata>
{
	private final RtMetadataPath path;
	private final IRtMetadata metadata;

	/** The metadata must be of class {@code T}. */
	public RtMetadataObject(RtMetadataPath path, IRtMetadata metadata)
	{
		this.path = path;
		this.metadata = metadata;
	}

	public RtMetadataPath getPath()
	{
		return path;
	}

	@SuppressWarnings("unchecked")
	public T getMetadata()
	{
		return (T)metadata;
	}
}
