/*
 * Response holding one string, sDecoUrl, encoded in JCE tagged form at tag 0. writeTo and readFrom
 * form the encoding pair. The Parcelable methods carry writeTo's bytes in a parcel, and
 * createFromParcel decodes them through readFrom. equals and hashCode both use this single field,
 * so two responses with the same string are equal and hash alike.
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

public class GetRedPacketDecoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetRedPacketDecoRsp> CREATOR = new Creator<GetRedPacketDecoRsp>() {
        @Override
        public GetRedPacketDecoRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetRedPacketDecoRsp t = new GetRedPacketDecoRsp();
            t.readFrom(jceInputStream);
            return t;
        }

        @Override
        public GetRedPacketDecoRsp[] newArray(int size) {
            return new GetRedPacketDecoRsp[size];
        }
    };
    @Nullable
    public String sDecoUrl = "";

    public GetRedPacketDecoRsp() {
    }

    public GetRedPacketDecoRsp(String sDecoUrl) {
        this.sDecoUrl = sDecoUrl;
    }

    public String className() {
        return "HUYA.GetRedPacketDecoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRedPacketDecoRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each call encodes into a new stream and writes the full result as one byte array.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sDecoUrl, "sDecoUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetRedPacketDecoRsp.class != o.getClass()) {
            return false;
        } else {
            GetRedPacketDecoRsp other = (GetRedPacketDecoRsp) o;
            return JceUtil.equals(this.sDecoUrl, other.sDecoUrl);
        }
    }

    public int hashCode() {
        // Uses a one-element array, so the hash follows the same scheme as the multi-field
        // classes.
        int[] value = new int[]{JceUtil.hashCode(this.sDecoUrl)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _jis) {
        // Overwrites sDecoUrl with the result of readString for tag 0, without passing the current
        // value as a default.
        this.sDecoUrl = _jis.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null URL writes no tag, so the encoding then carries no fields at all.
        if (this.sDecoUrl != null) {
            _os.write(this.sDecoUrl, 0);
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
}
