/*
 * Describes a game card on a moment and maps it to the Jce tagged format under tags 0 to 5. The
 * card holds a card type, base game detail, status, show scene, a jump action string and big-card
 * data. writeTo and readFrom must use the same tag for each field. The int fields are always
 * written, while the object and string fields are written only when non-null. Parceling carries
 * the Jce bytes as one byte array, and readFrom takes its nested-struct templates from two static
 * cache fields shared by every instance.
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

public class MomentGameCardInfo extends JceStruct implements Cloneable, Parcelable
{
    //卡片类型
    public int iCardType = 0;

    //基本游戏信息
    @Nullable
    public CommunityGameBaseDetail tBaseDetail = null;

    //状态
    public int iStatus = 0;

    //展示场景
    public int iShowSene = 0;

    //跳转动作
    @Nullable
    public String sAction = "";

    //大卡片信息
    @Nullable
    public BigGameCustomCard tBig = null;

    public MomentGameCardInfo()
    {
    }

    /**
     * Nothing is checked. Passing null for sAction replaces the empty-string default and makes
     * writeTo skip tag 4.
     */
    public MomentGameCardInfo(int iCardType, CommunityGameBaseDetail tBaseDetail, int iStatus, int iShowSene, String sAction, BigGameCustomCard tBig)
    {
        this.iCardType = iCardType;
        this.tBaseDetail = tBaseDetail;
        this.iStatus = iStatus;
        this.iShowSene = iShowSene;
        this.sAction = sAction;
        this.tBig = tBig;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array. CREATOR reverses this with
     * createByteArray and readFrom.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] pdata = _os.toByteArray();
        out.writeByteArray(pdata);
    }

    public static final Creator<MomentGameCardInfo> CREATOR = new Creator<MomentGameCardInfo>()
    {

        public MomentGameCardInfo createFromParcel(Parcel in)
        {
            byte[] pdata;
            pdata = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(pdata);
            MomentGameCardInfo _jce_struct = new MomentGameCardInfo();
            _jce_struct.readFrom(_is);
            return _jce_struct;
        }

        public MomentGameCardInfo[] newArray(int size)
        {
            return new MomentGameCardInfo[size];
        }
    };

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
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * For example, a card with tBaseDetail and tBig null and sAction "" writes tags 0, 2, 3 and 4
     * only. The empty string is still written because only null is skipped.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iCardType, 0);
        if (null != this.tBaseDetail)
        {
            _os.write(this.tBaseDetail, 1);
        }
        _os.write(this.iStatus, 2);
        _os.write(this.iShowSene, 3);
        if (null != this.sAction)
        {
            _os.write(this.sAction, 4);
        }
        if (null != this.tBig)
        {
            _os.write(this.tBig, 5);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCardType, "iCardType");
        _ds.display(this.tBaseDetail, "tBaseDetail");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iShowSene, "iShowSene");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.tBig, "tBig");
    }

    /**
     * True only for another instance of exactly this class whose six fields all match through
     * JceUtil.equals, checked in tag order.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o)
        {
            return false;
        }
        if (MomentGameCardInfo.class != o.getClass())
        {
            return false;
        }
        MomentGameCardInfo t = (MomentGameCardInfo) o;
        return (JceUtil.equals(this.iCardType, t.iCardType))
            && (JceUtil.equals(this.tBaseDetail, t.tBaseDetail))
            && (JceUtil.equals(this.iStatus, t.iStatus))
            && (JceUtil.equals(this.iShowSene, t.iShowSene))
            && (JceUtil.equals(this.sAction, t.sAction))
            && (JceUtil.equals(this.tBig, t.tBig));
    }

    /**
     * Folds the six field hashes in the same order as equals, each step computing 31 * result +
     * value from a start of 1.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.iCardType),
            JceUtil.hashCode(this.tBaseDetail),
            JceUtil.hashCode(this.iStatus),
            JceUtil.hashCode(this.iShowSene),
            JceUtil.hashCode(this.sAction),
            JceUtil.hashCode(this.tBig)
        });
    }

    /**
     * Reads tags 0 to 5 in ascending order, the same order writeTo emits them, and every tag is
     * optional. sAction comes from readString instead of a template, so strings need no cache
     * entry.
     */
    public void readFrom(JceInputStream _is)
    {
        this.iCardType = _is.read(this.iCardType, 0, false);
        // The nested-struct templates are created on the first read only and then reused across
        // all instances.
        if (null == cache_tBaseDetail)
        {
            cache_tBaseDetail = new CommunityGameBaseDetail();
        }
        this.tBaseDetail = _is.read(cache_tBaseDetail, 1, false);
        this.iStatus = _is.read(this.iStatus, 2, false);
        this.iShowSene = _is.read(this.iShowSene, 3, false);
        this.sAction = _is.readString(4, false);
        if (null == cache_tBig)
        {
            cache_tBig = new BigGameCustomCard();
        }
        this.tBig = _is.read(cache_tBig, 5, false);
    }

    public String className()
    {
        return "HUYA.MomentGameCardInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MomentGameCardInfo";
    }

    /**
     * These static templates supply the types for tags 1 and 5 and are shared by every instance of
     * this class.
     */
    public static CommunityGameBaseDetail cache_tBaseDetail;

    public static BigGameCustomCard cache_tBig;
}
