/*
 * Holds the delivery filters attached to a pushed message and converts them to and from the JCE
 * tagged binary format. The filters are the group id, the excluded uids, include and exclude lists
 * for platform, AB terminal, country and language, two version maps, the online-state and in-group
 * flags, the ordering key, the frequency limit and the timeout. writeTo emits each of the
 * seventeen fields under a fixed tag from 0 to 16, and readFrom reads the same tags back in the
 * same order, so the two must change together. Parcelable support reuses that pair by carrying the
 * encoded bytes as one array. readFrom depends on static prototype collections that all instances
 * share and that are created the first time any instance is decoded.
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
import java.util.Map;

/**
 * 扩展属性
 */
public class MsgDeliverExtAttr extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel by taking back the single byte array that writeToParcel
     * stored and decoding it with readFrom.
     */
    public static final Parcelable.Creator<MsgDeliverExtAttr> CREATOR = new Parcelable.Creator<MsgDeliverExtAttr>() {
        @Override
        public MsgDeliverExtAttr createFromParcel(Parcel source) {
            // createByteArray reads exactly what writeByteArray wrote in writeToParcel, so the two
            // calls must stay paired with nothing written between them.
            byte[] _temp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The bytes must be attached to the stream before readFrom starts reading tags.
            _is.warp(_temp);
            // A fresh instance starts from the declared defaults, for example iTimeout 3000, and
            // readFrom passes these in as defaults for the int fields.
            MsgDeliverExtAttr _ret = new MsgDeliverExtAttr();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public MsgDeliverExtAttr[] newArray(int size) {
            return new MsgDeliverExtAttr[size];
        }
    };
    /** 发送消息的互动组id */
    @Nullable
    public String sGroupId = "";

    /** 排除uid(当前待推送uid在vExUid里的，不推送)  */
    @Nullable
    public java.util.ArrayList<Long> vExUid = null;

    /** 推送平台(只有用户的平台再vPushPlatform里，才推送，空推全部） */
    @Nullable
    public java.util.ArrayList<String> vPushPlatform = null;

    /** 排除平台 (当前待推送uid平台在vExPlatform里的，不推送） */
    @Nullable
    public java.util.ArrayList<String> vExPlatform = null;

    /** 只有用户在这些ab终端上，才推送(空推全部) */
    @Nullable
    public java.util.ArrayList<String> vPushExp = null;

    /** 当前待推送uid在ab终端上，不推送 */
    @Nullable
    public java.util.ArrayList<String> vExExp = null;

    /** 在线/非在线推送标志 （0：不限制，1：只推送在线用户，2：只推送离线用户 ）*/
    public int iPushOverInTime = 0;

    /** 顺序标志区分要求顺序的不同的消息类型，统一组相同iOrderKey的消息按照推送顺序，不同的iOrderKey间不保证顺序 */
    public int iOrderKey = 0;

    /** 是否只有在组内才满足推送条件 0：不限制；1：只有在组内的终端 */
    public int iPushNotInGroup = 0;

    /** 用户在这些国家才推送(空推全部) */
    @Nullable
    public java.util.ArrayList<String> vPushCountryCode = null;

    /** 当前待推送uid在这些国家，不推送 */
    @Nullable
    public java.util.ArrayList<String> vExCountryCode = null;

    /** 用户在这些语言才推送(空推全部) */
    @Nullable
    public java.util.ArrayList<String> vPushLangCode = null;

    /** 当前待推送uid在这些语言，不推送 */
    @Nullable
    public java.util.ArrayList<String> vExLangCode = null;

    /** 客户端版本 最低版本 */
    @Nullable
    public java.util.Map<String, String> mPushVersion = null;

    /** 客户端黑名单版本 */
    @Nullable
    public java.util.Map<String, String> mExVersion = null;

    /** 推送频控(0:无,1:前台弹框) */
    public int iJumpFrqLimit = 0;

    /** 消息生命周期，过了周期就无效了。单位毫秒 */
    public int iTimeout = 3000;

    /**
     * Keeps the declared defaults: an empty group id, null for every collection, zero for the
     * flags and 3000 for iTimeout. CREATOR builds every decoded instance from this constructor.
     */
    public MsgDeliverExtAttr() {

    }

    /**
     * Stores each argument by reference without copying it, so later changes to a list or map
     * passed in show through this object. A null collection here means writeTo leaves that tag
     * out.
     */
    public MsgDeliverExtAttr(String sGroupId, java.util.ArrayList<Long> vExUid, java.util.ArrayList<String> vPushPlatform, java.util.ArrayList<String> vExPlatform, java.util.ArrayList<String> vPushExp, java.util.ArrayList<String> vExExp, int iPushOverInTime, int iOrderKey, int iPushNotInGroup, java.util.ArrayList<String> vPushCountryCode, java.util.ArrayList<String> vExCountryCode, java.util.ArrayList<String> vPushLangCode, java.util.ArrayList<String> vExLangCode, java.util.Map<String, String> mPushVersion, java.util.Map<String, String> mExVersion, int iJumpFrqLimit, int iTimeout) {
        this.sGroupId = sGroupId;
        this.vExUid = vExUid;
        this.vPushPlatform = vPushPlatform;
        this.vExPlatform = vExPlatform;
        this.vPushExp = vPushExp;
        this.vExExp = vExExp;
        this.iPushOverInTime = iPushOverInTime;
        this.iOrderKey = iOrderKey;
        this.iPushNotInGroup = iPushNotInGroup;
        this.vPushCountryCode = vPushCountryCode;
        this.vExCountryCode = vExCountryCode;
        this.vPushLangCode = vPushLangCode;
        this.vExLangCode = vExLangCode;
        this.mPushVersion = mPushVersion;
        this.mExVersion = mExVersion;
        this.iJumpFrqLimit = iJumpFrqLimit;
        this.iTimeout = iTimeout;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same lists and
     * maps, and a change to one shows in the other. Because the class implements Cloneable, the
     * catch is not expected to run; if it did, the method would return null.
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

    /**
     * Appends every field in tag order to the builder at the given indent level through
     * JceDisplayer, giving a readable dump of the struct.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sGroupId, "sGroupId");
        _ds.display(this.vExUid, "vExUid");
        _ds.display(this.vPushPlatform, "vPushPlatform");
        _ds.display(this.vExPlatform, "vExPlatform");
        _ds.display(this.vPushExp, "vPushExp");
        _ds.display(this.vExExp, "vExExp");
        _ds.display(this.iPushOverInTime, "iPushOverInTime");
        _ds.display(this.iOrderKey, "iOrderKey");
        _ds.display(this.iPushNotInGroup, "iPushNotInGroup");
        _ds.display(this.vPushCountryCode, "vPushCountryCode");
        _ds.display(this.vExCountryCode, "vExCountryCode");
        _ds.display(this.vPushLangCode, "vPushLangCode");
        _ds.display(this.vExLangCode, "vExLangCode");
        _ds.display(this.mPushVersion, "mPushVersion");
        _ds.display(this.mExVersion, "mExVersion");
        _ds.display(this.iJumpFrqLimit, "iJumpFrqLimit");
        _ds.display(this.iTimeout, "iTimeout");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never compares equal. All
     * seventeen fields are then compared with JceUtil.equals, which covers the int fields as well
     * as the collections.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || MsgDeliverExtAttr.class != other.getClass()) {
            return false;
        }

        MsgDeliverExtAttr that = (MsgDeliverExtAttr) other;
        return JceUtil.equals(sGroupId, that.sGroupId)
                && JceUtil.equals(vExUid, that.vExUid)
                && JceUtil.equals(vPushPlatform, that.vPushPlatform)
                && JceUtil.equals(vExPlatform, that.vExPlatform)
                && JceUtil.equals(vPushExp, that.vPushExp)
                && JceUtil.equals(vExExp, that.vExExp)
                && JceUtil.equals(iPushOverInTime, that.iPushOverInTime)
                && JceUtil.equals(iOrderKey, that.iOrderKey)
                && JceUtil.equals(iPushNotInGroup, that.iPushNotInGroup)
                && JceUtil.equals(vPushCountryCode, that.vPushCountryCode)
                && JceUtil.equals(vExCountryCode, that.vExCountryCode)
                && JceUtil.equals(vPushLangCode, that.vPushLangCode)
                && JceUtil.equals(vExLangCode, that.vExLangCode)
                && JceUtil.equals(mPushVersion, that.mPushVersion)
                && JceUtil.equals(mExVersion, that.mExVersion)
                && JceUtil.equals(iJumpFrqLimit, that.iJumpFrqLimit)
                && JceUtil.equals(iTimeout, that.iTimeout);
    }

    /**
     * Hashes the same seventeen fields that equals compares and combines them through an int
     * array, so objects that are equal get the same hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sGroupId), JceUtil.hashCode(vExUid), JceUtil.hashCode(vPushPlatform), JceUtil.hashCode(vExPlatform), JceUtil.hashCode(vPushExp), JceUtil.hashCode(vExExp), JceUtil.hashCode(iPushOverInTime), JceUtil.hashCode(iOrderKey), JceUtil.hashCode(iPushNotInGroup), JceUtil.hashCode(vPushCountryCode), JceUtil.hashCode(vExCountryCode), JceUtil.hashCode(vPushLangCode), JceUtil.hashCode(vExLangCode), JceUtil.hashCode(mPushVersion), JceUtil.hashCode(mExVersion), JceUtil.hashCode(iJumpFrqLimit), JceUtil.hashCode(iTimeout)});
    }

    /**
     * Reads tags 0 to 16 in order, each marked optional, so a tag missing from the stream does not
     * throw. Each list or map read is handed a static prototype whose one sample entry tells the
     * reader the element type. That sample is 0L for vExUid, "" for the string lists and ""→"" for
     * the maps.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sGroupId = _is.readString(0, false);

        // The prototype is built only once and then kept in a static field for every later decode
        // by any instance. Its single 0L entry marks the elements as longs.
        if (null == cache_vExUid) {
            cache_vExUid = new java.util.ArrayList<>();
            long defaultUid = 0L;
            cache_vExUid.add(defaultUid);
        }
        this.vExUid = _is.read(cache_vExUid, 1, false);

        // The same one-time prototype pattern is used for each string list, and here the "" entry
        // marks the elements as strings.
        if (null == cache_vPushPlatform) {
            cache_vPushPlatform = new java.util.ArrayList<>();
            String emptyItem = "";
            cache_vPushPlatform.add(emptyItem);
        }
        this.vPushPlatform = _is.read(cache_vPushPlatform, 2, false);

        if (null == cache_vExPlatform) {
            cache_vExPlatform = new java.util.ArrayList<>();
            String emptyItem = "";
            cache_vExPlatform.add(emptyItem);
        }
        this.vExPlatform = _is.read(cache_vExPlatform, 3, false);

        if (null == cache_vPushExp) {
            cache_vPushExp = new java.util.ArrayList<>();
            String emptyItem = "";
            cache_vPushExp.add(emptyItem);
        }
        this.vPushExp = _is.read(cache_vPushExp, 4, false);

        if (null == cache_vExExp) {
            cache_vExExp = new java.util.ArrayList<>();
            String emptyItem = "";
            cache_vExExp.add(emptyItem);
        }
        this.vExExp = _is.read(cache_vExExp, 5, false);

        // The current value is passed in as the default for tag 6, and the other int fields are
        // read the same way.
        this.iPushOverInTime = _is.read(this.iPushOverInTime, 6, false);

        this.iOrderKey = _is.read(this.iOrderKey, 7, false);

        this.iPushNotInGroup = _is.read(this.iPushNotInGroup, 8, false);

        if (null == cache_vPushCountryCode) {
            cache_vPushCountryCode = new java.util.ArrayList<>();
            String emptyItem = "";
            cache_vPushCountryCode.add(emptyItem);
        }
        this.vPushCountryCode = _is.read(cache_vPushCountryCode, 9, false);

        if (null == cache_vExCountryCode) {
            cache_vExCountryCode = new java.util.ArrayList<>();
            String emptyItem = "";
            cache_vExCountryCode.add(emptyItem);
        }
        this.vExCountryCode = _is.read(cache_vExCountryCode, 10, false);

        if (null == cache_vPushLangCode) {
            cache_vPushLangCode = new java.util.ArrayList<>();
            String emptyItem = "";
            cache_vPushLangCode.add(emptyItem);
        }
        this.vPushLangCode = _is.read(cache_vPushLangCode, 11, false);

        if (null == cache_vExLangCode) {
            cache_vExLangCode = new java.util.ArrayList<>();
            String emptyItem = "";
            cache_vExLangCode.add(emptyItem);
        }
        this.vExLangCode = _is.read(cache_vExLangCode, 12, false);

        // A single ""→"" entry gives the reader both the key type and the value type of the
        // version map.
        if (null == cache_mPushVersion) {
            cache_mPushVersion = new java.util.HashMap<>();
            String emptyKey = "";
            String emptyValue = "";
            cache_mPushVersion.put(emptyKey, emptyValue);
        }
        this.mPushVersion = _is.read(cache_mPushVersion, 13, false);

        if (null == cache_mExVersion) {
            cache_mExVersion = new java.util.HashMap<>();
            String emptyKey = "";
            String emptyValue = "";
            cache_mExVersion.put(emptyKey, emptyValue);
        }
        this.mExVersion = _is.read(cache_mExVersion, 14, false);

        this.iJumpFrqLimit = _is.read(this.iJumpFrqLimit, 15, false);

        // iTimeout is read last, with its current value passed as the default, so on a freshly
        // constructed instance the 3000 is what gets passed in.
        this.iTimeout = _is.read(this.iTimeout, 16, false);
    }

    /**
     * Writes the fields under tags 0 to 16 to match readFrom. A null reference is skipped, so its
     * tag is absent from the output, while the five int fields are always written. Renumbering a
     * tag breaks decoding of bytes encoded with the old numbering.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // An empty sGroupId is still written, and only a null reference drops tag 0.
        if (null != this.sGroupId) {
            _os.write(this.sGroupId, 0);
        }
        if (null != this.vExUid) {
            _os.write(this.vExUid, 1);
        }
        if (null != this.vPushPlatform) {
            _os.write(this.vPushPlatform, 2);
        }
        if (null != this.vExPlatform) {
            _os.write(this.vExPlatform, 3);
        }
        if (null != this.vPushExp) {
            _os.write(this.vPushExp, 4);
        }
        if (null != this.vExExp) {
            _os.write(this.vExExp, 5);
        }
        // The int fields have no skip condition, so zeros are encoded too.
        _os.write(this.iPushOverInTime, 6);
        _os.write(this.iOrderKey, 7);
        _os.write(this.iPushNotInGroup, 8);
        if (null != this.vPushCountryCode) {
            _os.write(this.vPushCountryCode, 9);
        }
        if (null != this.vExCountryCode) {
            _os.write(this.vExCountryCode, 10);
        }
        if (null != this.vPushLangCode) {
            _os.write(this.vPushLangCode, 11);
        }
        if (null != this.vExLangCode) {
            _os.write(this.vExLangCode, 12);
        }
        if (null != this.mPushVersion) {
            _os.write(this.mPushVersion, 13);
        }
        if (null != this.mExVersion) {
            _os.write(this.mExVersion, 14);
        }
        _os.write(this.iJumpFrqLimit, 15);
        _os.write(this.iTimeout, 16);
    }

    /**
     * Returns 0 because the parcel content is only a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo into a fresh stream and stores the result as one byte
     * array; flags is not consulted. CREATOR reverses this with createByteArray and readFrom.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        dest.writeByteArray(_buf);
    }

    /**
     * Returns the short name, prefixed with the HUYA namespace.
     */
    public String className() {
        return "HUYA.MsgDeliverExtAttr";
    }

    /**
     * Returns the fully qualified Java name of this class.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.MsgDeliverExtAttr";
    }

    /**
     * These static prototypes are shared by every instance and created lazily inside readFrom.
     * They hold type samples, not decoded data.
     */
    public static ArrayList<Long> cache_vExUid;
    public static ArrayList<String> cache_vPushPlatform;
    public static ArrayList<String> cache_vExPlatform;
    public static ArrayList<String> cache_vPushExp;
    public static ArrayList<String> cache_vExExp;
    public static ArrayList<String> cache_vPushCountryCode;
    public static ArrayList<String> cache_vExCountryCode;
    public static ArrayList<String> cache_vPushLangCode;
    public static ArrayList<String> cache_vExLangCode;
    public static Map<String, String> cache_mPushVersion;
    public static Map<String, String> cache_mExVersion;
}
