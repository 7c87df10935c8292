/*
 * Holds the server's reply to a user action event report, which is a single message string.
 * writeTo and readFrom both use JCE tag 0 for that string, and the parcel methods wrap the
 * encoding as one byte array that CREATOR decodes again. Both constructors set the message through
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

/**
 * 客户端上报数据回包
 */
public class ReportACUserActionEventRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the byte array written by writeToParcel and fills a new instance through readFrom.
     */
    public static final Creator<ReportACUserActionEventRsp> CREATOR = new Creator<ReportACUserActionEventRsp>() {
        public ReportACUserActionEventRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ReportACUserActionEventRsp result = new ReportACUserActionEventRsp();
            result.readFrom(jis);
            return result;
        }

        public ReportACUserActionEventRsp[] newArray(int size) {
            return new ReportACUserActionEventRsp[size];
        }
    };
    /**
     * 返回信息
     */
    public String sMessage = "";

    public ReportACUserActionEventRsp() {
        this.setSMessage(this.sMessage);
    }

    public ReportACUserActionEventRsp(String sMessage) {
        this.setSMessage(sMessage);
    }

    /**
     * Returns the superclass copy, or null if cloning throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.ReportACUserActionEventRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportACUserActionEventRsp";
    }

    /**
     * A null message is skipped, which leaves the output with no tag 0 at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
    }

    /**
     * Equal only to an object of exactly the same class with an equal message.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ReportACUserActionEventRsp.class == o.getClass()) {
            ReportACUserActionEventRsp t = (ReportACUserActionEventRsp) o;
            return JceUtil.equals(this.sMessage, t.sMessage);
        } else {
            return false;
        }
    }

    /**
     * Hashes a one-element array, so the result is 31 plus the message's JceUtil hash.
     */
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.sMessage)};

        return Arrays.hashCode(result);
    }

    /**
     * Tag 0 is read as optional, and the result is stored through the setter.
     */
    public void readFrom(JceInputStream _is) {
        this.setSMessage(_is.readString(0, false));
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }
}
