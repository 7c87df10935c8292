/*
 * Turns an HTTP response's header map into a Cache.Entry, or null when the response must not be
 * cached. buildCacheEntry reads Cache-Control, Date, Expires, Last-Modified and ETag. It converts
 * each date header through parseDateToMillis, which shares a per-thread formatter from
 * getDateFormat with formatDate. The resulting ttl is an absolute expiry time in milliseconds, not
 * a duration.
 */
package app.core;

import anet.channel.util.HttpHelper;

import anetwork.channel.cache.Cache;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpCacheHeaders {

    public static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");
    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance, created
     * lazily by getDateFormat.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();

    /**
     * Returns 0 for an empty string, an unparseable one, or one with text after the date, so 0
     * means "absent" for every header in buildCacheEntry. A null argument throws at the length
     * check, outside the try.
     */
    public static long parseDateToMillis(String dateStr) {
        if (dateStr.length() == 0) {
            return 0L;
        }
        try {
            ParsePosition pos = new ParsePosition(0);
            Date parsedDate = getDateFormat().parse(dateStr, pos);
            // On failure parse returns null and leaves the index at 0, so this check rejects bad
            // input as well as a valid date followed by extra characters.
            if (pos.getIndex() == dateStr.length()) {
                return parsedDate.getTime();
            }
        } catch (Exception e) {
            // do nothing, fail to parse date, return 0L
        }
        return 0L;
    }

    public static String formatDate(long date) {
        return getDateFormat().format(new Date(date));
    }

    public static SimpleDateFormat getDateFormat() {
        SimpleDateFormat dateFormat = dateFormatHolder.get();
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            dateFormat.setTimeZone(gmtZone);
            dateFormatHolder.set(dateFormat);
        }
        return dateFormat;
    }

    public static Cache.Entry buildCacheEntry(Map<String, List<String>> headers) {
        long now = System.currentTimeMillis();
        long ttl;
        long serverDate;
        long serverExpires;
        long lastModified;
        long maxAge;
        boolean hasCacheControl = false;

        // max-age in cache-control takes precedence over Expires; no-store will not cache
        String serverControl = HttpHelper.getSingleHeaderFieldByKey(headers, "Cache-Control");
        if (serverControl != null) {
            hasCacheControl = true;
            // Directives are split on commas and trimmed, and unknown ones are ignored. With
            // several max-age tokens the last parsable one wins, and a bad value keeps the earlier
            // one (0 at first).
            String[] tokens = serverControl.split(",");
            maxAge = 0;
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                // no-cache zeroes max-age and stops the scan, so a later max-age token is ignored;
                // a later no-store still applies.
                if (token.equals("no-cache")) {
                    maxAge = 0;
                    for (int j = i + 1; j < tokens.length; j++) {
                        if (tokens[j].trim().equals("no-store")) {
                            return null;
                        }
                    }
                    break;
                } else if (token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        // Eight is the length of "max-age=", so "max-age=60" yields 60 seconds.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                        // do nothing, parse long exception occurs
                    }
                }

            }
        } else {
            maxAge = 0;
        }

        String serverDateStr = HttpHelper.getSingleHeaderFieldByKey(headers, "Date");
        if (serverDateStr != null) {
            serverDate = parseDateToMillis(serverDateStr);
        } else {
            serverDate = 0;
        }

        String serverExpiresStr = HttpHelper.getSingleHeaderFieldByKey(headers, "Expires");
        if (serverExpiresStr != null) {
            serverExpires = parseDateToMillis(serverExpiresStr);
        } else {
            serverExpires = 0;
        }

        String lastModifiedStr = HttpHelper.getSingleHeaderFieldByKey(headers, "Last-Modified");
        if (lastModifiedStr != null) {
            lastModified = parseDateToMillis(lastModifiedStr);
        } else {
            lastModified = 0;
        }

        String etag = HttpHelper.getSingleHeaderFieldByKey(headers, "ETag");

        // With "max-age=60" the ttl is now + 60000. Without Cache-Control, Date T and Expires T +
        // 3600000 give now + 3600000, so only the server's own difference is used, not its clock.
        // Cache-Control without max-age, or Last-Modified alone, gives now, which is already
        // expired. No usable header gives 0.
        if (hasCacheControl) {
            ttl = now + maxAge * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            ttl = now + (serverExpires - serverDate);
        } else if (lastModified <= 0) {
            ttl = 0;
        } else {
            ttl = now;
        }

        // A ttl of now is never 0, so this drops only responses with no freshness data and no ETag
        // to revalidate with.
        if (ttl == 0 && etag == null) {
            return null;
        }

        Cache.Entry entry = new Cache.Entry();
        entry.etag = etag;
        entry.ttl = ttl;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        return entry;
    }
}
