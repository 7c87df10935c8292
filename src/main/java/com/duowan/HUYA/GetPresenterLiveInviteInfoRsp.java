/*
 * Holds a message string at tag 0 and an int cooldown at tag 1 as a JCE response, and moves it
 * through an Android Parcel as one encoded byte array. readFrom and writeTo use the same tags in
 * the same order; writeToParcel and CREATOR only wrap those two calls.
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

public class GetPresenterLiveInviteInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as an empty string rather than null, so a new instance still writes tag 0.
     */
    @Nullable
    public String sMessage = "";

    public int iCoolDownTime = 0;

    public GetPresenterLiveInviteInfoRsp() {

    }

    public GetPresenterLiveInviteInfoRsp(String sMessage, int iCoolDownTime) {
        this.sMessage = sMessage;
        this.iCoolDownTime = iCoolDownTime;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.iCoolDownTime, "iCoolDownTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && o.getClass() == GetPresenterLiveInviteInfoRsp.class) {
            GetPresenterLiveInviteInfoRsp other = (GetPresenterLiveInviteInfoRsp) o;
            return JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.iCoolDownTime,
                    other.iCoolDownTime);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same two fields equals compares, keeping the two methods
        // consistent.
        return Arrays.hashCode(
                new int[] {JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iCoolDownTime)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Replaces sMessage with whatever readString returns for tag 0, with no fallback to the
        // prior value.
        this.sMessage = stream.readString(0, false);
        // The current value is the default, so a missing tag 1 keeps the cooldown as it was, 0 on
        // a new instance.
        this.iCoolDownTime = stream.read(this.iCoolDownTime, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // sMessage is written only when non-null; iCoolDownTime is always written.
        if (null != this.sMessage) {
            stream.write(this.sMessage, 0);
        }
        stream.write(this.iCoolDownTime, 1);
    }

    public static final Creator<GetPresenterLiveInviteInfoRsp> CREATOR =
            new Creator<GetPresenterLiveInviteInfoRsp>() {
                public GetPresenterLiveInviteInfoRsp createFromParcel(Parcel parcel) {
                    // Decodes the byte array written by writeToParcel into a new instance.
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bytes);
                    GetPresenterLiveInviteInfoRsp rsp = new GetPresenterLiveInviteInfoRsp();
                    rsp.readFrom(stream);
                    return rsp;
                }

                public GetPresenterLiveInviteInfoRsp[] newArray(int size) {
                    return new GetPresenterLiveInviteInfoRsp[size];
                }
            };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetPresenterLiveInviteInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterLiveInviteInfoRsp";
    }
}
