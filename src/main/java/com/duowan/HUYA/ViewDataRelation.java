/*
 * Carries a uid, a relation code and two optional level structs, encoded in the Jce tag format at
 * tags 0 to 3. writeTo always emits the two numbers and emits each struct only when it is set.
 * readFrom reads the same tags in the same order, so the tag numbers in both methods must stay in
 * step. The Parcelable path wraps that encoding: writeToParcel stores the writeTo bytes as one
 * byte array, and CREATOR rebuilds an instance by decoding that array with readFrom. The static
 * cache_ fields are shared template instances created lazily on the first read.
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

/** 关注信息相关*/
public class ViewDataRelation extends JceStruct implements Cloneable, Parcelable
{
    
    public long lUid = 0l;

    public int iRelation = 0;

    @Nullable
    public AccompanyVipLevelBase tVipLevel = null;

    @Nullable
    public MasterLevelBase tMasterLevel = null;

    
    public ViewDataRelation()
    {
    }
    
    /**
     * Stores the given references directly; a null level struct passed here is later left out by
     * writeTo.
     */
    public ViewDataRelation(long lUid, int iRelation, AccompanyVipLevelBase tVipLevel, MasterLevelBase tMasterLevel)
    {
        this.lUid = lUid;
        this.iRelation = iRelation;
        this.tVipLevel = tVipLevel;
        this.tMasterLevel = tMasterLevel;
    }

    /**
     * clone，用于实现copy功能。
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.ViewDataRelation";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ViewDataRelation";
    }
    
    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lUid, "lUid");
        _ds.display(iRelation, "iRelation");
        _ds.display(tVipLevel, "tVipLevel");
        _ds.display(tMasterLevel, "tMasterLevel");
    }

    @Override
    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }

        if (this == o)
        {
            return true;
        }

        if (ViewDataRelation.class != o.getClass())
        {
            return false;
        }

        ViewDataRelation t = (ViewDataRelation) o;

        // All four fields must match; the level structs are handed to JceUtil as raw references,
        // which may be null when a level is unset.
        return (
            JceUtil.equals(lUid, t.lUid)
            && JceUtil.equals(iRelation, t.iRelation)
            && JceUtil.equals(tVipLevel, t.tVipLevel)
            && JceUtil.equals(tMasterLevel, t.tMasterLevel)
        );
    }

    @Override
    public int hashCode()
    {
        int ret = 1;

        // Each step multiplies by 31 before adding, so field order changes the result; with all
        // four field hashes 0 the value is 31^4 = 923521.
        ret = 31 * ret + JceUtil.hashCode(lUid);
        ret = 31 * ret + JceUtil.hashCode(iRelation);
        ret = 31 * ret + JceUtil.hashCode(tVipLevel);
        ret = 31 * ret + JceUtil.hashCode(tMasterLevel);

        return ret;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The uid and relation are primitives and are written unconditionally at tags 0 and 1.
        _os.write(lUid, 0);
        _os.write(iRelation, 1);
        if (null != this.tVipLevel) {
            _os.write(tVipLevel, 2);
        }
        if (null != this.tMasterLevel) {
            _os.write(tMasterLevel, 3);
        }
    }
    
    public static AccompanyVipLevelBase cache_tVipLevel;
    public static MasterLevelBase cache_tMasterLevel;

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current field value is passed in alongside each tag. All four reads are optional
        // (false), matching writeTo, which may leave tags 2 and 3 out.
        this.lUid = _is.read(lUid, 0, false);
        this.iRelation = _is.read(iRelation, 1, false);
        // The template instance is built only once and then shared by every ViewDataRelation read.
        if (null == cache_tVipLevel) {
            cache_tVipLevel = new AccompanyVipLevelBase();
        }
        this.tVipLevel = _is.read(cache_tVipLevel, 2, false);
        if (null == cache_tMasterLevel) {
            cache_tMasterLevel = new MasterLevelBase();
        }
        this.tMasterLevel = _is.read(cache_tMasterLevel, 3, false);
    }


    public static final Parcelable.Creator<ViewDataRelation> CREATOR = new Parcelable.Creator<ViewDataRelation>()
    {
        @Override
        public ViewDataRelation createFromParcel(Parcel _is)
        {
            ViewDataRelation _jce = new ViewDataRelation();

            JceInputStream _jis = new JceInputStream();
            byte[] _jbs = _is.createByteArray();
            _jis.warp(_jbs);
            _jce.readFrom(_jis);

            return _jce;
        }

        @Override
        public ViewDataRelation[] newArray(int size)
        {
            return new ViewDataRelation[size];
        }
    };

    /**
     * 描述文件内容
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
    /**
     * 写到Parcel中
     */
    @Override
    public void writeToParcel(Parcel _os, int flags)
    {
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] _jbs = _jos.toByteArray();
        _os.writeByteArray(_jbs);
    }
}
