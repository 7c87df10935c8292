/*
 * Holds the fields of a splash-image request and converts them to and from the tagged JCE binary
 * format, where each field has a fixed tag from 0 to 6. writeTo emits the fields in tag order and
 * leaves out null references. readFrom decodes them back using static template objects that are
 * created lazily on first read and shared by every instance. The Parcelable path wraps that same
 * encoding: writeToParcel stores the encoded bytes as one array and CREATOR decodes them into a
 * fresh instance, so any change to the tag layout also changes what goes into a parcel.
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

import java.util.HashMap;
import java.util.Map;

//启动图请求
public class MSplashReq extends JceStruct implements Cloneable, Parcelable {
    
    
    /**
     * Encoded under tag 0. When it is null, writeTo leaves the tag out entirely, so a reader sees
     * the field as absent rather than empty.
     */
    @Nullable
    public UserId tId = null;
    
    /**
     * 启动图类型
     */
    public int iType = 0;
    
    /**
     * Byte payload carried under tag 2. Nothing in this class interprets its contents.
     */
    @Nullable
    public byte[] vContext = null;
    
    /**
     * 设备信息
     */
    @Nullable
    public AdvertMonitorInfo tDeviceInfo = null;
    
    /**
     * 手机和通信类信息
     */
    @Nullable
    public String sPhoneInfo = "";
    
    /**
     * 启动图来源
     */
    public int iSource = 0;
    
    /**
     * String-to-string map sent under tag 6. A null map is omitted on write.
     */
    @Nullable
    public Map<String, String> mpEAdminEnv = null;
    
    public MSplashReq() {
    }
    
    /**
     * Delegates to the superclass clone. A CloneNotSupportedException is caught and discarded, and
     * the method then returns null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    /**
     * Assigns every argument as given, without copying or null checks, so the array and the map
     * stay shared with the caller.
     */
    public MSplashReq(UserId tId, int iType, byte[] vContext, AdvertMonitorInfo tDeviceInfo, String sPhoneInfo, int iSource, Map<String, String> mpEAdminEnv) {
        this.tId = tId;
        this.iType = iType;
        this.vContext = vContext;
        this.tDeviceInfo = tDeviceInfo;
        this.sPhoneInfo = sPhoneInfo;
        this.iSource = iSource;
        this.mpEAdminEnv = mpEAdminEnv;
    }

    public String className() {
        return "HUYA.MSplashReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MSplashReq";
    }

    /**
     * Appends each field with its name to the builder at the given nesting level, in the same
     * order as the tags.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iType, "iType");
        _ds.display(vContext, "vContext");
        _ds.display(tDeviceInfo, "tDeviceInfo");
        _ds.display(sPhoneInfo, "sPhoneInfo");
        _ds.display(iSource, "iSource");
        _ds.display(mpEAdminEnv, "mpEAdminEnv");
    }

    /**
     * Equality requires the exact same runtime class, so a subclass instance never equals an
     * MSplashReq. After that check, all seven fields are compared through JceUtil.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (MSplashReq.class != _o.getClass()) return false;
        MSplashReq t = (MSplashReq) _o;
        return (JceUtil.equals(tId, t.tId))
            && (JceUtil.equals(iType, t.iType))
            && (JceUtil.equals(vContext, t.vContext))
            && (JceUtil.equals(tDeviceInfo, t.tDeviceInfo))
            && (JceUtil.equals(sPhoneInfo, t.sPhoneInfo))
            && (JceUtil.equals(iSource, t.iSource))
            && (JceUtil.equals(mpEAdminEnv, t.mpEAdminEnv));
    }

    /**
     * Combines per-field hashes of the same seven fields that equals compares, so equal objects
     * get equal hash codes.
     */
    @Override
    public int hashCode() {
        int[] hash = new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iType), JceUtil.hashCode(vContext), JceUtil.hashCode(tDeviceInfo), JceUtil.hashCode(sPhoneInfo), JceUtil.hashCode(iSource), JceUtil.hashCode(mpEAdminEnv)};
        return java.util.Arrays.hashCode(hash);
    }

    /**
     * Static type templates for readFrom. Each is built once on the first decode and then passed
     * to the stream on every later read, to say which type to decode under its tag.
     */
    public static UserId cache_tId = null;
    public static byte[] cache_vContext;
    public static AdvertMonitorInfo cache_tDeviceInfo = null;

    public static Map<String, String> cache_mpEAdminEnv;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId =  new UserId();
        }
        // The false flag marks tag 0 as not required, so a message that lacks it still decodes.
        this.tId = _is.read(cache_tId, 0, false);

        // The current iType is passed as the default value for tag 1.
        this.iType = _is.read(this.iType, 1, false);
        if (cache_vContext == null) {
            // A one-element zero array is enough for the stream to recognise tag 2 as a byte
            // array.
            cache_vContext =  new byte[ 1 ] ;
            byte _e0 = (byte) 0;
            java.util.Arrays.fill(cache_vContext, _e0);
        }
        this.vContext = _is.read(cache_vContext, 2, false);
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo =  new AdvertMonitorInfo();
        }
        this.tDeviceInfo = _is.read(cache_tDeviceInfo, 3, false);

        this.sPhoneInfo = _is.readString(4, false);

        this.iSource = _is.read(this.iSource, 5, false);
        if (cache_mpEAdminEnv == null) {
            // The single placeholder entry gives the stream String keys and String values to
            // decode with.
            cache_mpEAdminEnv =  new HashMap<String, String>();
            String __value = "";
            cache_mpEAdminEnv.put("", __value);
        }
        this.mpEAdminEnv = _is.read(cache_mpEAdminEnv, 6, false);
    }

    /**
     * Tags must match readFrom exactly. The ints are always written, while each reference field is
     * written only when it is non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(iType, 1);
        if (vContext != null) {
            _os.write(vContext, 2);
        }
        if (tDeviceInfo != null) {
            _os.write(tDeviceInfo, 3);
        }
        if (sPhoneInfo != null) {
            _os.write(sPhoneInfo, 4);
        }
        _os.write(iSource, 5);
        if (mpEAdminEnv != null) {
            _os.write(mpEAdminEnv, 6);
        }
    }


    /**
     * this method always returns 0.
     */
    @Override
    public int describeContents(){
        return 0;
    }
    /**
     * Flatten this object into a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Encodes with writeTo into a fresh stream, then stores the whole result as one
        // length-prefixed byte array. The flags argument is not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
    public static final Creator<MSplashReq> CREATOR = new Creator<MSplashReq>() {
        @Override
        public MSplashReq createFromParcel(Parcel p){
            // Reads back the single byte array written by writeToParcel and decodes it with
            // readFrom into a new default instance.
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            MSplashReq req = new MSplashReq();
            req.readFrom(is);
            return req;
        }
        @Override
        public MSplashReq[] newArray(int size){
            return new MSplashReq[size];
        }
    };
}
