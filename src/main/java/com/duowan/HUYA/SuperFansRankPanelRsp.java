/*
 * Describes a panel response: a SuperFansRankItem list, the same counters as SuperFansRankListRsp,
 * the caller's own progress record, badge name, id and external data, and iPlusNum, encoded as JCE
 * tags 0 to 10 in declaration order. readFrom decodes the tags in ascending order, using lazily
 * built static templates for the three nested types. writeTo emits them in the same order and
 * skips null objects and strings. The Parcelable methods only carry those bytes inside a Parcel,
 * and equals and hashCode cover all eleven fields.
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

public class SuperFansRankPanelRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<SuperFansRankItem> vSuperFansRankItem = null;
    public long lPid = 0;//主播pid
    public int iStart = 0;
    public int iCount = 0;
    public int iSFItemType = 0;
    public int iNum = 0;
    @Nullable
    public UserSuperFansRankInfo tUserInfo = null;//自己的进展数据
    @Nullable
    public String sBadgeName = "";//自定义过的粉丝牌名称，没有为空
    public long lBadgeId = 0;
    @Nullable
    public CustomBadgeDynamicExternal tBadgeExternal = null;
    public int iPlusNum = 0;//进展实际的数字

    public SuperFansRankPanelRsp() {
    }

    /**
     * Assigns each argument directly with no copying, so the list and nested structs stay shared
     * with the caller.
     */
    public SuperFansRankPanelRsp(ArrayList<SuperFansRankItem> vSuperFansRankItem, long lPid, int iStart, int iCount, int iSFItemType, int iNum, UserSuperFansRankInfo tUserInfo, String sBadgeName, long lBadgeId, CustomBadgeDynamicExternal tBadgeExternal, int iPlusNum) {
        this.vSuperFansRankItem = vSuperFansRankItem;
        this.lPid = lPid;
        this.iStart = iStart;
        this.iCount = iCount;
        this.iSFItemType = iSFItemType;
        this.iNum = iNum;
        this.tUserInfo = tUserInfo;
        this.sBadgeName = sBadgeName;
        this.lBadgeId = lBadgeId;
        this.tBadgeExternal = tBadgeExternal;
        this.iPlusNum = iPlusNum;
    }

    public String className() {
        return "HUYA.SuperFansRankPanelRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SuperFansRankPanelRsp";
    }

    /**
     * Returns the object from super.clone(), or null when CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vSuperFansRankItem, "vSuperFansRankItem");
        _os.display(this.lPid, "lPid");
        _os.display(this.iStart, "iStart");
        _os.display(this.iCount, "iCount");
        _os.display(this.iSFItemType, "iSFItemType");
        _os.display(this.iNum, "iNum");
        _os.display(this.tUserInfo, "tUserInfo");
        _os.display(this.sBadgeName, "sBadgeName");
        _os.display(this.lBadgeId, "lBadgeId");
        _os.display(this.tBadgeExternal, "tBadgeExternal");
        _os.display(this.iPlusNum, "iPlusNum");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match only; a SuperFansRankListRsp holding the same first six values never
        // counts as equal.
        if (o == null || o.getClass() != SuperFansRankPanelRsp.class) return false;
        SuperFansRankPanelRsp t = (SuperFansRankPanelRsp) o;
        return (JceUtil.equals(this.vSuperFansRankItem, t.vSuperFansRankItem)) && (JceUtil.equals(this.lPid, t.lPid)) && (JceUtil.equals(this.iStart, t.iStart)) && (JceUtil.equals(this.iCount, t.iCount)) && (JceUtil.equals(this.iSFItemType, t.iSFItemType)) && (JceUtil.equals(this.iNum, t.iNum)) && (JceUtil.equals(this.tUserInfo, t.tUserInfo)) && (JceUtil.equals(this.sBadgeName, t.sBadgeName)) && (JceUtil.equals(this.lBadgeId, t.lBadgeId)) && (JceUtil.equals(this.tBadgeExternal, t.tBadgeExternal)) && (JceUtil.equals(this.iPlusNum, t.iPlusNum));
    }

    public int hashCode() {
        // Hashes all eleven fields that equals compares, so changing the field set in one of these
        // methods without the other breaks hash-based collections.
        int[] array = {JceUtil.hashCode(this.vSuperFansRankItem),JceUtil.hashCode(this.lPid),JceUtil.hashCode(this.iStart),JceUtil.hashCode(this.iCount),JceUtil.hashCode(this.iSFItemType),JceUtil.hashCode(this.iNum),JceUtil.hashCode(this.tUserInfo),JceUtil.hashCode(this.sBadgeName),JceUtil.hashCode(this.lBadgeId),JceUtil.hashCode(this.tBadgeExternal),JceUtil.hashCode(this.iPlusNum)};
        return Arrays.hashCode(array);
    }

    public void readFrom(JceInputStream _is) {
        // A one-element list whose single item marks the element type for the vector at tag 0; it
        // is created only on the first decode.
        if(cache_vSuperFansRankItem == null) {
            cache_vSuperFansRankItem = new ArrayList<>();
            cache_vSuperFansRankItem.add(new SuperFansRankItem());
        }
        this.vSuperFansRankItem = _is.read(cache_vSuperFansRankItem, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iStart = _is.read(this.iStart, 2, false);
        this.iCount = _is.read(this.iCount, 3, false);
        this.iSFItemType = _is.read(this.iSFItemType, 4, false);
        this.iNum = _is.read(this.iNum, 5, false);
        // The templates for tags 6 and 9 are created just before their reads, and only when no
        // earlier decode has already built them.
        if(cache_tUserInfo == null) {
            cache_tUserInfo = new UserSuperFansRankInfo();
        }
        this.tUserInfo = _is.read(cache_tUserInfo, 6, false);
        // Unlike the numeric reads, no fallback is passed for tag 7, so the empty-string default
        // is replaced by whatever readString returns.
        this.sBadgeName = _is.readString(7, false);
        this.lBadgeId = _is.read(this.lBadgeId, 8, false);
        if(cache_tBadgeExternal == null) {
            cache_tBadgeExternal = new CustomBadgeDynamicExternal();
        }
        this.tBadgeExternal = _is.read(cache_tBadgeExternal, 9, false);
        // Read last, so reads keep ascending tag order, matching the order in writeTo.
        this.iPlusNum = _is.read(this.iPlusNum, 10, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vSuperFansRankItem != null) {
            _os.write(this.vSuperFansRankItem, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iStart, 2);
        _os.write(this.iCount, 3);
        _os.write(this.iSFItemType, 4);
        _os.write(this.iNum, 5);
        // The list, tUserInfo, sBadgeName and tBadgeExternal are skipped when null. Every
        // primitive is always written, so a default of 0 still produces its tag.
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 6);
        }
        if (this.sBadgeName != null) {
            _os.write(this.sBadgeName, 7);
        }
        _os.write(this.lBadgeId, 8);
        if (this.tBadgeExternal != null) {
            _os.write(this.tBadgeExternal, 9);
        }
        _os.write(this.iPlusNum, 10);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the full JCE encoding from writeTo as one byte array in the parcel; flags is not
     * used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bytes = jos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<SuperFansRankPanelRsp> CREATOR
            = new Creator<SuperFansRankPanelRsp>() {
        @Override
        public SuperFansRankPanelRsp createFromParcel(Parcel parcel) {
            // Decodes the stored byte array through readFrom into a new response, the exact
            // reverse of writeToParcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            SuperFansRankPanelRsp result = new SuperFansRankPanelRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public SuperFansRankPanelRsp[] newArray(int size) {
            return new SuperFansRankPanelRsp[size];
        }
    };

    /**
     * These three static templates are shared by all instances and exist only to tell readFrom
     * which types to decode at tags 0, 6 and 9.
     */
    public static ArrayList<SuperFansRankItem> cache_vSuperFansRankItem;
    public static UserSuperFansRankInfo cache_tUserInfo;
    public static CustomBadgeDynamicExternal cache_tBadgeExternal;
}
