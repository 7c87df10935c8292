/*
 * Holds the customer-rank response: a list of rank items, the lPid value, a current rank item in
 * tCurRankItem, and two display mode codes. writeTo and readFrom encode and decode these five
 * fields under JCE tags 0 to 4 in declaration order. The Parcelable methods wrap the same JCE
 * bytes as one byte array. Static templates for the list and the single rank item are built lazily
 * on first read and shared by all instances. The success flag has no part in this encoding, in
 * equals, in hashCode or in display.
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

public class ACGetCustomerRankRsp extends JceStruct implements Cloneable, Parcelable
{

    public boolean success = true;

    /**
     * 榜单数据
     */
    @Nullable
    public ArrayList<ACRankItem> vRankItem = null;

    /**
     * 直播间id
     */
    public long lPid = 0;

    /**
     * A single rank item under tag 2, kept separately from the list under tag 0.
     */
    @Nullable
    public ACRankItem tCurRankItem = null;

    /**
     * iShowScoreMode is encoded under tag 3 and iShowIconMode under tag 4; both are always
     * written, even when 0.
     */
    public int iShowScoreMode = 0;

    public int iShowIconMode = 0;

    @Override
    public Object clone()
    {
        Object o;
        try
        {
            // Shallow copy: the list and the rank item are shared with the clone, and the success
            // flag is copied along with the other fields.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }

        return o;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public ACGetCustomerRankRsp() {
    }

    public ACGetCustomerRankRsp(ArrayList<ACRankItem> vRankItem, long lPid, ACRankItem tCurRankItem, int iShowScoreMode, int iShowIconMode) {
        this.vRankItem = vRankItem;
        this.lPid = lPid;
        this.tCurRankItem = tCurRankItem;
        this.iShowScoreMode = iShowScoreMode;
        this.iShowIconMode = iShowIconMode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream
                p =
                new JceOutputStream();
        writeTo(p);
        // The parcel receives only the JCE encoding, so success is not carried across.
        dest.writeByteArray(p.toByteArray());
    }

    public static final Parcelable.Creator<ACGetCustomerRankRsp> CREATOR =
            new Parcelable.Creator<ACGetCustomerRankRsp>() {
                @Override
                public ACGetCustomerRankRsp createFromParcel(Parcel source) {
                    byte[] d = source.createByteArray();
                    JceInputStream p = new JceInputStream();
                    p.warp(d);
                    ACGetCustomerRankRsp o = new ACGetCustomerRankRsp();
                    // The object comes from the no-arg constructor and is then filled by readFrom,
                    // so success stays true whatever it was on the sender.
                    o.readFrom(p);
                    return o;
                }

                @Override
                public ACGetCustomerRankRsp[] newArray(int size) {
                    return new ACGetCustomerRankRsp[size];
                }
            };

    public String className()
    {
        return "HUYA.ACGetCustomerRankRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vRankItem, "vRankItem");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tCurRankItem, "tCurRankItem");
        _ds.display(this.iShowScoreMode, "iShowScoreMode");
        _ds.display(this.iShowIconMode, "iShowIconMode");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o || ACGetCustomerRankRsp.class != o.getClass()) return false;

        ACGetCustomerRankRsp that = (ACGetCustomerRankRsp) o;
        // Compares the five encoded fields only, so two objects that differ just in success are
        // equal.
        return JceUtil.equals(this.vRankItem, that.vRankItem) && JceUtil.equals(this.lPid, that.lPid) && JceUtil.equals(this.tCurRankItem, that.tCurRankItem) && JceUtil.equals(this.iShowScoreMode, that.iShowScoreMode) && JceUtil.equals(this.iShowIconMode, that.iShowIconMode);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.vRankItem), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tCurRankItem), JceUtil.hashCode(this.iShowScoreMode), JceUtil.hashCode(this.iShowIconMode),
                });
    }




    public String fullClassName()
    {
        return "com.duowan.HUYA.ACGetCustomerRankRsp";
    }

    /**
     * Shared templates: the list needs one sample element and the single item needs one sample
     * struct so the reader knows what to build.
     */
    public static ArrayList<ACRankItem> cache_vRankItem;
public static ACRankItem cache_tCurRankItem;

@Override
public void readFrom(JceInputStream _is)
{
    if (null == cache_vRankItem) {
        cache_vRankItem = new ArrayList<ACRankItem>();

        // One empty ACRankItem marks the element type of the list for the reader, because the
        // generic type is erased at runtime.
        cache_vRankItem.add(new ACRankItem());


    }
		this.vRankItem = _is.read(cache_vRankItem, 0, false);
 
		this.lPid = _is.read(this.lPid, 1, false);
    if (null == cache_tCurRankItem) {
        cache_tCurRankItem = new ACRankItem();
    }
		// Tag 2 must match writeTo; like every read here, it is optional.
		this.tCurRankItem = _is.read(cache_tCurRankItem, 2, false);
 
		// The current values are passed as fallback arguments for the optional tags 3 and 4.
		this.iShowScoreMode = _is.read(this.iShowScoreMode, 3, false);
 
		this.iShowIconMode = _is.read(this.iShowIconMode, 4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
    // Object fields are written only when non-null, and the primitive fields always; each field
    // keeps the same tag in readFrom.
    if (null != this.vRankItem) {
            _os.write(this.vRankItem, 0);
    }
		_os.write(this.lPid, 1);
    if (null != this.tCurRankItem) {
            _os.write(this.tCurRankItem, 2);
    }
		_os.write(this.iShowScoreMode, 3);
		_os.write(this.iShowIconMode, 4);
	}

}
