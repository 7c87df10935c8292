/*
 * Request for the mobile search navigation page, holding a user identity at tag 0 and an int flag
 * at tag 1. Going by its field comment, the flag asks whether search hot spots should be fetched.
 * writeTo and readFrom encode and decode those two tags in the JCE format. writeToParcel and
 * CREATOR carry that same encoding across a Parcel as one byte array, so a tag number changed in
 * one method must be changed in the other.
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

public class GetMobilSearchNavigatePageReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * tId is nullable and omitted from tag 0 when null, while the int iNeedHotSpot below is always
     * written at tag 1, with 0 as its default.
     */
    @Nullable
    public UserId tId = null;
    //是否需要拉取搜索热点
    public int iNeedHotSpot = 0;


    public GetMobilSearchNavigatePageReq() {
    }

    @Override
    public Object clone() {

        // Returns null rather than throwing if the superclass rejects cloning.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.iNeedHotSpot, "iNeedHotSpot");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;

        // Exact class comparison, so an instance of any subclass never equals this type.
        if (GetMobilSearchNavigatePageReq.class != o.getClass())
            return false;

        GetMobilSearchNavigatePageReq t = (GetMobilSearchNavigatePageReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iNeedHotSpot, t.iNeedHotSpot);
    }

    @Override
    public int hashCode() {
        // Two hashes combined as 31*(31+a)+b, so equal field values always give equal results.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iNeedHotSpot)});
    }

    /**
     * Static template shared by all instances, built once on the first decode.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        // The existing field value is passed in together with tag 1, and false marks the tag as
        // not required.
        this.iNeedHotSpot = _is.read(this.iNeedHotSpot, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        // Written unconditionally, unlike tId, because an int cannot be null.
        _os.write(this.iNeedHotSpot, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        byte[] bytes = bos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetMobilSearchNavigatePageReq(UserId tId, int iNeedHotSpot) {
        this.tId = tId;
        this.iNeedHotSpot = iNeedHotSpot;
    }


    public static final Creator<GetMobilSearchNavigatePageReq> CREATOR =
            new Creator<GetMobilSearchNavigatePageReq>() {
                @Override
                public GetMobilSearchNavigatePageReq createFromParcel(Parcel parcel) {
                    // Decodes the byte array produced by writeToParcel into a new default
                    // instance.
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream bis = new JceInputStream();
                    bis.warp(bytes);
                    GetMobilSearchNavigatePageReq in = new GetMobilSearchNavigatePageReq();
                    in.readFrom(bis);
                    return in;
                }

                @Override
                public GetMobilSearchNavigatePageReq[] newArray(int size) {
                    return new GetMobilSearchNavigatePageReq[size];
                }
            };

    public String className() {
        return "HUYA.GetMobilSearchNavigatePageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobilSearchNavigatePageReq";
    }
}
