/*
 * Response record mapping integer platform keys to CommonShareInfo entries, plus one
 * CommonShareExtraData, stored under JCE tags 0 and 1. writeTo writes each field only when it is
 * not null. readFrom reads both tags as optional, decoding against static templates created on
 * first use. Parcel transfer wraps the writeTo bytes in one byte array, and CREATOR decodes them
 * through readFrom into a default instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * <p> The class GetCommonShareInfoRsp. </p>
 **/
public class GetCommonShareInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * key 为平台id => value
     */
    @Nullable
    public Map<Integer, CommonShareInfo> mPlatform2Info;
    @Nullable
    public CommonShareExtraData tExtraData;
    

    /**
     * Both fields start null, so writeTo on a default instance writes nothing.
     */
    public GetCommonShareInfoRsp() {
        mPlatform2Info = null;
        tExtraData = null;
    }

    public GetCommonShareInfoRsp(@Nullable Map<Integer, CommonShareInfo> mPlatform2Info, @Nullable CommonShareExtraData tExtraData) {
        this.mPlatform2Info = mPlatform2Info;
        this.tExtraData = tExtraData;
    }

    /**
     * Shallow copy: the clone shares the same map and extra-data object with the original.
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

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        @NonNull JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.mPlatform2Info, "mPlatform2Info");
        _os.display(this.tExtraData, "tExtraData");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class _class = o.getClass();
        // Exact class comparison, so a subclass never equals this type.
        if (_class != GetCommonShareInfoRsp.class) return false;
        @NonNull GetCommonShareInfoRsp _o = (GetCommonShareInfoRsp) o;
        
        if(!JceUtil.equals(this.mPlatform2Info, _o.mPlatform2Info)) return false;
        if(!JceUtil.equals(this.tExtraData, _o.tExtraData)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Two slots, in the order equals compares them, so equal objects hash alike.
        @NonNull int[] _value = new int[2];
        
        _value[0] = JceUtil.hashCode(this.mPlatform2Info);
        _value[1] = JceUtil.hashCode(this.tExtraData);

        return Arrays.hashCode(_value);
    }

    @SuppressWarnings("unchecked") 
    @Override
    public void readFrom(JceInputStream _is) {
        // The map template gets one entry, key 0 with an empty CommonShareInfo, as the sample key
        // and value types for tag 0. It is built once and held statically.
        if (cache_mPlatform2Info == null) {
            cache_mPlatform2Info = new HashMap<>();
            cache_mPlatform2Info.put(0, new CommonShareInfo());
        }
        this.mPlatform2Info = _is.read(cache_mPlatform2Info, 0, false);
        // The extra-data template is likewise created once, on the first readFrom, and reused for
        // tag 1 by every instance.
        if (cache_tExtraData == null) {
            cache_tExtraData = new CommonShareExtraData();
        }
        this.tExtraData = _is.read(cache_tExtraData, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.mPlatform2Info != null) {
            _os.write(this.mPlatform2Info, 0);
        }
        if (this.tExtraData != null) {
            _os.write(this.tExtraData, 1);
        }
    }

    @Nullable
    public String className() {
        return "HUYA.GetCommonShareInfoRsp";
    }
    @Nullable
    public String fullClassName() {
        return "com.duowan.HUYA.GetCommonShareInfoRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcel bytes are exactly the writeTo encoding, so createFromParcel must decode them with
        // the same tags.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetCommonShareInfoRsp> CREATOR = new Creator<GetCommonShareInfoRsp>() {

        @Override
        public GetCommonShareInfoRsp createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            byte[] buf = in.createByteArray();
            _is.warp(buf);
            GetCommonShareInfoRsp bean = new GetCommonShareInfoRsp();
            bean.readFrom(_is);
            return bean;
        }

        @Override
        public GetCommonShareInfoRsp[] newArray(int size) {
            return new GetCommonShareInfoRsp[size];
        }
    };

    /**
     * Static decoding templates shared by all instances, null until the first readFrom call.
     */
    @Nullable
    public static Map<Integer, CommonShareInfo> cache_mPlatform2Info;
    @Nullable
    public static CommonShareExtraData cache_tExtraData;
}
