/*
 * Carries three numeric fields (lUid, iStatus, lPid) and converts them between Jce tagged binary
 * form at tags 0 to 2 and Android Parcels. Every field is primitive, so writeTo always emits all
 * three tags and no field can be null. writeToParcel stores writeTo's bytes as one array, and
 * CREATOR rebuilds a new instance by decoding them through readFrom. equals and hashCode use the
 * same three fields.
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

public class TeamRechargeNotice extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public int iStatus = 0;
    public long lPid = 0;


    /**
     * Leaves all three fields at 0. lUid is set from a literal while the other two pass their
     * initializers through the setters, with the same result.
     */
    public TeamRechargeNotice() {
        setLUid(0L);
        setIStatus(iStatus);
        setLPid(lPid);
    }

    public TeamRechargeNotice(long lUid, int iStatus, long lPid) {
        setLUid(lUid);
        setIStatus(iStatus);
        setLPid(lPid);
    }

    public String className() {
        return "HUYA.TeamRechargeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TeamRechargeNotice";
    }

    /**
     * Object.clone copies the three primitives, so the clone shares no state with the original;
     * null is returned only if cloning throws.
     */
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
        _os.display(lUid, "lUid");
        _os.display(iStatus, "iStatus");
        _os.display(lPid, "lPid");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || TeamRechargeNotice.class != o.getClass()) {
            return false;
        }

        TeamRechargeNotice t = (TeamRechargeNotice) o;
        return (JceUtil.equals(lUid, t.lUid) && JceUtil.equals(iStatus, t.iStatus) && JceUtil.equals(lPid, t.lPid));
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public long getLPid() {
        return this.lPid;
    }

    public long getLUid() {
        return this.lUid;
    }

    /**
     * Folds the three per-field hashes with Arrays.hashCode, using the same fields that equals
     * compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(iStatus), JceUtil.hashCode(lPid)});
    }


    /**
     * Each read passes the current value as the default for its optional tag, in the same tag
     * order that writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setIStatus(_is.read(this.iStatus, 1, false));
        setLPid(_is.read(this.lPid, 2, false));
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * No null checks are needed because every field is primitive. Tags must stay in step with
     * readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iStatus, 1);
        _os.write(this.lPid, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and the whole object travels as one Jce-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<TeamRechargeNotice> CREATOR = new Creator<TeamRechargeNotice>() {
        @Override
        public TeamRechargeNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            TeamRechargeNotice teamRechargeNotice = new TeamRechargeNotice();
            teamRechargeNotice.readFrom(jceInputStream);
            return teamRechargeNotice;
        }

        @Override
        public TeamRechargeNotice[] newArray(int size) {
            return new TeamRechargeNotice[size];
        }
    };

}
