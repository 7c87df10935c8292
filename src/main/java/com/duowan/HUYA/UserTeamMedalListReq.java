/*
 * Holds a nested UserId at tag 0 followed by three long values at tags 1 to 3. These are encoded
 * and decoded over JCE streams, and an Android Parcel carries the same bytes as one byte array.
 * The constructors and readFrom assign every field through its setter. Decoding the UserId relies
 * on the static cache_tUserId, which is created on the first readFrom and shared by all instances.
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

public class UserTeamMedalListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * The tags are 0 for tUserId and 1, 2 and 3 for the longs in declaration order. writeTo and
     * readFrom must use the same numbers.
     */
    public UserId tUserId = null;
    public long lToUid = 0;
    public long lPid = 0;
    public long lMatchId = 0;

    public UserTeamMedalListReq() {
        // After construction tUserId is null, so writeTo leaves out tag 0 until a UserId is set.
        setTUserId((UserId) null);
        setLToUid(lToUid);
        setLPid(lPid);
        setLMatchId(lMatchId);
    }

    public UserTeamMedalListReq(UserId userId, long lToUid, long lPid, long lMatchId) {
        // The UserId is stored by reference, without a copy, because setTUserId assigns it
        // directly.
        setTUserId(userId);
        setLToUid(lToUid);
        setLPid(lPid);
        setLMatchId(lMatchId);
    }

    @Override
    public Object clone() {
        Object obj;
        try {
            // A CloneNotSupportedException from super.clone is turned into a null result.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tUserId, "tUserId");
        jceDisplayer.display(this.lToUid, "lToUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lMatchId, "lMatchId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check excludes subclasses. The four fields compared here are the same
        // four that feed hashCode.
        if (obj != null && UserTeamMedalListReq.class == obj.getClass()) {
            UserTeamMedalListReq userTeamMedalListReq = (UserTeamMedalListReq) obj;
            return JceUtil.equals(this.tUserId, userTeamMedalListReq.tUserId) && JceUtil.equals(this.lToUid, userTeamMedalListReq.lToUid) && JceUtil.equals(this.lPid, userTeamMedalListReq.lPid) && JceUtil.equals(this.lMatchId, userTeamMedalListReq.lMatchId);
        }
        return false;
    }

    public long getLMatchId() {
        return this.lMatchId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public long getLToUid() {
        return this.lToUid;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    @Override
    public int hashCode() {
        // For component hashes a, b, c and d, the result is (((31 + a) * 31 + b) * 31 + c) * 31 +
        // d, with int overflow wrapping around.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((JceStruct) this.tUserId), JceUtil.hashCode(this.lToUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lMatchId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The UserId cache is created once and reused by every instance as the prototype for
        // reading tag 0.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read((JceStruct) cache_tUserId, 0, false));
        // Each long read passes the current field value as the fallback, with required set to
        // false. An absent tag therefore keeps that value instead of failing.
        setLToUid(jceInputStream.read(this.lToUid, 1, false));
        setLPid(jceInputStream.read(this.lPid, 2, false));
        setLMatchId(jceInputStream.read(this.lMatchId, 3, false));
    }

    public void setLMatchId(long lMatchId) {
        this.lMatchId = lMatchId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLToUid(long lToUid) {
        this.lToUid = lToUid;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null tUserId is skipped, so tag 0 is missing from the output. The three long tags are
        // written every time, zero included.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lToUid, 1);
        jceOutputStream.write(this.lPid, 2);
        jceOutputStream.write(this.lMatchId, 3);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel payload is exactly the writeTo encoding, stored as one byte array.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserTeamMedalListReq> CREATOR = new Creator<UserTeamMedalListReq>() {
        public UserTeamMedalListReq createFromParcel(Parcel parcel) {
            // The bytes are pulled from the Parcel first and then decoded by readFrom into a new
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserTeamMedalListReq userTeamMedalListReq = new UserTeamMedalListReq();
            userTeamMedalListReq.readFrom(jceInputStream);
            return userTeamMedalListReq;
        }

        public UserTeamMedalListReq[] newArray(int size) {
            return new UserTeamMedalListReq[size];
        }
    };

    public String className() {
        return "HUYA.UserTeamMedalListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserTeamMedalListReq";
    }

    /**
     * This field is shared by all instances and is the UserId prototype used by readFrom.
     */
    public static UserId cache_tUserId;
}
