/*
 * Carries nine optional tagged values, eight strings and one nested LocationPos struct, between
 * the JCE binary form, an Android Parcel and a text dump. Every field is a reference, so writeTo
 * checks each one for null and readFrom reads each one as non-required; the tag numbers in both
 * must agree. The Parcel path reuses these two methods by storing the JCE bytes as one byte array,
 * and the static cache_tLatitude is a shared template used only while decoding.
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

public class AdvertMonitorInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AdvertMonitorInfo> CREATOR = new Creator<AdvertMonitorInfo>() {

        @Override
        public AdvertMonitorInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            AdvertMonitorInfo jceStruct = new AdvertMonitorInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public AdvertMonitorInfo[] newArray(int size) {
            return new AdvertMonitorInfo[size];
        }
    };
    /**
     * Created lazily by readFrom and shared by every instance; it only tells the reader which
     * struct type tag 5 holds.
     */
    public static LocationPos cache_tLatitude;
    /**
     * Fields are declared alphabetically, while tags follow the constructor's parameter order:
     * sIMEI is tag 0 and sPhoneInfo is tag 8.
     */
    @Nullable
    public String sIDFA = "";
    @Nullable
    public String sIMEI = "";
    @Nullable
    public String sMAC = "";
    @Nullable
    public String sMid = "";
    @Nullable
    public String sMachine = "";
    @Nullable
    public String sOAID = "";
    @Nullable
    public String sOs = "";
    @Nullable
    public String sPhoneInfo = "";
    @Nullable
    public LocationPos tLatitude = null;

    public AdvertMonitorInfo() {
    }

    /**
     * Stores each argument as given, nulls included; a null here simply drops that tag at encoding
     * time.
     */
    public AdvertMonitorInfo(String sIMEI, String sMAC, String sIDFA, String sMid, String sMachine, LocationPos tLatitude, String sOAID, String sOs, String sPhoneInfo) {
        this.sIMEI = sIMEI;
        this.sMAC = sMAC;
        this.sIDFA = sIDFA;
        this.sMid = sMid;
        this.sMachine = sMachine;
        this.tLatitude = tLatitude;
        this.sOAID = sOAID;
        this.sOs = sOs;
        this.sPhoneInfo = sPhoneInfo;
    }

    /**
     * Shallow copy: the clone shares the same tLatitude object and strings with the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.AdvertMonitorInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AdvertMonitorInfo";
    }

    /**
     * An instance built with the no-argument constructor writes tags 0 to 4 and 6 to 8 as empty
     * strings and skips tag 5, because only tLatitude starts out null; an empty string is not null
     * and is still encoded.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sIMEI != null) {
            _os.write(this.sIMEI, 0);
        }
        if (this.sMAC != null) {
            _os.write(this.sMAC, 1);
        }
        if (this.sIDFA != null) {
            _os.write(this.sIDFA, 2);
        }
        if (this.sMid != null) {
            _os.write(this.sMid, 3);
        }
        if (this.sMachine != null) {
            _os.write(this.sMachine, 4);
        }
        if (this.tLatitude != null) {
            _os.write(this.tLatitude, 5);
        }
        if (this.sOAID != null) {
            _os.write(this.sOAID, 6);
        }
        if (this.sOs != null) {
            _os.write(this.sOs, 7);
        }
        if (this.sPhoneInfo != null) {
            _os.write(this.sPhoneInfo, 8);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sIMEI, "sIMEI");
        _ds.display(this.sMAC, "sMAC");
        _ds.display(this.sIDFA, "sIDFA");
        _ds.display(this.sMid, "sMid");
        _ds.display(this.sMachine, "sMachine");
        _ds.display(this.tLatitude, "tLatitude");
        _ds.display(this.sOAID, "sOAID");
        _ds.display(this.sOs, "sOs");
        _ds.display(this.sPhoneInfo, "sPhoneInfo");
    }

    /**
     * Needs the exact same class and equal values in all nine fields, the same set that hashCode
     * combines.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AdvertMonitorInfo.class != o.getClass()) {
            return false;
        }
        AdvertMonitorInfo t = (AdvertMonitorInfo) o;
        return JceUtil.equals(this.sIMEI, t.sIMEI) && JceUtil.equals(this.sMAC, t.sMAC) && JceUtil.equals(this.sIDFA, t.sIDFA) && JceUtil.equals(this.sMid, t.sMid) && JceUtil.equals(this.sMachine, t.sMachine) && JceUtil.equals(this.tLatitude, t.tLatitude) && JceUtil.equals(this.sOAID, t.sOAID) && JceUtil.equals(this.sOs, t.sOs) && JceUtil.equals(this.sPhoneInfo, t.sPhoneInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIMEI), JceUtil.hashCode(this.sMAC), JceUtil.hashCode(this.sIDFA), JceUtil.hashCode(this.sMid), JceUtil.hashCode(this.sMachine), JceUtil.hashCode(this.tLatitude), JceUtil.hashCode(this.sOAID), JceUtil.hashCode(this.sOs), JceUtil.hashCode(this.sPhoneInfo)});
    }

    /**
     * Reads in ascending tag order, matching writeTo; since every read is non-required, input
     * lacking any of the nine tags still decodes.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sIMEI = _is.readString(0, false);
        this.sMAC = _is.readString(1, false);
        this.sIDFA = _is.readString(2, false);
        this.sMid = _is.readString(3, false);
        this.sMachine = _is.readString(4, false);
        // The template is built once per class; later calls reuse the same object.
        if (cache_tLatitude == null) {
            cache_tLatitude = new LocationPos();
        }
        this.tLatitude = _is.read(cache_tLatitude, 5, false);
        this.sOAID = _is.readString(6, false);
        this.sOs = _is.readString(7, false);
        this.sPhoneInfo = _is.readString(8, false);
    }

    /**
     * The JCE bytes go into the Parcel as one array, which CREATOR reads back with createByteArray
     * and readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
