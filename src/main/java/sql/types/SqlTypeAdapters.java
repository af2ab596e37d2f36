/*
 * Checks at class load whether java.sql.Date can be loaded. Only if it can are the three public
 * factory fields filled from the date, time and timestamp adapters; otherwise all three stay null,
 * so anything reading them must handle null.
 */
package sql.types;

import Z8.y_2;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Type adapters for sql.timestamp, sql.date and sql.time types.
 */
public final class SqlTypeAdapters
{
	/** Whether the java.sql types can be loaded. */
	public static final boolean AVAILABLE;

	/**
	 * This block must stay before the next one, because static initializers run in source order
	 * and the next block reads AVAILABLE.
	 */
	static
	{
		boolean dateTypeAvailable=false;

		try
		{
			Class.forName("java.sql.Date");
			dateTypeAvailable=true;
		}
		catch(ClassNotFoundException e)
		{
			// java.sql is not present
		}

		AVAILABLE=dateTypeAvailable;
	}

	public static y_2 DATE_FACTORY;
	public static y_2 TIME_FACTORY;
	public static y_2 TIMESTAMP_FACTORY;

	static
	{
		if(AVAILABLE)
		{

			// Each anonymous subclass overrides a to rebuild the given java.util.Date as the SQL
			// type named in its constructor, copying the millisecond value.
			new c9.c_2.b_2(Date.class)
			{
				@Override
				public final java.util.Date a(java.util.Date value)
				{
					return new Date(value.getTime());
				}
			};
			new c9.c_2.b_2(Timestamp.class)
			{
				@Override
				public final java.util.Date a(java.util.Date value)
				{
					return new Timestamp(value.getTime());
				}
			};

			DATE_FACTORY=SqlDateTypeAdapter.FACTORY;
			TIME_FACTORY=SqlTimeTypeAdapter.FACTORY;
			TIMESTAMP_FACTORY=SqlTimestampTypeAdapter.FACTORY;
		}
		else
		{
			DATE_FACTORY=null;
			TIME_FACTORY=null;
			TIMESTAMP_FACTORY=null;
		}
	}

}
