/*
 * A request carrying a UserId at JCE tag 0 and a long lPid at tag 1, encoded with JCE and passed
 * across Android parcels as one byte array. Both constructors and readFrom assign fields only
 * through setTId and setLPid, so the setters are the single place where fields change. writeTo and
 * readFrom must keep the same tag numbers, because CREATOR decodes exactly what writeToParcel
 * encoded.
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

public class GetWatchTogetherVipRoomPrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel by running readFrom on a new instance.
     */
    public static final Creator<GetWatchTogetherVipRoomPrivilegeReq> CREATOR = new Creator<GetWatchTogetherVipRoomPrivilegeReq>() {
        @Override
        public GetWatchTogetherVipRoomPrivilegeReq createFromParcel(Parcel parcel) {
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            GetWatchTogetherVipRoomPrivilegeReq getWatchTogetherVipRoomPrivilegeReq = new GetWatchTogetherVipRoomPrivilegeReq();
            getWatchTogetherVipRoomPrivilegeReq.readFrom(jceInputStream);
            return getWatchTogetherVipRoomPrivilegeReq;
        }

        @Override
        public GetWatchTogetherVipRoomPrivilegeReq[] newArray(int size) {
            return new GetWatchTogetherVipRoomPrivilegeReq[size];
        }
    };
    /**
     * A prototype shared by all instances. It is created on the first readFrom and tells the
     * reader which struct type to decode tag 0 into.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lPid = 0;

    /**
     * Passes the field defaults back through the setters, leaving tId null and lPid 0.
     */
    public GetWatchTogetherVipRoomPrivilegeReq() {
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public GetWatchTogetherVipRoomPrivilegeReq(UserId userId, long pid) {
        setTId(userId);
        setLPid(pid);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel stores only the JCE bytes from writeTo, so the tag layout defines the parcel
        // format.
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
        // A null tId is skipped, so a request without a user carries only tag 1.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        // lPid is always written, even when it is 0.
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetWatchTogetherVipRoomPrivilegeReq.class == obj.getClass()) {
            GetWatchTogetherVipRoomPrivilegeReq getWatchTogetherVipRoomPrivilegeReq = (GetWatchTogetherVipRoomPrivilegeReq) obj;
            // Equal when both tId, compared through JceUtil, and lPid match.
            return JceUtil.equals(this.tId, getWatchTogetherVipRoomPrivilegeReq.tId) && JceUtil.equals(this.lPid, getWatchTogetherVipRoomPrivilegeReq.lPid);
        }
        return false;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals uses.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        // The current lPid is passed as the default, so a missing tag 1 keeps the value the object
        // already had.
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same UserId object with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetWatchTogetherVipRoomPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchTogetherVipRoomPrivilegeReq";
    }
}
