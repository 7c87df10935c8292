/*
 * Carries a diff-URL request: a user id, a common request envelope and five strings for source,
 * version, package URL, its MD5 and history version. writeTo and readFrom convert it to and from
 * JCE tagged binary using tags 0 to 6. Parcel support reuses that encoding: writeToParcel stores
 * writeTo's bytes as one array, and CREATOR rebuilds a fresh instance with readFrom. equals,
 * hashCode and display all cover the same seven fields.
 */
package com.duowan.MidExtDiff;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetDiffUrlReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared templates handed to the input stream so it knows which nested struct type to decode
     * at tags 0 and 1; readFrom creates each one lazily on first use.
     */
    public static ExtCommonRequest cache_request;
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetDiffUrlReq> CREATOR;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ExtCommonRequest request = null;
    /**
     * The strings default to "" rather than null, so a new request still writes tags 2 to 6; only
     * tId and request start null and are left out.
     */
    @Nullable
    public String source = "";
    @Nullable
    public String sourceVersion = "";
    @Nullable
    public String sourcePackageUrl = "";
    @Nullable
    public String sourcePackageUrlMd5 = "";
    @Nullable
    public String historyVersion = "";

    public GetDiffUrlReq() {
    }

    /**
     * Copies via super.clone(); if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.request, "request");
        _ds.display(this.source, "source");
        _ds.display(this.sourceVersion, "sourceVersion");
        _ds.display(this.sourcePackageUrl, "sourcePackageUrl");
        _ds.display(this.sourcePackageUrlMd5, "sourcePackageUrlMd5");
        _ds.display(this.historyVersion, "historyVersion");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetDiffUrlReq.class != o.getClass()) {
            return false;
        } else {
            GetDiffUrlReq t = (GetDiffUrlReq)o;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.request, t.request) && JceUtil.equals(this.source, t.source) && JceUtil.equals(this.sourceVersion, t.sourceVersion) && JceUtil.equals(this.sourcePackageUrl, t.sourcePackageUrl) && JceUtil.equals(this.sourcePackageUrlMd5, t.sourcePackageUrlMd5) && JceUtil.equals(this.historyVersion, t.historyVersion);
        }
    }

    /**
     * Hashes the same seven fields that equals compares, so equal requests get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.source), JceUtil.hashCode(this.sourceVersion), JceUtil.hashCode(this.sourcePackageUrl), JceUtil.hashCode(this.sourcePackageUrlMd5), JceUtil.hashCode(this.historyVersion)});
    }

    /**
     * Decodes each field by its tag and marks each one optional with false; the tag numbers must
     * match writeTo or the data lands in the wrong fields.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        if (null == cache_request) {
            cache_request = new ExtCommonRequest();
        }

        this.request = _is.read(cache_request, 1, false);
        this.source = _is.readString(2, false);
        this.sourceVersion = _is.readString(3, false);
        this.sourcePackageUrl = _is.readString(4, false);
        this.sourcePackageUrlMd5 = _is.readString(5, false);
        this.historyVersion = _is.readString(6, false);
    }

    /**
     * Writes each non-null field under its tag and skips null ones. For example, new
     * GetDiffUrlReq() writes five empty strings at tags 2 to 6 and nothing for tags 0 and 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.request) {
            _os.write(this.request, 1);
        }

        if (null != this.source) {
            _os.write(this.source, 2);
        }

        if (null != this.sourceVersion) {
            _os.write(this.sourceVersion, 3);
        }

        if (null != this.sourcePackageUrl) {
            _os.write(this.sourcePackageUrl, 4);
        }

        if (null != this.sourcePackageUrlMd5) {
            _os.write(this.sourcePackageUrlMd5, 5);
        }

        if (null != this.historyVersion) {
            _os.write(this.historyVersion, 6);
        }

    }

    public String className() {
        return "MidExtDiff.GetDiffUrlReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtDiff.GetDiffUrlReq";
    }

    /**
     * Stores the arguments as given, with no null checks; writeTo later skips any null passed
     * here.
     */
    public GetDiffUrlReq(UserId tId, ExtCommonRequest request, String source, String sourceVersion, String sourcePackageUrl, String sourcePackageUrlMd5, String historyVersion) {
        this.tId = tId;
        this.request = request;
        this.source = source;
        this.sourceVersion = sourceVersion;
        this.sourcePackageUrl = sourcePackageUrl;
        this.sourcePackageUrlMd5 = sourcePackageUrlMd5;
        this.historyVersion = historyVersion;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the whole struct as a single JCE byte array, which createFromParcel
     * must read back as one array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    static {
        CREATOR = new Creator<GetDiffUrlReq>() {
            public GetDiffUrlReq createFromParcel(Parcel source) {
                // Reads the array written by writeToParcel and decodes it through readFrom, so a
                // Parcel and the network share one encoding.
                byte[] bytes = source.createByteArray();
                JceInputStream bis = new JceInputStream();
                bis.warp(bytes);
                GetDiffUrlReq result = new GetDiffUrlReq();
                result.readFrom(bis);
                return result;
            }

            public GetDiffUrlReq[] newArray(int size) {
                return new GetDiffUrlReq[size];
            }
        };
    }
}
