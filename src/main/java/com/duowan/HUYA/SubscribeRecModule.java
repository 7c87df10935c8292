/*
 * Describes a recommendation block as a JCE struct that also implements Parcelable: title,
 * subtitle, two more strings, a list of UserRecItem entries and an integer position. writeTo
 * encodes the fields under tags 0 to 5, and readFrom decodes the same tags in the same order. The
 * Parcel methods move the encoded bytes as one byte array. A static list holding one sample
 * UserRecItem is created on the first decode and reused by every later readFrom to read tag 4.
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

public class SubscribeRecModule extends JceStruct implements Cloneable, Parcelable {
    /**
     * volatile so that a list published by one thread's readFrom is seen fully built by other
     * threads. It is only assigned after the sample item has been added.
     */
    public static volatile ArrayList<UserRecItem> cache_vRecItem;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sSubTitle = "";
    @Nullable
    public String sBack = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public ArrayList<UserRecItem> vRecItem = null;
    /**
     * Plain int that is always written under tag 5, so a module with no position set goes out as
     * 0.
     */
    public int iPos = 0;

    public SubscribeRecModule() {
    }

    public SubscribeRecModule(String sTitle, String sSubTitle, String sBack, String sIcon, ArrayList<UserRecItem> vRecItem, int iPos) {
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.sBack = sBack;
        this.sIcon = sIcon;
        this.vRecItem = vRecItem;
        this.iPos = iPos;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.SubscribeRecModule";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<SubscribeRecModule> CREATOR = new Creator<SubscribeRecModule>(){
        @Override
        public SubscribeRecModule createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jceStream = new JceInputStream();
            jceStream.warp(buf);
            SubscribeRecModule jceDes = new SubscribeRecModule();
            jceDes.readFrom(jceStream);
            return jceDes;
        }

        @Override
        public SubscribeRecModule[] newArray(int size) {
            return new SubscribeRecModule[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeRecModule";
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public int hashCode() {
        // Arrays.hashCode over the six field hashes in declaration order, matching the fields that
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sSubTitle),
                JceUtil.hashCode(this.sBack), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.vRecItem),
                JceUtil.hashCode(this.iPos)});
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        // Only an exact SubscribeRecModule matches; subclasses compare unequal.
        if (SubscribeRecModule.class != other.getClass())
            return false;
        SubscribeRecModule o = (SubscribeRecModule) other;
        return (JceUtil.equals(this.sTitle, o.sTitle)) && (JceUtil.equals(this.sSubTitle, o.sSubTitle))
                && (JceUtil.equals(this.sBack, o.sBack)) && (JceUtil.equals(this.sIcon, o.sIcon))
                && (JceUtil.equals(this.vRecItem, o.vRecItem)) && (JceUtil.equals(this.iPos, o.iPos));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sSubTitle, "sSubTitle");
        _ds.display(this.sBack, "sBack");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.vRecItem, "vRecItem");
        _ds.display(this.iPos, "iPos");
    }
    
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.sTitle = _is.readString(0, false);

        this.sSubTitle = _is.readString(1, false);

        this.sBack = _is.readString(2, false);

        this.sIcon = _is.readString(3, false);

        if (cache_vRecItem == null) {
            // The list is filled locally and assigned last, so no reader sees the shared cache
            // while it is still empty.
            ArrayList<UserRecItem> sampleList = new ArrayList<>();
            UserRecItem sampleItem = new UserRecItem();
            sampleList.add(sampleItem);
            cache_vRecItem = sampleList;
        }
        // The one-element sample tells the stream to decode tag 4 as a list of UserRecItem. The
        // decoded list, not the sample, lands in vRecItem.
        this.vRecItem = _is.read(cache_vRecItem, 4, false);

        this.iPos = _is.read(this.iPos, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each nullable field is written only when it is non-null. An empty string is still
        // written, so only null omits a tag.
        if (this.sTitle != null) {
            _os.write(this.sTitle, 0);
        }
        if (this.sSubTitle != null) {
            _os.write(this.sSubTitle, 1);
        }
        if (this.sBack != null) {
            _os.write(this.sBack, 2);
        }
        if (this.sIcon != null) {
            _os.write(this.sIcon, 3);
        }
        if (this.vRecItem != null) {
            _os.write(this.vRecItem, 4);
        }
        _os.write(this.iPos, 5);
    }

}
