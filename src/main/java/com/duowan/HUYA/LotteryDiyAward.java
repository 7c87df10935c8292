/*
 * Holds one lottery award entry as a JCE struct of nine tagged fields and converts it to and from
 * Android parcels. writeTo and readFrom pair each field with a fixed tag from 0 to 8.
 * writeToParcel runs writeTo into a byte array, and CREATOR wraps such an array in a
 * JceInputStream and hands it to readFrom on a fresh instance. equals, hashCode and display all
 * walk the same nine fields in tag order.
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

public class LotteryDiyAward extends JceStruct implements Cloneable, Parcelable {
    public LotteryDiyAward() {
    }

    public long lTypeId = 0L;
    /**
     * The string fields start empty but can become null through the full constructor, and writeTo
     * then leaves their tag out of the encoding.
     */
    @Nullable
    public String sName = "";
    @Nullable
    public String sPic = "";
    @Nullable
    public String sDesc = "";
    @Nullable
    public String sGetDesc = "";
    /**
     * lTypeId and the three int fields are always written, so a reader sees 0 rather than a
     * missing tag when they were never set.
     */
    public int iLv = 0;
    public int iNum = 0;
    public int iUsrNum = 0;
    @Nullable
    public String sJump = "";

    /**
     * Delegates to the superclass copy; if that throws CloneNotSupportedException the exception is
     * swallowed and null is returned, so callers must check for null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.LotteryDiyAward";
    }

    /**
     * The returned path must be updated if the class is moved or renamed, since it is a fixed
     * string and not derived from the class.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.LotteryDiyAward";
    }

    /**
     * Appends each field with its name through JceDisplayer at indent _level, in the same order as
     * the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTypeId, "lTypeId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sPic, "sPic");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.sGetDesc, "sGetDesc");
        _ds.display(this.iLv, "iLv");
        _ds.display(this.iNum, "iNum");
        _ds.display(this.iUsrNum, "iUsrNum");
        _ds.display(this.sJump, "sJump");
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a
     * LotteryDiyAward; after that all nine fields must match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && LotteryDiyAward.class == o.getClass()) {
            LotteryDiyAward _that = (LotteryDiyAward) o;
            return JceUtil.equals(this.lTypeId, _that.lTypeId) && JceUtil.equals(this.sName, _that.sName) && JceUtil.equals(this.sPic, _that.sPic) && JceUtil.equals(this.sDesc, _that.sDesc) && JceUtil.equals(this.sGetDesc, _that.sGetDesc) && JceUtil.equals(this.iLv, _that.iLv) && JceUtil.equals(this.iNum, _that.iNum) && JceUtil.equals(this.iUsrNum, _that.iUsrNum) && JceUtil.equals(this.sJump, _that.sJump);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same nine fields that equals compares, so equal objects get equal hashes;
     * Arrays.hashCode folds the per-field hashes in order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTypeId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sPic), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sGetDesc), JceUtil.hashCode(this.iLv), JceUtil.hashCode(this.iNum), JceUtil.hashCode(this.iUsrNum), JceUtil.hashCode(this.sJump)});
    }

    /**
     * Reads tags 0 to 8 in ascending order, none required; for the numeric reads the current field
     * value is passed as the fallback, so a missing tag leaves 0 on a new instance.
     */
    public void readFrom(JceInputStream _is) {
        this.lTypeId = _is.read(this.lTypeId, 0, false);
        this.sName = _is.readString(1, false);
        this.sPic = _is.readString(2, false);
        this.sDesc = _is.readString(3, false);
        this.sGetDesc = _is.readString(4, false);
        this.iLv = _is.read(this.iLv, 5, false);
        this.iNum = _is.read(this.iNum, 6, false);
        this.iUsrNum = _is.read(this.iUsrNum, 7, false);
        this.sJump = _is.readString(8, false);
    }

    /**
     * Writes in the tag order readFrom expects; changing a tag number here without changing it in
     * readFrom, or the reverse, puts values into the wrong fields for any peer. Null strings are
     * skipped so their tag is absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTypeId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }

        if (null != this.sPic) {
            _os.write(this.sPic, 2);
        }

        if (null != this.sDesc) {
            _os.write(this.sDesc, 3);
        }

        if (null != this.sGetDesc) {
            _os.write(this.sGetDesc, 4);
        }

        _os.write(this.iLv, 5);
        _os.write(this.iNum, 6);
        _os.write(this.iUsrNum, 7);
        if (null != this.sJump) {
            _os.write(this.sJump, 8);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores the whole struct as one byte array from writeTo, so the parcel
     * holds just the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] byteOut = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteOut);
    }

    /**
     * Reverses writeToParcel: takes the byte array back, points a JceInputStream at it with warp
     * and fills a new instance through readFrom. The bytes must come from writeToParcel for the
     * tags to line up.
     */
    public static final Creator<LotteryDiyAward> CREATOR = new Creator<LotteryDiyAward>() {
        @Override
        public LotteryDiyAward createFromParcel(Parcel source) {
            byte[] byteArr = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArr);
            LotteryDiyAward jceStruct = new LotteryDiyAward();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }
        @Override
        public LotteryDiyAward[] newArray(int size) {
            return new LotteryDiyAward[size];
        }
    };

    /**
     * Stores each argument as given, without null checks, so a null string is kept and later
     * omitted by writeTo.
     */
    public LotteryDiyAward(long lTypeId, String sName, String sPic, String sDesc, String sGetDesc, int iLv, int iNum, int iUsrNum, String sJump) {
        this.lTypeId = lTypeId;
        this.sName = sName;
        this.sPic = sPic;
        this.sDesc = sDesc;
        this.sGetDesc = sGetDesc;
        this.iLv = iLv;
        this.iNum = iNum;
        this.iUsrNum = iUsrNum;
        this.sJump = sJump;
    }
}
