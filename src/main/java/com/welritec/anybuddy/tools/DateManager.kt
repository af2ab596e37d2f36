/*
 * Keeps one shared SimpleDateFormat per pattern in a companion object and hands each out through a
 * getter, so callers format and parse dates without building their own formatters. Most patterns
 * use the device's default locale as read when the companion first loads, so day and month names
 * follow that locale; one uses French. Each getter returns the same instance on every call, so a
 * setting one caller changes on it, such as time zone or leniency, is seen by every other caller.
 */
package com.welritec.anybuddy.tools

import java.text.SimpleDateFormat
import java.util.Locale

class DateManager
{
    companion object {

        private val isoLocalDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
        /**
         * H is the unpadded 24-hour field, so 9:05 shows as "9:05" and 21:05 as "21:05".
         */
        private val shortDayTimeFormat = SimpleDateFormat("EEE d MMM H:mm", Locale.getDefault())
        /**
         * The quoted 'h' is a literal letter, so 9:05 in the morning formats as "09h05".
         */
        private val hourMinuteFormat = SimpleDateFormat("HH'h'mm", Locale.getDefault())
        private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        private val dayMonthFormat = SimpleDateFormat("EEE dd MMM", Locale.getDefault())
        private val monthYearFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        private val dayOfWeekFormat = SimpleDateFormat("EEE", Locale.getDefault())
        private val dayOfMonthFormat = SimpleDateFormat("d", Locale.getDefault())
        private val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
        private val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        private val fullDateFormat = SimpleDateFormat("EEEE d MMM yyyy", Locale.getDefault())
        /**
         * h with a gives the 12-hour clock plus the locale's marker, so 21:05 shows as "9:05"
         * followed by that marker.
         */
        private val amPmDateTimeFormat = SimpleDateFormat("EEE, d MMM, h:mm a", Locale.getDefault())
        private val frenchFullDateFormat = SimpleDateFormat("EEEE dd MMMM yyyy", Locale.FRENCH)

        fun getDateFormat(): SimpleDateFormat {
            return this.isoDateFormat
        }

        fun getShortDayTimeFormat():SimpleDateFormat {
            return this.shortDayTimeFormat
        }
        fun getFullDateFormat():SimpleDateFormat {
            return this.fullDateFormat
        }

        fun getDayOfMonthFormat():SimpleDateFormat {
            return this.dayOfMonthFormat
        }

        fun getIsoLocalDateTimeFormat(): SimpleDateFormat {
            return this.isoLocalDateTimeFormat
        }

        fun getDayMonthFormat(): SimpleDateFormat {
            return this.dayMonthFormat
        }

        fun getMonthYearFormat(): SimpleDateFormat {
            return this.monthYearFormat
        }

        fun getYearFormat(): SimpleDateFormat {
            return this.yearFormat
        }

        fun getHourMinuteFormat(): SimpleDateFormat {
            return this.hourMinuteFormat
        }

        fun getAmPmDateTimeFormat(): SimpleDateFormat {
            return this.amPmDateTimeFormat
        }

        fun getMonthFormat(): SimpleDateFormat {
            return this.monthFormat
        }
    }
}
