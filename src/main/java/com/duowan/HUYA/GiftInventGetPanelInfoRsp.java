/*
 * Response struct with nine fields at JCE tags 0 to 8. The fields are nested award structs, a list
 * of prize users, a map from Integer to gift info, lPid, iRetCode and iVersion. readFrom decodes
 * each tag as optional, using lazily built static prototypes to tell the stream the type of each
 * struct, list element or map entry. writeTo emits the same tags in the same order and omits null
 * references, while the three numeric fields are always written. The Parcelable path wraps that
 * JCE encoding in a single byte array.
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
import java.util.HashMap;
import java.util.Map;

public class GiftInventGetPanelInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /*
     * 大奖池的信息
     */
    @Nullable
    public GiftInventBigAwardPoolInfo tAwardPoolInfo = null;

    /*
     * 大奖池的倒计时
     */
    @Nullable
    public GiftInventBigAwardPoolCountDown tAwardPoolCountDown = null;

    /*
     * 开奖用户的信息
     */
    @Nullable
    public ArrayList<GiftInventPrizeUserInfo> vPrizeUserList = null;

    /*
     * 大奖池下的配置信息
     */
    @Nullable
    public Map<Integer, GiftInventAwardGiftInfo> mAwardPoolGiftInfo = null;

    /*
     * 中大奖时的剩余时间信息
     */
    @Nullable
    public GiftInventBigAwardRemainTimeInfo tBigAwardRemainTimeInfo = null;

    /*
     * 玩法的ID
     */
    public long lPid = 0L;

    /*
     * 返回结果
     */
    public int iRetCode = 0;

    /*
     * 当前用户参与的礼物信息
     */
    @Nullable
    public GiftInventAwardGiftInfo tParticipateItemInfo = null;

    /*
     * 版本
     */
    public int iVersion = 0;

    public GiftInventGetPanelInfoRsp() {}

    /**
     * Stores the given references directly, so the list and map passed in are the ones the
     * response holds.
     */
    public GiftInventGetPanelInfoRsp(GiftInventBigAwardPoolInfo tAwardPoolInfo, GiftInventBigAwardPoolCountDown tAwardPoolCountDown, ArrayList<GiftInventPrizeUserInfo> vPrizeUserList, Map<Integer, GiftInventAwardGiftInfo> mAwardPoolGiftInfo, GiftInventBigAwardRemainTimeInfo tBigAwardRemainTimeInfo, long lPid, int iRetCode, GiftInventAwardGiftInfo tParticipateItemInfo, int iVersion) {
        this.tAwardPoolInfo = tAwardPoolInfo;
        this.tAwardPoolCountDown = tAwardPoolCountDown;
        this.vPrizeUserList = vPrizeUserList;
        this.mAwardPoolGiftInfo = mAwardPoolGiftInfo;
        this.tBigAwardRemainTimeInfo = tBigAwardRemainTimeInfo;
        this.lPid = lPid;
        this.iRetCode = iRetCode;
        this.tParticipateItemInfo = tParticipateItemInfo;
        this.iVersion = iVersion;
    }
    public String className() {
        return "HUYA.GiftInventGetPanelInfoRsp";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GiftInventGetPanelInfoRsp";
    }
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
    /**
     * Appends every field with its name at the given indentation level, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int level) {

        JceDisplayer _ds = new JceDisplayer(sb, level);

        _ds.display(tAwardPoolInfo, "tAwardPoolInfo");
        _ds.display(tAwardPoolCountDown, "tAwardPoolCountDown");
        _ds.display(vPrizeUserList, "vPrizeUserList");
        _ds.display(mAwardPoolGiftInfo, "mAwardPoolGiftInfo");
        _ds.display(tBigAwardRemainTimeInfo, "tBigAwardRemainTimeInfo");
        _ds.display(lPid, "lPid");
        _ds.display(iRetCode, "iRetCode");
        _ds.display(tParticipateItemInfo, "tParticipateItemInfo");
        _ds.display(iVersion, "iVersion");
    }


    /**
     * Compares all nine fields with JceUtil.equals and requires the exact same class; a single
     * differing field, including iVersion, makes two responses unequal.
     */
    @Override
    public boolean equals(Object other) {

        if (this == other){
            return true;
        }

        if (other == null){
            return  false;
        }

        if (GiftInventGetPanelInfoRsp.class != other.getClass()){
            return false;
        }

        GiftInventGetPanelInfoRsp o = (GiftInventGetPanelInfoRsp) other;

        return (JceUtil.equals(this.tAwardPoolInfo, o.tAwardPoolInfo))
                && (JceUtil.equals(this.tAwardPoolCountDown, o.tAwardPoolCountDown))
                && (JceUtil.equals(this.vPrizeUserList, o.vPrizeUserList))
                && (JceUtil.equals(this.mAwardPoolGiftInfo, o.mAwardPoolGiftInfo))
                && (JceUtil.equals(this.tBigAwardRemainTimeInfo, o.tBigAwardRemainTimeInfo))
                && (JceUtil.equals(this.lPid, o.lPid))
                && (JceUtil.equals(this.iRetCode, o.iRetCode))
                && (JceUtil.equals(this.tParticipateItemInfo, o.tParticipateItemInfo))
                && (JceUtil.equals(this.iVersion, o.iVersion));
    }


    /**
     * Covers the same nine fields as equals, so equal responses hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tAwardPoolInfo),
                JceUtil.hashCode(tAwardPoolCountDown),
                JceUtil.hashCode(vPrizeUserList),
                JceUtil.hashCode(mAwardPoolGiftInfo),
                JceUtil.hashCode(tBigAwardRemainTimeInfo),
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(iRetCode),
                JceUtil.hashCode(tParticipateItemInfo),
                JceUtil.hashCode(iVersion)});
    }


    /**
     * Reads tags 0 to 8 in order, each as optional. The static caches are only type prototypes,
     * built once on first use and reused by all later reads.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tAwardPoolInfo == null) {
            cache_tAwardPoolInfo = new GiftInventBigAwardPoolInfo();
        }
        this.tAwardPoolInfo = _is.read(cache_tAwardPoolInfo, 0, false);
        if (cache_tAwardPoolCountDown == null) {
            cache_tAwardPoolCountDown = new GiftInventBigAwardPoolCountDown();
        }
        this.tAwardPoolCountDown = _is.read(cache_tAwardPoolCountDown, 1, false);
        // A list prototype holds one sample element so the stream knows to decode each entry of
        // tag 2 as GiftInventPrizeUserInfo; an empty prototype would give no element type.
        if (cache_vPrizeUserList == null) {
            cache_vPrizeUserList = new ArrayList<GiftInventPrizeUserInfo>();
            GiftInventPrizeUserInfo _elements0 = new GiftInventPrizeUserInfo();
            cache_vPrizeUserList.add(_elements0);
        }
        this.vPrizeUserList = _is.read(cache_vPrizeUserList, 2, false);
        // The map prototype likewise carries one sample entry, with key 0 and an empty value, so
        // that the key and value types for tag 3 are known.
        if (cache_mAwardPoolGiftInfo == null) {
            cache_mAwardPoolGiftInfo = new HashMap<Integer, GiftInventAwardGiftInfo>();
            Integer _key0 = 0;
            GiftInventAwardGiftInfo _value0 = new GiftInventAwardGiftInfo();
            cache_mAwardPoolGiftInfo.put(_key0, _value0);
        }
        this.mAwardPoolGiftInfo = _is.read(cache_mAwardPoolGiftInfo, 3, false);
        if (cache_tBigAwardRemainTimeInfo == null) {
            cache_tBigAwardRemainTimeInfo = new GiftInventBigAwardRemainTimeInfo();
        }
        this.tBigAwardRemainTimeInfo = _is.read(cache_tBigAwardRemainTimeInfo, 4, false);
        // For the primitive tags 5, 6 and 8, the current field value is the default, so missing
        // tags keep 0 on a fresh object.
        this.lPid = _is.read(this.lPid, 5, false);
        this.iRetCode = _is.read(this.iRetCode, 6, false);
        if (cache_tParticipateItemInfo == null) {
            cache_tParticipateItemInfo = new GiftInventAwardGiftInfo();
        }
        this.tParticipateItemInfo = _is.read(cache_tParticipateItemInfo, 7, false);
        this.iVersion = _is.read(this.iVersion, 8, false);
    }

    /**
     * Skips null references for tags 0 to 4 and 7; the primitives at tags 5, 6 and 8 are always
     * written. Tags must stay in step with readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {

        if (this.tAwardPoolInfo != null) {
            _os.write(this.tAwardPoolInfo, 0);
        }

        if (this.tAwardPoolCountDown != null) {
            _os.write(this.tAwardPoolCountDown, 1);
        }

        if (this.vPrizeUserList != null) {
            _os.write(this.vPrizeUserList, 2);
        }

        if (this.mAwardPoolGiftInfo != null) {
            _os.write(this.mAwardPoolGiftInfo, 3);
        }

        if (this.tBigAwardRemainTimeInfo != null) {
            _os.write(this.tBigAwardRemainTimeInfo, 4);
        }

        _os.write(this.lPid, 5);

        _os.write(this.iRetCode, 6);

        if (this.tParticipateItemInfo != null) {
            _os.write(this.tParticipateItemInfo, 7);
        }

        _os.write(this.iVersion, 8);
    }

    /**
     * Static and shared by every instance; each is set at most once, by the first readFrom that
     * needs it.
     */
    public static GiftInventBigAwardPoolInfo cache_tAwardPoolInfo;
    public static GiftInventBigAwardPoolCountDown cache_tAwardPoolCountDown;
    public static ArrayList<GiftInventPrizeUserInfo> cache_vPrizeUserList;
    public static Map<Integer, GiftInventAwardGiftInfo> cache_mAwardPoolGiftInfo;
    public static GiftInventBigAwardRemainTimeInfo cache_tBigAwardRemainTimeInfo;
    public static GiftInventAwardGiftInfo cache_tParticipateItemInfo;
    @Override
    public int describeContents()  {   return     0;   }
    /**
     * Encodes the whole response, nested structs and collections included, into one JCE byte array
     * placed in the parcel.
     */
    @Override
    public void writeToParcel(Parcel out, int     flags)
    {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }

    /**
     * Rebuilds a response from the byte array in the parcel via warp and readFrom, mirroring
     * writeToParcel.
     */
    public static final Creator<GiftInventGetPanelInfoRsp> CREATOR =        new Creator<GiftInventGetPanelInfoRsp>() {
        @Override

        public GiftInventGetPanelInfoRsp createFromParcel(Parcel in) {

            byte[] mData = in.createByteArray();

            JceInputStream input = new JceInputStream();

            input.warp(mData);

            GiftInventGetPanelInfoRsp _result = new GiftInventGetPanelInfoRsp();

            _result.readFrom(input);

            return _result;
        }

        @Override
        public GiftInventGetPanelInfoRsp[]  newArray(int  size) {

            return  new  GiftInventGetPanelInfoRsp[size];
        }
    };
}
