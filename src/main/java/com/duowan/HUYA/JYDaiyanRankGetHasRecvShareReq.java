/*
 * Carries a request made of a UserId and a long lPid, and converts it to and from JCE bytes and
 * Android Parcels. writeTo puts tUserId under tag 0, but only when it is non-null, and lPid under
 * tag 1. readFrom reads the same two tags back, so the tag numbers in the two methods must stay in
 * step. writeToParcel and CREATOR reuse that pair: the Parcel holds one byte array of JCE output,
 * which createFromParcel wraps in a fresh stream and decodes into a new instance.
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

public class JYDaiyanRankGetHasRecvShareReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds instances from the single byte array that writeToParcel put in the Parcel; it is
     * assigned in the static block below.
     */
    public static final Creator<JYDaiyanRankGetHasRecvShareReq> CREATOR;
    /**
     * One instance shared by every object of this class, built on the first readFrom call. It is
     * only passed to the stream for tag 0; the value the stream returns, not this object, is what
     * lands in tUserId.
     */
    public static UserId cache_tUserId;
    public long lPid = 0;
    public UserId tUserId = null;

    static {
        CREATOR = new Creator<JYDaiyanRankGetHasRecvShareReq>() {
            public JYDaiyanRankGetHasRecvShareReq createFromParcel(Parcel parcel) {
                byte[] data = parcel.createByteArray();
                JceInputStream jis = new JceInputStream();
                // The copied bytes must be attached to the stream before readFrom runs, or there
                // is nothing to decode.
                jis.warp(data);
                JYDaiyanRankGetHasRecvShareReq result = new JYDaiyanRankGetHasRecvShareReq();
                result.readFrom(jis);
                return result;
            }

            public JYDaiyanRankGetHasRecvShareReq[] newArray(int size) {
                return new JYDaiyanRankGetHasRecvShareReq[size];
            }
        };
    }

    public String className() {
        return "HUYA.JYDaiyanRankGetHasRecvShareReq";
    }

    /**
     * Runs each setter with the field initializers, so a new request has a null tUserId and an
     * lPid of 0.
     */
    public JYDaiyanRankGetHasRecvShareReq() {
        setTUserId(this.tUserId);
        setLPid(this.lPid);
    }

    public JYDaiyanRankGetHasRecvShareReq(UserId tUserId, long lPid) {
        setTUserId(tUserId);
        setLPid(lPid);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals this type even when both
        // fields match.
        if (o == null || o.getClass() != JYDaiyanRankGetHasRecvShareReq.class) {
            return false;
        }
        JYDaiyanRankGetHasRecvShareReq that = (JYDaiyanRankGetHasRecvShareReq) o;
        if (!JceUtil.equals(this.tUserId, that.tUserId) || !JceUtil.equals(this.lPid, that.lPid)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankGetHasRecvShareReq";
    }

    /**
     * Flags are ignored: the Parcel content is exactly the JCE encoding made by writeTo, stored as
     * one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The false flag marks tag 0 optional on read, which matches writeTo leaving the tag out
        // when tUserId is null.
        setTUserId(jceInputStream.read(cache_tUserId, 0, false));
        // Passes the current lPid along with tag 1; on a freshly built object that value is 0.
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    public void writeTo(JceOutputStream jos) {
        if (this.tUserId != null) {
            jos.write(this.tUserId, 0);
        }
        // lPid is written every time, even when it is 0.
        jos.write(this.lPid, 1);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUserId, "tUserId");
        jd.display(this.lPid, "lPid");
    }

    /**
     * Object.clone copies field references, so a clone shares the same UserId object as the
     * original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes into 961 + 31*a + b, where a is the tUserId
        // hash and b the lPid hash; these are the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    public void setTUserId(UserId mTUserId) {
        this.tUserId = mTUserId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setLPid(long mLPid) {
        this.lPid = mLPid;
    }

    public long getLPid() {
        return this.lPid;
    }
}
