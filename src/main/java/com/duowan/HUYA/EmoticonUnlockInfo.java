/*
 * Describes how an emoticon is unlocked: an unlock type, title and description, a button type and
 * text, a go type, a jump URL and a map of string parameters. writeTo and readFrom carry these as
 * JCE tags 0 to 7 in constructor order, which differs from the field declaration order. The Parcel
 * methods reuse that encoding as one byte array. To decode the map at tag 7, readFrom depends on a
 * static sample map that is created once and shared by all instances.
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

public class EmoticonUnlockInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<EmoticonUnlockInfo> CREATOR = new Parcelable.Creator<EmoticonUnlockInfo>() {
        public EmoticonUnlockInfo createFromParcel(Parcel _source) {
            byte[] _bytes = _source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_bytes);
            EmoticonUnlockInfo _object = new EmoticonUnlockInfo();
            _object.readFrom(jceInputStream);
            return _object;
        }

        public EmoticonUnlockInfo[] newArray(int size) {
            return new EmoticonUnlockInfo[size];
        }
    };
    /**
     * Type template for decoding mParam. The first readFrom builds it and every later call reuses
     * it.
     */
    public static Map<String, String> cache_mParam;
    @Nullable
    public String sButtonText = "";
    public int iUnlockType = 0;
    @Nullable
    public String sUnlockTitle = "";
    @Nullable
    public String sUnlockDesc = "";
    @Nullable
    public String sButtonType = "";
    public int iGoType = 0;
    @Nullable
    public String sJumpUrl = "";
    @Nullable
    public Map<String, String> mParam = null;

    public EmoticonUnlockInfo() {
    }

    /**
     * The parameter order matches tags 0 to 7, while sButtonText is declared first among the
     * fields.
     */
    public EmoticonUnlockInfo(int iUnlockType, String sUnlockTitle, String sUnlockDesc, String sButtonType, String sButtonText, int iGoType, String sJumpUrl, Map<String, String> mParam) {
        this.iUnlockType = iUnlockType;
        this.sUnlockTitle = sUnlockTitle;
        this.sUnlockDesc = sUnlockDesc;
        this.sButtonType = sButtonType;
        this.sButtonText = sButtonText;
        this.iGoType = iGoType;
        this.sJumpUrl = sJumpUrl;
        this.mParam = mParam;
    }

    public String className() {
        return "HUYA.EmoticonUnlockInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EmoticonUnlockInfo";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iUnlockType, 0);
        if (this.sUnlockTitle != null) {
            _os.write(this.sUnlockTitle, 1);
        }
        if (this.sUnlockDesc != null) {
            _os.write(this.sUnlockDesc, 2);
        }
        if (this.sButtonType != null) {
            _os.write(this.sButtonType, 3);
        }
        if (this.sButtonText != null) {
            _os.write(this.sButtonText, 4);
        }
        _os.write(this.iGoType, 5);
        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 6);
        }
        // The raw Map cast hands the typed map to the library's map writer. A null map writes
        // nothing for tag 7.
        if (this.mParam != null) {
            _os.write((Map) this.mParam, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iUnlockType = _is.read(this.iUnlockType, 0, false);
        this.sUnlockTitle = _is.readString(1, false);
        this.sUnlockDesc = _is.readString(2, false);
        this.sButtonType = _is.readString(3, false);
        this.sButtonText = _is.readString(4, false);
        this.iGoType = _is.read(this.iGoType, 5, false);
        this.sJumpUrl = _is.readString(6, false);
        // The sample map holds one string key and string value so the stream knows the element
        // types to decode. It is created on the first call only and shared afterwards.
        if (cache_mParam == null) {
            cache_mParam = new HashMap();
            cache_mParam.put("", "");
        }
        // The result replaces mParam outright; the previous map is neither passed to the read nor
        // merged.
        this.mParam = (Map) _is.read(cache_mParam, 7, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disPlayer = new JceDisplayer(_os, _level);
        _disPlayer.display(this.iUnlockType, "iUnlockType");
        _disPlayer.display(this.sUnlockTitle, "sUnlockTitle");
        _disPlayer.display(this.sUnlockDesc, "sUnlockDesc");
        _disPlayer.display(this.sButtonType, "sButtonType");
        _disPlayer.display(this.sButtonText, "sButtonText");
        _disPlayer.display(this.iGoType, "iGoType");
        _disPlayer.display(this.sJumpUrl, "sJumpUrl");
        _disPlayer.display((Map) this.mParam, "mParam");
    }

    /**
     * Compares all eight fields, with mParam compared through JceUtil.equals; hashCode combines
     * the same set.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || EmoticonUnlockInfo.class != _o.getClass()) {
            return false;
        }
        EmoticonUnlockInfo t = (EmoticonUnlockInfo) _o;
        if (JceUtil.equals(this.iUnlockType, t.iUnlockType) && JceUtil.equals(this.sUnlockTitle, t.sUnlockTitle) && JceUtil.equals(this.sUnlockDesc, t.sUnlockDesc) && JceUtil.equals(this.sButtonType, t.sButtonType) && JceUtil.equals(this.sButtonText, t.sButtonText) && JceUtil.equals(this.iGoType, t.iGoType) && JceUtil.equals(this.sJumpUrl, t.sJumpUrl) && JceUtil.equals(this.mParam, t.mParam)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iUnlockType), JceUtil.hashCode(this.sUnlockTitle), JceUtil.hashCode(this.sUnlockDesc), JceUtil.hashCode(this.sButtonType), JceUtil.hashCode(this.sButtonText), JceUtil.hashCode(this.iGoType), JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.mParam)});
    }

    /**
     * Shallow copy: the clone and the original share the same mParam map object, so changes to its
     * entries show in both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, so a null mParam or null string is absent from the Parcel bytes as
     * well.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
