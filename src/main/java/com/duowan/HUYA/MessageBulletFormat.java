/*
 * Holds the display format of a bullet-comment message (color list, font size, text speed,
 * transition type, avatar and background) and converts it to and from the tagged Jce binary form.
 * writeTo emits the fields under tags 0 to 5 and skips null object fields, and readFrom reads the
 * same tags back, using shared static prototypes to describe the element types. Parcel transfer
 * goes through the same pair: writeToParcel stores the Jce bytes as one byte array, and CREATOR
 * wraps those bytes in a stream and calls readFrom on a fresh instance.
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
 * 弹幕的格式
 */
public class MessageBulletFormat extends JceStruct implements Cloneable, Parcelable {

    /**
     * May be null, and then writeTo leaves tag 0 out of the stream entirely.
     */
    @Nullable
    public ArrayList<Integer> vColor = null;

    /**
     * 字号
     */
    public int iFontSize = 4;

    /**
     * 文字速度
     */
    public int iTextSpeed = 0;

    /**
     * Defaults to 1, while iTextSpeed defaults to 0. readFrom passes this current value into the
     * read for tag 3, so a fresh instance keeps 1 when that tag is missing.
     */
    public int iTransitionType = 1;

    /**
     * 头像
     */
    @Nullable
    public MessageAvatarBase tAvatarBase = null;

    /**
     * 背景
     */
    @Nullable
    public BulletBackInfo tBackInfo = null;

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same vColor list, avatar and
        // background objects with the original. If the superclass throws, null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException excluded) {
        }
        return o;
    }

    public MessageBulletFormat () {
    }

    public MessageBulletFormat (ArrayList<Integer> vColor, int iFontSize, int iTextSpeed, int iTransitionType, MessageAvatarBase tAvatarBase, BulletBackInfo tBackInfo) {
        this.vColor = vColor;
        this.iFontSize = iFontSize;
        this.iTextSpeed = iTextSpeed;
        this.iTransitionType = iTransitionType;
        this.tAvatarBase = tAvatarBase;
        this.tBackInfo = tBackInfo;
    }

    public String className() {
        return "HUYA.MessageBulletFormat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageBulletFormat";
    }

    /**
     * Tag numbers here must match readFrom exactly. The three ints are always written, but null
     * references are skipped, so the reader sees no entry for their tags.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != vColor) {
            _os.write(vColor, 0);
        }
        _os.write(iFontSize, 1);
        _os.write(iTextSpeed, 2);
        _os.write(iTransitionType, 3);
        if (null != tAvatarBase) {
            _os.write(tAvatarBase, 4);
        }
        if (null != tBackInfo) {
            _os.write(tBackInfo, 5);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vColor, "vColor");
        _ds.display(iFontSize, "iFontSize");
        _ds.display(iTextSpeed, "iTextSpeed");
        _ds.display(iTransitionType, "iTransitionType");
        _ds.display(tAvatarBase, "tAvatarBase");
        _ds.display(tBackInfo, "tBackInfo");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Compares exact runtime classes, so an instance of a subclass is never equal to a
        // MessageBulletFormat.
        if (MessageBulletFormat.class != _o.getClass()) {
            return false;
        }
        MessageBulletFormat t = (MessageBulletFormat) _o;
        return JceUtil.equals(vColor, t.vColor)
            && JceUtil.equals(iFontSize, t.iFontSize)
            && JceUtil.equals(iTextSpeed, t.iTextSpeed)
            && JceUtil.equals(iTransitionType, t.iTransitionType)
            && JceUtil.equals(tAvatarBase, t.tAvatarBase)
            && JceUtil.equals(tBackInfo, t.tBackInfo)
        ;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, in the same order, so equal objects
        // hash equally.
        int[] _h = new int[]{
            JceUtil.hashCode(vColor),
            JceUtil.hashCode(iFontSize),
            JceUtil.hashCode(iTextSpeed),
            JceUtil.hashCode(iTransitionType),
            JceUtil.hashCode(tAvatarBase),
            JceUtil.hashCode(tBackInfo)
        };
        return Arrays.hashCode(_h);
    }

    /**
     * Static prototypes shared by all instances and created on the first readFrom. They are passed
     * to the stream reader for tags 0, 4 and 5 to give it the type to build, and are never
     * assigned to a field directly.
     */
    public static ArrayList<Integer> cache_vColor;

    public static MessageAvatarBase cache_tAvatarBase;

    public static BulletBackInfo cache_tBackInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype list holds one Integer so the reader can see the element type, which
        // generics alone do not carry at runtime.
        if (null == cache_vColor) {
            cache_vColor = new ArrayList<>();
            cache_vColor.add(0);
        }
        this.vColor = (ArrayList<Integer>) _is.read(cache_vColor, 0, false);
        // Each int read passes the field's current value, so on a fresh instance a missing tag
        // leaves the initializer default; for example, iFontSize stays 4.
        this.iFontSize = _is.read(iFontSize, 1, false);
        this.iTextSpeed = _is.read(iTextSpeed, 2, false);
        this.iTransitionType = _is.read(iTransitionType, 3, false);
        if (null == cache_tAvatarBase) {
            cache_tAvatarBase = new MessageAvatarBase();
        }
        this.tAvatarBase = (MessageAvatarBase) _is.read(cache_tAvatarBase, 4, false);
        if (null == cache_tBackInfo) {
            cache_tBackInfo = new BulletBackInfo();
        }
        this.tBackInfo = (BulletBackInfo) _is.read(cache_tBackInfo, 5, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one byte array is written and flags are not consulted, so createFromParcel must
        // read exactly one byte array back.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MessageBulletFormat> CREATOR = new Creator<MessageBulletFormat>() {
        @Override
        public MessageBulletFormat createFromParcel(Parcel source) {
            byte[] _os = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Binds the parcel bytes to the stream before readFrom decodes fields by tag from them
            // into a newly constructed instance.
            _is.warp(_os);
            MessageBulletFormat _t = new MessageBulletFormat();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public MessageBulletFormat[] newArray(int size) {
            return new MessageBulletFormat[size];
        }
    };
}
