/*
 * Describes a request by headers, a full URL, a method and a body string, and converts it to and
 * from JCE bytes and Android parcels. Compared with EbsRequest, the host, port, path, param and
 * cookie fields are replaced by url and bodyString, and the tags run from 0 to 3. writeTo and
 * readFrom share that tag layout, and the parcel methods carry only the encoded byte array.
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

public class EbsRequestV2 extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to null and is then left out of the encoding, while the three strings default to
     * empty and are written.
     */
    @Nullable
    public Map<String, String> header = null;
    @Nullable
    public String url = "";
    @Nullable
    public String httpMethod = "";
    @Nullable
    public String bodyString = "";

    public EbsRequestV2() {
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
        _ds.display(this.url, "url");
        _ds.display(this.httpMethod, "httpMethod");
        _ds.display(this.bodyString, "bodyString");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (EbsRequestV2.class != o.getClass()) {
            return false;
        } else {
            EbsRequestV2 that = (EbsRequestV2) o;
            // An exact class match is required, so an EbsRequestV2 never equals an EbsRequest even
            // though both carry headers and a method.
            return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.url, that.url) && JceUtil.equals(this.httpMethod, that.httpMethod) && JceUtil.equals(this.bodyString, that.bodyString);
        }
    }

    public int hashCode() {
        int[] _hash = new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.url), JceUtil.hashCode(this.httpMethod), JceUtil.hashCode(this.bodyString)};
        return Arrays.hashCode(_hash);
    }

    public void readFrom(JceInputStream _is) {
        // Builds the shared header template on the first decode. Its one empty-string pair only
        // fixes the key and value types passed to the reader.
        if (null == cache_header) {
            cache_header = new HashMap();
            cache_header.put("", "");
        }

        this.header = (Map) _is.read(cache_header, 0, false);
        // The tag order mirrors writeTo: 0 is header, 1 is url, 2 is httpMethod and 3 is
        // bodyString. Changing a number breaks bytes encoded with the old layout.
        this.url = _is.readString(1, false);
        this.httpMethod = _is.readString(2, false);
        this.bodyString = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped. For example, a request built with a null header and three
        // non-null strings writes only tags 1, 2 and 3.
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

    public EbsRequestV2(Map<String, String> header, String url, String httpMethod, String bodyString) {
        this.header = header;
        this.url = url;
        this.httpMethod = httpMethod;
        this.bodyString = bodyString;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored, and the whole object travels as one JCE byte array that CREATOR reads
        // back.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] temp = jos.toByteArray();
        dest.writeByteArray(temp);
    }

    public static final Creator<EbsRequestV2> CREATOR = new Creator<EbsRequestV2>() {
        public EbsRequestV2 createFromParcel(Parcel in) {
            byte[] temp = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(temp);
            EbsRequestV2 stu = new EbsRequestV2();
            stu.readFrom(jis);
            return stu;
        }

        public EbsRequestV2[] newArray(int size) {
            return new EbsRequestV2[size];
        }
    };
    public static Map<String, String> cache_header;

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.EbsRequestV2";
    }

    public String className() {
        return "MidExtProxyRoute.EbsRequestV2";
    }
}
