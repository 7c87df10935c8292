/*
 * Describes one virtual prop, its identity, price, effects, consumption and combo settings,
 * display text and grouping, and encodes them under JCE tags 0 to 13. Constructors and readFrom
 * assign every field through its setter, and writeTo and readFrom share one tag order that the
 * Parcelable path wraps in a single byte array. readFrom depends on two static template lists,
 * cache_vEffect and cache_vPropsNum, that it builds on its first call and that all instances share
 * from then on.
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

/**
 * 虚拟道具
 */


public class VirtualPropsItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * 道具id
     */
    public int iPropsId = 0;

    /**
     * 道具名称
     */
    public String sPropsName = "";

    /**
     * 金币值 1/个
     */
    public long lGold = 0L;

    /**
     * 虚拟道具的动画效果
     */
    public ArrayList<VirtualPropsEffect> vEffect = null;

    /**
     * 虚拟道具消耗单位 -1:所有虚拟道具
     */
    public int iPropsExpendNum = -1;

    /**
     * 虚拟道具金额数（在APP上显示）
     */
    public ArrayList<Integer> vPropsNum = null;

    /**
     * 虚拟道具，连击模式，一次发送最大个数
     */
    public int iPropsMaxNum = 0;

    /**
     * 虚拟道具是否支持连击的标识 1支持连击
     */
    public int iPropsBatterFlag = 0;

    /**
     * 道具提示信息
     */
    public String sPropsToolTip = "";

    /**
     * 道具等级
     */
    public int iPropsLevel = 0;

    /**
     * 道具分组数量
     */
    public int iPropsGroupNum = 0;

    /**
     * 礼物LOGO
     */
    public String sLogo = "";

    /**
     * 虚拟道具类别
     */
    public int iPropsCategory = 0;

    /**
     * 统一礼物Id
     */
    public int iUnityGiftId = 0;

    /**
     * Gives back null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Each setter receives the field's own initializer, so a new instance has iPropsExpendNum -1,
     * empty strings and both lists null rather than empty; code reading vEffect or vPropsNum must
     * allow for null.
     */
    public VirtualPropsItem() {
        this.setIPropsId(this.iPropsId);
        this.setSPropsName(this.sPropsName);
        this.setLGold(this.lGold);
        this.setVEffect(this.vEffect);
        this.setIPropsExpendNum(this.iPropsExpendNum);
        this.setVPropsNum(this.vPropsNum);
        this.setIPropsMaxNum(this.iPropsMaxNum);
        this.setIPropsBatterFlag(this.iPropsBatterFlag);
        this.setSPropsToolTip(this.sPropsToolTip);
        this.setIPropsLevel(this.iPropsLevel);
        this.setIPropsGroupNum(this.iPropsGroupNum);
        this.setSLogo(this.sLogo);
        this.setIPropsCategory(this.iPropsCategory);
        this.setIUnityGiftId(this.iUnityGiftId);
    }

    /**
     * Stores the arguments through the setters as given; the two lists are kept by reference, not
     * copied, so later changes to them show up here.
     */
    public VirtualPropsItem(int iPropsId, String sPropsName, long lGold, ArrayList<VirtualPropsEffect> vEffect, int iPropsExpendNum, ArrayList<Integer> vPropsNum, int iPropsMaxNum, int iPropsBatterFlag, String sPropsToolTip, int iPropsLevel, int iPropsGroupNum, String sLogo, int iPropsCategory, int iUnityGiftId) {
        this.setIPropsId(iPropsId);
        this.setSPropsName(sPropsName);
        this.setLGold(lGold);
        this.setVEffect(vEffect);
        this.setIPropsExpendNum(iPropsExpendNum);
        this.setVPropsNum(vPropsNum);
        this.setIPropsMaxNum(iPropsMaxNum);
        this.setIPropsBatterFlag(iPropsBatterFlag);
        this.setSPropsToolTip(sPropsToolTip);
        this.setIPropsLevel(iPropsLevel);
        this.setIPropsGroupNum(iPropsGroupNum);
        this.setSLogo(sLogo);
        this.setIPropsCategory(iPropsCategory);
        this.setIUnityGiftId(iUnityGiftId);
    }

    public String className() {
        return "HUYA.VirtualPropsItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualPropsItem";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iPropsId, "iPropsId");
        jd.display(this.sPropsName, "sPropsName");
        jd.display(this.lGold, "lGold");
        jd.display(this.vEffect, "vEffect");
        jd.display(this.iPropsExpendNum, "iPropsExpendNum");
        jd.display(this.vPropsNum, "vPropsNum");
        jd.display(this.iPropsMaxNum, "iPropsMaxNum");
        jd.display(this.iPropsBatterFlag, "iPropsBatterFlag");
        jd.display(this.sPropsToolTip, "sPropsToolTip");
        jd.display(this.iPropsLevel, "iPropsLevel");
        jd.display(this.iPropsGroupNum, "iPropsGroupNum");
        jd.display(this.sLogo, "sLogo");
        jd.display(this.iPropsCategory, "iPropsCategory");
        jd.display(this.iUnityGiftId, "iUnityGiftId");
    }

    /**
     * Only an object of exactly this class can be equal; all fourteen fields, the two lists
     * included, are then compared with JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (VirtualPropsItem.class != o.getClass())
            return false;
        VirtualPropsItem t = (VirtualPropsItem) o;
        return (JceUtil.equals(this.iPropsId, t.iPropsId)
                && JceUtil.equals(this.sPropsName, t.sPropsName)
                && JceUtil.equals(this.lGold, t.lGold)
                && JceUtil.equals(this.vEffect, t.vEffect)
                && JceUtil.equals(this.iPropsExpendNum, t.iPropsExpendNum)
                && JceUtil.equals(this.vPropsNum, t.vPropsNum)
                && JceUtil.equals(this.iPropsMaxNum, t.iPropsMaxNum)
                && JceUtil.equals(this.iPropsBatterFlag, t.iPropsBatterFlag)
                && JceUtil.equals(this.sPropsToolTip, t.sPropsToolTip)
                && JceUtil.equals(this.iPropsLevel, t.iPropsLevel)
                && JceUtil.equals(this.iPropsGroupNum, t.iPropsGroupNum)
                && JceUtil.equals(this.sLogo, t.sLogo)
                && JceUtil.equals(this.iPropsCategory, t.iPropsCategory)
                && JceUtil.equals(this.iUnityGiftId, t.iUnityGiftId));
    }

    /**
     * Arrays.hashCode folds the fourteen hashes as r = 31*r + h from r = 1, so the starting 1 ends
     * up scaled by 31 to the 14th and iPropsId's hash by 31 to the 13th, with int overflow
     * wrapping. Slot order matches the field order of equals.
     */
    @Override
    public int hashCode() {
        int __result[] = new int[14];
        __result[0] = JceUtil.hashCode(iPropsId);
        __result[1] = JceUtil.hashCode(sPropsName);
        __result[2] = JceUtil.hashCode(lGold);
        __result[3] = JceUtil.hashCode(vEffect);
        __result[4] = JceUtil.hashCode(iPropsExpendNum);
        __result[5] = JceUtil.hashCode(vPropsNum);
        __result[6] = JceUtil.hashCode(iPropsMaxNum);
        __result[7] = JceUtil.hashCode(iPropsBatterFlag);
        __result[8] = JceUtil.hashCode(sPropsToolTip);
        __result[9] = JceUtil.hashCode(iPropsLevel);
        __result[10] = JceUtil.hashCode(iPropsGroupNum);
        __result[11] = JceUtil.hashCode(sLogo);
        __result[12] = JceUtil.hashCode(iPropsCategory);
        __result[13] = JceUtil.hashCode(iUnityGiftId);
        return Arrays.hashCode(__result);
    }

    /**
     * Reads tags 0 to 13 as optional, in the order writeTo writes them. The scalar reads receive
     * each field's current value with its tag, while the two list reads take the static cache
     * lists as templates and store the returned list through the setter.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setIPropsId(_is.read(this.iPropsId, 0, false));
        this.setSPropsName(_is.readString(1, false));
        this.setLGold(_is.read(this.lGold, 2, false));
        // Built only while still null: one empty VirtualPropsEffect gives the stream the element
        // type for tag 3, and every later read, from any instance, reuses this same list.
        if (null == cache_vEffect) {
            cache_vEffect = new ArrayList<VirtualPropsEffect>();
            VirtualPropsEffect _tmp = new VirtualPropsEffect();
            cache_vEffect.add(_tmp);
        }
        this.setVEffect(_is.read(cache_vEffect, 3, false));
        this.setIPropsExpendNum(_is.read(this.iPropsExpendNum, 4, false));
        // Same pattern for tag 5, with a boxed Integer 0 as the element template.
        if (null == cache_vPropsNum) {
            cache_vPropsNum = new ArrayList<Integer>();
            int _tmp = 0;
            cache_vPropsNum.add(_tmp);
        }
        this.setVPropsNum(_is.read(cache_vPropsNum, 5, false));
        this.setIPropsMaxNum(_is.read(this.iPropsMaxNum, 6, false));
        this.setIPropsBatterFlag(_is.read(this.iPropsBatterFlag, 7, false));
        this.setSPropsToolTip(_is.readString(8, false));
        this.setIPropsLevel(_is.read(this.iPropsLevel, 9, false));
        this.setIPropsGroupNum(_is.read(this.iPropsGroupNum, 10, false));
        this.setSLogo(_is.readString(11, false));
        this.setIPropsCategory(_is.read(this.iPropsCategory, 12, false));
        this.setIUnityGiftId(_is.read(this.iUnityGiftId, 13, false));
    }

    /**
     * The long and every int are always written; strings and lists only when non-null, so a null
     * list is sent as an absent tag rather than as an empty list.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPropsId, 0);
        if (null != this.sPropsName) {
            _os.write(this.sPropsName, 1);
        }
        _os.write(this.lGold, 2);
        if (null != this.vEffect) {
            _os.write(this.vEffect, 3);
        }
        _os.write(this.iPropsExpendNum, 4);
        if (null != this.vPropsNum) {
            _os.write(this.vPropsNum, 5);
        }
        _os.write(this.iPropsMaxNum, 6);
        _os.write(this.iPropsBatterFlag, 7);
        if (null != this.sPropsToolTip) {
            _os.write(this.sPropsToolTip, 8);
        }
        _os.write(this.iPropsLevel, 9);
        _os.write(this.iPropsGroupNum, 10);
        if (null != this.sLogo) {
            _os.write(this.sLogo, 11);
        }
        _os.write(this.iPropsCategory, 12);
        _os.write(this.iUnityGiftId, 13);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the struct as a single JCE byte array built by writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes the byte array from writeToParcel with readFrom into an instance made by the no-arg
     * constructor.
     */
    public static final Creator<VirtualPropsItem> CREATOR = new Creator<VirtualPropsItem>() {
        @Override
        public VirtualPropsItem createFromParcel(Parcel source) {
            final byte bytes[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            VirtualPropsItem _t = new VirtualPropsItem();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public VirtualPropsItem[] newArray(int size) {
            return new VirtualPropsItem[size];
        }
    };

    public int getIPropsId() {
        return iPropsId;
    }

    public void setIPropsId(int iPropsId) {
        this.iPropsId = iPropsId;
    }

    public String getSPropsName() {
        return sPropsName;
    }

    /**
     * A null name makes writeTo omit tag 1.
     */
    public void setSPropsName(String sPropsName) {
        this.sPropsName = sPropsName;
    }

    public long getLGold() {
        return lGold;
    }

    /**
     * Takes a long, matching the 64-bit value written under tag 2.
     */
    public void setLGold(long lGold) {
        this.lGold = lGold;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this struct and what
     * writeTo sends.
     */
    public ArrayList<VirtualPropsEffect> getVEffect() {
        return vEffect;
    }

    /**
     * Keeps the caller's list by reference; passing null makes writeTo omit tag 3.
     */
    public void setVEffect(ArrayList<VirtualPropsEffect> vEffect) {
        this.vEffect = vEffect;
    }

    public int getIPropsExpendNum() {
        return iPropsExpendNum;
    }

    public void setIPropsExpendNum(int iPropsExpendNum) {
        this.iPropsExpendNum = iPropsExpendNum;
    }

    /**
     * Returns the live list; changes to it reach what writeTo sends under tag 5.
     */
    public ArrayList<Integer> getVPropsNum() {
        return vPropsNum;
    }

    /**
     * Keeps the caller's list by reference; passing null makes writeTo omit tag 5.
     */
    public void setVPropsNum(ArrayList<Integer> vPropsNum) {
        this.vPropsNum = vPropsNum;
    }

    public int getIPropsMaxNum() {
        return iPropsMaxNum;
    }

    public void setIPropsMaxNum(int iPropsMaxNum) {
        this.iPropsMaxNum = iPropsMaxNum;
    }

    public int getIPropsBatterFlag() {
        return iPropsBatterFlag;
    }

    public void setIPropsBatterFlag(int iPropsBatterFlag) {
        this.iPropsBatterFlag = iPropsBatterFlag;
    }

    public String getSPropsToolTip() {
        return sPropsToolTip;
    }

    /**
     * A null tooltip makes writeTo omit tag 8.
     */
    public void setSPropsToolTip(String sPropsToolTip) {
        this.sPropsToolTip = sPropsToolTip;
    }

    public int getIPropsLevel() {
        return iPropsLevel;
    }

    public void setIPropsLevel(int iPropsLevel) {
        this.iPropsLevel = iPropsLevel;
    }

    public int getIPropsGroupNum() {
        return iPropsGroupNum;
    }

    public void setIPropsGroupNum(int iPropsGroupNum) {
        this.iPropsGroupNum = iPropsGroupNum;
    }

    public String getSLogo() {
        return sLogo;
    }

    /**
     * A null logo makes writeTo omit tag 11.
     */
    public void setSLogo(String sLogo) {
        this.sLogo = sLogo;
    }

    public int getIPropsCategory() {
        return iPropsCategory;
    }

    public void setIPropsCategory(int iPropsCategory) {
        this.iPropsCategory = iPropsCategory;
    }

    public int getIUnityGiftId() {
        return iUnityGiftId;
    }

    public void setIUnityGiftId(int iUnityGiftId) {
        this.iUnityGiftId = iUnityGiftId;
    }

    /**
     * Static and shared by every instance; within this class only readFrom assigns it, filling it
     * with one template element on first use.
     */
    public static ArrayList<VirtualPropsEffect> cache_vEffect;
    /**
     * Template for the vPropsNum read, built the same way with one Integer 0.
     */
    public static ArrayList<Integer> cache_vPropsNum;

}
