/*
 * Holds lUid, sNickName and iPoint with getters and setters, and serializes them under JCE tags 0,
 * 1 and 2. The constructors and readFrom assign every field through the setters, each of which is
 * a plain assignment. writeToParcel stores the writeTo bytes, and CREATOR feeds them back through
 * readFrom into a new instance. equals and hashCode compare and hash the same three fields.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ContributeInfo extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0L;
    public String sNickName = "";
    public int iPoint = 0;

    public ContributeInfo() {
        this.setLUid(0L);
        // Setting sNickName and iPoint to their own values leaves the initializers in place: lUid
        // 0, sNickName empty, iPoint 0.
        this.setSNickName(this.sNickName);
        this.setIPoint(this.iPoint);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.iPoint, "iPoint");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (ContributeInfo.class != o.getClass())
            return false;
        ContributeInfo t = (ContributeInfo) o;
        // Stops at the first unequal field, checking lUid, then sNickName, then iPoint.
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sNickName, t.sNickName) && JceUtil
                .equals(this.iPoint, t.iPoint));
    }

    public int getIPoint() {
        return this.iPoint;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    @Override
    public int hashCode() {
        // With three slots, Arrays.hashCode yields 29791 + 961*h0 + 31*h1 + h2. For example, slot
        // hashes 1, 2 and 3 give 29791 + 961 + 62 + 3 = 30817.
        int[] __h = new int[3];
        __h[0] = JceUtil.hashCode(this.lUid);
        __h[1] = JceUtil.hashCode(this.sNickName);
        __h[2] = JceUtil.hashCode(this.iPoint);
        return Arrays.hashCode(__h);
    }

    public void readFrom(JceInputStream _is) {
        // Passes the current values along with their tags. The long uses tag 0 and the int uses
        // tag 2, mirroring writeTo.
        this.setLUid(_is.read(this.lUid, 0, false));
        this.setSNickName(_is.readString(1, false));
        this.setIPoint(_is.read(this.iPoint, 2, false));
    }

    public void setIPoint(int iPoint) {
        this.iPoint = iPoint;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // A null sNickName is skipped, so tag 1 is then absent from the output.
        if (null != this.sNickName) {
            _os.write(this.sNickName, 1);
        }
        _os.write(this.iPoint, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ContributeInfo> CREATOR = new Creator<ContributeInfo>() {

        public ContributeInfo createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jiS = new JceInputStream();
            jiS.warp(readByteArray);
            ContributeInfo _j = new ContributeInfo();
            _j.readFrom(jiS);
            return _j;
        }

        public ContributeInfo[] newArray(int size) {
            return new ContributeInfo[size];
        }
    };

    public ContributeInfo(long lUid, String sNickName, int iPoint) {
        this.setLUid(lUid);
        this.setSNickName(sNickName);
        this.setIPoint(iPoint);
    }

    public String className() {
        return "MLIVE.ContributeInfo";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.ContributeInfo";
    }
}
