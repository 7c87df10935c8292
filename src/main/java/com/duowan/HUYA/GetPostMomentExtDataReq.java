/*
 * Request struct holding a UserId at JCE tag 0, an int iFromType at tag 1, a long lPid at tag 2
 * and a JuHePagePostMomentData at tag 3. It is encoded with JCE and shipped through Android
 * parcels as that byte array. Every tag is read as optional. writeTo skips the two object fields
 * when null but always writes both numbers, so a default instance still emits tags 1 and 2 with
 * value 0. CREATOR decodes through readFrom on a new instance, and the static templates are shared
 * by all instances and built on first decode.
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

public class GetPostMomentExtDataReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Templates for the struct fields at tags 0 and 3. They are static, created lazily in
     * readFrom, and reused by every later decode.
     */
    public static UserId cache_tId;
    public static JuHePagePostMomentData cache_tJuHeData;
    public static final Parcelable.Creator<GetPostMomentExtDataReq> CREATOR;

    /**
     * Numeric fields default to 0 and 0L, which is what writeTo emits for them when they are never
     * set.
     */
    public int iFromType = 0;
    public long lPid = 0L;
    @Nullable
    public JuHePagePostMomentData tJuHeData = null;
    @Nullable
    public UserId tId = null;

    static {
        // Rebuilds a request from the byte array that writeToParcel wrote, by running readFrom on
        // a new instance.
        CREATOR = new Parcelable.Creator<GetPostMomentExtDataReq>() {
            @Override
            public GetPostMomentExtDataReq[] newArray(int size) {
                return new GetPostMomentExtDataReq[size];
            }

            @Override
            public GetPostMomentExtDataReq createFromParcel(Parcel parcel) {
                byte[] arrby = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(arrby);
                GetPostMomentExtDataReq getPostMomentExtDataReq = new GetPostMomentExtDataReq();
                getPostMomentExtDataReq.readFrom(jceInputStream);
                return getPostMomentExtDataReq;
            }
        };
    }

    public GetPostMomentExtDataReq() {
        this.tId = null;
        this.iFromType = 0;
        this.lPid = 0L;
        this.tJuHeData = null;
    }

    /**
     * The parameters map to tags 0 to 3 in order. Object references are stored without copying.
     */
    public GetPostMomentExtDataReq(UserId tId, int iFromType, long lPid, JuHePagePostMomentData tJuHeData) {
        this.tId = null;
        this.iFromType = 0;
        this.lPid = 0L;
        this.tJuHeData = null;
        this.tId = tId;
        this.iFromType = iFromType;
        this.lPid = lPid;
        this.tJuHeData = tJuHeData;
    }

    /**
     * Delegates to super.clone; if CloneNotSupportedException is thrown, the method returns null.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
            return object;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            return object;
        }
    }

    public String className() {
        return "HUYA.GetPostMomentExtDataReq";
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iFromType, "iFromType");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.tJuHeData, "tJuHeData");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // The exact class check means a subclass instance never equals this type.
        if (GetPostMomentExtDataReq.class != object.getClass()) {
            return false;
        }
        GetPostMomentExtDataReq getPostMomentExtDataReq = (GetPostMomentExtDataReq)object;
        if (!JceUtil.equals(this.tId, getPostMomentExtDataReq.tId)) return false;
        if (!JceUtil.equals(this.iFromType, getPostMomentExtDataReq.iFromType)) return false;
        if (!JceUtil.equals(this.lPid, getPostMomentExtDataReq.lPid)) return false;
        if (!JceUtil.equals(this.tJuHeData, getPostMomentExtDataReq.tJuHeData)) return false;
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPostMomentExtDataReq";
    }

    public int hashCode() {
        // JceUtil.hashCode reduces each field, including the int and the long, to an int, and
        // Arrays.hashCode then combines the four.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tJuHeData)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Only the first decode creates the template, and every later read reuses it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // For the numeric tags, the current value (0 or 0L after the no-arg constructor) is passed
        // in with the tag.
        this.iFromType = jceInputStream.read(this.iFromType, 1, false);
        this.lPid = jceInputStream.read(this.lPid, 2, false);
        if (cache_tJuHeData == null) {
            cache_tJuHeData = new JuHePagePostMomentData();
        }
        this.tJuHeData = jceInputStream.read(cache_tJuHeData, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are left out, while tags 1 and 2 are written unconditionally.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iFromType, 1);
        jceOutputStream.write(this.lPid, 2);
        if (this.tJuHeData != null) {
            jceOutputStream.write(this.tJuHeData, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] arrby = jceOutputStream.toByteArray();
        parcel.writeByteArray(arrby);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
