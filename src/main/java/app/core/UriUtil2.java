/*
 * Wraps three Uri query lookups so that any exception returns the caller's default instead. A
 * lookup that returns normally, even with null, takes precedence over the default.
 */
package app.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Set;

public class UriUtil2 {
    @Nullable
    public static String getQueryParameter(Uri uri, String key, String defaultValue) {
        String value = defaultValue;

        try {
            // Throws, and so leaves defaultValue in place, for example on a non-hierarchical URI
            // or a null uri.
            value = uri.getQueryParameter(key);
        } catch (Exception e) {
        }
        return value;
    }

    public static Set<String> getQueryParameterNames(Uri uri, Set<String> defaultNames) {
        Set<String> names = defaultNames;
        try {
            names = uri.getQueryParameterNames();
        } catch (Exception e) {
        }
        return names;
    }

    public static List<String> getQueryParameters(Uri uri, String key, List<String> defaultValues) {
        List<String> values = defaultValues;
        try {
            values = uri.getQueryParameters(key);
        } catch (Exception e) {
        }
        return values;
    }
}
