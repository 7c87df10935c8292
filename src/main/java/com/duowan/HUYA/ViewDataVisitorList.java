/*
 * Bundles two optional level structs, MasterLevelBase at tag 0 and AccompanyVipLevelBase at tag 1,
 * and moves them through the Jce tag format. The constructors and readFrom both assign through the
 * setters, so the setters see each new value. writeTo skips a null struct and readFrom reads both
 * tags as optional. The Parcelable methods wrap that same encoding in one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/** 观众列表相关*/
public class ViewDataVisitorList extends JceStruct implements Cloneable, Parcelable
{
    public MasterLevelBase tMasterLevel = null;

    public AccompanyVipLevelBase tVipLevel = null;

    
    public ViewDataVisitorList()
    {
        // Passes the fields' own null initial values through the setters, so both levels start
        // unset.
        setTMasterLevel(tMasterLevel);
        setTVipLevel(tVipLevel);
    }
    
    /**
     * Note the argument order: the master level comes first and the VIP level second, the same
     * order as the tags.
     */
    public ViewDataVisitorList(MasterLevelBase tMasterLevel, AccompanyVipLevelBase tVipLevel)
    {
        setTMasterLevel(tMasterLevel);
        setTVipLevel(tVipLevel);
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
        return "HUYA.ViewDataVisitorList";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ViewDataVisitorList";
    }
    
    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tMasterLevel, "tMasterLevel");
        _ds.display(tVipLevel, "tVipLevel");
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

        if (ViewDataVisitorList.class != o.getClass())
        {
            return false;
        }

        ViewDataVisitorList t = (ViewDataVisitorList) o;

        // Both structs must be equal; JceUtil is handed the raw references, which may be null.
        return (
            JceUtil.equals(tMasterLevel, t.tMasterLevel)
            && JceUtil.equals(tVipLevel, t.tVipLevel)
        );
    }

    @Override
    public int hashCode()
    {
        int ret = 1;

        // Order matters, since swapping the two lines changes the hash; with field hashes m and v
        // the result is (31 + m) * 31 + v.
        ret = 31 * ret + JceUtil.hashCode(tMasterLevel);
        ret = 31 * ret + JceUtil.hashCode(tVipLevel);

        return ret;
    }

    public MasterLevelBase getTMasterLevel()
    {
        return tMasterLevel;
    }

    public void setTMasterLevel(MasterLevelBase tMasterLevel)
    {
        this.tMasterLevel = tMasterLevel;
    }
    
    public AccompanyVipLevelBase getTVipLevel()
    {
        return tVipLevel;
    }

    public void setTVipLevel(AccompanyVipLevelBase tVipLevel)
    {
        this.tVipLevel = tVipLevel;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // With both levels unset, writeTo emits no fields at all and the encoded struct is empty.
        if (null != this.tMasterLevel) {
            _os.write(tMasterLevel, 0);
        }
        if (null != this.tVipLevel) {
            _os.write(tVipLevel, 1);
        }
    }
    
    public static MasterLevelBase cache_tMasterLevel;
    public static AccompanyVipLevelBase cache_tVipLevel;

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The two template instances are shared statically across all ViewDataVisitorList reads
        // and are created only when first needed.
        if (null == cache_tMasterLevel) {
            cache_tMasterLevel = new MasterLevelBase();
        }
        this.setTMasterLevel(_is.read(cache_tMasterLevel, 0, false));
        if (null == cache_tVipLevel) {
            cache_tVipLevel = new AccompanyVipLevelBase();
        }
        this.setTVipLevel(_is.read(cache_tVipLevel, 1, false));
    }


    public static final Parcelable.Creator<ViewDataVisitorList> CREATOR = new Parcelable.Creator<ViewDataVisitorList>()
    {
        @Override
        public ViewDataVisitorList createFromParcel(Parcel _is)
        {
            ViewDataVisitorList _jce = new ViewDataVisitorList();

            JceInputStream _jis = new JceInputStream();
            byte[] _jbs = _is.createByteArray();
            _jis.warp(_jbs);
            // Decodes the parcel's bytes into the freshly built instance from just above.
            _jce.readFrom(_jis);

            return _jce;
        }

        @Override
        public ViewDataVisitorList[] newArray(int size)
        {
            return new ViewDataVisitorList[size];
        }
    };

    /**
     * 描述文件内容
     */
    @Override
    public int describeContents()
    {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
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
