/*
 * Wraps a single optional location string at tag 0 and converts it between Jce bytes and Android
 * parcels. readFrom and writeTo share that one tag. writeToParcel stores the bytes produced by
 * writeTo, and CREATOR feeds them back through readFrom.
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

public class MessageLocationInfo extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sLocation = "";

    public MessageLocationInfo() {
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = (MessageLocationInfo) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sLocation, "sLocation");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Exact class check, so subclass instances are never equal.
        if (MessageLocationInfo.class != obj.getClass()) {
            return false;
        }

        MessageLocationInfo t = (MessageLocationInfo) obj;
        return (JceUtil.equals(this.sLocation, t.sLocation));
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in Arrays.hashCode, matching the field that equals checks.
        int[] dest = new int[1];
        dest[0] = JceUtil.hashCode(this.sLocation);
        return Arrays.hashCode(dest);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag is optional, so decoding an empty stream does not fail.
        this.sLocation = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null location writes nothing, so the encoded form may contain no tags at all.
        if (null != this.sLocation) {
            _os.write(this.sLocation, 0);
        }
    }

    public static final Creator<MessageLocationInfo> CREATOR = new Creator<MessageLocationInfo>() {
        @Override
        public MessageLocationInfo createFromParcel(Parcel source) {
            // Rebuilds the object by decoding the byte array that writeToParcel stored.
            byte[] data_ = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data_);
            MessageLocationInfo o = new MessageLocationInfo();
            o.readFrom(input);
            return o;
        }

        @Override
        public MessageLocationInfo[] newArray(int size) {
            return new MessageLocationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo so the parcel carries the same bytes as the Jce form.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public MessageLocationInfo(String sLocation) {
        this.sLocation = sLocation;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageLocationInfo";
    }

    public String className() {
        return "HUYA.MessageLocationInfo";
    }
}
