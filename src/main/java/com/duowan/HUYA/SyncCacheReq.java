/*
 * Holds a request made of a source string, an integer operation type and a nested banner
 * configuration, and turns it into and out of the tag-numbered JCE binary form. Tag 0 is sSrcId,
 * tag 1 iOpType and tag 2 tConfig. The same encoded bytes travel through Android parcels. Equality
 * and hashing use all three fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SyncCacheReq extends JceStruct implements Cloneable, Parcelable {
    public static int cache_iOpType;
    /**
     * Shared by every instance and created on the first readFrom, just before tag 2 is read; it is
     * the object passed to the stream's struct read, not this object's own tConfig.
     */
    public static BannerConfig cache_tConfig;
    public int iOpType = 0;
    public String sSrcId = "";
    public BannerConfig tConfig = null;

    @Override
    public Object clone() {
        try {
            return (SyncCacheReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public SyncCacheReq() {
    }

    /**
     * Arguments come in tag order, tConfig last at tag 2, which matches the layout used by writeTo
     * and readFrom.
     */
    public SyncCacheReq(String sSrcId, int iOpType, BannerConfig tConfig) {
        this.sSrcId = sSrcId;
        this.iOpType = iOpType;
        this.tConfig = tConfig;
    }

    public String className() {
        return "HUYA.SyncCacheReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null string and null config are left out, while iOpType is always written; an object
        // holding only iOpType 3 encodes just tag 1.
        String str = this.sSrcId;
        if (str != null) {
            _os.write(str, 0);
        }
        _os.write(this.iOpType, 1);
        BannerConfig bannerConfig = this.tConfig;
        if (bannerConfig != null) {
            _os.write(bannerConfig, 2);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sSrcId, "sSrcId");
        _ds.display(this.iOpType, "iOpType");
        _ds.display(this.tConfig, "tConfig");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SyncCacheReq.class != o.getClass()) {
            return false;
        }
        SyncCacheReq t = (SyncCacheReq) o;
        // Needs an exact class match; tConfig is compared through JceUtil.equals, so the nested
        // struct's own equals decides that part.
        return JceUtil.equals(this.sSrcId, t.sSrcId) && JceUtil.equals(this.iOpType, t.iOpType) && JceUtil.equals(this.tConfig, t.tConfig);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSrcId), JceUtil.hashCode(this.iOpType), JceUtil.hashCode(this.tConfig)});
    }

    public String getSSrcId() {
        return this.sSrcId;
    }

    public void setSSrcId(String sSrcId) {
        this.sSrcId = sSrcId;
    }

    public int getIOpType() {
        return this.iOpType;
    }

    public void setIOpType(int iOpType) {
        this.iOpType = iOpType;
    }

    public BannerConfig getTConfig() {
        return this.tConfig;
    }

    public void setTConfig(BannerConfig tConfig) {
        this.tConfig = tConfig;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The read order matches writeTo's tags 0, 1, 2; iOpType gets its current value as the
        // fallback, so it stays 0 on a fresh object when tag 1 is missing.
        setSSrcId(_is.readString(0, false));
        setIOpType(_is.read(this.iOpType, 1, false));
        if (cache_tConfig == null) {
            cache_tConfig = new BannerConfig();
        }
        setTConfig(_is.read(cache_tConfig, 2, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo into a fresh stream and stores the bytes as one array for CREATOR
        // to decode.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds an object by wrapping the parcel's byte array and running readFrom on a
     * default-constructed instance.
     */
    public static final Parcelable.Creator<SyncCacheReq> CREATOR = new Parcelable.Creator<SyncCacheReq>() {
        @Override
        public SyncCacheReq createFromParcel(Parcel parcel) {
            byte[] bb = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bb);
            SyncCacheReq _jce = new SyncCacheReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public SyncCacheReq[] newArray(int size) {
            return new SyncCacheReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SyncCacheReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
