/*
 * Carries a push notice about a trial fan badge's changed state, and converts it to and from JCE
 * tagged bytes and Android Parcels. writeTo emits the five fields under tags 0 to 4, and readFrom
 * reads the same tags back. writeToParcel stores the JCE bytes as a single byte array, and CREATOR
 * rebuilds an instance by unwrapping those bytes and calling readFrom, so both paths share one
 * wire layout. The two static cache fields are decoding prototypes shared by every instance and
 * created on first read.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 用户通知更新,向用户推送牌子信息变更
 */
public class TrialFansBadgeScoreChanged extends JceStruct implements Cloneable, Parcelable {

    //试用牌数据
    public TrialFansBadgeInfo tNewInfo = null;
    //是否升级
    public int iIsLevelUp = 0;
    //推送类型
    public int iNoticeType = 0;
    //提醒
    public int iNewBadge = 0;
    //上下文
    public Map<String, String> mpContext = null;

    /**
     * Each setter receives the field's own initializer value, so a new object holds null info,
     * zero flags and a null context map; CREATOR relies on this blank state before readFrom fills
     * it.
     */
    public TrialFansBadgeScoreChanged() {
        setTNewInfo(tNewInfo);
        setIIsLevelUp(iIsLevelUp);
        setINoticeType(iNoticeType);
        setINewBadge(iNewBadge);
        setMpContext(mpContext);
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned, so callers cannot assume a non-null result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.TrialFansBadgeScoreChanged";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TrialFansBadgeScoreChanged";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer mDisplayer = new JceDisplayer(_os, _level);
        mDisplayer.display(tNewInfo, "tNewInfo");
        mDisplayer.display(iIsLevelUp, "iIsLevelUp");
        mDisplayer.display(iNoticeType, "iNoticeType");
        mDisplayer.display(iNewBadge, "iNewBadge");
        mDisplayer.display(mpContext, "mpContext");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null) {
            return false;
        }
        // Requires the exact runtime class, so a subclass instance never equals this type even
        // when every field matches.
        if (TrialFansBadgeScoreChanged.class != _o.getClass()) {
            return false;
        }
        TrialFansBadgeScoreChanged _t = (TrialFansBadgeScoreChanged) _o;
        return JceUtil.equals(tNewInfo, _t.tNewInfo)
                && JceUtil.equals(iIsLevelUp, _t.iIsLevelUp)
                && JceUtil.equals(iNoticeType, _t.iNoticeType)
                && JceUtil.equals(iNewBadge, _t.iNewBadge)
                && JceUtil.equals(mpContext, _t.mpContext);
    }

    @Override
    public int hashCode() {
        // Combines per-field JceUtil hashes in the same field order that equals compares, so
        // objects that are equal get equal hashes; reordering the array changes every hash value.
        return Arrays.hashCode((new Object[]{
                JceUtil.hashCode(tNewInfo), JceUtil.hashCode(iIsLevelUp),
                JceUtil.hashCode(iNoticeType), JceUtil.hashCode(iNewBadge),
                JceUtil.hashCode(mpContext)}));
    }

    public TrialFansBadgeInfo getTNewInfo() {
        return tNewInfo;
    }

    public void setTNewInfo(TrialFansBadgeInfo tNewInfo) {
        this.tNewInfo = tNewInfo;
    }

    public int getIIsLevelUp() {
        return iIsLevelUp;
    }

    public void setIIsLevelUp(int iIsLevelUp) {
        this.iIsLevelUp = iIsLevelUp;
    }

    public int getINoticeType() {
        return iNoticeType;
    }

    public void setINoticeType(int iNoticeType) {
        this.iNoticeType = iNoticeType;
    }

    public int getINewBadge() {
        return iNewBadge;
    }

    public void setINewBadge(int iNewBadge) {
        this.iNewBadge = iNewBadge;
    }

    public Map<String, String> getMpContext() {
        return mpContext;
    }

    public void setMpContext(Map<String, String> mpContext) {
        this.mpContext = mpContext;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype is created once and kept in a static field shared by all instances; the
        // read call uses it as the template for decoding tag 0.
        if (null == cache_tNewInfo) {
            cache_tNewInfo = new TrialFansBadgeInfo();
        }
        setTNewInfo(_is.read(cache_tNewInfo, 0, false));
        // Each int read passes the current field value as the fallback and false as the required
        // flag, using tags 1 to 3 to match writeTo.
        setIIsLevelUp(_is.read(iIsLevelUp, 1, false));
        setINoticeType(_is.read(iNoticeType, 2, false));
        setINewBadge(_is.read(iNewBadge, 3, false));
        if (null == cache_mpContext) {
            // The map is seeded with one String-to-String entry so the reader has a sample of the
            // key and value types, which generics do not carry at runtime.
            cache_mpContext = new HashMap<String, String>();
            cache_mpContext.put("", "");
        }
        setMpContext(_is.read(cache_mpContext, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null info and a null context map are left out of the stream entirely, so those tags are
        // absent on the reading side rather than written as empty.
        if (null != tNewInfo) {
            _os.write(tNewInfo, 0);
        }
        _os.write(iIsLevelUp, 1);
        _os.write(iNoticeType, 2);
        _os.write(iNewBadge, 3);
        if (null != mpContext) {
            _os.write(mpContext, 4);
        }
    }

    public TrialFansBadgeScoreChanged(TrialFansBadgeInfo tNewInfo, int iIsLevelUp,
                                      int iNoticeType, int iNewBadge,
                                      Map<String, String> mpContext) {
        setTNewInfo(tNewInfo);
        setIIsLevelUp(iIsLevelUp);
        setINoticeType(iNoticeType);
        setINewBadge(iNewBadge);
        setMpContext(mpContext);
    }

    /**
     * Static prototypes that readFrom fills lazily and that are shared by every instance of this
     * class.
     */
    public static TrialFansBadgeInfo cache_tNewInfo;
    public static Map<String, String> cache_mpContext;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        // The whole struct travels as one byte array, which createFromParcel must read back with
        // createByteArray in the same position.
        parcel.writeByteArray(oos.toByteArray());
    }

    public static final Parcelable.Creator<com.duowan.HUYA.TrialFansBadgeScoreChanged> CREATOR = new Parcelable.Creator<com.duowan.HUYA.TrialFansBadgeScoreChanged>() {
        @Override
        public com.duowan.HUYA.TrialFansBadgeScoreChanged createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            // A blank instance is built first so that readFrom starts from the default field
            // values.
            TrialFansBadgeScoreChanged result = new TrialFansBadgeScoreChanged();
            result.readFrom(is);
            return result;
        }

        @Override
        public com.duowan.HUYA.TrialFansBadgeScoreChanged[] newArray(int size) {
            return new com.duowan.HUYA.TrialFansBadgeScoreChanged[size];
        }
    };
}
