package app.core;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.duowan.auk.http.v2.HttpFunction;

/**
 * Stops a function that has no url to go to (the long link hasn't given its address yet).
 */
public class HttpFunctionFilter {

    /**
     * @return the error to end the function with, or null to send it
     */
    public VolleyError filter(HttpFunction<?> function) {
        if (TextUtils.isEmpty(function.getUrl())) {
            return new VolleyError("empty url: " + function.getCacheKey());
        }
        return null;
    }
}
