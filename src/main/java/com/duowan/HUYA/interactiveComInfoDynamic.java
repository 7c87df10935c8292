/*
 * Holds a record of a String-to-String status map, several int counters and states, a boolean flag
 * and a text field, and encodes it through the JCE stream classes by tag numbers 0 to 10. writeTo
 * emits those tags and readFrom reads the same tags back, so the two methods must stay paired tag
 * for tag whenever a field is added or renumbered. writeToParcel and CREATOR carry that same
 * encoding across an Android Parcel as one byte array. equals, hashCode and display each walk the
 * same eleven fields.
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
import java.util.HashMap;
import java.util.Map;

public class interactiveComInfoDynamic extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template map shared by every instance. readFrom creates it on first use and passes it
     * to the stream as the type template for tag 0.
     */
    public static Map<String, String> cache_mStatus;
    /**
     * Rebuilds an instance from the single byte array written by writeToParcel by decoding it with
     * readFrom into a fresh object, whose field initializers act as defaults for the primitive
     * tags.
     */
    public static final Creator<interactiveComInfoDynamic> CREATOR = new Creator<interactiveComInfoDynamic>() {
        public interactiveComInfoDynamic createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            interactiveComInfoDynamic _tmpicid = new interactiveComInfoDynamic();
            _tmpicid.readFrom(jis);
            return _tmpicid;
        }

        public interactiveComInfoDynamic[] newArray(int size) {
            return new interactiveComInfoDynamic[size];
        }
    };
    @Nullable
    public Map<String, String> mStatus = null;
    public int iComState = 0;
    /**
     * Defaults to true, so a decoded record with no tag 2 reports true rather than false.
     */
    public boolean bRed = true;
    public int iNum = 0;
    public int iState = 0;
    @Nullable
    public String sText = "";
    public int iShowType = 0;
    public int iShowTypeNew = 0;
    public int iPopFrequency = 0;
    public int iPopTime = 0;
    public int iShowInRoom = 0;

    public interactiveComInfoDynamic() {
    }

    /**
     * Stores each argument as given; the map and the string are held by reference, not copied.
     */
    public interactiveComInfoDynamic(Map<String, String> mStatus, int iComState, boolean bRed, int iNum, int iState, String sText, int iShowType, int iShowTypeNew, int iPopFrequency, int iPopTime, int iShowInRoom) {
        this.mStatus = mStatus;
        this.iComState = iComState;
        this.bRed = bRed;
        this.iNum = iNum;
        this.iState = iState;
        this.sText = sText;
        this.iShowType = iShowType;
        this.iShowTypeNew = iShowTypeNew;
        this.iPopFrequency = iPopFrequency;
        this.iPopTime = iPopTime;
        this.iShowInRoom = iShowInRoom;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.interactiveComInfoDynamic";
    }

    public String className() {
        return "HUYA.interactiveComInfoDynamic";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal to one
        // of this class.
        if (o == null || interactiveComInfoDynamic.class != o.getClass()) {
            return false;
        }
        interactiveComInfoDynamic t = (interactiveComInfoDynamic) o;
        if (!(JceUtil.equals(this.mStatus, t.mStatus) && JceUtil.equals(this.iComState, t.iComState) && JceUtil.equals(this.bRed, t.bRed) && JceUtil.equals(this.iNum, t.iNum) && JceUtil.equals(this.iState, t.iState) && JceUtil.equals(this.sText, t.sText) && JceUtil.equals(this.iShowType, t.iShowType) && JceUtil.equals(this.iShowTypeNew, t.iShowTypeNew) && JceUtil.equals(this.iPopFrequency, t.iPopFrequency) && JceUtil.equals(this.iPopTime, t.iPopTime) && JceUtil.equals(this.iShowInRoom, t.iShowInRoom))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mStatus), JceUtil.hashCode(this.iComState), JceUtil.hashCode(this.bRed), JceUtil.hashCode(this.iNum), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.sText), JceUtil.hashCode(this.iShowType), JceUtil.hashCode(this.iShowTypeNew), JceUtil.hashCode(this.iPopFrequency), JceUtil.hashCode(this.iPopTime), JceUtil.hashCode(this.iShowInRoom)});
    }

    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and the original share the same
            // mStatus map.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mStatus, "mStatus");
        _ds.display(this.iComState, "iComState");
        _ds.display(this.bRed, "bRed");
        _ds.display(this.iNum, "iNum");
        _ds.display(this.iState, "iState");
        _ds.display(this.sText, "sText");
        _ds.display(this.iShowType, "iShowType");
        _ds.display(this.iShowTypeNew, "iShowTypeNew");
        _ds.display(this.iPopFrequency, "iPopFrequency");
        _ds.display(this.iPopTime, "iPopTime");
        _ds.display(this.iShowInRoom, "iShowInRoom");
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mStatus == null) {
            cache_mStatus = new HashMap();
            // The single empty-string entry gives the template a sample key and a sample value of
            // type String.
            cache_mStatus.put("", "");
        }
        this.mStatus = (Map) _is.read(cache_mStatus, 0, false);
        // Every read is optional (false). Each primitive field passes its current value as the
        // default, so an absent tag leaves it unchanged; for example, a fresh object read from
        // bytes without tag 1 keeps iComState at 0.
        this.iComState = _is.read(this.iComState, 1, false);
        this.bRed = _is.read(this.bRed, 2, false);
        this.iNum = _is.read(this.iNum, 3, false);
        this.iState = _is.read(this.iState, 4, false);
        this.sText = _is.readString(5, false);
        this.iShowType = _is.read(this.iShowType, 6, false);
        this.iShowTypeNew = _is.read(this.iShowTypeNew, 7, false);
        this.iPopFrequency = _is.read(this.iPopFrequency, 8, false);
        this.iPopTime = _is.read(this.iPopTime, 9, false);
        this.iShowInRoom = _is.read(this.iShowInRoom, 10, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null map and string fields are skipped rather than written, so a null travels as a
        // missing tag; primitives are always written.
        if (this.mStatus != null) {
            _os.write(this.mStatus, 0);
        }
        _os.write(this.iComState, 1);
        _os.write(this.bRed, 2);
        _os.write(this.iNum, 3);
        _os.write(this.iState, 4);
        if (this.sText != null) {
            _os.write(this.sText, 5);
        }
        _os.write(this.iShowType, 6);
        _os.write(this.iShowTypeNew, 7);
        _os.write(this.iPopFrequency, 8);
        _os.write(this.iPopTime, 9);
        _os.write(this.iShowInRoom, 10);
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no special objects such as file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the bytes as the parcel's single payload, which is the
     * layout CREATOR expects; flags are not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        dest.writeByteArray(buf, 0, buf.length);
    }
}
