/*
 * Models one item on the wall, encoded under JCE tags 0 to 10: an optional user sub-struct and
 * presenter sub-struct, plus type, counts, group, timestamp, countdown, jump type, text and
 * resource id. readFrom lazily creates two static prototypes, cache_tUserInfo and
 * cache_tPresenterInfo, which every instance shares and hands to the stream to decode tags 0 and
 * 1. writeTo leaves out the two sub-structs and the two strings when they are null, and writes the
 * seven numeric fields in every case. The Parcel support wraps this same encoding in a single byte
 * array.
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
 * 上墙元素
 *
 */
public class OnWallItemInfo extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public OnWallUserInfo tUserInfo = null;
    @Nullable
    public OnWallPresenterInfo tPresenterInfo = null;
    /**
     * 上墙元素类型
     */
    public int iItemType = 0;
    /**
     * 单个元素（送礼/弹幕）需要占用的list个数
     */
    public int iItemCount = 0;
    /**
     * 以礼物类型分类的单个元素需要占用的list个数
     */
    public int iItemCountByGroup = 0;
    /**
     * 元素组
     */
    public int iItemGroup = 0;
    /**
     * 上墙元素的时间戳
     */
    public long lOnWallTS = 0L;
    /**
     * 上墙元素的展示时间
     */
    public int lCountdown = 0;
    /**
     * 跳转类型
     */
    public int iJumpType = 0;
    @Nullable
    public String sOnWallText = "";
    /**
     * 上墙元素的资源id
     */
    @Nullable
    public String sResourceId = "";
    /**
     * Both prototypes are created by the first readFrom and then shared by all instances; the
     * decoded values go into the instance fields, not into these statics.
     */
    public static OnWallUserInfo cache_tUserInfo;
    public static OnWallPresenterInfo cache_tPresenterInfo;

    public OnWallItemInfo()
    {
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }
    /**
    * 显示成员变量
    * @param sb
    * @param l 打印层级
    */
    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer cd = new JceDisplayer(sb, l);
        cd.display(tUserInfo, "tUserInfo");
        cd.display(tPresenterInfo, "tPresenterInfo");
        cd.display(iItemType, "iItemType");
        cd.display(iItemCount, "iItemCount");
        cd.display(iItemCountByGroup, "iItemCountByGroup");
        cd.display(iItemGroup, "iItemGroup");
        cd.display(lOnWallTS, "lOnWallTS");
        cd.display(lCountdown, "lCountdown");
        cd.display(iJumpType, "iJumpType");
        cd.display(sOnWallText, "sOnWallText");
        cd.display(sResourceId, "sResourceId");
    }
    /**
    * 判断对象所有成员变量是否一致
    * @param o
    */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        // Fields are compared only after the exact class check, so subclasses never match.
        if (o.getClass() != OnWallItemInfo.class) return false;
        OnWallItemInfo t = (OnWallItemInfo) o;
        return (JceUtil.equals(this.tUserInfo, t.tUserInfo))
            && (JceUtil.equals(this.tPresenterInfo, t.tPresenterInfo))
            && (JceUtil.equals(this.iItemType, t.iItemType))
            && (JceUtil.equals(this.iItemCount, t.iItemCount))
            && (JceUtil.equals(this.iItemCountByGroup, t.iItemCountByGroup))
            && (JceUtil.equals(this.iItemGroup, t.iItemGroup))
            && (JceUtil.equals(this.lOnWallTS, t.lOnWallTS))
            && (JceUtil.equals(this.lCountdown, t.lCountdown))
            && (JceUtil.equals(this.iJumpType, t.iJumpType))
            && (JceUtil.equals(this.sOnWallText, t.sOnWallText))
            && (JceUtil.equals(this.sResourceId, t.sResourceId)) ;
    }
    /**
    * 计算成员变量的hash值
    */
    @Override
    public int hashCode()
    {
        // Eleven slots in tag order feed Arrays.hashCode, so every field, including the two
        // nullable sub-structs, affects the hash.
        int[] v = new int[11];
        v[0] = JceUtil.hashCode(this.tUserInfo);
        v[1] = JceUtil.hashCode(this.tPresenterInfo);
        v[2] = JceUtil.hashCode(this.iItemType);
        v[3] = JceUtil.hashCode(this.iItemCount);
        v[4] = JceUtil.hashCode(this.iItemCountByGroup);
        v[5] = JceUtil.hashCode(this.iItemGroup);
        v[6] = JceUtil.hashCode(this.lOnWallTS);
        v[7] = JceUtil.hashCode(this.lCountdown);
        v[8] = JceUtil.hashCode(this.iJumpType);
        v[9] = JceUtil.hashCode(this.sOnWallText);
        v[10] = JceUtil.hashCode(this.sResourceId);
        return Arrays.hashCode(v);
    }
    /**
    * 流式读取
    * @param is
    */
    @Override
    public void readFrom(JceInputStream is)
    {
        // The prototype must exist before the read on tag 0, because that read takes it as its
        // template argument; later calls reuse the same object.
        if ( cache_tUserInfo == null ) {
            cache_tUserInfo = new OnWallUserInfo();
        }
        this.tUserInfo = is.read(cache_tUserInfo, 0, false);
        // Same lazy step for tag 1, done just before its read.
        if ( cache_tPresenterInfo == null ) {
            cache_tPresenterInfo = new OnWallPresenterInfo();
        }
        this.tPresenterInfo = is.read(cache_tPresenterInfo, 1, false);
        // Tags 2 to 8 are numeric reads that pass the current field value, in the same order as
        // writeTo.
        this.iItemType = is.read(this.iItemType, 2, false);
        this.iItemCount = is.read(this.iItemCount, 3, false);
        this.iItemCountByGroup = is.read(this.iItemCountByGroup, 4, false);
        this.iItemGroup = is.read(this.iItemGroup, 5, false);
        this.lOnWallTS = is.read(this.lOnWallTS, 6, false);
        this.lCountdown = is.read(this.lCountdown, 7, false);
        this.iJumpType = is.read(this.iJumpType, 8, false);
        // The two strings are read by tag alone, with no default argument.
        this.sOnWallText = is.readString(9, false);
        this.sResourceId = is.readString(10, false);
    }
    /**
    * 流式写入
    * @param os
    */
    @Override
    public void writeTo(JceOutputStream os)
    {
        // Null sub-structs are skipped, so tags 0 and 1 may be missing from the output.
        if (null != this.tUserInfo) {
            os.write(this.tUserInfo, 0);
        }
        if (null != this.tPresenterInfo) {
            os.write(this.tPresenterInfo, 1);
        }
        os.write(this.iItemType, 2);
        os.write(this.iItemCount, 3);
        os.write(this.iItemCountByGroup, 4);
        os.write(this.iItemGroup, 5);
        os.write(this.lOnWallTS, 6);
        os.write(this.lCountdown, 7);
        os.write(this.iJumpType, 8);
        // Only the two strings are null-checked here; the numeric tags 2 to 8 before them are
        // always written.
        if (null != this.sOnWallText) {
            os.write(this.sOnWallText, 9);
        }
        if (null != this.sResourceId) {
            os.write(this.sResourceId, 10);
        }
    }
    /**
     * Assigns every field directly; the sub-structs and strings may be null and are then skipped
     * by writeTo.
     */
    public OnWallItemInfo(OnWallUserInfo tUserInfo, OnWallPresenterInfo tPresenterInfo, int iItemType, int iItemCount, int iItemCountByGroup, int iItemGroup, long lOnWallTS, int lCountdown, int iJumpType, String sOnWallText, String sResourceId)
    {
        this.tUserInfo = tUserInfo;
        this.tPresenterInfo = tPresenterInfo;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iItemCountByGroup = iItemCountByGroup;
        this.iItemGroup = iItemGroup;
        this.lOnWallTS = lOnWallTS;
        this.lCountdown = lCountdown;
        this.iJumpType = iJumpType;
        this.sOnWallText = sOnWallText;
        this.sResourceId = sResourceId;
    }
    public String className()
    {
        return "HUYA.OnWallItemInfo";
    }
    public String fullClassName()
    {
        return "com.duowan.HUYA.OnWallItemInfo";
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The whole item becomes one byte array in the parcel, read back by createFromParcel with
        // createByteArray.
        dest.writeByteArray(jos.toByteArray());
    }
    public static final Creator<OnWallItemInfo> CREATOR = new Creator<OnWallItemInfo>() {
        @Override
        public OnWallItemInfo createFromParcel(Parcel source) {

    // Rebuilds the item by wrapping the bytes and calling readFrom, which may also create the
    // shared prototypes on first use.
    byte[] bs = source.createByteArray();
    JceInputStream jsw =new JceInputStream();
    jsw.warp(bs);
    OnWallItemInfo result = new OnWallItemInfo();
    result.readFrom(jsw);
    return result;
        }

        @Override
        public OnWallItemInfo[] newArray(int size) {
            return new OnWallItemInfo[size];
        }
    };
}
