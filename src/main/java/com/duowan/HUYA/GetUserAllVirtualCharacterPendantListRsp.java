/*
 * Carries an optional list of VCPendantListItem at tag 0 as a JCE struct and reuses that encoding
 * to cross Android Parcels. writeToParcel serializes through writeTo into one byte array; CREATOR
 * wraps that array in a JceInputStream and fills a new instance with readFrom. The list field is
 * always set through setVListItem, and readFrom depends on the static cache_vListItem, which is
 * built once with a single sample element and then shared by all instances.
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

public class GetUserAllVirtualCharacterPendantListRsp extends JceStruct implements Cloneable, Parcelable
{
    //列表数据
    public ArrayList<VCPendantListItem> vListItem = null;

    //default initialize var
    public GetUserAllVirtualCharacterPendantListRsp()
    {
        // Explicitly null, so writeTo on a default instance emits nothing.
        setVListItem(null);
    }

    public GetUserAllVirtualCharacterPendantListRsp(ArrayList<VCPendantListItem> vListItem)
    {
        setVListItem(vListItem);
    }

    public String className()
    {
        return "HUYA.GetUserAllVirtualCharacterPendantListRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetUserAllVirtualCharacterPendantListRsp";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void readFrom(JceInputStream _is)
    {
        if (cache_vListItem == null)
        {
            cache_vListItem = new ArrayList<VCPendantListItem>();
            // The sample element gives the list read an entry type to decode into, which the
            // erased generic type cannot supply.
            VCPendantListItem _item = new VCPendantListItem();
            cache_vListItem.add(_item);
        }
        // Tag 0 matches writeTo; false makes the list optional, so a stream without it is not an
        // error.
        setVListItem(_is.read(cache_vListItem, 0, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        // An empty but non-null list is still written at tag 0; only null is skipped.
        if (null != vListItem)
        {
            _os.write(vListItem, 0);
        }
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vListItem, "vListItem");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || GetUserAllVirtualCharacterPendantListRsp.class != o.getClass())
        {
            return false;
        }

        GetUserAllVirtualCharacterPendantListRsp t = (GetUserAllVirtualCharacterPendantListRsp)o;
        return (JceUtil.equals(vListItem, t.vListItem));
    }

    public int hashCode(){
        int[] _hCode = new int[1];
        _hCode[0] = JceUtil.hashCode(vListItem);

        // 31 + h for a single field; a list hashing to 0 gives 31.
        return Arrays.hashCode(_hCode);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The length-prefixed byte array written here must be read back with createByteArray, as
        // CREATOR does.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserAllVirtualCharacterPendantListRsp> CREATOR = new Parcelable.Creator<GetUserAllVirtualCharacterPendantListRsp>() {
        @Override
        public GetUserAllVirtualCharacterPendantListRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetUserAllVirtualCharacterPendantListRsp o = new GetUserAllVirtualCharacterPendantListRsp();
            o.readFrom(jceInputStream);
            return o;
        }

        @Override
        public GetUserAllVirtualCharacterPendantListRsp[] newArray(int size) {
            return new GetUserAllVirtualCharacterPendantListRsp[size];
        }
    };

	public ArrayList<VCPendantListItem> getVListItem() {
		return vListItem;
	}

	public void setVListItem(ArrayList<VCPendantListItem> vListItem) {
		this.vListItem = vListItem;
	}

    public static ArrayList<VCPendantListItem> cache_vListItem;
}
