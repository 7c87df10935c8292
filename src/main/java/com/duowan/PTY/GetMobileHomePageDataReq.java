/*
 * Builds the request for home page data: a user id, device info, two ints, an opaque byte context,
 * a tab type string and a map from integer keys to integer lists. writeTo encodes the seven fields
 * under tags 0 to 6, and readFrom decodes them from the same tags in the same order, treating
 * every tag as optional. For an Android Parcel, the JCE bytes are written as one byte array, and
 * CREATOR rebuilds the object by decoding that array. Four static cache fields, built lazily
 * inside readFrom, give the reader a sample of each non-primitive type to decode into and are
 * shared by all instances.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.AdvertMonitorInfo;
import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页请求参数
 */
public class GetMobileHomePageDataReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * 请求的用户ID
     */
    public UserId tId = null;

    /**
     * 联网设备信息
     */
    public AdvertMonitorInfo tDeviceInfo = null;

    /**
     * Written at tag 2 on every encode, even when its value is 0.
     */
    public int iFreeFlag = 0;

    /**
     * Written at tag 3 only when non-null; nothing in this class looks inside the bytes.
     */
    public byte[] vContext = null;

    /**
     * Written at tag 4 on every encode; on read, the value already in the field is passed as the
     * fallback for tag 4.
     */
    public int iTabId = 0;

    public String sTabType = "";

    /**
     * 筛选
     */
    public Map<Integer,ArrayList<Integer>> mSelectedFilter = null;


    /**
     * Passes each field's initializer back through its setter, so both structs, the byte array and
     * the map start null, both ints start at 0 and the tab type starts empty.
     */
    public GetMobileHomePageDataReq() {
        this.setTId(this.tId);
        this.setTDeviceInfo(this.tDeviceInfo);
        this.setIFreeFlag(this.iFreeFlag);
        this.setVContext(this.vContext);
        this.setITabId(this.iTabId);
        this.setSTabType(this.sTabType);
        this.setMSelectedFilter(this.mSelectedFilter);
    }

    /**
     * Stores the given references as they are, so the caller's array, map and structs stay shared
     * with this request.
     */
    public GetMobileHomePageDataReq(UserId tId, AdvertMonitorInfo tDeviceInfo, int iFreeFlag, byte[] vContext, int iTabId, String sTabType, Map<Integer,ArrayList<Integer> > mSelectedFilter) {
        this.setTId(tId);
        this.setTDeviceInfo(tDeviceInfo);
        this.setIFreeFlag(iFreeFlag);
        this.setVContext(vContext);
        this.setITabId(iTabId);
        this.setSTabType(sTabType);
        this.setMSelectedFilter(mSelectedFilter);
    }

    public String className() {
        return "PTY.GetMobileHomePageDataReq";
    }

    public String fullClassName() {
        return "com.duowan.PTY.GetMobileHomePageDataReq";
    }


    /**
     * Returns the superclass clone, or null when CloneNotSupportedException is caught.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o =  super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Reference fields are written only when non-null, which leaves their tag absent; the ints at
     * tags 2 and 4 are written unconditionally.
     */
    @Override
    public void writeTo(JceOutputStream jos) {
        if (null != tId) {
            jos.write(tId, 0);
        }

        if (null != tDeviceInfo) {
            jos.write(tDeviceInfo, 1);
        }

        jos.write(iFreeFlag, 2);

        if (null != vContext) {
            jos.write(vContext, 3);
        }

        jos.write(iTabId, 4);

        if (null != sTabType) {
            jos.write(sTabType, 5);
        }

        if (null != mSelectedFilter) {
            jos.write(mSelectedFilter, 6);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tDeviceInfo, "tDeviceInfo");
        _ds.display(this.iFreeFlag, "iFreeFlag");
        _ds.display(this.vContext, "vContext");
        _ds.display(this.iTabId, "iTabId");
        _ds.display(this.sTabType, "sTabType");
        _ds.display(this.mSelectedFilter, "mSelectedFilter");

    }

    /**
     * Requires the exact class, then compares all seven fields through JceUtil in declaration
     * order, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj)
            return false;

        if (GetMobileHomePageDataReq.class != obj.getClass())
            return false;

        GetMobileHomePageDataReq _o = (GetMobileHomePageDataReq) obj;
        return JceUtil.equals(this.tId, _o.tId)
            && JceUtil.equals(this.tDeviceInfo, _o.tDeviceInfo)
            && JceUtil.equals(this.iFreeFlag, _o.iFreeFlag)
            && JceUtil.equals(this.vContext, _o.vContext)
            && JceUtil.equals(this.iTabId, _o.iTabId)
            && JceUtil.equals(this.sTabType, _o.sTabType)
            && JceUtil.equals(this.mSelectedFilter, _o.mSelectedFilter);
    }

    /**
     * Combines the hashes of the same seven fields that equals checks.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tDeviceInfo),
                JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.iTabId),
                JceUtil.hashCode(this.sTabType), JceUtil.hashCode(this.mSelectedFilter)});
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTDeviceInfo(AdvertMonitorInfo tDeviceInfo) {
        this.tDeviceInfo = tDeviceInfo;
    }

    public AdvertMonitorInfo getTDeviceInfo() {
        return this.tDeviceInfo;
    }

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    public int getIFreeFlag() {
        return this.iFreeFlag;
    }

    public void setVContext(byte[] vContext) {
        this.vContext = vContext;
    }

    public byte[] getVContext() {
        return this.vContext;
    }

    public void setITabId(int iTabId) {
        this.iTabId = iTabId;
    }

    public int getITabId() {
        return this.iTabId;
    }

    public void setSTabType(String sTabType) {
        this.sTabType = sTabType;
    }

    public String getSTabType() {
        return this.sTabType;
    }

    /**
     * Keeps the given map itself, so later changes made by the caller show up in the next writeTo.
     */
    public void setMSelectedFilter(Map<Integer,ArrayList<Integer> > mSelectedFilter) {
        this.mSelectedFilter = mSelectedFilter;
    }

    public Map<Integer,ArrayList<Integer> > getMSelectedFilter() {
        return this.mSelectedFilter;
    }

    /**
     * Tags are read in order 0 to 6 to mirror writeTo, and each read is optional, so a payload
     * missing any tag still decodes.
     */
    @Override
    public void readFrom(JceInputStream jis) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId( (UserId) jis.read(cache_tId, 0, false));
        if (null == cache_tDeviceInfo) {
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.setTDeviceInfo( (AdvertMonitorInfo) jis.read(cache_tDeviceInfo, 1, false));
        this.setIFreeFlag(jis.read(this.iFreeFlag, 2, false));
        // A one-byte array holding 0 gives the reader the byte-array type to expect at tag 3.
        if (null == cache_vContext) {
            cache_vContext = new byte[1];
            byte defaultByte;
            defaultByte = (byte) 0;
            cache_vContext[0] = defaultByte;
        }
        this.setVContext( (byte[]) jis.read(cache_vContext, 3, false));
        this.setITabId(jis.read(this.iTabId, 4, false));
        this.setSTabType(jis.readString(5, false));
        // A sample entry that maps key 0 to a list holding 0 shows the reader both the key type
        // and the list element type for the map at tag 6.
        if (null == cache_mSelectedFilter) {
            cache_mSelectedFilter = new HashMap<Integer,ArrayList<Integer> >();
            ArrayList<java.lang.Integer> defaultList;
            int defaultValue;
            int defaultKey;
            defaultKey = (int)0;
            defaultList = new ArrayList<java.lang.Integer>();
            defaultValue = 0;
            defaultList.add(defaultValue);
            cache_mSelectedFilter.put(defaultKey, defaultList);
        }
        this.setMSelectedFilter( (Map<Integer,ArrayList<Integer> >) jis.read(cache_mSelectedFilter, 6, false));

    }


    /**
     * Decodes the single byte array written by writeToParcel, so the parcel layout and the JCE
     * tags must stay in step with writeTo and readFrom.
     */
    static public final Parcelable.Creator<GetMobileHomePageDataReq> CREATOR = new Parcelable.Creator<GetMobileHomePageDataReq>() {
        public GetMobileHomePageDataReq createFromParcel(Parcel _is) {
            byte[] buf = _is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetMobileHomePageDataReq _o = new GetMobileHomePageDataReq();
            _o.readFrom(jis);
            return _o;
        }

        public GetMobileHomePageDataReq[] newArray(int size) {
            return new GetMobileHomePageDataReq[size];
        }
    };
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the Parcel holds nothing but the encoded bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());

    }

    /**
     * Static templates shared across instances, each created on the first readFrom and then used
     * only as a type sample for the reader.
     */
    static public com.duowan.HUYA.UserId cache_tId;

    static public com.duowan.HUYA.AdvertMonitorInfo cache_tDeviceInfo;

    static public byte[] cache_vContext;

    static public java.util.Map<java.lang.Integer, java.util.ArrayList<java.lang.Integer>> cache_mSelectedFilter;

}
