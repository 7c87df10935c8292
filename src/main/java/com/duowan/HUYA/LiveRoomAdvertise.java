/*
 * Holds one live-room advertisement and converts it to and from JCE tagged binary under tags 0 to
 * 16. Its seventeen fields cover an id, title, image and click action, a validity window,
 * position, orientation, close behaviour, type, trace id and SDK config, click and exposure report
 * URL lists, and a nested AdInfo. writeTo writes the object fields only when they are non-null but
 * writes the long and int fields on every call, and readFrom reads every tag back as optional in
 * ascending order. Parceling goes through that same encoding: writeToParcel stores the bytes as
 * one array and CREATOR rebuilds an instance with readFrom. equals and hashCode cover all
 * seventeen fields.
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
 * 直播间广告位
 */
public class LiveRoomAdvertise extends JceStruct implements Cloneable, Parcelable {
    /**
     * 广告ID
     */
    @Nullable
    public String sAdvertiseId = "";
    /**
     * 广告标题
     */
    @Nullable
    public String sTitle = "";
    /**
     * 广告图片URL
     */
    @Nullable
    public String sImageUrl = "";
    /**
     * 点击广告行为
     */
    @Nullable
    public String sAction = "";
    /**
     * 展示广告开始时间
     */
    public long lValidFrom = 0;
    /**
     * 展示广告结束时间
     */
    public long lValidTo = 0;
    /**
     * 展示位置
     */
    public int iPosition = 0;
    /**
     * 横竖屏
     */
    public int iOrientation = 0;
    /**
     * 关闭方式
     */
    public int iCloseMethod = 0;
    /**
     * 关闭当前广告的倒计时
     */
    public int iCloseCountDown = 0;
    /**
     * 倒计时期间是否可点击
     */
    public int iCloseCountDownClickable = 0;
    /**
     * 广告类型
     */
    public int iAdvertiseType = 0;
    /**
     * TraceId
     */
    @Nullable
    public String sTraceId = "";
    /**
     * SDK配置
     */
    @Nullable
    public String sSdkConf = "";
    /**
     * 点击上报
     */
    @Nullable
    public ArrayList<String> vClickUrl = null;
    /**
     * 曝光上报
     */
    @Nullable
    public ArrayList<String> vExposureUrl = null;
    /**
     * This nested struct under tag 16 is null by default, so it is written only after a caller or
     * readFrom has set it.
     */
    @Nullable
    public AdInfo tProgramAdInfo = null;

    public LiveRoomAdvertise() {
    }

    /**
     * Assigns every argument directly and keeps the caller's list and AdInfo references, so later
     * changes to those objects are visible through this instance.
     */
    public LiveRoomAdvertise(String sAdvertiseId, String sTitle, String sImageUrl, String sAction, long lValidFrom, long lValidTo, int iPosition, int iOrientation, int iCloseMethod, int iCloseCountDown, int iCloseCountDownClickable, int iAdvertiseType, String sTraceId, String sSdkConf, ArrayList<String> vClickUrl, ArrayList<String> vExposureUrl, AdInfo tProgramAdInfo) {
        this.sAdvertiseId = sAdvertiseId;
        this.sTitle = sTitle;
        this.sImageUrl = sImageUrl;
        this.sAction = sAction;
        this.lValidFrom = lValidFrom;
        this.lValidTo = lValidTo;
        this.iPosition = iPosition;
        this.iOrientation = iOrientation;
        this.iCloseMethod = iCloseMethod;
        this.iCloseCountDown = iCloseCountDown;
        this.iCloseCountDownClickable = iCloseCountDownClickable;
        this.iAdvertiseType = iAdvertiseType;
        this.sTraceId = sTraceId;
        this.sSdkConf = sSdkConf;
        this.vClickUrl = vClickUrl;
        this.vExposureUrl = vExposureUrl;
        this.tProgramAdInfo = tProgramAdInfo;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomAdvertise";
    }

    public String className() {
        return "HUYA.LiveRoomAdvertise";
    }

    /**
     * If super.clone throws, the empty catch leaves null as the result, so callers cannot assume a
     * non-null copy.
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
     * Class Writer For Debug
     */
    @SuppressWarnings("unused")
    @Override
    public void display(StringBuilder _os, int _level) {
        // Lists every field with its name at the given indent level in tag order, for debug text
        // only.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sAdvertiseId, "sAdvertiseId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.lValidFrom, "lValidFrom");
        _ds.display(this.lValidTo, "lValidTo");
        _ds.display(this.iPosition, "iPosition");
        _ds.display(this.iOrientation, "iOrientation");
        _ds.display(this.iCloseMethod, "iCloseMethod");
        _ds.display(this.iCloseCountDown, "iCloseCountDown");
        _ds.display(this.iCloseCountDownClickable, "iCloseCountDownClickable");
        _ds.display(this.iAdvertiseType, "iAdvertiseType");
        _ds.display(this.sTraceId, "sTraceId");
        _ds.display(this.sSdkConf, "sSdkConf");
        _ds.display(this.vClickUrl, "vClickUrl");
        _ds.display(this.vExposureUrl, "vExposureUrl");
        _ds.display(this.tProgramAdInfo, "tProgramAdInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal to a plain
        // one even with identical fields.
        if (null == o || LiveRoomAdvertise.class != o.getClass()) {
            return false;
        }

        LiveRoomAdvertise t = (LiveRoomAdvertise) o;
        // All seventeen fields take part here, the same set that hashCode uses, so the two methods
        // stay consistent when a field is added to one and not the other.
        return (JceUtil.equals(this.sAdvertiseId, t.sAdvertiseId)
                && JceUtil.equals(this.sTitle, t.sTitle)
                && JceUtil.equals(this.sImageUrl, t.sImageUrl)
                && JceUtil.equals(this.sAction, t.sAction)
                && JceUtil.equals(this.lValidFrom, t.lValidFrom)
                && JceUtil.equals(this.lValidTo, t.lValidTo)
                && JceUtil.equals(this.iPosition, t.iPosition)
                && JceUtil.equals(this.iOrientation, t.iOrientation)
                && JceUtil.equals(this.iCloseMethod, t.iCloseMethod)
                && JceUtil.equals(this.iCloseCountDown, t.iCloseCountDown)
                && JceUtil.equals(this.iCloseCountDownClickable, t.iCloseCountDownClickable)
                && JceUtil.equals(this.iAdvertiseType, t.iAdvertiseType)
                && JceUtil.equals(this.sTraceId, t.sTraceId)
                && JceUtil.equals(this.sSdkConf, t.sSdkConf)
                && JceUtil.equals(this.vClickUrl, t.vClickUrl)
                && JceUtil.equals(this.vExposureUrl, t.vExposureUrl)
                && JceUtil.equals(this.tProgramAdInfo, t.tProgramAdInfo));
    }

    @Override
    public int hashCode() {
        // Feeds the seventeen per-field hashes into Arrays.hashCode, which starts at 1 and for
        // each value multiplies the running result by 31 and adds it; with two hashes a and b that
        // gives 31*(31+a)+b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sAdvertiseId),
                JceUtil.hashCode(sTitle),
                JceUtil.hashCode(sImageUrl),
                JceUtil.hashCode(sAction),
                JceUtil.hashCode(lValidFrom),
                JceUtil.hashCode(lValidTo),
                JceUtil.hashCode(iPosition),
                JceUtil.hashCode(iOrientation),
                JceUtil.hashCode(iCloseMethod),
                JceUtil.hashCode(iCloseCountDown),
                JceUtil.hashCode(iCloseCountDownClickable),
                JceUtil.hashCode(iAdvertiseType),
                JceUtil.hashCode(sTraceId),
                JceUtil.hashCode(sSdkConf),
                JceUtil.hashCode(vClickUrl),
                JceUtil.hashCode(vExposureUrl),
                JceUtil.hashCode(tProgramAdInfo)});
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream _is) {
        // Strings are read with the required flag false, so a stream that lacks one of these tags
        // still decodes.
        this.sAdvertiseId = _is.readString(0, false);
        this.sTitle = _is.readString(1, false);
        this.sImageUrl = _is.readString(2, false);
        this.sAction = _is.readString(3, false);
        // Each primitive read is passed the field's current value, which the reader keeps when the
        // tag is absent. On a freshly built instance, a stream without tag 9 leaves
        // iCloseCountDown at 0.
        this.lValidFrom = _is.read(lValidFrom, 4, false);
        this.lValidTo = _is.read(lValidTo, 5, false);
        this.iPosition = _is.read(iPosition, 6, false);
        this.iOrientation = _is.read(iOrientation, 7, false);
        this.iCloseMethod = _is.read(iCloseMethod, 8, false);
        this.iCloseCountDown = _is.read(iCloseCountDown, 9, false);
        this.iCloseCountDownClickable = _is.read(iCloseCountDownClickable, 10, false);
        this.iAdvertiseType = _is.read(iAdvertiseType, 11, false);
        this.sTraceId = _is.readString(12, false);
        this.sSdkConf = _is.readString(13, false);
        // The static list is built on the first decode and then shared by all instances. Its
        // single empty string is only a template that tells the reader the elements of tag 14 are
        // strings; tag 15 uses its own list in the same way.
        if (cache_vClickUrl == null) {
            cache_vClickUrl = new ArrayList<String>();
            cache_vClickUrl.add("");
        }
        this.vClickUrl = _is.read(cache_vClickUrl, 14, false);
        if (cache_vExposureUrl == null) {
            cache_vExposureUrl = new ArrayList<String>();
            cache_vExposureUrl.add("");
        }
        this.vExposureUrl = _is.read(cache_vExposureUrl, 15, false);
        // A default AdInfo serves as the template for decoding the nested struct under tag 16 and,
        // like the lists, is created once and kept in a static field.
        if (cache_tProgramAdInfo == null) {
            cache_tProgramAdInfo = new AdInfo();
        }
        this.tProgramAdInfo = _is.read(cache_tProgramAdInfo, 16, false);
    }

    /**
     * These static templates are used only by readFrom; writeTo never touches them.
     */
    public static ArrayList<String> cache_vClickUrl;
    public static ArrayList<String> cache_vExposureUrl;
    public static AdInfo cache_tProgramAdInfo;

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped, so after a round trip a null field comes back only as an
        // absent tag.
        if (null != this.sAdvertiseId) {
            _os.write(this.sAdvertiseId, 0);
        }
        if (null != this.sTitle) {
            _os.write(this.sTitle, 1);
        }
        if (null != this.sImageUrl) {
            _os.write(this.sImageUrl, 2);
        }
        if (null != this.sAction) {
            _os.write(this.sAction, 3);
        }
        // The long and int fields have no null check and are written on every call, so tags 4 to
        // 11 are present in every encoding this method produces.
        _os.write(this.lValidFrom, 4);
        _os.write(this.lValidTo, 5);
        _os.write(this.iPosition, 6);
        _os.write(this.iOrientation, 7);
        _os.write(this.iCloseMethod, 8);
        _os.write(this.iCloseCountDown, 9);
        _os.write(this.iCloseCountDownClickable, 10);
        _os.write(this.iAdvertiseType, 11);
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 12);
        }
        if (null != this.sSdkConf) {
            _os.write(this.sSdkConf, 13);
        }
        // Only a null list is skipped; an empty list is still written under its tag.
        if (null != this.vClickUrl) {
            _os.write(this.vClickUrl, 14);
        }
        if (null != this.vExposureUrl) {
            _os.write(this.vExposureUrl, 15);
        }
        if (null != this.tProgramAdInfo) {
            _os.write(this.tProgramAdInfo, 16);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes into a new stream and stores the result as one byte array in the parcel; flags
        // is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());

    }

    public static final Creator<LiveRoomAdvertise> CREATOR = new Creator<LiveRoomAdvertise>() {
        public LiveRoomAdvertise createFromParcel(Parcel in) {
            // Reads back the single array that writeToParcel wrote and decodes it into a new
            // default-constructed instance through readFrom.
            byte[] ds = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(ds);
            LiveRoomAdvertise jceStruct = new LiveRoomAdvertise();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        public LiveRoomAdvertise[] newArray(int size) {
            return new LiveRoomAdvertise[size];
        }
    };

}
