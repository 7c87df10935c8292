/*
 * Adapts a Jce response whose payload is UTF-8 JSON rather than Jce fields. readFrom drains every
 * remaining byte of the input buffer, decodes it, and parses it into mData as type T. T is
 * recovered at run time by climbing the generic superclasses of the concrete class, so this works
 * only through a subclass that fixes T, such as one declared as extending WupAdapter<Foo>. writeTo
 * and display are empty, so the adapter only reads.
 */
package com.duowan.sdk;

import android.annotation.SuppressLint;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.internal.$Gson$Types;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import app.core.ArrayUtils2;

/**
 * Jce数据适配器，将数据按JSON解析
 * @param <T> 数据类型
 */
@SuppressLint("all")
public class WupAdapter<T> extends JceStruct implements Cloneable {

    public T mData;

    public WupAdapter() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Copies from the buffer's current position up to its limit, which leaves the buffer fully
        // consumed.
        ByteBuffer bs = jceInputStream.getBs();
        byte[] bytes = new byte[bs.remaining()];
        bs.get(bytes, 0, bytes.length);
        String content = new String(bytes, Charset.forName("UTF-8"));
        mData = JsonUtils.parseJson(content, getSuperclassTypeParameter(getClass()));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    private Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A non-parameterized superclass means T was never bound. For example, a plain new
        // WupAdapter<Foo>() sees JceStruct here and throws, because erasure does not record Foo.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        if (parameterized.getRawType().equals(WupAdapter.class)) {
            Type type = ArrayUtils2.get(parameterized.getActualTypeArguments(), 0, null);
            return $Gson$Types.canonicalize(type);
        }
        // A parameterized superclass that is not WupAdapter is skipped by recursing one level up
        // the hierarchy.
        return getSuperclassTypeParameter(subclass.getSuperclass());
    }

    public T getData() {
        return mData;
    }


}
