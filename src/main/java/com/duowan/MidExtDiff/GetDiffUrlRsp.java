/*
 * Carries a diff-URL reply: a common response envelope, the source package URL, its MD5 and size,
 * and a diff URL with its MD5. writeTo and readFrom map these fields to JCE tags 0 to 5 and must
 * keep the same numbering. Parcel transfer writes the writeTo bytes as one array, and CREATOR
 * decodes them into a new instance through readFrom. equals, hashCode and display cover all six
 * fields.
 */
package com.duowan.MidExtDiff;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetDiffUrlRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template that tells the stream which struct type to decode at tag 0; readFrom creates
     * it lazily on first use.
     */
    public static ExtCommonResponse cache_response;
    public static final Parcelable.Creator<GetDiffUrlRsp> CREATOR;
    @Nullable
    public ExtCommonResponse response = null;
    @Nullable
    public String sourcePackageUrl = "";
    @Nullable
    public String sourcePackageUrlMd5 = "";
    /**
     * Because this field is a primitive, it can never be null, so writeTo always writes it, with 0
     * as the default.
     */
    public int sourcePackageSize = 0;
    @Nullable
    public String diffUrl = "";
    @Nullable
    public String diffUrlMd5 = "";

    public GetDiffUrlRsp() {
    }

    /**
     * Copies via super.clone(); a CloneNotSupportedException is swallowed and null is returned.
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
        _ds.display(this.response, "response");
        _ds.display(this.sourcePackageUrl, "sourcePackageUrl");
        _ds.display(this.sourcePackageUrlMd5, "sourcePackageUrlMd5");
        _ds.display(this.sourcePackageSize, "sourcePackageSize");
        _ds.display(this.diffUrl, "diffUrl");
        _ds.display(this.diffUrlMd5, "diffUrlMd5");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetDiffUrlRsp.class != o.getClass()) {
            // Requires the exact class, so subclasses never compare equal.
            return false;
        } else {
            GetDiffUrlRsp t = (GetDiffUrlRsp)o;
            return JceUtil.equals(this.response, t.response) && JceUtil.equals(this.sourcePackageUrl, t.sourcePackageUrl) && JceUtil.equals(this.sourcePackageUrlMd5, t.sourcePackageUrlMd5) && JceUtil.equals(this.sourcePackageSize, t.sourcePackageSize) && JceUtil.equals(this.diffUrl, t.diffUrl) && JceUtil.equals(this.diffUrlMd5, t.diffUrlMd5);
        }
    }

    /**
     * Hashes the same six fields that equals compares, keeping equal replies on equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.sourcePackageUrl), JceUtil.hashCode(this.sourcePackageUrlMd5), JceUtil.hashCode(this.sourcePackageSize), JceUtil.hashCode(this.diffUrl), JceUtil.hashCode(this.diffUrlMd5)});
    }

    /**
     * Reads tags 0 to 5 as optional. For tag 3, it passes the current sourcePackageSize to the
     * stream as the int to fall back on.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }

        this.response = _is.read(cache_response, 0, false);
        this.sourcePackageUrl = _is.readString(1, false);
        this.sourcePackageUrlMd5 = _is.readString(2, false);
        this.sourcePackageSize = _is.read(this.sourcePackageSize, 3, false);
        this.diffUrl = _is.readString(4, false);
        this.diffUrlMd5 = _is.readString(5, false);
    }

    /**
     * Skips null objects and strings but always writes the int. For example, new GetDiffUrlRsp()
     * writes empty strings at tags 1, 2, 4 and 5 and 0 at tag 3, omitting only tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }

        if (null != this.sourcePackageUrl) {
            _os.write(this.sourcePackageUrl, 1);
        }

        if (null != this.sourcePackageUrlMd5) {
            _os.write(this.sourcePackageUrlMd5, 2);
        }

        _os.write(this.sourcePackageSize, 3);
        if (null != this.diffUrl) {
            _os.write(this.diffUrl, 4);
        }

        if (null != this.diffUrlMd5) {
            _os.write(this.diffUrlMd5, 5);
        }

    }

    public String className() {
        return "MidExtDiff.GetDiffUrlRsp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtDiff.GetDiffUrlRsp";
    }

    /**
     * Assigns the arguments as given; any null string or response passed here is simply not
     * written by writeTo.
     */
    public GetDiffUrlRsp(ExtCommonResponse response, String sourcePackageUrl, String sourcePackageUrlMd5, int sourcePackageSize, String diffUrl, String diffUrlMd5) {
        this.response = response;
        this.sourcePackageUrl = sourcePackageUrl;
        this.sourcePackageUrlMd5 = sourcePackageUrlMd5;
        this.sourcePackageSize = sourcePackageSize;
        this.diffUrl = diffUrl;
        this.diffUrlMd5 = diffUrlMd5;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores the JCE encoding as one byte array, the form createFromParcel
     * expects.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    static {
        CREATOR = new Creator<GetDiffUrlRsp>() {
            // Decodes the byte array from writeToParcel into a fresh instance through readFrom.
            public GetDiffUrlRsp createFromParcel(Parcel source) {
                byte[] bytes = source.createByteArray();
                JceInputStream bis = new JceInputStream();
                bis.warp(bytes);
                GetDiffUrlRsp result = new GetDiffUrlRsp();
                result.readFrom(bis);
                return result;
            }

            public GetDiffUrlRsp[] newArray(int size) {
                return new GetDiffUrlRsp[size];
            }
        };
    }
}
