/*
 * Carries one game talk entry (an interaction block, a list of moments, evaluation data, welfare
 * lists, a game detail, a trace ID, tags, a show type and rank information) and encodes it in JCE
 * form under tags 1 to 9, with no tag 0. readFrom and writeTo are the two halves of one wire
 * format, so they must keep the same tag numbers and field types. The Parcelable support reuses
 * them: writeToParcel packs the JCE bytes into one byte array, and CREATOR unpacks that array
 * through readFrom. The static cache_ fields are created lazily on the first readFrom, are shared
 * by every instance, and serve only as type templates for the reader. equals, hashCode and display
 * all walk the same nine fields in tag order.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameTalkItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * Type template for the struct at tag 1. It is built on the first readFrom and then reused by
     * every later read in any instance.
     */
    public static PersonalPageGameUserInteract cache_tInteract = null;

    /**
     * List template for tag 2. readFrom puts one sample element in it, and that element gives the
     * reader the element type.
     */
    public static ArrayList<MomentListItem> cache_vItem = null;

    public static GameEvaluateData cache_tEvalue = null;

    public static ArrayList<GameWelfareList> cache_vWelfareList = null;

    public static CommunityGameBaseDetail cache_tGameDetail = null;

    public static ArrayList<GameTalkTag> cache_vTag = null;

    public static CommnuityGameRankItem cache_tRankItem = null;

    /**
     * Rebuilds instances only from the byte-array layout that writeToParcel produces. A parcel
     * written any other way is not understood here.
     */
    public static final android.os.Parcelable.Creator<GameTalkItem> CREATOR = new android.os.Parcelable.Creator<GameTalkItem>() {

        public GameTalkItem createFromParcel(android.os.Parcel p) {
            // Reads the single byte array that writeToParcel wrote with writeByteArray, so the two
            // calls must stay paired.
            byte[] b = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            // Points the input stream at the parcel bytes before readFrom parses them.
            jis.warp(b);
            GameTalkItem d = new GameTalkItem();
            d.readFrom(jis);
            return d;
        }

        public GameTalkItem[] newArray(int size) {
            return new GameTalkItem[size];
        }
    };

    @Nullable
    public PersonalPageGameUserInteract tInteract = null;

    @Nullable
    public ArrayList<MomentListItem> vItem = null;

    @Nullable
    public GameEvaluateData tEvalue = null;

    @Nullable
    public ArrayList<GameWelfareList> vWelfareList = null;

    @Nullable
    public CommunityGameBaseDetail tGameDetail = null;

    /**
     * 链路ID
     */
    @Nullable
    public String sTraceId = "";

    /**
     * 推荐标签
     */
    @Nullable
    public ArrayList<GameTalkTag> vTag = null;

    /**
     * 展示类型
     */
    public int iShowType = 0;

    /**
     * 排行榜信息
     */
    @Nullable
    public CommnuityGameRankItem tRankItem = null;

    public GameTalkItem() {
    }

    /**
     * Stores every argument as the given reference without copying, so the lists stay shared with
     * the caller. Null arguments are allowed, and writeTo skips them.
     */
    public GameTalkItem(PersonalPageGameUserInteract tInteract, ArrayList<MomentListItem> vItem, GameEvaluateData tEvalue, ArrayList<GameWelfareList> vWelfareList, CommunityGameBaseDetail tGameDetail, String sTraceId, ArrayList<GameTalkTag> vTag, int iShowType, CommnuityGameRankItem tRankItem) {
        this.tInteract = tInteract;
        this.vItem = vItem;
        this.tEvalue = tEvalue;
        this.vWelfareList = vWelfareList;
        this.tGameDetail = tGameDetail;
        this.sTraceId = sTraceId;
        this.vTag = vTag;
        this.iShowType = iShowType;
        this.tRankItem = tRankItem;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns whatever super.clone() gives. If that throws CloneNotSupportedException, the
            // exception is swallowed and null is returned. Nested lists and structs are not copied
            // here.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tInteract, "tInteract");
        _os.display(this.vItem, "vItem");
        _os.display(this.tEvalue, "tEvalue");
        _os.display(this.vWelfareList, "vWelfareList");
        _os.display(this.tGameDetail, "tGameDetail");
        _os.display(this.sTraceId, "sTraceId");
        _os.display(this.vTag, "vTag");
        _os.display(this.iShowType, "iShowType");
        _os.display(this.tRankItem, "tRankItem");
    }

    @Override
    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if(_o == null) {
            return false;
        } else if(GameTalkItem.class != _o.getClass()) {
            return false;
        } else {
            GameTalkItem t = (GameTalkItem)_o;
            // Compares all nine fields in tag order through JceUtil.equals. This must cover the
            // same fields as hashCode.
            return JceUtil.equals(this.tInteract, t.tInteract) && JceUtil.equals(this.vItem, t.vItem) && JceUtil.equals(this.tEvalue, t.tEvalue) && JceUtil.equals(this.vWelfareList, t.vWelfareList) && JceUtil.equals(this.tGameDetail, t.tGameDetail) && JceUtil.equals(this.sTraceId, t.sTraceId) && JceUtil.equals(this.vTag, t.vTag) && JceUtil.equals(this.iShowType, t.iShowType) && JceUtil.equals(this.tRankItem, t.tRankItem);
        }
    }

    @Override
    public int hashCode() {
        // Hashes each of the nine fields with JceUtil.hashCode into an int array, then folds the
        // array with Arrays.hashCode. Because these are the same fields equals compares, equal
        // objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tInteract), JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.tEvalue), JceUtil.hashCode(this.vWelfareList), JceUtil.hashCode(this.tGameDetail), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.vTag), JceUtil.hashCode(this.iShowType), JceUtil.hashCode(this.tRankItem)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tInteract == null) {
            cache_tInteract = new PersonalPageGameUserInteract();
        }
        // Tag 1 is read as optional (false), so a message without it does not fail the read.
        this.tInteract = _is.read(cache_tInteract, 1, false);
        if (cache_vItem == null) {
            // The sample element is what lets the list read know which type to build. A template
            // list with no element would carry no element type.
            cache_vItem = new ArrayList();
            MomentListItem item = new MomentListItem();
            cache_vItem.add(item);
        }
        this.vItem = (ArrayList)_is.read(cache_vItem, 2, false);
        if (cache_tEvalue == null) {
            cache_tEvalue = new GameEvaluateData();
        }
        this.tEvalue = _is.read(cache_tEvalue, 3, false);
        if (cache_vWelfareList == null) {
            cache_vWelfareList = new ArrayList();
            GameWelfareList welfareList = new GameWelfareList();
            cache_vWelfareList.add(welfareList);
        }
        this.vWelfareList = (ArrayList)_is.read(cache_vWelfareList, 4, false);
        if (cache_tGameDetail == null) {
            cache_tGameDetail = new CommunityGameBaseDetail();
        }
        this.tGameDetail = _is.read(cache_tGameDetail, 5, false);
        // Tag 6 is read as a string.
        this.sTraceId = _is.readString(6, false);
        if (cache_vTag == null) {
            cache_vTag = new ArrayList();
            GameTalkTag tag = new GameTalkTag();
            cache_vTag.add(tag);
        }
        this.vTag = (ArrayList)_is.read(cache_vTag, 7, false);
        // The current iShowType is passed as the default, so if tag 8 is absent the field keeps
        // its value, which is 0 on a fresh object.
        this.iShowType = _is.read(this.iShowType, 8, false);
        if (cache_tRankItem == null) {
            cache_tRankItem = new CommnuityGameRankItem();
        }
        this.tRankItem = _is.read(cache_tRankItem, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null object field is not written at all. Its tag is then simply absent, and readFrom
        // accepts that because every read there is optional.
        if (null != this.tInteract) {
            _os.write(this.tInteract, 1);
        }
        if (null != this.vItem) {
            _os.write(this.vItem, 2);
        }
        if (null != this.tEvalue) {
            _os.write(this.tEvalue, 3);
        }
        if (null != this.vWelfareList) {
            _os.write(this.vWelfareList, 4);
        }
        if (null != this.tGameDetail) {
            _os.write(this.tGameDetail, 5);
        }
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 6);
        }
        if (null != this.vTag) {
            _os.write(this.vTag, 7);
        }
        // iShowType is a primitive, so tag 8 is written on every call.
        _os.write(this.iShowType, 8);
        if (null != this.tRankItem) {
            _os.write(this.tRankItem, 9);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel _os, int flags) {
        // Encodes the whole struct through writeTo and stores it as one byte array, which
        // createFromParcel reverses.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        _os.writeByteArray(jos.toByteArray());
    }

    /**
     * Fixed module-qualified name of this struct.
     */
    public String className() {
        return "HUYA.GameTalkItem";
    }

    /**
     * Fixed Java class name of this struct.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GameTalkItem";
    }
}
