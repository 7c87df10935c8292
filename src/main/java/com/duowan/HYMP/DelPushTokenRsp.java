/*
 * Wraps one string message under JCE tag 0 and lets it travel either as JCE bytes or inside an
 * Android Parcel. The Parcel path nests the JCE encoding: writeToParcel writes the bytes from
 * writeTo as a byte array, and CREATOR reads that array back and decodes it with readFrom.
 * Identity for equals and hashCode is the message alone.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DelPushTokenRsp extends JceStruct  implements Cloneable, Parcelable {

    public static final Parcelable.Creator<DelPushTokenRsp> CREATOR = new Parcelable.Creator<DelPushTokenRsp>() {
        @Override
        public DelPushTokenRsp createFromParcel(Parcel in) {
            byte[] bb = in.createByteArray();
            JceInputStream temp = new JceInputStream();
            temp.warp(bb);
            DelPushTokenRsp r = new DelPushTokenRsp();
            r.readFrom(temp);
            return r;
        }

        @Override
        public DelPushTokenRsp[] newArray(int size) {
            return new DelPushTokenRsp[size];
        }
    };
    /**
     * The empty-string default means a new instance still writes tag 0.
     */
    public DelPushTokenRsp() {
        setSMessage("");
    }

    /**
     * Returns 0 because the Parcel content is only a byte array, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flag Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bb = os.toByteArray();
        out.writeByteArray(bb);
    }


    public String sMessage = "";

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public DelPushTokenRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public String fullClassName() {
        return "com.duowan.HYMP.DelPushTokenRsp";
    }

    public String className() {
        return "HYMP.DelPushTokenRsp";
    }

    public void writeTo(JceOutputStream _os) {
        // A null message produces no tag 0 at all. readFrom tolerates this because it reads the
        // tag as optional.
        if (null != sMessage) {
            _os.write(sMessage, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage, "sMessage");
    }

    public void readFrom(JceInputStream _is) {
        setSMessage(_is.readString(0, false));
    }

    public Object clone() {
        Object o = null;
        // Returns null when super.clone() throws CloneNotSupportedException.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Exact class comparison, so subclasses never match.
        if (DelPushTokenRsp.class != o.getClass ())
            return false;
        DelPushTokenRsp obj = (DelPushTokenRsp) o;
        if (!JceUtil.equals(this.sMessage, obj.sMessage))
            return false;
        return true;
    }

    public int hashCode() {
        // A single field hash h gives 31 + h; for h = 0 the result is 31.
        int[] hash = new int[1];
        hash[0] = JceUtil.hashCode(this.sMessage);
        return Arrays.hashCode(hash);
    }
}
