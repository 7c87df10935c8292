/*
 * Holds a status number, a prompt text and a base image URL, and converts them to and from the JCE
 * tagged binary form. writeTo and readFrom share one tag numbering (0 for iStatu, 1 for
 * sPromptText, 2 for sBaseImageUrl), so what one writes the other rebuilds. Android parceling
 * reuses that same encoding: writeToParcel stores the encoded bytes as one byte array, and CREATOR
 * decodes them back into a new instance.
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

public class MsgAssociateUseTipsConf extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel. It reads the single byte array,
     * wraps it in a JceInputStream and lets readFrom fill a fresh default instance, so both sides
     * must keep the same one-byte-array layout.
     */
    public static final Creator<MsgAssociateUseTipsConf> CREATOR = new Creator<MsgAssociateUseTipsConf>() {
        @Override
        public MsgAssociateUseTipsConf createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            MsgAssociateUseTipsConf res = new MsgAssociateUseTipsConf();
            res.readFrom(input);
            return res;
        }

        @Override
        public MsgAssociateUseTipsConf[] newArray(int size) {
            return new MsgAssociateUseTipsConf[size];
        }
    };

    public int iStatu = 0;

    public String sPromptText = "";

    public String sBaseImageUrl = "";

    public MsgAssociateUseTipsConf() {
    }

    public MsgAssociateUseTipsConf(int iStatu, String sPromptText, String sBaseImageUrl) {
        this.iStatu = iStatu;
        this.sPromptText = sPromptText;
        this.sBaseImageUrl = sBaseImageUrl;
    }

    /**
     * Makes a shallow copy through Object.clone, so the strings are shared with the original.
     * Because the class implements Cloneable, Object.clone does not throw here, and the null
     * result is reached only through the catch branch.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.MsgAssociateUseTipsConf";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgAssociateUseTipsConf";
    }

    /**
     * iStatu is always written under tag 0. A null string is skipped, so its tag is absent from
     * the output, but an empty string is still written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iStatu, 0);
        if (null != sPromptText) {
            _os.write(sPromptText, 1);
        }
        if (null != sBaseImageUrl) {
            _os.write(sBaseImageUrl, 2);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(iStatu, "iStatu");
        jceDisplayer.display(sPromptText, "sPromptText");
        jceDisplayer.display(sBaseImageUrl, "sBaseImageUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Requires exactly this class, so an instance of a subclass never equals an instance of
        // this class.
        if (MsgAssociateUseTipsConf.class != o.getClass()) {
            return false;
        }

        MsgAssociateUseTipsConf t = (MsgAssociateUseTipsConf) o;
        return (JceUtil.equals(this.iStatu, t.iStatu))
                && (JceUtil.equals(this.sPromptText, t.sPromptText))
                && (JceUtil.equals(this.sBaseImageUrl, t.sBaseImageUrl));
    }

    /**
     * Combines the same three fields that equals compares, so equal objects give equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iStatu),
                JceUtil.hashCode(this.sPromptText),
                JceUtil.hashCode(this.sBaseImageUrl)
        });
    }

    public void readFrom(JceInputStream _is) {
        this.iStatu = _is.read(this.iStatu, 0, false);
        this.sPromptText = _is.readString(1, false);
        this.sBaseImageUrl = _is.readString(2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public int getIStatu() {
        return iStatu;
    }

    public void setIStatu(int iStatu) {
        this.iStatu = iStatu;
    }

    public String getSPromptText() {
        return sPromptText;
    }

    public void setSPromptText(String sPromptText) {
        this.sPromptText = sPromptText;
    }

    public String getSBaseImageUrl() {
        return sBaseImageUrl;
    }

    public void setSBaseImageUrl(String sBaseImageUrl) {
        this.sBaseImageUrl = sBaseImageUrl;
    }
}
