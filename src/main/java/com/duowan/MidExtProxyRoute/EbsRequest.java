/*
 * Describes an HTTP-style request as headers, host, port, path, method, parameters and cookies,
 * and converts it to and from JCE bytes and Android parcels. writeTo emits the fields under tags 0
 * to 6 in declaration order, and readFrom reads them back under the same tags. The parcel path
 * wraps those two methods around a byte array. Three static map caches, shared by all instances,
 * act as type templates when the map fields are decoded.
 */
package com.duowan.MidExtProxyRoute;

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

public class EbsRequest extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public Map<String, String> header = null;
    @Nullable
    public String host = "";
    /**
     * A primitive has no null state, so writeTo writes the port under tag 2 in every case. A
     * default object carries port 0.
     */
    public int port = 0;
    @Nullable
    public String path = "";
    @Nullable
    public String httpMethod = "";
    @Nullable
    public Map<String, String> param = null;
    @Nullable
    public Map<String, String> cookies = null;

    public EbsRequest() {
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.host, "host");
        _ds.display(this.port, "port");
        _ds.display(this.path, "path");
        _ds.display(this.httpMethod, "httpMethod");
        _ds.display(this.param, "param");
        _ds.display(this.cookies, "cookies");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (EbsRequest.class != o.getClass()) {
            return false;
        } else {
            EbsRequest that = (EbsRequest) o;
            // The port goes through JceUtil.equals like the other fields, and all seven fields
            // must match for two requests to be equal.
            return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.host, that.host) && JceUtil.equals(this.port, that.port) && JceUtil.equals(this.path, that.path) && JceUtil.equals(this.httpMethod, that.httpMethod) && JceUtil.equals(this.param, that.param) && JceUtil.equals(this.cookies, that.cookies);
        }
    }

    public int hashCode() {
        int[] _hash = new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.host), JceUtil.hashCode(this.port), JceUtil.hashCode(this.path), JceUtil.hashCode(this.httpMethod), JceUtil.hashCode(this.param), JceUtil.hashCode(this.cookies)};
        return Arrays.hashCode(_hash);
    }

    public void readFrom(JceInputStream _is) {
        // The single empty-string entry gives the template map a String key and a String value,
        // and that template is what the reader receives for tag 0. The map is built on the first
        // call and then shared.
        if (null == cache_header) {
            cache_header = new HashMap();
            cache_header.put("", "");
        }

        // The raw Map cast is unchecked, so the result is typed only by the template entry.
        this.header = (Map) _is.read(cache_header, 0, false);
        this.host = _is.readString(1, false);
        // The current port value is passed as the fallback for tag 2, so decoding into a fresh
        // object yields 0 when that tag is missing.
        this.port = _is.read(this.port, 2, false);
        this.path = _is.readString(3, false);
        this.httpMethod = _is.readString(4, false);
        // Repeats the lazy template pattern of cache_header for the param map at tag 5 and the
        // cookies map at tag 6.
        if (null == cache_param) {
            cache_param = new HashMap();
            cache_param.put("", "");
        }

        this.param = (Map) _is.read(cache_param, 5, false);
        if (null == cache_cookies) {
            cache_cookies = new HashMap();
            cache_cookies.put("", "");
        }

        this.cookies = (Map) _is.read(cache_cookies, 6, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.header) {
            _os.write(this.header, 0);
        }

        if (null != this.host) {
            _os.write(this.host, 1);
        }

        // Written without a null check, unlike the reference fields, because an int cannot be
        // null.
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

    public EbsRequest(Map<String, String> header, String host, int port, String path, String httpMethod, Map<String, String> param, Map<String, String> cookies) {
        this.header = header;
        this.host = host;
        this.port = port;
        this.path = path;
        this.httpMethod = httpMethod;
        this.param = param;
        this.cookies = cookies;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] temp = jos.toByteArray();
        dest.writeByteArray(temp);
    }

    public static final Creator<EbsRequest> CREATOR = new Creator<EbsRequest>() {
        // Reads the byte array written by writeToParcel and decodes it into a new EbsRequest, so
        // both sides must use the same tag layout.
        public EbsRequest createFromParcel(Parcel in) {
            byte[] temp = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(temp);
            EbsRequest stu = new EbsRequest();
            stu.readFrom(jis);
            return stu;
        }

        public EbsRequest[] newArray(int size) {
            return new EbsRequest[size];
        }
    };
    /**
     * These are static and mutable: the first readFrom on any instance creates the templates, and
     * every later call reuses them.
     */
    public static Map<String, String> cache_header;
    public static Map<String, String> cache_param;
    public static Map<String, String> cache_cookies;

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.EbsRequest";
    }

    public String className() {
        return "MidExtProxyRoute.EbsRequest";
    }
}
