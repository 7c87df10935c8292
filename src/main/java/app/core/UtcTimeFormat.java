/*
 * Converts between a Date and a 14-digit UTC string of year, month, day, hour, minute and second.
 * formatUtc writes that layout with two shared static number formats, and parseUtc reads it back
 * by fixed substring positions.
 */
package app.core;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

final public class UtcTimeFormat {

    public static NumberFormat shortFormat = new DecimalFormat();
    public static NumberFormat yearFormat = new DecimalFormat();
    static {
        // Month, day and time fields are padded to two digits, so minute 5 prints as 05; years get
        // four digits without grouping, so year 987 prints as 0987.
        shortFormat.setMinimumIntegerDigits(2);
        yearFormat.setMinimumIntegerDigits(4);
        yearFormat.setGroupingUsed(false);
    }

    public static String formatUtc(Date time) {
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        StringBuffer buf = new StringBuffer();
        cal.setTime(time);
        buf.append(yearFormat.format(cal.get(Calendar.YEAR)));
        // Calendar months start at 0, so one is added to print January as 01.
        buf.append(shortFormat.format(cal.get(Calendar.MONTH) + 1));
        buf.append(shortFormat.format(cal.get(Calendar.DAY_OF_MONTH)));
        buf.append(shortFormat.format(cal.get(Calendar.HOUR_OF_DAY)));
        buf.append(shortFormat.format(cal.get(Calendar.MINUTE)));
        buf.append(shortFormat.format(cal.get(Calendar.SECOND)));
        return buf.toString();
    }

    /**
     * Convert the UTC string into a Date object.
     * @param time to be parsed
     * @return the parsed date
     * @throws Exception if an error occurred
     */
    public static Date parseUtc(String time) throws Exception {
        // Parse the time as no offset. UTC/GMT == no offset.
        if(time.length() != 14) {
            throw new Exception("Invalid time encoding: "+time);
        }
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Clearing the calendar zeroes the milliseconds, so the parsed Date holds whole seconds.
        cal.clear();
        try {
            // The calendar is lenient by default, so out-of-range fields roll over; for example,
            // month 13 becomes January of the next year.
            cal.set(
                    Integer.parseInt(time.substring(0, 4)),
                    Integer.parseInt(time.substring(4, 6)) - 1,
                    Integer.parseInt(time.substring(6, 8)),
                    Integer.parseInt(time.substring(8, 10)),
                    Integer.parseInt(time.substring(10, 12)),
                    Integer.parseInt(time.substring(12, 14))
            );
        } catch (NumberFormatException nfe) {
            throw new Exception("Invalid time encoding: "+time);
        }
        return cal.getTime();
    }
}
