// Stands in for the platform's runtime metadata provider.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataKey;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataObject;

import java.util.Collection;

public interface IRtMetadataProvider
{
	/** The metadata of that class at the path, or {@code null}. */
	<T extends IRtMetadata> T getRtMetadata(RtMetadataPath path, Class<T> type);

	IRtMetadata getRtMetadata(RtMetadataKey key);

	/** The metadata of that class directly under the parent path. */
	<T extends IRtMetadata> Collection<RtMetadataObject<T>> getChildObjects(RtMetadataPath parent, Class<T> type);
}
