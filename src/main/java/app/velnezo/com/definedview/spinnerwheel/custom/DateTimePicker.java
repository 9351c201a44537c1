/*
 * A LinearLayout that inflates six wheels (year, month, day, hour, minus and second), gives each a
 * text adapter, and converts between their selected indices and a Calendar. Every setTime overload
 * ends in setTime(Calendar), which maps the calendar fields to wheel indices and rebuilds the day
 * adapter for that month's length. getCalendar maps the indices back, and getTime and getTextStr
 * are built on it. Two change listeners keep the day wheel's length in step with the chosen year
 * and month. configDateTimePicker only changes which wheels are visible.
 */
package app.velnezo.com.definedview.spinnerwheel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.AbstractWheel;
import app.velnezo.com.definedview.spinnerwheel.OnWheelChangedListener;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateTimePicker extends LinearLayout {
    /**
     * Layout modes accepted by configDateTimePicker; each one selects which of the six wheels are
     * visible.
     */
    public static final int DATE_PICKER = 1;
    public static final int DATE_PICKER_NO_YEAR = 2;
    public static final int DATE_PICKER_NO_DAY = 3;
    public static final int TIME_PICKER = 4;
    public static final int TIME_PICKER_NO_SECOND = 5;
    public static final int DATE_TIME_PICKER = 6;
    public static final int DATE_TIME_PICKER_FULL = 7;

    /**
     * Year wheel index 0 stands for START_YEAR, so index = year - START_YEAR and year = index +
     * START_YEAR throughout; for example, 2024 is index 124. Both fields are static, so every
     * picker shares them.
     */
    public static int START_YEAR = 1900, END_YEAR = 2100;
    /**
     * Static flag that init reads once, passing it to the year adapter, and that the year listener
     * reads on every change. Call setShowNow before constructing a picker if the year adapter
     * should see it.
     */
    private static boolean isShowNow = false;

    private AbstractWheel yearWheel;
    private AbstractWheel monthWheel;
    private AbstractWheel dayWheel;
    private AbstractWheel hourWheel;
    /**
     * Holds the Calendar.MINUTE value, 0 to 59, as its index.
     */
    private AbstractWheel minusWheel;
    private AbstractWheel secondWheel;

    private Context mContext;
    private YearArrayAdapter yearAdapter;
    private MonthArrayAdapter monthAdapter;
    private DayArrayAdapter dayAdapter;
    private TimeArrayAdapter hourAdapter;
    private TimeArrayAdapter minusAdapter;
    private TimeArrayAdapter secondAdapter;

    /**
     * Month numbers with 31 and 30 days, stored 1-based as strings and tested with
     * String.valueOf(monthIndex + 1). February is the only month in neither list, so it falls
     * through to the leap-year check.
     */
    String months_big[] = {"1", "3", "5", "7", "8", "10", "12"};
    String months_little[] = {"4", "6", "9", "11"};
    final List<String> list_big = Arrays.asList(months_big);
    final List<String> list_little = Arrays.asList(months_little);

    /**
     * Each constructor stores the context before calling init, because init inflates the layout
     * through mContext.
     */
    public DateTimePicker(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public DateTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Because the flag is static, this affects pickers created later and the year listener of
     * every existing picker.
     */
    public static void setShowNow(boolean showNow) {
        isShowNow = showNow;
    }

    public static void setEndYear(int endYear) {
        END_YEAR = endYear;
    }

    private void init() {
        // Inflates with this picker as parent, so the wheels become its children; the layout must
        // contain the ids year, month, day, hour, minus and second.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_date_time_picker, this);
        yearWheel = (AbstractWheel) view.findViewById(R.id.year);
        yearWheel.setVisibleItems(5);
        yearAdapter = new YearArrayAdapter(mContext, isShowNow);
        yearWheel.setViewAdapter(yearAdapter);
        monthWheel = (AbstractWheel) view.findViewById(R.id.month);
        monthWheel.setVisibleItems(5);
        monthAdapter = new MonthArrayAdapter(mContext);
        monthWheel.setViewAdapter(monthAdapter);
        dayWheel = (AbstractWheel) view.findViewById(R.id.day);
        dayWheel.setVisibleItems(5);
        // Starts at 31 days; the setTime call at the end of init replaces this with the real
        // length of the current month.
        dayAdapter = new DayArrayAdapter(mContext, 1, 31);
        dayWheel.setViewAdapter(dayAdapter);

        hourWheel = (AbstractWheel) view.findViewById(R.id.hour);
        hourWheel.setVisibleItems(5);
        // The ranges 0-23, 0-59 and 0-59 make each wheel index equal the Calendar field value; the
        // last argument is the unit suffix.
        hourAdapter = new TimeArrayAdapter(mContext, 0, 23, "时");
        hourWheel.setViewAdapter(hourAdapter);
        minusWheel = (AbstractWheel) view.findViewById(R.id.minus);
        minusWheel.setVisibleItems(5);
        minusAdapter = new TimeArrayAdapter(mContext, 0, 59, "分");
        minusWheel.setViewAdapter(minusAdapter);
        secondWheel = (AbstractWheel) view.findViewById(R.id.second);
        secondWheel.setVisibleItems(5);
        secondAdapter = new TimeArrayAdapter(mContext, 0, 59, "秒");
        secondWheel.setViewAdapter(secondAdapter);

        // Listeners are attached before setTime so that later scrolling keeps the day count right.
        // setTime rebuilds the day adapter itself, so its result is the same whether or not these
        // listeners fire.
        yearWheel.addChangingListener(yearWheelChangedListener);
        monthWheel.addChangingListener(monthWheelChangedListener);
        setTime(Calendar.getInstance());
    }

    /**
     * Only shows or hides wheels; selected indices stay as they are, so getCalendar still reads
     * the hidden wheels. Any unrecognised type, including 0, shows all six wheels, the same as
     * DATE_TIME_PICKER_FULL.
     */
    public void configDateTimePicker(int type) {
        if (type == DATE_PICKER) {
            yearWheel.setVisibility(VISIBLE);
            monthWheel.setVisibility(VISIBLE);
            dayWheel.setVisibility(VISIBLE);
            hourWheel.setVisibility(GONE);
            minusWheel.setVisibility(GONE);
            secondWheel.setVisibility(GONE);
        } else if (type == DATE_PICKER_NO_YEAR) {
            yearWheel.setVisibility(GONE);
            monthWheel.setVisibility(VISIBLE);
            dayWheel.setVisibility(VISIBLE);
            hourWheel.setVisibility(GONE);
            minusWheel.setVisibility(GONE);
            secondWheel.setVisibility(GONE);
        } else if (type == DATE_PICKER_NO_DAY) {
            yearWheel.setVisibility(VISIBLE);
            monthWheel.setVisibility(VISIBLE);
            dayWheel.setVisibility(GONE);
            hourWheel.setVisibility(GONE);
            minusWheel.setVisibility(GONE);
            secondWheel.setVisibility(GONE);
        } else if (type == TIME_PICKER) {
            yearWheel.setVisibility(GONE);
            monthWheel.setVisibility(GONE);
            dayWheel.setVisibility(GONE);
            hourWheel.setVisibility(VISIBLE);
            minusWheel.setVisibility(VISIBLE);
            secondWheel.setVisibility(VISIBLE);
        } else if (type == TIME_PICKER_NO_SECOND) {

            yearWheel.setVisibility(GONE);
            monthWheel.setVisibility(GONE);
            dayWheel.setVisibility(GONE);
            hourWheel.setVisibility(VISIBLE);
            minusWheel.setVisibility(VISIBLE);
            secondWheel.setVisibility(GONE);
        } else if (type == DATE_TIME_PICKER) {
            yearWheel.setVisibility(VISIBLE);
            monthWheel.setVisibility(VISIBLE);
            dayWheel.setVisibility(VISIBLE);
            hourWheel.setVisibility(VISIBLE);
            minusWheel.setVisibility(VISIBLE);
            secondWheel.setVisibility(GONE);
        } else if (type == DATE_TIME_PICKER_FULL) {
            yearWheel.setVisibility(VISIBLE);
            monthWheel.setVisibility(VISIBLE);
            dayWheel.setVisibility(VISIBLE);
            hourWheel.setVisibility(VISIBLE);
            minusWheel.setVisibility(VISIBLE);
            secondWheel.setVisibility(VISIBLE);
        } else {
            yearWheel.setVisibility(VISIBLE);
            monthWheel.setVisibility(VISIBLE);
            dayWheel.setVisibility(VISIBLE);
            hourWheel.setVisibility(VISIBLE);
            minusWheel.setVisibility(VISIBLE);
            secondWheel.setVisibility(VISIBLE);
        }
    }

    /**
     * A null calendar is ignored and the wheels keep their current selection.
     */
    public void setTime(Calendar calendar) {
        if (calendar != null) {
            int year = calendar.get(Calendar.YEAR);
            int month_tmp = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minus = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // Calendar.MONTH is 0-based, so it maps directly to the month index; for example,
            // 2024-03-05 gives year index 124 and month index 2.
            yearWheel.setCurrentItem(year - START_YEAR);
            monthWheel.setCurrentItem(month_tmp);
            // Rebuilds the day adapter from this calendar's own month and year. For example,
            // month_tmp 1 (February) gives 29 days in 2000, which is divisible by 400, and 28 in
            // 1900, which is divisible by 100 but not by 400.
            if (list_big.contains(String.valueOf(month_tmp + 1))) {
                dayAdapter = new DayArrayAdapter(mContext, 1, 31);
                dayWheel.setViewAdapter(dayAdapter);
            } else if (list_little.contains(String.valueOf(month_tmp + 1))) {
                dayAdapter = new DayArrayAdapter(mContext, 1, 30);
                dayWheel.setViewAdapter(dayAdapter);
            } else {
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    dayAdapter = new DayArrayAdapter(mContext, 1, 29);
                    dayWheel.setViewAdapter(dayAdapter);
                } else {
                    dayAdapter = new DayArrayAdapter(mContext, 1, 28);
                    dayWheel.setViewAdapter(dayAdapter);
                }
            }
            // Days are 1-based and indices 0-based, so day 5 becomes index 4.
            dayWheel.setCurrentItem(day - 1);
            hourWheel.setCurrentItem(hour);
            minusWheel.setCurrentItem(minus);
            secondWheel.setCurrentItem(second);

        }
    }

    /**
     * Inverts setTime by turning wheel indices back into field values. Calendar.set does not touch
     * the millisecond field, so it keeps the value Calendar.getInstance() produced.
     */
    public Calendar getCalendar() {

        Calendar c = Calendar.getInstance();
        c.set(yearWheel.getCurrentItem() + START_YEAR, monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1, hourWheel.getCurrentItem(), minusWheel.getCurrentItem(), secondWheel.getCurrentItem());

        return c;
    }

    public void setTime(String time) {
        setTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Parses with SimpleDateFormat in the default locale. On ParseException it prints the trace
     * and uses the current time, so a string that fails to parse shows now.
     */
    public void setTime(String time, String parten) {
        SimpleDateFormat format = new SimpleDateFormat(parten);
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setTime(calendar);
    }

    /**
     * time is epoch milliseconds, placed into a Calendar in the default time zone.
     */
    public void setTime(long time) {
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setTime(calendar);
    }

    /**
     * Epoch milliseconds of the selected values; this is the value the dialog passes to its
     * listener.
     */
    public long getTime() {
        return getCalendar().getTimeInMillis();
    }

    public String getTextStr() {

        return getFormatTime(getCalendar());
    }

    /**
     * Pads each field except the year to two digits with DecimalFormat("00") and adds 1 to the
     * 0-based month. For example, year 2024, month 2, day 5 at 9:07:02 gives "2024-03-05
     * 09:07:02".
     */
    private String getFormatTime(Calendar c) {
        DecimalFormat decimal = new DecimalFormat("00");
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minus = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        return year + "-" + decimal.format(month + 1) + "-" + decimal.format(day) + " " + decimal.format(hour) + ":" + decimal.format(minus) + ":" + decimal.format(second);
    }

    /**
     * Runs on each year change. If isShowNow is set and the last year item is selected, it swaps
     * in placeholder adapters: the month adapter gets a flag that blanks its labels, the day
     * adapter spans 0 to 1 and so gives two blank items, and the time adapters get a 0-to-0 range.
     * Any other year restores the full adapters and recomputes the day count.
     */
    private OnWheelChangedListener yearWheelChangedListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            if (isShowNow && newValue == yearAdapter.getItemsCount() - 1) {
                monthAdapter = new MonthArrayAdapter(mContext, true);
                monthWheel.setViewAdapter(monthAdapter);
                dayAdapter = new DayArrayAdapter(mContext, 0, 1);
                dayWheel.setViewAdapter(dayAdapter);
                hourAdapter = new TimeArrayAdapter(mContext, 0, 0, "时");
                hourWheel.setViewAdapter(hourAdapter);
                minusAdapter = new TimeArrayAdapter(mContext, 0, 0, "分");
                minusWheel.setViewAdapter(minusAdapter);
                secondAdapter = new TimeArrayAdapter(mContext, 0, 0, "秒");
                secondWheel.setViewAdapter(secondAdapter);
            } else {
                monthAdapter = new MonthArrayAdapter(mContext);
                monthWheel.setViewAdapter(monthAdapter);
                hourAdapter = new TimeArrayAdapter(mContext, 0, 23, "时");
                hourWheel.setViewAdapter(hourAdapter);
                minusAdapter = new TimeArrayAdapter(mContext, 0, 59, "分");
                minusWheel.setViewAdapter(minusAdapter);
                secondAdapter = new TimeArrayAdapter(mContext, 0, 59, "秒");
                secondWheel.setViewAdapter(secondAdapter);
                // newValue is the new year index; for example, 124 gives 2024, and with month
                // index 1 that is a leap February of 29 days.
                int year_num = newValue + START_YEAR;
                if (list_big
                        .contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    dayAdapter = new DayArrayAdapter(mContext, 1, 31);
                    dayWheel.setViewAdapter(dayAdapter);
                } else if (list_little.contains(String.valueOf(monthWheel
                        .getCurrentItem() + 1))) {
                    dayAdapter = new DayArrayAdapter(mContext, 1, 30);
                    dayWheel.setViewAdapter(dayAdapter);
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0)
                            || year_num % 400 == 0) {
                        dayAdapter = new DayArrayAdapter(mContext, 1, 29);
                        dayWheel.setViewAdapter(dayAdapter);
                    } else {
                        dayAdapter = new DayArrayAdapter(mContext, 1, 28);
                        dayWheel.setViewAdapter(dayAdapter);
                    }
                }
            }
        }

    };
    /**
     * Recomputes the day count for the new month, using the year currently on the year wheel. For
     * example, index 3 (April) gives 30 days, and index 1 in 2023 gives 28.
     */
    private OnWheelChangedListener monthWheelChangedListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            int month_num = newValue + 1;
            if (list_big.contains(String.valueOf(month_num))) {
                dayAdapter = new DayArrayAdapter(mContext, 1, 31);
                dayWheel.setViewAdapter(dayAdapter);
            } else if (list_little.contains(String.valueOf(month_num))) {
                dayAdapter = new DayArrayAdapter(mContext, 1, 30);
                dayWheel.setViewAdapter(dayAdapter);
            } else {
                // && binds tighter than ||, so this reads as (divisible by 4 and not by 100) or
                // divisible by 400, the same rule as in setTime.
                if ((yearWheel.getCurrentItem() + START_YEAR) % 4 == 0
                        && (yearWheel.getCurrentItem() + START_YEAR) % 100 != 0
                        || (yearWheel.getCurrentItem() + START_YEAR) % 400 == 0) {
                    dayAdapter = new DayArrayAdapter(mContext, 1, 29);
                    dayWheel.setViewAdapter(dayAdapter);
                } else {
                    dayAdapter = new DayArrayAdapter(mContext, 1, 28);
                    dayWheel.setViewAdapter(dayAdapter);
                }
            }
        }
    };
}
