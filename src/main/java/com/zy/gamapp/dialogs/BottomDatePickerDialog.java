package com.zy.gamapp.dialogs;

import app.callback.DismissCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cy.yuetian.R;
import com.zy.gamapp.base.BottomDialog;
import com.zy.gamapp.databinding.DialogDatePickerBinding;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.widgets.NumberPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Date picker dialog with NumberPickerView widgets
 */
public class BottomDatePickerDialog extends BottomDialog {

    public DialogDatePickerBinding binding;
    public DateSelectListener listener;
    public DismissCallback dismissCallback;
    /**
     * With the defaults maxAge 80 and minAge 18, the year picker covers currentYear-80 through
     * currentYear-18, which is 63 years.
     */
    public int maxAge = 80;
    public int minAge = 18;
    /**
     * Zero selects age-limited mode; any other value, negative included, selects offset mode in
     * initPickers.
     */
    public int daysOffset = 0;
    public int defaultMonth = 1;
    public int defaultDay = 1;
    public int defaultYear = 1990;

    public interface DateSelectListener {
        void onDateSelected(String dateString);
    }

    public BottomDatePickerDialog(Context context, DateSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_date_picker;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public void setDaysOffset(int daysOffset) {
        this.daysOffset = daysOffset;
    }

    public void setDefaultMonth(int defaultMonth) {
        this.defaultMonth = defaultMonth;
    }

    public void setDefaultDay(int defaultDay) {
        this.defaultDay = defaultDay;
    }

    public void setDefaultYear(int defaultYear) {
        this.defaultYear = defaultYear;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDatePickerBinding.bind(findViewById(R.id.container));
        initPickers();
        binding.cancelBtn.setOnClickListener(this::onCancelClick);
        binding.sureBtn.setOnClickListener(this::onSureClick);
    }

    private void onCancelClick(View v) {
        dismissDialog();
    }

    private void onSureClick(View v) {
        submitSelectedDate();
    }

    /**
     * Initialize all three pickers (year, month, day)
     */
    public final void initPickers() {
        // Get current date
        GregorianCalendar calendar = (GregorianCalendar) GregorianCalendar.getInstance();
        // Today's fields must be read before the offset branch moves the calendar back, because
        // calendar.add changes the same instance.
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1; // Calendar.MONTH is 0-based
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Case 1: Default mode with age limits (no offset)
        if (daysOffset == 0) {
            // The youngest allowed age gives the latest year and the oldest allowed age gives the
            // earliest year.
            int maxYear = currentYear - minAge;
            int minYear = currentYear - maxAge;

            binding.yearPicker.setDisplayedValues(rangeToStrings(minYear, maxYear));
            binding.monthPicker.setDisplayedValues(rangeToStrings(1, 12));
            binding.dayPicker.setDisplayedValues(rangeToStrings(1, 31));

            configurePicker(binding.yearPicker, minYear, maxYear, defaultYear);
            configurePicker(binding.monthPicker, 1, 12, defaultMonth);
            configurePicker(binding.dayPicker, 1, 31, defaultDay);

            // Setup dynamic listeners for age-limited mode
            binding.monthPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                    updateDaysOnMonthChange(maxYear, currentMonth, currentDay, minYear, picker, oldVal, newVal));

            // Picker values are real years, since the year picker's minimum is minYear, so the
            // listener can compare them with maxYear and minYear directly.
            binding.yearPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                    updateMonthsOnYearChange(maxYear, currentMonth, currentDay, minYear, picker, oldVal, newVal));

        } else {
            // Case 2: Offset mode, the range starts daysOffset days before today
            calendar.add(Calendar.DAY_OF_MONTH, -daysOffset);
            Date dateBeforeXDays = calendar.getTime();
            long millis = dateBeforeXDays.getTime();
            String dateStr = DateUtils.formatMillisAs(millis, "yyyy-MM-dd");

            // Formatting as yyyy-MM-dd and splitting on "-" always yields three parts: year, month
            // and day of the date daysOffset days ago.
            String[] dateParts = dateStr.split("-");
            int yearBefore = TimeFormatUtils.parseIntOrZero(dateParts[0]);
            int monthBefore = TimeFormatUtils.parseIntOrZero(dateParts[1]);
            int dayBefore = TimeFormatUtils.parseIntOrZero(dateParts[2]);

            // Year range from the offset date's year to the current year
            binding.yearPicker.setDisplayedValues(rangeToStrings(yearBefore, currentYear));
            configurePicker(binding.yearPicker, yearBefore, currentYear, currentYear);

            // Month range (within current year)
            int startMonth, endMonth;
            // An earlier month number than this month means the offset crossed into the previous
            // year, so the current year's months start at 1.
            if (monthBefore > currentMonth) {
                startMonth = 1;
                endMonth = currentMonth;
            } else {
                startMonth = monthBefore;
                endMonth = currentMonth;
            }
            binding.monthPicker.setDisplayedValues(rangeToStrings(startMonth, endMonth));
            configurePicker(binding.monthPicker, startMonth, endMonth, currentMonth);

            // Day range (within current month)
            int startDay, endDay;
            // A day number at or after today means the offset crossed into the previous month, so
            // this month's days start at 1.
            if (dayBefore >= currentDay) {
                startDay = 1;
                endDay = currentDay;
            } else {
                startDay = yearBefore == currentYear && monthBefore == currentMonth ? dayBefore : 1;
                int daysInMonth = getDaysInMonth(currentYear, monthBefore);
                // The range ends on today's day.
                endDay = currentDay;
            }
            binding.dayPicker.setDisplayedValues(rangeToStrings(startDay, endDay));
            configurePicker(binding.dayPicker, startDay, endDay, currentDay);

            // Setup listeners for offset mode
            int finalCurrentYear = currentYear;
            int finalDayBefore = dayBefore;
            int finalCurrentMonth = currentMonth;
            int finalCurrentDay = currentDay;

            binding.monthPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                    updateDaysOnMonthChangeWithOffset(finalCurrentYear, finalCurrentMonth, finalCurrentDay, finalDayBefore, picker, oldVal, newVal));

            binding.yearPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                    updateDaysOnYearChangeWithOffset(finalCurrentYear, finalCurrentMonth, finalCurrentDay, monthBefore, finalDayBefore, picker, oldVal, newVal));
        }
    }

    /**
     * Update days when month changes (age-limited mode)
     */
    private void updateDaysOnMonthChange(int maxYear, int currentMonth, int currentDay, int minYear,
                                         NumberPickerView picker, int oldValue, int newValue) {
        // Integer.parseInt throws NumberFormatException if the picker shows non-numeric content.
        int selectedYear = Integer.parseInt(binding.yearPicker.getContentByCurrValue());
        int selectedMonth = Integer.parseInt(binding.monthPicker.getContentByCurrValue());
        int daysInMonth = getDaysInMonth(selectedYear, selectedMonth);

        if (selectedYear == maxYear && selectedMonth == currentMonth) {
            // Max year and current month - show days from 1 to current day
            binding.dayPicker.refreshDisplayedValues(rangeToStrings(1, currentDay));
        } else if (selectedYear == minYear && selectedMonth == currentMonth) {
            // Min year and current month - show days from current day
            binding.dayPicker.refreshDisplayedValues(rangeToStrings(currentDay, daysInMonth));
        } else {
            // Other years and months - show all days
            binding.dayPicker.refreshDisplayedValues(rangeToStrings(1, daysInMonth));
        }
    }

    /**
     * Update days when month changes (offset mode)
     */
    private void updateDaysOnMonthChangeWithOffset(int currentYear, int currentMonth, int currentDay,
                                                   int dayBefore, NumberPickerView picker, int oldValue, int newValue) {

        int selectedYear = Integer.parseInt(binding.yearPicker.getContentByCurrValue());
        int selectedMonth = Integer.parseInt(binding.monthPicker.getContentByCurrValue());
        int daysInMonth = getDaysInMonth(selectedYear,selectedMonth);

        if (selectedYear == currentYear) {
            if (selectedMonth == currentMonth) {
                // Current year and current month - show days up to current day
                binding.dayPicker.refreshDisplayedValues(rangeToStrings(1, currentDay));
            } else {
                // Other months - show days up to the end of the month
                binding.dayPicker.refreshDisplayedValues(rangeToStrings(firstDayOf(selectedYear, selectedMonth, dayBefore), daysInMonth));
            }
        } else {
            // Previous year - show days up to the end of the month
            binding.dayPicker.refreshDisplayedValues(rangeToStrings(firstDayOf(selectedYear, selectedMonth, dayBefore), daysInMonth));
        }
    }

    /**
     * First selectable day of a month in offset mode
     */
    private int firstDayOf(int year, int month, int dayBefore) {
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DAY_OF_MONTH, -daysOffset);
        return year == before.get(Calendar.YEAR) && month == before.get(Calendar.MONTH) + 1 ? dayBefore : 1;
    }

    /**
     * Update months when year changes (age-limited mode)
     */
    private void updateMonthsOnYearChange(int maxYear, int currentMonth, int currentDay, int minYear,
                                          NumberPickerView picker, int oldValue, int newValue) {
        int selectedMonth = Integer.parseInt(binding.monthPicker.getContentByCurrValue());
        int daysInMonth = getDaysInMonth(newValue, selectedMonth);

        // In the latest allowed year, month and day choices stop at today's month and day.
        if (newValue == maxYear) {
            // Max year - show months up to current month
            binding.monthPicker.refreshDisplayedValues(rangeToStrings(1, currentMonth));
            binding.dayPicker.refreshDisplayedValues(rangeToStrings(1, currentDay));
        } else if (newValue == minYear) {
            // Min year - show months from current month to December
            binding.monthPicker.refreshDisplayedValues(rangeToStrings(currentMonth, 12));
            binding.dayPicker.refreshDisplayedValues(rangeToStrings(1, daysInMonth));
        } else {
            // Other years - show all months
            binding.monthPicker.refreshDisplayedValues(rangeToStrings(1, 12));
            binding.dayPicker.refreshDisplayedValues(rangeToStrings(1, daysInMonth));
        }
    }

    /**
     * Update months/days when year changes (offset mode)
     */
    private void updateDaysOnYearChangeWithOffset(int currentYear, int currentMonth, int currentDay,
                                                  int monthBefore, int dayBefore, NumberPickerView picker, int oldValue, int newValue) {
        int daysInMonth = getDaysInMonth(newValue, monthBefore);

        // Choosing the current year limits the months to today's month and moves the month
        // selection back to it.
        if (newValue == currentYear) {
            // Current (max) year - show months up to current month
            binding.monthPicker.refreshDisplayedValues(rangeToStrings(1, currentMonth));
            binding.monthPicker.setValue(currentMonth - 1);
            binding.dayPicker.refreshDisplayedValues(rangeToStrings(1, currentDay));
        } else {
            // Earlier year - show months from the offset date's month to December
            binding.monthPicker.refreshDisplayedValues(rangeToStrings(monthBefore, 12));
            binding.monthPicker.setValue(0);
            binding.dayPicker.refreshDisplayedValues(rangeToStrings(dayBefore, daysInMonth));
        }
    }

    /**
     * Submit the selected date
     */
    public void submitSelectedDate() {
        // Each picker's displayed text is read rather than its raw value.
        String year = binding.yearPicker.getContentByCurrValue();
        String month = binding.monthPicker.getContentByCurrValue();
        String day = binding.dayPicker.getContentByCurrValue();

        // Format to ensure two digits (e.g., 05 instead of 5)
        String formattedDate = String.format("%02d-%02d-%02d",
                TimeFormatUtils.parseIntOrZero(year),
                TimeFormatUtils.parseIntOrZero(month),
                TimeFormatUtils.parseIntOrZero(day));

        // The listener is called without a null check, so the constructor must receive a non-null
        // listener. It is notified before the dismiss callback and before the dialog closes.
        listener.onDateSelected(formattedDate);

        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }

        dismiss();
    }

    /**
     * Check if a year is a leap year
     */
    public boolean isLeapYear(int year) {
        // Gregorian rule: 1900 is not a leap year because it is divisible by 100, while 2000 is,
        // because it is divisible by 400.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * Get the number of days in a month
     */
    public int getDaysInMonth(int year, int month) {
        // Months outside 2, 4, 6, 9 and 11 fall through to 31, including values outside 1 to 12.
        switch (month) {
            case 2:
                return isLeapYear(year) ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /**
     * Convert an inclusive integer range to a String array
     */
    public final String[] rangeToStrings(int start, int end) {
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(String.valueOf(i));
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Set the bounds and the selected value of a picker
     */
    public final void configurePicker(NumberPickerView picker, int minValue, int maxValue, int defaultValue) {
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setValue(defaultValue);
    }

    public void dismissDialog() {
        dismiss();
    }
}
