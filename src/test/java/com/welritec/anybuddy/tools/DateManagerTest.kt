/*
 * Parses one ISO local date-time with DateManager's parser and checks that each formatter renders
 * that moment back. The hour and minute come out as 14h05, alongside the date, day of month and
 * year. Calendar months count from zero, hence the DECEMBER constant.
 */
package com.welritec.anybuddy.tools

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class DateManagerTest {

    @Test
    fun slotStartParsesAndFormatsAsHourAndMinute() {
        val date = DateManager.getIsoLocalDateTimeFormat().parse("2026-12-16T14:05")!!
        val calendar = Calendar.getInstance().apply { time = date }
        assertEquals(2026, calendar.get(Calendar.YEAR))
        assertEquals(Calendar.DECEMBER, calendar.get(Calendar.MONTH))
        assertEquals("14h05", DateManager.getHourMinuteFormat().format(date))
        assertEquals("2026-12-16", DateManager.getDateFormat().format(date))
        assertEquals("16", DateManager.getDayOfMonthFormat().format(date))
        assertEquals("2026", DateManager.getYearFormat().format(date))
    }
}
