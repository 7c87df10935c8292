/*
 * Carries the four fields of a goods-usage check request and converts them to and from the tagged
 * JCE binary form. readFrom and writeTo use the same tag numbers, 0 to 3, in field order. The
 * Parcelable methods reuse that encoding: writeToParcel encodes through writeTo into one byte
 * array, and CREATOR decodes that array through readFrom. equals, hashCode and display walk the
 * same four fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckCanUseGoodsReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel. The byte array must hold that
     * same encoding, since readFrom matches fields only by tag number.
     */
    public static final Creator<CheckCanUseGoodsReq> CREATOR = new Creator<CheckCanUseGoodsReq>() {
        public CheckCanUseGoodsReq createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            _is.warp(p.createByteArray());
            CheckCanUseGoodsReq _cls = new CheckCanUseGoodsReq();
            _cls.readFrom(_is);
            return _cls;
        }

        public CheckCanUseGoodsReq[] newArray(int size) {
            return new CheckCanUseGoodsReq[size];
        }
    };

    /**
     * Template instances shared by every CheckCanUseGoodsReq. They are created on the first
     * readFrom and passed to the stream to give it the struct type to decode at tags 0 and 1.
     */
    public static UserId cache_tId = null;

    public static ExtCommonRequest cache_request = null;
    
    @Nullable
    public UserId tId = null;

    @Nullable
    public ExtCommonRequest request = null;

    @Nullable
    public String extUuid = "";

    @Nullable
    public String goodsUuid = "";

    public CheckCanUseGoodsReq () {

    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = (CheckCanUseGoodsReq) super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * Encodes the whole struct first, so the parcel holds a single byte array; the flags argument
     * is not used.
     */
    public void writeToParcel(Parcel p, int describeContents) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);

        p.writeByteArray(_os.toByteArray());
    }

    public java.lang.String className() {
        return "HUYA.CheckCanUseGoodsReq";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.CheckCanUseGoodsReq";
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o)
            return false;

        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a CheckCanUseGoodsReq even when the fields match.
        if (CheckCanUseGoodsReq.class != o.getClass())
            return false;

        CheckCanUseGoodsReq other = (CheckCanUseGoodsReq) o;

        boolean bRet = true;
        bRet = bRet && JceUtil.equals(tId, other.tId);
        bRet = bRet && JceUtil.equals(request, other.request);
        bRet = bRet && JceUtil.equals(extUuid, other.extUuid);
        bRet = bRet && JceUtil.equals(goodsUuid, other.goodsUuid);

        return bRet;
    }

    /**
     * Hashes the same four fields that equals compares, in the same order, so equal requests give
     * equal hashes.
     */
    public int hashCode() {
        int[] ret = new int[] {
            JceUtil.hashCode(tId), 
            JceUtil.hashCode(request), 
            JceUtil.hashCode(extUuid), 
            JceUtil.hashCode(goodsUuid)
        };

        return Arrays.hashCode(ret);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _dp = new JceDisplayer(sb, level);
        _dp.display(tId, "tId");
        _dp.display(request, "request");
        _dp.display(extUuid, "extUuid");
        _dp.display(goodsUuid, "goodsUuid");
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Every field is read with the required flag set to false, so the read does not demand
        // that each tag be present.
        this.tId = _is.read(cache_tId, 0, false);

        if (null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 1, false);

        this.extUuid = _is.readString(2, false);

        this.goodsUuid = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null object field is left out of the stream entirely rather than written empty, so a
        // reader finds that tag absent.
        UserId tmptId = this.tId;
        if (tmptId != null) {
            _os.write(this.tId, 0);
        }

        ExtCommonRequest tmprequest = this.request;
        if (tmprequest != null) {
            _os.write(this.request, 1);
        }

        String tmpextUuid = this.extUuid;
        if (tmpextUuid != null) {
            _os.write(this.extUuid, 2);
        }

        String tmpgoodsUuid = this.goodsUuid;
        if (tmpgoodsUuid != null) {
            _os.write(this.goodsUuid, 3);
        }
    }

    public CheckCanUseGoodsReq(UserId tId, ExtCommonRequest request, String extUuid, String goodsUuid) {
        this.tId = tId;
        this.request = request;
        this.extUuid = extUuid;
        this.goodsUuid = goodsUuid;
    }

}
