/*
 * A request carrying a UserId at JCE tag 0 and a long lUid at tag 1, encoded with JCE and passed
 * through Android parcels as one byte array. Both constructors and readFrom assign fields only
 * through setTId and setLUid. writeTo and readFrom must agree on tag numbers, because CREATOR
 * decodes exactly what writeToParcel wrote.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetWatchTogetherVipUserInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the single byte array from writeToParcel by running readFrom on a new instance.
     */
    public static final Creator<GetWatchTogetherVipUserInfoReq> CREATOR = new Creator<GetWatchTogetherVipUserInfoReq>() {
        @Override
        public GetWatchTogetherVipUserInfoReq createFromParcel(Parcel parcel) {
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            GetWatchTogetherVipUserInfoReq getWatchTogetherVipUserInfoReq = new GetWatchTogetherVipUserInfoReq();
            getWatchTogetherVipUserInfoReq.readFrom(jceInputStream);
            return getWatchTogetherVipUserInfoReq;
        }

        @Override
        public GetWatchTogetherVipUserInfoReq[] newArray(int size) {
            return new GetWatchTogetherVipUserInfoReq[size];
        }
    };
    /**
     * A prototype shared by every instance. It is created on the first decode and tells the reader
     * which struct type tag 0 holds.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lUid = 0;

    /**
     * Sends the defaults back through the setters, leaving tId null and lUid 0.
     */
    public GetWatchTogetherVipUserInfoReq() {
        setTId(this.tId);
        setLUid(this.lUid);
    }

    public GetWatchTogetherVipUserInfoReq(UserId userId, long uid) {
        setTId(userId);
        setLUid(uid);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is left off the wire, so the message then holds only tag 1.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        // lUid is always written, even when it is 0.
        jceOutputStream.write(this.lUid, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetWatchTogetherVipUserInfoReq.class == obj.getClass()) {
            GetWatchTogetherVipUserInfoReq getWatchTogetherVipUserInfoReq = (GetWatchTogetherVipUserInfoReq) obj;
            // Equal when tId, compared through JceUtil, and lUid both match.
            return JceUtil.equals(this.tId, getWatchTogetherVipUserInfoReq.tId) && JceUtil.equals(this.lUid, getWatchTogetherVipUserInfoReq.lUid);
        }
        return false;
    }

    public long getLUid() {
        return this.lUid;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        // The current lUid is the default, so a missing tag 1 leaves it unchanged.
        setLUid(jceInputStream.read(this.lUid, 1, false));
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share one UserId object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetWatchTogetherVipUserInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchTogetherVipUserInfoReq";
    }
}
