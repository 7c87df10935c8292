/*
 * Carries a system notification for sent messages as five strings: title, body, button text,
 * button action and subtitle, at JCE tags 0 to 4 in that order. writeTo and readFrom must use the
 * same tag for each field. The Parcelable path stores the JCE encoding as one byte array and
 * rebuilds the object by decoding it through readFrom. Every field is a string, so no static read
 * templates exist.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SendMsgSystemNotify extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sTitle = "";

    @Nullable
    public String sBody = "";

    @Nullable
    public String sButtonText = "";

    @Nullable
    public String sButtonAction = "";

    @Nullable
    public String sSubTitle = "";

    public SendMsgSystemNotify() {
    }

    /**
     * Assigns the arguments as given, so passing null leaves that field null and writeTo will then
     * omit its tag.
     */
    public SendMsgSystemNotify(String sTitle, String sBody, String sButtonText, String sButtonAction, String sSubTitle) {
        this.sTitle = sTitle;
        this.sBody = sBody;
        this.sButtonText = sButtonText;
        this.sButtonAction = sButtonAction;
        this.sSubTitle = sSubTitle;
    }

    public String className() {
        return "PrivateCall.SendMsgSystemNotify";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and writes the output as a single byte array, the format
        // CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);

        byte[] buff = jceOutputStream.toByteArray();
        dest.writeByteArray(buff);
    }

    public static final Creator<SendMsgSystemNotify> CREATOR = new Creator<SendMsgSystemNotify>() {
        @Override
        public SendMsgSystemNotify createFromParcel(Parcel source) {
            // Wraps the stored bytes in a JCE stream and fills a new default instance through
            // readFrom.
            byte[] buff = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buff);
            SendMsgSystemNotify jceStruct = new SendMsgSystemNotify();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public SendMsgSystemNotify[] newArray(int size) {
            return new SendMsgSystemNotify[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.SendMsgSystemNotify";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only when non-null, so any subset of tags 0 to 4 can be absent
        // from the stream; an empty string is still written.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }
        if (null != this.sBody) {
            _os.write(this.sBody, 1);
        }
        if (null != this.sButtonText) {
            _os.write(this.sButtonText, 2);
        }
        if (null != this.sButtonAction) {
            _os.write(this.sButtonAction, 3);
        }
        if (null != this.sSubTitle) {
            _os.write(this.sSubTitle, 4);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sBody, "sBody");
        _ds.display(this.sButtonText, "sButtonText");
        _ds.display(this.sButtonAction, "sButtonAction");
        _ds.display(this.sSubTitle, "sSubTitle");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (SendMsgSystemNotify.class != _o.getClass()) {
            return false;
        }
        SendMsgSystemNotify _t = (SendMsgSystemNotify) _o;
        // Requires the exact class, then compares all five strings in tag order through JceUtil,
        // stopping at the first mismatch.
        return JceUtil.equals(this.sTitle, _t.sTitle)
                && JceUtil.equals(this.sBody, _t.sBody)
                && JceUtil.equals(this.sButtonText, _t.sButtonText)
                && JceUtil.equals(this.sButtonAction, _t.sButtonAction)
                && JceUtil.equals(this.sSubTitle, _t.sSubTitle);
    }

    @Override
    public int hashCode() {
        // Gathers the five string hashes in tag order. Arrays.hashCode starts from 1 and applies h
        // = 31*h + p[i], so with all hashes 0 the result is 31^5 = 28629151.
        int[] p = new int[5];
        p[0] = JceUtil.hashCode(this.sTitle);
        p[1] = JceUtil.hashCode(this.sBody);
        p[2] = JceUtil.hashCode(this.sButtonText);
        p[3] = JceUtil.hashCode(this.sButtonAction);
        p[4] = JceUtil.hashCode(this.sSubTitle);

        return Arrays.hashCode(p);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 4 in the same order writeTo writes them.
        this.sTitle = _is.readString(0, false);

        this.sBody = _is.readString(1, false);

        this.sButtonText = _is.readString(2, false);

        this.sButtonAction = _is.readString(3, false);

        this.sSubTitle = _is.readString(4, false);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this cannot happen
        }
        return o;
    }
}
