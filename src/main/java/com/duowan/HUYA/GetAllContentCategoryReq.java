/*
 * Packs a user id and an sMd5 string into a struct that converts to and from the tagged JCE form,
 * with tId at tag 0 and sMd5 at tag 1. writeTo skips null fields, and readFrom accepts either tag
 * being missing. The same bytes carry it across a Parcel: writeToParcel writes them as one array
 * and CREATOR reads them back.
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

public class GetAllContentCategoryReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sMd5 = "";

    public GetAllContentCategoryReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sMd5, "sMd5");
    }

    /**
     * The class check uses exact equality, so subclasses never compare equal; after that, tId and
     * sMd5 are compared with JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetAllContentCategoryReq.class != obj.getClass()) {
            return false;
        }
        GetAllContentCategoryReq getAllContentCategoryReq = (GetAllContentCategoryReq) obj;
        return JceUtil.equals(this.tId, getAllContentCategoryReq.tId) && JceUtil.equals(this.sMd5, getAllContentCategoryReq.sMd5);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMd5)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The static UserId template is created once, on the first decode by any instance, and
        // then reused to tell the stream the type at tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sMd5 = jceInputStream.readString(1, false);
    }

    /**
     * Fields that are null produce no tag at all, and the tag numbers here must match those in
     * readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.sMd5 != null) {
            jceOutputStream.write(this.sMd5, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the struct is encoded through writeTo and stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetAllContentCategoryReq> CREATOR = new Parcelable.Creator<GetAllContentCategoryReq>() {
        public GetAllContentCategoryReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetAllContentCategoryReq getAllContentCategoryReq = new GetAllContentCategoryReq();
            getAllContentCategoryReq.readFrom(jceInputStream);
            return getAllContentCategoryReq;
        }

        public GetAllContentCategoryReq[] newArray(int size) {
            return new GetAllContentCategoryReq[size];
        }
    };

    /**
     * Stores both arguments as given, with no copy or null check.
     */
    public GetAllContentCategoryReq(UserId tId, String sMd5) {
        this.tId = tId;
        this.sMd5 = sMd5;
    }

    public static UserId cache_tId = null;

    public String fullClassName() {
        return "com.duowan.HUYA.GetAllContentCategoryReq";
    }

    public String className() {
        return "HUYA.GetAllContentCategoryReq";
    }
}
