/*
 * Holds a button's icon string, two int colors and a title string, and converts them to and from
 * JCE tagged bytes and Android parcels. readFrom and writeTo share the tag layout 0 to 3.
 * writeToParcel stores that JCE encoding as one byte array, and CREATOR decodes it back through
 * readFrom. equals, hashCode and display walk the same four fields in tag order.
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

public class ButtonStatus extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array written by writeToParcel and decodes it with
     * readFrom, so both sides must stay in step or the parcel will not decode.
     */
    public static final Creator<ButtonStatus> CREATOR = new Creator<ButtonStatus>() {
        public ButtonStatus createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ButtonStatus result = new ButtonStatus();
            result.readFrom(jis);
            return result;
        }

        public ButtonStatus[] newArray(int size) {
            return new ButtonStatus[size];
        }
    };
    public String sICon;
    public int iButtonColor;
    public int iButtonTitleColor;
    public String sButtonTitle;

    public ButtonStatus() {
        this.sICon = "";
        this.iButtonColor = 0;
        this.iButtonTitleColor = 0;
        this.sButtonTitle = "";
    }

    /**
     * Arguments are stored as given, so a null string stays null here and writeTo later leaves it
     * out.
     */
    public ButtonStatus(String sICon, int iButtonColor, int iButtonTitleColor, String sButtonTitle) {
        this.sICon = "";
        this.iButtonColor = 0;
        this.iButtonTitleColor = 0;
        this.sButtonTitle = "";
        this.sICon = sICon;
        this.iButtonColor = iButtonColor;
        this.iButtonTitleColor = iButtonTitleColor;
        this.sButtonTitle = sButtonTitle;
    }

    /**
     * The flag is ignored, and the whole struct goes into the parcel as one JCE byte array.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Every tag is optional, and each int read passes the current field value as the fallback, so
     * a missing tag keeps 0 on a freshly constructed instance.
     */
    public void readFrom(JceInputStream _os) {
        this.sICon = _os.readString(0, false);
        this.iButtonColor = _os.read(this.iButtonColor, 1, false);
        this.iButtonTitleColor = _os.read(this.iButtonTitleColor, 2, false);
        this.sButtonTitle = _os.readString(3, false);
    }

    /**
     * A null string is left out entirely, so the reader sees that tag as absent, and the tag
     * numbers must match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sICon != null) {
            _os.write(this.sICon, 0);
        }
        _os.write(this.iButtonColor, 1);
        _os.write(this.iButtonTitleColor, 2);
        if (this.sButtonTitle != null) {
            _os.write(this.sButtonTitle, 3);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sICon, "sICon");
        _ds.display(this.iButtonColor, "iButtonColor");
        _ds.display(this.iButtonTitleColor, "iButtonTitleColor");
        _ds.display(this.sButtonTitle, "sButtonTitle");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // The exact class comparison means a subclass instance never equals a ButtonStatus.
        if (ButtonStatus.class != other.getClass()) {
            return false;
        }
        ButtonStatus _o = (ButtonStatus) other;
        if (JceUtil.equals(this.sICon, _o.sICon) && JceUtil.equals(this.iButtonColor, _o.iButtonColor) && JceUtil.equals(this.iButtonTitleColor, _o.iButtonTitleColor) && JceUtil.equals(this.sButtonTitle, _o.sButtonTitle)) {
            return true;

        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the field hashes as ((((31 + h0)*31 + h1)*31 + h2)*31 + h3), over
        // the same fields equals compares, so equal objects hash alike.
        int[] _o = new int[4];
        _o[0] = JceUtil.hashCode(this.sICon);
        _o[1] = JceUtil.hashCode(this.iButtonColor);
        _o[2] = JceUtil.hashCode(this.iButtonTitleColor);
        _o[3] = JceUtil.hashCode(this.sButtonTitle);
        return Arrays.hashCode(_o);
    }

    /**
     * Shallow copy through super.clone, so both copies share the same strings, and null is
     * returned instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ButtonStatus";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ButtonStatus";
    }
}
