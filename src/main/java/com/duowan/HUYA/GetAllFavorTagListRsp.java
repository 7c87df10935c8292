/*
 * Holds two lists of LiveTagInfo and a digest string, stored at JCE tags 0 and 2 for the lists and
 * tag 1 for the digest. It passes through Android parcels as that same encoding. writeTo emits
 * each non-null field, and readFrom reads the fields back as not required in tag order 0, 1, 2.
 * Both lists decode against static one-element sample lists, which are built lazily on the first
 * read and kept for all instances. equals and hashCode both cover all three fields.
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

public class GetAllFavorTagListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public java.util.ArrayList<LiveTagInfo> vFilterTagInfo = null;
    @Nullable
    public String sMd5 = "";
    @Nullable
    public java.util.ArrayList<LiveTagInfo> vHotTagInfo = null;

    public GetAllFavorTagListRsp() {
    }

    public GetAllFavorTagListRsp(java.util.ArrayList<LiveTagInfo> vFilterTagInfo, String sMd5, java.util.ArrayList<LiveTagInfo> vHotTagInfo) {
        this.vFilterTagInfo = vFilterTagInfo;
        this.sMd5 = sMd5;
        this.vHotTagInfo = vHotTagInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries only the output of writeTo, so the parcel layout and the wire layout
        // change together.
        JceOutputStream jce_ost = new JceOutputStream();
        writeTo(jce_ost);
        parcel.writeByteArray(jce_ost.toByteArray());
    }

    public static final Parcelable.Creator<GetAllFavorTagListRsp> CREATOR = new Parcelable.Creator<GetAllFavorTagListRsp>() {
        public GetAllFavorTagListRsp createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream jce_ist = new JceInputStream();
            jce_ist.warp(_bytes);
            // A fresh instance is filled by readFrom from the bytes stored in the parcel.
            GetAllFavorTagListRsp _gafltR = new GetAllFavorTagListRsp();
            _gafltR.readFrom(jce_ist);
            return _gafltR;
        }

        public GetAllFavorTagListRsp[] newArray(int size) {
            return new GetAllFavorTagListRsp[size];
        }
    };

    @Override
    public Object clone() {
        try {
            // Shallow copy: both lists are shared between the clone and the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetAllFavorTagListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAllFavorTagListRsp";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(this.vFilterTagInfo, "vFilterTagInfo");
        jceDisplayer.display(this.sMd5, "sMd5");
        jceDisplayer.display(this.vHotTagInfo, "vHotTagInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !GetAllFavorTagListRsp.class.equals(o.getClass())) {
            return false;
        }
        GetAllFavorTagListRsp _gafltR = (GetAllFavorTagListRsp) o;
        // All three fields must match, so a response that differs only in vHotTagInfo is unequal.
        return JceUtil.equals(this.vFilterTagInfo, _gafltR.vFilterTagInfo) && JceUtil.equals(this.sMd5, _gafltR.sMd5) && JceUtil.equals(this.vHotTagInfo, _gafltR.vHotTagInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vFilterTagInfo), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.vHotTagInfo)});
    }

    @Override
    public void readFrom(JceInputStream jce_is) {
        // A separate static sample list is kept for each field even though both hold LiveTagInfo.
        // Each is built once with one default element to give the stream the element type.
        if (cache_vFilterTagInfo == null) {
            cache_vFilterTagInfo = new java.util.ArrayList<>();
            cache_vFilterTagInfo.add(new LiveTagInfo());
        }
        this.vFilterTagInfo = (java.util.ArrayList) jce_is.read(cache_vFilterTagInfo, 0, false);
        // The digest sits between the two lists at tag 1, so reading it here keeps the tag order
        // 0, 1, 2.
        this.sMd5 = jce_is.readString(1, false);
        if (cache_vHotTagInfo == null) {
            cache_vHotTagInfo = new java.util.ArrayList<>();
            cache_vHotTagInfo.add(new LiveTagInfo());
        }
        // Tag 2 must match the tag that writeTo uses for vHotTagInfo; otherwise the hot tags would
        // be read into the wrong field or lost.
        this.vHotTagInfo = (java.util.ArrayList) jce_is.read(cache_vHotTagInfo, 2, false);
    }

    public static java.util.ArrayList<LiveTagInfo> cache_vFilterTagInfo;
    public static java.util.ArrayList<LiveTagInfo> cache_vHotTagInfo;

    @Override
    public void writeTo(JceOutputStream jce_os) {
        // Each null field is skipped, so a response whose three fields are all null encodes to no
        // tags at all.
        if (this.vFilterTagInfo != null) {
            jce_os.write(this.vFilterTagInfo, 0);
        }
        if (this.sMd5 != null) {
            jce_os.write(this.sMd5, 1);
        }
        if (this.vHotTagInfo != null) {
            jce_os.write(this.vHotTagInfo, 2);
        }
    }
}
