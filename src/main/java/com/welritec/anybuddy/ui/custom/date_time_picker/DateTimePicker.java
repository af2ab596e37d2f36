/*
 * Every wheel reads from and writes to one Calendar, selected. When the user turns any wheel,
 * onWheelChanged copies each visible wheel's value into it, pulls it up to the min date, calls
 * refresh to rebuild every wheel's range, labels and position from it, and then notifies the
 * listeners. The setters only change a flag or bound and call refresh, so they notify nobody.
 * Hidden wheels are skipped when values are read, so the calendar fields they cover keep their
 * earlier values.
 */
package com.welritec.anybuddy.ui.custom.date_time_picker;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A date and time chooser made of wheels side by side: days (weekday, day and month of the next
 * DAYS_COUNT days from the min date), or months and days of the month, then hours, minutes (by
 * steps) and AM/PM. Each wheel can be shown or hidden. A choice before the min date is moved back
 * to it. Every change is passed to the listeners with the date and its displayed text.
 */
public class DateTimePicker extends LinearLayout {

    /**
     * Receives, after each wheel turn, the text built from the visible fields and the selected
     * date.
     */
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    /**
     * Length of the days wheel: index 0 is the first day and index 364 the last, so a selection
     * further out is shown on index 364.
     */
    private static final int DAYS_COUNT = 365;

    /**
     * The six wheels, added left to right in this order by the constructor; the days wheel gets
     * twice the width weight of the others.
     */
    private final NumberPicker daysPicker;
    private final NumberPicker monthsPicker;
    private final NumberPicker daysOfMonthPicker;
    private final NumberPicker hoursPicker;
    private final NumberPicker minutesPicker;
    private final NumberPicker amPmPicker;

    /**
     * When the days wheel is shown it replaces the months and days-of-month wheels, and minutes
     * are shown only together with hours.
     */
    private boolean displayDays = true;
    private boolean displayMonths = false;
    private boolean displayDaysOfMonth = false;
    private boolean displayHours = true;
    private boolean displayMinutes = true;
    /**
     * Starts from the system 12/24-hour setting in the constructor; setIsAmPm overrides it.
     */
    private boolean isAmPm;
    /**
     * Applied to every wheel as wrap-around in setup.
     */
    private boolean cyclic = true;
    /**
     * Starts at 1 and setStepMinutes keeps it at least 1, so the divisions in refresh and
     * clampToMinDate never divide by zero.
     */
    private int stepMinutes = 1;
    /**
     * Null means no lower bound: nothing is clamped and the days wheel starts today.
     */
    private Date minDate;

    /**
     * The single source of the chosen date; the wheels only mirror it. Every path that sets it
     * zeroes the seconds and milliseconds.
     */
    private final Calendar selected = Calendar.getInstance();
    private final List<OnDateChangedListener> listeners = new ArrayList<>();

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A 12-hour system setting turns on the 1-12 hour wheel and the AM/PM wheel.
        isAmPm = !DateFormat.is24HourFormat(context);
        daysPicker = addPicker(context, 2f);
        monthsPicker = addPicker(context, 1f);
        daysOfMonthPicker = addPicker(context, 1f);
        hoursPicker = addPicker(context, 1f);
        minutesPicker = addPicker(context, 1f);
        amPmPicker = addPicker(context, 1f);
        // Zeroed so getDate returns whole minutes, matching what the wheels can show.
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        // Fills every wheel from the current time before any setter runs.
        refresh();
    }

    private NumberPicker addPicker(Context context, float weight) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the wheel's inner text field, so values change by scrolling, not by
        // typing.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Any change re-reads all wheels, so the old and new values passed in go unused.
        picker.setOnValueChangedListener((p, oldValue, newValue) -> onWheelChanged());
        // Zero width plus a weight splits the row's width by weight.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return picker;
    }

    public void setSelectorColor(int color) {
        // NumberPicker.setTextColor exists only from API 29, so on older versions the color is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (NumberPicker picker : new NumberPicker[]{daysPicker, monthsPicker, daysOfMonthPicker, hoursPicker, minutesPicker, amPmPicker}) {
                picker.setTextColor(color);
            }
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        refresh();
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        // Clamping before refresh lets the wheels show the moved selection.
        clampToMinDate();
        refresh();
    }

    public void setDisplayDays(boolean displayDays) {
        this.displayDays = displayDays;
        refresh();
    }

    public void setDisplayMonths(boolean displayMonths) {
        this.displayMonths = displayMonths;
        refresh();
    }

    public void setDisplayDaysOfMonth(boolean displayDaysOfMonth) {
        this.displayDaysOfMonth = displayDaysOfMonth;
        refresh();
    }

    public void setDisplayHours(boolean displayHours) {
        this.displayHours = displayHours;
        refresh();
    }

    public void setDisplayMinutes(boolean displayMinutes) {
        this.displayMinutes = displayMinutes;
        refresh();
    }

    public void setIsAmPm(boolean isAmPm) {
        this.isAmPm = isAmPm;
        refresh();
    }

    public boolean isAmPm() {
        return isAmPm;
    }

    public void setDefaultDate(Date date) {
        selected.setTime(date);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        // A default earlier than the min date is replaced by the min date, rounded up to a minutes
        // step.
        clampToMinDate();
        refresh();
    }

    /**
     * The minutes wheel then offers 0, step, 2 * step... The selected minute is rounded down to a
     * step.
     */
    public void setStepMinutes(int stepMinutes) {
        // A zero or negative step becomes 1. Example: with step 15 and minute 37, 37 / 15 = 2
        // steps are kept, giving 30.
        this.stepMinutes = Math.max(1, stepMinutes);
        selected.set(Calendar.MINUTE, selected.get(Calendar.MINUTE) / this.stepMinutes * this.stepMinutes);
        refresh();
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        // Listeners are called only from onWheelChanged, in the order they were added.
        listeners.add(listener);
    }

    public Date getDate() {
        // Calendar.getTime builds a new Date, so changing it does not change the selection.
        return selected.getTime();
    }

    /** The first day of the days wheel: the min date's day, or today. */
    private Calendar firstDay() {
        Calendar first = Calendar.getInstance();
        if (minDate != null) {
            first.setTime(minDate);
        }
        // Set to midnight so that dayIndex compares whole days.
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        return first;
    }

    /**
     * Counts the days from firstDay to the selected day one calendar day at a time, which stays
     * correct on days that are not 24 hours long. Example: first day Monday, selection Wednesday
     * 14:30, cut to Wednesday 00:00, takes two steps, so index 2. A selection before the first day
     * gives 0, and the count stops at DAYS_COUNT - 1.
     */
    private int dayIndex() {
        Calendar first = firstDay();
        // A copy, so zeroing its time leaves the selection untouched.
        Calendar day = (Calendar) selected.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        int index = 0;
        while (first.before(day) && index < DAYS_COUNT - 1) {
            first.add(Calendar.DATE, 1);
            index++;
        }
        return index;
    }

    /**
     * Rebuilds the selection from every visible wheel, clamps it, redraws the wheels, then
     * notifies the listeners.
     */
    private void onWheelChanged() {
        if (displayDays) {
            Calendar day = firstDay();
            // The wheel value is a day offset from firstDay; only year, month and day are copied,
            // so the time of day is kept.
            day.add(Calendar.DATE, daysPicker.getValue());
            selected.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        } else {
            if (displayMonths) {
                int dayOfMonth = selected.get(Calendar.DAY_OF_MONTH);
                // Moving to day 1 before the month changes stops the lenient Calendar from rolling
                // over: 31 January set to February would become early March. The kept day is then
                // cut to the month's length, so 31 January becomes 28 February in a non-leap year.
                selected.set(Calendar.DAY_OF_MONTH, 1);
                // Only the month changes; the year stays as it is.
                selected.set(Calendar.MONTH, monthsPicker.getValue());
                selected.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
            if (displayDaysOfMonth) {
                // Right after the months wheel turns, this wheel still holds the old month's day,
                // for example 31 when moving to February, so the value is capped at the new
                // month's length.
                selected.set(Calendar.DAY_OF_MONTH, Math.min(daysOfMonthPicker.getValue(), selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        }
        if (displayHours) {
            if (isAmPm) {
                // The wheel runs from 1 to 12, and % 12 turns 12 into 0; the AM/PM wheel's 0 and 1
                // match Calendar.AM and Calendar.PM. Example: 12 AM gives hour 0, 12 PM gives 12,
                // and 3 PM gives 15.
                selected.set(Calendar.HOUR_OF_DAY, hoursPicker.getValue() % 12 + (amPmPicker.getValue() == Calendar.PM ? 12 : 0));
            } else {
                selected.set(Calendar.HOUR_OF_DAY, hoursPicker.getValue());
            }
        }
        if (displayMinutes) {
            // The wheel holds a step index: index 3 with a 15-minute step gives minute 45.
            selected.set(Calendar.MINUTE, minutesPicker.getValue() * stepMinutes);
        }
        // Clamping comes before refresh so the wheels jump back to the min date when the user
        // scrolls below it.
        clampToMinDate();
        // Also resizes ranges that depend on the new date, such as the days-of-month count.
        // NumberPicker.setValue does not call the change listener, so this does not loop back
        // here.
        refresh();
        // Text and date are read once, after the redraw, so every listener receives the same
        // values.
        String displayed = getDisplayedText();
        Date date = getDate();
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(displayed, date);
        }
    }

    /** Moves the selection up to the min date, on a minutes step. */
    private void clampToMinDate() {
        // Does nothing without a min date or when the selection is already at or after it.
        if (minDate != null && selected.getTime().before(minDate)) {
            selected.setTime(minDate);
            selected.set(Calendar.SECOND, 0);
            selected.set(Calendar.MILLISECOND, 0);
            int minute = selected.get(Calendar.MINUTE);
            // Rounds the minute up to a step. Example: 10:07 with step 15 gives (7 + 14) / 15 * 15
            // = 15, so 10:15; 10:50 gives 60, and Calendar.add of 10 minutes carries into 11:00.
            int rounded = (minute + stepMinutes - 1) / stepMinutes * stepMinutes;
            selected.add(Calendar.MINUTE, rounded - minute);
        }
    }

    /**
     * Builds a DateFormat pattern from the visible fields joined by spaces, for example "EEE d MMM
     * H:mm" for days, hours and minutes in 24-hour mode, or "EEE d MMM h:mm a" in 12-hour mode. As
     * on the wheels, minutes appear only with hours.
     */
    private String getDisplayedText() {
        List<String> parts = new ArrayList<>();
        if (displayDays) {
            parts.add("EEE d MMM");
        } else {
            if (displayDaysOfMonth) parts.add("d");
            if (displayMonths) parts.add("MMM");
        }
        if (displayHours) {
            parts.add((isAmPm ? "h" : "H") + (displayMinutes ? ":mm" : "") + (isAmPm ? " a" : ""));
        }
        return DateFormat.format(String.join(" ", parts), selected).toString();
    }

    /**
     * Sets every wheel's visibility, range, labels and position from the selection and the flags.
     * It runs after every change, so no wheel holds state of its own.
     */
    private void refresh() {
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(Locale.getDefault());

        daysPicker.setVisibility(displayDays ? VISIBLE : GONE);
        // The labels follow firstDay, so they shift when the min date changes or, without one,
        // with the current day.
        String[] days = new String[DAYS_COUNT];
        Calendar day = firstDay();
        for (int i = 0; i < DAYS_COUNT; i++) {
            days[i] = DateFormat.format("EEE d MMM", day).toString();
            day.add(Calendar.DATE, 1);
        }
        setup(daysPicker, 0, DAYS_COUNT - 1, days, dayIndex());

        // Shown only while the days wheel is hidden, as is the days-of-month wheel below.
        monthsPicker.setVisibility(!displayDays && displayMonths ? VISIBLE : GONE);
        String[] months = new String[12];
        // getShortMonths returns 13 entries, the last for calendars with a thirteenth month, so
        // only the first 12 are copied to match the 0-11 range.
        System.arraycopy(symbols.getShortMonths(), 0, months, 0, 12);
        setup(monthsPicker, 0, 11, months, selected.get(Calendar.MONTH));

        daysOfMonthPicker.setVisibility(!displayDays && displayDaysOfMonth ? VISIBLE : GONE);
        // No labels, so the numbers from 1 to the month's length are shown; the range changes with
        // the selected month.
        setup(daysOfMonthPicker, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), null, selected.get(Calendar.DAY_OF_MONTH));

        hoursPicker.setVisibility(displayHours ? VISIBLE : GONE);
        if (isAmPm) {
            // Calendar.HOUR runs from 0 to 11, and 0 (midnight or noon) is shown as 12.
            int hour = selected.get(Calendar.HOUR);
            setup(hoursPicker, 1, 12, null, hour == 0 ? 12 : hour);
        } else {
            setup(hoursPicker, 0, 23, null, selected.get(Calendar.HOUR_OF_DAY));
        }

        minutesPicker.setVisibility(displayHours && displayMinutes ? VISIBLE : GONE);
        // Number of steps in an hour, at least 1 when the step is over 60. Example: step 15 gives
        // the 4 labels 00, 15, 30, 45; step 7 gives 8 labels up to 49.
        int steps = Math.max(1, 60 / stepMinutes);
        String[] minutes = new String[steps];
        for (int i = 0; i < steps; i++) {
            minutes[i] = String.format(Locale.getDefault(), "%02d", i * stepMinutes);
        }
        // A minute past the last step is shown on the last one: with step 7, minute 56 gives index
        // 8, capped to 7 (49).
        setup(minutesPicker, 0, steps - 1, minutes, Math.min(steps - 1, selected.get(Calendar.MINUTE) / stepMinutes));

        amPmPicker.setVisibility(displayHours && isAmPm ? VISIBLE : GONE);
        // getAmPmStrings gives the locale's two labels, indexed like Calendar.AM_PM.
        setup(amPmPicker, 0, 1, symbols.getAmPmStrings(), selected.get(Calendar.AM_PM));
    }

    /**
     * Gives one wheel its range, labels and value. Every labels array passed in has exactly max -
     * min + 1 entries, since NumberPicker needs a label for each value in the range.
     */
    private void setup(NumberPicker picker, int min, int max, String[] labels, int value) {
        // The labels are cleared first: NumberPicker checks them against the range as it changes.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
        // The value is forced into the range before it is set.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(cyclic);
    }
}
