/*
 * Converts java.sql.Date values to and from text in the "MMM d, yyyy" pattern. FACTORY hands out a
 * new adapter only when the requested type's a field is exactly java.sql.Date. Reading and writing
 * both use one SimpleDateFormat per adapter, under the lock on that adapter.
 */
package sql.types;

import Z8.g_2;
import Z8.r_2;
import Z8.x_2;
import Z8.y_2;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateTypeAdapter extends x_2
{
	public static final y_2 FACTORY = new y_2()
	{
		@Override public final <T> x_2<T> a(g_2 gson, g9.a_2<T> type)
		{
			return type.a==Date.class
					?(x_2<T>)new SqlDateTypeAdapter()
					:null;
		}
	};

	public final SimpleDateFormat format=new SimpleDateFormat("MMM d, yyyy");

	/**
	 * A NULL token is passed to e0() and null is returned. Any other token is read as a string,
	 * parsed to a java.util.Date and rebuilt as a java.sql.Date from its millisecond value.
	 */
	@Override public final Object a(h9.a_2 in)
	{
		if(in.o0()==h9.b_2.NULL)
		{
			in.e0();
			return null;
		}

		String text=in.i0();

		// SimpleDateFormat keeps mutable parse state, so reads and writes on one adapter must
		// share this lock.
		synchronized(this)
		{
			TimeZone origTZ=format.getTimeZone();

			try
			{
				java.util.Date date=format.parse(text);
				return new Date(date.getTime());
			}
			catch(ParseException e)
			{
				// An unparseable string becomes an r_2 that carries the text, the path from in.t()
				// and the ParseException as its cause.
				throw new r_2("Failed parsing '"+text+"' as SQL Date; at path "+in.t(),e);
			}
			finally
			{
				format.setTimeZone(origTZ); // restore time zone before releasing lock
			}
		}
	}

	/**
	 * A null value goes to out.p() and returns early. Otherwise the string is formatted under the
	 * lock and passed to out.V after the lock is released.
	 */
	@Override public final void b(h9.c_2 out,Object value) throws IOException
	{
		Date ext=(Date)value;
		if(ext==null)
		{
			out.p();
			return;
		}
		String text;
		synchronized(this)
		{
			text=format.format(ext);
		}
		out.V(text);
	}
}
