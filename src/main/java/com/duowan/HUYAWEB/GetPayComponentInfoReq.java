/*
 * Request body for querying pay component data. It holds a user identity, an app id, a profile
 * uid, a source type, a goods count, a string-to-string parameter map and an iOS check flag,
 * mapped to JCE tags 0 through 6. writeTo and readFrom walk the tags in the same order, always
 * writing the five numbers and writing the two object fields only when non-null. The Parcelable
 * methods wrap that JCE encoding in one byte array, and two static caches serve as decoding
 * templates shared across instances.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 查询支付组件数据
 */
public class GetPayComponentInfoReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Type template for the map at tag 5; it is given one entry on first use so the reader can see
     * String keys and values despite erasure.
     */
    public static Map<String, String> cache_mParams;
    /**
     * Template for decoding the user identity at tag 0, created on the first readFrom.
     */
    public static UserId cache_tId;
    /**
     * Inverse of writeToParcel: it unwraps the byte array and decodes it with readFrom.
     */
    public static final Creator<GetPayComponentInfoReq> CREATOR = new Creator<GetPayComponentInfoReq>() {
        @Override
        public GetPayComponentInfoReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetPayComponentInfoReq result = new GetPayComponentInfoReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetPayComponentInfoReq[] newArray(int size) {
            return new GetPayComponentInfoReq[size];
        }
    };
    @Nullable
    public UserId tId = null;

    //应用id
    public int appId = 0;

    //酬金id
    public long profileUid = 0;

    //粉丝团封装产品使用的字段(粉丝团传1，其他场景传0)
    public int fromType = 0;

    //商品个数(充值传0)
    public int goodsNum = 0;

    //扩展字段
    @Nullable
    public Map<String, String> mParams = null;

    //是否需要审核后才展示苹果支付
    public int iosCheckStatus = 0;
    public GetPayComponentInfoReq() {

    }

    /**
     * When super.clone throws, the exception is ignored and the method returns null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.appId, "appId");
        _ds.display(this.profileUid, "profileUid");
        _ds.display(this.fromType, "fromType");
        _ds.display(this.goodsNum, "goodsNum");
        _ds.display(this.mParams, "mParams");
        _ds.display(this.iosCheckStatus, "iosCheckStatus");
    }



    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }

        // Exact class match, so instances of a subclass are never equal to this one.
        if(o.getClass() != GetPayComponentInfoReq.class) {
            return false;
        }

        GetPayComponentInfoReq other = (GetPayComponentInfoReq) o;
        // All seven fields must match, in tag order; hashCode combines the same seven, so equal
        // requests share a hash.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.profileUid, other.profileUid) && JceUtil.equals(this.fromType, other.fromType) && JceUtil.equals(this.goodsNum, other.goodsNum) && JceUtil.equals(this.mParams, other.mParams) && JceUtil.equals(this.iosCheckStatus, other.iosCheckStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.profileUid), JceUtil.hashCode(this.fromType), JceUtil.hashCode(this.goodsNum), JceUtil.hashCode(this.mParams), JceUtil.hashCode(this.iosCheckStatus)});
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // cache_tId is static, so once built it is reused by every later decode of this class.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Each numeric tag is optional and the current field value is passed as the fallback, so a
        // default-constructed request reads 0 for any missing number.
        this.appId = _is.read(this.appId, 1, false);
        this.profileUid = _is.read(this.profileUid, 2, false);
        this.fromType = _is.read(this.fromType, 3, false);
        this.goodsNum = _is.read(this.goodsNum, 4, false);
        // One real entry is added because the reader needs concrete key and value instances to
        // learn the map's types.
        if (null == cache_mParams) {
            cache_mParams = new HashMap<String, String>();
            String sampleKey = "";
            String sampleValue = "";
            cache_mParams.put(sampleKey, sampleValue);
        }
        this.mParams = _is.read(cache_mParams, 5, false);
        this.iosCheckStatus = _is.read(this.iosCheckStatus, 6, false);
    }



    public GetPayComponentInfoReq(UserId tId, int appId, long profileUid, int fromType, int goodsNum, Map<String, String> mParams, int iosCheckStatus) {
        this.tId = tId;
        this.appId = appId;
        this.profileUid = profileUid;
        this.fromType = fromType;
        this.goodsNum = goodsNum;
        this.mParams = mParams;
        this.iosCheckStatus = iosCheckStatus;
    }

    public String className() {
        return "HUYAWEB.GetPayComponentInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetPayComponentInfoReq";
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Null tId and mParams are skipped; for example, a request with only appId 3 set still
        // writes tags 1, 2, 3, 4 and 6.
        if(null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.appId, 1);
        _os.write(this.profileUid, 2);
        _os.write(this.fromType, 3);
        _os.write(this.goodsNum, 4);
        if(null != this.mParams) {
            _os.write(this.mParams, 5);
        }
        _os.write(this.iosCheckStatus, 6);
    }
}
