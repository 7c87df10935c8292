/*
 * Describes one entry of a pendant list under Jce tags 0 to 6: a VirtualCharacterPendantBase, how
 * the item is obtained, a condition text, an action string, a pay amount, iListItem and a
 * VirtualCharacterPendantSuit. readFrom and writeTo must agree on these tags. The Parcel path
 * encodes the whole entry with writeTo into one byte array, and CREATOR decodes it through
 * readFrom. The two static caches are shared by all instances and serve as decode templates for
 * the nested structs.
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

/**
 * 虚拟形象挂件列表item
 */
public class VCPendantListItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * Both caches start null and are filled on the first readFrom that needs them; tags 0 and 6
     * each use their own.
     */
    public static VirtualCharacterPendantBase cache_tBase;
    public static VirtualCharacterPendantSuit cache_tSuit;
    /**
     * Unwraps the byte array stored by writeToParcel and runs readFrom on a fresh item, so the
     * Parcel form is just the Jce encoding.
     */
    public static final Creator<VCPendantListItem> CREATOR = new Creator<VCPendantListItem>() {
        public VCPendantListItem createFromParcel(Parcel p) {
            byte[] _data = p.createByteArray();
            JceInputStream _input = new JceInputStream();
            _input.warp(_data);

            VCPendantListItem o = new VCPendantListItem();
            o.readFrom(_input);
            return o;
        }

        public VCPendantListItem[] newArray(int size) {
            return new VCPendantListItem[size];
        }
    };

    /**
     * 基础信息
     */
    public VirtualCharacterPendantBase tBase = null;

    /**
     * 获得类型
     */
    public int iGetType = 0;

    /**
     * 获得条件
     */
    public String sCondition = "";

    /**
     * 获得方式的跳转地址
     */
    public String sGetAction = "";

    /**
     * 购买金额
     */
    public long lPayAmount = 0L;

    public int iListItem = 0;

    /**
     * 时装信息
     */
    public VirtualCharacterPendantSuit tSuit = null;

    /**
     * Sets every field through its setter to the declared defaults: null structs, zero numbers and
     * empty strings.
     */
    public VCPendantListItem() {
        setTBase(this.tBase);
        setIGetType(this.iGetType);
        setSCondition(this.sCondition);
        setSGetAction(this.sGetAction);
        setLPayAmount(this.lPayAmount);
        setIListItem(this.iListItem);
        setTSuit(this.tSuit);
    }

    /**
     * Passes each argument straight to its setter with no checks, so null strings or structs are
     * kept here and later skipped by writeTo.
     */
    public VCPendantListItem(VirtualCharacterPendantBase tBase, int iGetType, String sCondition, String sGetAction, long lPayAmount, int iListItem, VirtualCharacterPendantSuit tSuit) {
        setTBase(tBase);
        setIGetType(iGetType);
        setSCondition(sCondition);
        setSGetAction(sGetAction);
        setLPayAmount(lPayAmount);
        setIListItem(iListItem);
        setTSuit(tSuit);
    }

    public int describeContents() {
        return 0;
    }

    public void setTBase(VirtualCharacterPendantBase tBase) {
        this.tBase = tBase;
    }

    public VirtualCharacterPendantBase getTBase() {
        return this.tBase;
    }

    public void setIGetType(int iGetType) {
        this.iGetType = iGetType;
    }

    public int getIGetType() {
        return this.iGetType;
    }

    public void setSCondition(String sCondition) {
        this.sCondition = sCondition;
    }

    public String getSCondition() {
        return this.sCondition;
    }

    public void setSGetAction(String sGetAction) {
        this.sGetAction = sGetAction;
    }

    public String getSGetAction() {
        return this.sGetAction;
    }

    public void setLPayAmount(long lPayAmount) {
        this.lPayAmount = lPayAmount;
    }

    public long getLPayAmount() {
        return this.lPayAmount;
    }

    public void setIListItem(int iListItem) {
        this.iListItem = iListItem;
    }

    public int getIListItem() {
        return this.iListItem;
    }

    public void setTSuit(VirtualCharacterPendantSuit tSuit) {
        this.tSuit = tSuit;
    }

    public VirtualCharacterPendantSuit getTSuit() {
        return this.tSuit;
    }

	public String className() {
		return "HUYA.VCPendantListItem";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.VCPendantListItem";
	}

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _output = new JceOutputStream();
        writeTo(_output);
        byte _data[] = _output.toByteArray();
        p.writeByteArray(_data);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tBase) {
            cache_tBase = new VirtualCharacterPendantBase();
        }
        setTBase(_is.read(cache_tBase, 0, false));
        setIGetType(_is.read(this.iGetType, 1, false));
        // String tags 2 and 3 are read without a fallback value, unlike the numeric tags, which
        // pass the current field as the default.
        setSCondition(_is.readString(2, false));
        setSGetAction(_is.readString(3, false));
        setLPayAmount(_is.read(this.lPayAmount, 4, false));
        setIListItem(_is.read(this.iListItem, 5, false));
        // The suit cache is allocated separately from the base cache, right before the tag 6 read
        // that uses it.
        if (null == cache_tSuit) {
            cache_tSuit = new VirtualCharacterPendantSuit();
        }
        setTSuit(_is.read(cache_tSuit, 6, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Object and string fields are written only when non-null, so tags 0, 2, 3 and 6 may be
        // absent from the output, while tags 1, 4 and 5 are always present.
        if (null != this.tBase) {
            _os.write(this.tBase, 0);
        }

        _os.write(this.iGetType, 1);
        if (null != this.sCondition) {
            _os.write(this.sCondition, 2);
        }
        if (null != this.sGetAction) {
            _os.write(this.sGetAction, 3);
        }

        _os.write(this.lPayAmount, 4);
        _os.write(this.iListItem, 5);
        if (null != this.tSuit) {
            _os.write(this.tSuit, 6);
        }
    }

    /**
     * Appends each of the seven fields with its name at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int level) {
        JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(this.tBase, "tBase");
        _ds.display(this.iGetType, "iGetType");
        _ds.display(this.sCondition, "sCondition");
        _ds.display(this.sGetAction, "sGetAction");
        _ds.display(this.lPayAmount, "lPayAmount");
        _ds.display(this.iListItem, "iListItem");
        _ds.display(this.tSuit, "tSuit");
    }

    /**
     * Compares all seven fields with JceUtil.equals after requiring the exact same class, so any
     * single difference, such as sCondition "a" against "b", makes the result false.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (VCPendantListItem.class != o.getClass()) return false;

        VCPendantListItem t = (VCPendantListItem) o;
        if (!JceUtil.equals(this.tBase, t.tBase)) return false;
        if (!JceUtil.equals(this.iGetType, t.iGetType)) return false;
        if (!JceUtil.equals(this.sCondition, t.sCondition)) return false;
        if (!JceUtil.equals(this.sGetAction, t.sGetAction)) return false;
        if (!JceUtil.equals(this.lPayAmount, t.lPayAmount)) return false;
        if (!JceUtil.equals(this.iListItem, t.iListItem)) return false;
        if (!JceUtil.equals(this.tSuit, t.tSuit)) return false;
        return true;
    }

    /**
     * Builds a seven-slot array of per-field hashes in tag order and folds it with
     * Arrays.hashCode. That fold starts from 1 and, for each slot, takes 31 times the running
     * value plus the slot.
     */
    public int hashCode() {
        int[] _a = new int[7];
        _a[0] = JceUtil.hashCode(this.tBase);
        _a[1] = JceUtil.hashCode(this.iGetType);
        _a[2] = JceUtil.hashCode(this.sCondition);
        _a[3] = JceUtil.hashCode(this.sGetAction);
        _a[4] = JceUtil.hashCode(this.lPayAmount);
        _a[5] = JceUtil.hashCode(this.iListItem);
        _a[6] = JceUtil.hashCode(this.tSuit);
        return Arrays.hashCode(_a);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
