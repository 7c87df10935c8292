/*
 * Holds a response with an action code, an error code and a string-to-string map, and converts it
 * to and from the tagged JCE binary form. readFrom and writeTo give each field a fixed tag: 0, 1
 * and 2. The Parcelable members reuse that same encoding, so a parcel carries one byte array of
 * JCE bytes. The map is decoded against the shared static cache_mapGameInfo template, which the
 * first readFrom creates.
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
import java.util.HashMap;
import java.util.Map;

public class GameActionNoticeRsp extends JceStruct implements Cloneable, Parcelable {
    public int iAction = 0;
    //错误码
    public int iErrorCode = 0;
    @Nullable
    public Map<String, String> mapGameInfo = null;

    public GameActionNoticeRsp() {
    }

    public GameActionNoticeRsp(int iAction, int iErrorCode, Map<String, String> mapGameInfo) {
        this.iAction = iAction;
        this.iErrorCode = iErrorCode;
        this.mapGameInfo = mapGameInfo;
    }

    public String className() {
        return "HUYA.GameActionNoticeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameActionNoticeRsp";
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when the superclass clone raises
        // CloneNotSupportedException, so callers must check the result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iAction, "iAction");
        _ds.display(this.iErrorCode, "iErrorCode");
        _ds.display(this.mapGameInfo, "mapGameInfo");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, so a subclass instance never equals this one even when
        // all fields match.
        if (o == null || GameActionNoticeRsp.class != o.getClass()) return false;

        GameActionNoticeRsp other = (GameActionNoticeRsp) o;
        return JceUtil.equals(this.iAction, other.iAction) && JceUtil.equals(this.iErrorCode, other.iErrorCode) && JceUtil.equals(this.mapGameInfo, other.mapGameInfo);
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new Object[]
        {
                JceUtil.hashCode(this.iAction), JceUtil.hashCode(this.iErrorCode), JceUtil.hashCode(this.mapGameInfo)
        });
    }

    public void readFrom(JceInputStream _is) {
        // Passing the current field value picks the int overload and gives the default to use for
        // an optional tag, since required is false.
        this.iAction = _is.read(this.iAction, 0, false);
        this.iErrorCode = _is.read(this.iErrorCode, 1, false);
        // The template is built once and then reused by every later readFrom on any instance; its
        // one String-to-String entry gives the reader sample key and value types.
        if (cache_mapGameInfo == null) {
            cache_mapGameInfo = new HashMap<String, String>();
            cache_mapGameInfo.put("", "");
        }
        this.mapGameInfo = _is.read(cache_mapGameInfo, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAction, 0);
        _os.write(this.iErrorCode, 1);
        // A null map writes no tag 2 at all, while both ints are always written.
        if (this.mapGameInfo != null) {
            _os.write(this.mapGameInfo, 2);
        }
    }

    static public Map<String, String> cache_mapGameInfo;

    /**
     * Creates a new instance of Parcelable.Creator with correct type
     */
    public static final Parcelable.Creator<GameActionNoticeRsp> CREATOR = new Parcelable.Creator<GameActionNoticeRsp>() {
        public GameActionNoticeRsp createFromParcel(Parcel _is) {
            // createByteArray pairs with writeByteArray in writeToParcel, and the bytes are the
            // full JCE encoding that readFrom decodes.
            byte[] mByte = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(mByte);
            GameActionNoticeRsp result = new GameActionNoticeRsp();
            result.readFrom(_jis);

            return result;
        }

        public GameActionNoticeRsp[] newArray(int size) {
            return new GameActionNoticeRsp[size];
        }
    };

    /**
     * Convert an object to a parcel
     */
    public void writeToParcel(Parcel _os, int _flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _os.writeByteArray(_jos.toByteArray());
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
