/*
 * Describes one point on a match playback timeline: a time value, the MatchPlaybackEvent records
 * at that point, an identifier, a type number and three strings for background, description and
 * image. writeTo and readFrom encode these fields in the JCE tagged format under tags 0 and 2 to
 * 7. Tag 1 is used by neither method, so any tag change has to be made in both. The event list
 * carries MatchPlaybackEvent structs, each encoded with its own tag scheme. Parcelling wraps the
 * same JCE bytes in one byte array and decodes them back through readFrom.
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

/**
 * 当前时间点对应的信息
 */
public class MatchPlaybackPoint extends JceStruct implements Cloneable, Parcelable {

    /**
     * 时间点时间
     */
    public int iTime = 0;

    /**
     * 时间点对应事件
     */
    public java.util.ArrayList<MatchPlaybackEvent> vEvent = null;

    /**
     * 唯一id
     */
    public long lIdentify = 0L;

    /**
     * 类型
     */
    public int iPointType = 0;

    /**
     * 背景
     */
    public java.lang.String sBackground = "";

    /**
     * 文字描述
     */
    public java.lang.String sPointDesc = "";

    /**
     * 图片地址
     */
    public java.lang.String sImgUrl = "";

    /**
     * Routes each default through its setter, so a new point holds zeros, empty strings and a null
     * event list.
     */
    public MatchPlaybackPoint() {
        setITime(this.iTime);
        setVEvent(this.vEvent);
        setLIdentify(this.lIdentify);
        setIPointType(this.iPointType);
        setSBackground(this.sBackground);
        setSPointDesc(this.sPointDesc);
        setSImgUrl(this.sImgUrl);
    }

    /**
     * Stores every argument as given; the event list is kept by reference and not copied.
     */
    public MatchPlaybackPoint(int iTime, java.util.ArrayList<MatchPlaybackEvent> vEvent, long lIdentify, int iPointType, java.lang.String sBackground, java.lang.String sPointDesc, java.lang.String sImgUrl) {
        setITime(iTime);
        setVEvent(vEvent);
        setLIdentify(lIdentify);
        setIPointType(iPointType);
        setSBackground(sBackground);
        setSPointDesc(sPointDesc);
        setSImgUrl(sImgUrl);
    }

    public java.lang.String className() {
        return "HUYA.MatchPlaybackPoint";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.MatchPlaybackPoint";
    }

    /**
     * 时间点时间
     * @param iTime
     */
    public void setITime(int iTime) {
        this.iTime = iTime;
    }

    /**
     * 时间点时间
     * @return int
     */
    public int getITime() {
        return this.iTime;
    }

    /**
     * 时间点对应事件
     * @param vEvent
     */
    public void setVEvent(java.util.ArrayList<MatchPlaybackEvent> vEvent) {
        this.vEvent = vEvent;
    }

    /**
     * 时间点对应事件
     * @return java.util.ArrayList<MatchPlaybackEvent>
     */
    public java.util.ArrayList<MatchPlaybackEvent> getVEvent() {
        return this.vEvent;
    }

    /**
     * 唯一id
     * @param lIdentify
     */
    public void setLIdentify(long lIdentify) {
        this.lIdentify = lIdentify;
    }

    /**
     * 唯一id
     * @return long
     */
    public long getLIdentify() {
        return this.lIdentify;
    }

    /**
     * 类型
     * @param iPointType
     */
    public void setIPointType(int iPointType) {
        this.iPointType = iPointType;
    }

    /**
     * 类型
     * @return int
     */
    public int getIPointType() {
        return this.iPointType;
    }

    /**
     * 背景
     * @param sBackground
     */
    public void setSBackground(java.lang.String sBackground) {
        this.sBackground = sBackground;
    }

    /**
     * 背景
     * @return java.lang.String
     */
    public java.lang.String getSBackground() {
        return this.sBackground;
    }

    /**
     * 文字描述
     * @param sPointDesc
     */
    public void setSPointDesc(java.lang.String sPointDesc) {
        this.sPointDesc = sPointDesc;
    }

    /**
     * 文字描述
     * @return java.lang.String
     */
    public java.lang.String getSPointDesc() {
        return this.sPointDesc;
    }

    /**
     * 图片地址
     * @param sImgUrl
     */
    public void setSImgUrl(java.lang.String sImgUrl) {
        this.sImgUrl = sImgUrl;
    }

    /**
     * 图片地址
     * @return java.lang.String
     */
    public java.lang.String getSImgUrl() {
        return this.sImgUrl;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes tag 0 and then tag 2; tag 1 is left unused here and in readFrom alike.
        _os.write(this.iTime, 0);
        {
            java.util.ArrayList<MatchPlaybackEvent> __var = this.vEvent;
            if (__var != null) {
                _os.write(__var, 2);
            }
        }
        // The identifier and the type are written on every call, even when 0, unlike the list and
        // string fields, which are skipped when null.
        _os.write(this.lIdentify, 3);
        _os.write(this.iPointType, 4);
        {
            java.lang.String __var = this.sBackground;
            if (__var != null) {
                _os.write(__var, 5);
            }
        }
        {
            java.lang.String __var = this.sPointDesc;
            if (__var != null) {
                _os.write(__var, 6);
            }
        }
        {
            java.lang.String __var = this.sImgUrl;
            if (__var != null) {
                _os.write(__var, 7);
            }
        }
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        // Appends every field with its name at the given indent level, including the nested events
        // in the list.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTime, "iTime");
        _ds.display(this.vEvent, "vEvent");
        _ds.display(this.lIdentify, "lIdentify");
        _ds.display(this.iPointType, "iPointType");
        _ds.display(this.sBackground, "sBackground");
        _ds.display(this.sPointDesc, "sPointDesc");
        _ds.display(this.sImgUrl, "sImgUrl");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Compares exact classes, so subclass instances never compare equal.
        if (MatchPlaybackPoint.class != _o.getClass()) {
            return false;
        }
        MatchPlaybackPoint _t = (MatchPlaybackPoint) _o;
        // Compares the same seven fields that hashCode uses, keeping equals and hashCode
        // consistent.
        return JceUtil.equals(this.iTime, _t.iTime) && JceUtil.equals(this.vEvent, _t.vEvent) && JceUtil.equals(this.lIdentify, _t.lIdentify) && JceUtil.equals(this.iPointType, _t.iPointType) && JceUtil.equals(this.sBackground, _t.sBackground) && JceUtil.equals(this.sPointDesc, _t.sPointDesc) && JceUtil.equals(this.sImgUrl, _t.sImgUrl);
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in declaration order through Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTime), JceUtil.hashCode(this.vEvent),
                JceUtil.hashCode(this.lIdentify), JceUtil.hashCode(this.iPointType), JceUtil.hashCode(this.sBackground),
                JceUtil.hashCode(this.sPointDesc), JceUtil.hashCode(this.sImgUrl)});
    }

    @Override
    public Object clone() {
        try {
            // Makes a shallow copy, so the clone shares the same event list and the events in it.
            // The catch is not expected to run because the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * This one-element prototype list is shared by all points and built on the first readFrom
     * call. Its MatchPlaybackEvent sample gives the stream the element type for tag 2.
     */
    public static java.util.ArrayList<MatchPlaybackEvent> cache_vEvent = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, and false makes the tag optional.
        setITime(_is.read(this.iTime, 0, false));
        if (cache_vEvent == null) {
            cache_vEvent = new java.util.ArrayList<MatchPlaybackEvent>();
            MatchPlaybackEvent __var_1 = new MatchPlaybackEvent();
            cache_vEvent.add(__var_1);
        }
        // The prototype list is handed to the stream for tag 2, and the reading order of 0, then 2
        // through 7, matches writeTo.
        setVEvent(_is.read(cache_vEvent, 2, false));
        setLIdentify(_is.read(this.lIdentify, 3, false));
        setIPointType(_is.read(this.iPointType, 4, false));
        setSBackground(_is.readString(5, false));
        setSPointDesc(_is.readString(6, false));
        setSImgUrl(_is.readString(7, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MatchPlaybackPoint> CREATOR = new Parcelable.Creator<MatchPlaybackPoint>() {
        @Override
        public MatchPlaybackPoint createFromParcel(Parcel parcel) {
            // Reads the single byte array written by writeToParcel and decodes it with readFrom
            // into a new point.
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            MatchPlaybackPoint _t = new MatchPlaybackPoint();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public MatchPlaybackPoint[] newArray(int size) {
            return new MatchPlaybackPoint[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Encodes the point and its nested events through writeTo and stores them as one byte
        // array; the flag argument is unused.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
