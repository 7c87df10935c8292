/*
 * Describes a sub-theme entry made of ids, display strings, a list of recommended-game records and
 * layout ints, and encodes it in the tagged JCE format on tags 0 to 9 in field order. writeTo
 * emits each int unconditionally, and each string or the list only when it is non-null. readFrom
 * decodes the same tags, none of them required, using a static list template built on first read
 * to learn the element type. The Parcelable methods carry the same encoding as a single byte
 * array, so changing any tag also changes the parcel contents.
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

public class MSubTheme extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * 子主题id
     */
    public int iId = 0;
    
    /**
     * 子主题名
     */
    @Nullable
    public String sName = "";
    
    /**
     * 子主题icon
     */
    @Nullable
    public String sIcon = "";
    
    /**
     * 子主题跳转链接
     */
    @Nullable
    public String sAction = "";
    
    /**
     * 子主题媒体类型
     */
    public int iViewType = 0;
    
    /**
     * 子主题标签文字
     */
    @Nullable
    public String sActionText = "";
    
    /**
     * 子主题埋点ID
     */
    @Nullable
    public String sTraceId = "";
    
    /**
     * 子主题推荐游戏信息
     */
    @Nullable
    public ArrayList<MHotRecGameInfo> vRecGame = null;
    
    /**
     * 子主题装修类型
     */
    public int iThemeType = 0;
    
    /**
     * 站点
     */
    public int iSite = 0;
    
    public MSubTheme() {
    }
    
    /**
     * Delegates to the superclass clone. A CloneNotSupportedException is caught and ignored, and
     * null is returned.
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
     * Stores the ten arguments directly. The vRecGame list is not copied, so later changes the
     * caller makes to it show through.
     */
    public MSubTheme(int iId, String sName, String sIcon, String sAction, int iViewType, String sActionText, String sTraceId, ArrayList<MHotRecGameInfo> vRecGame, int iThemeType, int iSite) {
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
    }

    public String className() {
        return "HUYA.MSubTheme";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MSubTheme";
    }

    /**
     * Writes all ten fields with their names at the given level, in tag order.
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
    }

    /**
     * Checks for an exact class match first, then compares all ten fields through JceUtil. Any
     * single differing field makes the objects unequal.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (MSubTheme.class != _o.getClass()) return false;
        MSubTheme t = (MSubTheme) _o;
        return (JceUtil.equals(iId, t.iId))
            && (JceUtil.equals(sName, t.sName))
            && (JceUtil.equals(sIcon, t.sIcon))
            && (JceUtil.equals(sAction, t.sAction))
            && (JceUtil.equals(iViewType, t.iViewType))
            && (JceUtil.equals(sActionText, t.sActionText))
            && (JceUtil.equals(sTraceId, t.sTraceId))
            && (JceUtil.equals(vRecGame, t.vRecGame))
            && (JceUtil.equals(iThemeType, t.iThemeType))
            && (JceUtil.equals(iSite, t.iSite));
    }

    /**
     * Combines hashes of the same ten fields that equals uses, so equal objects get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        int[] hash = new int[]{JceUtil.hashCode(iId), JceUtil.hashCode(sName), JceUtil.hashCode(sIcon), JceUtil.hashCode(sAction), JceUtil.hashCode(iViewType), JceUtil.hashCode(sActionText), JceUtil.hashCode(sTraceId), JceUtil.hashCode(vRecGame), JceUtil.hashCode(iThemeType), JceUtil.hashCode(iSite)};
        return java.util.Arrays.hashCode(hash);
    }

    /**
     * Static template list for tag 7, shared by all instances. It is created on first decode with
     * one default MHotRecGameInfo so the stream knows which type each element has.
     */
    public static ArrayList<MHotRecGameInfo> cache_vRecGame;
    @Override
    public void readFrom(JceInputStream _is) {
        // Reads follow tag order 0 to 9. Each int passes its current value as the default.
        this.iId = _is.read(this.iId, 0, false);

        this.sName = _is.readString(1, false);

        this.sIcon = _is.readString(2, false);

        this.sAction = _is.readString(3, false);

        this.iViewType = _is.read(this.iViewType, 4, false);

        this.sActionText = _is.readString(5, false);

        this.sTraceId = _is.readString(6, false);
        if (cache_vRecGame == null) {
            cache_vRecGame =  new ArrayList<MHotRecGameInfo>();
            MHotRecGameInfo recGame =  new MHotRecGameInfo();
            cache_vRecGame.add(recGame);
        }
        // Tag 7 is read as not required, like every other tag in this method.
        this.vRecGame = _is.read(cache_vRecGame, 7, false);

        this.iThemeType = _is.read(this.iThemeType, 8, false);

        this.iSite = _is.read(this.iSite, 9, false);
    }

    /**
     * Tags 0 to 9 must match readFrom. Null strings and a null list are omitted rather than
     * written as empty.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iId, 0);
        if (sName != null) {
            _os.write(sName, 1);
        }
        if (sIcon != null) {
            _os.write(sIcon, 2);
        }
        if (sAction != null) {
            _os.write(sAction, 3);
        }
        _os.write(iViewType, 4);
        if (sActionText != null) {
            _os.write(sActionText, 5);
        }
        if (sTraceId != null) {
            _os.write(sTraceId, 6);
        }
        if (vRecGame != null) {
            _os.write(vRecGame, 7);
        }
        // iThemeType and iSite go last, on tags 8 and 9, and are written even when they are 0.
        _os.write(iThemeType, 8);
        _os.write(iSite, 9);
    }


    /**
     * this method always returns 0.
     */
    @Override
    public int describeContents(){
        return 0;
    }
    /**
     * Flatten this object into a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Encodes through writeTo and stores the output as a single byte array. The flags argument
        // is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
    public static final Creator<MSubTheme> CREATOR = new Creator<MSubTheme>() {
        @Override
        public MSubTheme createFromParcel(Parcel p){
            // Reads back the array written by writeToParcel and decodes it with readFrom into a
            // fresh default instance.
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            MSubTheme theme = new MSubTheme();
            theme.readFrom(is);
            return theme;
        }
        // Allocates a typed array whose slots are all null, as the Parcelable contract expects.
        @Override
        public MSubTheme[] newArray(int size){
            return new MSubTheme[size];
        }
    };
}
