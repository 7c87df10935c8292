/*
 * Base for JSON request functions that all share one static transporter built around a Volley
 * transport. The constructor installs it as the function executor, and the same object is returned
 * as the default transporter.
 */
package com.duowan.biz.json;

import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.http.VolleyTransporter;
import com.duowan.ark.http.v2.json.JsonFunction;
import com.duowan.biz.wup.TransporterHolder;

import java.util.Map;

/**
 * @describe Function for BiKiwi
 */
public abstract class KiwiJsonFunction<T> extends JsonFunction<T> {
    /**
     * A single instance is shared by every subclass and every request, so its settings apply to
     * all of them.
     */
    public static final TransporterHolder.ApiStatProxy EXECUTOR =
            new TransporterHolder.ApiStatProxy(new VolleyTransporter(), false);

    public KiwiJsonFunction(Map<String, String> extraParams) {
        super(extraParams);
        setFunctionExecutor(EXECUTOR);
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return EXECUTOR;
    }

    @Override
    public Integer getChannel() {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<T> getResponseType() {
        // Resolves T from the runtime class's type argument for KiwiJsonFunction through the
        // inherited helper, and the cast is unchecked.
        return (Class<T>) getSuperclassTypeParameter(getClass(), KiwiJsonFunction.class);
    }
}
