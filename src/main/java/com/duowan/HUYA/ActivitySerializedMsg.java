/*
 * Pairs an int sub-URI with a raw byte payload and encodes them as a Jce structure under tags 0
 * and 1. Instances are the element type of ActivityMsgRsp's message list and also stand alone.
 * writeTo and readFrom share the two tags, and the Parcelable methods move that encoding through a
 * Parcel as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivitySerializedMsg extends JceStruct implements Cloneable,
        Parcelable {

    public int iSubUri = 0;

    /**
     * Payload bytes; while null, tag 1 is left out of the encoding.
     */
    public byte[] vContent = null;

    public ActivitySerializedMsg() {
        setISubUri(iSubUri);
        setVContent(vContent);
    }

    public ActivitySerializedMsg(int iSubUri, byte[] vContent) {
        setISubUri(iSubUri);
        setVContent(vContent);
    }

    public String className() {
        return "HUYA.ActivitySerializedMsg";
    }

    @Override
    public Object clone() {
        Object o;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            o = null;
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iSubUri, "iSubUri");
        _ds.display(vContent, "vContent");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (ActivitySerializedMsg.class != o.getClass())
            return false;
        ActivitySerializedMsg t = (ActivitySerializedMsg) o;
        return (JceUtil.equals(iSubUri, t.iSubUri) && JceUtil.equals(vContent, t.vContent));
    }

    public int getISubUri() {
        return this.iSubUri;
    }

    public byte[] getVContent() {
        return this.vContent;
    }

    @Override
    public int hashCode() {
        int[] a = new int[]{JceUtil.hashCode(iSubUri), JceUtil.hashCode(vContent)};

        // Arrays.hashCode over two field hashes gives 31*(31+h0)+h1; for hashes 3 and 0 that is
        // 31*34 = 1054.
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // The current iSubUri is the fallback if tag 0 is missing.
        setISubUri(ois.read(iSubUri, 0, false));
        // A one-byte static array only tells the stream to decode tag 1 as a byte array; it is
        // made once and shared, and the decoded bytes returned by read replace vContent.
        if (cache_vContent == null) {
            cache_vContent = new byte[1];
            cache_vContent[0] = 0;
        }
        setVContent(ois.read(cache_vContent, 1, false));
    }

    public void setISubUri(int iSubUri) {
        this.iSubUri = iSubUri;
    }

    public void setVContent(byte[] vContent) {
        this.vContent = vContent;
    }

    @Override
    public void writeTo(JceOutputStream jce_os) {
        jce_os.write(iSubUri, 0);
        if (vContent != null) {
            jce_os.write(vContent, 1);
        }
    }

    public static byte[] cache_vContent;

    public String fullClassName() {
        return "com.duowan.HUYA.ActivitySerializedMsg";
    }

    public static final Creator<ActivitySerializedMsg> CREATOR = new Creator<ActivitySerializedMsg>() {
        // Rebuilds the message by decoding the parcel's byte array into a new instance, the
        // reverse of writeToParcel.
        public ActivitySerializedMsg createFromParcel(Parcel source) {
            byte[] stream = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(stream);
            ActivitySerializedMsg res = new ActivitySerializedMsg();
            res.readFrom(inputStream);
            return res;
        }

        public ActivitySerializedMsg[] newArray(int size) {
            return new ActivitySerializedMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTo must run before toByteArray so the stream holds both tags when the bytes are
        // taken.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }
}
