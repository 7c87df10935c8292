/*
 * Carries one notice of five fields, a uid, a result code, two strings and a time value, and
 * converts it to and from the tagged JCE binary form using tags 0 to 4 in field order. It holds no
 * nested structs or collections, so it needs no static type templates. writeTo and readFrom must
 * keep the same tag for each field, and writeToParcel and CREATOR wrap those two methods to pass
 * the object through an Android Parcel as a single byte array.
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

public class LiveNoiseCheckNotice extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public int iRet = 0;
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sCheck = "";
    public long lCheckTime = 0;

    public LiveNoiseCheckNotice() {
    }

    public LiveNoiseCheckNotice(long lUid, int iRet, String sMessage, String sCheck, long lCheckTime) {
        this.lUid = lUid;
        this.iRet = iRet;
        this.sMessage = sMessage;
        this.sCheck = sCheck;
        this.lCheckTime = lCheckTime;
    }

    /**
     * lUid, iRet and lCheckTime are written every time, while the two strings are written only
     * when non-null, at tags 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iRet, 1);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 2);
        }
        if (this.sCheck != null) {
            _os.write(this.sCheck, 3);
        }
        _os.write(this.lCheckTime, 4);
    }

    /**
     * Reads tags 0 to 4 as optional; the long and int reads fall back to the current field value
     * when their tag is absent, so a fresh object keeps 0.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.iRet = _is.read(this.iRet, 1, false);
        this.sMessage = _is.readString(2, false);
        this.sCheck = _is.readString(3, false);
        this.lCheckTime = _is.read(this.lCheckTime, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.sCheck, "sCheck");
        _ds.display(this.lCheckTime, "lCheckTime");
    }

    /**
     * Returns true only for an object of exactly this class whose five fields all match through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveNoiseCheckNotice.class != o.getClass()) {
            return false;
        }
        LiveNoiseCheckNotice t = (LiveNoiseCheckNotice) o;
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.iRet, t.iRet) || !JceUtil.equals(this.sMessage, t.sMessage) || !JceUtil.equals(this.sCheck, t.sCheck) || !JceUtil.equals(this.lCheckTime, t.lCheckTime)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With field hashes h0 to h4 the result is (h0+31)*31^4 + h1*31^3 + h2*31^2 + h3*31 + h4,
        // wrapping on int overflow; it uses the same fields as equals.
        return ((((((((JceUtil.hashCode(this.lUid) + 31) * 31) + JceUtil.hashCode(this.iRet)) * 31) + JceUtil.hashCode(this.sMessage)) * 31) + JceUtil.hashCode(this.sCheck)) * 31) + JceUtil.hashCode(this.lCheckTime);
    }

    /**
     * Returns null rather than throwing when cloning is refused, so callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel, so both sides depend on
     * the same tags.
     */
    public static final Creator<LiveNoiseCheckNotice> CREATOR = new Creator<LiveNoiseCheckNotice>() {
        public LiveNoiseCheckNotice createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            LiveNoiseCheckNotice result = new LiveNoiseCheckNotice();
            result.readFrom(jis);
            return result;
        }

        public LiveNoiseCheckNotice[] newArray(int size) {
            return new LiveNoiseCheckNotice[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into one byte array; the flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.LiveNoiseCheckNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveNoiseCheckNotice";
    }
}
