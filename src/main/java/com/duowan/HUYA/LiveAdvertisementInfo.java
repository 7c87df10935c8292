/*
 * Holds fifteen values, twelve ints and three strings, and converts them to and from the JCE
 * tagged binary format using tags 0 to 14 in declaration order. The no-argument constructor zeroes
 * the ints and sets each string to the empty string. writeTo leaves out any string that is null,
 * and readFrom fills every field again from the stream. Parcel transport goes through the same JCE
 * encoding, as a single byte array. equals, hashCode and display all cover the same fifteen fields
 * in the same order.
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
 * Adding a field means giving it the next tag, 15, and updating readFrom, writeTo, display, equals
 * and hashCode together.
 */
public class LiveAdvertisementInfo extends JceStruct implements Cloneable, Parcelable {

    public int iType;

    /**
     * May be null after decoding or when set through the full constructor. writeTo then omits tag
     * 1.
     */
    @Nullable
    public String sTagUrl;

    public int iHLeftPercent;

    public int iHRightPercent;

    public int iVAbovePercent;

    public int iVBelowPercent;

    public int iLifeTime;

    public int iLoadTime;

    public int iPlayNow;

    //广告播放比例
    @Nullable
    public String sAdPercent;

    //是否包含倒计时
    public int iIsCountDown;

    //广告id
    public int iId;

    //广告标题
    @Nullable
    public String sTitle;

    //广告展示次数
    public int iPlayNum;

    public int iHasPlayNum;

    /**
     * Strings start as the empty string rather than null, so a default instance writes all fifteen
     * tags.
     */
    public LiveAdvertisementInfo() {
        this.iType = 0;

        this.sTagUrl = "";

        this.iHLeftPercent = 0;

        this.iHRightPercent = 0;

        this.iVAbovePercent = 0;

        this.iVBelowPercent = 0;

        this.iLifeTime = 0;

        this.iLoadTime = 0;

        this.iPlayNow = 0;

        this.sAdPercent = "";

        this.iIsCountDown = 0;

        this.iId = 0;

        this.sTitle = "";

        this.iPlayNum = 0;

        this.iHasPlayNum = 0;
    }

    /**
     * Stores every argument as given, with no checks, so null strings are accepted here.
     */
    public LiveAdvertisementInfo(int iType, String sTagUrl, int iHLeftPercent, int iHRightPercent, int iVAbovePercent, int iVBelowPercent, int iLifeTime, int iLoadTime, int iPlayNow, String sAdPercent, int iIsCountDown, int iId, String sTitle, int iPlayNum, int iHasPlayNum) {
        this.iType = iType;
        this.sTagUrl = sTagUrl;
        this.iHLeftPercent = iHLeftPercent;
        this.iHRightPercent = iHRightPercent;
        this.iVAbovePercent = iVAbovePercent;
        this.iVBelowPercent = iVBelowPercent;
        this.iLifeTime = iLifeTime;
        this.iLoadTime = iLoadTime;
        this.iPlayNow = iPlayNow;
        this.sAdPercent = sAdPercent;
        this.iIsCountDown = iIsCountDown;
        this.iId = iId;
        this.sTitle = sTitle;
        this.iPlayNum = iPlayNum;
        this.iHasPlayNum = iHasPlayNum;
    }

    /**
     * Gives back the result of super.clone, or null if cloning is refused.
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

    /**
     * Prints the fields in tag order under their own names. The trailing blank line has no effect.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iType, "iType");
        _os.display(sTagUrl, "sTagUrl");
        _os.display(iHLeftPercent, "iHLeftPercent");
        _os.display(iHRightPercent, "iHRightPercent");
        _os.display(iVAbovePercent, "iVAbovePercent");
        _os.display(iVBelowPercent, "iVBelowPercent");
        _os.display(iLifeTime, "iLifeTime");
        _os.display(iLoadTime, "iLoadTime");
        _os.display(iPlayNow, "iPlayNow");
        _os.display(sAdPercent, "sAdPercent");
        _os.display(iIsCountDown, "iIsCountDown");
        _os.display(iId, "iId");
        _os.display(sTitle, "sTitle");
        _os.display(iPlayNum, "iPlayNum");
        _os.display(iHasPlayNum, "iHasPlayNum");

    }

    /**
     * Checks identity first, then null, then the exact class, and only then compares fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (LiveAdvertisementInfo.class != o.getClass()) {
            return false;
        }
        LiveAdvertisementInfo t = (LiveAdvertisementInfo) o;
        // Each of the fifteen fields must match under JceUtil.equals. The chain stops at the first
        // difference.
        return (JceUtil.equals(iType, t.iType)
                && JceUtil.equals(sTagUrl, t.sTagUrl)
                && JceUtil.equals(iHLeftPercent, t.iHLeftPercent)
                && JceUtil.equals(iHRightPercent, t.iHRightPercent)
                && JceUtil.equals(iVAbovePercent, t.iVAbovePercent)
                && JceUtil.equals(iVBelowPercent, t.iVBelowPercent)
                && JceUtil.equals(iLifeTime, t.iLifeTime)
                && JceUtil.equals(iLoadTime, t.iLoadTime)
                && JceUtil.equals(iPlayNow, t.iPlayNow)
                && JceUtil.equals(sAdPercent, t.sAdPercent)
                && JceUtil.equals(iIsCountDown, t.iIsCountDown)
                && JceUtil.equals(iId, t.iId)
                && JceUtil.equals(sTitle, t.sTitle)
                && JceUtil.equals(iPlayNum, t.iPlayNum)
                && JceUtil.equals(iHasPlayNum, t.iHasPlayNum));
    }

    /**
     * Uses the same field list and order as equals. Arrays.hashCode mixes the fifteen per-field
     * hashes in array order.
     */
    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(iType), JceUtil.hashCode(sTagUrl), JceUtil.hashCode(iHLeftPercent), JceUtil.hashCode(iHRightPercent), JceUtil.hashCode(iVAbovePercent), JceUtil.hashCode(iVBelowPercent), JceUtil.hashCode(iLifeTime), JceUtil.hashCode(iLoadTime), JceUtil.hashCode(iPlayNow), JceUtil.hashCode(sAdPercent), JceUtil.hashCode(iIsCountDown), JceUtil.hashCode(iId), JceUtil.hashCode(sTitle), JceUtil.hashCode(iPlayNum), JceUtil.hashCode(iHasPlayNum)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Int fields pass their current value as the default for a missing tag. The three string reads
     * take no default argument.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        iType = _is.read(iType, 0, false);
        // readString is given no default value, so the prior value of sTagUrl is not carried into
        // this read.
        sTagUrl = _is.readString(1, false);
        iHLeftPercent = _is.read(iHLeftPercent, 2, false);
        iHRightPercent = _is.read(iHRightPercent, 3, false);
        iVAbovePercent = _is.read(iVAbovePercent, 4, false);
        iVBelowPercent = _is.read(iVBelowPercent, 5, false);
        iLifeTime = _is.read(iLifeTime, 6, false);
        iLoadTime = _is.read(iLoadTime, 7, false);
        iPlayNow = _is.read(iPlayNow, 8, false);
        sAdPercent = _is.readString(9, false);
        iIsCountDown = _is.read(iIsCountDown, 10, false);
        iId = _is.read(iId, 11, false);
        sTitle = _is.readString(12, false);
        iPlayNum = _is.read(iPlayNum, 13, false);
        iHasPlayNum = _is.read(iHasPlayNum, 14, false);
    }

    /**
     * For example, with sTitle null and every other field set, tags 0 to 11, 13 and 14 are written
     * and tag 12 is skipped.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iType, 0);
        if (null != sTagUrl) {
            _os.write(sTagUrl, 1);
        }
        // Int fields are always written, so tags 2 to 8, 10, 11, 13 and 14 are present in every
        // encoding.
        _os.write(iHLeftPercent, 2);
        _os.write(iHRightPercent, 3);
        _os.write(iVAbovePercent, 4);
        _os.write(iVBelowPercent, 5);
        _os.write(iLifeTime, 6);
        _os.write(iLoadTime, 7);
        _os.write(iPlayNow, 8);
        if (null != sAdPercent) {
            _os.write(sAdPercent, 9);
        }
        _os.write(iIsCountDown, 10);
        _os.write(iId, 11);
        if (null != sTitle) {
            _os.write(sTitle, 12);
        }
        _os.write(iPlayNum, 13);
        _os.write(iHasPlayNum, 14);
    }

    /**
     * Returns 0 because the parcel content is only a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The parcel receives exactly the bytes that writeTo produces.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.LiveAdvertisementInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveAdvertisementInfo";
    }


    /**
     * Decodes the byte array written by writeToParcel into a new default instance. For a tag that
     * is absent, the int fields keep the constructor's zero.
     */
    public static final Parcelable.Creator<LiveAdvertisementInfo> CREATOR = new Parcelable.Creator<LiveAdvertisementInfo>() {
        @Override
        public LiveAdvertisementInfo createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            LiveAdvertisementInfo _t = new LiveAdvertisementInfo();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public LiveAdvertisementInfo[] newArray(int size) {
            return new LiveAdvertisementInfo[size];
        }
    };

}
