/*
 * Formats Unix timestamps in seconds as Chinese labels: days left until an end time, a start time
 * shown as today's clock time or as a date, and relative "just now" or "N hours ago" text.
 * DensityUtil does the date conversion, the same-day checks and the final formatting; seconds are
 * multiplied by 1000 only before DensityUtil.getDate.
 */
package app.velnezo.com.util;

import android.widget.TextView;

import java.util.Date;

public class TimeUtis {
    public static void setEndTime(long statTime, long endTime, long nowTime, TextView text) {
        // Whole days left, by integer division of the remaining seconds by 86400; for example,
        // 90000 s left gives 1.
        int restTime = (int) ((endTime-nowTime)/(24*60*60));
        if(endTime-nowTime<24*60*60&&restTime>0) {
            text.setText("1天后结束");
        } else if(endTime-nowTime>0){
            text.setText(String.valueOf(restTime+1)+"天后结束  ·  ");
        } else {
            text.setText("已过期  ·  ");
        }
    }

    public static void setTime(long statTime, TextView text) {
        // Milliseconds are needed only for the same-day comparison; the DensityUtil formatters
        // below receive seconds.
        long restTime = statTime*1000;
        Date startDatetime = DensityUtil.getDate(restTime);
        long now = System.currentTimeMillis();
        Date nowDate = DensityUtil.getDate(now);
        if (DensityUtil.isSameDate(startDatetime, nowDate)) {
            text.setText("发起于今天"+DensityUtil.gettime(statTime));
        } else {
            text.setText("发起于"+DensityUtil.parseTimeAddOneDay(statTime-3600));
        }
    }
    public static String paserTime(long time) {
        long now = System.currentTimeMillis();
        Date nowDate = DensityUtil.getDate(now);
        Date startDatetime = DensityUtil.getDate(time*1000);
        String mTime = "";
        if (DensityUtil.isSameDate(startDatetime, nowDate)) {
            // This subtracts hour fields, not elapsed time, so 10:59 compared with 11:00 already
            // reads as 1 hour ago.
            int my = nowDate.getHours() - startDatetime.getHours();
            if (my < 1) {
                mTime = "刚刚";
            } else {
                mTime = my + "小时前";
            }
        } else {
            mTime = DensityUtil.paserDate(time);
        }
        return mTime;
    }
    /**
     * Identical to paserTime except that earlier days are formatted by DensityUtil.paserDate1.
     */
    public static String paserTime1(long time) {
        long now = System.currentTimeMillis();
        Date nowDate = DensityUtil.getDate(now);
        Date startDatetime = DensityUtil.getDate(time*1000);
        String mTime = "";
        if (DensityUtil.isSameDate(startDatetime, nowDate)) {
            int my = nowDate.getHours() - startDatetime.getHours();
            if (my < 1) {
                mTime = "刚刚";
            } else {
                mTime = my + "小时前";
            }
        } else {
            mTime = DensityUtil.paserDate1(time);
        }
        return mTime;
    }


}
