/*
 * Stores five int fields and a list of string-to-string maps and converts them to and from the JCE
 * tagged binary format, binding each field to a fixed tag from 0 to 5. writeTo and readFrom must
 * agree on every tag, since a reader matches values by tag, not by position. writeToParcel packs
 * the writeTo output into one byte array, and CREATOR unwraps that array and calls readFrom on a
 * new instance.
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
import java.util.HashMap;
import java.util.Map;

public class TreasureBoxBaseCfg extends JceStruct implements Cloneable, Parcelable
{
    public int iBoxType = 0;

    public int iReadySecMax = 0;

    public int iRobSecMax = 0;

    public int iAwardType = 0;

    public int iAwardTerm = 0;

    public ArrayList<Map<String, String>> vAwardTermArgs = null;

    public TreasureBoxBaseCfg()
    {
    }

    public TreasureBoxBaseCfg( int iBoxType , int iReadySecMax , int iRobSecMax , int iAwardType , int iAwardTerm , ArrayList<Map<String, String>> vAwardTermArgs )
    {
        this.iBoxType = iBoxType;
        this.iReadySecMax = iReadySecMax;
        this.iRobSecMax = iRobSecMax;
        this.iAwardType = iAwardType;
        this.iAwardTerm = iAwardTerm;
        this.vAwardTermArgs = vAwardTermArgs;
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch ( CloneNotSupportedException e)
        {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.TreasureBoxBaseCfg";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.TreasureBoxBaseCfg";
    }


    public void display(StringBuilder sb, int limit)
    {
        JceDisplayer _os = new JceDisplayer(sb, limit);
        _os.display(this.iBoxType, "iBoxType");
        _os.display(this.iReadySecMax, "iReadySecMax");
        _os.display(this.iRobSecMax, "iRobSecMax");
        _os.display(this.iAwardType, "iAwardType");
        _os.display(this.iAwardTerm, "iAwardTerm");
        _os.display(this.vAwardTermArgs, "vAwardTermArgs");
    }

    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        if ( null == o ) return false;
        // Requires the exact class, so a subclass instance never equals this one even when every
        // field matches.
        if ( TreasureBoxBaseCfg.class != o.getClass() ) return false;
        TreasureBoxBaseCfg t = ( TreasureBoxBaseCfg ) o;
        return (
                JceUtil.equals( this.iBoxType, t.iBoxType ) &&
                JceUtil.equals( this.iReadySecMax, t.iReadySecMax ) &&
                JceUtil.equals( this.iRobSecMax, t.iRobSecMax ) &&
                JceUtil.equals( this.iAwardType, t.iAwardType ) &&
                JceUtil.equals( this.iAwardTerm, t.iAwardTerm ) &&
                JceUtil.equals( this.vAwardTermArgs, t.vAwardTermArgs ) 
    );
    }
    public int hashCode()
    {
        // Each step computes 31 * result + h, so two fields hashing to h1 and h2 would give 961 +
        // 31*h1 + h2. The six fields here extend that pattern, and int overflow wraps silently.
        int result = 1;
        result = 31 * result + JceUtil.hashCode( this.iBoxType );
        result = 31 * result + JceUtil.hashCode( this.iReadySecMax );
        result = 31 * result + JceUtil.hashCode( this.iRobSecMax );
        result = 31 * result + JceUtil.hashCode( this.iAwardType );
        result = 31 * result + JceUtil.hashCode( this.iAwardTerm );
        result = 31 * result + JceUtil.hashCode( this.vAwardTermArgs );
        return result;
    }

    public void readFrom( JceInputStream _is )
    {
        // Passing the current value with required set to false lets an absent tag keep that value
        // (0 on a new instance) instead of failing.
        this.iBoxType = _is.read( this.iBoxType, 0, false );
        this.iReadySecMax = _is.read( this.iReadySecMax, 1, false );
        this.iRobSecMax = _is.read( this.iRobSecMax, 2, false );
        this.iAwardType = _is.read( this.iAwardType, 3, false );
        this.iAwardTerm = _is.read( this.iAwardTerm, 4, false );
        // The one-entry map only tells the reader the list's element type. The template is static,
        // built on the first read and reused by all instances afterwards.
        if ( cache_vAwardTermArgs == null )
        {
            cache_vAwardTermArgs = new ArrayList<Map<String, String>>();
            Map<String, String> templateMap = new HashMap<String, String>();
            templateMap.put( "", "" );
            cache_vAwardTermArgs.add( templateMap );
        }
        this.vAwardTermArgs = _is.read( cache_vAwardTermArgs, 5, false );
    }

    public void writeTo( JceOutputStream _os )
    {
        _os.write( this.iBoxType, 0 );
        _os.write( this.iReadySecMax, 1 );
        _os.write( this.iRobSecMax, 2 );
        _os.write( this.iAwardType, 3 );
        _os.write( this.iAwardTerm, 4 );
        // A null list is left out of the stream, while the five ints are always written, even when
        // 0.
        if ( null != this.vAwardTermArgs )
        {
            _os.write( this.vAwardTermArgs, 5 );
        }
    }

    public int describeContents()
    {
        // 0 signals that the parcel holds no file descriptors, only a byte array.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo( _os );
        // flags is ignored; createFromParcel reads this array back with createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TreasureBoxBaseCfg> CREATOR = new Parcelable.Creator<TreasureBoxBaseCfg>()
    {
        @Override
        public TreasureBoxBaseCfg createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] bs = source.createByteArray();
            _is.warp(bs);
            TreasureBoxBaseCfg result = new TreasureBoxBaseCfg();
            result.readFrom(_is);
            return result;
        }

        @Override
        public TreasureBoxBaseCfg[] newArray(int size) {
            return new TreasureBoxBaseCfg[size];
        }
    };

    /**
     * Shared by every instance and never reset, so once it is set it serves all later reads.
     */
    static public ArrayList<Map<String, String>> cache_vAwardTermArgs;
}
