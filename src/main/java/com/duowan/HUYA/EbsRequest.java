/*
 * Describes an HTTP-style request as header, parameter and cookie maps of strings plus host, port,
 * path and method, and converts it between objects, JCE tagged binary form and Android Parcels.
 * writeTo and readFrom assign the seven fields to tags 0 to 6 in declaration order. The Parcelable
 * methods carry the output of writeTo as one byte array. Decoding the three maps relies on static
 * template maps that readFrom creates on first use and shares with every later call.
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
 * EBS请求 包括URI 请求参数等
 */
public class EbsRequest extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public Map<String, String> header = null;
    @Nullable
    public String host = "";
    public int port = 0;
    @Nullable
    public String path = "";
    @Nullable
    public String httpMethod = "";
    @Nullable
    public Map<String, String> param = null;
    @Nullable
    public Map<String, String> cookies = null;

    /**
     * Each template holds one placeholder string-to-string entry so the stream knows the key and
     * value types when decoding tags 0, 5 and 6. All three are static and shared by every
     * instance.
     */
    public static Map<String, String> cache_header;
    public static Map<String, String> cache_param;
    public static Map<String, String> cache_cookies;

    public EbsRequest() {
    }

    /**
     * Keeps the three maps by reference, so changes the caller makes afterwards are visible here.
     */
    public EbsRequest(Map<String, String> header, String host, int port, String path, String httpMethod,
            Map<String, String> param, Map<String, String> cookies) {
        this.header = header;
        this.host = host;
        this.port = port;
        this.path = path;
        this.httpMethod = httpMethod;
        this.param = param;
        this.cookies = cookies;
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
        // Appends each field under its own name at the given nesting level, maps included.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(host, "host");
        _ds.display(port, "port");
        _ds.display(path, "path");
        _ds.display(httpMethod, "httpMethod");
        _ds.display(param, "param");
        _ds.display(cookies, "cookies");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Compares exact classes, so a subclass instance is never equal. The comparison covers all
        // seven fields.
        if (EbsRequest.class != o.getClass())
            return false;
        EbsRequest t = (EbsRequest) o;
        return (JceUtil.equals(header, t.header))
                && (JceUtil.equals(host, t.host))
                && (JceUtil.equals(port, t.port))
                && (JceUtil.equals(path, t.path))
                && (JceUtil.equals(httpMethod, t.httpMethod))
                && (JceUtil.equals(param, t.param))
                && (JceUtil.equals(cookies, t.cookies));
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields as equals, so equal requests get equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(header),
                JceUtil.hashCode(host),
                JceUtil.hashCode(port),
                JceUtil.hashCode(path),
                JceUtil.hashCode(httpMethod),
                JceUtil.hashCode(param),
                JceUtil.hashCode(cookies)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each map template must exist before its read, hence the null check placed directly above
        // each of the three map reads.
        if (null == cache_header) {
            cache_header = new HashMap<String, String>();
            cache_header.put("", "");
        }
        this.header = _is.read(cache_header, 0, false);
        this.host = _is.readString(1, false);
        // port passes its current value with an optional tag. The string tags are optional too, so
        // a missing field does not fail the read.
        this.port = _is.read(this.port, 2, false);
        this.path = _is.readString(3, false);
        this.httpMethod = _is.readString(4, false);
        if (null == cache_param) {
            cache_param = new HashMap<String, String>();
            cache_param.put("", "");
        }
        this.param = _is.read(cache_param, 5, false);
        if (null == cache_cookies) {
            cache_cookies = new HashMap<String, String>();
            cache_cookies.put("", "");
        }
        this.cookies = _is.read(cache_cookies, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only port is written unconditionally. Every map and string is left out when null, so its
        // tag is simply missing from the output. Tags must match readFrom.
        if (null != this.header) {
            _os.write(this.header, 0);
        }
        if (null != this.host) {
            _os.write(this.host, 1);
        }
        _os.write(this.port, 2);
        if (null != this.path) {
            _os.write(this.path, 3);
        }
        if (null != this.httpMethod) {
            _os.write(this.httpMethod, 4);
        }
        if (null != this.param) {
            _os.write(this.param, 5);
        }
        if (null != this.cookies) {
            _os.write(this.cookies, 6);
        }
    }

    public static final Parcelable.Creator<EbsRequest> CREATOR = new Parcelable.Creator<EbsRequest>() {
        @Override
        public EbsRequest createFromParcel(Parcel _p) {
            // Reverses writeToParcel: reads the JCE byte array from the parcel, wraps it in a
            // stream and decodes it into a new instance.
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);

            EbsRequest _o = new EbsRequest();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public EbsRequest[] newArray(int _size) {
            return new EbsRequest[_size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _p, int _f) {
        JceOutputStream _os = new JceOutputStream();
        // Encodes through writeTo so the parcel always holds the same JCE bytes. The flags
        // argument is ignored.
        this.writeTo(_os);
        byte[] bytes = _os.toByteArray();
        _p.writeByteArray(bytes);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EbsRequest";
    }

    public String className() {
        return "HUYA.EbsRequest";
    }
}
