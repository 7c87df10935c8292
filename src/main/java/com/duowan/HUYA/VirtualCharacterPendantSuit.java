/*
 * Groups a suit's id, name and icon with a list of VirtualCharacterPendantBase entries and encodes
 * them as JCE tags 0 to 3. readFrom decodes the list through a static sample list,
 * cache_vPendantList, which it creates on first use. writeToParcel and CREATOR carry the same
 * bytes across an Android Parcel.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 挂件套装
 */
public class VirtualCharacterPendantSuit extends JceStruct implements Cloneable, Parcelable{
    //套装ID
    public int iId = 0;

    //套装名称
    public String sName = "";

    //套装icon
    public String sIcon = "";

    //挂件列表
    //@NESTED = com.duowan.HUYA.VirtualCharacterPendantBase
    public ArrayList<VirtualCharacterPendantBase> vPendantList = null;

    /**
     * Starts with 0, two empty strings and a null pendant list. writeTo skips a null list, so an
     * unset list leaves tag 3 out of the bytes.
     */
    public VirtualCharacterPendantSuit() {
        setIId(this.iId);
        setSName(this.sName);
        setSIcon(this.sIcon);
        setVPendantList(this.vPendantList);
    }

    public VirtualCharacterPendantSuit(int iId, String sName, String sIcon, ArrayList<VirtualCharacterPendantBase> vPendantList) {
        setIId(iId);
        setSName(sName);
        setSIcon(sIcon);
        setVPendantList(vPendantList);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 2);
        }
        // Only null is checked here, so an empty list is still written under tag 3.
        if (null != this.vPendantList) {
            _os.write(this.vPendantList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setIId(_is.read(this.iId, 0, false));
        this.setSName(_is.readString(1, false));
        this.setSIcon(_is.readString(2, false));
        // Built once and kept statically for all instances. Java erases ArrayList's element type
        // at run time, so the single default VirtualCharacterPendantBase gives the read a concrete
        // type to decode each entry into.
        if (cache_vPendantList == null) {
            cache_vPendantList = new ArrayList<VirtualCharacterPendantBase>();
             VirtualCharacterPendantBase pendant = new VirtualCharacterPendantBase();
             cache_vPendantList.add(pendant);
        }

        // The list returned by the read replaces vPendantList, including any list set earlier by
        // the constructor.
        this.setVPendantList(_is.read(cache_vPendantList, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jd = new JceDisplayer(_os, _level);
        _jd.display(this.iId, "iId");
        _jd.display(this.sName, "sName");
        _jd.display(this.sIcon, "sIcon");
        _jd.display(this.vPendantList, "vPendantList");
    }

    /**
     * Requires the exact class and also compares the pendant lists through JceUtil.equals, so two
     * suits match only if their lists compare equal under it.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o != null && VirtualCharacterPendantSuit.class == _o.getClass()) {
            VirtualCharacterPendantSuit _t = (VirtualCharacterPendantSuit)_o;
            return  (JceUtil.equals(this.iId, _t.iId)) && (JceUtil.equals(this.sName, _t.sName)) && (JceUtil.equals(this.sIcon, _t.sIcon)) && (JceUtil.equals(this.vPendantList, _t.vPendantList));
        }
           return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.vPendantList)});
    }

    /**
     * The copy is shallow: both objects reference the same vPendantList, so adding or removing
     * pendants through one shows in the other.
     */
    @Override
    public Object clone() {
        try {
            VirtualCharacterPendantSuit _o = (VirtualCharacterPendantSuit)super.clone();
            return _o;
        } catch (CloneNotSupportedException e) {
            // a failed clone yields null
        }
        return null;
    }

    public int getIId() {
        return iId;
    }

    /**
     *
     * @param iId
     *            套装ID
     */
    public void setIId(int iId) {
        this.iId = iId;
    }

    public String getSName() {
        return sName;
    }

    /**
     *
     * @param sName
     *            套装名称
     */
    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSIcon() {
        return sIcon;
    }

	/**
     *
     * @param sIcon
     *            套装icon
     */
    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public ArrayList<VirtualCharacterPendantBase> getVPendantList() {
        return vPendantList;
    }

    /**
     *
     * @param vPendantList
     *            挂件列表
     */
    public void setVPendantList(ArrayList<VirtualCharacterPendantBase> vPendantList) {
        this.vPendantList = vPendantList;
    }

    @Override
   public int describeContents() {
        return 0;
    }

    /**
     * Sends the whole suit, pendant list included, as one JCE-encoded byte array.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }

    /**
     * Wraps the byte array in a JceInputStream and runs readFrom on a default suit; this is the
     * only place in the class that creates a decoding stream.
     */
    public final static Parcelable.Creator<VirtualCharacterPendantSuit> CREATOR = new Parcelable.Creator<VirtualCharacterPendantSuit>() {
        @Override
        public VirtualCharacterPendantSuit createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            VirtualCharacterPendantSuit _entity = new VirtualCharacterPendantSuit();
            _entity.readFrom(input);
            return _entity;
        }

        @Override
        public VirtualCharacterPendantSuit[] newArray(int size) {
            return new VirtualCharacterPendantSuit[size];
        }
    };
    /**
     * Filled lazily by readFrom with one sample element and shared by every instance as a type
     * template for decoding tag 3.
     */
    public static ArrayList<VirtualCharacterPendantBase> cache_vPendantList;

    /**
     * Returns fixed names for this struct type, a short one and a package-qualified one.
     */
    public String className() {
        return "HUYA.VirtualCharacterPendantSuit";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualCharacterPendantSuit";
    }

}
