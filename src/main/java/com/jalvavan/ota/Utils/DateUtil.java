/*
 * Static date and time helpers built on Calendar and SimpleDateFormat, using the default time zone
 * and locale except where a zone is set explicitly. They cover conversion between millis, Date and
 * pattern strings, day-of-week lookups, month lengths, and start- and end-of-day or month
 * boundaries. Each formatter is created per call rather than shared. Several helpers catch errors
 * and return 0, null or an empty string, while stringToDate, longToDate, longToString and
 * stringToLong throw ParseException to the caller.
 */
package com.jalvavan.ota.Utils;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
    public static final long MILLIS_IN_DAY = 86400000;
    public static final int SECONDS_IN_DAY = 86400;
    private static final long day = 86400000;
    private static final long hour = 3600000;
    private static final long minute = 60000;
    /**
     * month is 31 days in milliseconds, and year is 12 such months, which is 372 days.
     */
    private static final long month = 2678400000L;
    private static final long year = 32140800000L;
    public static String[] weekName = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    public static String timeFormat1 = "MM-dd HH:mm";

    /**
     * The range check runs first because timestamps 24 hours or more apart cannot share a local
     * day. Only then are both turned into local day numbers.
     */
    public static boolean isSameDayOfMillis(long ms1, long ms2) {
        long interval = ms1 - ms2;
        return interval < MILLIS_IN_DAY && interval > -MILLIS_IN_DAY && toDay(ms1) == toDay(ms2);
    }

    /**
     * The zone offset at that instant is added before the integer division, so days split at local
     * midnight. For example, in UTC+8, 16:00 UTC is local 00:00 and starts a new day number.
     */
    private static long toDay(long ms) {
        return (ms + TimeZone.getDefault().getOffset(ms)) / 86400000;
    }

    public static String formatTimeYMDByUTC00(long timeInMillis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The date is taken at zero offset instead of device local time, so the day can differ
        // from local formatting near midnight.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC+00"));
        return dateFormat.format(new Date(timeInMillis));
    }

    public static String formatTime(long timeInMillis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date(timeInMillis));
    }

    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK has 1 = Sunday, so this gives 0 = Sunday through 6 = Saturday.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * Maps DAY_OF_WEEK 1 (Sunday) through 7 to Chinese weekday names. At most one branch matches,
     * so the result is a single name.
     */
    public static String getWeekDay(long timeInMillis) {
        Date date = new Date(timeInMillis);
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int w = cd.get(Calendar.DAY_OF_WEEK);
        String a = "";
        if (w == 1) {
            a = "" + "星期日";
        }
        if (w == 2) {
            a = a + "星期一";
        }
        if (w == 3) {
            a = a + "星期二";
        }
        if (w == 4) {
            a = a + "星期三";
        }
        if (w == 5) {
            a = a + "星期四";
        }
        if (w == 6) {
            a = a + "星期五";
        }
        if (w == 7) {
            return a + "星期六";
        }
        return a;
    }

    /**
     * Monday-first numbering: DAY_OF_WEEK 2 (Monday) gives 1, and 1 (Sunday) gives 7.
     */
    public static int getWeekDays(long timeInMillis) {
        Date date = new Date(timeInMillis);
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int w = cd.get(Calendar.DAY_OF_WEEK);
        if (w == 1) {
            return 7;
        }
        return w - 1;
    }

    /**
     * Formats a millisecond duration as mm:ss, and hours are split off before printing. For
     * example, 3,725,000 ms is 3725 s, which is hour 1, minute 2, second 5, giving 02:05. A
     * negative input skips every branch and gives 00:00.
     */
    public static String getCountTimeByLong(long finishTime) {
        int totalTime = (int) (finishTime / 1000);
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime -= hour * 3600;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime -= minute * 60;
        }
        if (totalTime >= 0) {
            second = totalTime;
        }
        StringBuilder sb = new StringBuilder();
        if (minute < 10) {
            sb.append("0");
            sb.append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0");
            sb.append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    /**
     * Any month above 12 becomes January of the next year, and any month below 1 becomes December
     * of the previous year. For example, (2023, 13) gives January 2024, which is 31 days.
     */
    public static int getMonthDays(int year, int month) {
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        int[] arr = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int ret = 0;
        // Gregorian leap rule: 2024 and 2000 get 29 February days, but 1900 does not.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            arr[1] = 29;
        }
        try {
            ret = arr[month - 1];
        } catch (Exception e) {
            e.getStackTrace();
        }
        return ret;
    }

    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is 0-based, so adding 1 gives 1 to 12.
     */
    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonthDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the raw DAY_OF_WEEK, where 1 is Sunday, unlike the Monday-first getWeekDays.
     */
    public static int getWeekDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getHour() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.MINUTE);
    }

    /**
     * month is 0-based here, but the returned month is 1-based. week is a signed day offset and
     * may roll across months and years.
     */
    public static int[] getWeekSunday(int year, int month, int day, int week) {
        int[] nowDate = new int[3];
        // Fields not set here, such as the time of day, keep the current time's values.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.add(Calendar.DAY_OF_MONTH, week);
        nowDate[0] = cal.get(Calendar.YEAR);
        nowDate[1] = cal.get(Calendar.MONTH) + 1;
        nowDate[2] = cal.get(Calendar.DAY_OF_MONTH);
        return nowDate;
    }

    /**
     * Weekday of the 1st of a 1-based month, with 0 as Sunday through 6 as Saturday. For example,
     * (2024, 9) gives 0, because 1 September 2024 is a Sunday.
     */
    public static int getWeekDayFromDate(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateFromString(year, month));
        int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week_index < 0) {
            return 0;
        }
        return week_index;
    }

    @SuppressLint("SimpleDateFormat")
    public static Date getDateFromString(int year, int month) {
        // The month is zero-padded below 10, so (2024, 3) gives "2024-03-01", parsed as local
        // midnight. The result is null if parsing fails.
        String dateString = year + "-" + (month > 9 ? Integer.valueOf(month) : "0" + month) + "-01";
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return date;
    }

    /**
     * An invalid or null pattern makes SimpleDateFormat throw, which is caught and returns an
     * empty string.
     */
    public static String getCurrentTime(String formatter) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatter);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            String dateString2StyleString = format.format(calendar.getTime());
            return dateString2StyleString;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads "mm:ss" as minutes and seconds, in milliseconds. For example, "02:05" gives 125 s,
     * which is 125,000 ms. Parts after the second one are ignored, and a missing colon or a
     * non-number gives 0.
     */
    public static long getChronometerBaseTime(String time) {
        try {
            long d = (Long.parseLong(time.split(":")[0]) * 60) + Long.parseLong(time.split(":")[1]);
            return d * 1000;
        } catch (Exception e) {
            return 0L;
        }
    }

    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    public static String longToString(long currentTime, String formatType) throws ParseException, ParseException {
        Date date = longToDate(currentTime, formatType);
        String strTime = dateToString(date, formatType);
        return strTime;
    }

    public static Date stringToDate(String strTime, String formatType) throws ParseException, ParseException {
        Date date = new SimpleDateFormat(formatType).parse(strTime);
        return date;
    }

    /**
     * Formats and then parses with the same pattern, so fields the pattern lacks are reset. For
     * example, "yyyy-MM-dd" yields local midnight of that day.
     */
    public static Date longToDate(long currentTime, String formatType) throws ParseException, ParseException {
        Date dateOld = new Date(currentTime);
        String sDateTime = dateToString(dateOld, formatType);
        Date date = stringToDate(sDateTime, formatType);
        return date;
    }

    /**
     * Millis of the parsed local time; parse errors reach the caller as ParseException.
     */
    public static long stringToLong(String strTime, String formatType) throws ParseException, ParseException {
        Date date = stringToDate(strTime, formatType);
        if (date == null) {
            return 0L;
        }
        long currentTime = dateToLong(date);
        return currentTime;
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    public static String numToDate(int m, String formatType) {
        Date date = new Date(m);
        String strTime = new SimpleDateFormat(formatType).format(date);
        return strTime;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in local time and returns 0 if the text does not match.
     */
    public static long getLongTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * Compares local calendar dates as strings, so any instant on today's date returns true.
     */
    public static boolean isTodayTimeByTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (sdf.format(new Date(time)).equalsIgnoreCase(sdf.format(new Date()))) {
            return true;
        }
        return false;
    }

    /**
     * The format and parse round trip keeps only whole seconds, so a time ending in 123 ms comes
     * back ending in 000. On a parse failure it returns the raw time.
     */
    public static long currentTimeMillis() {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String string = DateFormat.format("yyyy-MM-dd HH:mm:ss", time).toString();
            Date parse = dataFormat.parse(string);
            return parse.getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Midnight on the 1st of the current month. set(...) does not touch MILLISECOND, so it is
     * cleared separately.
     */
    public static long getFirstDay() {
        Calendar cale = Calendar.getInstance();
        cale.set(getYear(), getMonth() - 1, 1, 0, 0, 0);
        cale.set(Calendar.MILLISECOND, 0);
        cale.getTime().getTime();
        return cale.getTimeInMillis();
    }

    /**
     * Only the day is set to 1, so unlike getFirstDay the result keeps the current hour, minute,
     * second and milliseconds.
     */
    public static long getMonthStart() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        long monthfirst = c.getTime().getTime();
        return monthfirst;
    }

    /**
     * getMonth() is 1-based, so using it as the 0-based MONTH points at the 1st of next month, and
     * going back one day gives the last day of this month at the current time of day. In December,
     * MONTH 12 rolls to January of the next year, and back one day is 31 December.
     */
    public static long getLastDay() {
        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.YEAR, getYear());
        cale.set(Calendar.MONTH, getMonth());
        cale.set(Calendar.DAY_OF_MONTH, 1);
        cale.add(Calendar.DAY_OF_MONTH, -1);
        return cale.getTime().getTime();
    }

    public static int getdayofmonth(long timeInMillis) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(timeInMillis));
        int da = c.get(Calendar.DAY_OF_MONTH);
        return da;
    }

    /**
     * Today at 00:00:00.000 local time.
     */
    public static long gettodayMinTime() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date(System.currentTimeMillis()));
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTime().getTime();
    }

    /**
     * Ends at 23:59:59.000, so the last 999 ms of the day fall after it.
     */
    public static long gettodayMaxTime() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.setTime(new Date(System.currentTimeMillis()));
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 0);
        return todayEnd.getTime().getTime();
    }

    /**
     * The lenient Calendar normalizes day minus one, so on the 1st it lands on the previous
     * month's last day. MILLISECOND is not cleared and keeps the current value.
     */
    public static long getlastdaymin() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(todayStart.get(Calendar.YEAR), todayStart.get(Calendar.MONTH), todayStart.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0);
        return todayStart.getTime().getTime();
    }

    public static long getlastdaymax() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(todayEnd.get(Calendar.YEAR), todayEnd.get(Calendar.MONTH), todayEnd.get(Calendar.DAY_OF_MONTH) - 1, 23, 59, 59);
        return todayEnd.getTime().getTime();
    }

    /**
     * End of the local day containing timeInMillis, at 23:59:59.000; the day itself is not moved.
     */
    public static long getSundayMaxTime(long timeInMillis) {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.setTime(new Date(timeInMillis));
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 0);
        return todayEnd.getTime().getTime();
    }

}
