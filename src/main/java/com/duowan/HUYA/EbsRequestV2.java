/*
 * Carries a request as a header map plus URL, HTTP method and a body string, and converts it
 * between objects, JCE tagged binary form and Android Parcels. The fields take tags 0 to 3 in
 * declaration order in both writeTo and readFrom. The Parcelable methods wrap the writeTo output
 * in one byte array and decode it again with readFrom. Only the header map needs a static
 * template, which readFrom builds on first use.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * EBS请求
 */
public class EbsRequestV2 extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public Map<String, String> header = null;
    @Nullable
    public String url = "";
    @Nullable
    public String httpMethod = "";
    /**
     * bodyString为String类型
     */
    @Nullable
    public String bodyString = "";

    /**
     * Template map with one placeholder string entry, shared by all instances, that tells the
     * stream the key and value types for tag 0.
     */
    public static Map<String, String> cache_header;

    public EbsRequestV2() {
    }

    /**
     * Keeps the header map by reference without copying it.
     */
    public EbsRequestV2(Map<String, String> header, String url, String httpMethod, String bodyString) {
        this.header = header;
        this.url = url;
        this.httpMethod = httpMethod;
        this.bodyString = bodyString;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if super.clone raises CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(url, "url");
        _ds.display(httpMethod, "httpMethod");
        _ds.display(bodyString, "bodyString");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Compares exact classes, so a subclass instance never equals an EbsRequestV2.
        if (EbsRequestV2.class != o.getClass())
            return false;
        EbsRequestV2 t = (EbsRequestV2) o;
        return (JceUtil.equals(header, t.header))
                && (JceUtil.equals(url, t.url))
                && (JceUtil.equals(httpMethod, t.httpMethod))
                && (JceUtil.equals(bodyString, t.bodyString));
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping the two consistent.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(header),
                JceUtil.hashCode(url),
                JceUtil.hashCode(httpMethod),
                JceUtil.hashCode(bodyString)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is created before the tag 0 read, because the stream needs it to decode the
        // map.
        if (null == cache_header) {
            cache_header = new HashMap<String, String>();
            cache_header.put("", "");
        }
        this.header = _is.read(cache_header, 0, false);
        // The string tags are optional, so a stream missing any of them does not fail the read.
        this.url = _is.readString(1, false);
        this.httpMethod = _is.readString(2, false);
        this.bodyString = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All four fields are references and each is skipped when null, so an instance with every
        // field null writes no tags at all.
        if (null != this.header) {
            _os.write(this.header, 0);
        }
        if (null != this.url) {
            _os.write(this.url, 1);
        }
        if (null != this.httpMethod) {
            _os.write(this.httpMethod, 2);
        }
        if (null != this.bodyString) {
            _os.write(this.bodyString, 3);
        }
    }

    public static final Parcelable.Creator<EbsRequestV2> CREATOR = new Parcelable.Creator<EbsRequestV2>() {
        @Override
        public EbsRequestV2 createFromParcel(Parcel _p) {
            // Reverses writeToParcel: one JCE byte array is read from the parcel, wrapped in a
            // stream and decoded into a new instance.
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);

            EbsRequestV2 _o = new EbsRequestV2();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public EbsRequestV2[] newArray(int _size) {
            return new EbsRequestV2[_size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _p, int _f) {
        JceOutputStream _os = new JceOutputStream();
        // Goes through writeTo so the parcel and JCE forms stay identical. The flags argument is
        // ignored.
        this.writeTo(_os);
        byte[] bytes = _os.toByteArray();
        _p.writeByteArray(bytes);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EbsRequestV2";
    }

    public String className() {
        return "HUYA.EbsRequestV2";
    }
}
