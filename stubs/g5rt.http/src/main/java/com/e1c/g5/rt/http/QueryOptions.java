// Stands in for the platform's query options: named values of a request.
package com.e1c.g5.rt.http;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public final class QueryOptions
{
	private final Map<String, String> values = new LinkedHashMap<>();

	/** Adds the option; a name added again takes the new value. */
	public void add(String name, String value)
	{
		values.put(name, value);
	}

	public void add(QueryOptions options)
	{
		values.putAll(options.values);
	}

	/** The value, or {@code null} if there is none. */
	public String get(String name)
	{
		return values.get(name);
	}

	/** The options as {@code name=value}, separated by spaces. */
	@Override
	public String toString()
	{
		return values.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(" "));
	}
}
