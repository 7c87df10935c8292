/*
 * Holds seven request fields and moves them between memory, a tagged JCE byte stream and an
 * Android Parcel. writeTo emits each field under a fixed tag from 0 to 6, and readFrom reads the
 * same tags back, so the two methods must change together. Parcel transport runs through both of
 * them: writeToParcel stores the encoded bytes as one byte array and CREATOR rebuilds a new
 * instance from it. readFrom uses two static prototype objects that every instance of the class
 * shares.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CheckExtCanUseReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ExtCommonRequest request = null;
    public long uid = 0;
    @Nullable
    public String extUuid = "";
    public int gameType = 0;
    public int gameId = 0;
    public long signChannel = 0;

    public CheckExtCanUseReq() {
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.CheckExtCanUseReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckExtCanUseReq";
    }

    /**
     * Stores each argument as given, so nested objects stay shared with the caller; a null
     * reference field just leaves its tag out of writeTo.
     */
    public CheckExtCanUseReq(UserId tId, ExtCommonRequest request, long uid, String extUuid, int gameType, int gameId, long signChannel) {
        this.tId = tId;
        this.request = request;
        this.uid = uid;
        this.extUuid = extUuid;
        this.gameType = gameType;
        this.gameId = gameId;
        this.signChannel = signChannel;
    }

    /**
     * The flag is ignored; the whole struct travels as a single byte array, which createFromParcel
     * must read back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceostream = new JceOutputStream();
        writeTo(jceostream);
        parcel.writeByteArray(jceostream.toByteArray());
    }

    /**
     * A null tId, request or extUuid produces no tag at all, while the four numeric fields are
     * always written, zero included.
     */
    public void writeTo(JceOutputStream jceostream) {
        if (null != this.tId) {
            jceostream.write(this.tId, 0);
        }

        if (null != this.request) {
            jceostream.write(this.request, 1);
        }

        jceostream.write(this.uid, 2);
        if (null != this.extUuid) {
            jceostream.write(this.extUuid, 3);
        }

        jceostream.write(this.gameType, 4);
        jceostream.write(this.gameId, 5);
        jceostream.write(this.signChannel, 6);
    }

    /**
     * Tags are read in the same ascending order writeTo emits them, each passed false as not
     * required.
     */
    public void readFrom(JceInputStream jceinputstream) {
        {
            // Created once, on the first readFrom of any instance, then reused as the type sample
            // that tag 0 is read against.
            if (null == cache_tId) {
                cache_tId = new UserId();
            }
        }
        this.tId = jceinputstream.read(cache_tId, 0, false);
        {
            if (null == cache_request) {
                cache_request = new ExtCommonRequest();
            }
        }
        this.request = jceinputstream.read(cache_request, 1, false);
        // The current value is passed in as the default of the matching type.
        this.uid = jceinputstream.read(this.uid, 2, false);
        this.extUuid = jceinputstream.readString(3, false);
        this.gameType = jceinputstream.read(this.gameType, 4, false);
        this.gameId = jceinputstream.read(this.gameId, 5, false);
        this.signChannel = jceinputstream.read(this.signChannel, 6, false);
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        {
            jcedisplayer.display(this.tId, "tId");
        }
        {
            jcedisplayer.display(this.request, "request");
        }
        jcedisplayer.display(this.uid, "uid");
        {
            jcedisplayer.display(this.extUuid, "extUuid");
        }
        jcedisplayer.display(this.gameType, "gameType");
        jcedisplayer.display(this.gameId, "gameId");
        jcedisplayer.display(this.signChannel, "signChannel");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal; all seven fields
     * are then compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (CheckExtCanUseReq.class != o.getClass()) {
            return false;
        }
        CheckExtCanUseReq t = (CheckExtCanUseReq) o;

        if (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.request, t.request)
                && JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.extUuid, t.extUuid)
                && JceUtil.equals(this.gameType, t.gameType)
                && JceUtil.equals(this.gameId, t.gameId)
                && JceUtil.equals(this.signChannel, t.signChannel)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the same fields as equals, in tag order, as ret = 31 * ret + fieldHash from 1, so
     * equal objects hash alike; after tId ret is 31 plus its hash.
     */
    public int hashCode() {
        int ret = 1;
        {
            ret = 31 * ret + JceUtil.hashCode(this.tId);
        }
        {
            ret = 31 * ret + JceUtil.hashCode(this.request);
        }
        ret = 31 * ret + JceUtil.hashCode(this.uid);
        {
            ret = 31 * ret + JceUtil.hashCode(this.extUuid);
        }
        ret = 31 * ret + JceUtil.hashCode(this.gameType);
        ret = 31 * ret + JceUtil.hashCode(this.gameId);
        ret = 31 * ret + JceUtil.hashCode(this.signChannel);
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckExtCanUseReq> CREATOR = new Parcelable.Creator<CheckExtCanUseReq>() {
        // Mirrors writeToParcel: the byte array is wrapped in a stream and decoded into a
        // default-constructed instance.
        public CheckExtCanUseReq createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CheckExtCanUseReq result = new CheckExtCanUseReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public CheckExtCanUseReq[] newArray(int size) {
            return new CheckExtCanUseReq[size];
        }
    };

    /**
     * Shared by all instances and never reset; only readFrom creates and reads these.
     */
    public static UserId cache_tId = null;
    public static ExtCommonRequest cache_request = null;
}
