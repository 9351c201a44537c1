package app.velnezo.com.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Screen-size conversions and the date helpers the lists use. Server times are unix seconds unless
 * a method says milliseconds.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 0 before noon, 1 from noon on (Calendar.AM / Calendar.PM).
     */
    public static int AmOrPm() {
        return Calendar.getInstance().get(Calendar.AM_PM);
    }

    /**
     * Date from a time in milliseconds.
     */
    public static Date getDate(long millis) {
        return new Date(millis);
    }

    public static boolean isSameDate(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Now, in seconds.
     */
    public static long getCurrentDate() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * One month before now, in seconds.
     */
    public static long getMonthBeforeDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Time from the given second to now as {years, months, days, hours, minutes, seconds}.
     */
    public static int[] getDateDiffrence(long time) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(time * 1000);
        Calendar end = Calendar.getInstance();
        if (end.before(start)) {
            return new int[]{0, 0, 0, 0, 0, 0};
        }
        int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        int months = end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        int days = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);
        int hours = end.get(Calendar.HOUR_OF_DAY) - start.get(Calendar.HOUR_OF_DAY);
        int minutes = end.get(Calendar.MINUTE) - start.get(Calendar.MINUTE);
        int seconds = end.get(Calendar.SECOND) - start.get(Calendar.SECOND);
        if (seconds < 0) {
            seconds += 60;
            minutes--;
        }
        if (minutes < 0) {
            minutes += 60;
            hours--;
        }
        if (hours < 0) {
            hours += 24;
            days--;
        }
        if (days < 0) {
            Calendar prev = (Calendar) end.clone();
            prev.add(Calendar.MONTH, -1);
            days += prev.getActualMaximum(Calendar.DAY_OF_MONTH);
            months--;
        }
        if (months < 0) {
            months += 12;
            years--;
        }
        return new int[]{years, months, days, hours, minutes, seconds};
    }

    /**
     * "yyyy-MM-dd" (or "yyyy.MM.dd", "yyyy-MM", "yyyy.MM") text to milliseconds; 0 when unreadable.
     */
    public static long dateTimeStamps(String date) {
        if (date == null) {
            return 0;
        }
        String text = date.trim().replace('.', '-').replace('/', '-');
        String[] patterns = {"yyyy-MM-dd", "yyyy-MM"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                sdf.setLenient(false);
                return sdf.parse(text).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /**
     * "yyyy-MM-dd HH:mm" text to seconds.
     */
    public static long paserToStamp(String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sdf.parse(time).getTime() / 1000;
    }

    /**
     * "yyyy-MM-dd" text to the seconds of that day's start; 0 when unreadable.
     */
    public static long parseToDayStamp(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            return sdf.parse(time).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * "HH:mm" of a time in seconds.
     */
    public static String gettime(long time) {
        return format("HH:mm", time);
    }

    /**
     * "yyyy-MM-dd" of the day after the given second.
     */
    public static String parseTimeAddOneDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String paserDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * "yyyy.MM.dd".
     */
    public static String paserDate1(long time) {
        return format("yyyy.MM.dd", time);
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String paserTime(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String paserTimeDetail(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * "yyyy.MM.dd HH:mm".
     */
    public static String paserTimeDetail1(long time) {
        return format("yyyy.MM.dd HH:mm", time);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String paserTimeDetailNormal(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * "MM-dd HH:mm".
     */
    public static String paserTimeNoYear(long time) {
        return format("MM-dd HH:mm", time);
    }

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
