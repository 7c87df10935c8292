/*
 * Holds the reply text sMessage as JCE tag 0 and moves it through an Android Parcel. writeToParcel
 * encodes the whole struct to bytes with writeTo, and CREATOR decodes them with readFrom. sMessage
 * starts as an empty string, and a null value is skipped on write, so the encoded form of a null
 * message carries no fields.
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

/**
 * 设置消息通知的回包
 */
public class SetACMessageNoticeSettingRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 回包消息
     */
    @Nullable public String sMessage = "";

    public SetACMessageNoticeSettingRsp() { }

    public SetACMessageNoticeSettingRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Object.clone gives a shallow copy in which the String is shared, and strings are immutable.
     * The catch cannot run because the class implements Cloneable.
     */
    @Override
    public Object clone() {
        Object stObj = null;
        try {
            stObj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return stObj;
    }

    public String className() {
        return "HUYA.SetACMessageNoticeSettingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACMessageNoticeSettingRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No default value is passed here, unlike the int reads, so the earlier sMessage is not
        // offered as a fallback and the field takes whatever the stream returns for tag 0.
        this.sMessage = _is.readString(0, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (SetACMessageNoticeSettingRsp.class != o.getClass()) {
            return false;
        }

        SetACMessageNoticeSettingRsp t = (SetACMessageNoticeSettingRsp) o;
        // Two replies are equal only if both are exactly this class and JceUtil.equals holds for
        // sMessage, so a subclass instance never matches.
        return (JceUtil.equals(this.sMessage, t.sMessage));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.sMessage)
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and the parcel holds one byte array in JCE form, which
     * CREATOR reads back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SetACMessageNoticeSettingRsp> CREATOR = new Creator<SetACMessageNoticeSettingRsp>() {
        @Override
        public SetACMessageNoticeSettingRsp createFromParcel(Parcel parcel) {
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            final SetACMessageNoticeSettingRsp t = new SetACMessageNoticeSettingRsp();
            t.readFrom(is);
            return t;
        }

        @Override
        public SetACMessageNoticeSettingRsp[] newArray(int size) {
            return new SetACMessageNoticeSettingRsp[size];
        }
    };
}
