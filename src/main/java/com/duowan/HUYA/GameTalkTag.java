/*
 * Holds one tag entry, made of an int type, a description struct, a welfare struct and a jump URL
 * string. It is encoded in JCE form under tags 0 to 3, and GameTalkItem reads and writes it as the
 * element of its tag 7 list. writeTo and readFrom must agree on tag numbers and types. Parcelable
 * reuses them by wrapping the JCE bytes in one parcel byte array. The two static cache_ fields are
 * type templates that the first readFrom creates and that all instances share afterwards.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameTalkTag extends JceStruct implements Cloneable, Parcelable {

    /**
     * Type template for the struct at tag 1, created on the first readFrom.
     */
    public static GameDescriptTag cache_tDescriptTag = null;

    /**
     * Type template for the welfare struct at tag 2. It is the same type that GameTalkItem reads
     * in a list at its tag 4.
     */
    public static GameWelfareList cache_tWelfare = null;

    public static final android.os.Parcelable.Creator<GameTalkTag> CREATOR = new android.os.Parcelable.Creator<GameTalkTag>() {

        // Accepts only bytes written by writeToParcel: one JCE-encoded byte array.
        public GameTalkTag createFromParcel(android.os.Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            GameTalkTag d = new GameTalkTag();
            d.readFrom(jis);
            return d;
        }

        public GameTalkTag[] newArray(int size) {
            return new GameTalkTag[size];
        }
    };

    /**
     * 标签类型
     */
    public int iType = 0;

    /**
     * 游戏描述
     */
    @Nullable
    public GameDescriptTag tDescriptTag = null;

    /**
     * 福利标签
     */
    @Nullable
    public GameWelfareList tWelfare = null;

    /**
     * 跳转url
     */
    @Nullable
    public String sAction = "";

    public GameTalkTag() {
    }

    /**
     * Keeps the given references without copying them. A null struct or a null sAction is allowed,
     * and that tag is left out when writing.
     */
    public GameTalkTag(int iType, GameDescriptTag tDescriptTag, GameWelfareList tWelfare, String sAction) {
        this.iType = iType;
        this.tDescriptTag = tDescriptTag;
        this.tWelfare = tWelfare;
        this.sAction = sAction;
    }

    @Override
    public int describeContents() {
        return 0;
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

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iType, "iType");
        _os.display(this.tDescriptTag, "tDescriptTag");
        _os.display(this.tWelfare, "tWelfare");
        _os.display(this.sAction, "sAction");
    }

    @Override
    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if(_o == null) {
            return false;
        } else if(GameTalkTag.class != _o.getClass()) {
            return false;
        } else {
            GameTalkTag t = (GameTalkTag)_o;
            // Compares iType, then the two structs, then sAction through JceUtil.equals, the same
            // four fields that hashCode uses.
            return JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.tDescriptTag, t.tDescriptTag) && JceUtil.equals(this.tWelfare, t.tWelfare) && JceUtil.equals(this.sAction, t.sAction);
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.tDescriptTag), JceUtil.hashCode(this.tWelfare), JceUtil.hashCode(this.sAction)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iType is the default, so a missing tag 0 leaves it unchanged.
        this.iType = _is.read(this.iType, 0, false);
        if (cache_tDescriptTag == null) {
            cache_tDescriptTag = new GameDescriptTag();
        }
        // Tag 1 is optional, so a tag entry without a description still reads without error.
        this.tDescriptTag = _is.read(cache_tDescriptTag, 1, false);
        if (cache_tWelfare == null) {
            cache_tWelfare = new GameWelfareList();
        }
        this.tWelfare = _is.read(cache_tWelfare, 2, false);
        // Tag 3 is read as a string.
        this.sAction = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iType is a primitive, so tag 0 is written every time, even when it is 0.
        _os.write(this.iType, 0);
        if (null != this.tDescriptTag) {
            _os.write(this.tDescriptTag, 1);
        }
        if (null != this.tWelfare) {
            _os.write(this.tWelfare, 2);
        }
        // sAction is written only when it is non-null. A null value leaves tag 3 out of the
        // encoding.
        if (null != this.sAction) {
            _os.write(this.sAction, 3);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel _os, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // Stores the JCE encoding as one byte array for createFromParcel to read back.
        _os.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.GameTalkTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameTalkTag";
    }
}
