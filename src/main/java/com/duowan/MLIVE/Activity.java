/*
 * Pairs an int iType with a string sKey and moves them through the JCE tagged format, under tags 0
 * and 1, and through Android Parcels. Every field write, in both constructors and in readFrom,
 * goes through setIType and setSKey, which assign directly. writeToParcel stores the writeTo
 * bytes, and CREATOR decodes them with readFrom into a new instance.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Activity extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    public String sKey = "";

    public Activity() {
        this.setIType(0);
        // Assigning sKey its own value keeps the empty-string initializer, so the net state is
        // iType 0 and sKey empty.
        this.setSKey(this.sKey);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sKey, "sKey");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (Activity.class != o.getClass())
            return false;
        Activity t = (Activity) o;
        // Returns false as soon as iType differs; sKey is compared only when iType matches.
        return (JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.sKey, t.sKey));
    }

    public int getIType() {
        return this.iType;
    }

    public String getSKey() {
        return this.sKey;
    }

    @Override
    public int hashCode() {
        // With two slots, Arrays.hashCode gives 961 + 31*h0 + h1, where h0 and h1 are the JceUtil
        // hashes of iType and sKey.
        int[] __h = new int[2];
        __h[0] = JceUtil.hashCode(this.iType);
        __h[1] = JceUtil.hashCode(this.sKey);
        return Arrays.hashCode(__h);
    }

    public void readFrom(JceInputStream _is) {
        // Decodes through the setters in tag order 0 then 1, matching writeTo.
        this.setIType(_is.read(this.iType, 0, false));
        this.setSKey(_is.readString(1, false));
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setSKey(String sKey) {
        this.sKey = sKey;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        // A null sKey, possible through setSKey or the two-argument constructor, is left out of
        // the output instead of being written.
        if (null != this.sKey) {
            _os.write(this.sKey, 1);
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

    public static final Parcelable.Creator<Activity> CREATOR = new Creator<Activity>() {

        public Activity createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jiS = new JceInputStream();
            jiS.warp(readByteArray);
            Activity _j = new Activity();
            _j.readFrom(jiS);
            return _j;
        }

        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };

    public Activity(int iType, String sKey) {
        this.setIType(iType);
        this.setSKey(sKey);
    }

    public String className() {
        return "MLIVE.Activity";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.Activity";
    }
}
