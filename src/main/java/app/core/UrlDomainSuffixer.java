/*
 * Appends "_8" to the second-to-last dot-separated piece of a string, so "a.b.c" becomes
 * "a.b_8.c"; empty input or input with no dot returns null.
 */
package app.core;

import android.text.TextUtils;

public class UrlDomainSuffixer {
    public static String appendDomainSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Every dot counts, including dots after the host.
        String[] urlPart = url.split("\\.");
        if (urlPart.length < 2) {
            return null;
        }

        final String suffix = "8";
        final int idx = urlPart.length - 2;
        urlPart[idx] += "_" + suffix;

        StringBuilder builder = new StringBuilder(urlPart[0]);
        for (int i=1; i<urlPart.length; ++i) {
            builder.append('.');
            builder.append(urlPart[i]);
        }
        return builder.toString();

    }
}
