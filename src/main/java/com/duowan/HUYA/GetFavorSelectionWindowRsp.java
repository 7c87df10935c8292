/*
 * Holds the reply for the favor selection window (a favor slot, two counters and a community game
 * entry) and converts it to and from JCE tagged binary. readFrom and writeTo use the same tag
 * numbers, 0 to 3, so the two must change together. The Parcelable side reuses that encoding.
 * writeToParcel stores the writeTo bytes as a single byte array, and CREATOR reads them back
 * through readFrom into a fresh instance.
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

import java.util.Arrays;

/** 
 * 弹窗返回结构
 */
public class GetFavorSelectionWindowRsp extends JceStruct implements Cloneable, Parcelable
{

    public GetFavorSelectionWindowRsp()
    {
    }

    /**
     * Returns whatever super.clone() gives, or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) { }
        return o;
    }

    public void display(StringBuilder sb, int l)
    {
        // Appends each field under its name, in tag order; l is handed to the displayer unchanged.
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(tFavor, "tFavor");
        _ds.display(lVisitNum, "lVisitNum");
        _ds.display(lDiscussNum, "lDiscussNum");
        _ds.display(tCommunityGame, "tCommunityGame");
    }

    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // instance of this class.
        if (GetFavorSelectionWindowRsp.class != other.getClass()) {
            return false;
        }
        GetFavorSelectionWindowRsp t = (GetFavorSelectionWindowRsp)other;
        return ((JceUtil.equals(tFavor, t.tFavor)) && (JceUtil.equals(lVisitNum, t.lVisitNum)) && (JceUtil.equals(lDiscussNum, t.lDiscussNum)) && (JceUtil.equals(tCommunityGame, t.tCommunityGame)));
    }

    public int hashCode()
    {
        // Hashes the same four fields that equals compares, so equal objects give equal hash
        // codes.
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(tFavor), JceUtil.hashCode(lVisitNum), JceUtil.hashCode(lDiscussNum), JceUtil.hashCode(tCommunityGame) });
    }

    /** 
     * 收藏推荐位
     */
    @Nullable
    public FavorContent tFavor = null;
    /** 
     * 局地总浏览人数
     */
    public long lVisitNum = 0L;
    /** 
     * 局地总讨论人数
     */
    public long lDiscussNum = 0L;
    /** 
     * 大厅热聊推荐
     */
    @Nullable
    public FavorRelatedCommunityGame tCommunityGame = null;

    public void readFrom(JceInputStream _is)
    {
        // cache_tFavor is static, so it is built on the first read and then reused by every later
        // read of any instance as the value passed for tag 0.
        if(null == cache_tFavor) {
            cache_tFavor = new FavorContent();
        }
        tFavor = _is.read(cache_tFavor, 0, false);
        // The numeric tags are read as not required, with the field's current value passed in.
        lVisitNum = _is.read(lVisitNum, 1, false);
        lDiscussNum = _is.read(lDiscussNum, 2, false);
        if(null == cache_tCommunityGame) {
            cache_tCommunityGame = new FavorRelatedCommunityGame();
        }
        tCommunityGame = _is.read(cache_tCommunityGame, 3, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null object field is skipped, so its tag is absent from the output, while both
        // counters are always written.
        if (null != tFavor) {
            _os.write(tFavor, 0);
        }
        _os.write(lVisitNum, 1);
        _os.write(lDiscussNum, 2);
        if (null != tCommunityGame) {
            _os.write(tCommunityGame, 3);
        }
    }

    public GetFavorSelectionWindowRsp(FavorContent tFavor, long lVisitNum, long lDiscussNum, FavorRelatedCommunityGame tCommunityGame)
    {
        this.tFavor = tFavor;
        this.lVisitNum = lVisitNum;
        this.lDiscussNum = lDiscussNum;
        this.tCommunityGame = tCommunityGame;
    }

    public String className()
    {
        return "HUYA.GetFavorSelectionWindowRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetFavorSelectionWindowRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int flag)
    {
        // Encodes through writeTo and writes the result as one byte array, which createFromParcel
        // reads back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte bytes[] = _os.toByteArray();
        out.writeByteArray(bytes);
    }

    public static final Creator<GetFavorSelectionWindowRsp> CREATOR = new Creator<GetFavorSelectionWindowRsp>() {
        public GetFavorSelectionWindowRsp createFromParcel(Parcel in) {
            byte bytes[] = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            // Each call builds a new instance and fills it by readFrom from the wrapped bytes.
            GetFavorSelectionWindowRsp _jce_struct = new GetFavorSelectionWindowRsp();
            _jce_struct.readFrom(_is);
            return _jce_struct;
        }

        public GetFavorSelectionWindowRsp[] newArray(int size) {
            return new GetFavorSelectionWindowRsp[size];
        }
    };
    /**
     * These static templates are shared by all instances and created lazily in readFrom.
     */
    public static FavorContent cache_tFavor;
    public static FavorRelatedCommunityGame cache_tCommunityGame;

}
