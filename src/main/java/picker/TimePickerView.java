/*
 * Builds a row of PickerView wheels for the flagged parts of a date and keeps year, month and day
 * (month counted from 1) as the current choice, held inside the start and end of the range. A
 * turned wheel sets its field from the item position, then the change cascades. A year turn
 * refills the months, a month turn refills the days, and each refill pulls the later field back
 * inside its new bounds before the listener hears the date. The builder carries the range, the
 * first date and the wheel styling; create puts the row into a dialog when one was given.
 */
package picker;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zy.gamapp.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import util.DateUtil;

/**
 * A date picker of wheels side by side (year, month, day, as the type flags ask) inside a date
 * range; each turn keeps the later wheels inside the range and reports the date shown.
 */
public class TimePickerView {

    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    /**
     * TYPE_YEAR, TYPE_MONTH and TYPE_DAY are bit flags and may be combined; for example 3 (year
     * and month) builds two wheels and 7 builds all three.
     */
    public static final int TYPE_DAY = 4;

    /** Told the date each time a wheel settles. */
    public interface TimePickerListener {
        void onTimeSelect(TimePickerView picker, Date date);
    }

    /** Styles each wheel and its layout params before it is added. */
    public interface PickerConfig {
        void config(PickerView pickerView, LinearLayout.LayoutParams layoutParams);
    }

    public static class TimePickerBuilder {
        private final Context context;
        private final int type;
        private final TimePickerListener listener;
        private Dialog dialog;
        private long startMillis;
        private long endMillis;
        private long selectedMillis = System.currentTimeMillis();
        private PickerConfig pickerConfig;

        public TimePickerBuilder(Context context, int type, TimePickerListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
            // By default the range runs from 100 years ago up to the moment the builder is made,
            // and the preselected date is now.
            Calendar c = Calendar.getInstance();
            endMillis = c.getTimeInMillis();
            c.add(Calendar.YEAR, -100);
            startMillis = c.getTimeInMillis();
        }

        /** The dialog that shows the picker, or null when the caller places getRootLayout itself. */
        public TimePickerBuilder setDialog(Dialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public TimePickerBuilder setDateRange(long startMillis, long endMillis) {
            this.startMillis = startMillis;
            this.endMillis = endMillis;
            return this;
        }

        public TimePickerBuilder setSelectedDate(long millis) {
            this.selectedMillis = millis;
            return this;
        }

        public TimePickerBuilder setPickerConfig(PickerConfig pickerConfig) {
            this.pickerConfig = pickerConfig;
            return this;
        }

        public TimePickerView create() {
            // Without a dialog, the caller adds getRootLayout to its own layout.
            TimePickerView view = new TimePickerView(this);
            if (dialog != null) {
                dialog.setContentView(view.rootLayout);
            }
            return view;
        }
    }

    private final LinearLayout rootLayout;
    private final TimePickerListener listener;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private PickerView yearView;
    private PickerView monthView;
    private PickerView dayView;
    private int year;
    private int month;
    private int day;

    private TimePickerView(TimePickerBuilder builder) {
        listener = builder.listener;
        start.setTimeInMillis(builder.startMillis);
        end.setTimeInMillis(builder.endMillis);
        Calendar selected = Calendar.getInstance();
        // The preselected date is clamped into the range first, so all three fields start valid.
        selected.setTimeInMillis(Math.max(builder.startMillis, Math.min(builder.selectedMillis, builder.endMillis)));
        year = selected.get(Calendar.YEAR);
        month = selected.get(Calendar.MONTH) + 1;
        day = selected.get(Calendar.DAY_OF_MONTH);

        rootLayout = new LinearLayout(builder.context);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        if ((builder.type & TYPE_YEAR) != 0) {
            // The wheels are added left to right in year, month, day order, and only for the flags
            // that are set.
            yearView = addWheel(builder, (p, position) -> {
                // Items start at the range's first year, so position 0 is start's year. A year
                // turn runs refreshMonths, which also refills the days, and the listener hears the
                // date once.
                year = start.get(Calendar.YEAR) + position;
                refreshMonths();
            });
        }
        if ((builder.type & TYPE_MONTH) != 0) {
            monthView = addWheel(builder, (p, position) -> {
                // Item 0 is firstMonth, which is not always January in the start year.
                month = firstMonth() + position;
                refreshDays();
            });
        }
        if ((builder.type & TYPE_DAY) != 0) {
            dayView = addWheel(builder, (p, position) -> {
                day = firstDay() + position;
                notifySelected();
            });
        }
        if (yearView != null) {
            List<String> years = new ArrayList<>();
            for (int y = start.get(Calendar.YEAR); y <= end.get(Calendar.YEAR); y++) {
                years.add(y + "年");
            }
            // The initial fill only sets items and positions; the constructor itself never calls
            // the listener.
            yearView.setItems(years, year - start.get(Calendar.YEAR));
        }
        fillMonths();
        fillDays();
    }

    private PickerView addWheel(TimePickerBuilder builder, PickerView.OnSelectedListener onSelected) {
        PickerView wheel = new PickerView(builder.context);
        // Width 0 with weight 1 shares the row equally between the wheels; pickerConfig may change
        // these params before addView uses them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        if (builder.pickerConfig != null) {
            builder.pickerConfig.config(wheel, params);
        }
        wheel.setOnSelectedListener(onSelected);
        rootLayout.addView(wheel, params);
        return wheel;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /** The date the wheels show. */
    public Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        // clear zeroes hour, minute, second and milliseconds, so the date is midnight; month - 1
        // goes back to Calendar's 0-based months.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }

    private int firstMonth() {
        // Months are cut short only in the range's edge years. For a range of 2000-03-15 to
        // 2024-06-10, year 2000 lists months 3 to 12, 2024 lists 1 to 6 and other years list 1 to
        // 12.
        return year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
    }

    private int lastMonth() {
        return year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
    }

    private int firstDay() {
        // Days are cut short only in the first month of the range; in March 2000 of that range the
        // days start at 15.
        return year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int lastDay() {
        // In the last month of the range the list ends at end's day (June 2024 ends at 10);
        // otherwise it ends at the count DateUtil.getDaysInMonth gives for year and month.
        return year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : DateUtil.getDaysInMonth(year, month);
    }

    private void fillMonths() {
        // The month is clamped even when there is no month wheel, so firstDay and lastDay see a
        // month that exists in the range.
        month = Math.max(firstMonth(), Math.min(month, lastMonth()));
        if (monthView != null) {
            List<String> months = new ArrayList<>();
            for (int m = firstMonth(); m <= lastMonth(); m++) {
                months.add(m + "月");
            }
            monthView.setItems(months, month - firstMonth());
        }
    }

    private void fillDays() {
        // The day is pulled back into bounds. A day of 31 becomes 30 when the new month's list
        // ends at 30, and the wheel is set on its last item.
        day = Math.max(firstDay(), Math.min(day, lastDay()));
        if (dayView != null) {
            List<String> days = new ArrayList<>();
            for (int d = firstDay(); d <= lastDay(); d++) {
                days.add(d + "日");
            }
            dayView.setItems(days, day - firstDay());
        }
    }

    private void refreshMonths() {
        // Months are refilled before the days, because the day bounds depend on the month that was
        // just clamped.
        fillMonths();
        refreshDays();
    }

    private void refreshDays() {
        fillDays();
        notifySelected();
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onTimeSelect(this, getSelectedDate());
        }
    }
}
