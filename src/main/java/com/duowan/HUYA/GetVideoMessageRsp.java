/*
 * Carries a list of VideoMessage entries and a long lNextBeginTime as a Jce struct, encoded under
 * tags 0 and 1. writeTo and readFrom must use the same tag for each field. The Parcelable path
 * reuses them by turning the whole struct into one Jce byte array. A static sample list, built on
 * the first readFrom, is shared by all instances and handed to the stream when the list is
 * decoded.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public class GetVideoMessageRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<VideoMessage> vVideoMessages = null;
    /**
     * Written under tag 1 on every call, so a default of 0 is still encoded.
     */
    public long lNextBeginTime = 0;

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(vVideoMessages, "vVideoMessages");
        jceDisplayer.display(lNextBeginTime, "lNextBeginTime");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // GetVideoMessageRsp.
        if (object == null || GetVideoMessageRsp.class != object.getClass()) {
            return false;
        }
        GetVideoMessageRsp getVideoMessageRsp = (GetVideoMessageRsp) object;
        return com.duowan.taf.jce.JceUtil.equals(vVideoMessages, getVideoMessageRsp.vVideoMessages) && com.duowan.taf.jce.JceUtil.equals(lNextBeginTime, getVideoMessageRsp.lNextBeginTime);
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return java.util.Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(vVideoMessages), com.duowan.taf.jce.JceUtil.hashCode(lNextBeginTime)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Builds the shared template once, holding one sample VideoMessage; every later readFrom
        // on any instance reuses it.
        if (cache_vVideoMessages == null) {
            cache_vVideoMessages = new ArrayList<>();
            VideoMessage message = new VideoMessage();
            cache_vVideoMessages.add(message);
        }
        this.vVideoMessages = (ArrayList) jceInputStream.read(cache_vVideoMessages, 0, false);
        // The current field value is passed in along with tag 1, so a fresh instance supplies 0
        // here.
        this.lNextBeginTime = jceInputStream.read(this.lNextBeginTime, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is skipped, which leaves tag 0 out of the encoded bytes entirely.
        if (vVideoMessages != null) {
            jceOutputStream.write(vVideoMessages, 0);
        }
        jceOutputStream.write(lNextBeginTime, 1);
    }

    public GetVideoMessageRsp() {
    }

    public GetVideoMessageRsp(ArrayList<VideoMessage> vVideoMessages, long lNextBeginTime) {
        this.vVideoMessages = vVideoMessages;
        this.lNextBeginTime = lNextBeginTime;
    }

    public String className() {
        return "HUYA.GetVideoMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoMessageRsp";
    }

    public static ArrayList<VideoMessage> cache_vVideoMessages;

    public static final Creator<GetVideoMessageRsp> CREATOR = new Creator<GetVideoMessageRsp>() {
        public GetVideoMessageRsp createFromParcel(Parcel parcel) {
            byte[] readBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readBytes);
            GetVideoMessageRsp jceStruct = new GetVideoMessageRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetVideoMessageRsp[] newArray(int size) {
            return new GetVideoMessageRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
