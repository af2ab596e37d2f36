/*
 * Reads and writes java.sql.Timestamp by delegating to the adapter that the g_2 instance supplies
 * for java.util.Date, so the text form is whatever that delegate produces. The factory looks up
 * the delegate once for each adapter it creates and returns null for every other type.
 */
package sql.types;

import Z8.g_2;
import Z8.x_2;
import Z8.y_2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampTypeAdapter extends x_2
{
	public static final y_2 FACTORY=new y_2()
	{
		@SuppressWarnings("unchecked") @Override public final <T> x_2<T> a(g_2 gson, g9.a_2<T> type)
		{
			if(type.a!=Timestamp.class)
			{
				return null;
			}

			final x_2 dateTypeAdapter=gson.c(new g9.a_2<>(Date.class));
			return (x_2<T>)new SqlTimestampTypeAdapter(dateTypeAdapter);
		}
	};

	public final x_2<Date> dateAdapter;

	public SqlTimestampTypeAdapter(x_2 dateAdapter)
	{
		this.dateAdapter=dateAdapter;
	}

	/**
	 * Null from the delegate stays null. Otherwise only the millisecond value carries over into
	 * the new Timestamp.
	 */
	@Override public final Object a(h9.a_2 in) throws h9.d_2, MalformedURLException, UnknownHostException
	{
		Date dateVal=dateAdapter.a(in);
		return dateVal!=null? new Timestamp(dateVal.getTime()):null;
	}

	/**
	 * A Timestamp is already a java.util.Date, so it is passed to the delegate unchanged, null
	 * included.
	 */
	@Override public final void b(h9.c_2 out,Object value) throws IOException
	{
		Timestamp ext=(Timestamp)value;
		Date dateVal=ext;
		dateAdapter.b(out,dateVal);
	}
}
