/*
 * Regex helpers whose patterns are compiled on first use and cached in static fields.
 */
package app.core;

import com.duowan.ark.util.KLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {
    public static Pattern urlPattern, angleBracketPattern;

    public static String extractUrl(String in) {
        try {
            if (urlPattern == null) {
                urlPattern = Pattern.compile(".*'(http.*)'.*");
            }
            final Matcher matcher = urlPattern.matcher(in);
            if (matcher.find()) {
                final String url = matcher.group(1);
                return url;
            }
        } catch (final Exception e) {
        }
        KLog.error("UdbUtil", "[extractUrlFromAlert] error, %s", in);
        return "";
    }

    /**
     * True only if the whole input contains a <...> pair with no '>' inside, e.g. "a <b> c"; null
     * input makes the matcher throw and gives false.
     */
    public static boolean isAngleBracketed(String in) {
        try {
            if (angleBracketPattern == null) {
                angleBracketPattern = Pattern.compile(".*<([^>]*)>.*");
            }
            final Matcher matcher = angleBracketPattern.matcher(in);
            return matcher.matches();
        } catch (final Exception e) {
            return false;
        }
    }
}
