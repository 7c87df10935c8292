/*
 * Holds one task record (ids, texts, progress, prize list, rule settings and validity window) and
 * converts it to and from JCE's tag-numbered binary form. readFrom and writeTo pair each field
 * with the same tag, from 0 to 18. The Android Parcelable path reuses them by carrying the whole
 * JCE byte array inside a Parcel. Nested prize entries are CommonTaskPrizeInfo values decoded
 * through the same mechanism. The static cache fields are shared by every instance and serve only
 * as type templates for decoding the map and list fields.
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

public class CommonTaskInfo extends JceStruct implements Cloneable, Parcelable {

    // 任务ID
    public int iId = 0;

    // 任务名称
    @Nullable
    public String sName = "";

    // 任务描述
    @Nullable
    public String sDesc = "";

    // 任务类型
    public int iType = 0;

    // 进度计算方式
    public int iProgressMode = 0;

    // 目标等级
    public int iTargetLevel = 0;

    // 子任务ID -> 目标等级
    @Nullable
    public Map<Integer, Integer> mpSubTaskTargetLevel = null;

    // 任务完成进度
    public int iProgress = 0;

    // 奖励
    public int iAwardPrize = 0;
    // 奖励的礼物信息
    @Nullable
    public ArrayList<CommonTaskPrizeInfo> vPrize = null;

    // 图标
    @Nullable
    public String sIcon = "";

    // 任务描述(端上使用)
    @Nullable
    public String sMobileDesc = "";

    /**
     * Sent under tag 12 and, like every int and long field here, written on each writeTo call even
     * when it is zero.
     */
    public int iParentTaskId = 0;

    /**
     * 任务规则ID
     */
    public int iRuleId = 0;

    /**
     * 规则配置内容
     */
    @Nullable
    public Map<String, String> mpRuleContent = null;
    // 领取文案
    @Nullable
    public String sReceivedText = "";
    // 领取动作
    @Nullable
    public String sReceivedAction = "";

    // 有效开始时间
    public long lValidBegin = 0L;
    // 有效时间
    public long lValidTime = 0L;


    /**
     * Leaves the defaults above: empty strings, zero numbers, and null map and list fields.
     * CREATOR relies on this form before calling readFrom.
     */
    public CommonTaskInfo() {
    }

    /**
     * Stores each argument as given, so null strings, maps or the list are kept and later skipped
     * by writeTo. The caller's map and list objects are held by reference, not copied.
     */
    public CommonTaskInfo(int iId, String sName, String sDesc, int iType, int iProgressMode,
            int iTargetLevel,
            Map<Integer, Integer> mpSubTaskTargetLevel, int iProgress, int iAwardPrize,
            ArrayList<CommonTaskPrizeInfo> vPrize, String sIcon, String sMobileDesc,
            int iParentTaskId, int iRuleId, Map<String, String> mpRuleContent,
            String sReceivedText, String sReceivedAction, long lValidBegin, long lValidTime) {
        this.iId = iId;
        this.sName = sName;
        this.sDesc = sDesc;
        this.iType = iType;
        this.iProgressMode = iProgressMode;
        this.iTargetLevel = iTargetLevel;
        this.mpSubTaskTargetLevel = mpSubTaskTargetLevel;
        this.iProgress = iProgress;
        this.iAwardPrize = iAwardPrize;
        this.vPrize = vPrize;
        this.sIcon = sIcon;
        this.sMobileDesc = sMobileDesc;
        this.iParentTaskId = iParentTaskId;
        this.iRuleId = iRuleId;
        this.mpRuleContent = mpRuleContent;
        this.sReceivedText = sReceivedText;
        this.sReceivedAction = sReceivedAction;
        this.lValidBegin = lValidBegin;
        this.lValidTime = lValidTime;
    }

    /**
     * Returns null instead of throwing if CloneNotSupportedException is caught.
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

    /**
     * Appends every field with its name, in tag order, to sb at the indent given by level; the
     * nested prizes and maps are rendered by JceDisplayer.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iId, "iId");
        _os.display(sName, "sName");
        _os.display(sDesc, "sDesc");
        _os.display(iType, "iType");
        _os.display(iProgressMode, "iProgressMode");
        _os.display(iTargetLevel, "iTargetLevel");
        _os.display(mpSubTaskTargetLevel, "mpSubTaskTargetLevel");
        _os.display(iProgress, "iProgress");
        _os.display(iAwardPrize, "iAwardPrize");
        _os.display(vPrize, "vPrize");
        _os.display(sIcon, "sIcon");
        _os.display(sMobileDesc, "sMobileDesc");
        _os.display(iParentTaskId, "iParentTaskId");
        _os.display(iRuleId, "iRuleId");
        _os.display(mpRuleContent, "mpRuleContent");
        _os.display(sReceivedText, "sReceivedText");
        _os.display(sReceivedAction, "sReceivedAction");
        _os.display(lValidBegin, "lValidBegin");
        _os.display(lValidTime, "lValidTime");
    }

    /**
     * Requires the exact same class, so a subclass instance never matches, then compares all
     * nineteen fields through JceUtil in tag order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (CommonTaskInfo.class != o.getClass()) {
            return false;
        }
        CommonTaskInfo that = (CommonTaskInfo) o;
        return JceUtil.equals(this.iId, that.iId) &&
                JceUtil.equals(this.sName, that.sName) &&
                JceUtil.equals(this.sDesc, that.sDesc) &&
                JceUtil.equals(this.iType, that.iType) &&
                JceUtil.equals(this.iProgressMode, that.iProgressMode) &&
                JceUtil.equals(this.iTargetLevel, that.iTargetLevel) &&
                JceUtil.equals(this.mpSubTaskTargetLevel, that.mpSubTaskTargetLevel) &&
                JceUtil.equals(this.iProgress, that.iProgress) &&
                JceUtil.equals(this.iAwardPrize, that.iAwardPrize) &&
                JceUtil.equals(this.vPrize, that.vPrize) &&
                JceUtil.equals(this.sIcon, that.sIcon) &&
                JceUtil.equals(this.sMobileDesc, that.sMobileDesc) &&
                JceUtil.equals(this.iParentTaskId, that.iParentTaskId) &&
                JceUtil.equals(this.iRuleId, that.iRuleId) &&
                JceUtil.equals(this.mpRuleContent, that.mpRuleContent) &&
                JceUtil.equals(this.sReceivedText, that.sReceivedText) &&
                JceUtil.equals(this.sReceivedAction, that.sReceivedAction) &&
                JceUtil.equals(this.lValidBegin, that.lValidBegin) &&
                JceUtil.equals(this.lValidTime, that.lValidTime);
    }

    /**
     * Hashes the same nineteen fields as equals, in the same order, and folds them with
     * Arrays.hashCode (start at 1, then 31 times the running value plus each field hash), so
     * objects equal under equals hash alike. Keep both lists in step when adding a field.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iId),
                JceUtil.hashCode(sName),
                JceUtil.hashCode(sDesc),
                JceUtil.hashCode(iType),
                JceUtil.hashCode(iProgressMode),
                JceUtil.hashCode(iTargetLevel),
                JceUtil.hashCode(mpSubTaskTargetLevel),
                JceUtil.hashCode(iProgress),
                JceUtil.hashCode(iAwardPrize),
                JceUtil.hashCode(vPrize),
                JceUtil.hashCode(sIcon),
                JceUtil.hashCode(sMobileDesc),
                JceUtil.hashCode(iParentTaskId),
                JceUtil.hashCode(iRuleId),
                JceUtil.hashCode(mpRuleContent),
                JceUtil.hashCode(sReceivedText),
                JceUtil.hashCode(sReceivedAction),
                JceUtil.hashCode(lValidBegin),
                JceUtil.hashCode(lValidTime)});
    }

    /**
     * Reads fields by tag in ascending order, each marked optional; numeric fields pass their
     * current value in to be kept when the tag is absent. Tag numbers must match writeTo and the
     * sender's layout, or values land in the wrong field.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iId = _is.read(this.iId, 0, false);
        this.sName = _is.readString(1, false);
        this.sDesc = _is.readString(2, false);
        this.iType = _is.read(this.iType, 3, false);
        this.iProgressMode = _is.read(this.iProgressMode, 4, false);
        this.iTargetLevel = _is.read(this.iTargetLevel, 5, false);
        // The shared template is built once, with one placeholder pair whose only job is to show
        // the reader that keys and values are Integers.
        if (null == cache_mpSubTaskTargetLevel) {
            cache_mpSubTaskTargetLevel = new HashMap<>();
            cache_mpSubTaskTargetLevel.put(0, 0);
        }
        this.mpSubTaskTargetLevel = _is.read(cache_mpSubTaskTargetLevel, 6, false);
        this.iProgress = _is.read(this.iProgress, 7, false);
        this.iAwardPrize = _is.read(this.iAwardPrize, 8, false);
        // Same template pattern for tag 9: the single CommonTaskPrizeInfo in the list tells the
        // reader which struct type each element decodes into.
        if (null == cache_vPrize) {
            cache_vPrize = new ArrayList<CommonTaskPrizeInfo>();
            cache_vPrize.add(new CommonTaskPrizeInfo());
        }
        this.vPrize = _is.read(cache_vPrize, 9, false);
        this.sIcon = _is.readString(10, false);
        this.sMobileDesc = _is.readString(11, false);
        this.iParentTaskId = _is.read(this.iParentTaskId, 12, false);
        this.iRuleId = _is.read(this.iRuleId, 13, false);
        // Template for the String-to-String rule map under tag 14, built once and shared.
        if (null == cache_mpRuleContent) {
            cache_mpRuleContent = new HashMap<>();
            cache_mpRuleContent.put("", "");
        }
        this.mpRuleContent = _is.read(cache_mpRuleContent, 14, false);
        this.sReceivedText = _is.readString(15, false);
        this.sReceivedAction = _is.readString(16, false);
        this.lValidBegin = _is.read(this.lValidBegin, 17, false);
        this.lValidTime = _is.read(this.lValidTime, 18, false);
    }

    /**
     * Writes numeric fields unconditionally and skips null strings, maps and list, so a null field
     * simply has no tag in the output and is read back through the optional path.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        if (null != this.sDesc) {
            _os.write(this.sDesc, 2);
        }
        _os.write(this.iType, 3);
        _os.write(this.iProgressMode, 4);
        _os.write(this.iTargetLevel, 5);
        if (null != this.mpSubTaskTargetLevel) {
            _os.write(this.mpSubTaskTargetLevel, 6);
        }
        _os.write(this.iProgress, 7);
        _os.write(this.iAwardPrize, 8);
        if (null != this.vPrize) {
            _os.write(this.vPrize, 9);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 10);
        }
        if (null != this.sMobileDesc) {
            _os.write(this.sMobileDesc, 11);
        }
        _os.write(this.iParentTaskId, 12);
        _os.write(this.iRuleId, 13);
        if (null != this.mpRuleContent) {
            _os.write(this.mpRuleContent, 14);
        }
        if (null != this.sReceivedText) {
            _os.write(this.sReceivedText, 15);
        }
        if (null != this.sReceivedAction) {
            _os.write(this.sReceivedAction, 16);
        }
        _os.write(this.lValidBegin, 17);
        _os.write(this.lValidTime, 18);
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel: the bytes are attached to
     * a JceInputStream, then readFrom fills a fresh default instance.
     */
    public static final Creator<CommonTaskInfo> CREATOR = new Creator<CommonTaskInfo>() {
        @Override
        public CommonTaskInfo createFromParcel(Parcel p) {
            // Reads the single length-prefixed array that writeByteArray stored, so both sides
            // must write and read exactly one array.
            byte[] bytes = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            CommonTaskInfo pojo = new CommonTaskInfo();
            pojo.readFrom(jis);
            return pojo;
        }

        @Override
        public CommonTaskInfo[] newArray(int size) {
            return new CommonTaskInfo[size];
        }
    };

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, the exact layout CREATOR
     * expects back; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public  String className() {
        return "HUYA.CommonTaskInfo";
    }

    public  String fullClassName() {
        return "com.duowan.HUYA.CommonTaskInfo";
    }
    /**
     * Decoding templates shared by every instance and filled lazily on the first readFrom call.
     */
    public static Map<Integer, Integer> cache_mpSubTaskTargetLevel;
    public static ArrayList<CommonTaskPrizeInfo> cache_vPrize;
    public static Map<String, String> cache_mpRuleContent;
}
