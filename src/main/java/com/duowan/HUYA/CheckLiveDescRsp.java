/*
 * Wraps a single message string as a JCE record at tag 0. writeTo, readFrom and the Parcelable
 * pair all agree on that one tag. writeToParcel stores the writeTo bytes as one array, and CREATOR
 * parses them back with readFrom. Construction and decoding both assign the message through
 * setSMessage.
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

public class CheckLiveDescRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<CheckLiveDescRsp> CREATOR = new Creator<CheckLiveDescRsp>() {
        // Expects the byte array written by writeToParcel and decodes it with readFrom on a
        // default instance.
        public CheckLiveDescRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            CheckLiveDescRsp bean = new CheckLiveDescRsp();
            bean.readFrom(is);
            return bean;
        }

        public CheckLiveDescRsp[] newArray(int size) {
            return new CheckLiveDescRsp[size];
        }
    };

    public String sMessage = "";


    public CheckLiveDescRsp() {
        // Starts with an empty message, the same value as the field initializer.
        setSMessage("");
    }

    public CheckLiveDescRsp(String lsMessage) {
        setSMessage(lsMessage);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        // Requires the exact class, so subclasses never compare equal.
        if (CheckLiveDescRsp.class != o.getClass()) {
            return false;
        }

        CheckLiveDescRsp t = (CheckLiveDescRsp) o;
        return (JceUtil.equals(this.sMessage, t.sMessage));
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in an array so the hash is built the same way as in the
        // multi-field types.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public Object clone() {
        // Returns null if the superclass throws CloneNotSupportedException, which is swallowed
        // here.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message produces an encoding with no tag 0 entry at all.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
    }

    public String className() {
        return "HUYA.CheckLiveDescRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckLiveDescRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as a string and stores it through the setter, the same path the constructors
        // use.
        this.setSMessage(_is.readString(0, false));
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }
}
