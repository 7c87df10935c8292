/*
 * Carries the reply to a push-token registration as a two-field JCE struct: an int at tag 0 and a
 * message string at tag 1. writeTo and readFrom must agree on those tags. writeToParcel and
 * CREATOR pass the same JCE bytes through an Android Parcel as one byte array.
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

public class setMobilePushTokenInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<setMobilePushTokenInfoRsp> CREATOR = new Parcelable.Creator<setMobilePushTokenInfoRsp>() {
        @Override
        public setMobilePushTokenInfoRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            setMobilePushTokenInfoRsp result = new setMobilePushTokenInfoRsp();
            result.readFrom(stream);
            return result;
        }

        @Override
        public setMobilePushTokenInfoRsp[] newArray(int size) {
            return new setMobilePushTokenInfoRsp[size];
        }
    };
    public int iRet = 0;
    @Nullable
    public String sMessage = "";

    public setMobilePushTokenInfoRsp() {
    }

    public setMobilePushTokenInfoRsp(int iRet, String sMessage) {
        this.iRet = iRet;
        this.sMessage = sMessage;
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (setMobilePushTokenInfoRsp.class != o.getClass()) {
            return false;
        } else {
            setMobilePushTokenInfoRsp other = (setMobilePushTokenInfoRsp) o;
            // Two replies are equal only when both iRet and sMessage match and the classes are
            // identical; hashCode below folds the same two fields.
            return JceUtil.equals(this.iRet, other.iRet) && JceUtil.equals(this.sMessage, other.sMessage);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.setMobilePushTokenInfoRsp";
    }

    @Override
    public int hashCode() {
        int[] args = new int[2];
        args[0] = JceUtil.hashCode(this.iRet);
        args[1] = JceUtil.hashCode(this.sMessage);
        return Arrays.hashCode(args);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional; input without tag 0 leaves iRet at its current value, which is 0
        // on a new instance.
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.sMessage = jceInputStream.readString(1, false);
    }

    public String className() {
        return "HUYA.setMobilePushTokenInfoRsp";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iRet is always written; sMessage is written only when non-null, so a reply with a null
        // message is encoded without tag 1.
        jceOutputStream.write(this.iRet, 0);
        if (null != this.sMessage) {
            jceOutputStream.write(this.sMessage, 1);
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The whole JCE encoding goes in as a single byte array, which CREATOR reads back with
        // createByteArray before decoding it.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
