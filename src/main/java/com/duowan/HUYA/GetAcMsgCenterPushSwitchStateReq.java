/*
 * Wraps one optional UserId as a JCE struct, so it can be written to a tagged binary stream and
 * also passed through an Android Parcel. writeTo and readFrom define the layout, with the UserId
 * at field tag 0. The parcel path reuses them: writeToParcel turns the struct into a byte array,
 * and CREATOR wraps that array in an input stream and calls readFrom on a fresh instance. The
 * static cache_tId is shared by every instance and created on the first read.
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

public class GetAcMsgCenterPushSwitchStateReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created lazily in readFrom. It is passed to the stream to tell
     * it which struct type to read at tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<GetAcMsgCenterPushSwitchStateReq> CREATOR = new Creator<GetAcMsgCenterPushSwitchStateReq>() {
        public GetAcMsgCenterPushSwitchStateReq createFromParcel(Parcel parcel) {
            // The parcel holds only the byte array written by writeToParcel, so both directions
            // depend on writeTo and readFrom using the same tag.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetAcMsgCenterPushSwitchStateReq res = new GetAcMsgCenterPushSwitchStateReq();
            res.readFrom(jceInputStream);
            return res;
        }

        public GetAcMsgCenterPushSwitchStateReq[] newArray(int arraySize) {
            return new GetAcMsgCenterPushSwitchStateReq[arraySize];
        }
    };
    /**
     * Null means absent. writeTo then emits nothing for tag 0, and readFrom does not require that
     * tag, so an empty payload still reads without error.
     */
    @Nullable
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    public GetAcMsgCenterPushSwitchStateReq(UserId tId) {
        this.tId = tId;
    }

    public GetAcMsgCenterPushSwitchStateReq() {
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same UserId object. Because the
     * class implements Cloneable, the catch branch is not reached in practice.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This is an exact class match, so a subclass instance is never equal to this one, even
        // with the same tId.
        if (o == null || GetAcMsgCenterPushSwitchStateReq.class != o.getClass()) {
            return false;
        }
        GetAcMsgCenterPushSwitchStateReq getAcMsgCenterPushSwitchStateReq = (GetAcMsgCenterPushSwitchStateReq) o;
        return JceUtil.equals(this.tId, getAcMsgCenterPushSwitchStateReq.tId);
    }

    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + h, where h is the hash of tId. This
        // matches equals, which compares only tId.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is created before first use, so the stream always receives a non-null
        // UserId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    /**
     * The flag is ignored, and the whole struct travels as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the short name without the Java package, unlike fullClassName.
     */
    public String className() {
        return "HUYA.GetAcMsgCenterPushSwitchStateReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAcMsgCenterPushSwitchStateReq";
    }
}
