/*
 * Holds a response made of an int flag, an optional DaiYanPersonalInfo, an optional list of
 * DaiYanClubRankItem and an optional string, and converts it to and from the JCE tagged format and
 * Android Parcels. writeTo puts each field under tags 0 to 3, and readFrom reads the same tags
 * back, so the two must keep matching tag numbers and types. readFrom creates static cache objects
 * on first use, and all instances share them. Parcelling stores the JCE bytes as one byte array,
 * so writeToParcel and CREATOR.createFromParcel depend on writeTo and readFrom.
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

public class GetDaiYanPersonalModuleRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iIsShow = 0;
    @Nullable
    public DaiYanPersonalInfo tMyModule = null;
    @Nullable
    public ArrayList<DaiYanClubRankItem> vRankList = null;
    @Nullable
    public String sClubAction = "";

    public GetDaiYanPersonalModuleRsp()
    {
    }

    public GetDaiYanPersonalModuleRsp( int iIsShow, DaiYanPersonalInfo tMyModule, ArrayList<DaiYanClubRankItem> vRankList, String sClubAction )
    {
        this.iIsShow = iIsShow;
        this.tMyModule = tMyModule;
        this.vRankList = vRankList;
        this.sClubAction = sClubAction;
    }
    
    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException,
     * which is caught and ignored.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch( CloneNotSupportedException e ) {
        }
        return o;
    }
    
    // for jce struct
    public String className()
    {
        return "HUYA.GetDaiYanPersonalModuleRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetDaiYanPersonalModuleRsp";
    }
    
    //写到输出流
    @Override
    public void writeTo( JceOutputStream os )
    {
        // The int is written under tag 0 every time. Each reference field is skipped when null, so
        // a null field leaves its tag out of the stream instead of writing an empty value.
        os.write( this.iIsShow, 0 );
        if( null != this.tMyModule ) {
        os.write( this.tMyModule, 1 );
        }
        if( null != this.vRankList ) {
        os.write( this.vRankList, 2 );
        }
        if( null != this.sClubAction ) {
        os.write( this.sClubAction, 3 );
        }
    }
    
    // for display
    @Override
    public void display( StringBuilder sb, int level )
    {
        JceDisplayer _os = new JceDisplayer( sb, level );
        _os.display( this.iIsShow, "iIsShow" );
        _os.display( this.tMyModule, "tMyModule" );
        _os.display( this.vRankList, "vRankList" );
        _os.display( this.sClubAction, "sClubAction" );
    }
    
    // for equals
    @Override
    public boolean equals( Object o )
    {
        if( this == o ) {
            return true;
        }
        if( null == o ) {
            return false;
        }
        // Requires exactly the same runtime class, so a subclass instance never equals a
        // GetDaiYanPersonalModuleRsp, even when the fields match.
        if( GetDaiYanPersonalModuleRsp.class != o.getClass() ) {
            return false;
        }
        GetDaiYanPersonalModuleRsp t = ( GetDaiYanPersonalModuleRsp )o;
        return ( JceUtil.equals( this.iIsShow, t.iIsShow ) && JceUtil.equals( this.tMyModule, t.tMyModule ) && JceUtil.equals( this.vRankList, t.vRankList ) && JceUtil.equals( this.sClubAction, t.sClubAction ) );
    }
    
    // for hashCode
    @Override
    public int hashCode()
    {
        // Combines hashes of the same four fields that equals compares, in a fixed order, so equal
        // objects give equal hashes.
        return Arrays.hashCode( new int[] {
            JceUtil.hashCode( this.iIsShow ),
            JceUtil.hashCode( this.tMyModule ),
            JceUtil.hashCode( this.vRankList ),
            JceUtil.hashCode( this.sClubAction )
        } );
    }
    /**
     * Shared by every instance: created on the first readFrom call, then passed to read on each
     * later call instead of a new object.
     */
    static public DaiYanPersonalInfo cache_tMyModule;
    static public ArrayList<DaiYanClubRankItem> cache_vRankList;
    
    // 从输入流读对象
    @Override
    public void readFrom( JceInputStream is )
    {
        // The false flag marks each tag as optional. Reads go in tag order 0 to 3, matching
        // writeTo.
        this.iIsShow = is.read( this.iIsShow, 0, false );
        if( null == cache_tMyModule ) {
            cache_tMyModule = new DaiYanPersonalInfo();
        }
        this.tMyModule = is.read( cache_tMyModule, 1, false );
        // Built once as a list holding one default DaiYanClubRankItem, then handed to read for tag
        // 2.
        if( null == cache_vRankList ) {
            cache_vRankList = new ArrayList<DaiYanClubRankItem>();
            DaiYanClubRankItem item = new DaiYanClubRankItem();
            cache_vRankList.add( item );
        }
        this.vRankList = is.read( cache_vRankList, 2, false );
        this.sClubAction = is.readString( 3, false );
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    //使用JceOutputStream序列化对象到byte[],并将此byte[]写入parcel
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        // Serialises through writeTo into a new JceOutputStream and stores the whole result as one
        // byte array; flags is not used.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo( jos );
        out.writeByteArray( jos.toByteArray() );
    }
    
    //反序列化 a） 将parcel中读出byte[],并使用此byte[]初始化JceInputStream b） 使用该JceInputStream将数据读取至对象中
    public static final Parcelable.Creator<GetDaiYanPersonalModuleRsp> CREATOR = new Parcelable.Creator<GetDaiYanPersonalModuleRsp>()
    {
        @Override
        public GetDaiYanPersonalModuleRsp[] newArray( int size )
        {
            return new GetDaiYanPersonalModuleRsp[size];
        }
        
        @Override
        public GetDaiYanPersonalModuleRsp createFromParcel( final Parcel source )
        {
            // Reads back the single byte array written by writeToParcel, wraps it in a
            // JceInputStream and fills a new default instance through readFrom, so both sides must
            // agree on the JCE tag layout.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp( buffer );
            GetDaiYanPersonalModuleRsp target = new GetDaiYanPersonalModuleRsp();
            target.readFrom( jis );
            return target;
        }
    };
}
