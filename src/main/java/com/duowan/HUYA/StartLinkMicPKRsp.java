/*
 * Carries a reply made of an integer code and a message string, which writeTo encodes as JCE tags
 * 0 and 1 and readFrom decodes in the same order. The Parcelable methods push those same encoded
 * bytes through a Parcel, so a tag change in one method has to be mirrored in the other.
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

public class StartLinkMicPKRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StartLinkMicPKRsp> CREATOR = new Parcelable.Creator<StartLinkMicPKRsp>() {
        @Override
        public StartLinkMicPKRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            StartLinkMicPKRsp result = new StartLinkMicPKRsp();
            result.readFrom(is);
            return result;
        }

        @Override
        public StartLinkMicPKRsp[] newArray(int size) {
            return new StartLinkMicPKRsp[size];
        }
    };
    public int describeContents() {
        return 0;
    }
    public int iRetCode = 0;
    @Nullable
    public String sErrMsg = "";
    public StartLinkMicPKRsp() {
    }

    /**
     * If the exception is caught, the method returns null instead of a copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iRetCode, "iRetCode");
        jd.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StartLinkMicPKRsp.class != o.getClass()) {
            return false;
        }
        StartLinkMicPKRsp that = (StartLinkMicPKRsp) o;
        // Both fields must match through JceUtil, and hashCode below hashes the same two fields,
        // so equal replies produce equal hash codes.
        return JceUtil.equals(this.iRetCode, that.iRetCode) &&
        JceUtil.equals(this.sErrMsg, that.sErrMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.iRetCode), 
            JceUtil.hashCode(this.sErrMsg)
        });
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.iRetCode = jis.read(this.iRetCode, 0, false);
        // The field is overwritten with whatever readString returns, so the empty-string default
        // set at construction does not survive a read.
        this.sErrMsg = jis.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.iRetCode, 0);
        // A null message is skipped rather than written, so tag 1 is simply absent from the
        // output, while iRetCode is always written, even when it is zero.
        if (null != this.sErrMsg) {
            jos.write(this.sErrMsg, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Assigns the arguments as given; a null sErrMsg is accepted here and is handled later by the
     * null check in writeTo.
     */
    public StartLinkMicPKRsp(int iRetCode, String sErrMsg) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    public String className() {
        return "HUYA.StartLinkMicPKRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartLinkMicPKRsp";
    }
}
