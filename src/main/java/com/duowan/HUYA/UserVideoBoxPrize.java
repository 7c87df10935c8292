/*
 * Holds a prize as an int type, an int count and a name string, and converts it to and from JCE
 * binary form and Android Parcels. writeTo and readFrom use tags 0 to 2 in the same order, and
 * UserVideoBoxInfo nests this struct under its own tag 4. It has no list or struct fields, so
 * readFrom needs no template cache. The Parcel methods wrap the JCE bytes, so they depend on the
 * same tag layout.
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

public class UserVideoBoxPrize extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    public int iCount = 0;
    @Nullable
    public String sName = "";

    public UserVideoBoxPrize() {
    }

    public String className() {
        return "HUYA.UserVideoBoxPrize";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserVideoBoxPrize";
    }

    /**
     * Returns super.clone's result, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.iCount, "iCount");
        _ds.display(this.sName, "sName");
    }

    /**
     * Requires the exact same class, then compares type, count and name through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (UserVideoBoxPrize.class != o.getClass()) {
            return false;
        } else {
            UserVideoBoxPrize t = (UserVideoBoxPrize) o;
            return JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.iCount, t.iCount) && JceUtil.equals(this.sName, t.sName);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iCount), JceUtil.hashCode(this.sName)});
    }

    /**
     * Tags 0, 1 and 2 must match writeTo; changing one on only one side would misread the fields.
     */
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.iCount = _is.read(this.iCount, 1, false);
        this.sName  = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.iCount, 1);
        // A null name is omitted, so a prize written with a null name has only tags 0 and 1.
        if (null != this.sName) {
            _os.write(this.sName, 2);
        }

    }

    /**
     * Stores the values as given; a null name is allowed and later skipped by writeTo.
     */
    public UserVideoBoxPrize(int iType, int iCount, String sName) {
        this.iType = iType;
        this.iCount   = iCount;
        this.sName    = sName;
    }

    public static final Creator<UserVideoBoxPrize> CREATOR = new Creator<UserVideoBoxPrize>() {
        // Decodes the byte array that writeToParcel stored into a new instance through readFrom.
        public UserVideoBoxPrize createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserVideoBoxPrize userVideoBoxPrize = new UserVideoBoxPrize();
            userVideoBoxPrize.readFrom(jceInputStream);
            return userVideoBoxPrize;
        }
        public UserVideoBoxPrize[] newArray(int size) {
            return new UserVideoBoxPrize[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and the prize is carried as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
