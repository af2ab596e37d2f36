/*
 * Converts java.sql.Time values to and from text in the 12-hour "hh:mm:ss a" pattern. FACTORY
 * supplies a new adapter only for a requested type whose a field is java.sql.Time. One
 * SimpleDateFormat per adapter serves both directions, guarded by the adapter's monitor.
 */
package sql.types;

import Z8.g_2;
import Z8.r_2;
import Z8.x_2;
import Z8.y_2;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeTypeAdapter extends x_2
{
	public static final y_2 FACTORY=new y_2()
	{
		@Override public final <T> x_2<T> a(g_2 gson, g9.a_2<T> type)
		{
			return type.a==Time.class? (x_2<T>)new SqlTimeTypeAdapter():null;
		}
	};

	public final SimpleDateFormat format=new SimpleDateFormat("hh:mm:ss a");

	/**
	 * For example "03:15:00 PM" parses to hour 15, minute 15, and its millisecond value is wrapped
	 * in a java.sql.Time. A NULL token goes to e0() and null is returned.
	 */
	@Override public final Object a(h9.a_2 in)
	{
		if(in.o0()==h9.b_2.NULL)
		{
			in.e0();
			return null;
		}

		String text=in.i0();

		synchronized(this)
		{
			TimeZone origTZ=format.getTimeZone();

			try
			{
				Date date=format.parse(text);
				return new Time(date.getTime());
			}
			catch(ParseException e)
			{
				// Parse failures are rethrown as r_2 with the input text and the path from in.t(),
				// keeping the ParseException as the cause.
				throw new r_2("Failed parsing '"+text+"' as SQL Time; at path "+in.t(),e);
			}
			finally
			{
				format.setTimeZone(origTZ); // restore time zone before releasing lock
			}
		}
	}

	/**
	 * A null Time goes to out.p() and returns. Otherwise it is formatted under the lock, and the
	 * string is handed to out.V outside it.
	 */
	@Override public final void b(h9.c_2 out,Object value) throws IOException
	{
		Time ext=(Time)value;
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
