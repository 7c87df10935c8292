/*
 * Holds the reply text sMessage as JCE tag 0, accessed through getSMessage and setSMessage, which
 * the constructors and readFrom also use. writeTo omits a null message. The Parcel methods carry
 * the struct as one JCE byte array produced by writeTo and decoded by readFrom.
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
 * 设置消息接收配置回包
 */
public class SetACRecvMsgSettingRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 消息内容
     */
    public String sMessage = "";

    /**
     * Sets the same empty string the field initialiser gives, so sMessage is non-null on a default
     * instance.
     */
    public SetACRecvMsgSettingRsp() {
        this.setSMessage("");
    }

    /**
     * Stores the argument as given, including null, and a null message then makes writeTo emit no
     * field.
     */
    public SetACRecvMsgSettingRsp(String sMessage) {
        setSMessage(sMessage);
    }

    /**
     * This is a shallow copy via Object.clone, and the catch is not reached because the class
     * implements Cloneable.
     */
    @Override
    public Object clone() {
        Object ret = null;
        try {
            ret = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return ret;
    }

    public String className() {
        return "HUYA.SetACRecvMsgSettingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACRecvMsgSettingRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        final JceDisplayer localDisplayer = new JceDisplayer(_os, _level);
        localDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Whatever the stream returns for tag 0 goes through the setter, and no fallback value is
        // supplied, so the earlier message is not kept.
        this.setSMessage(_is.readString(0, false));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (SetACRecvMsgSettingRsp.class != o.getClass()) {
            return false;
        }

        SetACRecvMsgSettingRsp t = (SetACRecvMsgSettingRsp) o;
        // Equality depends only on sMessage and an exact class match, so hashCode below uses the
        // same single field.
        return JceUtil.equals(this.sMessage, t.sMessage);
    }

    public String getSMessage() {
        return sMessage;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted, and the output is always just the encoded byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SetACRecvMsgSettingRsp> CREATOR = new Creator<SetACRecvMsgSettingRsp>() {
        @Override
        public SetACRecvMsgSettingRsp createFromParcel(Parcel parcel) {
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            final SetACRecvMsgSettingRsp t = new SetACRecvMsgSettingRsp();
            t.readFrom(is);
            return t;
        }

        @Override
        public SetACRecvMsgSettingRsp[] newArray(int size) {
            return new SetACRecvMsgSettingRsp[size];
        }
    };
}
