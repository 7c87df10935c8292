/*
 * Carries one optional thank-you text and converts it between JCE tag 0, an Android Parcel and a
 * debug string. writeTo and readFrom share that single tag. The Parcel path stores the JCE bytes
 * as one byte array, which CREATOR decodes into a new instance.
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

public class MomentThanksMessage extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sThxMessage = "";

    public MomentThanksMessage() {}

    /**
     * Accepts null; in that case writeTo omits tag 0 entirely.
     */
    public MomentThanksMessage(@Nullable String sThxMessage) {
        this.sThxMessage = sThxMessage;
    }

    /**
     * Delegates to super.clone(); a CloneNotSupportedException is swallowed and yields null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MomentThanksMessage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentThanksMessage";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(sThxMessage, "sThxMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Requires the exact runtime class, so subclass instances never compare equal.
            if (MomentThanksMessage.class != o.getClass()) {
                return false;
            }
            MomentThanksMessage that = (MomentThanksMessage) o;
            return JceUtil.equals(sThxMessage, that.sThxMessage);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For one element Arrays.hashCode gives 31 plus the field's hash, which stays consistent
        // with equals on that same field.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sThxMessage)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 must stay in step with writeTo and the peer schema. The false flag makes the tag
        // optional.
        this.sThxMessage = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String sThxMessage = this.sThxMessage;
        if (sThxMessage != null) {
            _os.write(sThxMessage, 0);
        }
    }

    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, via a JceInputStream and
     * readFrom.
     */
    public static final Creator<MomentThanksMessage> CREATOR = new Creator<MomentThanksMessage>() {

        @Override
        public MomentThanksMessage createFromParcel(Parcel in) {
            byte[] bs;
            bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            MomentThanksMessage javaBean = new MomentThanksMessage();
            javaBean.readFrom(is);
            return javaBean;
        }

        @Override
        public MomentThanksMessage[] newArray(int size) {
            return new MomentThanksMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reuses the JCE encoding from writeTo and writes it as a single byte array. The flag argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {

        JceOutputStream os = new JceOutputStream();

        writeTo(os);
        byte[] bs = os.toByteArray();
        parcel.writeByteArray(bs);
    }
}
