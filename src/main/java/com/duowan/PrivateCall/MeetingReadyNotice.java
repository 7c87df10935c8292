/*
 * Carries a meeting ready notice (session and stream names, a change flag, two nested user
 * profiles and an optional string map) and converts it to and from JCE tagged bytes and Android
 * parcels. writeTo and readFrom use tags 0, 1, 4, 5, 6, 7 and 8 in that order, so a peer must
 * match those tag numbers rather than the field order. The nested profiles are encoded as
 * MeetingUserInfo structs. Three static prototypes, built on the first read, tell the stream which
 * type to decode for the two profiles and the map.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 会议Ready通知
 */
public class MeetingReadyNotice extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sSessionId = "";
    @Nullable
    public String sStreamName = "";
    /**
     * Tag 4; this class uses neither tag 2 nor tag 3.
     */
    public int iChangeFlag = 0;
    /**
     * Tag 5, encoded as a nested MeetingUserInfo struct.
     */
    @Nullable
    public MeetingUserInfo tCustomerProfile = null;
    /**
     * Tag 6; it has the same type as tCustomerProfile but its own field and prototype.
     */
    @Nullable
    public MeetingUserInfo tReceptionListProfile = null;
    @Nullable
    public String sOppostieStreamName = "";
    /**
     * Tag 8; null by default, so a notice built with the no-arg constructor writes no tag 8.
     */
    @Nullable
    public Map<String, String> mpExtInfo = null;

    public MeetingReadyNotice() {
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Shallow copy: the clone shares both MeetingUserInfo objects and the map with the
            // original, so a change to a nested profile through one copy shows in the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sSessionId, "sSessionId");
        displayer.display(this.sStreamName, "sStreamName");
        displayer.display(this.iChangeFlag, "iChangeFlag");
        displayer.display(this.tCustomerProfile, "tCustomerProfile");
        displayer.display(this.tReceptionListProfile, "tReceptionListProfile");
        displayer.display(this.sOppostieStreamName, "sOppostieStreamName");
        displayer.display(this.mpExtInfo, "mpExtInfo");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && MeetingReadyNotice.class == other.getClass()) {
            MeetingReadyNotice notice = (MeetingReadyNotice) other;
            // Checks all seven fields in tag order and stops at the first mismatch; the nested
            // profiles are compared through JceUtil.equals.
            return !JceUtil.equals(this.sSessionId, notice.sSessionId) ? false : (!JceUtil.equals(this.sStreamName, notice.sStreamName) ? false : (!JceUtil.equals(this.iChangeFlag, notice.iChangeFlag) ? false : (!JceUtil.equals(this.tCustomerProfile, notice.tCustomerProfile) ? false : (!JceUtil.equals(this.tReceptionListProfile, notice.tReceptionListProfile) ? false : (!JceUtil.equals(this.sOppostieStreamName, notice.sOppostieStreamName) ? false : JceUtil.equals(this.mpExtInfo, notice.mpExtInfo))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same seven fields that equals checks, in the same order.
        int arrays[] = new int[]{JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.iChangeFlag), JceUtil.hashCode(this.tCustomerProfile), JceUtil.hashCode(this.tReceptionListProfile), JceUtil.hashCode(this.sOppostieStreamName), JceUtil.hashCode(this.mpExtInfo)};
        return Arrays.hashCode(arrays);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.sSessionId = stream.readString(0, false);
        this.sStreamName = stream.readString(1, false);
        // Reads tag 4 with the current value as the default, so a missing tag leaves iChangeFlag
        // unchanged.
        this.iChangeFlag = stream.read(this.iChangeFlag, 4, false);
        // The prototype tells the stream which struct type to decode at tag 5; it is created only
        // once for the whole class.
        if (MeetingReadyNotice.cache_tCustomerProfile == null) {
            MeetingReadyNotice.cache_tCustomerProfile = new MeetingUserInfo();
        }

        this.tCustomerProfile = stream.read(cache_tCustomerProfile, 5, false);
        // Tag 6 has its own prototype even though its type is the same as tag 5.
        if (MeetingReadyNotice.cache_tReceptionListProfile == null) {
            MeetingReadyNotice.cache_tReceptionListProfile = new MeetingUserInfo();
        }

        this.tReceptionListProfile = stream.read(cache_tReceptionListProfile, 6, false);
        this.sOppostieStreamName = stream.readString(7, false);
        // The single empty-string entry gives the stream String key and value types for decoding
        // tag 8.
        if (MeetingReadyNotice.cache_mpExtInfo == null) {
            MeetingReadyNotice.cache_mpExtInfo = new HashMap();
            MeetingReadyNotice.cache_mpExtInfo.put("", "");
        }

        this.mpExtInfo = (Map) stream.read(cache_mpExtInfo, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // One text variable is reused for each string field. Every null string or object is
        // skipped, so its tag is absent from the output.
        String text = this.sSessionId;
        if (text != null) {
            stream.write(text, 0);
        }

        text = this.sStreamName;
        if (text != null) {
            stream.write(text, 1);
        }

        // Written at tag 4 on every call, even when it is 0.
        stream.write(this.iChangeFlag, 4);
        MeetingUserInfo profile = this.tCustomerProfile;
        if (profile != null) {
            stream.write(profile, 5);
        }

        profile = this.tReceptionListProfile;
        if (profile != null) {
            stream.write(profile, 6);
        }

        text = this.sOppostieStreamName;
        if (text != null) {
            stream.write(text, 7);
        }

        Map extInfo = this.mpExtInfo;
        if (extInfo != null) {
            stream.write(extInfo, 8);
        }

    }

    public String className() {
        return "PrivateCall.MeetingReadyNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.MeetingReadyNotice";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the full JCE encoding, nested profiles included, as one byte array; flags are
        // ignored.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Shared decoding prototype for tag 8, filled on the first readFrom.
     */
    public static Map<String, String> cache_mpExtInfo;
    public static final Parcelable.Creator<MeetingReadyNotice> CREATOR = new Parcelable.Creator<MeetingReadyNotice>() {
        // Rebuilds a notice from the byte array written by writeToParcel, through readFrom.
        public MeetingReadyNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MeetingReadyNotice notice = new MeetingReadyNotice();
            notice.readFrom(stream);
            return notice;
        }

        public MeetingReadyNotice[] newArray(int size) {
            return new MeetingReadyNotice[size];
        }
    };
    /**
     * These two profile prototypes are shared across instances and are never overwritten once set.
     */
    public static MeetingUserInfo cache_tCustomerProfile;
    public static MeetingUserInfo cache_tReceptionListProfile;

    /**
     * Stores each argument as it is; nested profiles and the map are shared with the caller, not
     * copied.
     */
    public MeetingReadyNotice(String sSessionId, String sStreamName, int iChangeFlag, MeetingUserInfo tCustomerProfile, MeetingUserInfo tReceptionListProfile, String sOppostieStreamName, Map<String, String> mpExtInfo) {
        this.sSessionId = sSessionId;
        this.sStreamName = sStreamName;
        this.iChangeFlag = iChangeFlag;
        this.tCustomerProfile = tCustomerProfile;
        this.tReceptionListProfile = tReceptionListProfile;
        this.sOppostieStreamName = sOppostieStreamName;
        this.mpExtInfo = mpExtInfo;
    }

}
