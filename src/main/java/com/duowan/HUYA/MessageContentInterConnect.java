/*
 * Holds interconnect info for message content (a source pid, a flag, a prefix text and a color)
 * encoded to and from the Jce tagged form under tags 0 to 3. writeTo always writes the three
 * numeric fields and skips only a null prefix. readFrom reads the same tags in order and passes
 * current values along for the numbers. Parcels carry the Jce bytes as one byte array, which
 * CREATOR decodes through readFrom.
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
 * 消息内容-互联信息
 */
public class MessageContentInterConnect extends JceStruct implements Cloneable, Parcelable {

    /**
     * 来源pid
     */
    public long lSourcePid = 0L;

    /**
     * Its values are not interpreted in this class. It is written, read and compared as a plain
     * int under tag 1.
     */
    public int iFlag = 0;

    /**
     * 前缀
     */
    @Nullable
    public String sPrefix = "";

    /**
     * 颜色
     */
    public int iColor = 0;

    @Override
    public Object clone() {
        // Shallow copy, in which every field is a primitive or a String. If the superclass throws,
        // null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException excluded) {
        }
        return o;
    }

    public MessageContentInterConnect () {
    }

    public MessageContentInterConnect (long lSourcePid, int iFlag, String sPrefix, int iColor) {
        this.lSourcePid = lSourcePid;
        this.iFlag = iFlag;
        this.sPrefix = sPrefix;
        this.iColor = iColor;
    }

    public String className() {
        return "HUYA.MessageContentInterConnect";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageContentInterConnect";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag order here must match readFrom. lSourcePid is a long, so it goes through the long
        // write overload under tag 0.
        _os.write(lSourcePid, 0);
        _os.write(iFlag, 1);
        if (null != sPrefix) {
            _os.write(sPrefix, 2);
        }
        // iColor keeps its own tag 3, so the reader can find it whether or not the optional prefix
        // under tag 2 was written.
        _os.write(iColor, 3);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lSourcePid, "lSourcePid");
        _ds.display(iFlag, "iFlag");
        _ds.display(sPrefix, "sPrefix");
        _ds.display(iColor, "iColor");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Exact class comparison, so subclass instances never compare equal.
        if (MessageContentInterConnect.class != _o.getClass()) {
            return false;
        }
        MessageContentInterConnect t = (MessageContentInterConnect) _o;
        return JceUtil.equals(lSourcePid, t.lSourcePid)
            && JceUtil.equals(iFlag, t.iFlag)
            && JceUtil.equals(sPrefix, t.sPrefix)
            && JceUtil.equals(iColor, t.iColor)
        ;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals checks, in the same order.
        int[] _h = new int[]{
            JceUtil.hashCode(lSourcePid),
            JceUtil.hashCode(iFlag),
            JceUtil.hashCode(sPrefix),
            JceUtil.hashCode(iColor)
        };
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current value, so a fresh instance keeps 0 for a missing
        // tag.
        this.lSourcePid = _is.read(lSourcePid, 0, false);
        this.iFlag = _is.read(iFlag, 1, false);
        this.sPrefix = _is.readString(2, false);
        this.iColor = _is.read(iColor, 3, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MessageContentInterConnect> CREATOR = new Creator<MessageContentInterConnect>() {
        @Override
        public MessageContentInterConnect createFromParcel(Parcel source) {
            // createByteArray reads back the single array that writeToParcel wrote.
            byte[] _os = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_os);
            MessageContentInterConnect _t = new MessageContentInterConnect();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public MessageContentInterConnect[] newArray(int size) {
            return new MessageContentInterConnect[size];
        }
    };
}
