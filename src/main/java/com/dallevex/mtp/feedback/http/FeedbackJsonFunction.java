/*
 * Base for feedback requests whose request and response are JSON, with the concrete response type
 * taken from the subclass's type argument for T. Each instance's constructor installs the shared
 * EXECUTOR, an ApiStatProxy around a DefaultHttpTransporter created with isWup false.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.sdk.upload.JsonFunction;

import java.util.Map;

import app.core.DefaultHttpTransporter;

/**
 * Json类型的Request和Response的封装抽象类。
 *
 * @param <T> 实现类所期望返回的响应包类型。
 */
public abstract class FeedbackJsonFunction<T> extends JsonFunction<T> {
    /**
     * Created once when the class loads, so every FeedbackJsonFunction instance sends through this
     * same proxy and delegate.
     */
    public static final TransporterHolder.ApiStatProxy EXECUTOR = new TransporterHolder.ApiStatProxy(new DefaultHttpTransporter(), false);

    /**
     * 创建一个HttpFunction。
     *
     * @param queries 查询字符串
     */
    public FeedbackJsonFunction(final Map<String, String> queries) {
        super(queries);

        // 这里统一填上executor
        setFunctionExecutor(EXECUTOR);
    }

    @Override
    public Class<T> getResponseType() {
        // The result comes from getSuperclassTypeParameter on the runtime subclass, and the raw
        // Class cast drops the compile-time generic check.
        return (Class) getSuperclassTypeParameter(getClass(), FeedbackJsonFunction.class);
    }

    @Override
    public String getCgi() {
        return null;
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return null;
    }
}
