/*
 * Value delivered through IHomepage's refresh-part subscription: a refresh flag plus a
 * string-to-string map of extra info, stored as passed.
 */
package com.duowan.kiwi.base.homepage.api;

import java.util.Map;

public class AutoRefreshPartResult {
    public boolean needRefreshPart;
    public Map<String, String> extInfo;

    public AutoRefreshPartResult(boolean needRefreshPart, Map<String, String> extInfo) {
        this.needRefreshPart = needRefreshPart;
        this.extInfo = extInfo;
    }
}
