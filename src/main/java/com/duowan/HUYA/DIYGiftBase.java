/*
 * Carries one personalised gift configuration and moves it in and out of JCE tagged binary form.
 * It holds status, type, prompt text, weight, name, level, effect types, a base preview link, a
 * base resource link, authorization info, expanded resource links and a long coin price. readFrom
 * and writeTo use tags 0 to 11 in field order, and the Parcelable methods wrap writeTo's bytes in
 * a parcel and rebuild the object through readFrom. readFrom lazily fills three static cache_
 * fields with sample values that guide the stream in decoding the list and nested struct fields;
 * every instance shares these samples. equals, hashCode and display walk all twelve fields in the
 * same order.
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

/**
 * 个性化礼物配置
 */
public class DIYGiftBase extends JceStruct implements Cloneable, Parcelable {

    //展示状态

    public int iShowStatus = 0;

    //样式类型
    public int iItemType = 0;

    //礼物提示语
    @Nullable
    public String sPrize = "";

    //礼物权重
    public int iWeight = 0;

    //名称
    @Nullable
    public String sName = "";

    //档次
    @Nullable
    public String sLevel = "";

    //组件类型
    @Nullable
    public ArrayList<String> vEffectType = null;

    //生成基础礼物/头像框需要展示的预览图
    @Nullable
    public String sBaseIconUrl = "";

    //生成基础礼物/头像框 需要下载的资源包
    @Nullable
    public String sBaseResourceUrl = "";

    //鉴权信息
    @Nullable
    public DIYAuthInfo tAuthInfo = null;

    /**
     * 生成扩展礼物/头像框 需要下载的资源包
     */
    @Nullable
    public ArrayList<String> vExpandResourceUrl = null;

    //虎牙币礼物价格
    public long lHuyaCoinPrize = 0L;

    /**
     * Starts with zero numbers, empty strings, and null lists and auth info.
     */
    public DIYGiftBase() {

    }

    /**
     * Stores the passed lists and the auth object by reference, so later changes the caller makes
     * to them show through this instance.
     */
    public DIYGiftBase(int iShowStatus, int iItemType, String sPrize, int iWeight, String sName, String sLevel,
                       ArrayList<String> vEffectType, String sBaseIconUrl, String sBaseResourceUrl,
                       DIYAuthInfo tAuthInfo, ArrayList<String> vExpandResourceUrl, long lHuyaCoinPrize) {
        this.iShowStatus = iShowStatus;
        this.iItemType = iItemType;
        this.sPrize = sPrize;
        this.iWeight = iWeight;
        this.sName = sName;
        this.sLevel = sLevel;
        this.vEffectType = vEffectType;
        this.sBaseIconUrl = sBaseIconUrl;
        this.sBaseResourceUrl = sBaseResourceUrl;
        this.tAuthInfo = tAuthInfo;
        this.vExpandResourceUrl = vExpandResourceUrl;
        this.lHuyaCoinPrize = lHuyaCoinPrize;
    }

    /**
     * Shallow copy: the clone shares the same vEffectType, vExpandResourceUrl and tAuthInfo
     * objects, so mutating one of them affects both instances; null is returned if super.clone
     * throws.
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
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iShowStatus, "iShowStatus");
        _ds.display(iItemType, "iItemType");
        _ds.display(sPrize, "sPrize");
        _ds.display(iWeight, "iWeight");
        _ds.display(sName, "sName");
        _ds.display(sLevel, "sLevel");
        _ds.display(vEffectType, "vEffectType");
        _ds.display(sBaseIconUrl, "sBaseIconUrl");
        _ds.display(sBaseResourceUrl, "sBaseResourceUrl");
        _ds.display(tAuthInfo, "tAuthInfo");
        _ds.display(vExpandResourceUrl, "vExpandResourceUrl");
        _ds.display(lHuyaCoinPrize, "lHuyaCoinPrize");
    }

    /**
     * The exact class must match, and all twelve fields must match through JceUtil.equals; the two
     * lists and the nested DIYAuthInfo are compared through it as well.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (o.getClass() != DIYGiftBase.class) {
            return false;
        }
        DIYGiftBase t = (DIYGiftBase) o;
        return JceUtil.equals(this.iShowStatus, t.iShowStatus)
                && JceUtil.equals(this.iItemType, t.iItemType)
                && JceUtil.equals(this.sPrize, t.sPrize)
                && JceUtil.equals(this.iWeight, t.iWeight)
                && JceUtil.equals(this.sName, t.sName)
                && JceUtil.equals(this.sLevel, t.sLevel)
                && JceUtil.equals(this.vEffectType, t.vEffectType)
                && JceUtil.equals(this.sBaseIconUrl, t.sBaseIconUrl)
                && JceUtil.equals(this.sBaseResourceUrl, t.sBaseResourceUrl)
                && JceUtil.equals(this.tAuthInfo, t.tAuthInfo)
                && JceUtil.equals(this.vExpandResourceUrl, t.vExpandResourceUrl)
                && JceUtil.equals(this.lHuyaCoinPrize, t.lHuyaCoinPrize);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields as equals, in the same order, so equal objects yield equal
        // hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iShowStatus),
                JceUtil.hashCode(this.iItemType),
                JceUtil.hashCode(this.sPrize),
                JceUtil.hashCode(this.iWeight),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sLevel),
                JceUtil.hashCode(this.vEffectType),
                JceUtil.hashCode(this.sBaseIconUrl),
                JceUtil.hashCode(this.sBaseResourceUrl),
                JceUtil.hashCode(this.tAuthInfo),
                JceUtil.hashCode(this.vExpandResourceUrl),
                JceUtil.hashCode(this.lHuyaCoinPrize)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shared sample objects for readFrom, created on the first read and then reused by every
     * instance; they describe the element and struct types to decode, not actual data.
     */
    public static DIYAuthInfo cache_tAuthInfo = null;
    public static ArrayList<String> cache_vEffectType = null;
    public static ArrayList<String> cache_vExpandResourceUrl = null;


    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current value as the default means an absent tag keeps whatever the field
        // already held, which is 0 on a freshly constructed object.
        this.iShowStatus = _is.read(iShowStatus, 0, false);
        this.iItemType = _is.read(iItemType, 1, false);
        this.sPrize = _is.readString(2, false);
        this.iWeight = _is.read(iWeight, 3, false);
        this.sName = _is.readString(4, false);
        this.sLevel = _is.readString(5, false);
        // A one-element list holding an empty string tells the stream that tag 6 is a list of
        // strings; the stream takes the element type from this sample.
        if (null == cache_vEffectType) {
            cache_vEffectType = new ArrayList<>();
            String _vEffectType = "";
            cache_vEffectType.add(_vEffectType);
        }
        this.vEffectType = _is.read(cache_vEffectType, 6, false);
        this.sBaseIconUrl = _is.readString(7, false);
        this.sBaseResourceUrl = _is.readString(8, false);
        // The sample DIYAuthInfo guides decoding of the nested struct stored at tag 9.
        if (null == cache_tAuthInfo) {
            cache_tAuthInfo = new DIYAuthInfo();
        }
        this.tAuthInfo = _is.read(cache_tAuthInfo, 9, false);
        // The same one-string sample marks tag 10 as a list of strings.
        if (null == cache_vExpandResourceUrl) {
            cache_vExpandResourceUrl = new ArrayList<>();
            String _vExpandResourceUrl = "";
            cache_vExpandResourceUrl.add(_vExpandResourceUrl);
        }
        this.vExpandResourceUrl = _is.read(cache_vExpandResourceUrl, 10, false);
        // The long price is read last, at tag 11, with its current value as the fallback when the
        // tag is missing.
        this.lHuyaCoinPrize = _is.read(lHuyaCoinPrize, 11, false);
    }

    /**
     * The int and long fields are written every time, while strings, lists and the auth struct are
     * skipped when null; the tags must match readFrom, so renumbering a field breaks compatibility
     * with data already encoded.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iShowStatus, 0);
        _os.write(this.iItemType, 1);
        if (null != sPrize) {
            _os.write(this.sPrize, 2);
        }
        _os.write(this.iWeight, 3);
        if (null != sName) {
            _os.write(this.sName, 4);
        }
        if (null != sLevel) {
            _os.write(this.sLevel, 5);
        }
        if (null != vEffectType) {
            _os.write(this.vEffectType, 6);
        }
        if (null != sBaseIconUrl) {
            _os.write(this.sBaseIconUrl, 7);
        }
        if (null != sBaseResourceUrl) {
            _os.write(this.sBaseResourceUrl, 8);
        }
        if (null != tAuthInfo) {
            _os.write(this.tAuthInfo, 9);
        }
        if (null != vExpandResourceUrl) {
            _os.write(this.vExpandResourceUrl, 10);
        }
        _os.write(this.lHuyaCoinPrize, 11);
    }

    public String className() {
        return "HUYA.DIYGiftBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYGiftBase";
    }

    /**
     * Encodes the object through writeTo into one byte array; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, final int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<DIYGiftBase> CREATOR = new Creator<DIYGiftBase>() {
        @Override
        public DIYGiftBase createFromParcel(Parcel source) {
            // Rebuilds the object from the byte array; numeric fields that are absent from the
            // data keep the defaults of the no-argument constructor.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            DIYGiftBase r = new DIYGiftBase();
            r.readFrom(is);
            return r;
        }

        @Override
        public DIYGiftBase[] newArray(int size) {
            return new DIYGiftBase[size];
        }
    };
}
