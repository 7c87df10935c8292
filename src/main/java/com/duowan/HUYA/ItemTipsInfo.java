/*
 * Holds a tip record, an id, weight, duration, a list of item type integers, two URL strings and a
 * string-to-string map, and converts it to and from JCE tagged binary and Android parcels.
 * readFrom and the full constructor set fields through setters that only assign. readFrom decodes
 * the list and map against static sample containers, cache_vItemType and cache_mExtraInfo, built
 * on first use and shared by all instances. Parcelling wraps the writeTo bytes in one byte array,
 * and CREATOR decodes them into a default instance through readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class ItemTipsInfo extends JceStruct implements Cloneable, Parcelable {

    public long lTipsId;
    public int iWeight;
    public int iDuration;
    public ArrayList<Integer> vItemType;
    public String sImageUrl;
    public String sJumpUrl;
    public Map<String, String> mExtraInfo;

    public ItemTipsInfo() {
        this.lTipsId = 0L;
        this.iWeight = 0;
        this.iDuration = 0;
        this.vItemType = null;
        this.sImageUrl = "";
        this.sJumpUrl = "";
        this.mExtraInfo = null;
        // Each setter gets the value just assigned, so the object ends with id 0, zero weight and
        // duration, null list and map, and empty URL strings.
        setLTipsId(0L);
        setIWeight(iWeight);
        setIDuration(iDuration);
        setVItemType(vItemType);
        setSImageUrl(sImageUrl);
        setSJumpUrl(sJumpUrl);
        setMExtraInfo(mExtraInfo);
    }

    @Override
    public Object clone() {
        // The result is whatever super.clone returns, or null if it throws
        // CloneNotSupportedException; this method copies no field itself, so the list and map are
        // not duplicated here.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lTipsId, "lTipsId");
        _ds.display(iWeight, "iWeight");
        _ds.display(iDuration, "iDuration");
        _ds.display(vItemType, "vItemType");
        _ds.display(sImageUrl, "sImageUrl");
        _ds.display(sJumpUrl, "sJumpUrl");
        _ds.display(mExtraInfo, "mExtraInfo");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ItemTipsInfo.class != o.getClass()) {
            return false;
        }
        ItemTipsInfo that = (ItemTipsInfo) o;
        // The list and map are compared through JceUtil.equals along with the scalar fields, and
        // hashCode hashes the same seven fields.
        return JceUtil.equals(this.lTipsId, that.lTipsId) &&
                JceUtil.equals(this.iWeight, that.iWeight) &&
                JceUtil.equals(this.iDuration, that.iDuration) &&
                JceUtil.equals(this.vItemType, that.vItemType) &&
                JceUtil.equals(this.sImageUrl, that.sImageUrl) &&
                JceUtil.equals(this.sJumpUrl, that.sJumpUrl) &&
                JceUtil.equals(this.mExtraInfo, that.mExtraInfo);
    }

    public int getIDuration() {
        return iDuration;
    }

    public int getIWeight() {
        return iWeight;
    }

    public long getLTipsId() {
        return lTipsId;
    }

    public Map<String, String> getMExtraInfo() {
        return mExtraInfo;
    }

    public String getSImageUrl() {
        return sImageUrl;
    }

    public String getSJumpUrl() {
        return sJumpUrl;
    }

    public ArrayList<Integer> getVItemType() {
        return vItemType;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lTipsId), JceUtil.hashCode(iWeight), JceUtil.hashCode(iDuration), JceUtil.hashCode(vItemType), JceUtil.hashCode(sImageUrl), JceUtil.hashCode(sJumpUrl), JceUtil.hashCode(mExtraInfo)});
    }

    public void readFrom(JceInputStream _is) {
        // Scalar reads pass the current value with required false, so an absent tag keeps it.
        this.setLTipsId(_is.read(this.lTipsId, 0, false));
        this.setIWeight(_is.read(this.iWeight, 1, false));
        this.setIDuration(_is.read(this.iDuration, 2, false));
        // The generic read needs a sample container to learn the element type, hence a list
        // holding one Integer; it is created on the first readFrom and reused afterwards.
        if (cache_vItemType == null) {
            cache_vItemType = new ArrayList();
            cache_vItemType.add(Integer.valueOf(0));
        }
        this.setVItemType((ArrayList) _is.read(cache_vItemType, 3, false));
        this.setSImageUrl(_is.readString(4, false));
        this.setSJumpUrl(_is.readString(5, false));
        // Likewise the map sample holds one String key and String value so tag 6 is decoded as a
        // string-to-string map.
        if (cache_mExtraInfo == null) {
            cache_mExtraInfo = new HashMap();
            cache_mExtraInfo.put("", "");
        }
        this.setMExtraInfo((Map) _is.read(cache_mExtraInfo, 6, false));
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public void setLTipsId(long lTipsId) {
        this.lTipsId = lTipsId;
    }

    public void setMExtraInfo(Map<String, String> mExtraInfo) {
        this.mExtraInfo = mExtraInfo;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public void setVItemType(ArrayList<Integer> vItemType) {
        this.vItemType = vItemType;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTipsId, 0);
        _os.write(this.iWeight, 1);
        _os.write(this.iDuration, 2);
        // Null list, strings or map are skipped, leaving their tags absent; for example an
        // instance from the default constructor writes tags 0, 1, 2, 4 and 5 but not 3 or 6.
        if (null != this.vItemType) {
            _os.write(this.vItemType, 3);
        }
        if (null != this.sImageUrl) {
            _os.write(this.sImageUrl, 4);
        }
        if (null != this.sJumpUrl) {
            _os.write(this.sJumpUrl, 5);
        }
        if (null != this.mExtraInfo) {
            _os.write(this.mExtraInfo, 6);
        }
    }

    /**
     * The list and map arguments are stored by reference, so later changes the caller makes to
     * them show up in this object.
     */
    public ItemTipsInfo(long lTipsId, int iWeight, int iDuration, ArrayList<Integer> vItemType, String sImageUrl, String sJumpUrl, Map<String, String> mExtraInfo) {
        setLTipsId(lTipsId);
        setIWeight(iWeight);
        setIDuration(iDuration);
        setVItemType(vItemType);
        setSImageUrl(sImageUrl);
        setSJumpUrl(sJumpUrl);
        setMExtraInfo(mExtraInfo);
    }

    public String className() {
        return "HUYA.ItemTipsInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemTipsInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Sample containers for decoding tags 3 and 6; being public and static, replacing them changes
     * what every later readFrom passes to the stream.
     */
    public static ArrayList<Integer> cache_vItemType;
    public static Map<String, String> cache_mExtraInfo;

    public static final Parcelable.Creator<ItemTipsInfo> CREATOR = new Parcelable.Creator<ItemTipsInfo>() {
        @Override
        public ItemTipsInfo createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            ItemTipsInfo newItem = new ItemTipsInfo();
            newItem.readFrom(is);
            return newItem;
        }

        @Override
        public ItemTipsInfo[] newArray(int size) {
            return new ItemTipsInfo[size];
        }
    };
}
