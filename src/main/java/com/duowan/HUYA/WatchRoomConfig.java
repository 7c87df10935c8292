/*
 * Carries a room's configuration (a room id, two int flags and a String-to-String extension map)
 * and encodes it in the JCE tagged format under tags 0 to 3. writeTo and readFrom must agree on
 * those tags. The Parcelable methods reuse them by passing the encoded bytes through a Parcel as
 * one byte array. equals, hashCode and display cover the same four fields in the same order.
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

public class WatchRoomConfig extends JceStruct
        implements Cloneable, Parcelable {

    public WatchRoomConfig() {
    }

    /**
     * Keeps the map reference that is passed in rather than a copy, so later changes the caller
     * makes to that map show through this object.
     */
    public WatchRoomConfig(String sRoomId, int iCanVoice, int iQuickEnterButton, Map<String, String> mpExtInfo) {
        this.sRoomId = sRoomId;
        this.iCanVoice = iCanVoice;
        this.iQuickEnterButton = iQuickEnterButton;
        this.mpExtInfo = mpExtInfo;
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone() is swallowed, and null is returned in
        // its place.
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException cnse) {
        }
        return o;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
           return true;
        if (null == obj)
           return false;
        // Only the exact class matches; a subclass instance with identical fields still compares
        // unequal.
        if (WatchRoomConfig.class != obj.getClass())
           return false;
        WatchRoomConfig other = (WatchRoomConfig) obj;
        return (
            JceUtil.equals(this.sRoomId, other.sRoomId) && 
            JceUtil.equals(this.iCanVoice, other.iCanVoice) && 
            JceUtil.equals(this.iQuickEnterButton, other.iQuickEnterButton) && 
            JceUtil.equals(this.mpExtInfo, other.mpExtInfo)
        );
    }
    
    @Override
    public int hashCode() {
        // Combines the four field hashes in equals order, so equal configs produce equal hash
        // codes.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.sRoomId),
            JceUtil.hashCode(this.iCanVoice),
            JceUtil.hashCode(this.iQuickEnterButton),
            JceUtil.hashCode(this.mpExtInfo)
        });
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sRoomId, "sRoomId");
        _ds.display(this.iCanVoice, "iCanVoice");
        _ds.display(this.iQuickEnterButton, "iQuickEnterButton");
        _ds.display(this.mpExtInfo, "mpExtInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and writes the resulting bytes as one array; the flags
        // argument plays no part.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<WatchRoomConfig> CREATOR = new Creator<WatchRoomConfig>() {
        @Override
        public WatchRoomConfig createFromParcel(Parcel in) {
            // Mirrors writeToParcel: it reads the byte array back, wraps it in a JceInputStream
            // and fills a new instance through readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            WatchRoomConfig t = new WatchRoomConfig();
            t.readFrom(is);
            return t;
        }

        @Override
        public WatchRoomConfig[] newArray(int size) {
            return new WatchRoomConfig[size];
        }
    };

    /**
     * Static template map shared by every instance. It is built on the first readFrom and passed
     * to the stream for tag 3.
     */
    public static Map<String, String> cache_mpExtInfo;
    

    public String className() {
        return "HUYA.WatchRoomConfig";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchRoomConfig";
    }
    
    /**
     * 房间id
     */
    @Nullable
    public String sRoomId = "";

    
    /**
     * 说话按钮是否可用
     */
    public int iCanVoice = 0;

    
    /**
     * 是否展示快捷入口按钮
     */
    public int iQuickEnterButton = 0;

    
    /**
     * 扩展字段
     */
    @Nullable
    public Map<String, String> mpExtInfo = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike the int reads that follow, readString is given no current value, only the tag and
        // the optional flag.
        this.sRoomId = _is.readString(0, false);

        this.iCanVoice = _is.read(this.iCanVoice, 1, false);

        this.iQuickEnterButton = _is.read(this.iQuickEnterButton, 2, false);

        // The single empty-string entry gives the template a String key and a String value, so the
        // map read has an example of its entry types.
        if (null == cache_mpExtInfo) {
            cache_mpExtInfo = new HashMap<String, String>();
            String key = "";
            String value = "";
            cache_mpExtInfo.put(key, value);
        }

        // The cast is unchecked, and its result replaces any map the field held before.
        this.mpExtInfo = (Map<String, String>) _is.read(cache_mpExtInfo, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // sRoomId and mpExtInfo are written only when non-null. The two int flags at tags 1 and 2
        // are always written.
        if (null != this.sRoomId) {
            _os.write(this.sRoomId, 0);
        }
        _os.write(this.iCanVoice, 1);
        _os.write(this.iQuickEnterButton, 2);
        
        if (null != this.mpExtInfo) {
            _os.write(this.mpExtInfo, 3);
        }
    }    

}
