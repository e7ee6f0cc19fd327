// Stands in for the platform's runtime metadata store: keeps the metadata that the host puts in it.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataKey;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InMemoryRtMetadataProvider implements IRtMetadataProvider
{
	private final Map<RtMetadataPath, IRtMetadata> metadataByPath = new LinkedHashMap<>();

	/** Keeps the metadata at the path. */
	public void put(RtMetadataPath path, IRtMetadata metadata)
	{
		metadataByPath.put(path, metadata);
	}

	@Override
	public <T extends IRtMetadata> T getRtMetadata(RtMetadataPath path, Class<T> type)
	{
		return type.cast(metadataByPath.get(path));
	}

	@Override
	public IRtMetadata getRtMetadata(RtMetadataKey key)
	{
		return getRtMetadata(key.path(), key.type());
	}

	@Override
	public <T extends IRtMetadata> Collection<RtMetadataObject<T>> getChildObjects(RtMetadataPath parent, Class<T> type)
	{
		List<RtMetadataObject<T>> children = new ArrayList<>();
		metadataByPath.forEach((path, metadata) -> {
			if (parent.equals(path.parent()) && type.isInstance(metadata))
				children.add(new RtMetadataObject<>(path, metadata));
		});
		return children;
	}
}
