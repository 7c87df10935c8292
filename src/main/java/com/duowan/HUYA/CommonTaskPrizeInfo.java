/*
 * Holds one prize entry (type, id, count, icon, result code and message, name, validity, rule id
 * and rule settings) and converts it to and from JCE's tag-numbered form, tags 0 to 9. readFrom
 * and writeTo must agree on every tag, and the Parcelable methods wrap the same JCE bytes in a
 * Parcel. CommonTaskInfo decodes its prize list into instances of this type, using a default
 * instance as the element template.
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
import java.util.HashMap;
import java.util.Map;

public class CommonTaskPrizeInfo extends JceStruct implements Cloneable, Parcelable {

    // 奖励类型
    public int iPrizeType = 0;
    // 礼物id
    @Nullable
    public String sPrizeId = "";
    // 礼物个数
    public int iPrizeNum = 0;
    // 礼物图标
    @Nullable
    public String sIcon = "";
    // 返回码
    public int iCode = 0;
    // 返回信息
    @Nullable
    public String sMsg = "";
    // 礼物名字
    @Nullable
    public String sPrizeName = "";
    // 礼物有效期
    public int iValidTime = 0;
    // 奖励规则id
    public int iRuleId = 0;

    /**
     * 规则配置内容
     */
    @Nullable
    public Map<String, String> mpRuleContent = null;


    /**
     * Default instance, used as the list-element template in CommonTaskInfo and by CREATOR before
     * readFrom.
     */
    public CommonTaskPrizeInfo() {
    }

    /**
     * Keeps each argument by reference, so a caller's map stays shared with this object.
     */
    public CommonTaskPrizeInfo(int iPrizeType, String sPrizeId, int iPrizeNum, String sIcon,
            int iCode, String sMsg, String sPrizeName, int iValidTime, int iRuleId,
            Map<String, String> mpRuleContent) {
        this.iPrizeType = iPrizeType;
        this.sPrizeId = sPrizeId;
        this.iPrizeNum = iPrizeNum;
        this.sIcon = sIcon;
        this.iCode = iCode;
        this.sMsg = sMsg;
        this.sPrizeName = sPrizeName;
        this.iValidTime = iValidTime;
        this.iRuleId = iRuleId;
        this.mpRuleContent = mpRuleContent;
    }

    /**
     * Yields null rather than throwing when CloneNotSupportedException is caught.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iPrizeType, "iPrizeType");
        _os.display(sPrizeId, "sPrizeId");
        _os.display(iPrizeNum, "iPrizeNum");
        _os.display(sIcon, "sIcon");
        _os.display(iCode, "iCode");
        _os.display(sMsg, "sMsg");
        _os.display(sPrizeName, "sPrizeName");
        _os.display(iValidTime, "iValidTime");
        _os.display(iRuleId, "iRuleId");
        _os.display(mpRuleContent, "mpRuleContent");
    }

    /**
     * Matches only the exact class, then compares all ten fields in tag order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (CommonTaskPrizeInfo.class != o.getClass()) {
            return false;
        }
        CommonTaskPrizeInfo that = (CommonTaskPrizeInfo) o;
        return JceUtil.equals(this.iPrizeType, that.iPrizeType) &&
                JceUtil.equals(this.sPrizeId, that.sPrizeId) &&
                JceUtil.equals(this.iPrizeNum, that.iPrizeNum) &&
                JceUtil.equals(this.sIcon, that.sIcon) &&
                JceUtil.equals(this.iCode, that.iCode) &&
                JceUtil.equals(this.sMsg, that.sMsg) &&
                JceUtil.equals(this.sPrizeName, that.sPrizeName) &&
                JceUtil.equals(this.iValidTime, that.iValidTime) &&
                JceUtil.equals(this.iRuleId, that.iRuleId) &&
                JceUtil.equals(this.mpRuleContent, that.mpRuleContent);
    }

    /**
     * Uses the same ten fields as equals. Arrays.hashCode starts at 1 and takes 31 times the
     * running value plus each field hash, so field order changes the result.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iPrizeType),
                JceUtil.hashCode(sPrizeId),
                JceUtil.hashCode(iPrizeNum),
                JceUtil.hashCode(sIcon),
                JceUtil.hashCode(iCode),
                JceUtil.hashCode(sMsg),
                JceUtil.hashCode(sPrizeName),
                JceUtil.hashCode(iValidTime),
                JceUtil.hashCode(iRuleId),
                JceUtil.hashCode(mpRuleContent)});
    }

    /**
     * Each tag is optional, and int fields fall back to the value passed in when their tag is
     * absent. Tag 9 needs a map template so the reader knows keys and values are Strings; it is
     * created once and shared across instances.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iPrizeType = _is.read(this.iPrizeType, 0, false);
        this.sPrizeId = _is.readString(1, false);
        this.iPrizeNum = _is.read(this.iPrizeNum, 2, false);
        this.sIcon = _is.readString(3, false);
        this.iCode = _is.read(this.iCode, 4, false);
        this.sMsg = _is.readString(5, false);
        this.sPrizeName = _is.readString(6, false);
        this.iValidTime = _is.read(this.iValidTime, 7, false);
        this.iRuleId = _is.read(this.iRuleId, 8, false);
        if (null == cache_mpRuleContent) {
            cache_mpRuleContent = new HashMap<>();
            cache_mpRuleContent.put("", "");
        }
        this.mpRuleContent = _is.read(cache_mpRuleContent, 9, false);
    }

    /**
     * Ints are always written; null strings and a null map are left out, so they produce no tag.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPrizeType, 0);
        if (null != this.sPrizeId) {
            _os.write(this.sPrizeId, 1);
        }
        _os.write(this.iPrizeNum, 2);
        if (null != this.sIcon) {
            _os.write(this.sIcon, 3);
        }
        _os.write(this.iCode, 4);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 5);
        }
        if (null != this.sPrizeName) {
            _os.write(this.sPrizeName, 6);
        }
        _os.write(this.iValidTime, 7);
        _os.write(this.iRuleId, 8);
        if (null != this.mpRuleContent) {
            _os.write(this.mpRuleContent, 9);
        }
    }

    /**
     * Reverse of writeToParcel: the Parcel carries one JCE byte array, which is attached to a
     * stream and fed to readFrom on a new default instance.
     */
    public static final Creator<CommonTaskPrizeInfo> CREATOR = new Creator<CommonTaskPrizeInfo>() {
        @Override
        public CommonTaskPrizeInfo createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            CommonTaskPrizeInfo pojo = new CommonTaskPrizeInfo();
            pojo.readFrom(jis);
            return pojo;
        }

        @Override
        public CommonTaskPrizeInfo[] newArray(int size) {
            return new CommonTaskPrizeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are unused; the whole struct becomes one byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public  String className() {
        return "HUYA.CommonTaskPrizeInfo";
    }

    public  String fullClassName() {
        return "com.duowan.HUYA.CommonTaskPrizeInfo";
    }
    /**
     * Shared decoding template for mpRuleContent, kept separate from the one in CommonTaskInfo
     * even though both hold String pairs.
     */
    public static Map<String, String> cache_mpRuleContent;
}
