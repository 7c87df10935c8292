/*
 * Groups a UserId, a string room id and a long uid into a JCE struct under tags 0, 1 and 2, and
 * passes it through an Android Parcel as its JCE bytes. readFrom and writeTo must agree on those
 * tags. The static UserId cache is a decoding template shared by all instances and created on the
 * first read.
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

public class KickWatchRoomMemberReq extends JceStruct implements Cloneable ,Parcelable{

    /**
     * Type template for decoding tag 0; it is created lazily and then reused by every instance.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * Defaults to the empty string, so writeTo emits tag 1 unless the field is set to null.
     */
    @Nullable
    public String sRoomId = "";
    public long lUid = 0L;

    public KickWatchRoomMemberReq() {
    }

    public KickWatchRoomMemberReq(UserId tId, String sRoomId, long lUid) {
        this.tId = tId;
        this.sRoomId = sRoomId;
        this.lUid = lUid;
    }

    @Override
    public Object clone() {
        // Delegates to the superclass clone; returns null if cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            //Never
            return null;
        }
    }

    public String className() {
        return "HUYA.KickWatchRoomMemberReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.sRoomId, "sRoomId");
        jd.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Matches on exact class only, so subclass instances are never equal.
        if (null == o || KickWatchRoomMemberReq.class != o.getClass()) {
            return false;
        }
        KickWatchRoomMemberReq t = (KickWatchRoomMemberReq) o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.sRoomId, t.sRoomId)) && (JceUtil.equals(this.lUid, t.lUid));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.sRoomId),
            JceUtil.hashCode(this.lUid),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Optional tag 0; the cached UserId only tells the stream which struct type to decode.
        this.tId = _is.read(cache_tId, 0, false);

        // readString has no default argument, so sRoomId takes whatever the stream yields for tag
        // 1.
        this.sRoomId = _is.readString(1, false);

        // The current lUid is the fallback, which leaves 0 on a fresh instance when tag 2 is
        // absent.
        this.lUid = _is.read(this.lUid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null tId and sRoomId are skipped while lUid is always written. For example, both null
        // gives a stream holding only tag 2.
        if (null != this.tId) {
            _os.write(this.tId, 0);

        }
        if (null != this.sRoomId) {
            _os.write(this.sRoomId, 1);

        }
        _os.write(this.lUid, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the JCE encoding as a single byte array, matching createByteArray in CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<KickWatchRoomMemberReq> CREATOR = new Creator<KickWatchRoomMemberReq>() {
        @Override
        public KickWatchRoomMemberReq createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the bytes before readFrom decodes them into a new instance.
            jceInputStream.warp(arr);
            KickWatchRoomMemberReq struct = new KickWatchRoomMemberReq();
            struct.readFrom(jceInputStream);
            return struct;
        }

        @Override
        public KickWatchRoomMemberReq[] newArray(int size) {
            return new KickWatchRoomMemberReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.KickWatchRoomMemberReq";
    }
}
