/*
 * Holds fourteen request parameters, including two byte-array contexts and a String-to-String map,
 * and maps them to JCE tags 0 to 13. writeTo and readFrom must agree tag for tag. The Parcel
 * methods reuse that encoding by storing the JCE bytes as a single byte array. equals, hashCode
 * and display all traverse the fourteen fields in tag order. readFrom takes its type information
 * from static prototypes that every instance shares.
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

public class MGetHomePageDataReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * All fields keep their declared defaults, so iType starts at 1 while the other numeric fields
     * start at 0.
     */
    public MGetHomePageDataReq() {
    }

    @Nullable
    public UserId tId = null;
    /**
     * Its default is 1, not 0. Because readFrom passes the current value as the fallback, decoding
     * a stream with no tag 1 into a fresh instance leaves iType at 1.
     */
    public int iType = 1;
    @Nullable
    public LocationPos tUserPos = null;
    public int iFreeFlowFlag = 0;
    /**
     * Reference fields are optional: writeTo omits them when null, and a missing tag can leave
     * them null after readFrom.
     */
    @Nullable
    public byte[] vContext = null;
    @Nullable
    public AdvertMonitorInfo tDeviceInfo = null;
    @Nullable
    public byte[] vThemeContext = null;
    public int iLikeExposeNum = 0;
    public long lLikeLastExposeUid = 0;
    public int iPolicy = 0;
    @Nullable
    public Map<String, String> mpExtInfo = null;
    public int iRefreshType = 0;
    public int iViewType = 0;
    public int iIpStack = 0;

    /**
     * Assigns every argument directly, so the two byte arrays and the map remain shared with the
     * caller.
     */
    public MGetHomePageDataReq(UserId tId, int iType, LocationPos tUserPos, int iFreeFlowFlag, byte[] vContext, AdvertMonitorInfo tDeviceInfo, byte[] vThemeContext, int iLikeExposeNum, long lLikeLastExposeUid, int iPolicy, Map<String, String> mpExtInfo, int iRefreshType, int iViewType, int iIpStack) {
        this.tId = tId;
        this.iType = iType;
        this.tUserPos = tUserPos;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.vContext = vContext;
        this.tDeviceInfo = tDeviceInfo;
        this.vThemeContext = vThemeContext;
        this.iLikeExposeNum = iLikeExposeNum;
        this.lLikeLastExposeUid = lLikeLastExposeUid;
        this.iPolicy = iPolicy;
        this.mpExtInfo = mpExtInfo;
        this.iRefreshType = iRefreshType;
        this.iViewType = iViewType;
        this.iIpStack = iIpStack;
    }

    /**
     * Emits tags in ascending order. Null reference fields are skipped, but the eight primitive
     * fields are always written. Tag numbers are local to this struct: iFreeFlowFlag uses tag 3
     * here, not the tag 2 used in the other request.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        // iType is written even when it equals its default of 1.
        _os.write(iType, 1);
        if (null != tUserPos) {
            _os.write(tUserPos, 2);
        }
        _os.write(iFreeFlowFlag, 3);
        if (null != vContext) {
            _os.write(vContext, 4);
        }
        if (null != tDeviceInfo) {
            _os.write(tDeviceInfo, 5);
        }
        if (null != vThemeContext) {
            _os.write(vThemeContext, 6);
        }
        _os.write(iLikeExposeNum, 7);
        _os.write(lLikeLastExposeUid, 8);
        _os.write(iPolicy, 9);
        if (null != mpExtInfo) {
            _os.write(mpExtInfo, 10);
        }
        _os.write(iRefreshType, 11);
        _os.write(iViewType, 12);
        _os.write(iIpStack, 13);
    }

    /**
     * Reads every tag as optional. A missing primitive tag keeps the field's current value, and a
     * missing object tag takes whatever the stream returns for an absent optional field.
     */
    public void readFrom(JceInputStream _is) {
        // Prototypes are created once, on the first call, and then reused by every instance and
        // every later decode.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        if (null == cache_tUserPos) {
            cache_tUserPos = new LocationPos();
        }
        this.tUserPos = _is.read(cache_tUserPos, 2, false);
        this.iFreeFlowFlag = _is.read(this.iFreeFlowFlag, 3, false);
        // Both byte-array prototypes hold a single element, which is enough to mark the tag as a
        // byte array.
        if (null == cache_vContext) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = _is.read(cache_vContext, 4, false);
        if (null == cache_tDeviceInfo) {
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = _is.read(cache_tDeviceInfo, 5, false);
        // vThemeContext gets its own prototype, separate from vContext, although both have the
        // same shape.
        if (null == cache_vThemeContext) {
            cache_vThemeContext = new byte[1];
            cache_vThemeContext[0] = 0;
        }
        this.vThemeContext = _is.read(cache_vThemeContext, 6, false);
        this.iLikeExposeNum = _is.read(this.iLikeExposeNum, 7, false);
        this.lLikeLastExposeUid = _is.read(this.lLikeLastExposeUid, 8, false);
        this.iPolicy = _is.read(this.iPolicy, 9, false);
        // The single entry gives the stream String as both the key type and the value type.
        if (null == cache_mpExtInfo) {
            cache_mpExtInfo = new HashMap<String, String>();
            cache_mpExtInfo.put("", "");
        }
        this.mpExtInfo = _is.read(cache_mpExtInfo, 10, false);
        this.iRefreshType = _is.read(this.iRefreshType, 11, false);
        this.iViewType = _is.read(this.iViewType, 12, false);
        this.iIpStack = _is.read(this.iIpStack, 13, false);
    }

    /**
     * This is the JCE-side name with its module prefix, while fullClassName gives the Java package
     * path.
     */
    public String className() {
        return "HUYA.MGetHomePageDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGetHomePageDataReq";
    }

    /**
     * Prints the fourteen fields in tag order at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iType, "iType");
        _ds.display(tUserPos, "tUserPos");
        _ds.display(iFreeFlowFlag, "iFreeFlowFlag");
        _ds.display(vContext, "vContext");
        _ds.display(tDeviceInfo, "tDeviceInfo");
        _ds.display(vThemeContext, "vThemeContext");
        _ds.display(iLikeExposeNum, "iLikeExposeNum");
        _ds.display(lLikeLastExposeUid, "lLikeLastExposeUid");
        _ds.display(iPolicy, "iPolicy");
        _ds.display(mpExtInfo, "mpExtInfo");
        _ds.display(iRefreshType, "iRefreshType");
        _ds.display(iViewType, "iViewType");
        _ds.display(iIpStack, "iIpStack");
    }


    /**
     * Turns the Parcel's byte array back into an instance by wrapping it in a JceInputStream and
     * calling readFrom on a default-constructed object.
     */
    public static final Creator<MGetHomePageDataReq> CREATOR = new Creator<MGetHomePageDataReq>() {
        public MGetHomePageDataReq createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);
            MGetHomePageDataReq data = new MGetHomePageDataReq();
            data.readFrom(jis);
            return data;
        }

        public MGetHomePageDataReq[] newArray(int size) {
            return new MGetHomePageDataReq[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written, only one byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo, so anything that writeTo skips, such as null fields, is also
     * missing from the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Yields null only if super.clone throws, because the exception is caught silently.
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
     * An exact class match is required, so subclasses never compare equal. Keep this field list
     * identical to the one in hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && MGetHomePageDataReq.class == o.getClass()) {
            MGetHomePageDataReq t = (MGetHomePageDataReq) o;
            return JceUtil.equals(this.tId, t.tId) &&
                    JceUtil.equals(this.iType, t.iType) &&
                    JceUtil.equals(this.tUserPos, t.tUserPos) &&
                    JceUtil.equals(this.iFreeFlowFlag, t.iFreeFlowFlag) &&
                    JceUtil.equals(this.vContext, t.vContext) &&
                    JceUtil.equals(this.tDeviceInfo, t.tDeviceInfo) &&
                    JceUtil.equals(this.vThemeContext, t.vThemeContext) &&
                    JceUtil.equals(this.iLikeExposeNum, t.iLikeExposeNum) &&
                    JceUtil.equals(this.lLikeLastExposeUid, t.lLikeLastExposeUid) &&
                    JceUtil.equals(this.iPolicy, t.iPolicy) &&
                    JceUtil.equals(this.mpExtInfo, t.mpExtInfo) &&
                    JceUtil.equals(this.iRefreshType, t.iRefreshType) &&
                    JceUtil.equals(this.iViewType, t.iViewType) &&
                    JceUtil.equals(this.iIpStack, t.iIpStack);
        } else {
            return false;
        }
    }


    /**
     * Starts at 1 and applies 31·previous + field hash for each field, in tag order, letting int
     * overflow wrap. After tId and iType the value is 961 + 31·h(tId) + h(iType).
     */
    public int hashCode() {
        int _rt = 1;
        _rt = 31 * _rt + JceUtil.hashCode(this.tId);
        _rt = 31 * _rt + JceUtil.hashCode(this.iType);
        _rt = 31 * _rt + JceUtil.hashCode(this.tUserPos);
        _rt = 31 * _rt + JceUtil.hashCode(this.iFreeFlowFlag);
        _rt = 31 * _rt + JceUtil.hashCode(this.vContext);
        _rt = 31 * _rt + JceUtil.hashCode(this.tDeviceInfo);
        _rt = 31 * _rt + JceUtil.hashCode(this.vThemeContext);
        _rt = 31 * _rt + JceUtil.hashCode(this.iLikeExposeNum);
        _rt = 31 * _rt + JceUtil.hashCode(this.lLikeLastExposeUid);
        _rt = 31 * _rt + JceUtil.hashCode(this.iPolicy);
        _rt = 31 * _rt + JceUtil.hashCode(this.mpExtInfo);
        _rt = 31 * _rt + JceUtil.hashCode(this.iRefreshType);
        _rt = 31 * _rt + JceUtil.hashCode(this.iViewType);
        _rt = 31 * _rt + JceUtil.hashCode(this.iIpStack);
        return _rt;
    }

    /**
     * Shared prototypes that readFrom fills on first use. Any change to one affects later decodes
     * in every instance.
     */
    public static Map<String, String> cache_mpExtInfo;
    public static AdvertMonitorInfo cache_tDeviceInfo;
    public static UserId cache_tId;
    public static LocationPos cache_tUserPos;
    public static byte[] cache_vContext;
    public static byte[] cache_vThemeContext;
}
