/*
 * Maps a Date to a Long of its epoch milliseconds and rebuilds a Date from such a long.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateTypeAdapter implements JsonConverter2, TypeDeserializer
{
	@Override
	public final Object toTimestamp(final Object obj)
	{
		final Date date = (Date)obj;
		return Long.valueOf(date.getTime());
	}

	@Override
	public final Object convert(final Object o, final Type type) {
		// The cast unboxes through Long, so an Integer or null argument throws instead of
		// converting.
		return new Date((long)o);
	}

	@Override
	public final boolean canConvert(final Class<?> clazz) {
		return Date.class.isAssignableFrom(clazz);
	}
}
