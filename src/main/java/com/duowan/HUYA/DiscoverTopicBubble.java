/*
 * Holds one discover-page topic bubble as a JCE struct that can also pass through an Android
 * Parcel. writeTo encodes each non-null field under a fixed tag from 0 to 4, and readFrom decodes
 * the same tags, so the two methods must stay in step. writeToParcel and CREATOR carry that
 * encoding as one byte array. The static cache_vThemeVid is built on the first readFrom call and
 * then shared by every instance as the element-type sample for decoding the list.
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
 * 发现页主题泡泡
 */
public class DiscoverTopicBubble extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sThemeId = "";

    /**
     * Starts null, so writeTo leaves tag 1 out until a list is assigned.
     */
    @Nullable
    public ArrayList<String> vThemeVid = null;

    /**
     * 是否有主题
     */
    public int iHasTheme = -1;

    /**
     * 主题名称
     */
    @Nullable
    public String sThemeName = "";

    /**
     * 染色id
     */
    @Nullable
    public String sTraceId = "";

    public DiscoverTopicBubble() {
    }

    /**
     * Stores each argument as given; the list reference is kept rather than copied, so later edits
     * by the caller show up in this struct.
     */
    public DiscoverTopicBubble(String sThemeId, ArrayList<String> vThemeVid, int iHasTheme, String sThemeName, String sTraceId) {
        this.sThemeId = sThemeId;
        this.vThemeVid = vThemeVid;
        this.iHasTheme = iHasTheme;
        this.sThemeName = sThemeName;
        this.sTraceId = sTraceId;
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
     * Appends each field with its name to _os at nesting depth _level, in tag order, for debug
     * text.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sThemeId, "sThemeId");
        _ds.display(this.vThemeVid, "vThemeVid");
        _ds.display(this.iHasTheme, "iHasTheme");
        _ds.display(this.sThemeName, "sThemeName");
        _ds.display(this.sTraceId, "sTraceId");
    }

    /**
     * Requires exactly the same class, so a subclass instance never equals this one, then compares
     * all five fields through JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || DiscoverTopicBubble.class != _o.getClass()) {
            return false;
        }
        DiscoverTopicBubble t = (DiscoverTopicBubble) _o;
        if (!JceUtil.equals(this.sThemeId, t.sThemeId)) {
            return false;
        }
        if (!JceUtil.equals(this.vThemeVid, t.vThemeVid)) {
            return false;
        }
        if (!JceUtil.equals(this.iHasTheme, t.iHasTheme)) {
            return false;
        }
        if (!JceUtil.equals(this.sThemeName, t.sThemeName)) {
            return false;
        }
        if (!JceUtil.equals(this.sTraceId, t.sTraceId)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same five fields that equals compares, in field order, so equal structs give
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sThemeId), JceUtil.hashCode(this.vThemeVid), JceUtil.hashCode(this.iHasTheme), JceUtil.hashCode(this.sThemeName), JceUtil.hashCode(this.sTraceId),});
    }

    /**
     * Decodes tags 0 to 4 in the order writeTo emits them; each read passes required=false, so a
     * missing tag does not fail the decode.
     */
    public void readFrom(JceInputStream _is) {
        this.sThemeId = _is.readString(0, false);
        // On the first call, builds the shared sample list with one empty string so the stream
        // knows the elements are strings; later calls reuse it unchanged.
        if (null == cache_vThemeVid) {
            cache_vThemeVid = new ArrayList<String>();
            cache_vThemeVid.add("");
        }
        this.vThemeVid = (ArrayList<String>) _is.read((ArrayList) cache_vThemeVid, 1, false);
        // Passing the current value as the default means an absent tag 2 leaves iHasTheme as it
        // was, for example -1 on a fresh instance.
        this.iHasTheme = _is.read(this.iHasTheme, 2, false);
        this.sThemeName = _is.readString(3, false);
        this.sTraceId = _is.readString(4, false);
    }

    /**
     * Null fields are skipped, so their tags are absent from the output; iHasTheme is a primitive
     * and always goes out under tag 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sThemeId) {
            _os.write(this.sThemeId, 0);
        }
        if (null != this.vThemeVid) {
            _os.write(this.vThemeVid, 1);
        }
        _os.write(this.iHasTheme, 2);
        if (null != this.sThemeName) {
            _os.write(this.sThemeName, 3);
        }
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the whole encoding as a single byte array; flags is
     * not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.DiscoverTopicBubble";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DiscoverTopicBubble";
    }

    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and decodes it
     * into a new instance with readFrom.
     */
    public static final Parcelable.Creator<DiscoverTopicBubble> CREATOR = new Parcelable.Creator<DiscoverTopicBubble>() {
        public DiscoverTopicBubble createFromParcel(Parcel parcel) {
            byte buf[] = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            DiscoverTopicBubble result = new DiscoverTopicBubble();
            result.readFrom(jis);
            return result;
        }

        public DiscoverTopicBubble[] newArray(int size) {
            return new DiscoverTopicBubble[size];
        }
    };

    /**
     * Shared by all instances and filled lazily in readFrom; only the type of its single element
     * matters for decoding.
     */
    public static ArrayList<String> cache_vThemeVid;
}
