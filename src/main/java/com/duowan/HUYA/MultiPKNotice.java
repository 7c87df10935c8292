/*
 * Carries one multi-round PK notice as a flat set of public fields tagged 0 to 16, and converts it
 * between the HUYA JCE wire format, Android parcels and debug text. Data comes in through
 * readFrom, which fills the fields tag by tag from a JceInputStream. It goes out through writeTo,
 * which emits the same tags in the same ascending order. The parcel methods wrap those two calls
 * around a single byte array, and the static caches are shared by every instance as type templates
 * for reading the nested struct and the Integer list. equals, hashCode and display all walk the
 * same seventeen fields in tag order.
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
 * 多场PK通知
 */
public class MultiPKNotice extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Rebuilds a notice from a parcel by reading back the single byte array that writeToParcel
     * stores and decoding it with readFrom, so the parcel layout is exactly the JCE encoding.
     */
    public static final Creator<MultiPKNotice> CREATOR = new Creator<MultiPKNotice>() {
        @Override
        public MultiPKNotice createFromParcel(Parcel in) {
            byte[] cache = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(cache);
            MultiPKNotice _out = new MultiPKNotice();
            _out.readFrom(jis);
            return _out;
        }

        @Override
        public MultiPKNotice[] newArray(int _size) {
            return new MultiPKNotice[_size];
        }
    };
    /**
     * Template struct shared by all instances and created on the first readFrom; it is passed to
     * the stream so the reader knows which struct type tag 8 holds.
     */
    public static MultiPKUserContext cache_tContext;
    /**
     * Template list for tag 15, shared by all instances and created on the first readFrom; its one
     * Integer element tells the reader the element type.
     */
    public static ArrayList<Integer> cache_vPkDurationCfg;
    //PK通知类型
    public int iNoticeType = 0;
    //发送者PID
    public long lSenderPid = 0L;
    //接收者PID
    public long lRecverPid = 0L;
    //发送者昵称
    @Nullable
    public String sSenderNick = "";
    //接受者昵称
    @Nullable
    public String sRecverNick = "";
    //发送者头像URL
    @Nullable
    public String sSenderAvatarUrl = "";
    //接收者头像URL
    @Nullable
    public String sRecverAvatarUrl = "";
    //邀请操作类型
    public int iInviteOpType = 0;
    //用户上下文
    @Nullable
    public MultiPKUserContext tContext = null;
    //PK模式类型
    public int iPKModeType = 0;
    //匹配队伍方
    public int iMatchGameSide = 0;
    //左边胜利场次
    public int iLWinning = 0;
    //右边胜利场次
    public int iRWinning = 0;
    //首杀主播PID
    public long lFirstBloodPid = 0L;
    //双倍时长
    public int iDoubleDuration = 0;
    //PK时长配置列表
    @Nullable
    public ArrayList<Integer> vPkDurationCfg = null;
    //历史PK时长
    public int iPkHistoryDuration = 0;

    public MultiPKNotice() {
    }

    /**
     * Assigns every argument directly, so the passed list and context object are shared with the
     * caller, not copied; null strings, a null context or a null list are accepted and are simply
     * left out by writeTo.
     */
    public MultiPKNotice(int iNoticeType, long lSenderPid, long lRecverPid, String sSenderNick,
            String sRecverNick, String sSenderAvatarUrl, String sRecverAvatarUrl,
            int iInviteOpType,
            MultiPKUserContext tContext, int iPKModeType, int iMatchGameSide, int iLWinning,
            int iRWinning, long lFirstBloodPid, int iDoubleDuration,
            ArrayList<Integer> vPkDurationCfg, int iPkHistoryDuration) {
        this.iNoticeType = iNoticeType;
        this.lSenderPid = lSenderPid;
        this.lRecverPid = lRecverPid;
        this.sSenderNick = sSenderNick;
        this.sRecverNick = sRecverNick;
        this.sSenderAvatarUrl = sSenderAvatarUrl;
        this.sRecverAvatarUrl = sRecverAvatarUrl;
        this.iInviteOpType = iInviteOpType;
        this.tContext = tContext;
        this.iPKModeType = iPKModeType;
        this.iMatchGameSide = iMatchGameSide;
        this.iLWinning = iLWinning;
        this.iRWinning = iRWinning;
        this.lFirstBloodPid = lFirstBloodPid;
        this.iDoubleDuration = iDoubleDuration;
        this.vPkDurationCfg = vPkDurationCfg;
        this.iPkHistoryDuration = iPkHistoryDuration;
    }

    /**
     * Returns the name in the HUYA namespace, without the Java package prefix that fullClassName
     * adds.
     */
    public String className() {
        return "HUYA.MultiPKNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MultiPKNotice";
    }

    /**
     * Shallow copy through Object.clone: the copy shares tContext and vPkDurationCfg with the
     * original, so changing the list through one changes it for both; if super.clone throws, the
     * exception is swallowed and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Encodes the whole notice with writeTo and stores it as one length-prefixed byte array; flags
     * is ignored, and CREATOR must read it back the same way.
     */
    @Override
    public void writeToParcel(Parcel _dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        _dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field with its name to _os at indentation _level, in tag order, for debug
     * output; the nested tContext and the list are rendered by JceDisplayer.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iNoticeType, "iNoticeType");
        _ds.display(this.lSenderPid, "lSenderPid");
        _ds.display(this.lRecverPid, "lRecverPid");
        _ds.display(this.sSenderNick, "sSenderNick");
        _ds.display(this.sRecverNick, "sRecverNick");
        _ds.display(this.sSenderAvatarUrl, "sSenderAvatarUrl");
        _ds.display(this.sRecverAvatarUrl, "sRecverAvatarUrl");
        _ds.display(this.iInviteOpType, "iInviteOpType");
        _ds.display(this.tContext, "tContext");
        _ds.display(this.iPKModeType, "iPKModeType");
        _ds.display(this.iMatchGameSide, "iMatchGameSide");
        _ds.display(this.iLWinning, "iLWinning");
        _ds.display(this.iRWinning, "iRWinning");
        _ds.display(this.lFirstBloodPid, "lFirstBloodPid");
        _ds.display(this.iDoubleDuration, "iDoubleDuration");
        _ds.display(this.vPkDurationCfg, "vPkDurationCfg");
        _ds.display(this.iPkHistoryDuration, "iPkHistoryDuration");
    }

    /**
     * Equality requires the exact same class, so a subclass instance never equals a MultiPKNotice;
     * after that, all seventeen fields must match under JceUtil.equals, and the trailing true only
     * closes the chain.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (MultiPKNotice.class != _o.getClass()) {
            return false;
        }
        MultiPKNotice t = (MultiPKNotice) _o;
        return JceUtil.equals(this.iNoticeType, t.iNoticeType) && JceUtil
                .equals(this.lSenderPid, t.lSenderPid) && JceUtil
                .equals(this.lRecverPid, t.lRecverPid) && JceUtil
                .equals(this.sSenderNick, t.sSenderNick) && JceUtil
                .equals(this.sRecverNick, t.sRecverNick) && JceUtil
                .equals(this.sSenderAvatarUrl, t.sSenderAvatarUrl) && JceUtil
                .equals(this.sRecverAvatarUrl, t.sRecverAvatarUrl) && JceUtil
                .equals(this.iInviteOpType, t.iInviteOpType) && JceUtil
                .equals(this.tContext, t.tContext) && JceUtil
                .equals(this.iPKModeType, t.iPKModeType) && JceUtil
                .equals(this.iMatchGameSide, t.iMatchGameSide) && JceUtil
                .equals(this.iLWinning, t.iLWinning) && JceUtil
                .equals(this.iRWinning, t.iRWinning) && JceUtil
                .equals(this.lFirstBloodPid, t.lFirstBloodPid) && JceUtil
                .equals(this.iDoubleDuration, t.iDoubleDuration) && JceUtil
                .equals(this.vPkDurationCfg, t.vPkDurationCfg) && JceUtil
                .equals(this.iPkHistoryDuration, t.iPkHistoryDuration) && true;
    }

    /**
     * Hashes the same seventeen fields as equals, in the same order, so notices that compare equal
     * also produce equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iNoticeType),
                JceUtil.hashCode(this.lSenderPid),
                JceUtil.hashCode(this.lRecverPid),
                JceUtil.hashCode(this.sSenderNick),
                JceUtil.hashCode(this.sRecverNick),
                JceUtil.hashCode(this.sSenderAvatarUrl),
                JceUtil.hashCode(this.sRecverAvatarUrl),
                JceUtil.hashCode(this.iInviteOpType),
                JceUtil.hashCode(this.tContext),
                JceUtil.hashCode(this.iPKModeType),
                JceUtil.hashCode(this.iMatchGameSide),
                JceUtil.hashCode(this.iLWinning),
                JceUtil.hashCode(this.iRWinning),
                JceUtil.hashCode(this.lFirstBloodPid),
                JceUtil.hashCode(this.iDoubleDuration),
                JceUtil.hashCode(this.vPkDurationCfg),
                JceUtil.hashCode(this.iPkHistoryDuration)}
        );
    }

    /**
     * Reads fields by tag in ascending order, matching writeTo; every tag is optional (false), and
     * primitive fields pass their current value as the default, so a missing tag leaves that field
     * unchanged.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iNoticeType = _is.read(this.iNoticeType, 0, false);
        this.lSenderPid = _is.read(this.lSenderPid, 1, false);
        this.lRecverPid = _is.read(this.lRecverPid, 2, false);
        this.sSenderNick = _is.readString(3, false);
        this.sRecverNick = _is.readString(4, false);
        this.sSenderAvatarUrl = _is.readString(5, false);
        this.sRecverAvatarUrl = _is.readString(6, false);
        this.iInviteOpType = _is.read(this.iInviteOpType, 7, false);
        // The shared template is created lazily on the first read of any instance and reused by
        // every later read.
        if (cache_tContext == null) {
            cache_tContext = new MultiPKUserContext();
        }
        this.tContext = _is.read(cache_tContext, 8, false);
        this.iPKModeType = _is.read(this.iPKModeType, 9, false);
        this.iMatchGameSide = _is.read(this.iMatchGameSide, 10, false);
        this.iLWinning = _is.read(this.iLWinning, 11, false);
        this.iRWinning = _is.read(this.iRWinning, 12, false);
        this.lFirstBloodPid = _is.read(this.lFirstBloodPid, 13, false);
        this.iDoubleDuration = _is.read(this.iDoubleDuration, 14, false);
        // Seeded with a single 0 so that the template is non-empty and its Integer element type
        // can be seen by the reader.
        if (cache_vPkDurationCfg == null) {
            cache_vPkDurationCfg = new ArrayList<Integer>();
            cache_vPkDurationCfg.add(0);
        }
        this.vPkDurationCfg = _is.read(cache_vPkDurationCfg, 15, false);
        this.iPkHistoryDuration = _is.read(this.iPkHistoryDuration, 16, false);
    }

    /**
     * Writes tags 0 to 16 in ascending order; primitives are always written, while null strings, a
     * null context or a null list are skipped, so a reader sees those tags as absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNoticeType, 0);
        _os.write(this.lSenderPid, 1);
        _os.write(this.lRecverPid, 2);
        // Skipping null here is what lets a constructor caller pass null nicknames or avatar URLs
        // without the encoding failing on them.
        if (null != this.sSenderNick) {
            _os.write(this.sSenderNick, 3);
        }
        if (null != this.sRecverNick) {
            _os.write(this.sRecverNick, 4);
        }
        if (null != this.sSenderAvatarUrl) {
            _os.write(this.sSenderAvatarUrl, 5);
        }
        if (null != this.sRecverAvatarUrl) {
            _os.write(this.sRecverAvatarUrl, 6);
        }
        _os.write(this.iInviteOpType, 7);
        if (null != this.tContext) {
            _os.write(this.tContext, 8);
        }
        _os.write(this.iPKModeType, 9);
        _os.write(this.iMatchGameSide, 10);
        _os.write(this.iLWinning, 11);
        _os.write(this.iRWinning, 12);
        _os.write(this.lFirstBloodPid, 13);
        _os.write(this.iDoubleDuration, 14);
        if (null != this.vPkDurationCfg) {
            _os.write(this.vPkDurationCfg, 15);
        }
        _os.write(this.iPkHistoryDuration, 16);
    }
}
