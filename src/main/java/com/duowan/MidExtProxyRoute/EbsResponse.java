/*
 * Holds a response as a header map, a status code string and an entity string, and converts it to
 * and from JCE bytes and Android parcels. writeTo emits the non-null fields under tags 0 to 2, and
 * readFrom reads the same tags. writeToParcel and CREATOR carry just the encoded bytes between
 * them. The static cache_header map is shared by every instance and serves as the decoding
 * template for the header tag.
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

public class EbsResponse extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public Map<String, String> header = null;
    /**
     * The status code is a string here, so it is encoded and compared as text, not as a number.
     */
    @Nullable
    public String statusCode = "";
    @Nullable
    public String entity = "";

    public EbsResponse() {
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
        _ds.display(this.statusCode, "statusCode");
        _ds.display(this.entity, "entity");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (EbsResponse.class != o.getClass()) {
            return false;
        } else {
            EbsResponse that = (EbsResponse) o;
            return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.statusCode, that.statusCode) && JceUtil.equals(this.entity, that.entity);
        }
    }

    /**
     * Combines the three field hashes in the order equals uses, so equal responses hash alike.
     */
    public int hashCode() {
        int[] _hash = new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.statusCode), JceUtil.hashCode(this.entity)};
        return Arrays.hashCode(_hash);
    }

    public void readFrom(JceInputStream _is) {
        // The placeholder pair only supplies the String key and value types to the reader. It is
        // created once and shared by all instances.
        if (null == cache_header) {
            cache_header = new HashMap();
            cache_header.put("", "");
        }

        // Each tag is read with required set to false, so the absence of a tag does not by itself
        // make decoding fail.
        this.header = (Map) _is.read(cache_header, 0, false);
        this.statusCode = _is.readString(1, false);
        this.entity = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null header is left out, so a default object writes only tags 1 and 2, each holding an
        // empty string.
        if (null != this.header) {
            _os.write(this.header, 0);
        }

        if (null != this.statusCode) {
            _os.write(this.statusCode, 1);
        }

        if (null != this.entity) {
            _os.write(this.entity, 2);
        }

    }

    public EbsResponse(Map<String, String> header, String statusCode, String entity) {
        this.header = header;
        this.statusCode = statusCode;
        this.entity = entity;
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

    public static final Creator<EbsResponse> CREATOR = new Creator<EbsResponse>() {
        public EbsResponse createFromParcel(Parcel in) {
            // Unwraps the array written by writeToParcel and runs readFrom on a new instance.
            byte[] temp = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(temp);
            EbsResponse stu = new EbsResponse();
            stu.readFrom(jis);
            return stu;
        }

        public EbsResponse[] newArray(int size) {
            return new EbsResponse[size];
        }
    };
    public static Map<String, String> cache_header;

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.EbsResponse";
    }

    public String className() {
        return "MidExtProxyRoute.EbsResponse";
    }
}
