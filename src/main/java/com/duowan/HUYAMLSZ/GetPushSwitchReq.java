/*
 * Wraps the single UserId sent when fetching the push switch, encoded under JCE tag 0. The
 * constructors and readFrom set the field through setUserId, and writeTo encodes it only when it
 * is non-null. The Parcelable pair carries the JCE bytes from writeTo through a Parcel. readFrom
 * uses the static cache_userId, shared by every instance, as its decoding argument.
 */
package com.duowan.HUYAMLSZ;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取独立push开关
 */
public class GetPushSwitchReq extends JceStruct implements Cloneable, Parcelable {

    public UserId userId = null;

    /**
     * Calls setUserId with null, which leaves the same state as the field initializer.
     */
    public GetPushSwitchReq() {
        setUserId(null);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(userId, "userId");
    }

    /**
     * Requires exactly the same class, then compares userId with JceUtil.equals, the single input
     * that hashCode also uses.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        boolean sameClass = GetPushSwitchReq.class == obj.getClass();
        boolean result = false;
        if (sameClass) {
            GetPushSwitchReq other = (GetPushSwitchReq) obj;
            boolean fieldsEqual = JceUtil.equals(this.userId, other.userId);
            result = fieldsEqual;
        }

        return result;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId)});
    }

    /**
     * cache_userId is created on the first decode only and reused afterwards as the argument to
     * stream.read for tag 0; the decoded value is stored through setUserId.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.setUserId(stream.read(cache_userId, 0, false));
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * When userId is null nothing is written, so no tag 0 write takes place.
     */
    public void writeTo(JceOutputStream stream) {
        UserId user = this.userId;
        if (user != null) {
            stream.write(user, 0);
        }

    }

    public GetPushSwitchReq(UserId userId) {
        setUserId(userId);
    }

    public String className() {
        return "HUYAMLSZ.GetPushSwitchReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYAMLSZ.GetPushSwitchReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }
    public static final Parcelable.Creator<GetPushSwitchReq> CREATOR = new Parcelable.Creator<GetPushSwitchReq>() {
        // Decodes into a default instance, whose userId stays null until readFrom assigns it.
        public GetPushSwitchReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            GetPushSwitchReq result = new GetPushSwitchReq();
            result.readFrom(stream);
            return result;
        }

        public GetPushSwitchReq[] newArray(int size) {
            return new GetPushSwitchReq[size];
        }
    };

    /**
     * Lazily filled by readFrom and shared by all instances of this class; it is a separate static
     * from the identically named field in the other request classes.
     */
    public static UserId cache_userId;
}
