/*
 * Holds the reply to a goods-usage check: a common response block at tag 0 and a
 * CheckCanUseGoodsResult at tag 1. writeTo and readFrom encode and decode these two tags in the
 * JCE wire form. The parcel methods wrap that same encoding as a single byte array, so a parcel
 * round trip goes through the JCE encoding. equals and hashCode both use the two fields in the
 * same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckCanUseGoodsResp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CheckCanUseGoodsResp> CREATOR = new Creator<CheckCanUseGoodsResp>() {
        public CheckCanUseGoodsResp createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            _is.warp(p.createByteArray());
            CheckCanUseGoodsResp _cls = new CheckCanUseGoodsResp();
            _cls.readFrom(_is);
            return _cls;
        }

        public CheckCanUseGoodsResp[] newArray(int size) {
            return new CheckCanUseGoodsResp[size];
        }
    };

    /**
     * Shared template objects, created lazily in readFrom and reused by every instance to give the
     * stream the type of each of the two nested structs.
     */
    public static ExtCommonResponse cache_response = null;

    public static CheckCanUseGoodsResult cache_streamerCanUse = null;
    
    @Nullable
    public ExtCommonResponse response = null;

    @Nullable
    public CheckCanUseGoodsResult streamerCanUse = null;

    public CheckCanUseGoodsResp () {

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to the superclass clone; if that call throws, the catch leaves the result null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (CheckCanUseGoodsResp) super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void writeToParcel(Parcel p, int describeContents) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);

        p.writeByteArray(_os.toByteArray());
    }

    public java.lang.String className() {
        return "HUYA.CheckCanUseGoodsResp";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.CheckCanUseGoodsResp";
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (CheckCanUseGoodsResp.class != o.getClass())
            return false;

        CheckCanUseGoodsResp other = (CheckCanUseGoodsResp) o;

        boolean bRet = true;
        bRet = bRet && JceUtil.equals(response, other.response);
        bRet = bRet && JceUtil.equals(streamerCanUse, other.streamerCanUse);

        return bRet;
    }

    /**
     * With two entries, Arrays.hashCode computes 31 * (31 + h0) + h1. For field hashes 2 and 5,
     * that is 31 * 33 + 5 = 1028.
     */
    public int hashCode() {
        int[] ret = new int[] {
            JceUtil.hashCode(response), 
            JceUtil.hashCode(streamerCanUse)
        };

        return Arrays.hashCode(ret);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _dp = new JceDisplayer(sb, level);
        _dp.display(response, "response");
        _dp.display(streamerCanUse, "streamerCanUse");
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        // These tag numbers must match those in writeTo and in any peer that decodes this reply.
        // If one changes, that field is read under the wrong tag.
        this.response = _is.read(cache_response, 0, false);

        if (null == cache_streamerCanUse) {
            cache_streamerCanUse = new CheckCanUseGoodsResult();
        }
        this.streamerCanUse = _is.read(cache_streamerCanUse, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        ExtCommonResponse tmpresponse = this.response;
        if (tmpresponse != null) {
            _os.write(this.response, 0);
        }

        // Skipped when null, so a reply without a result carries only tag 0.
        CheckCanUseGoodsResult tmpstreamerCanUse = this.streamerCanUse;
        if (tmpstreamerCanUse != null) {
            _os.write(this.streamerCanUse, 1);
        }
    }

    public CheckCanUseGoodsResp(ExtCommonResponse response, CheckCanUseGoodsResult streamerCanUse) {
        this.response = response;
        this.streamerCanUse = streamerCanUse;
    }

}
