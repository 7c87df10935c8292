/*
 * Holds an item name and an icon string and converts them between the JCE tagged binary form and
 * an Android Parcel. writeTo and readFrom share tags 0 and 1. writeToParcel encodes through
 * writeTo into one byte array, and CREATOR decodes that array back with readFrom, so a change to
 * the tags must be made in both directions at once.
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

public class FirstRechargePackageItem extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sItemName = "";

    @Nullable
    public String sItemIcon = "";

    public FirstRechargePackageItem() {
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public FirstRechargePackageItem(String sItemName, String sItemIcon) {
        this.sItemName = sItemName;
        this.sItemIcon = sItemIcon;
    }

    /**
     * Returns the name without the "com.duowan." prefix that fullClassName adds.
     */
    public String className() {
        return "HUYA.FirstRechargePackageItem";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sItemName, "sItemName");
        _os.display(this.sItemIcon, "sItemIcon");
    }

    /**
     * Accepts only objects of exactly this class, so a subclass instance is never equal to a base
     * one; both strings are compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && FirstRechargePackageItem.class == o.getClass()) {
            FirstRechargePackageItem t = (FirstRechargePackageItem) o;
            return !JceUtil.equals(this.sItemName, t.sItemName) ? false : (!JceUtil.equals(this.sItemIcon, t.sItemIcon) ? false : true);
        } else {
            return false;
        }
    }

    /**
     * Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1, so h0=1 and h1=2 give 994; it
     * covers the same fields as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sItemName), JceUtil.hashCode(this.sItemIcon)});
    }

    public void readFrom(JceInputStream _is) {
        this.sItemName = _is.readString(0, false);
        this.sItemIcon = _is.readString(1, false);
    }

    /**
     * A null string is skipped, so its tag is left out of the stream rather than written empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sItemName) {
            _os.write(this.sItemName, 0);
        }

        if (null != this.sItemIcon) {
            _os.write(this.sItemIcon, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FirstRechargePackageItem> CREATOR = new Parcelable.Creator<FirstRechargePackageItem>() {
        // Reads the array that writeToParcel wrote and decodes it into a new instance through
        // readFrom.
        public FirstRechargePackageItem createFromParcel(Parcel parcel) {
            byte[] __byteReadIn = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(__byteReadIn);
            FirstRechargePackageItem _jce_stru = new FirstRechargePackageItem();
            _jce_stru.readFrom(_is);
            return _jce_stru;
        }

        public FirstRechargePackageItem[] newArray(int size) {
            return new FirstRechargePackageItem[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.FirstRechargePackageItem";
    }
}
