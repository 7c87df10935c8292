/*
 * A request record of nineteen fields that converts itself to and from the JCE tagged binary
 * format. writeTo emits each field under tags 0 to 18, and readFrom reads the same tags back in
 * the same order. Parcel support wraps that encoding: the JCE bytes travel as one byte array and
 * CREATOR rebuilds an instance from them. The static cache_ fields are type prototypes shared by
 * every instance and created on the first readFrom, so the reader knows which struct, element or
 * entry type to decode. equals, hashCode and display all walk the same fields in tag order.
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
import java.util.HashMap;
import java.util.Map;

public class GetPushCdnConfReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Prototype map for decoding tag 17, shared by all instances. readFrom gives it one
     * empty-string entry so the reader has a key and value type to decode against.
     */
    public static Map<String, String> cache_mMiscInfo;
    /**
     * Reference fields may be null. writeTo leaves a null field out of the stream rather than
     * writing a placeholder for it.
     */
    @Nullable
    public MediaUserId tId = null;
    public int iCodecType = 0;
    @Nullable
    public String sStreamName = "";
    public long lLiveCompatibleFlag = 0;
    @Nullable
    public String sRoomId = "";
    public int iBitRate = 0;
    @Nullable
    public MediaResolution tResolution = null;
    public long lUid = 0;
    @Nullable
    public String sAdditionalParam = "";
    /**
     * The non-zero defaults here, on iNetType and on iForceUpType matter when decoding. readFrom
     * passes the current value as the fallback, so a fresh instance that meets a stream without
     * tag 9 keeps iClientType at 1, and one without tag 13 keeps iForceUpType at -1.
     */
    public int iClientType = 1;
    @Nullable
    public ArrayList<LinkUserInfo> vLinkUserInfo = null;
    public int iNetType = 127;
    public int iMediaType = 0;
    public int iForceUpType = -1;
    public int iFrameRate = 0;
    public int iScenarioType = 0;
    @Nullable
    public String sStreamBusiProperty = "";
    @Nullable
    public Map<String, String> mMiscInfo = null;
    public int iMode = 0;
    /**
     * Prototypes for tags 10, 6 and 0. Like cache_mMiscInfo they are static, so one object each is
     * reused by every readFrom call on every instance.
     */
    public static ArrayList<LinkUserInfo> cache_vLinkUserInfo;
    public static MediaResolution cache_tResolution;
    public static MediaUserId cache_tId;

    public GetPushCdnConfReq() {
    }

    /**
     * Stores each argument exactly as given, nulls included, with no checks. The list and map are
     * shared with the caller, not copied.
     */
    public GetPushCdnConfReq(MediaUserId tId, int iCodecType, String sStreamName, long lLiveCompatibleFlag,
            String sRoomId, int iBitRate, MediaResolution tResolution, long lUid, String sAdditionalParam,
            int iClientType, ArrayList<LinkUserInfo> vLinkUserInfo, int iNetType, int iMediaType, int iForceUpType,
            int iFrameRate, int iScenarioType, String sStreamBusiProperty, Map<String, String> mMiscInfo, int iMode) {
        this.tId = tId;
        this.iCodecType = iCodecType;
        this.sStreamName = sStreamName;
        this.lLiveCompatibleFlag = lLiveCompatibleFlag;
        this.sRoomId = sRoomId;
        this.iBitRate = iBitRate;
        this.tResolution = tResolution;
        this.lUid = lUid;
        this.sAdditionalParam = sAdditionalParam;
        this.iClientType = iClientType;
        this.vLinkUserInfo = vLinkUserInfo;
        this.iNetType = iNetType;
        this.iMediaType = iMediaType;
        this.iForceUpType = iForceUpType;
        this.iFrameRate = iFrameRate;
        this.iScenarioType = iScenarioType;
        this.sStreamBusiProperty = sStreamBusiProperty;
        this.mMiscInfo = mMiscInfo;
        this.iMode = iMode;
    }

    /**
     * Returns the JCE-style name with the short prefix, while fullClassName returns the Java
     * package-qualified name.
     */
    public String className() {
        return "HUYA.GetPushCdnConfReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPushCdnConfReq";
    }

    /**
     * Returns the copy made by super.clone(). If that throws CloneNotSupportedException, the catch
     * swallows it and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return o;
    }

    /**
     * Writes every field with its label into sb at the given indentation level, in the same order
     * as the tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.iCodecType, "iCodecType");
        _os.display(this.sStreamName, "sStreamName");
        _os.display(this.lLiveCompatibleFlag, "lLiveCompatibleFlag");
        _os.display(this.sRoomId, "sRoomId");
        _os.display(this.iBitRate, "iBitRate");
        _os.display(this.tResolution, "tResolution");
        _os.display(this.lUid, "lUid");
        _os.display(this.sAdditionalParam, "sAdditionalParam");
        _os.display(this.iClientType, "iClientType");
        _os.display(this.vLinkUserInfo, "vLinkUserInfo");
        _os.display(this.iNetType, "iNetType");
        _os.display(this.iMediaType, "iMediaType");
        _os.display(this.iForceUpType, "iForceUpType");
        _os.display(this.iFrameRate, "iFrameRate");
        _os.display(this.iScenarioType, "iScenarioType");
        _os.display(this.sStreamBusiProperty, "sStreamBusiProperty");
        _os.display(this.mMiscInfo, "mMiscInfo");
        _os.display(this.iMode, "iMode");
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a GetPushCdnConfReq
        // even when its fields match.
        if (myClass == null || GetPushCdnConfReq.class != myClass.getClass()) {
            return false;
        }
        GetPushCdnConfReq other = (GetPushCdnConfReq) myClass;
        // Compares all nineteen fields through JceUtil.equals and stops at the first difference.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iCodecType, other.iCodecType) && JceUtil.equals(
                this.sStreamName, other.sStreamName) && JceUtil.equals(this.lLiveCompatibleFlag,
                other.lLiveCompatibleFlag) && JceUtil.equals(this.sRoomId, other.sRoomId) && JceUtil.equals(this.iBitRate,
                other.iBitRate) && JceUtil.equals(this.tResolution, other.tResolution) && JceUtil.equals(this.lUid,
                other.lUid) && JceUtil.equals(this.sAdditionalParam, other.sAdditionalParam) && JceUtil.equals(
                this.iClientType, other.iClientType) && JceUtil.equals(this.vLinkUserInfo, other.vLinkUserInfo)
                && JceUtil.equals(this.iNetType, other.iNetType) && JceUtil.equals(this.iMediaType, other.iMediaType)
                && JceUtil.equals(this.iForceUpType, other.iForceUpType) && JceUtil.equals(this.iFrameRate,
                other.iFrameRate) && JceUtil.equals(this.iScenarioType, other.iScenarioType)
                && JceUtil.equals(this.sStreamBusiProperty, other.sStreamBusiProperty) && JceUtil.equals(this.mMiscInfo,
                other.mMiscInfo) && JceUtil.equals(this.iMode, other.iMode);
    }

    public int hashCode() {
        // Holds one slot per field in tag order. Arrays.hashCode folds them as 31*h + slot
        // starting from 1, so moving a value to another slot generally changes the hash.
        int[] iArr = new int[19];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.iCodecType);
        iArr[2] = JceUtil.hashCode(this.sStreamName);
        iArr[3] = JceUtil.hashCode(this.lLiveCompatibleFlag);
        iArr[4] = JceUtil.hashCode(this.sRoomId);
        iArr[5] = JceUtil.hashCode(this.iBitRate);
        iArr[6] = JceUtil.hashCode(this.tResolution);
        iArr[7] = JceUtil.hashCode(this.lUid);
        iArr[8] = JceUtil.hashCode(this.sAdditionalParam);
        iArr[9] = JceUtil.hashCode(this.iClientType);
        iArr[10] = JceUtil.hashCode(this.vLinkUserInfo);
        iArr[11] = JceUtil.hashCode(this.iNetType);
        iArr[12] = JceUtil.hashCode(this.iMediaType);
        iArr[13] = JceUtil.hashCode(this.iForceUpType);
        iArr[14] = JceUtil.hashCode(this.iFrameRate);
        iArr[15] = JceUtil.hashCode(this.iScenarioType);
        iArr[16] = JceUtil.hashCode(this.sStreamBusiProperty);
        iArr[17] = JceUtil.hashCode(this.mMiscInfo);
        iArr[18] = JceUtil.hashCode(this.iMode);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream _is) {
        // cache_tId is created on first use and then passed as the type template for tag 0.
        if (cache_tId == null) {
            cache_tId = new MediaUserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Each primitive field passes its current value as the fallback, so an absent optional tag
        // leaves that field unchanged.
        this.iCodecType = _is.read(this.iCodecType, 1, false);
        this.sStreamName = _is.readString(2, false);
        this.lLiveCompatibleFlag = _is.read(this.lLiveCompatibleFlag, 3, false);
        this.sRoomId = _is.readString(4, false);
        this.iBitRate = _is.read(this.iBitRate, 5, false);
        if (cache_tResolution == null) {
            cache_tResolution = new MediaResolution();
        }
        this.tResolution = _is.read(cache_tResolution, 6, false);
        this.lUid = _is.read(this.lUid, 7, false);
        this.sAdditionalParam = _is.readString(8, false);
        this.iClientType = _is.read(this.iClientType, 9, false);
        // The list prototype carries one LinkUserInfo so the reader knows the element type, which
        // erased generics cannot supply at runtime.
        if (cache_vLinkUserInfo == null) {
            cache_vLinkUserInfo = new ArrayList<>();
            cache_vLinkUserInfo.add(new LinkUserInfo());
        }
        this.vLinkUserInfo = (ArrayList) _is.read(cache_vLinkUserInfo, 10, false);
        this.iNetType = _is.read(this.iNetType, 11, false);
        this.iMediaType = _is.read(this.iMediaType, 12, false);
        this.iForceUpType = _is.read(this.iForceUpType, 13, false);
        this.iFrameRate = _is.read(this.iFrameRate, 14, false);
        this.iScenarioType = _is.read(this.iScenarioType, 15, false);
        this.sStreamBusiProperty = _is.readString(16, false);
        // The same applies to the map: one String-to-String entry marks the key and value types
        // for tag 17.
        if (cache_mMiscInfo == null) {
            cache_mMiscInfo = new HashMap();
            cache_mMiscInfo.put("", "");
        }
        this.mMiscInfo = (Map) _is.read(cache_mMiscInfo, 17, false);
        this.iMode = _is.read(this.iMode, 18, false);
    }

    /**
     * These tags must stay in step with readFrom. Every primitive is always written, while each
     * reference field is written only when it is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iCodecType, 1);
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 2);
        }
        _os.write(this.lLiveCompatibleFlag, 3);
        if (this.sRoomId != null) {
            _os.write(this.sRoomId, 4);
        }
        _os.write(this.iBitRate, 5);
        if (this.tResolution != null) {
            _os.write(this.tResolution, 6);
        }
        _os.write(this.lUid, 7);
        if (this.sAdditionalParam != null) {
            _os.write(this.sAdditionalParam, 8);
        }
        _os.write(this.iClientType, 9);
        if (this.vLinkUserInfo != null) {
            _os.write(this.vLinkUserInfo, 10);
        }
        _os.write(this.iNetType, 11);
        _os.write(this.iMediaType, 12);
        _os.write(this.iForceUpType, 13);
        _os.write(this.iFrameRate, 14);
        _os.write(this.iScenarioType, 15);
        if (this.sStreamBusiProperty != null) {
            _os.write(this.sStreamBusiProperty, 16);
        }
        if (this.mMiscInfo != null) {
            _os.write(this.mMiscInfo, 17);
        }
        _os.write(this.iMode, 18);
    }

    /**
     * No file descriptors are placed in the parcel, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct travels as a single JCE-encoded byte array, and flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetPushCdnConfReq> CREATOR = new Creator<GetPushCdnConfReq>() {
        // Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and
        // decodes it into a new instance. Primitive tags missing from the bytes therefore keep the
        // field-initializer defaults.
        public GetPushCdnConfReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buffer);
            GetPushCdnConfReq ret = new GetPushCdnConfReq();
            ret.readFrom(is);
            return ret;
        }

        public GetPushCdnConfReq[] newArray(int size) {
            return new GetPushCdnConfReq[size];
        }
    };
}
