/*
 * A response struct carrying an int at tag 0 and a string at tag 1, both read as optional.
 * Encoding goes through writeTo and decoding through readFrom. The Parcel form is that encoding as
 * a byte array, and CREATOR decodes it into a fresh instance. It holds no struct field, so
 * readFrom needs no cached template.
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

@SuppressWarnings({"unused", "ConstantConditions"})

public class HeartbeatLinkMicMatchRsp extends JceStruct implements Cloneable,Parcelable {


    public HeartbeatLinkMicMatchRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<HeartbeatLinkMicMatchRsp> CREATOR = new Creator<HeartbeatLinkMicMatchRsp>() {
        public HeartbeatLinkMicMatchRsp createFromParcel(Parcel source) {
            byte[] lRemote = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(lRemote);
            HeartbeatLinkMicMatchRsp obj = new HeartbeatLinkMicMatchRsp();
            obj.readFrom(jis);
            return obj;
        }

        public HeartbeatLinkMicMatchRsp[] newArray(int size) {
            return new HeartbeatLinkMicMatchRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder display, int level) {
        JceDisplayer disPlayer = new JceDisplayer(display, level);
        disPlayer.display(this.iResult, "iResult");
        disPlayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || HeartbeatLinkMicMatchRsp.class != o.getClass()) return false;
        HeartbeatLinkMicMatchRsp that = (HeartbeatLinkMicMatchRsp) o;
        return JceUtil.equals(this.iResult, that.iResult) && JceUtil.equals(this.sMessage, that.sMessage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iResult), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        iResult = stream.read(this.iResult, 0, false);
        sMessage = stream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iResult, 0);
        if (this.sMessage != null) {
            stream.write(this.sMessage, 1);
        }
    }


    public String className() {
        return "HUYA.HeartbeatLinkMicMatchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HeartbeatLinkMicMatchRsp";
    }
    public int iResult = 0;
    @Nullable
    public String sMessage = "";


    public HeartbeatLinkMicMatchRsp(int iResult, String sMessage) {
        this.iResult = iResult;
        this.sMessage = sMessage;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException cnse) {
        }
        return o;
    }
}
