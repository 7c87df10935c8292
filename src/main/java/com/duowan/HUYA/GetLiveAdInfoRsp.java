/*
 * Returns two advertisement structs, for the live room and for the end of a live session, each
 * paired with an int, and encodes them as JCE tags 0 to 3 in the order struct, int, struct, int.
 * writeTo skips a struct whose field is null but writes both ints on every call. readFrom reads
 * the same four tags in the same order, using two separate static LiveAdvertisementInfo templates
 * shared by every instance and created on first use. For Parcel transport the fields go through
 * this same JCE encoding as one byte array, and CREATOR decodes it back through readFrom.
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

import java.util.Arrays;

public class GetLiveAdInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; leaving it null drops tag 0 from the encoding, while iIsConfig at tag 1 is still
     * written.
     */
    @Nullable
    public LiveAdvertisementInfo tAdInfo = null;
    /**
     * Tag 1; passed to the stream as its own fallback, so a missing tag 1 keeps the current value,
     * 0 on a fresh instance.
     */
    public int iIsConfig = 0;
    @Nullable
    public LiveAdvertisementInfo tEndLiveAdInfo = null;
    /**
     * Tag 3. For example, with tAdInfo set, tEndLiveAdInfo null and both ints 0, writeTo emits
     * tags 0, 1 and 3 but not tag 2.
     */
    public int iIsEndLiveConfig = 0;

    public GetLiveAdInfoRsp() {

    }

    public GetLiveAdInfoRsp(LiveAdvertisementInfo tAdInfo, int iIsConfig,
            LiveAdvertisementInfo tEndLiveAdInfo, int iIsEndLiveConfig) {
        this.tAdInfo = tAdInfo;
        this.iIsConfig = iIsConfig;
        this.tEndLiveAdInfo = tEndLiveAdInfo;
        this.iIsEndLiveConfig = iIsEndLiveConfig;
    }

    public String className() {
        return "HUYA.GetLiveAdInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveAdInfoRsp";
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tAdInfo) {
            _os.write(tAdInfo, 0);
        }
        _os.write(iIsConfig, 1);
        if (null != tEndLiveAdInfo) {
            _os.write(tEndLiveAdInfo, 2);
        }
        _os.write(iIsEndLiveConfig, 3);
    }

    /**
     * The two templates have the same type but are separate static fields; each is created lazily
     * in readFrom just before the tag it serves is read.
     */
    public static LiveAdvertisementInfo cache_tAdInfo;
    public static LiveAdvertisementInfo cache_tEndLiveAdInfo;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tAdInfo) {
            cache_tAdInfo = new LiveAdvertisementInfo();
        }
        // Not required, so a response lacking tag 0 decodes without error and tAdInfo takes the
        // read call's result for a missing tag.
        this.tAdInfo = _is.read(cache_tAdInfo, 0, false);
        this.iIsConfig = _is.read(iIsConfig, 1, false);
        if (null == cache_tEndLiveAdInfo) {
            cache_tEndLiveAdInfo = new LiveAdvertisementInfo();
        }
        // Tag 2 is read only after tags 0 and 1, which matches the order writeTo emits them in.
        this.tEndLiveAdInfo = _is.read(cache_tEndLiveAdInfo, 2, false);
        this.iIsEndLiveConfig = _is.read(iIsEndLiveConfig, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tAdInfo, "tAdInfo");
        _ds.display(iIsConfig, "iIsConfig");
        _ds.display(tEndLiveAdInfo, "tEndLiveAdInfo");
        _ds.display(iIsEndLiveConfig, "iIsEndLiveConfig");
    }

    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public @Override
    boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (GetLiveAdInfoRsp.class != myObj.getClass())
            return false;
        GetLiveAdInfoRsp myClass = (GetLiveAdInfoRsp) myObj;
        // All four fields must match through JceUtil; because of the exact class check above,
        // subclasses never compare equal.
        return JceUtil.equals(this.tAdInfo, myClass.tAdInfo)
                && JceUtil.equals(this.iIsConfig, myClass.iIsConfig)
                && JceUtil.equals(this.tEndLiveAdInfo, myClass.tEndLiveAdInfo)
                && JceUtil.equals(this.iIsEndLiveConfig, myClass.iIsEndLiveConfig);
    }

    public @Override
    int hashCode() {
        // The hash covers the same four fields, in the same order, that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tAdInfo), JceUtil.hashCode(this.iIsConfig),
                JceUtil.hashCode(this.tEndLiveAdInfo), JceUtil.hashCode(this.iIsEndLiveConfig)});
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLiveAdInfoRsp> CREATOR = new Creator<GetLiveAdInfoRsp>() {
        public GetLiveAdInfoRsp createFromParcel(Parcel source) {
            byte[] _bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            GetLiveAdInfoRsp _o = new GetLiveAdInfoRsp();
            _o.readFrom(_is);
            return _o;
        }

        public GetLiveAdInfoRsp[] newArray(int size) {
            return new GetLiveAdInfoRsp[size];
        }
    };

    /**
     * The flags value is unused; the Parcel carries only the JCE bytes produced by writeTo.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
