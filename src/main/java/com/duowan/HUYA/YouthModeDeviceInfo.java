/*
 * Holds a set of device identifier strings used by the youth-mode feature, each an optional JCE
 * string under tags 0 to 7. writeTo emits only the non-null fields in tag order, and readFrom
 * reads each tag back as optional. Parceling wraps that same encoding in one byte array, so the
 * tag numbers in writeTo and readFrom must stay in step. equals, hashCode and display cover all
 * eight fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用于青少年模式业务的手机信息
 *
 */
public class YouthModeDeviceInfo extends JceStruct implements Cloneable, Parcelable {
    public YouthModeDeviceInfo() {
    }

    /**
     * Stores each of the eight strings as passed, nulls included; null entries are later omitted
     * from the encoding rather than written as empty strings.
     */
    public YouthModeDeviceInfo(String sSdid, String sOAID, String sIMEI, String sAAID, String sUUID, String sCompany, String sMAC, String sIDFA) {
        this.sSdid = sSdid;
        this.sOAID = sOAID;
        this.sIMEI = sIMEI;
        this.sAAID = sAAID;
        this.sUUID = sUUID;
        this.sCompany = sCompany;
        this.sMAC = sMAC;
        this.sIDFA = sIDFA;
    }

    /**
     * Every identifier field defaults to an empty string, so a freshly constructed object encodes
     * all eight tags until a field is set to null.
     */
    @Nullable
    public String sSdid = "";

    @Nullable
    public String sOAID = "";

    @Nullable
    public String sIMEI = "";

    @Nullable
    public String sAAID = "";

    @Nullable
    public String sUUID = "";

    @Nullable
    public String sCompany = "";

    @Nullable
    public String sMAC = "";

    @Nullable
    public String sIDFA = "";

    /**
     * Returns null instead of throwing when super.clone reports CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sSdid, "sSdid");
        _ds.display(sOAID, "sOAID");
        _ds.display(sIMEI, "sIMEI");
        _ds.display(sAAID, "sAAID");
        _ds.display(sUUID, "sUUID");
        _ds.display(sCompany, "sCompany");
        _ds.display(sMAC, "sMAC");
        _ds.display(sIDFA, "sIDFA");
    }

    /**
     * Only an object of exactly this class can match; then all eight strings are compared
     * pairwise, two nulls counting as equal if JceUtil.equals treats them so.
     */
    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if(_o == null) {
            return false;
        } else {
            Class otherClass = _o.getClass();
            Class ownClass = YouthModeDeviceInfo.class;
            if(otherClass != ownClass) {
                return false;
            } else {
                YouthModeDeviceInfo other = (YouthModeDeviceInfo)_o;
                return JceUtil.equals(sSdid, other.sSdid) && JceUtil.equals(sOAID, other.sOAID) && JceUtil.equals(sIMEI, other.sIMEI) && JceUtil.equals(sAAID, other.sAAID) && JceUtil.equals(sUUID, other.sUUID) && JceUtil.equals(sCompany, other.sCompany) && JceUtil.equals(sMAC, other.sMAC) && JceUtil.equals(sIDFA, other.sIDFA);
            }
        }
    }

    /**
     * Builds an eight-element array of field hashes in tag order and folds it with
     * Arrays.hashCode, keeping it consistent with equals over the same fields.
     */
    public int hashCode() {
        int[] _result = new int[8];
        _result[0] = JceUtil.hashCode(sSdid);
        _result[1] = JceUtil.hashCode(sOAID);
        _result[2] = JceUtil.hashCode(sIMEI);
        _result[3] = JceUtil.hashCode(sAAID);
        _result[4] = JceUtil.hashCode(sUUID);
        _result[5] = JceUtil.hashCode(sCompany);
        _result[6] = JceUtil.hashCode(sMAC);
        _result[7] = JceUtil.hashCode(sIDFA);
        return Arrays.hashCode(_result);
    }

    /**
     * All eight reads are optional, so an encoding missing some tags still decodes instead of
     * failing for lack of a required field.
     */
    public void readFrom(JceInputStream _is) {
        sSdid = _is.readString(0, false);
        sOAID = _is.readString(1, false);
        sIMEI = _is.readString(2, false);
        sAAID = _is.readString(3, false);
        sUUID = _is.readString(4, false);
        sCompany = _is.readString(5, false);
        sMAC = _is.readString(6, false);
        sIDFA = _is.readString(7, false);
    }

    /**
     * Each string is checked for null before writing because only non-null values are encoded; a
     * skipped field simply has no tag in the output.
     */
    public void writeTo(JceOutputStream _os) {
        String value = sSdid;
        if(value != null) {
            _os.write(sSdid, 0);
        }

        value = sOAID;
        if(value != null) {
            _os.write(sOAID, 1);
        }

        value = sIMEI;
        if(value != null) {
            _os.write(sIMEI, 2);
        }

        value = sAAID;
        if(value != null) {
            _os.write(sAAID, 3);
        }

        value = sUUID;
        if(value != null) {
            _os.write(sUUID, 4);
        }

        value = sCompany;
        if(value != null) {
            _os.write(sCompany, 5);
        }

        value = sMAC;
        if(value != null) {
            _os.write(sMAC, 6);
        }

        value = sIDFA;
        if(value != null) {
            _os.write(sIDFA, 7);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the bytes as a single byte array; the flags argument
     * has no effect.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _bytes = _os.toByteArray();
        parcel.writeByteArray(_bytes);
    }

    /**
     * Returns the short qualified name, while fullClassName returns the Java package name with the
     * class.
     */
    public String className() {
        return "HUYA.YouthModeDeviceInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.YouthModeDeviceInfo";
    }

    /**
     * Decodes the single byte array written by writeToParcel back into a new default instance
     * through readFrom; newArray only allocates an array of nulls.
     */
    public static final Creator<YouthModeDeviceInfo> CREATOR = new Creator<YouthModeDeviceInfo>() {
        @Override
        public YouthModeDeviceInfo createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            YouthModeDeviceInfo result = new YouthModeDeviceInfo();
            result.readFrom(_is);
            return result;
        }

        @Override
        public YouthModeDeviceInfo[] newArray(int size) {
            return new YouthModeDeviceInfo[size];
        }
    };
}
