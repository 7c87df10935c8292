/*
 * Describes a section with an id, a type, four strings and three long counters, encoded as JCE
 * tags 0 to 8. Android parcels carry the same encoding as one byte array produced by writeTo and
 * decoded by readFrom. Every field is read as an optional tag. writeTo always emits the five
 * primitive fields and emits each string only when it is non-null. equals, display and hashCode
 * each cover all nine fields.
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

// 圈子分区信息
public class MomentSectionInfo extends JceStruct implements Cloneable, Parcelable
{
    // 分区id
    public long lSectionId = 0L;
    /**
     * Encoded as tag 1. Its values are not interpreted anywhere in this class.
     */
    public int iType = 0;
    // 简短描述
    @Nullable
    public String sBreifDesc = "";
    // 分区名
    @Nullable
    public String sSectionName = "";
    // 描述
    @Nullable
    public String sShortDesc = "";
    // 背景图
    @Nullable
    public String sBackImage = "";
    /**
     * Tag 6, written unconditionally together with the other two long fields at tags 7 and 8.
     */
    public long lBrowNum = 0L;
    // 回复数
    public long lCommentNum = 0L;
    // 热值
    public long lHotVal = 0L;

    // constructor
    public MomentSectionInfo()
    {
    }

    /**
     * Parameters follow tag order 0 to 8. The four strings are stored as given, and any that are
     * null are later skipped by writeTo.
     */
    public MomentSectionInfo(long lSectionId, int iType, String sBreifDesc, String sSectionName, String sShortDesc, String sBackImage, long lBrowNum, long lCommentNum, long lHotVal)
    {
        this.lSectionId = lSectionId;
        this.iType = iType;
        this.sBreifDesc = sBreifDesc;
        this.sSectionName = sSectionName;
        this.sShortDesc = sShortDesc;
        this.sBackImage = sBackImage;
        this.lBrowNum = lBrowNum;
        this.lCommentNum = lCommentNum;
        this.lHotVal = lHotVal;
    }

    // required part
    public String className()
    {
        return "HUYA.MomentSectionInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MomentSectionInfo";
    }

    // Parcelable related
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        // Parcel contents are the full JCE encoding, so CREATOR must decode with readFrom, not
        // with per-field Parcel reads.
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<MomentSectionInfo> CREATOR = new Creator<MomentSectionInfo>()
    {
        @Override
        public MomentSectionInfo createFromParcel(Parcel source)
        {
            // Reads back the single blob, wraps it in an input stream and fills a new default
            // instance through readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            MomentSectionInfo info = new MomentSectionInfo();
            info.readFrom(jis);
            return info;
        }

        @Override
        public MomentSectionInfo[] newArray(int size)
        {
            return new MomentSectionInfo[size];
        }
    };
    // Parcelable part end

    public Object clone()
    {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.lSectionId, "lSectionId");
        _jd.display(this.iType, "iType");
        _jd.display(this.sBreifDesc, "sBreifDesc");
        _jd.display(this.sSectionName, "sSectionName");
        _jd.display(this.sShortDesc, "sShortDesc");
        _jd.display(this.sBackImage, "sBackImage");
        _jd.display(this.lBrowNum, "lBrowNum");
        _jd.display(this.lCommentNum, "lCommentNum");
        _jd.display(this.lHotVal, "lHotVal");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || MomentSectionInfo.class != o.getClass())
        {
            return false;
        }
        MomentSectionInfo t = (MomentSectionInfo) o;
        // The chain stops at the first field that differs; all nine fields must match for the
        // objects to be equal.
        return (JceUtil.equals(this.lSectionId, t.lSectionId) && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.sBreifDesc, t.sBreifDesc) && JceUtil.equals(this.sSectionName, t.sSectionName)
                && JceUtil.equals(this.sShortDesc, t.sShortDesc) && JceUtil.equals(this.sBackImage, t.sBackImage)
                && JceUtil.equals(this.lBrowNum, t.lBrowNum) && JceUtil.equals(this.lCommentNum, t.lCommentNum)
                && JceUtil.equals(this.lHotVal, t.lHotVal));
    }

    public int hashCode()
    {
        // Lists the same nine fields as equals, in the same order, so equal sections always hash
        // equally.
        int[] _h = {JceUtil.hashCode(lSectionId), JceUtil.hashCode(iType), JceUtil.hashCode(sBreifDesc), JceUtil.hashCode(sSectionName), JceUtil.hashCode(sShortDesc), JceUtil.hashCode(sBackImage), JceUtil.hashCode(lBrowNum), JceUtil.hashCode(lCommentNum), JceUtil.hashCode(lHotVal)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each read passes the current field value as the fallback for a missing optional tag.
        // Tags are read in ascending order 0 to 8, matching writeTo.
        this.lSectionId = _is.read(this.lSectionId, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        // The string tags 2 to 5 are read without a fallback value, so a missing string does not
        // keep the constructor default.
        this.sBreifDesc = _is.readString(2, false);
        this.sSectionName = _is.readString(3, false);
        this.sShortDesc = _is.readString(4, false);
        this.sBackImage = _is.readString(5, false);
        this.lBrowNum = _is.read(this.lBrowNum, 6, false);
        this.lCommentNum = _is.read(this.lCommentNum, 7, false);
        this.lHotVal = _is.read(this.lHotVal, 8, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // The primitive fields are written even when they are 0, so tags 0, 1 and 6 to 8 are
        // present in every encoding.
        _os.write(this.lSectionId, 0);
        _os.write(this.iType, 1);
        // Null strings are omitted. For example, if only sBackImage is null, the output contains
        // tags 0 to 4 and 6 to 8.
        if (this.sBreifDesc != null)
        {
            _os.write(this.sBreifDesc, 2);
        }
        if (this.sSectionName != null)
        {
            _os.write(this.sSectionName, 3);
        }
        if (this.sShortDesc != null)
        {
            _os.write(this.sShortDesc, 4);
        }
        if (this.sBackImage != null)
        {
            _os.write(this.sBackImage, 5);
        }
        // These counters follow the string tags, so the written order stays ascending from 0 to 8.
        _os.write(this.lBrowNum, 6);
        _os.write(this.lCommentNum, 7);
        _os.write(this.lHotVal, 8);
    }
}
