/*
 * Pairs a bound identifier string with a long value and serializes the pair the same two ways:
 * writeTo and readFrom use tag 0 for sBindHuyaId and tag 1 for lOpTs. The parcel form is that JCE
 * encoding stored as one byte array. equals, hashCode and display cover just these two fields, in
 * tag order.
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

public class UserHuyaIdSwitchRecord extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array from writeToParcel into a new default instance through readFrom, so
     * the parcel round trip reuses the JCE tags.
     */
    public static final Parcelable.Creator<UserHuyaIdSwitchRecord> CREATOR = new Parcelable.Creator<UserHuyaIdSwitchRecord>() {
        public UserHuyaIdSwitchRecord createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            UserHuyaIdSwitchRecord jceStruct = new UserHuyaIdSwitchRecord();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public UserHuyaIdSwitchRecord[] newArray(int size) {
            return new UserHuyaIdSwitchRecord[size];
        }
    };
    public long lOpTs = 0;
    public String sBindHuyaId = "";

    /**
     * Calling the setters with the initial values leaves the record with an empty string and 0.
     */
    public UserHuyaIdSwitchRecord() {
        setSBindHuyaId(this.sBindHuyaId);
        setLOpTs(this.lOpTs);
    }

    public UserHuyaIdSwitchRecord(String sBindHuyaId, long lOpTs) {
        setSBindHuyaId(sBindHuyaId);
        setLOpTs(lOpTs);
    }

    /**
     * Makes a shallow copy through Object.clone, or returns null if CloneNotSupportedException is
     * thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sBindHuyaId, "sBindHuyaId");
        jceDisplayer.display(this.lOpTs, "lOpTs");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means a subclass instance never compares equal to this type.
        if (obj == null || obj.getClass() != UserHuyaIdSwitchRecord.class) {
            return false;
        }
        UserHuyaIdSwitchRecord userHuyaIdSwitchRecord = (UserHuyaIdSwitchRecord) obj;
        if (JceUtil.equals(this.sBindHuyaId, userHuyaIdSwitchRecord.sBindHuyaId) && JceUtil.equals(this.lOpTs, userHuyaIdSwitchRecord.lOpTs)) {
            return true;
        }
        return false;
    }

    public long getLOpTs() {
        return this.lOpTs;
    }

    public String getSBindHuyaId() {
        return this.sBindHuyaId;
    }

    public int hashCode() {
        // Builds the hash from the same two fields that equals compares, so equal records hash
        // equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sBindHuyaId), JceUtil.hashCode(this.lOpTs)});
    }

    /**
     * Both tags are optional. lOpTs passes its current value as the fallback, so on a fresh
     * instance a missing tag 1 leaves it at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSBindHuyaId(jceInputStream.readString(0, false));
        setLOpTs(jceInputStream.read(this.lOpTs, 1, false));
    }

    public void setLOpTs(long lOpTs) {
        this.lOpTs = lOpTs;
    }

    public void setSBindHuyaId(String sBindHuyaId) {
        this.sBindHuyaId = sBindHuyaId;
    }

    /**
     * A null sBindHuyaId is left out of the output entirely, while lOpTs is always written at tag
     * 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sBindHuyaId != null) {
            jceOutputStream.write(this.sBindHuyaId, 0);
        }
        jceOutputStream.write(this.lOpTs, 1);
    }

    /**
     * Writes the layout that createFromParcel expects, one byte array of JCE output; flags is
     * ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.UserHuyaIdSwitchRecord";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserHuyaIdSwitchRecord";
    }
}
