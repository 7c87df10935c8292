/*
 * Holds one theme entry (its name, icon, click action, view type, trace id, a list of recommended
 * games, a list of cards and a more-flag) and converts it to and from the tagged Jce binary form.
 * writeTo and readFrom walk the twelve fields in the same order with the same tags, 0 to 11. The
 * Parcelable methods reuse those two methods by carrying the whole encoding as one byte array. The
 * two static cache lists are shared by every instance and are only filled in and handed to the
 * list reads inside readFrom.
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
 * Theme
 */
public class MTheme extends JceStruct implements Cloneable, Parcelable {

    /**
     * Built by the first readFrom that finds it null, holding a single default MHotRecGameInfo.
     * Because it is static, every later read of any MTheme passes this same list instead of
     * building a new one.
     */
    public static ArrayList<MHotRecGameInfo> cache_vRecGame;
    /**
     * Same pattern as cache_vRecGame for tag 10: created once, with one default MCard, then shared
     * by all reads.
     */
    public static ArrayList<MCard> cache_vCards;

    /**
     * 主题id
     */
    public int iId = 0;
    /**
     * 主题文案
     */
    @Nullable
    public String sName = "";
    /**
     * 主题icon
     */
    @Nullable
    public String sIcon = "";
    /**
     * 点击行为
     */
    @Nullable
    public String sAction = "";
    /**
     * 主题view类型
     */
    public int iViewType = 0;
    /**
     * 提示文案
     */
    @Nullable
    public String sActionText = "";
    /**
     * 追踪id
     */
    @Nullable
    public String sTraceId = "";
    /**
     * 推荐游戏榜单
     */
    @Nullable
    public ArrayList<MHotRecGameInfo> vRecGame = null;
    /**
     * 主题类型
     */
    public int iThemeType = 0;
    /**
     * 页面位置
     */
    public int iSite = 0;
    /**
     * 主题资源列表
     */
    @Nullable
    public ArrayList<MCard> vCards = null;
    /**
     * 是否还有更多
     */
    public int iHasMore = 0;

    public MTheme() {

    }

    /**
     * Stores each argument exactly as given, nulls included. A null string or list passed here
     * makes writeTo leave that tag out of the encoding.
     */
    public MTheme(int iId, String sName, String sIcon, String sAction, int iViewType, String sActionText, String sTraceId, ArrayList<MHotRecGameInfo> vRecGame, int iThemeType, int iSite, ArrayList<MCard> vCards, int iHasMore) {
        this.iId = iId;
        this.sName = sName;
        this.sIcon = sIcon;
        this.sAction = sAction;
        this.iViewType = iViewType;
        this.sActionText = sActionText;
        this.sTraceId = sTraceId;
        this.vRecGame = vRecGame;
        this.iThemeType = iThemeType;
        this.iSite = iSite;
        this.vCards = vCards;
        this.iHasMore = iHasMore;
    }

    public String className() {
        return "HUYA.MTheme";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MTheme";
    }

    /**
     * Writes all twelve fields to _os in tag order, each under its own field name, passing _level
     * on to the displayer.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iId, "iId");
        _ds.display(sName, "sName");
        _ds.display(sIcon, "sIcon");
        _ds.display(sAction, "sAction");
        _ds.display(iViewType, "iViewType");
        _ds.display(sActionText, "sActionText");
        _ds.display(sTraceId, "sTraceId");
        _ds.display(vRecGame, "vRecGame");
        _ds.display(iThemeType, "iThemeType");
        _ds.display(iSite, "iSite");
        _ds.display(vCards, "vCards");
        _ds.display(iHasMore, "iHasMore");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals an MTheme, even when
        // every field matches.
        if (o == null || MTheme.class != o.getClass()) return false;
        MTheme t = (MTheme) o;
        return (JceUtil.equals(iId, t.iId)) && (JceUtil.equals(sName, t.sName)) && (JceUtil.equals(sIcon, t.sIcon)) && (JceUtil.equals(sAction, t.sAction)) && (JceUtil.equals(iViewType, t.iViewType)) && (JceUtil.equals(sActionText, t.sActionText)) && (JceUtil.equals(sTraceId, t.sTraceId)) && (JceUtil.equals(vRecGame, t.vRecGame)) && (JceUtil.equals(iThemeType, t.iThemeType)) && (JceUtil.equals(iSite, t.iSite)) && (JceUtil.equals(vCards, t.vCards)) && (JceUtil.equals(iHasMore, t.iHasMore));
    }

    @Override
    public int hashCode() {
        // Combines JceUtil.hashCode of the same twelve fields that equals compares, in the same
        // order, so the two methods stay in step when a field is added or removed.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iId), JceUtil.hashCode(sName), JceUtil.hashCode(sIcon), JceUtil.hashCode(sAction), JceUtil.hashCode(iViewType), JceUtil.hashCode(sActionText), JceUtil.hashCode(sTraceId), JceUtil.hashCode(vRecGame), JceUtil.hashCode(iThemeType), JceUtil.hashCode(iSite), JceUtil.hashCode(vCards), JceUtil.hashCode(iHasMore)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags here must pair with writeTo one for one: 0 is iId, 1 sName, and so on up to 11
        // iHasMore. Every read passes false, and writeTo may omit tags 1, 2, 3, 5, 6, 7 and 10
        // when those fields are null.
        this.iId = _is.read(iId, 0, false);
        this.sName = _is.readString(1, false);
        this.sIcon = _is.readString(2, false);
        this.sAction = _is.readString(3, false);
        this.iViewType = _is.read(iViewType, 4, false);
        this.sActionText = _is.readString(5, false);
        this.sTraceId = _is.readString(6, false);
        // The prototype list gets its one default element before its first use. The same static
        // list is then reused by every later read.
        if (null == cache_vRecGame) {
            cache_vRecGame = new ArrayList<MHotRecGameInfo>();
            cache_vRecGame.add(new MHotRecGameInfo());
        }
        this.vRecGame = _is.read(cache_vRecGame, 7, false);
        this.iThemeType = _is.read(iThemeType, 8, false);
        this.iSite = _is.read(iSite, 9, false);
        if (null == cache_vCards) {
            cache_vCards = new ArrayList<MCard>();
            cache_vCards.add(new MCard());
        }
        this.vCards = _is.read(cache_vCards, 10, false);
        this.iHasMore = _is.read(iHasMore, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iId, 0);
        // Null strings and lists are skipped, which leaves gaps in the tag sequence. For example,
        // a theme whose only null field is sName is encoded with tags 0 and 2 through 11.
        if (null != sName) {
            _os.write(sName, 1);
        }
        if (null != sIcon) {
            _os.write(sIcon, 2);
        }
        if (null != sAction) {
            _os.write(sAction, 3);
        }
        _os.write(iViewType, 4);
        if (null != sActionText) {
            _os.write(sActionText, 5);
        }
        if (null != sTraceId) {
            _os.write(sTraceId, 6);
        }
        if (null != vRecGame) {
            _os.write(vRecGame, 7);
        }
        _os.write(iThemeType, 8);
        _os.write(iSite, 9);
        if (null != vCards) {
            _os.write(vCards, 10);
        }
        _os.write(iHasMore, 11);
    }

    /**
     * Delegates to super.clone() and, if that throws CloneNotSupportedException, returns null
     * instead. No field is copied one by one here.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Rebuilds a theme from a parcel holding the single byte array that writeToParcel stored. It
     * wraps the bytes in a JceInputStream, then runs readFrom on a fresh default instance.
     */
    public static final Parcelable.Creator<MTheme> CREATOR = new Parcelable.Creator<MTheme>() {
        public MTheme createFromParcel(Parcel _data) {
            byte [] data = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MTheme _t = new MTheme();
            _t.readFrom(_is);
            return _t;
        }

        public MTheme[] newArray(int size) {
            return new MTheme[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo and stores it as one byte array, the form that
     * CREATOR.createFromParcel reads back. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
