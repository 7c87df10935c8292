/*
 * Holds a game user banner: two texts, a jump type, an action and an icon. It moves them through
 * JCE tagged serialization. writeTo emits tags 0 to 4 and readFrom reads the same tags back in the
 * same order, so the two methods must stay in step with each other and with the peer's schema.
 * Android Parcel support reuses that path: writeToParcel stores the writeTo bytes as one byte
 * array, and CREATOR feeds that array back into readFrom on a new default instance.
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

public class PersonalPageGameUserBanner extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sBannerText = "";
    @Nullable
    public String sButtonText = "";
    /**
     * A primitive, so unlike the strings it can never be null, and writeTo emits tag 2 on every
     * call.
     */
    public int iJumpType = 0;
    @Nullable
    public String sAction = "";
    @Nullable
    public String sIcon = "";

    public PersonalPageGameUserBanner() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy comes from super.clone and no field is copied by this method itself; a
            // CloneNotSupportedException is swallowed and null is returned.
            o = (PersonalPageGameUserBanner) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sBannerText, "sBannerText");
        _ds.display(this.sButtonText, "sButtonText");
        _ds.display(this.iJumpType, "iJumpType");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sIcon, "sIcon");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Compares exact classes, so a subclass instance is never equal to this type even when its
        // fields match.
        if (_o == null || PersonalPageGameUserBanner.class != _o.getClass()) {
            return false;
        }
        PersonalPageGameUserBanner t = (PersonalPageGameUserBanner) _o;
        return (JceUtil.equals(this.sBannerText, t.sBannerText)) && (JceUtil.equals(this.sButtonText, t.sButtonText)) && (JceUtil.equals(this.iJumpType, t.iJumpType)) && (JceUtil.equals(this.sAction, t.sAction)) && (JceUtil.equals(this.sIcon, t.sIcon));
    }

    @Override
    public int hashCode() {
        // Each field's hash fills one slot in the same order as equals, and Arrays.hashCode folds
        // them as 31*h+x starting from 1; for two slots a and b that gives (31+a)*31+b.
        int[] arrayOfInt = new int[5];
        arrayOfInt[0] = JceUtil.hashCode(this.sBannerText);
        arrayOfInt[1] = JceUtil.hashCode(this.sButtonText);
        arrayOfInt[2] = JceUtil.hashCode(this.iJumpType);
        arrayOfInt[3] = JceUtil.hashCode(this.sAction);
        arrayOfInt[4] = JceUtil.hashCode(this.sIcon);
        return Arrays.hashCode(arrayOfInt);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers must match writeTo, and the false argument marks each field optional in the
        // stream.
        this.sBannerText = _is.readString(0, false);
        this.sButtonText = _is.readString(1, false);
        // The current value is passed in as the fallback that comes back when tag 2 is absent.
        this.iJumpType = _is.read(this.iJumpType, 2, false);
        this.sAction = _is.readString(3, false);
        this.sIcon = _is.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped, so its tag is simply missing from the output rather than
        // encoded.
        if (null != this.sBannerText) {
            _os.write(this.sBannerText, 0);
        }
        if (null != this.sButtonText) {
            _os.write(this.sButtonText, 1);
        }
        _os.write(this.iJumpType, 2);
        if (null != this.sAction) {
            _os.write(this.sAction, 3);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 4);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PersonalPageGameUserBanner";
    }

    public String className() {
        return "HUYA.PersonalPageGameUserBanner";
    }

    public PersonalPageGameUserBanner(String sBannerText, String sButtonText, int iJumpType, String sAction, String sIcon) {
        this.sBannerText = sBannerText;
        this.sButtonText = sButtonText;
        this.iJumpType = iJumpType;
        this.sAction = sAction;
        this.sIcon = sIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries only the JCE bytes, so the field layout inside it is defined entirely
        // by writeTo.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<PersonalPageGameUserBanner> CREATOR = new Creator<PersonalPageGameUserBanner>() {
        @Override
        public PersonalPageGameUserBanner createFromParcel(Parcel source) {
            // Takes back the byte array written by writeToParcel and decodes it through readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            PersonalPageGameUserBanner a = new PersonalPageGameUserBanner();
            a.readFrom(inputStream);
            return a;
        }

        @Override
        public PersonalPageGameUserBanner[] newArray(int size) {
            return new PersonalPageGameUserBanner[size];
        }
    };
}
