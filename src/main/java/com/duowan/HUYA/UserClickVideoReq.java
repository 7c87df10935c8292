/*
 * Carries a video identifier, a string named sdid and an optional UserId as one JCE struct, and
 * lets that struct cross Android process boundaries as a Parcelable. writeTo and readFrom define
 * the wire layout with tags 0 to 2. The parcel path reuses them by packing the JCE bytes into a
 * single byte array. Every field is public and mutable, so callers may set it directly or through
 * the setters.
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

public class UserClickVideoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the bytes written by writeToParcel. The array is read with
     * createByteArray because writeToParcel wrote it with writeByteArray, and the fields are then
     * decoded by readFrom on a fresh object.
     */
    public static final Creator<UserClickVideoReq> CREATOR = new Creator<UserClickVideoReq>() {
        public UserClickVideoReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            UserClickVideoReq userClickVideoReq = new UserClickVideoReq();
            userClickVideoReq.readFrom(jceInputStream);
            return userClickVideoReq;
        }

        public UserClickVideoReq[] newArray(int size) {
            return new UserClickVideoReq[size];
        }
    };
    /**
     * Shared by every instance: it is created on the first readFrom, passed to the stream as the
     * template for decoding tag 0, and reused on all later reads.
     */
    public static UserId cache_tId = null;
    public String sVideoId = "";
    public String sdid = "";
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserClickVideoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserClickVideoReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public String getSVideoId() {
        return this.sVideoId;
    }

    public void setSVideoId(String sVideoId) {
        this.sVideoId = sVideoId;
    }

    public String getSdid() {
        return this.sdid;
    }

    public void setSdid(String sdid) {
        this.sdid = sdid;
    }

    public UserClickVideoReq() {
        // Reassigns each field its own initializer, so a new object starts with tId null and both
        // strings empty.
        setTId(this.tId);
        setSVideoId(this.sVideoId);
        setSdid(this.sdid);
    }

    public UserClickVideoReq(UserId userId, String sVideoId, String sdid) {
        setTId(userId);
        setSVideoId(sVideoId);
        setSdid(sdid);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped rather than written, so the stream may lack any of tags 0 to 2.
        // The tags here must match those in readFrom.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String sVideoId = this.sVideoId;
        if (sVideoId != null) {
            jceOutputStream.write(sVideoId, 1);
        }
        String sdid = this.sdid;
        if (sdid != null) {
            jceOutputStream.write(sdid, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each read is marked not required, so a stream missing a tag still decodes instead of
        // failing.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setSVideoId(jceInputStream.readString(1, false));
        setSdid(jceInputStream.readString(2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sVideoId, "sVideoId");
        jceDisplayer.display(this.sdid, "sdid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal to this one.
        if (obj != null && UserClickVideoReq.class == obj.getClass()) {
            UserClickVideoReq userClickVideoReq = (UserClickVideoReq) obj;
            return JceUtil.equals(this.tId, userClickVideoReq.tId) && JceUtil.equals(this.sVideoId, userClickVideoReq.sVideoId) && JceUtil.equals(this.sdid, userClickVideoReq.sdid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with Arrays.hashCode, which gives ((31 + a) * 31 + b) * 31
        // + c for field hashes a, b and c. Equal fields therefore give equal hashes, as equals
        // requires.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sVideoId), JceUtil.hashCode(this.sdid)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the result as one byte array, which CREATOR reads
        // back; flags are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
