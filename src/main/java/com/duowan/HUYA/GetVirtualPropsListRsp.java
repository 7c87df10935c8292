/*
 * Wraps a nullable list of VirtualPropsItem and encodes it as JCE tag 0. The same bytes serve as
 * the byte-array payload for transport in an Android Parcel. readFrom decodes the list against a
 * static one-element prototype list, built the first time any instance decodes. writeTo leaves out
 * the tag when the list is null. writeToParcel encodes through writeTo, and CREATOR decodes
 * through readFrom into a new instance. equals and hashCode look only at the list.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVirtualPropsListRsp extends JceStruct implements Cloneable, Parcelable
{
    public java.util.ArrayList<VirtualPropsItem> vItem = null;
    public GetVirtualPropsListRsp()
    {
        this.setVItem(null);
    }

    public GetVirtualPropsListRsp( java.util.ArrayList<VirtualPropsItem> vItem )
    {
        this.setVItem(vItem);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Returns null instead of a copy if super.clone() throws CloneNotSupportedException.
            o = super.clone();
        }
        catch( CloneNotSupportedException e )
        {
        }

        return o;
    }

    public String className()
    {
        return "HUYA.GetVirtualPropsListRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetVirtualPropsListRsp";
    }

    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vItem, "vItem");
    }

    public boolean equals( Object o )
    {
        if( this == o )
            return true;
        if( o == null )
            return false;
        // Exact class comparison, so subclass instances never compare equal.
        if( GetVirtualPropsListRsp.class != o.getClass() )
            return false;

        GetVirtualPropsListRsp other = (GetVirtualPropsListRsp)o;
        return ( 
                JceUtil.equals(vItem, other.vItem)
        );
    }

    public int hashCode()
    {
        // A single field gives 31 + JceUtil.hashCode(vItem); a list hash of 10, for example,
        // yields 41.
        return Arrays.hashCode(new int [] { 
                JceUtil.hashCode(vItem)
        });
    }

    /**
     * Static and shared by every instance; readFrom creates it lazily, and the constructors never
     * touch it.
     */
    public static java.util.ArrayList<VirtualPropsItem> cache_vItem;
    public void readFrom( JceInputStream _is )
    {
        if( null == cache_vItem)
        {
            cache_vItem = new java.util.ArrayList<VirtualPropsItem>();
            VirtualPropsItem tmp_vItem = new VirtualPropsItem();
            // The one sample element tells the reader which element type to build when it decodes
            // the list.
            cache_vItem.add(tmp_vItem);
        }
        // The false flag makes tag 0 optional, which fits writeTo omitting it for a null list.
        this.setVItem( _is.read( cache_vItem, 0, false ) );
    }

    public void writeTo( JceOutputStream _os )
    {
        // A null list writes nothing, so the output then contains no tag 0 at all.
        if(null != this.getVItem()) {
            _os.write(this.getVItem(), 0 );
        }
    }


    public static final Parcelable.Creator<GetVirtualPropsListRsp> CREATOR = new Parcelable.Creator<GetVirtualPropsListRsp>()
    {
        public GetVirtualPropsListRsp createFromParcel( Parcel in )
        {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetVirtualPropsListRsp result = new GetVirtualPropsListRsp();
            result.readFrom(is);
            // Parcel transport costs a full JCE encode and decode, because writeToParcel and this
            // method exchange only the byte array.
            return result;
        }

        public GetVirtualPropsListRsp[] newArray( int size )
        {
            return new GetVirtualPropsListRsp[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel( Parcel out, int flags )
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public java.util.ArrayList<VirtualPropsItem> getVItem()
    {
        return vItem;
    }

    public void setVItem( java.util.ArrayList<VirtualPropsItem> vItem )
    {
        this.vItem = vItem;
    }


}
