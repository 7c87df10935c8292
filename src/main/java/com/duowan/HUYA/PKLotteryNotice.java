/*
 * Holds four int fields for a PK lottery notice (a start countdown, a count of times, a duration
 * and an interval) and encodes them under JCE tags 0 to 3. readFrom reads the same tags in the
 * same order, using each current value as the fallback. writeTo always writes all four, since none
 * can be null. The Parcel path reuses this encoding as one byte array, and CREATOR decodes into a
 * fresh default instance.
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

public class PKLotteryNotice extends JceStruct implements Cloneable, Parcelable {
    public int iStartCountDown;
    public int iTimes;
    public int iDuration;
    public int iInterval;

    public PKLotteryNotice() {
        this.iStartCountDown = 0;
        this.iTimes = 0;
        this.iDuration = 0;
        this.iInterval = 0;
    }

    public String className() {
        return "HUYA.PKLotteryNotice";
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKLotteryNotice";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iStartCountDown, "iStartCountDown");
        _os.display(this.iTimes, "iTimes");
        _os.display(this.iDuration, "iDuration");
        _os.display(this.iInterval, "iInterval");
    }

    /**
     * Exact-class check first, then all four ints must match; hashCode uses the same four fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || obj.getClass() != PKLotteryNotice.class) {
            return false;
        }
        PKLotteryNotice _t = (PKLotteryNotice) obj;
        return JceUtil.equals(this.iStartCountDown, _t.iStartCountDown) && JceUtil.equals(this.iTimes, _t.iTimes) && JceUtil.equals(this.iDuration, _t.iDuration) && JceUtil.equals(this.iInterval, _t.iInterval);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStartCountDown), JceUtil.hashCode(this.iTimes), JceUtil.hashCode(this.iDuration), JceUtil.hashCode(this.iInterval)});
    }

    /**
     * Each missing tag keeps the field's current value. For example, decoding a stream that
     * carries only tag 0 with value 5 into a fresh instance yields iStartCountDown 5 and zero for
     * the other three.
     */
    public void readFrom(JceInputStream _is) {
        this.iStartCountDown = _is.read(this.iStartCountDown, 0, false);
        this.iTimes = _is.read(this.iTimes, 1, false);
        this.iDuration = _is.read(this.iDuration, 2, false);
        this.iInterval = _is.read(this.iInterval, 3, false);
    }

    /**
     * All four are primitives, so every encoding carries tags 0, 1, 2 and 3, even when a value is
     * zero.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStartCountDown, 0);
        _os.write(this.iTimes, 1);
        _os.write(this.iDuration, 2);
        _os.write(this.iInterval, 3);
    }

    /**
     * Stores values as given, with no range check; a negative value is encoded as is.
     */
    public PKLotteryNotice(int iStartCountDown, int iTimes, int iDuration, int iInterval) {
        this.iStartCountDown = iStartCountDown;
        this.iTimes = iTimes;
        this.iDuration = iDuration;
        this.iInterval = iInterval;
    }

    /**
     * Serializes through writeTo and writes the result as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PKLotteryNotice> CREATOR = new Creator<PKLotteryNotice>() {
        public PKLotteryNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            PKLotteryNotice jceStruct = new PKLotteryNotice();
            // readFrom fills a default instance, so any tag absent from the bytes stays zero.
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public PKLotteryNotice[] newArray(int size) {
            return new PKLotteryNotice[size];
        }
    };
}
