// Stands in for the platform's resource path: the segments of a URL path.
package com.e1c.g5.rt.http;

import java.util.Arrays;
import java.util.List;

public record ResourcePath(List<String> segments)
{
	/** Parses a path such as {@code /a/b}; empty segments are dropped. */
	public static ResourcePath parse(String path)
	{
		return new ResourcePath(Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toList());
	}

	public int size()
	{
		return segments.size();
	}

	@Override
	public String toString()
	{
		return "/" + String.join("/", segments);
	}
}
