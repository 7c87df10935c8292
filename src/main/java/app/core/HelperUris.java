/*
 * Builds the helper content URI from the app's package name once, at class initialization, so
 * ArkValue.gContext must already be set when HELPER_URI is first read.
 */
package app.core;

import com.duowan.ark.ArkValue;

public class HelperUris {
    public static final String HELPER_URI = "content://" + ArkValue.gContext.getPackageName() + ".live.sphelper";
}
