/*
 * Moves an optional UserId and an optional ACGroupFilter between JCE binary form and Android
 * parcels. writeTo puts each non-null field under tags 0 and 1, and readFrom reads the same two
 * tags back. The Parcelable methods wrap that JCE encoding in a single byte array. equals and
 * hashCode cover the same two fields, so equal objects hash alike.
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

public class ACGetBestCouponReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the one byte array that writeToParcel wrote and decodes it with readFrom, so the two
     * sides must stay in step.
     */
    public static final Creator<ACGetBestCouponReq> CREATOR = new Creator<ACGetBestCouponReq>() {
        @Override
        public ACGetBestCouponReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ACGetBestCouponReq result = new ACGetBestCouponReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ACGetBestCouponReq[] newArray(int size) {
            return new ACGetBestCouponReq[size];
        }
    };
    @Nullable
    public UserId tId;
    @Nullable
    public ACGroupFilter tFilter;
    public static UserId cache_tId;
    public static ACGroupFilter cache_tFilter;
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct travels as one byte array holding its JCE encoding. The flags argument is
     * not consulted.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public ACGetBestCouponReq() {
        this.tId = null;
        this.tFilter = null;
    }

    public ACGetBestCouponReq(UserId tId, ACGroupFilter tFilter) {
        this.tId = null;
        this.tFilter = null;
        this.tId = tId;
        this.tFilter = tFilter;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The classes must match exactly, so an instance of a subclass never equals an instance of
        // this class.
        if (ACGetBestCouponReq.class != o.getClass()) {
            return false;
        }
        ACGetBestCouponReq other = (ACGetBestCouponReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.tFilter, other.tFilter);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.tFilter)
        });
    }

    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        // The static templates are built on the first decode and shared by every instance. The
        // false argument marks the tag as optional, so a stream without it does not throw.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = inputStream.read(cache_tId, 0, false);
        if (cache_tFilter == null) {
            cache_tFilter = new ACGroupFilter();
        }
        this.tFilter = inputStream.read(cache_tFilter, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        // A null field is left out of the stream, so a reader finds no tag for it.
        UserId userId = this.tId;
        if (userId != null) {
            outputStream.write(userId, 0);
        }
        ACGroupFilter aCGroupFilter = this.tFilter;
        if (aCGroupFilter != null) {
            outputStream.write(aCGroupFilter, 1);
        }
    }

    // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder display, int level) {
        JceDisplayer _out = new JceDisplayer(display, level);
        _out.display(this.tId, "tId");
        _out.display(this.tFilter, "tFilter");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetBestCouponReq";
    }

    /**
     * The short name, without the package prefix that fullClassName carries.
     */
    public String className() {
        return "HUYA.ACGetBestCouponReq";
    }
}
