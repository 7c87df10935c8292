/*
 * Carries a set of numeric and string values and moves them through the JCE tagged encoding, both
 * directly via readFrom/writeTo and across Android processes via Parcelable. writeToParcel encodes
 * the whole struct with writeTo into one byte array, and CREATOR decodes that array with readFrom
 * into a fresh instance. The two methods must therefore keep the same tag numbers, 0 through 7,
 * for a round trip to reproduce equal values. Unlike plain field access, readFrom and both
 * constructors route every value through the setters. equals, hashCode and display each walk the
 * same eight fields in tag order.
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

public class AcmUserVipLevelBaseInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AcmUserVipLevelBaseInfo> CREATOR = new Creator<AcmUserVipLevelBaseInfo>() {

        @Override
        public AcmUserVipLevelBaseInfo createFromParcel(Parcel parcel) {
            // The parcel holds only the JCE bytes written by writeToParcel, so wrapping them and
            // calling readFrom on a new default instance restores every tag present in the array.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AcmUserVipLevelBaseInfo acmUserVipLevelBaseInfo = new AcmUserVipLevelBaseInfo();
            acmUserVipLevelBaseInfo.readFrom(jceInputStream);
            return acmUserVipLevelBaseInfo;
        }

        @Override
        public AcmUserVipLevelBaseInfo[] newArray(int size) {
            // Part of the Parcelable contract; every slot of the returned array starts null.
            return new AcmUserVipLevelBaseInfo[size];
        }
    };
    /**
     * Both strings start empty rather than null, so a freshly built instance still writes tags 6
     * and 7.
     */
    public String sBadgeHat = "";
    public String sLevelName = "";
    public int iPriFlag = 0;
    public long lExp = 0;
    public long lCurLevelExp = 0;
    public long lNextLevelExp = 0;
    public long lNext2LevelExp = 0;
    public int iLevel = 0;

    /**
     * Passes each field's own initial value back through its setter, in tag order, so the instance
     * ends with exactly the values it was declared with.
     */
    public AcmUserVipLevelBaseInfo() {
        setIPriFlag(this.iPriFlag);
        setLExp(this.lExp);
        setLCurLevelExp(this.lCurLevelExp);
        setLNextLevelExp(this.lNextLevelExp);
        setLNext2LevelExp(this.lNext2LevelExp);
        setILevel(this.iLevel);
        setSLevelName(this.sLevelName);
        setSBadgeHat(this.sBadgeHat);
    }

    /**
     * Parameter order follows the tag numbers 0 to 7, not the field declaration order, so
     * positional callers must match readFrom's sequence.
     */
    public AcmUserVipLevelBaseInfo(int iPriFlag, long lExp, long lCurLevelExp, long lNextLevelExp, long lNext2LevelExp, int iLevel, String sLevelName, String sBadgeHat) {
        setIPriFlag(iPriFlag);
        setLExp(lExp);
        setLCurLevelExp(lCurLevelExp);
        setLNextLevelExp(lNextLevelExp);
        setLNext2LevelExp(lNext2LevelExp);
        setILevel(iLevel);
        setSLevelName(sLevelName);
        setSBadgeHat(sBadgeHat);
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public long getLNext2LevelExp() {
        return this.lNext2LevelExp;
    }

    public void setLNext2LevelExp(long lNext2LevelExp) {
        this.lNext2LevelExp = lNext2LevelExp;
    }

    public long getLNextLevelExp() {
        return this.lNextLevelExp;
    }

    public void setLNextLevelExp(long lNextLevelExp) {
        this.lNextLevelExp = lNextLevelExp;
    }

    public long getLCurLevelExp() {
        return this.lCurLevelExp;
    }

    public void setLCurLevelExp(long lCurLevelExp) {
        this.lCurLevelExp = lCurLevelExp;
    }

    public long getLExp() {
        return this.lExp;
    }

    public void setLExp(long lExp) {
        this.lExp = lExp;
    }

    public int getIPriFlag() {
        return this.iPriFlag;
    }

    public void setIPriFlag(int iPriFlag) {
        this.iPriFlag = iPriFlag;
    }

    public String getSLevelName() {
        return this.sLevelName;
    }

    /**
     * Accepts null; writeTo then leaves tag 6 out of the encoding instead of writing an empty
     * string.
     */
    public void setSLevelName(String sLevelName) {
        this.sLevelName = sLevelName;
    }

    public String getSBadgeHat() {
        return this.sBadgeHat;
    }

    public void setSBadgeHat(String sBadgeHat) {
        this.sBadgeHat = sBadgeHat;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals an instance of
        // this class, which keeps equals symmetric.
        if (obj != null && AcmUserVipLevelBaseInfo.class == obj.getClass()) {
            AcmUserVipLevelBaseInfo acmUserVipLevelBaseInfo = (AcmUserVipLevelBaseInfo) obj;
            // Any single differing field of the eight makes the result false.
            if (!JceUtil.equals(this.iPriFlag, acmUserVipLevelBaseInfo.iPriFlag) || !JceUtil.equals(this.lExp, acmUserVipLevelBaseInfo.lExp) || !JceUtil.equals(this.lCurLevelExp, acmUserVipLevelBaseInfo.lCurLevelExp) || !JceUtil.equals(this.lNextLevelExp, acmUserVipLevelBaseInfo.lNextLevelExp) || !JceUtil.equals(this.lNext2LevelExp, acmUserVipLevelBaseInfo.lNext2LevelExp) || !JceUtil.equals(this.iLevel, acmUserVipLevelBaseInfo.iLevel) || !JceUtil.equals(this.sLevelName, acmUserVipLevelBaseInfo.sLevelName) || !JceUtil.equals(this.sBadgeHat, acmUserVipLevelBaseInfo.sBadgeHat)) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines per-field hashes in the same order that equals compares them, so equal
        // instances hash alike; reordering the array changes every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPriFlag), JceUtil.hashCode(this.lExp), JceUtil.hashCode(this.lCurLevelExp), JceUtil.hashCode(this.lNextLevelExp), JceUtil.hashCode(this.lNext2LevelExp), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.sLevelName), JceUtil.hashCode(this.sBadgeHat)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as the default and is not required,
        // so a tag missing from the stream leaves the field as it was, for example 0 on a new
        // instance.
        setIPriFlag(jceInputStream.read(this.iPriFlag, 0, false));
        setLExp(jceInputStream.read(this.lExp, 1, false));
        setLCurLevelExp(jceInputStream.read(this.lCurLevelExp, 2, false));
        setLNextLevelExp(jceInputStream.read(this.lNextLevelExp, 3, false));
        setLNext2LevelExp(jceInputStream.read(this.lNext2LevelExp, 4, false));
        setILevel(jceInputStream.read(this.iLevel, 5, false));
        // readString takes no default argument; if it yields null, the setter stores null and the
        // next writeTo skips tag 6.
        setSLevelName(jceInputStream.readString(6, false));
        setSBadgeHat(jceInputStream.readString(7, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numeric tags are written unconditionally, even when zero, so encoding a default instance
        // produces all eight tags.
        jceOutputStream.write(this.iPriFlag, 0);
        jceOutputStream.write(this.lExp, 1);
        jceOutputStream.write(this.lCurLevelExp, 2);
        jceOutputStream.write(this.lNextLevelExp, 3);
        jceOutputStream.write(this.lNext2LevelExp, 4);
        jceOutputStream.write(this.iLevel, 5);
        String sLevelName = this.sLevelName;
        // A null string is left out instead of written, so a reader sees that tag as absent.
        if (sLevelName != null) {
            jceOutputStream.write(sLevelName, 6);
        }
        String sBadgeHat = this.sBadgeHat;
        if (sBadgeHat != null) {
            jceOutputStream.write(sBadgeHat, 7);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field, labelled with its name, at the given indent level; the order mirrors
        // the tag numbers.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iPriFlag, "iPriFlag");
        jceDisplayer.display(this.lExp, "lExp");
        jceDisplayer.display(this.lCurLevelExp, "lCurLevelExp");
        jceDisplayer.display(this.lNextLevelExp, "lNextLevelExp");
        jceDisplayer.display(this.lNext2LevelExp, "lNext2LevelExp");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.sLevelName, "sLevelName");
        jceDisplayer.display(this.sBadgeHat, "sBadgeHat");
    }

    @Override
    public Object clone() {
        try {
            // If cloning raises CloneNotSupportedException, the caller gets null rather than an
            // exception, so the result needs a null check.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new stream per call keeps each parcel entry independent; the flags argument is not
        // consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents include no file descriptors.
        return 0;
    }

    public String className() {
        // Returns the JCE-side name without the com.duowan package prefix, whereas fullClassName
        // returns the Java name.
        return "HUYA.AcmUserVipLevelBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AcmUserVipLevelBaseInfo";
    }
}
