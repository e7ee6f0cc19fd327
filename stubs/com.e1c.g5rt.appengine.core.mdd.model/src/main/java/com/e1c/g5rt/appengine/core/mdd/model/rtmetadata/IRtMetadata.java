// Stands in for the platform's base of runtime metadata.
package com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;

public interface IRtMetadata
{
}
