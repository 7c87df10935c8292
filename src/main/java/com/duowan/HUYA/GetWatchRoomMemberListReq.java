/*
 * Holds a request made of a user identity, a room string and a page number, and converts it to and
 * from the tagged JCE binary form. writeTo emits tags 0, 1 and 2 in that order, and readFrom reads
 * the same tags back, so the two must change together when a field is added or renumbered. The
 * Parcelable path reuses this encoding: the parcel carries only the JCE byte array, and CREATOR
 * rebuilds a fresh instance through readFrom. The static cache_tId is shared by every instance and
 * is created on the first readFrom call.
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

public class GetWatchRoomMemberListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sRoomId = "";
    public int iPage = 0;

    public GetWatchRoomMemberListReq() {
    }

    @Override
    public Object clone() {
        // Returns whatever super.clone() gives, or null if that call throws
        // CloneNotSupportedException.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public GetWatchRoomMemberListReq(UserId tId, String sRoomId, int iPage) {
        this.tId = tId;
        this.sRoomId = sRoomId;
        this.iPage = iPage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so a subclass instance is never equal to this one, even when all
        // fields match.
        if (obj != null && GetWatchRoomMemberListReq.class == obj.getClass()) {
            GetWatchRoomMemberListReq getWatchRoomMemberListReq = (GetWatchRoomMemberListReq) obj;
            return JceUtil.equals(this.tId, getWatchRoomMemberListReq.tId) && JceUtil.equals(this.sRoomId, getWatchRoomMemberListReq.sRoomId) && JceUtil.equals(this.iPage, getWatchRoomMemberListReq.iPage);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, then combines them with
        // Arrays.hashCode, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.iPage)});
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId or sRoomId writes no tag at all. For example, tId null, sRoomId "r1" and
        // iPage 3 emit only tags 1 and 2, while iPage is always written, even when it is 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String sRoomId = this.sRoomId;
        if (sRoomId != null) {
            jceOutputStream.write(sRoomId, 1);
        }
        jceOutputStream.write(this.iPage, 2);
    }

    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built once, on the first decode, and passed to the stream as the UserId template for tag
        // 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sRoomId = jceInputStream.readString(1, false);
        // The current iPage is passed in as the value to keep if tag 2 is absent; the false
        // argument marks the tag as not required.
        this.iPage = jceInputStream.read(this.iPage, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.iPage, "iPage");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The parcel holds one byte array with the JCE encoding, so the parcel format matches the
        // wire format exactly.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetWatchRoomMemberListReq> CREATOR = new Creator<GetWatchRoomMemberListReq>() {
        @Override
        public GetWatchRoomMemberListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetWatchRoomMemberListReq getWatchRoomMemberListReq = new GetWatchRoomMemberListReq();
            getWatchRoomMemberListReq.readFrom(jceInputStream);
            return getWatchRoomMemberListReq;
        }

        @Override
        public GetWatchRoomMemberListReq[] newArray(int size) {
            return new GetWatchRoomMemberListReq[size];
        }
    };

    public String className() {
        return "HUYA.GetWatchRoomMemberListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchRoomMemberListReq";
    }
}
