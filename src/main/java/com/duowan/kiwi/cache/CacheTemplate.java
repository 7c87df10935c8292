/*
 * Keeps a bounded, oldest-first list of elements as one comma-joined string in Config under
 * getCacheKey(). Subclasses supply the key, the limit and both conversions. addElements reads the
 * string, drops the first entry when the limit is reached, appends the new one and writes it back.
 * contains parses each stored entry and compares it with equals.
 */
package com.duowan.kiwi.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Config;

import app.core.ArrayUtils2;

public abstract class CacheTemplate<T> {
    public static final String TAG = "CacheTemplate";
    public static final String TYPE_DIVIDER = ",";

    public abstract String getCacheKey();

    public abstract T parseString(String json);

    /**
     * The returned text must not contain TYPE_DIVIDER, because stored text is split on it and the
     * element would read back as several entries.
     */
    public abstract String parseElement(T t);

    public abstract int getMaxCacheSize();

    private String getStrElements() {
        return Config.getInstance(BaseApp.gContext).getString(getCacheKey(), null);
    }

    /**
     * Returns null when parsing throws, so contains treats a malformed entry as a non-match
     * instead of failing.
     */
    private T safeParse(String strElement){
        try {
            return parseString(strElement);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private void saveStrElements(String strElements) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "save as %s", strElements);
        }
        Config.getInstance(BaseApp.gContext).setString(getCacheKey(), strElements);
    }

    public void addElements(@NonNull T element) {
        String elements = getStrElements();
        if (TextUtils.isEmpty(elements)) {
            saveStrElements(parseElement(element));
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();

        String[] elementArray = elements.split(TYPE_DIVIDER);
        //  超过缓存个数，丢掉最先存进的。
        if (elementArray.length == getMaxCacheSize()) {
            // With a limit of 1 the single stored entry is replaced outright, since there is no
            // later entry to keep.
            if (elementArray.length == 1) {
                saveStrElements(parseElement(element));
                return;
            }
            // Cuts past the first token and its comma: with limit 3, "a,b,c" becomes "b,c", and
            // appending d gives "b,c,d".
            stringBuilder.append(elements.substring(ArrayUtils2.getString(elementArray, 0, "").length() + 1,
                    elements.length()));
        } else {
            stringBuilder.append(elements);
        }

        stringBuilder
                .append(TYPE_DIVIDER)
                .append(parseElement(element));

        saveStrElements(stringBuilder.toString());
    }

    /**
     * 与cache值相等就算相同
     */
    public boolean contains(@NonNull T element){
        String strElements = getStrElements();
        if (TextUtils.isEmpty(strElements)) {
            return false;
        }

        String[] elementArray = strElements.split(TYPE_DIVIDER);

        if (elementArray.length == 1){
            return element.equals(safeParse(strElements));
        }

        for (String e : elementArray){
            if (element.equals(safeParse(e))){
                return true;
            }

        }
        return false;
    }

    public void clearCache(){
        // TextUtils.isEmpty counts "" as empty, so afterwards contains returns false and the next
        // addElements starts a new list.
        saveStrElements("");
    }
}
