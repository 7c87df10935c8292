package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Carries a reply made of an optional message string under tag 0 and a list of
 * SquareRecentLikeInfo entries under tag 1. writeTo and readFrom encode and decode these values
 * with JCE. writeToParcel and CREATOR wrap the same byte encoding for Android parcels, so a
 * parceled copy decodes exactly like a network one.
 */
public class GetSquareRecentLikeRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * sMessage starts as an empty string, but the full constructor may set it to null; writeTo
     * then drops tag 0 from the output.
     */
    @Nullable
    public String sMessage = "";

    @Nullable
    public ArrayList<SquareRecentLikeInfo> vInfo = null;

    public GetSquareRecentLikeRsp() {
    }

    /**
     * If CloneNotSupportedException is thrown, the exception is discarded and null is returned
     * instead.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vInfo, "vInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetSquareRecentLikeRsp.class != obj.getClass()) {
            return false;
        }
        GetSquareRecentLikeRsp getSquareRecentLikeRsp = (GetSquareRecentLikeRsp) obj;
        return JceUtil.equals(this.sMessage, getSquareRecentLikeRsp.sMessage) && JceUtil.equals(this.vInfo, getSquareRecentLikeRsp.vInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The false flag marks the message as optional, so a reply without tag 0 can still be
        // decoded.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_vInfo == null) {
            ArrayList<SquareRecentLikeInfo> arrayList = new ArrayList<>();
            cache_vInfo = arrayList;
            // A blank SquareRecentLikeInfo is added so the stream has a template for the list's
            // element type, which the generic ArrayList cannot supply at runtime.
            arrayList.add(new SquareRecentLikeInfo());
        }
        // The list is decoded under tag 1, the same tag writeTo uses; if one side's tag changes,
        // the other side must change with it.
        this.vInfo = (ArrayList) jceInputStream.read(cache_vInfo, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ArrayList<SquareRecentLikeInfo> vInfo = this.vInfo;
        // A null list is left out rather than written as empty. For example, a reply holding only
        // the message "ok" encodes tag 0 alone.
        if (vInfo != null) {
            jceOutputStream.write(vInfo, 1);
        }
    }

    public GetSquareRecentLikeRsp(String sMessage, ArrayList<SquareRecentLikeInfo> vInfo) {
        this.sMessage = sMessage;
        this.vInfo = vInfo;
    }

    public String className() {
        return "HUYA.GetSquareRecentLikeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSquareRecentLikeRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * This template is shared by all instances and is created once, on the first readFrom call.
     */
    public static ArrayList<SquareRecentLikeInfo> cache_vInfo = null;
    public static final Creator<GetSquareRecentLikeRsp> CREATOR = new Creator<GetSquareRecentLikeRsp>() {
        public GetSquareRecentLikeRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // createFromParcel must read the bytes back with createByteArray, because
            // writeToParcel stored the whole struct as a single JCE byte array.
            jceInputStream.warp(parcel.createByteArray());
            GetSquareRecentLikeRsp getSquareRecentLikeRsp = new GetSquareRecentLikeRsp();
            getSquareRecentLikeRsp.readFrom(jceInputStream);
            return getSquareRecentLikeRsp;
        }

        public GetSquareRecentLikeRsp[] newArray(int size) {
            return new GetSquareRecentLikeRsp[size];
        }
    };

}
