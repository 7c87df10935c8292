/*
 * Holds seven fields under JCE tags 0 to 6, namely lPid, iLevel, lExp and four strings, and
 * converts them to and from the JCE binary format. writeTo emits the three numeric fields every
 * time and each string only when it is non-null. readFrom reads the same tags back in the same
 * order. The Parcelable methods pass writeTo's bytes through a single byte array. equals and
 * hashCode cover the same seven fields.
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

public class PresenterLevelBase extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PresenterLevelBase> CREATOR = new Creator<PresenterLevelBase>() {
        // Rebuilds an instance from the byte array stored by writeToParcel, using readFrom on a
        // fresh object.
        public PresenterLevelBase createFromParcel(Parcel source) {
            byte[] _buf = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(_buf);
            PresenterLevelBase base = new PresenterLevelBase();
            base.readFrom(input);
            return base;
        }

        public PresenterLevelBase[] newArray(int size) {
            return new PresenterLevelBase[size];
        }
    };
    public long lPid = 0;
    public int iLevel = 0;
    public long lExp = 0;
    /**
     * The four string fields may be null; writeTo skips any that are, so their tags are absent
     * from the output.
     */
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sCurrLevelIcon = "";
    @Nullable
    public String sNextLevelIcon = "";
    @Nullable
    public String sBackGround = "";

    public PresenterLevelBase() {
    }

    /**
     * Stores every argument as given, including null strings.
     */
    public PresenterLevelBase(long lPid, int iLevel, long lExp, String sIcon, String sCurrLevelIcon, String sNextLevelIcon, String sBackGround) {
        this.lPid = lPid;
        this.iLevel = iLevel;
        this.lExp = lExp;
        this.sIcon = sIcon;
        this.sCurrLevelIcon = sCurrLevelIcon;
        this.sNextLevelIcon = sNextLevelIcon;
        this.sBackGround = sBackGround;
    }

    public String className() {
        return "HUYA.PresenterLevelBase";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns super.clone's result, or null if it throws CloneNotSupportedException.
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

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.lExp, "lExp");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sCurrLevelIcon, "sCurrLevelIcon");
        _ds.display(this.sNextLevelIcon, "sNextLevelIcon");
        _ds.display(this.sBackGround, "sBackGround");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else {
            Class clazz = o.getClass();
            // The class must match exactly, so subclass instances never compare equal.
            if(PresenterLevelBase.class != clazz) {
                return false;
            } else {
                PresenterLevelBase other = (PresenterLevelBase)o;
                // Compares lPid, iLevel, lExp and then the four strings, stopping at the first
                // mismatch.
                return !JceUtil.equals(this.lPid, other.lPid)?false:(!JceUtil.equals(this.iLevel, other.iLevel)?false:(!JceUtil.equals(this.lExp, other.lExp)?false:(!JceUtil.equals(this.sIcon, other.sIcon)?false:(!JceUtil.equals(this.sCurrLevelIcon, other.sCurrLevelIcon)?false:(!JceUtil.equals(this.sNextLevelIcon, other.sNextLevelIcon)?false:(!JceUtil.equals(this.sBackGround, other.sBackGround)?false:true))))));
            }
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over seven ints can overflow. For example, if every entry were 0 the
        // result would be 31^7 = 27512614111, which wraps to 1742810335 as an int.
        int[] hashes = new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.lExp), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sCurrLevelIcon), JceUtil.hashCode(this.sNextLevelIcon), JceUtil.hashCode(this.sBackGround)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream _is) {
        // The tag numbers must match writeTo: 0 to 2 for the numbers and 3 to 6 for the strings.
        // The false argument makes every tag optional.
        this.lPid = _is.read(this.lPid, 0, false);
        this.iLevel = _is.read(this.iLevel, 1, false);
        this.lExp = _is.read(this.lExp, 2, false);
        // The strings use readString, which is given no current value as a fallback.
        this.sIcon = _is.readString(3, false);
        this.sCurrLevelIcon = _is.readString(4, false);
        this.sNextLevelIcon = _is.readString(5, false);
        this.sBackGround = _is.readString(6, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.iLevel, 1);
        _os.write(this.lExp, 2);
        // Each string is null-checked separately, so any mix of null and non-null strings can be
        // written.
        if(this.sIcon != null) {
            _os.write(this.sIcon, 3);
        }

        if(this.sCurrLevelIcon != null) {
            _os.write(this.sCurrLevelIcon, 4);
        }

        if(this.sNextLevelIcon != null) {
            _os.write(this.sNextLevelIcon, 5);
        }

        if(this.sBackGround != null) {
            _os.write(this.sBackGround, 6);
        }

    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterLevelBase";
    }

    /**
     * flags is ignored; the parcel holds exactly what writeTo produced.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
