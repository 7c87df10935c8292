/*
 * Holds a response made of a result code at tag 0 and six strings at tags 1 to 6: sErrMsg,
 * sLiveDesc, sLiveCover, sLiveTitle, sShareUrl and huyaword. It converts this data to and from the
 * JCE binary form. Unlike the other messages here, it has no static cache, because every field is
 * either an int or a String and is read directly. writeTo and readFrom must keep the same tag
 * numbers. The Parcelable methods move the encoded bytes rather than individual fields.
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

public class GetWatchRoomShareInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;
    @Nullable
    public String sErrMsg = "";
    @Nullable
    public String sLiveDesc = "";
    @Nullable
    public String sLiveCover = "";
    @Nullable
    public String sLiveTitle = "";
    @Nullable
    public String sShareUrl = "";
    @Nullable
    public String huyaword = "";

    public GetWatchRoomShareInfoRsp() {
    }

    @Override
    public Object clone() {
        // Returns super.clone(), or null when CloneNotSupportedException is thrown.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public GetWatchRoomShareInfoRsp(int iRetCode, String sErrMsg, String sLiveDesc, String sLiveCover, String sLiveTitle, String sShareUrl, String huyaword) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
        this.sLiveDesc = sLiveDesc;
        this.sLiveCover = sLiveCover;
        this.sLiveTitle = sLiveTitle;
        this.sShareUrl = sShareUrl;
        this.huyaword = huyaword;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, and then requires all seven fields to match through
        // JceUtil.equals.
        if (obj != null && GetWatchRoomShareInfoRsp.class == obj.getClass()) {
            GetWatchRoomShareInfoRsp getWatchRoomShareInfoRsp = (GetWatchRoomShareInfoRsp) obj;
            return JceUtil.equals(this.iRetCode, getWatchRoomShareInfoRsp.iRetCode) && JceUtil.equals(this.sErrMsg, getWatchRoomShareInfoRsp.sErrMsg) && JceUtil.equals(this.sLiveDesc, getWatchRoomShareInfoRsp.sLiveDesc) && JceUtil.equals(this.sLiveCover, getWatchRoomShareInfoRsp.sLiveCover) && JceUtil.equals(this.sLiveTitle, getWatchRoomShareInfoRsp.sLiveTitle) && JceUtil.equals(this.sShareUrl, getWatchRoomShareInfoRsp.sShareUrl) && JceUtil.equals(this.huyaword, getWatchRoomShareInfoRsp.huyaword);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields in tag order, so objects that are equal produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.sLiveDesc), JceUtil.hashCode(this.sLiveCover), JceUtil.hashCode(this.sLiveTitle), JceUtil.hashCode(this.sShareUrl), JceUtil.hashCode(this.huyaword)});
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iRetCode is always written, even when it is 0, so tag 0 is present in every encoding
        // this method produces.
        jceOutputStream.write(this.iRetCode, 0);
        String sErrMsg = this.sErrMsg;
        // Each string is skipped when it is null. For example, if only sShareUrl is null, the
        // output carries tags 0 to 4 and tag 6, and has no tag 5.
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 1);
        }
        String sLiveDesc = this.sLiveDesc;
        if (sLiveDesc != null) {
            jceOutputStream.write(sLiveDesc, 2);
        }
        String sLiveCover = this.sLiveCover;
        if (sLiveCover != null) {
            jceOutputStream.write(sLiveCover, 3);
        }
        String sLiveTitle = this.sLiveTitle;
        if (sLiveTitle != null) {
            jceOutputStream.write(sLiveTitle, 4);
        }
        String sShareUrl = this.sShareUrl;
        if (sShareUrl != null) {
            jceOutputStream.write(sShareUrl, 5);
        }
        String huyaword = this.huyaword;
        if (huyaword != null) {
            jceOutputStream.write(huyaword, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iRetCode is passed as the value to keep if tag 0 is missing.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
        // The six strings are read with tag numbers matching writeTo, and each passes false, so an
        // absent tag does not count as a required-field failure.
        this.sErrMsg = jceInputStream.readString(1, false);
        this.sLiveDesc = jceInputStream.readString(2, false);
        this.sLiveCover = jceInputStream.readString(3, false);
        this.sLiveTitle = jceInputStream.readString(4, false);
        this.sShareUrl = jceInputStream.readString(5, false);
        this.huyaword = jceInputStream.readString(6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.sLiveDesc, "sLiveDesc");
        jceDisplayer.display(this.sLiveCover, "sLiveCover");
        jceDisplayer.display(this.sLiveTitle, "sLiveTitle");
        jceDisplayer.display(this.sShareUrl, "sShareUrl");
        jceDisplayer.display(this.huyaword, "huyaword");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the result as one byte array, so parcel contents match
        // the JCE wire bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetWatchRoomShareInfoRsp> CREATOR = new Creator<GetWatchRoomShareInfoRsp>() {
        @Override
        public GetWatchRoomShareInfoRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array into a fresh instance through readFrom, which reverses
            // writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetWatchRoomShareInfoRsp getWatchRoomShareInfoRsp = new GetWatchRoomShareInfoRsp();
            getWatchRoomShareInfoRsp.readFrom(jceInputStream);
            return getWatchRoomShareInfoRsp;
        }

        @Override
        public GetWatchRoomShareInfoRsp[] newArray(int size) {
            return new GetWatchRoomShareInfoRsp[size];
        }
    };

    /**
     * Returns the JCE-style short name; fullClassName below returns the Java package-qualified
     * name.
     */
    public String className() {
        return "HUYA.GetWatchRoomShareInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchRoomShareInfoRsp";
    }
}
