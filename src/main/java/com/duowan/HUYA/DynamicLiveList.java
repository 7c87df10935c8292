/*
 * Holds a titled list of LiveChannelInfo entries, with a numeric id and an action string, and
 * converts it between objects, JCE tagged binary form and Android Parcels. writeTo and readFrom
 * map the five fields to tags 0 to 4 in declaration order. The Parcelable members reuse those two
 * methods, so a parcel carries exactly the JCE bytes. readFrom relies on the static
 * cache_vLiveList template, which it builds on first use and shares with every later call.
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

public class DynamicLiveList extends JceStruct implements Cloneable, Parcelable {

    public int iId = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sSubTitle = "";
    @Nullable
    public String sHyAction = "";
    @Nullable
    public ArrayList<LiveChannelInfo> vLiveList = null;

    /**
     * Template list holding one empty LiveChannelInfo, shared by all instances. readFrom passes it
     * to the stream so the stream knows which element type to decode for tag 4. It is created
     * lazily by the first readFrom call.
     */
    public static ArrayList<LiveChannelInfo> cache_vLiveList;

    public DynamicLiveList() {
    }

    /**
     * Stores the given references as they are, so the caller's list is not copied and later
     * changes to it show through this object.
     */
    public DynamicLiveList(int iId, String sTitle, String sSubTitle, String sHyAction,
            ArrayList<LiveChannelInfo> vLiveList) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.sHyAction = sHyAction;
        this.vLiveList = vLiveList;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if super.clone raises CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its own name at the given nesting level, in declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iId, "iId");
        _ds.display(sTitle, "sTitle");
        _ds.display(sSubTitle, "sSubTitle");
        _ds.display(sHyAction, "sHyAction");
        _ds.display(vLiveList, "vLiveList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Compares exact classes, so a subclass instance never equals a DynamicLiveList even with
        // identical fields.
        if (DynamicLiveList.class != o.getClass())
            return false;
        DynamicLiveList t = (DynamicLiveList) o;
        return (JceUtil.equals(iId, t.iId))
                && (JceUtil.equals(sTitle, t.sTitle))
                && (JceUtil.equals(sSubTitle, t.sSubTitle))
                && (JceUtil.equals(sHyAction, t.sHyAction))
                && (JceUtil.equals(vLiveList, t.vLiveList));
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so objects that are equal under equals
        // also get equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iId),
                JceUtil.hashCode(sTitle),
                JceUtil.hashCode(sSubTitle),
                JceUtil.hashCode(sHyAction),
                JceUtil.hashCode(vLiveList)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read with false, marking it optional, so a stream without that tag does not
        // fail the read. Tag numbers must match writeTo.
        this.iId = _is.read(this.iId, 0, false);
        this.sTitle = _is.readString(1, false);
        this.sSubTitle = _is.readString(2, false);
        this.sHyAction = _is.readString(3, false);
        if (null == cache_vLiveList) {
            cache_vLiveList = new ArrayList<LiveChannelInfo>();
            LiveChannelInfo element = new LiveChannelInfo();
            cache_vLiveList.add(element);
        }
        // The template is guaranteed to exist by the check just above, so the stream always has an
        // element type to decode with.
        this.vLiveList = _is.read(cache_vLiveList, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iId is always written. The string and list fields are written only when non-null, so a
        // null field leaves its tag out of the output.
        _os.write(this.iId, 0);
        if (null != this.sTitle) {
            _os.write(this.sTitle, 1);
        }
        if (null != this.sSubTitle) {
            _os.write(this.sSubTitle, 2);
        }
        if (null != this.sHyAction) {
            _os.write(this.sHyAction, 3);
        }
        if (null != this.vLiveList) {
            _os.write(this.vLiveList, 4);
        }
    }

    public static final Parcelable.Creator<DynamicLiveList> CREATOR = new Parcelable.Creator<DynamicLiveList>() {
        @Override
        public DynamicLiveList createFromParcel(Parcel _p) {
            // Reverses writeToParcel: the parcel holds one byte array of JCE data, which is
            // wrapped in a stream and decoded into a fresh instance.
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);

            DynamicLiveList _o = new DynamicLiveList();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public DynamicLiveList[] newArray(int _size) {
            return new DynamicLiveList[_size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _p, int _f) {
        JceOutputStream _os = new JceOutputStream();
        // Encodes through writeTo so the parcel form and the JCE form stay identical. The flags
        // argument is ignored.
        this.writeTo(_os);
        byte[] bytes = _os.toByteArray();
        _p.writeByteArray(bytes);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DynamicLiveList";
    }

    public String className() {
        return "HUYA.DynamicLiveList";
    }
}
