/*
 * Holds a response made of a list of PropsPidInfo entries, a list of integer item types, a
 * version, two string-valued maps and several scalar status fields, and converts it to and from
 * the JCE tagged binary format. writeTo emits each field under a fixed numeric tag and readFrom
 * reads the same tags back, so the two methods must change together. readFrom gets the element,
 * key and value types from static prototype collections that are built on first use and shared by
 * every instance. Android parceling reuses the same byte encoding, and equals and hashCode cover
 * all nine fields.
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

public class GetPidPropsListRsp extends JceStruct implements Cloneable, Parcelable {

    public GetPidPropsListRsp() {
    }

    @Nullable
    public ArrayList<PropsPidInfo> vInfo = null;
    @Nullable
    public ArrayList<Integer> vSortedItemType = null;
    public long lVersion = 0;
    @Nullable
    public Map<String, String> mpConext = null;
    /**
     * Starts at -1 rather than 0, and writeTo always emits it, so a fresh instance sends -1 under
     * tag 6 unless a caller sets it.
     */
    public long lOnceLimitGreenBean = -1;
    public int iRetCode = 0;
    @Nullable
    public String sMsg = "";
    public int iForceUpdateVInfo = 0;
    @Nullable
    public Map<Integer, String> mItemTypeAlgoTraceId = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Reference fields are written only when non-null, so a null field is simply absent from
        // the encoded bytes, while primitive fields such as lVersion are always written. The tags
        // run 0, 1, 3, 5, 6 and on, with 2 and 4 unused, and readFrom must keep exactly these
        // numbers.
        if(null != this.vInfo) {
            jceOutputStream.write(this.vInfo, 0);
        }
        if(null != this.vSortedItemType) {
            jceOutputStream.write(this.vSortedItemType, 1);
        }
        jceOutputStream.write(this.lVersion, 3);
        if(null != this.mpConext) {
            jceOutputStream.write(this.mpConext, 5);
        }
        jceOutputStream.write(this.lOnceLimitGreenBean, 6);
        jceOutputStream.write(this.iRetCode, 7);
        if(null != this.sMsg) {
            jceOutputStream.write(this.sMsg, 8);
        }
        jceOutputStream.write(this.iForceUpdateVInfo, 9);
        if(null != this.mItemTypeAlgoTraceId) {
            jceOutputStream.write(this.mItemTypeAlgoTraceId, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The stream needs a sample element to know what a list holds, so the first call builds a
        // one-element prototype list in the static cache and later calls on any instance reuse it.
        if(cache_vInfo == null) {
            cache_vInfo = new ArrayList<PropsPidInfo>();
            PropsPidInfo _tmp_vInfo = new PropsPidInfo();
            cache_vInfo.add(_tmp_vInfo);
        }
        this.vInfo = jceInputStream.read(cache_vInfo, 0, false);
        if(cache_vSortedItemType == null) {
            cache_vSortedItemType = new ArrayList<Integer>();
            Integer _tmp_vSortedItemType = 0;
            cache_vSortedItemType.add(_tmp_vSortedItemType);
        }
        this.vSortedItemType = jceInputStream.read(cache_vSortedItemType, 1, false);
        // For primitives the current field value is passed in as the fallback, so a missing
        // optional tag leaves the field as it was; on a fresh object lOnceLimitGreenBean stays -1.
        this.lVersion = jceInputStream.read(this.lVersion, 3, false);
        // The prototype map holds one empty-string key and one empty-string value, which tells the
        // stream that both keys and values decode as strings.
        if(cache_mpConext == null) {
            cache_mpConext = new HashMap<String, String>();
            String _tmp_mpConext_k0 = "";
            String _tmp_mpConext_v0 = "";
            cache_mpConext.put(_tmp_mpConext_k0, _tmp_mpConext_v0);
        }
        this.mpConext = jceInputStream.read(cache_mpConext, 5, false);
        this.lOnceLimitGreenBean = jceInputStream.read(this.lOnceLimitGreenBean, 6, false);
        this.iRetCode = jceInputStream.read(this.iRetCode, 7, false);
        this.sMsg = jceInputStream.readString(8, false);
        this.iForceUpdateVInfo = jceInputStream.read(this.iForceUpdateVInfo, 9, false);
        // Same prototype pattern as above, with an Integer key and a String value for tag 10.
        if(cache_mItemTypeAlgoTraceId == null) {
            cache_mItemTypeAlgoTraceId = new HashMap<Integer, String>();
            Integer _tmp_mItemTypeAlgoTraceId_k0 = 0;
            String _tmp_mItemTypeAlgoTraceId_v0 = "";
            cache_mItemTypeAlgoTraceId.put(_tmp_mItemTypeAlgoTraceId_k0, _tmp_mItemTypeAlgoTraceId_v0);
        }
        this.mItemTypeAlgoTraceId = jceInputStream.read(cache_mItemTypeAlgoTraceId, 10, false);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same list and map objects with
     * this instance. If CloneNotSupportedException is thrown, the method returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.vInfo, "vInfo");
        _ds.display(this.vSortedItemType, "vSortedItemType");
        _ds.display(this.lVersion, "lVersion");
        _ds.display(this.mpConext, "mpConext");
        _ds.display(this.lOnceLimitGreenBean, "lOnceLimitGreenBean");
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.iForceUpdateVInfo, "iForceUpdateVInfo");
        _ds.display(this.mItemTypeAlgoTraceId, "mItemTypeAlgoTraceId");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        // Compares exact runtime classes, so an instance of a subclass never counts as equal.
        if(GetPidPropsListRsp.class != o.getClass()) {
            return false;
        }
        GetPidPropsListRsp other = (GetPidPropsListRsp)o;
        return JceUtil.equals(this.vInfo, other.vInfo) && JceUtil.equals(this.vSortedItemType, other.vSortedItemType) && JceUtil.equals(this.lVersion, other.lVersion) && JceUtil.equals(this.mpConext, other.mpConext) && JceUtil.equals(this.lOnceLimitGreenBean, other.lOnceLimitGreenBean) && JceUtil.equals(this.iRetCode, other.iRetCode) && JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.iForceUpdateVInfo, other.iForceUpdateVInfo) && JceUtil.equals(this.mItemTypeAlgoTraceId, other.mItemTypeAlgoTraceId);
    }

    public int hashCode() {
        // Hashes the same nine fields that equals compares, in the same order, so equal objects
        // get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInfo), JceUtil.hashCode(this.vSortedItemType), JceUtil.hashCode(this.lVersion), JceUtil.hashCode(this.mpConext), JceUtil.hashCode(this.lOnceLimitGreenBean), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iForceUpdateVInfo), JceUtil.hashCode(this.mItemTypeAlgoTraceId)});
    }

    /**
     * These static prototypes are used only by readFrom for type information. They are shared
     * across all instances and hold none of any one object's data.
     */
    public static ArrayList<PropsPidInfo> cache_vInfo;
    public static ArrayList<Integer> cache_vSortedItemType;
    public static Map<String, String> cache_mpConext;
    public static Map<Integer, String> cache_mItemTypeAlgoTraceId;

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries the JCE byte encoding instead of separate fields, and flag is not
     * consulted; CREATOR decodes the same bytes.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.GetPidPropsListRsp";
    }

    /**
     * Stores the given references directly, including any nulls, which writeTo then leaves out.
     */
    public GetPidPropsListRsp(ArrayList<PropsPidInfo> vInfo, ArrayList<Integer> vSortedItemType, long lVersion, Map<String, String> mpConext, long lOnceLimitGreenBean, int iRetCode, String sMsg, int iForceUpdateVInfo, Map<Integer, String> mItemTypeAlgoTraceId) {
        this.vInfo = vInfo;
        this.vSortedItemType = vSortedItemType;
        this.lVersion = lVersion;
        this.mpConext = mpConext;
        this.lOnceLimitGreenBean = lOnceLimitGreenBean;
        this.iRetCode = iRetCode;
        this.sMsg = sMsg;
        this.iForceUpdateVInfo = iForceUpdateVInfo;
        this.mItemTypeAlgoTraceId = mItemTypeAlgoTraceId;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPidPropsListRsp";
    }

    public static final Creator<GetPidPropsListRsp> CREATOR = new Creator<GetPidPropsListRsp>() {
        // Reverses writeToParcel by reading the byte array, wrapping it in a stream and filling a
        // fresh default instance, so absent primitive tags keep their default values.
        public GetPidPropsListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetPidPropsListRsp ret = new GetPidPropsListRsp();
            ret.readFrom(jis);
            return ret;
        }
        
        public GetPidPropsListRsp[] newArray(int n) {
            return new GetPidPropsListRsp[n];
        }
        };
}
