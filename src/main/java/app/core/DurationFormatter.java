package app.core;

import com.hpplay.sdk.source.mdns.xbill.dns.InvalidDClassException;

/**
 * A duration in DNS
 *
 */

public final class DurationFormatter {


    /**
     * Accepts 0 to 2^31-1; anything else raises InvalidDClassException with n cast to int.
     */
    public static void
    checkRange(long n) {
        if (n < 0 || n > 0x7FFFFFFFL)
            throw new InvalidDClassException((int) n);
    }

    /**
     * Converts a number of seconds to duration text such as 1W2D3H4M5S.
     *
     * @param n The integer.
     * @return The text format as a String.
     */
    public static String
    formatDuration(long n) {
        // Splits into units by successive division; for example 694861 seconds gives 1W1D1H1M1S.
        checkRange(n);
        StringBuffer sb = new StringBuffer();
        int seconds = (int) (n % 60);
        n /= 60;
        int minutes = (int) (n % 60);
        n /= 60;
        int hours = (int) (n % 24);
        n /= 24;
        int days = (int) (n % 7);
        int weeks = (int) (n / 7);
        if (weeks > 0)
            sb.append(weeks + "W");
        if (days > 0)
            sb.append(days + "D");
        if (hours > 0)
            sb.append(hours + "H");
        if (minutes > 0)
            sb.append(minutes + "M");
        // Seconds are always written when every other unit is zero, so 0 gives "0S".
        if (seconds > 0 || (weeks == 0 && days == 0 && hours == 0 && minutes == 0))
            sb.append(seconds + "S");
        return (sb.toString());
    }

    /**
     * Parses duration text such as 1W2D3H4M5S into seconds.
     *
     * @throws NumberFormatException The string does not represent a valid duration.
     */
    public static long
    parseDurationOrClamp(String s, boolean clamp) {
        long value = 0;
        long ret = 0;
        if (s == null || s.length() == 0 || !Character.isDigit(s.charAt(0)))
            throw(new NumberFormatException());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                long newValue = (value * 10L) + Character.getNumericValue(c);
                // Catches a long overflow from a run of digits.
                if (newValue < value)
                    throw(new NumberFormatException());
                value = newValue;
            } else {
                c = Character.toUpperCase(c);
                if (c == 'S')
                    ;
                else if (c == 'M')
                    value *= 60;
                else if (c == 'H')
                    value *= 3600;
                else if (c == 'D')
                    value *= 86400;
                else if (c == 'W')
                    value *= (86400 * 7);
                else
                    throw(new NumberFormatException());
                // Each unit closes a number; for example "1H30M" gives 3600 plus 1800, which is
                // 5400.
                ret += value;
                value = 0;
                if (ret > 0xFFFFFFFFL) {
                    throw(new NumberFormatException());
                }
            }
        }
        // a bare number without any unit counts as seconds
        if (ret == 0)
            ret = value;
        if (ret > 0xFFFFFFFFL) {
            throw(new NumberFormatException());
        }
        if (ret > 0x7FFFFFFFL && clamp)
            return (0x7FFFFFFFL);
        else
            return (ret);
    }

    /**
     * Parses duration text such as 1W2D3H4M5S into seconds.
     *
     * @throws NumberFormatException The string does not represent a valid duration.
     */
    public static long
    parseDuration(String s) {
        return (parseDurationOrClamp(s, true));
    }

}
