/*
 * Carries a reminder record of three strings, two ints and two long counts of seconds, encoded by
 * tag numbers 0 to 6 through the JCE stream classes. writeTo and readFrom must use matching tags.
 * writeToParcel sends that encoding across an Android Parcel as one byte array, and CREATOR
 * decodes it. equals, hashCode and display cover the same seven fields.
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

public class interactiveComInfoReminder extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the byte array written by writeToParcel and decodes it into a new instance with
     * readFrom.
     */
    public static final Creator<interactiveComInfoReminder> CREATOR = new Creator<interactiveComInfoReminder>() {
        public interactiveComInfoReminder createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            interactiveComInfoReminder _tmpicir = new interactiveComInfoReminder();
            _tmpicir.readFrom(jis);
            return _tmpicir;
        }

        public interactiveComInfoReminder[] newArray(int size) {
            return new interactiveComInfoReminder[size];
        }
    };
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sButton = "";
    public int iButtonStyle = 0;
    public int iState = 0;
    /**
     * Stored and written under tag 4 as a long, so values beyond the int range survive the round
     * trip.
     */
    public long lCountdownSecond = 0;
    public long lNoticeSecond = 0;
    @Nullable
    public String sRedNotice = "";

    public interactiveComInfoReminder() {
    }

    /**
     * Keeps the given strings by reference. Null is allowed here, and writeTo then leaves that tag
     * out.
     */
    public interactiveComInfoReminder(String sIcon, String sButton, int iButtonStyle, int iState, long lCountdownSecond, long lNoticeSecond, String sRedNotice) {
        this.sIcon = sIcon;
        this.sButton = sButton;
        this.iButtonStyle = iButtonStyle;
        this.iState = iState;
        this.lCountdownSecond = lCountdownSecond;
        this.lNoticeSecond = lNoticeSecond;
        this.sRedNotice = sRedNotice;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.interactiveComInfoReminder";
    }

    public String className() {
        return "HUYA.interactiveComInfoReminder";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclass instances are never equal to instances of this class.
        if (o == null || interactiveComInfoReminder.class != o.getClass()) {
            return false;
        }
        interactiveComInfoReminder t = (interactiveComInfoReminder) o;
        if (!(JceUtil.equals(this.sIcon, t.sIcon) && JceUtil.equals(this.sButton, t.sButton) && JceUtil.equals(this.iButtonStyle, t.iButtonStyle) && JceUtil.equals(this.iState, t.iState) && JceUtil.equals(this.lCountdownSecond, t.lCountdownSecond) && JceUtil.equals(this.lNoticeSecond, t.lNoticeSecond) && JceUtil.equals(this.sRedNotice, t.sRedNotice))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines per-field hashes of exactly the fields equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sButton), JceUtil.hashCode(this.iButtonStyle), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.lCountdownSecond), JceUtil.hashCode(this.lNoticeSecond), JceUtil.hashCode(this.sRedNotice)});
    }

    public Object clone() {
        try {
            // Shallow copy; every field is a primitive or an immutable String, so the copy shares
            // no mutable state with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sButton, "sButton");
        _ds.display(this.iButtonStyle, "iButtonStyle");
        _ds.display(this.iState, "iState");
        _ds.display(this.lCountdownSecond, "lCountdownSecond");
        _ds.display(this.lNoticeSecond, "lNoticeSecond");
        _ds.display(this.sRedNotice, "sRedNotice");
    }

    public void readFrom(JceInputStream _is) {
        // All tags are optional. The numeric fields pass their current value as the default, so on
        // a fresh object an absent tag 3 leaves iState at 0.
        this.sIcon = _is.readString(0, false);
        this.sButton = _is.readString(1, false);
        this.iButtonStyle = _is.read(this.iButtonStyle, 2, false);
        this.iState = _is.read(this.iState, 3, false);
        this.lCountdownSecond = _is.read(this.lCountdownSecond, 4, false);
        this.lNoticeSecond = _is.read(this.lNoticeSecond, 5, false);
        this.sRedNotice = _is.readString(6, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped, so a decoded copy sees those tags as missing.
        if (this.sIcon != null) {
            _os.write(this.sIcon, 0);
        }
        if (this.sButton != null) {
            _os.write(this.sButton, 1);
        }
        _os.write(this.iButtonStyle, 2);
        _os.write(this.iState, 3);
        _os.write(this.lCountdownSecond, 4);
        _os.write(this.lNoticeSecond, 5);
        if (this.sRedNotice != null) {
            _os.write(this.sRedNotice, 6);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo and stores the result as one byte array, the layout CREATOR reads back;
     * flags are ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        dest.writeByteArray(buf, 0, buf.length);
    }
}
