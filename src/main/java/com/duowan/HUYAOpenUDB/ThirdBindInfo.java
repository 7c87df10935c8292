/*
 * Describes one third-party account bound to a user (uid, bind state, union and open ids,
 * authorization type, nickname and avatar) as a JCE struct. readFrom and writeTo use tags 0 to 6
 * in field-declaration order. The Parcelable side reuses that encoding: it writes the JCE bytes as
 * one byte array and reads them back through a new instance's readFrom. Instances also serve as
 * the list element inside ThirdLoginBindListResp.
 */
package com.duowan.HUYAOpenUDB;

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
 * 第三方绑定信息
 */
public class ThirdBindInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * 用户ID
     */
    public long uid = 0;

    /**
     * 绑定状态
     */
    public int bindState = 0;

    /**
     * unionid
     */
    @Nullable
    public String unionId = "";

    /**
     * openId
     */
    @Nullable
    public String openId = "";

    /**
     * 授权类型
     */
    public int openType = 0;

    /**
     * 第三方绑定昵称
     */
    @Nullable
    public String nickName = "";

    /**
     * 第三方绑定头像
     */
    @Nullable
    public String avator = "";

    public ThirdBindInfo() {

    }

    /**
     * Copies each argument into its field as given; null strings are accepted and are omitted when
     * encoded.
     */
    public ThirdBindInfo(long uid, int bindState, String unionId, String openId, int openType, String nickName, String avator) {
        this.uid = uid;
        this.bindState = bindState;
        this.unionId = unionId;
        this.openId = openId;
        this.openType = openType;
        this.nickName = nickName;
        this.avator = avator;
    }

    @Override
    public Object clone() {
        // Returns what super.clone() yields, or null if that call throws
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(bindState, "bindState");
        _ds.display(unionId, "unionId");
        _ds.display(openId, "openId");
        _ds.display(openType, "openType");
        _ds.display(nickName, "nickName");
        _ds.display(avator, "avator");
    }

    @Override
    public boolean equals(final Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // An exact class match is required; all seven fields are then compared through
        // JceUtil.equals.
        if (ThirdBindInfo.class != _o.getClass()) return false;
        ThirdBindInfo t = (ThirdBindInfo) _o;
        return (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals(bindState, t.bindState))
                && (JceUtil.equals(unionId, t.unionId))
                && (JceUtil.equals(openId, t.openId))
                && (JceUtil.equals(openType, t.openType))
                && (JceUtil.equals(nickName, t.nickName))
                && (JceUtil.equals(avator, t.avator));
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes of the same seven fields that equals checks, keeping
        // hashCode consistent with equals.
        int[] _h = new int[]{JceUtil.hashCode(uid),
                JceUtil.hashCode(bindState),
                JceUtil.hashCode(unionId),
                JceUtil.hashCode(openId),
                JceUtil.hashCode(openType),
                JceUtil.hashCode(nickName),
                JceUtil.hashCode(avator)};
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // Each numeric read passes the current value as the default for a missing tag, so a fresh
        // object keeps 0 for uid, bindState and openType.
        uid = _is.read(uid, 0, false);
        bindState = _is.read(bindState, 1, false);
        // String tags 2, 3, 5 and 6 are read as optional, matching writeTo, which leaves them out
        // when the field is null.
        unionId = _is.readString(2, false);
        openId = _is.readString(3, false);
        openType = _is.read(openType, 4, false);
        nickName = _is.readString(5, false);
        avator = _is.readString(6, false);
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Numeric fields are always written; only the four string fields are conditional. For
        // example, with nickName null the stream holds tags 0, 1, 2, 3, 4 and 6, and tag 5 is
        // absent.
        _os.write(uid, 0);
        _os.write(bindState, 1);
        if (null != unionId) {
            _os.write(unionId, 2);
        }
        if (null != openId) {
            _os.write(openId, 3);
        }
        _os.write(openType, 4);
        if (null != nickName) {
            _os.write(nickName, 5);
        }
        if (null != avator) {
            _os.write(avator, 6);
        }
    }

    /**
     * Creates Parcelable
     */
    public static final Creator<ThirdBindInfo> CREATOR = new Creator<ThirdBindInfo>() {
        @Override
        public ThirdBindInfo createFromParcel(Parcel source) {
            // Reverses writeToParcel: the byte array read here must be the one writeByteArray
            // stored, and its JCE content is decoded into a new instance.
            byte[] arr = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(arr);
            ThirdBindInfo t = new ThirdBindInfo();
            t.readFrom(bis);
            return t;
        }

        @Override
        public ThirdBindInfo[] newArray(int size) {
            return new ThirdBindInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "HUYAOpenUDB.ThirdBindInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.ThirdBindInfo";
    }

    public static int cache_bindState;
    public static int cache_openType;
}
