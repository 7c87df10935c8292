/*
 * Wraps a single UserId as a JCE request under tag 0 and carries it through an Android Parcel as
 * encoded bytes. writeTo and readFrom share tag 0, and the Parcel methods only call them around
 * one byte array.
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

public class GetPresenterLiveInviteInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * UserId made on the first readFrom and shared by all instances, used only as a type template
     * for tag 0.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;

    public GetPresenterLiveInviteInfoReq() {

    }

    public GetPresenterLiveInviteInfoReq(UserId tId) {
        this.tId = tId;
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
        new JceDisplayer(builder, indent).display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && o.getClass() == GetPresenterLiveInviteInfoReq.class) {
            GetPresenterLiveInviteInfoReq other = (GetPresenterLiveInviteInfoReq) o;
            return JceUtil.equals(this.tId, other.tId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hash over the same single field that equals compares.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        // Decodes tag 0 as a UserId, with the false flag marking it as not required.
        this.tId = stream.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId means this writes no fields, which is the case for an instance from the
        // no-argument constructor.
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }
    }

    public static final Creator<GetPresenterLiveInviteInfoReq> CREATOR =
            new Creator<GetPresenterLiveInviteInfoReq>() {
                public GetPresenterLiveInviteInfoReq createFromParcel(Parcel parcel) {
                    // Decodes the byte array stored by writeToParcel into a fresh instance through
                    // readFrom.
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bytes);
                    GetPresenterLiveInviteInfoReq req = new GetPresenterLiveInviteInfoReq();
                    req.readFrom(stream);
                    return req;
                }

                public GetPresenterLiveInviteInfoReq[] newArray(int size) {
                    return new GetPresenterLiveInviteInfoReq[size];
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
        return "HUYA.GetPresenterLiveInviteInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterLiveInviteInfoReq";
    }
}
