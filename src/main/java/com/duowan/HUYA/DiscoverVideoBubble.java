/*
 * Holds one discover-page video bubble: two lists of long ids, a title, a theme flag, a trace id
 * and display text, encoded as a JCE struct that can also pass through an Android Parcel. writeTo
 * puts the non-null fields under tags 0 to 5 and readFrom decodes them in the same order, so any
 * new field needs a matching tag in both methods. writeToParcel and CREATOR carry that encoding as
 * one byte array. Two static sample lists, each created on the first readFrom, are shared by all
 * instances to tell the stream the element type is long.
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
 * 发现页视频信息泡泡
 */
public class DiscoverVideoBubble extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts null, so writeTo omits tag 0 until a list is set.
     */
    @Nullable
    public ArrayList<Long> vThemeVid = null;

    /**
     * 动态id
     */
    @Nullable
    public ArrayList<Long> vMomentId = null;

    /**
     * 投稿标题
     */
    @Nullable
    public String sVideoTitle = "";

    /**
     * 是否有主题
     */
    public int iHasTheme = -1;

    /**
     * 染色id
     */
    @Nullable
    public String sTraceId = "";

    /**
     * 文案
     */
    @Nullable
    public String sText = "";

    public DiscoverVideoBubble() {
    }

    /**
     * Assigns every argument directly; both lists are kept by reference, so a caller that later
     * mutates them changes this bubble too.
     */
    public DiscoverVideoBubble(ArrayList<Long> vThemeVid, ArrayList<Long> vMomentId, String sVideoTitle, int iHasTheme, String sTraceId, String sText) {
        this.vThemeVid = vThemeVid;
        this.vMomentId = vMomentId;
        this.sVideoTitle = sVideoTitle;
        this.iHasTheme = iHasTheme;
        this.sTraceId = sTraceId;
        this.sText = sText;
    }

    /**
     * Delegates to super.clone() and returns null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e1) {
        }
        return o;
    }

    /**
     * Appends all six fields with their names into _os at nesting depth _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vThemeVid, "vThemeVid");
        _ds.display(this.vMomentId, "vMomentId");
        _ds.display(this.sVideoTitle, "sVideoTitle");
        _ds.display(this.iHasTheme, "iHasTheme");
        _ds.display(this.sTraceId, "sTraceId");
        _ds.display(this.sText, "sText");
    }

    /**
     * Demands the identical class, so subclasses never compare equal, then requires all six fields
     * to match through JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || DiscoverVideoBubble.class != _o.getClass()) {
            return false;
        }
        DiscoverVideoBubble t = (DiscoverVideoBubble) _o;
        if (!JceUtil.equals(this.vThemeVid, t.vThemeVid)) {
            return false;
        }
        if (!JceUtil.equals(this.vMomentId, t.vMomentId)) {
            return false;
        }
        if (!JceUtil.equals(this.sVideoTitle, t.sVideoTitle)) {
            return false;
        }
        if (!JceUtil.equals(this.iHasTheme, t.iHasTheme)) {
            return false;
        }
        if (!JceUtil.equals(this.sTraceId, t.sTraceId)) {
            return false;
        }
        if (!JceUtil.equals(this.sText, t.sText)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same six fields equals compares, keeping hashCode consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vThemeVid), JceUtil.hashCode(this.vMomentId), JceUtil.hashCode(this.sVideoTitle), JceUtil.hashCode(this.iHasTheme), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.sText),});
    }

    /**
     * Decodes tags 0 to 5 in writeTo's order; each read passes required=false, so absent tags do
     * not make the decode fail.
     */
    public void readFrom(JceInputStream _is) {
        // First call only: the sample list gets one Long 0 so the stream decodes the tag 0 list as
        // longs; the same sample is reused afterwards.
        if (null == cache_vThemeVid) {
            cache_vThemeVid = new ArrayList<Long>();
            cache_vThemeVid.add(Long.valueOf(0L));
        }
        this.vThemeVid = (ArrayList<Long>) _is.read((ArrayList) cache_vThemeVid, 0, false);
        // Same lazy sample as for vThemeVid, built separately for the tag 1 list.
        if (null == cache_vMomentId) {
            cache_vMomentId = new ArrayList<Long>();
            cache_vMomentId.add(Long.valueOf(0L));
        }
        this.vMomentId = (ArrayList<Long>) _is.read((ArrayList) cache_vMomentId, 1, false);
        this.sVideoTitle = _is.readString(2, false);
        // The current iHasTheme is passed as the default, so when tag 3 is absent the field keeps
        // its value, -1 on a new instance.
        this.iHasTheme = _is.read(this.iHasTheme, 3, false);
        this.sTraceId = _is.readString(4, false);
        this.sText = _is.readString(5, false);
    }

    /**
     * Null fields are left out of the encoding entirely; iHasTheme is primitive and is written
     * under tag 3 every time.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vThemeVid) {
            _os.write(this.vThemeVid, 0);
        }
        if (null != this.vMomentId) {
            _os.write(this.vMomentId, 1);
        }
        if (null != this.sVideoTitle) {
            _os.write(this.sVideoTitle, 2);
        }
        _os.write(this.iHasTheme, 3);
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 4);
        }
        if (null != this.sText) {
            _os.write(this.sText, 5);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo and writes the resulting bytes into the Parcel as one array; flags
     * has no effect.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.DiscoverVideoBubble";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DiscoverVideoBubble";
    }

    /**
     * Undoes writeToParcel: reads back the byte array, wraps it in a JceInputStream and fills a
     * new bubble through readFrom.
     */
    public static final Parcelable.Creator<DiscoverVideoBubble> CREATOR = new Parcelable.Creator<DiscoverVideoBubble>() {
        public DiscoverVideoBubble createFromParcel(Parcel parcel) {
            byte buf[] = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            DiscoverVideoBubble result = new DiscoverVideoBubble();
            result.readFrom(jis);
            return result;
        }

        public DiscoverVideoBubble[] newArray(int size) {
            return new DiscoverVideoBubble[size];
        }
    };

    /**
     * Shared sample for decoding vThemeVid, created lazily by readFrom; it only marks the element
     * type.
     */
    public static ArrayList<Long> cache_vThemeVid;

    /**
     * Shared sample for decoding vMomentId, created lazily by readFrom with a single Long element.
     */
    public static ArrayList<Long> cache_vMomentId;
}
