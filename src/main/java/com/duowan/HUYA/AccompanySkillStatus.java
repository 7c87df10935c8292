/*
 * Records a skill id, a status code, and a start and end value held as longs, serialised with JCE
 * tags 0 to 3. The record is carried in Android Parcels as one JCE byte array. writeToParcel
 * encodes through writeTo, and CREATOR decodes through readFrom on a zeroed instance, so the two
 * methods must agree on tags. equals, hashCode and display cover the same four fields.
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

public class AccompanySkillStatus extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a Parcel produced by writeToParcel. Tags missing from the bytes leave the zero
     * values set by the default constructor.
     */
    public static final Parcelable.Creator<AccompanySkillStatus> CREATOR = new Parcelable.Creator<AccompanySkillStatus>() {
        public AccompanySkillStatus createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(b);
            AccompanySkillStatus t = new AccompanySkillStatus();
            t.readFrom(bis);
            return t;
        }

        public AccompanySkillStatus[] newArray(int s) {
            return new AccompanySkillStatus[s];
        }
    };
    
    /**
     * Written and read as a long under tag 3, paired with lDisableStartTime under tag 2.
     */
    public long lDisableEndTime;
    
    public long lDisableStartTime;
    public int iId;
    public int iStatus;

    public AccompanySkillStatus() {
        this.iId = 0;
        this.iStatus = 0;
        this.lDisableStartTime = 0L;
        this.lDisableEndTime = 0L;
    }

    public AccompanySkillStatus(int iId, int iStatus, long lDisableStartTime, long lDisableEndTime) {
        this.iId = iId;
        this.iStatus = iStatus;
        this.lDisableStartTime = lDisableStartTime;
        this.lDisableEndTime = lDisableEndTime;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.lDisableStartTime, "lDisableStartTime");
        _ds.display(this.lDisableEndTime, "lDisableEndTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (AccompanySkillStatus.class != o.getClass()) {
            return false;
        }
        AccompanySkillStatus t = (AccompanySkillStatus) o;
        // Exact-class match plus all four fields equal. hashCode hashes the same four fields, so
        // equal statuses hash alike.
        if (JceUtil.equals(this.iId, t.iId) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.lDisableStartTime, t.lDisableStartTime) && JceUtil.equals(this.lDisableEndTime, t.lDisableEndTime)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "HUYA.AccompanySkillStatus";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanySkillStatus";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iId)), Integer.valueOf(JceUtil.hashCode(this.iStatus)), Integer.valueOf(JceUtil.hashCode(this.lDisableStartTime)), Integer.valueOf(JceUtil.hashCode(this.lDisableEndTime))});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iId = _is.read(this.iId, 0, false);
        this.iStatus = _is.read(this.iStatus, 1, false);
        this.lDisableStartTime = _is.read(this.lDisableStartTime, 2, false);
        this.lDisableEndTime = _is.read(this.lDisableEndTime, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        _os.write(this.iStatus, 1);
        _os.write(this.lDisableStartTime, 2);
        _os.write(this.lDisableEndTime, 3);
    }

    @Override
    public void writeToParcel(Parcel p, int f) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        p.writeByteArray(bos.toByteArray());
    }
}
