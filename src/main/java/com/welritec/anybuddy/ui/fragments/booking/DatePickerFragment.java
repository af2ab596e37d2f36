/*
 * Full-screen dialog with a date-time picker that reports the chosen date to a listener.
 * newInstance stores the start date and the dateOnly flag as arguments. onCreate reads them back,
 * before onCreateView calls setupPicker with them. setupPicker sets the picker, the first
 * selectedDate and selectedDateText, and a change listener that keeps both up to date. Done passes
 * both to the listener and dismisses, while close or the background only dismisses.
 */
package com.welritec.anybuddy.ui.fragments.booking;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.databinding.DialogDateTimePickerBinding;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements View.OnClickListener {

    public static final String CLASS_NAME = "com.welritec.anybuddy.ui.fragments.booking.DatePickerFragment";

    private static final CharSequence HOUR_24_PATTERN = "EEE d MMM H:mm";
    private static final CharSequence HOUR_12_PATTERN = "EEE d MMM h:mm a";

    private DialogDateTimePickerBinding binding;

    private String selectedDateText;
    private Date selectedDate;

    private OnDateSelectedListener dateSelectedListener;

    private boolean dateOnly = false;

    /**
     * Called by the picker's change listener, so the date and its text are always replaced
     * together.
     */
    private void updateSelection(@NonNull final String formattedDate, @NonNull final Date date) {
        selectedDateText = formattedDate;
        selectedDate = date;
    }

    /**
     * date must not be null, since getTime() is called on it. Because initial_date is always
     * stored, onCreate always sets selectedDate on this path.
     */
    public static DatePickerFragment newInstance(Date date, boolean dateOnly) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putLong("initial_date", date.getTime());
        args.putBoolean("date_only", dateOnly);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupPicker(@NonNull final View view) {
        binding.dateTimePicker.setSelectorColor(ContextCompat.getColor(view.getContext(), android.R.color.white));
        binding.dateTimePicker.setCyclic(false);

        Calendar calendar = Calendar.getInstance();
        // The earliest date offered is the moment the dialog is built, not the start of today.
        binding.dateTimePicker.setMinDate(calendar.getTime());

        // In date-only mode the time columns and the AM/PM marker are hidden. The selected time of
        // day is still carried in selectedDate.
        if(dateOnly) {
            binding.dateTimePicker.setDisplayDays(false);
            binding.dateTimePicker.setDisplayMonths(true);
            binding.dateTimePicker.setDisplayDaysOfMonth(true);
            binding.dateTimePicker.setDisplayHours(false);
            binding.dateTimePicker.setDisplayMinutes(false);
            binding.dateTimePicker.setIsAmPm(false);
        }

        // The else branch runs only when no arguments were given, e.g. the fragment was built
        // without newInstance. It then defaults to now plus one day, so Mon 10:00 becomes Tue
        // 10:00.
        if (selectedDate != null) {
            calendar.setTime(selectedDate);
            binding.dateTimePicker.setDefaultDate(calendar.getTime());
        } else {
            calendar.add(Calendar.DATE, 1);
            binding.dateTimePicker.setDefaultDate(calendar.getTime());
        }

        // Gives the text a value before any change event, so Done still has something to report if
        // the user never moves the picker. The pattern follows the picker's AM/PM setting, so
        // 14:30 shows as 2:30 PM under the 12-hour pattern.
        selectedDateText = DateFormat.format(
                        binding.dateTimePicker.isAmPm() ? HOUR_12_PATTERN : HOUR_24_PATTERN, calendar)
                .toString();
        selectedDate = calendar.getTime();
        binding.dateTimePicker.setStepMinutes(15);
        binding.dateTimePicker.addOnDateChangedListener((formattedDate, date) -> {
            updateSelection(formattedDate, date);
        });
    }

    public void setOnDateSelectedListener(@Nullable final OnDateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_picker || id == R.id.dialog_container) {
            dismiss();
        } else if (id == R.id.done_button) {
            // With no listener set, Done just dismisses, and the selection is dropped.
            if (dateSelectedListener != null) {
                dateSelectedListener.onDateSelected(selectedDate, selectedDateText);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the dialog is created, which is why it sits in onCreate and not in
        // onStart.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        if (getArguments() != null) {
            // getLong falls back to 0 if the key is missing. newInstance always sets it.
            selectedDate = new Date(getArguments().getLong("initial_date"));
            dateOnly = getArguments().getBoolean("date_only");
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        binding = DialogDateTimePickerBinding.inflate(inflater, container, false);
        final ConstraintLayout root = binding.getRoot();
        // onCreate must already have run, because setupPicker reads the dateOnly and selectedDate
        // values it set.
        setupPicker(root);
        binding.doneButton.setOnClickListener(this);
        binding.closePickerButton.setOnClickListener(this);
        binding.layout.setOnClickListener(this);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Done after super.onStart(), once the dialog window exists. This lets the
                // translucent window fill the whole screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(@NonNull final Date date, @NonNull final String formattedDate);
    }
}
