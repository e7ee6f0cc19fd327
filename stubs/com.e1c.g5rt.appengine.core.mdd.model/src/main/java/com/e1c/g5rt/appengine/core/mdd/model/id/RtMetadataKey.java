// Stands in for the platform's runtime metadata key.
package com.e1c.g5rt.appengine.core.mdd.model.id;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

public record RtMetadataKey(Class<? extends IRtMetadata> type, RtMetadataPath path)
{
}
