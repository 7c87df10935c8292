/*
 * Builds a meeting heartbeat request that holds a user id struct and a session id, and converts it
 * to and from JCE tagged bytes and Android parcels. The UserId is written at tag 0 in its own
 * struct encoding and the session id at tag 1, and each is skipped when null. A static UserId
 * prototype, created on the first readFrom and shared afterwards, tells the stream which struct to
 * decode at tag 0.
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

/**
 * 会议心跳
 */
public class OnMeetingHeartBeatReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null by default, so a request built with the no-arg constructor writes no tag 0 until tId is
     * set.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sSessionId = "";

    public OnMeetingHeartBeatReq() {
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Shallow copy: the clone shares the same UserId object as the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sSessionId, "sSessionId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && OnMeetingHeartBeatReq.class == other.getClass()) {
            OnMeetingHeartBeatReq req = (OnMeetingHeartBeatReq) other;
            // Equal only when both the UserId, compared through JceUtil.equals, and the session id
            // match.
            return !JceUtil.equals(this.tId, req.tId) ? false : JceUtil.equals(this.sSessionId, req.sSessionId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes of tId and sSessionId, the same two fields that equals checks.
        int arrays[] = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sSessionId)};
        return Arrays.hashCode(arrays);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Creates the tag 0 prototype once; every later readFrom reuses it.
        if (OnMeetingHeartBeatReq.cache_tId == null) {
            OnMeetingHeartBeatReq.cache_tId = new UserId();
        }

        // Tag 0 is decoded as a UserId struct, using the prototype for its type.
        this.tId = stream.read(cache_tId, 0, false);
        this.sSessionId = stream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Writes tag 0 before tag 1, and leaves out either one when it is null.
        UserId userId = this.tId;
        if (userId != null) {
            stream.write(userId, 0);
        }

        String sessionId = this.sSessionId;
        if (sessionId != null) {
            stream.write(sessionId, 1);
        }

    }

    public String className() {
        return "PrivateCall.OnMeetingHeartBeatReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.OnMeetingHeartBeatReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the JCE encoding of both fields as one byte array; flags are unused.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Shared decoding prototype for tId, set lazily by readFrom.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<OnMeetingHeartBeatReq> CREATOR = new Parcelable.Creator<OnMeetingHeartBeatReq>() {
        public OnMeetingHeartBeatReq createFromParcel(Parcel parcel) {
            // Decodes the byte array from writeToParcel into a fresh request through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            OnMeetingHeartBeatReq req = new OnMeetingHeartBeatReq();
            req.readFrom(stream);
            return req;
        }

        public OnMeetingHeartBeatReq[] newArray(int size) {
            return new OnMeetingHeartBeatReq[size];
        }
    };

    /**
     * Keeps the caller's UserId reference rather than a copy.
     */
    public OnMeetingHeartBeatReq(UserId tId, String sSessionId) {
        this.tId = tId;
        this.sSessionId = sSessionId;
    }

}
