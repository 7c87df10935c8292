package app.core;

import android.text.TextUtils;

/**
 * Tells whether a page and location pair of a report ref is filled in. As in RefInfoCheckUtils, an
 * empty curpage or curlocation is a fault.
 */
public class RefValidator {

    public static boolean isValid(String page, String location) {
        // Guess: filled in counts as valid; no stricter page/location rule is found in the tree.
        return !TextUtils.isEmpty(page) && !TextUtils.isEmpty(location);
    }
}
