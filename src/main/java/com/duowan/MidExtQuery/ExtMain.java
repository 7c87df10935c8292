/*
 * Holds one record of twenty values and converts it between a tag-numbered Jce binary encoding and
 * Android Parcels. writeTo emits each field under a fixed tag from 0 to 19, and readFrom reads the
 * same tags back, so the two methods must always use the same numbering. The Parcelable methods
 * reuse that pair: writeToParcel encodes through writeTo into one byte array, and CREATOR wraps
 * that array and runs readFrom on a fresh instance. Nested values are ExtVersion,
 * ExtMainInspection and ExtAppCspPolicy structs plus a string map. equals, hashCode and display
 * each walk all twenty fields in tag order.
 */
package com.duowan.MidExtQuery;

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

public class ExtMain extends JceStruct implements Cloneable,Parcelable {

    @Nullable
    public String extUuid = "";

    @Nullable
    public String extName = "";

    @Nullable
    public String extFrontDomain = "";

    public long extVersionId = 0L;

    @Nullable
    public String extVersion = "";

    public int extVersionType = 0;

    @Nullable
    public String authorAppId = "";

    @Nullable
    public ExtVersion extVersionDetail = null;

    public int extStatus = 0;

    @Nullable
    public ExtMainInspection inspection = null;

    @Nullable
    public ExtAppCspPolicy extAppCspPolicy = null;

    public int feeStatus = 0;

    public int useTag = 0;

    @Nullable
    public String extAppStoreUrl = "";

    @Nullable
    public String extMainType = "";

    public long redDotTriggerTime = 0L;

    /**
     * May be null, in which case writeTo leaves tag 16 out of the encoding entirely.
     */
    @Nullable
    public Map<String, String> extraAttributeMap = null;

    /**
     * Starts at 9999, and readFrom passes the current value as the fallback for tag 17, so a
     * record decoded by CREATOR keeps 9999 when the bytes carry no tag 17.
     */
    public int frequentIndex = 9999;

    //记录安装时间
    public long installTime = 0L;

    public long interactiveChannelId = 0L;

    /**
     * Stores every argument as given, with no copying or null checks; a null string, struct or map
     * passed here is later skipped by writeTo.
     */
    public ExtMain(String extUuid, String extName, String extFrontDomain, long extVersionId, String extVersion, int extVersionType, String authorAppId, ExtVersion extVersionDetail, int extStatus, ExtMainInspection inspection, ExtAppCspPolicy extAppCspPolicy, int feeStatus, int useTag, String extAppStoreUrl, String extMainType, long redDotTriggerTime, Map<String, String> extraAttributeMap, int frequentIndex, long installTime, long interactiveChannelId) {
        this.extUuid = extUuid;
        this.extName = extName;
        this.extFrontDomain = extFrontDomain;
        this.extVersionId = extVersionId;
        this.extVersion = extVersion;
        this.extVersionType = extVersionType;
        this.authorAppId = authorAppId;
        this.extVersionDetail = extVersionDetail;
        this.extStatus = extStatus;
        this.inspection = inspection;
        this.extAppCspPolicy = extAppCspPolicy;
        this.feeStatus = feeStatus;
        this.useTag = useTag;
        this.extAppStoreUrl = extAppStoreUrl;
        this.extMainType = extMainType;
        this.redDotTriggerTime = redDotTriggerTime;
        this.extraAttributeMap = extraAttributeMap;
        this.frequentIndex = frequentIndex;
        this.installTime = installTime;
        this.interactiveChannelId = interactiveChannelId;
    }

    /**
     * Leaves every field at its declared default, which is the starting state CREATOR decodes
     * into.
     */
    public ExtMain() {
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the nested structs and the map with
     * this record; because the class implements Cloneable the catch should not run, and null comes
     * back only if it does.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Appends each field with its name to _os at the given indent level, in the same tag order
     * used by writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.extName, "extName");
        _ds.display(this.extFrontDomain, "extFrontDomain");
        _ds.display(this.extVersionId, "extVersionId");
        _ds.display(this.extVersion, "extVersion");
        _ds.display(this.extVersionType, "extVersionType");
        _ds.display(this.authorAppId, "authorAppId");
        _ds.display(this.extVersionDetail, "extVersionDetail");
        _ds.display(this.extStatus, "extStatus");
        _ds.display(this.inspection, "inspection");
        _ds.display(this.extAppCspPolicy, "extAppCspPolicy");
        _ds.display(this.feeStatus, "feeStatus");
        _ds.display(this.useTag, "useTag");
        _ds.display(this.extAppStoreUrl, "extAppStoreUrl");
        _ds.display(this.extMainType, "extMainType");
        _ds.display(this.redDotTriggerTime, "redDotTriggerTime");
        _ds.display(this.extraAttributeMap, "extraAttributeMap");
        _ds.display(this.frequentIndex, "frequentIndex");
        _ds.display(this.installTime, "installTime");
        _ds.display(this.interactiveChannelId, "interactiveChannelId");
    }

    public boolean equals(Object _o) {
        if (this == _o) return true;
        // Compares exact classes, so an instance of a subclass is never equal to an ExtMain even
        // when every field matches.
        if (_o == null || ExtMain.class != _o.getClass()) return false;
        ExtMain _t = (ExtMain) _o;
        // Requires all twenty fields to match; this is the same field set hashCode uses, which
        // keeps equal records hashing alike.
        return
                JceUtil.equals(this.extUuid, _t.extUuid) &&
                        JceUtil.equals(this.extName, _t.extName) &&
                        JceUtil.equals(this.extFrontDomain, _t.extFrontDomain) &&
                        JceUtil.equals(this.extVersionId, _t.extVersionId) &&
                        JceUtil.equals(this.extVersion, _t.extVersion) &&
                        JceUtil.equals(this.extVersionType, _t.extVersionType) &&
                        JceUtil.equals(this.authorAppId, _t.authorAppId) &&
                        JceUtil.equals(this.extVersionDetail, _t.extVersionDetail) &&
                        JceUtil.equals(this.extStatus, _t.extStatus) &&
                        JceUtil.equals(this.inspection, _t.inspection) &&
                        JceUtil.equals(this.extAppCspPolicy, _t.extAppCspPolicy) &&
                        JceUtil.equals(this.feeStatus, _t.feeStatus) &&
                        JceUtil.equals(this.useTag, _t.useTag) &&
                        JceUtil.equals(this.extAppStoreUrl, _t.extAppStoreUrl) &&
                        JceUtil.equals(this.extMainType, _t.extMainType) &&
                        JceUtil.equals(this.redDotTriggerTime, _t.redDotTriggerTime) &&
                        JceUtil.equals(this.extraAttributeMap, _t.extraAttributeMap) &&
                        JceUtil.equals(this.frequentIndex, _t.frequentIndex) &&
                        JceUtil.equals(this.installTime, _t.installTime) &&
                        JceUtil.equals(this.interactiveChannelId, _t.interactiveChannelId);
    }

    public int hashCode() {
        // Folds the per-field hashes of the twenty fields into one value through Arrays.hashCode,
        // so the field order here affects the result.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.extUuid),
                JceUtil.hashCode(this.extName),
                JceUtil.hashCode(this.extFrontDomain),
                JceUtil.hashCode(this.extVersionId),
                JceUtil.hashCode(this.extVersion),
                JceUtil.hashCode(this.extVersionType),
                JceUtil.hashCode(this.authorAppId),
                JceUtil.hashCode(this.extVersionDetail),
                JceUtil.hashCode(this.extStatus),
                JceUtil.hashCode(this.inspection),
                JceUtil.hashCode(this.extAppCspPolicy),
                JceUtil.hashCode(this.feeStatus),
                JceUtil.hashCode(this.useTag),
                JceUtil.hashCode(this.extAppStoreUrl),
                JceUtil.hashCode(this.extMainType),
                JceUtil.hashCode(this.redDotTriggerTime),
                JceUtil.hashCode(this.extraAttributeMap),
                JceUtil.hashCode(this.frequentIndex),
                JceUtil.hashCode(this.installTime),
                JceUtil.hashCode(this.interactiveChannelId)
        });
    }

    /**
     * Static prototypes handed to the stream so it knows which type to decode at tags 7, 9, 10 and
     * 16; each is created lazily on the first readFrom and then reused by every instance.
     */
    public static ExtVersion cache_extVersionDetail;
    public static ExtMainInspection cache_inspection;
    public static ExtAppCspPolicy cache_extAppCspPolicy;
    public static Map<String, String> cache_extraAttributeMap;

    /**
     * Reads every tag as optional, in the same numbering writeTo uses; changing a tag number here
     * or there breaks decoding of bytes produced by the other side.
     */
    public void readFrom(JceInputStream _is) {
        this.extUuid = _is.readString(0, false);
        this.extName = _is.readString(1, false);
        this.extFrontDomain = _is.readString(2, false);
        // For primitives the current field value is passed as the default, so a missing tag leaves
        // the field as it was.
        this.extVersionId = _is.read(this.extVersionId, 3, false);
        this.extVersion = _is.readString(4, false);
        this.extVersionType = _is.read(this.extVersionType, 5, false);
        this.authorAppId = _is.readString(6, false);
        // Built only when the prototype is still null, so the first decode pays for it and later
        // ones reuse it.
        if (cache_extVersionDetail == null) {
            cache_extVersionDetail = new ExtVersion();
        }
        this.extVersionDetail = _is.read(cache_extVersionDetail, 7, false);
        this.extStatus = _is.read(this.extStatus, 8, false);
        if (cache_inspection == null) {
            cache_inspection = new ExtMainInspection();
        }
        this.inspection = _is.read(cache_inspection, 9, false);
        if (cache_extAppCspPolicy == null) {
            cache_extAppCspPolicy = new ExtAppCspPolicy();
        }
        this.extAppCspPolicy = _is.read(cache_extAppCspPolicy, 10, false);
        this.feeStatus = _is.read(this.feeStatus, 11, false);
        this.useTag = _is.read(this.useTag, 12, false);
        this.extAppStoreUrl = _is.readString(13, false);
        this.extMainType = _is.readString(14, false);
        this.redDotTriggerTime = _is.read(this.redDotTriggerTime, 15, false);
        if (cache_extraAttributeMap == null) {
            // sample entry tells the stream the key and value types of the map
            cache_extraAttributeMap = new HashMap();
            cache_extraAttributeMap.put("", "");
        }
        this.extraAttributeMap = _is.read(cache_extraAttributeMap, 16, false);
        this.frequentIndex = _is.read(this.frequentIndex, 17, false);
        this.installTime = _is.read(this.installTime, 18, false);
        this.interactiveChannelId = _is.read(this.interactiveChannelId, 19, false);
    }

    /**
     * Null strings, structs and the map are skipped, so their tags are absent, while primitives
     * are written every time; for example a default-constructed instance emits every tag except 7,
     * 9, 10 and 16, which start out null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.extUuid != null) {
            _os.write(this.extUuid, 0);
        }
        if (this.extName != null) {
            _os.write(this.extName, 1);
        }
        if (this.extFrontDomain != null) {
            _os.write(this.extFrontDomain, 2);
        }
        _os.write(this.extVersionId, 3);
        if (this.extVersion != null) {
            _os.write(this.extVersion, 4);
        }
        _os.write(this.extVersionType, 5);
        if (this.authorAppId != null) {
            _os.write(this.authorAppId, 6);
        }
        if (this.extVersionDetail != null) {
            _os.write(this.extVersionDetail, 7);
        }
        _os.write(this.extStatus, 8);
        if (this.inspection != null) {
            _os.write(this.inspection, 9);
        }
        if (this.extAppCspPolicy != null) {
            _os.write(this.extAppCspPolicy, 10);
        }
        _os.write(this.feeStatus, 11);
        _os.write(this.useTag, 12);
        if (this.extAppStoreUrl != null) {
            _os.write(this.extAppStoreUrl, 13);
        }
        if (this.extMainType != null) {
            _os.write(this.extMainType, 14);
        }
        _os.write(this.redDotTriggerTime, 15);
        if (this.extraAttributeMap != null) {
            _os.write(this.extraAttributeMap, 16);
        }
        _os.write(this.frequentIndex, 17);
        _os.write(this.installTime, 18);
        _os.write(this.interactiveChannelId, 19);
    }

    /**
     * Returns the short struct name, while fullClassName below returns the package-qualified one.
     */
    public String className() {
        return "MidExtQuery.ExtMain";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtMain";
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole record travels as a single byte array, so createFromParcel must read it back
        // with createByteArray at the same parcel position.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ExtMain> CREATOR = new Creator<ExtMain>() {
        @Override
        public ExtMain createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the bytes are wrapped in a stream and decoded into a new
            // ExtMain, whose declared defaults stay in place for any tag the bytes lack.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ExtMain entry = new ExtMain();
            entry.readFrom(jceInputStream);
            return entry;
        }

        @Override
        public ExtMain[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable array
            // creation expects.
            return new ExtMain[size];
        }
    };
}
