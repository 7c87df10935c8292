/*
 * Carries the launch-panel reply as a JCE struct with eighteen optional fields, tags 0 to 17,
 * including seven lists and five maps keyed by Integer. writeTo emits the tags in ascending order
 * and skips null reference fields, and readFrom reads them back in the same order. readFrom relies
 * on static cache_ prototypes, built on first read and shared by every instance, to describe the
 * element and value types of each list and map. Parceling reuses this encoding: writeToParcel
 * stores the writeTo bytes as one byte array, and CREATOR passes that array to readFrom. equals,
 * hashCode, display, readFrom, writeTo and the full constructor each cover the same eighteen
 * fields, so a new field must be added to all of them.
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
 * 发起面板信息
 */
public class OnTVStartPanel extends JceStruct implements Cloneable, Parcelable
{
    /*
     * 当前主播的频道id
     */
    public long lPid = 0L;

    /*
     * 主播历史配置，判空是否可用
     */
    @Nullable
    public java.util.ArrayList<String> vSuggestTitle = null;

    /*
     * 状态
     */
    public int iRet = 0;

    /*
     * 错误信息
     */
    @Nullable
    public String sErrMsg = "";

    /*
     * 发起/设置tab页相关配置
     */
    @Nullable
    public java.util.ArrayList<OnTVItemConfig> vItemConfig = null;

    /*
     * 伴奏/设置tab页弹幕配置
     */
    @Nullable
    public java.util.ArrayList<OnTVItemBarrageConfig> vBarrageConfig = null;

    /*
     * 可发起次数，主播设置界面用
     */
    public int iCanStartNum = 0;

    /*
     * 是不是强制要用户diy，主播设置界面用
     */
    public int iForceDiy = 0;

    /*
     * 下次发起是否应该显示diy选择面板
     */
    @Nullable
    public String sDiyStartBin = "";

    /*
     * 配置项信息
     */
    @Nullable
    public java.util.ArrayList<OnTVAwardItem> vCfgAward = null;

    /*
     * 支持的参与人数
     */
    @Nullable
    public java.util.ArrayList<Integer> vSupportPartic = null;

    /*
     * 不同模式下支持的参与人数，key为1v1，2v2……
     */
    @Nullable
    public java.util.Map<Integer, java.util.ArrayList<Integer>> mSupportPartic = null;

    /*
     * 支持的奖励方式
     */
    @Nullable
    public java.util.ArrayList<Integer> vAwardMode = null;

    /*
     * 不同模式下支持的时间
     */
    @Nullable
    public java.util.Map<Integer, java.util.ArrayList<Integer>> mSupportTime = null;

    /*
     * 伴奏
     */
    @Nullable
    public java.util.ArrayList<OnTVItemBarrageConfig> vAccompanyConfig = null;

    /*
     * 如果需要用户选择PK模式，告诉客户端每场onTV对应的最大可发起次数（如果有用户个人的发起权限则无效），空表示不需要
     */
    @Nullable
    public java.util.Map<Integer, Integer> mMode2CanStartNum = null;

    /*
     * 如果需要用户选择，按PK模式来显示每个模式下的历史标题
     */
    @Nullable
    public java.util.Map<Integer, java.util.ArrayList<String>> mMode2SuggestTitle = null;

    /*
     * [不同PK模式] 话题指定弹幕
     */
    @Nullable
    public java.util.Map<Integer, java.util.ArrayList<OnTVItemBarrageConfig>> mMode2SuggestBarrage = null;

    /**
     * Leaves lPid, iRet, iCanStartNum and iForceDiy at 0, both strings empty, and every list and
     * map null. CREATOR starts from this state before calling readFrom.
     */
    public OnTVStartPanel()
    {
    }

    /**
     * Makes a shallow copy through Object.clone, so the clone shares every list and map with this
     * instance, including the nested lists inside the Integer-keyed maps.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        // This cannot throw, because the class implements Cloneable. If it did throw, the method
        // would return null.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Writes all eighteen fields under their names into sb at indent level l, in tag order, to
     * produce debug text.
     */
    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vSuggestTitle, "vSuggestTitle");
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.vItemConfig, "vItemConfig");
        jceDisplayer.display(this.vBarrageConfig, "vBarrageConfig");
        jceDisplayer.display(this.iCanStartNum, "iCanStartNum");
        jceDisplayer.display(this.iForceDiy, "iForceDiy");
        jceDisplayer.display(this.sDiyStartBin, "sDiyStartBin");
        jceDisplayer.display(this.vCfgAward, "vCfgAward");
        jceDisplayer.display(this.vSupportPartic, "vSupportPartic");
        jceDisplayer.display(this.mSupportPartic, "mSupportPartic");
        jceDisplayer.display(this.vAwardMode, "vAwardMode");
        jceDisplayer.display(this.mSupportTime, "mSupportTime");
        jceDisplayer.display(this.vAccompanyConfig, "vAccompanyConfig");
        jceDisplayer.display(this.mMode2CanStartNum, "mMode2CanStartNum");
        jceDisplayer.display(this.mMode2SuggestTitle, "mMode2SuggestTitle");
        jceDisplayer.display(this.mMode2SuggestBarrage, "mMode2SuggestBarrage");
    }

    /**
     * Equality holds only for the exact same class, then compares all eighteen fields with
     * JceUtil.equals and stops at the first mismatch. Because iRet and sErrMsg take part, two
     * panels that differ only in status are not equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (OnTVStartPanel.class != o.getClass())
            return false;
        // The cast is safe to make because the getClass check above has already matched.
        OnTVStartPanel onTVStartPanel = (OnTVStartPanel) o;
        return (JceUtil.equals(this.lPid, onTVStartPanel.lPid) &&
                JceUtil.equals(this.vSuggestTitle, onTVStartPanel.vSuggestTitle) &&
                JceUtil.equals(this.iRet, onTVStartPanel.iRet) &&
                JceUtil.equals(this.sErrMsg, onTVStartPanel.sErrMsg) &&
                JceUtil.equals(this.vItemConfig, onTVStartPanel.vItemConfig) &&
                JceUtil.equals(this.vBarrageConfig, onTVStartPanel.vBarrageConfig) &&
                JceUtil.equals(this.iCanStartNum, onTVStartPanel.iCanStartNum) &&
                JceUtil.equals(this.iForceDiy, onTVStartPanel.iForceDiy) &&
                JceUtil.equals(this.sDiyStartBin, onTVStartPanel.sDiyStartBin) &&
                JceUtil.equals(this.vCfgAward, onTVStartPanel.vCfgAward) &&
                JceUtil.equals(this.vSupportPartic, onTVStartPanel.vSupportPartic) &&
                JceUtil.equals(this.mSupportPartic, onTVStartPanel.mSupportPartic) &&
                JceUtil.equals(this.vAwardMode, onTVStartPanel.vAwardMode) &&
                JceUtil.equals(this.mSupportTime, onTVStartPanel.mSupportTime) &&
                JceUtil.equals(this.vAccompanyConfig, onTVStartPanel.vAccompanyConfig) &&
                JceUtil.equals(this.mMode2CanStartNum, onTVStartPanel.mMode2CanStartNum) &&
                JceUtil.equals(this.mMode2SuggestTitle, onTVStartPanel.mMode2SuggestTitle) &&
                JceUtil.equals(this.mMode2SuggestBarrage, onTVStartPanel.mMode2SuggestBarrage));
    }

    /**
     * Feeds the JceUtil hash of each field, in the same order as equals, into Arrays.hashCode.
     * Arrays.hashCode starts at 1 and folds each hash as 31 * result + h. For example, two fields
     * hashing to 2 and 3 would give 31 * (31 * 1 + 2) + 3 = 1026.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode( new int[] {JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.vSuggestTitle),
                JceUtil.hashCode(this.iRet),
                JceUtil.hashCode(this.sErrMsg),
                JceUtil.hashCode(this.vItemConfig),
                JceUtil.hashCode(this.vBarrageConfig),
                JceUtil.hashCode(this.iCanStartNum),
                JceUtil.hashCode(this.iForceDiy),
                JceUtil.hashCode(this.sDiyStartBin),
                JceUtil.hashCode(this.vCfgAward),
                JceUtil.hashCode(this.vSupportPartic),
                JceUtil.hashCode(this.mSupportPartic),
                JceUtil.hashCode(this.vAwardMode),
                JceUtil.hashCode(this.mSupportTime),
                JceUtil.hashCode(this.vAccompanyConfig),
                JceUtil.hashCode(this.mMode2CanStartNum),
                JceUtil.hashCode(this.mMode2SuggestTitle),
                JceUtil.hashCode(this.mMode2SuggestBarrage)});
    }

    /**
     * Fills this instance from tags 0 to 17, all optional. Numeric fields pass their current value
     * as the fallback for an absent tag. List and map fields are decoded against the shared cache_
     * prototypes.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        // On the first call only, a one-element String list tells the reader that tag 1 is a list
        // of strings. Later calls reuse it.
        if (cache_vSuggestTitle == null) {
            cache_vSuggestTitle = new java.util.ArrayList<>();
            String title = "";
            cache_vSuggestTitle.add(title);
        }
        this.vSuggestTitle = jceInputStream.read(cache_vSuggestTitle, 1, false);
        // iRet and sErrMsg, at tags 2 and 3, are plain values and need no prototype.
        this.iRet = jceInputStream.read(this.iRet, 2, false);
        this.sErrMsg = jceInputStream.readString(3, false);
        if (cache_vItemConfig == null) {
            cache_vItemConfig = new java.util.ArrayList<>();
            OnTVItemConfig itemConfig = new OnTVItemConfig();
            cache_vItemConfig.add(itemConfig);
        }
        this.vItemConfig = jceInputStream.read(cache_vItemConfig, 4, false);
        // vBarrageConfig, vAccompanyConfig and the lists inside mMode2SuggestBarrage all hold
        // OnTVItemBarrageConfig, but each has its own prototype, built independently on first use.
        if (cache_vBarrageConfig == null) {
            cache_vBarrageConfig = new java.util.ArrayList<>();
            OnTVItemBarrageConfig barrageConfig = new OnTVItemBarrageConfig();
            cache_vBarrageConfig.add(barrageConfig);
        }
        this.vBarrageConfig = jceInputStream.read(cache_vBarrageConfig, 5, false);
        this.iCanStartNum = jceInputStream.read(this.iCanStartNum, 6, false);
        this.iForceDiy = jceInputStream.read(this.iForceDiy, 7, false);
        this.sDiyStartBin = jceInputStream.readString(8, false);
        if (cache_vCfgAward == null) {
            cache_vCfgAward = new java.util.ArrayList<>();
            OnTVAwardItem awardItem = new OnTVAwardItem();
            cache_vCfgAward.add(awardItem);
        }
        this.vCfgAward = jceInputStream.read(cache_vCfgAward, 9, false);
        // The int 0 is autoboxed when added, so this prototype describes a list of Integer.
        if (cache_vSupportPartic == null) {
            cache_vSupportPartic = new java.util.ArrayList<>();
            int partic = 0;
            cache_vSupportPartic.add(partic);
        }
        this.vSupportPartic = jceInputStream.read(cache_vSupportPartic, 10, false);
        // A nested prototype: one Integer key mapped to a one-element Integer list describes tag
        // 11 as Map<Integer, ArrayList<Integer>>. mSupportTime at tag 13 uses the same shape with
        // its own cache.
        if (cache_mSupportPartic == null) {
            cache_mSupportPartic = new java.util.HashMap<>();
            Integer key = 0;
            java.util.ArrayList<Integer> list = new java.util.ArrayList<>();
            Integer value = 0;
            list.add(value);
            cache_mSupportPartic.put(key, list);
        }
        this.mSupportPartic = jceInputStream.read(cache_mSupportPartic, 11, false);
        if (cache_vAwardMode == null) {
            cache_vAwardMode = new java.util.ArrayList<>();
            int awardMode = 0;
            cache_vAwardMode.add(awardMode);
        }
        this.vAwardMode = jceInputStream.read(cache_vAwardMode, 12, false);
        if (cache_mSupportTime == null) {
            cache_mSupportTime = new java.util.HashMap<>();
            Integer key = 0;
            java.util.ArrayList<Integer> list = new java.util.ArrayList<>();
            Integer value = 0;
            list.add(value);
            cache_mSupportTime.put(key, list);
        }
        this.mSupportTime = jceInputStream.read(cache_mSupportTime, 13, false);
        if (cache_vAccompanyConfig == null) {
            cache_vAccompanyConfig = new java.util.ArrayList<>();
            OnTVItemBarrageConfig accompanyConfig = new OnTVItemBarrageConfig();
            cache_vAccompanyConfig.add(accompanyConfig);
        }
        this.vAccompanyConfig = jceInputStream.read(cache_vAccompanyConfig, 14, false);
        // A flat prototype, Integer to Integer, for tag 15, with no nested list.
        if (cache_mMode2CanStartNum == null) {
            cache_mMode2CanStartNum = new java.util.HashMap<>();
            Integer key = 0;
            Integer value = 0;
            cache_mMode2CanStartNum.put(key, value);
        }
        this.mMode2CanStartNum = jceInputStream.read(cache_mMode2CanStartNum, 15, false);
        // An Integer key mapped to a one-element String list tells the reader that tag 16 holds
        // lists of strings per key.
        if (cache_mMode2SuggestTitle == null) {
            cache_mMode2SuggestTitle = new java.util.HashMap<>();
            Integer key = 0;
            java.util.ArrayList<String> list = new java.util.ArrayList<>();
            String value = "";
            list.add(value);
            cache_mMode2SuggestTitle.put(key, list);
        }
        this.mMode2SuggestTitle = jceInputStream.read(cache_mMode2SuggestTitle, 16, false);
        // This is the deepest prototype: an Integer key mapped to a list holding one
        // OnTVItemBarrageConfig. The reader therefore decodes tag 17 as a map from Integer to
        // lists of that struct.
        if (cache_mMode2SuggestBarrage == null) {
            cache_mMode2SuggestBarrage = new java.util.HashMap<>();
            Integer key = 0;
            java.util.ArrayList<OnTVItemBarrageConfig> list = new java.util.ArrayList<>();
            OnTVItemBarrageConfig value = new OnTVItemBarrageConfig();
            list.add(value);
            cache_mMode2SuggestBarrage.put(key, list);
        }
        this.mMode2SuggestBarrage = jceInputStream.read(cache_mMode2SuggestBarrage, 17, false);
    }

    /**
     * Writes the primitive tags 0, 2, 6 and 7 unconditionally and each reference field only when
     * non-null. For example, a panel from the no-argument constructor with lPid set to 5 produces
     * tags 0, 2, 3, 6, 7 and 8. That is the four primitives plus the two empty but non-null
     * strings; all twelve list and map tags are left out.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        jceOutputStream.write(this.lPid, 0);
        java.util.ArrayList<String> vSuggestTitle = this.vSuggestTitle;
        if (vSuggestTitle != null)
            jceOutputStream.write(vSuggestTitle, 1);
        jceOutputStream.write(this.iRet, 2);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null)
            jceOutputStream.write(sErrMsg, 3);
        java.util.ArrayList<OnTVItemConfig> vItemConfig = this.vItemConfig;
        if (vItemConfig != null)
            jceOutputStream.write(vItemConfig, 4);
        java.util.ArrayList<OnTVItemBarrageConfig> vBarrageConfig = this.vBarrageConfig;
        if (vBarrageConfig != null)
            jceOutputStream.write(vBarrageConfig, 5);
        // iCanStartNum and iForceDiy, at tags 6 and 7, are always written, even when they are 0.
        jceOutputStream.write(this.iCanStartNum, 6);
        jceOutputStream.write(this.iForceDiy, 7);
        String sDiyStartBin = this.sDiyStartBin;
        if (sDiyStartBin != null)
            jceOutputStream.write(sDiyStartBin, 8);
        java.util.ArrayList<OnTVAwardItem> vCfgAward = this.vCfgAward;
        if (vCfgAward != null)
            jceOutputStream.write(vCfgAward, 9);
        java.util.ArrayList<Integer> vSupportPartic = this.vSupportPartic;
        if (vSupportPartic != null)
            jceOutputStream.write(vSupportPartic, 10);
        // A map is written whole by one call, nested lists included.
        java.util.Map<Integer, java.util.ArrayList<Integer>> mSupportPartic = this.mSupportPartic;
        if (mSupportPartic != null)
            jceOutputStream.write(mSupportPartic, 11);
        java.util.ArrayList<Integer> vAwardMode = this.vAwardMode;
        if (vAwardMode != null)
            jceOutputStream.write(vAwardMode, 12);
        java.util.Map<Integer, java.util.ArrayList<Integer>> mSupportTime = this.mSupportTime;
        if (mSupportTime != null)
            jceOutputStream.write(mSupportTime, 13);
        java.util.ArrayList<OnTVItemBarrageConfig> vAccompanyConfig = this.vAccompanyConfig;
        if (vAccompanyConfig != null)
            jceOutputStream.write(vAccompanyConfig, 14);
        java.util.Map<Integer, Integer> mMode2CanStartNum = this.mMode2CanStartNum;
        if (mMode2CanStartNum != null)
            jceOutputStream.write(mMode2CanStartNum, 15);
        java.util.Map<Integer, java.util.ArrayList<String>> mMode2SuggestTitle = this.mMode2SuggestTitle;
        if (mMode2SuggestTitle != null)
            jceOutputStream.write(mMode2SuggestTitle, 16);
        java.util.Map<Integer, java.util.ArrayList<OnTVItemBarrageConfig>> mMode2SuggestBarrage = this.mMode2SuggestBarrage;
        if (mMode2SuggestBarrage != null)
            jceOutputStream.write(mMode2SuggestBarrage, 17);
    }

    /**
     * Assigns all eighteen arguments as given, with no copying or null checks. The caller's lists
     * and maps stay shared with the new panel, and null arguments reach writeTo, which then omits
     * those tags.
     */
    public OnTVStartPanel(long lPid, java.util.ArrayList<String> vSuggestTitle, int iRet, String sErrMsg, java.util.ArrayList<OnTVItemConfig> vItemConfig, java.util.ArrayList<OnTVItemBarrageConfig> vBarrageConfig, int iCanStartNum, int iForceDiy, String sDiyStartBin, java.util.ArrayList<OnTVAwardItem> vCfgAward, java.util.ArrayList<Integer> vSupportPartic, java.util.Map<Integer, java.util.ArrayList<Integer>> mSupportPartic, java.util.ArrayList<Integer> vAwardMode, java.util.Map<Integer, java.util.ArrayList<Integer>> mSupportTime, java.util.ArrayList<OnTVItemBarrageConfig> vAccompanyConfig, java.util.Map<Integer, Integer> mMode2CanStartNum, java.util.Map<Integer, java.util.ArrayList<String>> mMode2SuggestTitle, java.util.Map<Integer, java.util.ArrayList<OnTVItemBarrageConfig>> mMode2SuggestBarrage)
    {
        this.lPid = lPid;
        this.vSuggestTitle = vSuggestTitle;
        this.iRet = iRet;
        this.sErrMsg = sErrMsg;
        this.vItemConfig = vItemConfig;
        this.vBarrageConfig = vBarrageConfig;
        this.iCanStartNum = iCanStartNum;
        this.iForceDiy = iForceDiy;
        this.sDiyStartBin = sDiyStartBin;
        this.vCfgAward = vCfgAward;
        this.vSupportPartic = vSupportPartic;
        this.mSupportPartic = mSupportPartic;
        this.vAwardMode = vAwardMode;
        this.mSupportTime = mSupportTime;
        this.vAccompanyConfig = vAccompanyConfig;
        this.mMode2CanStartNum = mMode2CanStartNum;
        this.mMode2SuggestTitle = mMode2SuggestTitle;
        this.mMode2SuggestBarrage = mMode2SuggestBarrage;
    }

    /**
     * Rebuilds a panel by reading the byte array that writeToParcel stored and decoding it with
     * readFrom. The parcel must hold that array at its current read position.
     */
    public static final Creator<OnTVStartPanel> CREATOR = new Creator<OnTVStartPanel>()
    {
        @Override
        public OnTVStartPanel createFromParcel(Parcel parcel)
        {
            OnTVStartPanel result = new OnTVStartPanel();
            JceInputStream jis = new JceInputStream();
            // createByteArray returns the array written by writeByteArray in writeToParcel.
            jis.warp(parcel.createByteArray());
            result.readFrom(jis);
            return result;
        }

        // Only allocates the array; every slot starts as null.
        @Override
        public OnTVStartPanel[] newArray(int size)
        {
            return new OnTVStartPanel[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the struct name without the Java package; fullClassName returns the name with the
     * package.
     */
    public String className()
    {
        return "HUYA.OnTVStartPanel";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.OnTVStartPanel";
    }

    /**
     * Serializes through writeTo into a new stream and writes the bytes as one array, so the
     * parcel content matches the JCE encoding exactly. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        final JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Static decoding prototypes, one for each list or map field, shared across every instance and
     * created lazily by readFrom. readFrom never replaces one once it is set, and nothing writes
     * them out.
     */
    public static java.util.ArrayList<String> cache_vSuggestTitle;
    public static java.util.ArrayList<OnTVItemConfig> cache_vItemConfig;
    public static java.util.ArrayList<OnTVItemBarrageConfig> cache_vBarrageConfig;
    public static java.util.ArrayList<OnTVAwardItem> cache_vCfgAward;
    public static java.util.ArrayList<Integer> cache_vSupportPartic;
    public static java.util.Map<Integer, java.util.ArrayList<Integer>> cache_mSupportPartic;
    public static java.util.ArrayList<Integer> cache_vAwardMode;
    public static java.util.Map<Integer, java.util.ArrayList<Integer>> cache_mSupportTime;
    public static java.util.ArrayList<OnTVItemBarrageConfig> cache_vAccompanyConfig;
    public static java.util.Map<Integer, Integer> cache_mMode2CanStartNum;
    public static java.util.Map<Integer, java.util.ArrayList<String>> cache_mMode2SuggestTitle;
    public static java.util.Map<Integer, java.util.ArrayList<OnTVItemBarrageConfig>> cache_mMode2SuggestBarrage;
}
