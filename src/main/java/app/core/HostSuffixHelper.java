package app.core;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class HostSuffixHelper {

    // Appends "_8" to the second-to-last dot-separated part of the host
    public static String appendSuffixToHost(String host) {
        String hosts;
        if (TextUtils.isEmpty(host)) {
            hosts = "";
            return hosts;
        } else {
            // The dot is quoted because split takes a regular expression, and a bare "." would
            // match every character.
            String[] strArrays = host.split(Pattern.quote("."));
            if (strArrays.length < 2) {
                return "";
            } else {
                String str = ArrayUtils2.getString(strArrays, strArrays.length - 2, "");
                str = str + "_8";
                ArrayUtils2.set(strArrays, strArrays.length - 2, str);
                // The first label is written on its own and each later label is preceded by a dot,
                // so no stray leading or trailing dot is produced.
                StringBuilder sBuilder = new StringBuilder(ArrayUtils2.getString(strArrays, 0, ""));
                for (int i = 1; i < strArrays.length; ++i) {
                    sBuilder.append(".");
                    sBuilder.append(ArrayUtils2.getString(strArrays, i, ""));
                }
                return sBuilder.toString();
            }
        }
    }
}
