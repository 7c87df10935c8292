/*
 * Carries three strings and an optional list of Long values, and converts them to and from Jce
 * bytes and Android Parcels. writeTo encodes the four fields as tags 0 to 3, skipping any that are
 * null, and readFrom decodes the same tags. The list is read through a static prototype list that
 * is created on first use and shared by every instance. Parcel transport wraps the Jce bytes in a
 * single byte array.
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

public class ImmersionYLSubTab extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sIcon = "";

    @Nullable
    public String sText = "";

    @Nullable
    public String sAction = "";

    /**
     * Defaults to null rather than an empty list, so a fresh instance writes no tag 3 until a list
     * is assigned.
     */
    @Nullable
    public ArrayList<Long> vPid = null;


    public ImmersionYLSubTab() {
    }

    public ImmersionYLSubTab(String sIcon, String sText, String sAction, ArrayList<Long> vPid) {
        this.sIcon = sIcon;
        this.sText = sText;
        this.sAction = sAction;
        this.vPid = vPid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ImmersionYLSubTab.class != o.getClass()) {
            return false;
        }

        ImmersionYLSubTab other = (ImmersionYLSubTab) o;

        // All four fields take part, and the list is compared through JceUtil.equals as well.
        return JceUtil.equals(this.sIcon, other.sIcon) &&
                JceUtil.equals(this.sText, other.sText) &&
                JceUtil.equals(this.sAction, other.sAction) &&
                JceUtil.equals(this.vPid, other.vPid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sIcon),
                JceUtil.hashCode(this.sText),
                JceUtil.hashCode(this.sAction),
                JceUtil.hashCode(this.vPid)});
    }


    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone and the original point at the same vPid list, so adding an
            // element through one is seen through the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ImmersionYLSubTab";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmersionYLSubTab";
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sIcon) {
            _os.write(this.sIcon, 0);
        }
        if (null != this.sText) {
            _os.write(this.sText, 1);
        }
        if (null != this.sAction) {
            _os.write(this.sAction, 2);
        }
        // Only a null list is omitted; an empty non-null list passes this check and is handed to
        // write.
        if (null != this.vPid) {
            _os.write(this.vPid, 3);
        }
    }

    /**
     * Static and shared by all instances; it is filled once with a single 0L element and passed to
     * the stream as the prototype that tells read the element type.
     */
    public static ArrayList<Long> cache_vPid;

    @Override
    public void readFrom(JceInputStream _is) {
        this.sIcon = _is.readString(0, false);
        this.sText = _is.readString(1, false);
        this.sAction = _is.readString(2, false);
        // Created lazily on the first readFrom call; every later call reuses the same list.
        if (null == cache_vPid) {
            cache_vPid = new ArrayList<>();
            cache_vPid.add(0L);
        }
        // The result is cast to ArrayList<Long>; cache_vPid only supplies the element type through
        // its 0L sample element.
        this.vPid = (ArrayList<Long>) _is.read(cache_vPid, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sText, "sText");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.vPid, "vPid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _oos = new JceOutputStream();
        this.writeTo(_oos);
        out.writeByteArray(_oos.toByteArray());
    }

    public static final Creator<ImmersionYLSubTab> CREATOR = new Creator<ImmersionYLSubTab>() {
        @Override
        public ImmersionYLSubTab createFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel into a new instance, running
            // readFrom and so creating cache_vPid if no read has done so yet.
            byte[] bytes = in.createByteArray();
            JceInputStream _ios = new JceInputStream();
            _ios.warp(bytes);
            ImmersionYLSubTab _result = new ImmersionYLSubTab();
            _result.readFrom(_ios);
            return _result;
        }

        @Override
        public ImmersionYLSubTab[] newArray(int size) {
            return new ImmersionYLSubTab[size];
        }
    };


}
