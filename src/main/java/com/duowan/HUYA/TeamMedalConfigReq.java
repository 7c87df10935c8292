/*
 * Carries three values, a viewer UserId, lPid and lMatchId, and moves them through JCE encoding
 * and Android Parcels. Both constructors and readFrom assign the fields only through the setters,
 * and writeTo and readFrom map them to tags 0, 1 and 2. writeToParcel encodes the struct into a
 * JCE byte array, and CREATOR decodes that array into a new instance. The static cache_tUserId is
 * created on the first decode and shared as the template for tag 0.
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

public class TeamMedalConfigReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. It may be null, in which case writeTo leaves it out, and equals and hashCode pass the
     * null to JceUtil.
     */
    public UserId tUserId = null;  // 查看人 UserId

    public long lPid = 0;

    public long lMatchId = 0;  // 赛事Id

    /**
     * Passes each field's initializer back through its setter, so a new instance has a null
     * tUserId and zero for both ids.
     */
    public TeamMedalConfigReq() {
        this.setTUserId(tUserId);
        this.setLPid(lPid);
        this.setLMatchId(lMatchId);
    }

    public TeamMedalConfigReq(UserId tUserId, long lPid, long lMatchId) {
        this.setTUserId(tUserId);
        this.setLPid(lPid);
        this.setLMatchId(lMatchId);
    }

    public String className() {
        return "HUYA.TeamMedalConfigReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lMatchId, "lMatchId");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || TeamMedalConfigReq.class != o.getClass()) return false;
        TeamMedalConfigReq t = (TeamMedalConfigReq) o;
        return (JceUtil.equals(this.tUserId, t.tUserId))
                && (JceUtil.equals(this.lPid, t.lPid))
                && (JceUtil.equals(this.lMatchId, t.lMatchId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tUserId),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.lMatchId)});
    }

    /**
     * Shared by all instances and created on the first readFrom; it is the UserId template given
     * to the stream for tag 0.
     */
    public static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        // The decoded value goes through setTUserId, so any logic added to a setter also runs
        // during decoding.
        this.setTUserId(jceInputStream.read(cache_tUserId, 0, false));
        this.setLPid(jceInputStream.read(this.lPid, 1, false));
        this.setLMatchId(jceInputStream.read(this.lMatchId, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only tUserId is optional on write; lPid and lMatchId are written even when they are
        // zero.
        if (null != this.tUserId) {
            jceOutputStream.write(this.tUserId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lMatchId, 2);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(final UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(final long lPid) {
        this.lPid = lPid;
    }

    public long getLMatchId() {
        return this.lMatchId;
    }

    public void setLMatchId(final long lMatchId) {
        this.lMatchId = lMatchId;
    }

    public static final Creator<TeamMedalConfigReq> CREATOR = new Creator<TeamMedalConfigReq>() {
        public TeamMedalConfigReq createFromParcel(final Parcel source) {
            // The bytes read here are the ones writeToParcel wrote, so both sides must keep going
            // through writeTo and readFrom.
            final TeamMedalConfigReq proto = new TeamMedalConfigReq();
            final byte[] data = source.createByteArray();
            final JceInputStream jceInput = new JceInputStream();
            jceInput.warp(data);
            proto.readFrom(jceInput);
            return proto;
        }

        public TeamMedalConfigReq[] newArray(final int size) {
            return new TeamMedalConfigReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TeamMedalConfigReq";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        final JceOutputStream jceOutput = new JceOutputStream();
        this.writeTo(jceOutput);
        dest.writeByteArray(jceOutput.toByteArray());

    }
}
