/*
 * Holds a response made of an int iRetCode and a string sMsg, and converts it to and from JCE
 * tagged binary and Android parcels. writeTo writes iRetCode at tag 0 every time and sMsg at tag 1
 * only when it is not null, and readFrom reads both tags back as optional. Parceling runs through
 * writeTo and readFrom, with the whole struct stored as one byte array. No static caches are
 * needed because neither field is a struct or a list.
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

public class SubscribeUpcommingEventRsp extends JceStruct implements Cloneable, Parcelable {

    public int iRetCode = 0;
    @Nullable
    public String sMsg = "";

    public SubscribeUpcommingEventRsp() {

    }

    @Override
    public Object clone() {
        // Null is returned only if super.clone throws.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (SubscribeUpcommingEventRsp.class != o.getClass()) {
            return false;
        } else {
            SubscribeUpcommingEventRsp rsp = (SubscribeUpcommingEventRsp) o;
            // Both the code and the message must match.
            return JceUtil.equals(this.iRetCode, rsp.iRetCode) && JceUtil.equals(this.sMsg, rsp.sMsg);
        }
    }

    @Override
    public int hashCode() {
        int[] array = new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sMsg)};
        return Arrays.hashCode(array);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iRetCode, "iRetCode");
        displayer.display(this.sMsg, "sMsg");
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // iRetCode is a primitive, so it has no null check, and 0 is written like any other value.
        stream.write(this.iRetCode, 0);
        if (null != this.sMsg) {
            stream.write(this.sMsg, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.iRetCode = stream.read(this.iRetCode, 0, false);
        // The false flag means a missing tag 1 does not throw.
        this.sMsg = stream.readString(1, false);
    }

    /**
     * sMsg may be passed as null, which makes writeTo skip tag 1.
     */
    public SubscribeUpcommingEventRsp(int iRetCode, String sMsg) {
        this.iRetCode = iRetCode;
        this.sMsg = sMsg;
    }

    public static final Creator<SubscribeUpcommingEventRsp> CREATOR = new Creator<SubscribeUpcommingEventRsp>() {

        @Override
        public SubscribeUpcommingEventRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            SubscribeUpcommingEventRsp rsp = new SubscribeUpcommingEventRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public SubscribeUpcommingEventRsp[] newArray(int n) {
            return new SubscribeUpcommingEventRsp[n];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeUpcommingEventRsp";
    }

    public String className() {
        return "HUYA.SubscribeUpcommingEventRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Encodes through writeTo, so the parcel bytes match the JCE encoding.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
