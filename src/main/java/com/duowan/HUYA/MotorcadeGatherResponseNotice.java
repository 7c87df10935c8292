/*
 * Carries six numeric values and converts them between plain fields, the tagged JCE binary form
 * and an Android Parcel. writeTo stores each field under its own tag from 0 to 5, and readFrom
 * reads those same tags back, so the two methods must keep matching tag numbers and types.
 * writeToParcel and CREATOR reuse that pair: the Parcel carries only the encoded byte array, which
 * is decoded into a fresh instance. equals, hashCode and display all walk the fields in tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MotorcadeGatherResponseNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * Wire tags are lPid 0, lMotorcadeId 1, lGatherId 2, lResponseUid 3, iResponseCount 4 and
     * iCountdown 5. On a fresh instance every field starts at zero.
     */
    public long lPid = 0L;
    public long lMotorcadeId = 0L;
    public long lGatherId = 0L;
    public long lResponseUid = 0L;
    public int iResponseCount = 0;
    public int iCountdown = 0;

    public MotorcadeGatherResponseNotice() {

    }

    /**
     * Object.clone makes a field-by-field copy. Every field here is a primitive, so the copy
     * shares no state with the original. The class implements Cloneable, so super.clone does not
     * throw here.
     */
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
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.lPid, "lPid");
        disp.display(this.lMotorcadeId, "lMotorcadeId");
        disp.display(this.lGatherId, "lGatherId");
        disp.display(this.lResponseUid, "lResponseUid");
        disp.display(this.iResponseCount, "iResponseCount");
        disp.display(this.iCountdown, "iCountdown");
    }

    /**
     * Comparing classes with getClass means a subclass instance never equals this one. Otherwise
     * all six fields must match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (MotorcadeGatherResponseNotice.class != obj.getClass()) {
            return false;
        }
        MotorcadeGatherResponseNotice other = (MotorcadeGatherResponseNotice) obj;
        return JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.lMotorcadeId, other.lMotorcadeId) && JceUtil.equals(this.lGatherId, other.lGatherId) && JceUtil.equals(this.lResponseUid, other.lResponseUid) && JceUtil.equals(this.iResponseCount, other.iResponseCount) && JceUtil.equals(this.iCountdown, other.iCountdown);
    }

    /**
     * Folds each field's hash as result = 31 * result + h, starting from 1. For example, if all
     * six hashes were 0, the result would be 31^6 = 887503681.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.lPid);
        result = 31 * result + JceUtil.hashCode(this.lMotorcadeId);
        result = 31 * result + JceUtil.hashCode(this.lGatherId);
        result = 31 * result + JceUtil.hashCode(this.lResponseUid);
        result = 31 * result + JceUtil.hashCode(this.iResponseCount);
        result = 31 * result + JceUtil.hashCode(this.iCountdown);
        return result;
    }

    /**
     * Each read passes the field's current value and false, which marks the tag as optional. The
     * order of these calls follows tags 0 to 5.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.lMotorcadeId = _is.read(this.lMotorcadeId, 1, false);
        this.lGatherId = _is.read(this.lGatherId, 2, false);
        this.lResponseUid = _is.read(this.lResponseUid, 3, false);
        this.iResponseCount = _is.read(this.iResponseCount, 4, false);
        this.iCountdown = _is.read(this.iCountdown, 5, false);
    }

    /**
     * All fields are primitives and can never be null, so every tag is always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lMotorcadeId, 1);
        _os.write(this.lGatherId, 2);
        _os.write(this.lResponseUid, 3);
        _os.write(this.iResponseCount, 4);
        _os.write(this.iCountdown, 5);
    }

    /**
     * Sets all six fields in tag order.
     */
    public MotorcadeGatherResponseNotice(long lPid, long lMotorcadeId, long lGatherId, long lResponseUid, int iResponseCount, int iCountdown) {
        this.lPid = lPid;
        this.lMotorcadeId = lMotorcadeId;
        this.lGatherId = lGatherId;
        this.lResponseUid = lResponseUid;
        this.iResponseCount = iResponseCount;
        this.iCountdown = iCountdown;
    }

    /**
     * The Parcel receives a single byte array holding the whole JCE encoding. The flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    /**
     * Returns 0 because the Parcel content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel.
     */
    public static final Creator<MotorcadeGatherResponseNotice> CREATOR = new Creator<MotorcadeGatherResponseNotice>() {
        @Override
        public MotorcadeGatherResponseNotice createFromParcel(Parcel parcel) {
            // createByteArray reads back the length-prefixed array that writeByteArray wrote. That
            // array is then wrapped with warp and decoded by readFrom into a new default instance.
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBytes);
            MotorcadeGatherResponseNotice jceStruct = new MotorcadeGatherResponseNotice();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MotorcadeGatherResponseNotice[] newArray(int size) {
            return new MotorcadeGatherResponseNotice[size];
        }
    };

    /**
     * Returns the short name with the package prefix dropped. fullClassName returns the
     * package-qualified form.
     */
    public String className() {
        return "HUYA.MotorcadeGatherResponseNotice";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.MotorcadeGatherResponseNotice";
    }
}
