/*
 * Holds a presenter share ranking response: the list of PresenterShareRankItem rows at tag 0, then
 * the caller's attracted-fan count, the presenter nickname and a living flag at tags 1 to 3.
 * writeTo and readFrom move these over the JCE tag stream, and writeToParcel and CREATOR wrap the
 * same bytes for Android Parcels. Decoding the list depends on the static cache_vItems, a
 * one-element sample list whose entry tells the stream what element type to build.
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

/**
 * 主播分享排行榜
 */
public class PresenterShareRankRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<PresenterShareRankRsp> CREATOR = new Parcelable.Creator<PresenterShareRankRsp>() {
        // Decodes a response from the byte array written by writeToParcel, running readFrom on a
        // default instance.
        public PresenterShareRankRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            PresenterShareRankRsp jceStruct = new PresenterShareRankRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PresenterShareRankRsp[] newArray(int size) {
            return new PresenterShareRankRsp[size];
        }
    };
    //数据列表
    @Nullable
    public ArrayList<PresenterShareRankItem> vItems = null;
    //我的吸引粉丝
    public int iAttractFansCount = 0;
    //主播昵称
    @Nullable
    public String sPresenterNickName = "";
    //是否直播
    public int iLiving = 0;

    public PresenterShareRankRsp() {
    }

    /**
     * Shallow copy: the clone shares the same vItems list object, so adding or removing rows
     * through one shows through the other.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vItems, "vItems");
        _ds.display(this.iAttractFansCount, "iAttractFansCount");
        _ds.display(this.sPresenterNickName, "sPresenterNickName");
        _ds.display(this.iLiving, "iLiving");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && PresenterShareRankRsp.class == _o.getClass()) {
            PresenterShareRankRsp _t = (PresenterShareRankRsp) _o;
            return JceUtil.equals(this.vItems, _t.vItems) && JceUtil.equals(this.iAttractFansCount, _t.iAttractFansCount) && JceUtil.equals(this.sPresenterNickName, _t.sPresenterNickName) && JceUtil.equals(this.iLiving, _t.iLiving);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] _h = {JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.iAttractFansCount), JceUtil.hashCode(this.sPresenterNickName), JceUtil.hashCode(this.iLiving)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is) {
        // The sample list holds a single default item only so the stream knows the element type;
        // it is built once on the first read and reused by every later read.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList();
            PresenterShareRankItem item = new PresenterShareRankItem();
            cache_vItems.add(item);
        }

        // The decoded tag 0 list replaces vItems; the cast is to a raw ArrayList, so the element
        // type is not checked at compile time.
        this.vItems = (ArrayList) _is.read(cache_vItems, 0, false);
        this.iAttractFansCount = _is.read(this.iAttractFansCount, 1, false);
        this.sPresenterNickName = _is.readString(2, false);
        this.iLiving = _is.read(this.iLiving, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // vItems starts as null, so a response with no list writes no tag 0 at all, which differs
        // from writing an empty list.
        if (this.vItems != null) {
            _os.write(this.vItems, 0);
        }

        _os.write(this.iAttractFansCount, 1);
        if (this.sPresenterNickName != null) {
            _os.write(this.sPresenterNickName, 2);
        }

        _os.write(this.iLiving, 3);
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show in this response.
     */
    public PresenterShareRankRsp(ArrayList<PresenterShareRankItem> vItems, int iAttractFansCount, String sPresenterNickName, int iLiving) {
        this.vItems = vItems;
        this.iAttractFansCount = iAttractFansCount;
        this.sPresenterNickName = sPresenterNickName;
        this.iLiving = iLiving;
    }

    public String className() {
        return "HUYA.PresenterShareRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterShareRankRsp";
    }

    /**
     * Shared across all instances and set lazily inside readFrom.
     */
    public static ArrayList<PresenterShareRankItem> cache_vItems;
}
