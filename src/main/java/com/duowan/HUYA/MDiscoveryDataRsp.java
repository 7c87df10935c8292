/*
 * Holds an optional list of discovery groups and moves it through the Jce tagged binary format and
 * Android parcels. writeTo writes vItems under tag 0 only when it is non-null. readFrom reads tag
 * 0 back, giving read a shared static one-element list so it knows which element class to build.
 * writeToParcel stores the Jce bytes as a byte array, and CREATOR turns them back into a new
 * instance through readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;

public class MDiscoveryDataRsp extends JceStruct implements Cloneable,Parcelable {
    /**
     * Null until set or read. A null list is left out of the encoding rather than written as
     * empty.
     */
    @Nullable
    public ArrayList<MDiscoveryGroup> vItems = null;

    public MDiscoveryDataRsp() {
    }

    @Override
    public Object clone() {
        // Shallow copy, so the clone and the original share the same list, and adding a group
        // through one shows in the other. Null is returned only if super.clone throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MDiscoveryDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MDiscoveryDataRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vItems, "vItems");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals this type.
        if (MDiscoveryDataRsp.class != o.getClass()) {
            return false;
        }

        MDiscoveryDataRsp t = (MDiscoveryDataRsp) o;
        return (JceUtil.equals(this.vItems, t.vItems));
    }

    @Override
    public int hashCode() {
        // A single slot, so the result is 31 + JceUtil.hashCode(vItems).
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.vItems);
        return Arrays.hashCode(iArr);
    }

    /**
     * Static template shared by every instance and built once, on the first readFrom.
     */
    public static ArrayList<MDiscoveryGroup> cache_vItems;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vItems) {
            cache_vItems = new ArrayList<MDiscoveryGroup>();
            // The one dummy element gives read the element class to decode each list entry into.
            cache_vItems.add(new MDiscoveryGroup());
        }
        this.vItems = _is.read(cache_vItems, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vItems) {
            _os.write(this.vItems, 0);
        }
    }

    /**
     * Keeps the given list by reference without copying it. Null is allowed, and writeTo then
     * skips tag 0.
     */
    public MDiscoveryDataRsp(ArrayList<MDiscoveryGroup> vItems) {
        this.vItems = vItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel form is the Jce encoding held in a single byte array, so parcel and stream
        // contents always match.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MDiscoveryDataRsp> CREATOR = new Creator<MDiscoveryDataRsp>() {
        public MDiscoveryDataRsp createFromParcel(Parcel in) {
            // Reverses writeToParcel by wrapping the bytes in a Jce stream and filling a new
            // instance through readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MDiscoveryDataRsp result = new MDiscoveryDataRsp();
            result.readFrom(jis);
            return result;
        }

        public MDiscoveryDataRsp[] newArray(int size) {
            return new MDiscoveryDataRsp[size];
        }
    };

}
