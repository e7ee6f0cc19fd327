// Stands in for the platform's argument checks.
package com.e1c.g5rt.utils.common;

public final class G5Preconditions
{
	/** Throws {@link IllegalArgumentException} if the value is {@code null}. */
	public static <T> T checkArgumentNotNull(T value)
	{
		if (value == null)
			throw new IllegalArgumentException("The argument is null");
		return value;
	}

	private G5Preconditions()
	{
	}
}
