/*
 * Describes one ad slot: its slot code, a display count, and an optional map of string environment
 * parameters. These are encoded as a three-field JCE struct with tags 0, 1 and 2. writeTo and
 * readFrom use the same tags, writeToParcel and CREATOR wrap that JCE encoding in an Android
 * Parcel, and the shared static cache_env supplies the map type when decoding.
 */
package com.duowan.PresenterServer;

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

public class RoomAd extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String slotCode = "";//paasSlotCode

    public int slotCnt = 0;//paasSlotCode的展示次数

    /**
     * Tag 2. When this is null, writeTo omits the tag.
     */
    @Nullable
    public Map<String, String> env = null;//对接方的环境参数扩展


    public RoomAd () {
    }

    public String className() {
        return "PresenterServer.RoomAd";
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.RoomAd";
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.slotCode, "slotCode");
        jd.display(this.slotCnt, "slotCnt");
        jd.display(this.env, "env");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RoomAd.class != o.getClass()) return false;
        RoomAd pojo = (RoomAd) o;
        return 
                JceUtil.equals(this.slotCode, pojo.slotCode) && 
                JceUtil.equals(this.slotCnt, pojo.slotCnt) && 
                JceUtil.equals(this.env, pojo.env);
    }

    /**
     * Folds three per-field hashes with Arrays.hashCode. With field hashes a, b and c, the result
     * is ((31 + a) * 31 + b) * 31 + c.
     */
    @Override
    public int hashCode() {
        int[] __result = new int[3];
        __result[0] = JceUtil.hashCode(this.slotCode);
        __result[1] = JceUtil.hashCode(this.slotCnt);
        __result[2] = JceUtil.hashCode(this.env);
        return Arrays.hashCode(__result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.slotCode = _is.readString(0, false);
        this.slotCnt = _is.read(this.slotCnt, 1, false);
        // The template map needs one entry because the stream reads the key and value types from a
        // sample entry. The empty strings serve only as that sample. The map is built once and
        // shared across all instances.
        if (null == cache_env) {
            cache_env = new HashMap<String, String>();
            String key = "";
            String value = "";
            cache_env.put(key, value);
        }
        this.env = _is.read(cache_env, 2, false);
    }

    /**
     * Always writes slotCnt. slotCode and env are written only when non-null, so a null leaves its
     * tag absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.slotCode) {
            _os.write(this.slotCode, 0);
        }
        _os.write(this.slotCnt, 1);
        if (null != this.env) {
            _os.write(this.env, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and decodes it
     * into a new RoomAd.
     */
    public static final Creator<RoomAd> CREATOR = new Creator<RoomAd>() {
        @Override
        public RoomAd createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            byte[] bytes = parcel.createByteArray();
            _is.warp(bytes);
            RoomAd result = new RoomAd();
            result.readFrom(_is);
            return result;
        }

        @Override
        public RoomAd[] newArray(int size) {
            return new RoomAd[size];
        }
    };

    @Override
    public Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Sample map used to decode tag 2. It is created on the first readFrom call and shared by all
     * instances.
     */
    static public Map<String, String> cache_env;

    /**
     * Stores the map reference it is given, not a copy, so later changes the caller makes to that
     * map show up in this object.
     */
    public RoomAd (String slotCode,
                   int slotCnt,
                   Map<String,String> env) {
        this.slotCode = slotCode;
        this.slotCnt = slotCnt;
        this.env = env;
    }
}
