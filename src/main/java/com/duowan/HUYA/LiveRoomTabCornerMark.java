/*
 * Holds a tab corner mark as a JCE struct: an int type at tag 0, an icon string at tag 1 and a
 * string-to-string extension map at tag 2. writeTo and readFrom must use the same tags, and
 * parceling wraps that same encoding in one byte array. readFrom passes a static one-entry map as
 * a sample, so the stream decodes tag 2 as a map with String keys and String values.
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

public class LiveRoomTabCornerMark extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    @Nullable
    public String sIcon = "";
    @Nullable
    public java.util.Map<String, String> mpExt = null;

    public LiveRoomTabCornerMark() {
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy and the original share the same
     * extension map.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public LiveRoomTabCornerMark(int iType, String sIcon, java.util.Map<String, String> mpExt) {
        this.iType = iType;
        this.sIcon = sIcon;
        this.mpExt = mpExt;
    }

    public String className() {
        return "HUYA.LiveRoomTabCornerMark";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomTabCornerMark";
    }

    /**
     * iType is always written. A null icon or a null map leaves its tag out of the encoding.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        String icon = this.sIcon;
        if (icon != null) {
            _os.write(icon, 1);
        }
        java.util.Map<String, String> ext = this.mpExt;
        if (ext != null) {
            _os.write((java.util.Map) ext, 2);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sIcon, "sIcon");
        _ds.display((Map) this.mpExt, "mpExt");
    }

    /**
     * Requires the exact same runtime class, then compares the type, the icon and the map entries
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || LiveRoomTabCornerMark.class != _o.getClass()) {
            return false;
        }
        LiveRoomTabCornerMark liveRoomTabCornerMark = (LiveRoomTabCornerMark) _o;
        if (JceUtil.equals(this.iType, liveRoomTabCornerMark.iType) && JceUtil.equals(this.sIcon, liveRoomTabCornerMark.sIcon) && JceUtil.equals((Object) this.mpExt, (Object) liveRoomTabCornerMark.mpExt)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sIcon), JceUtil.hashCode((Object) this.mpExt)});
    }

    /**
     * Reads all three tags as optional. iType passes its current value as the default, so an
     * absent tag 0 keeps the value it already held.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.sIcon = _is.readString(1, false);
        // The sample map is built on the first call and shared by every instance. It only fixes
        // the key and value types used to decode tag 2.
        if (cache_mpExt == null) {
            cache_mpExt = new HashMap<>();
            cache_mpExt.put("", "");
        }
        this.mpExt = (java.util.Map) _is.read((Object) cache_mpExt, 2, false);
    }

    /**
     * Stores the writeTo encoding as one byte array, which createFromParcel reads back. flags is
     * not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveRoomTabCornerMark> CREATOR = new Parcelable.Creator<LiveRoomTabCornerMark>() {

        // Decodes the single byte array into a new default instance, so a missing tag 0 leaves
        // iType at 0.
        @Override // android.os.Parcelable.Creator
        public LiveRoomTabCornerMark createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bytes);
            LiveRoomTabCornerMark result = new LiveRoomTabCornerMark();
            result.readFrom(_jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public LiveRoomTabCornerMark[] newArray(int size) {
            return new LiveRoomTabCornerMark[size];
        }
    };
    /**
     * A shared type sample for tag 2, created lazily by readFrom.
     */
    public static Map<String, String> cache_mpExt;
}
