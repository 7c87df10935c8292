/*
 * Describes one video rendition: string metadata and URLs, integer indices and bit rate, an
 * optional map of extra parameters and an optional list of stream info entries. It converts all of
 * this to and from JCE binary form and Android parcels. writeTo writes the seventeen fields under
 * tags 0 to 16 in declaration order. It skips null strings, a null map and a null list, but always
 * writes the three integers. readFrom reads the same tags back as optional, using static templates
 * for the map and list that are created on first read and shared by every instance. The parcel
 * methods wrap the encoded bytes in one byte array, so the tags in writeTo and readFrom must stay
 * matched.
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
import java.util.HashMap;
import java.util.Map;

public class VideoDefinition extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sSize;

    @Nullable
    public String sWidth;

    @Nullable
    public String sHeight;

    @Nullable
    public String sDefinition;

    @Nullable
    public String sUrl;

    @Nullable
    public String sM3u8;

    @Nullable
    public String sDefName;

    @Nullable
    public String sTs1Url;

    @Nullable
    public String sTs1Offset;

    /**
     * Written under tag 9 and read back with the current value as the fallback, so an absent tag
     * keeps whatever value the instance held.
     */
    public int iLineIndex;

    public int iBitRate;

    /**
     * Null by default, unlike the strings, so a default instance leaves tag 11 out of its output.
     */
    @Nullable
    public Map<String, String> mpExtraParam;

    /**
     * Also null by default, so tag 12 is missing from the output until a list is assigned.
     */
    @Nullable
    public ArrayList<VideoStreamInfo> vStreamInfo;

    @Nullable
    public String sCodec;

    @Nullable
    public String sFormat;

    @Nullable
    public String sDuration;

    public int iM3u8LineIndex;

    @Override
    public Object clone() {
        // Left null and returned as null if the superclass throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public VideoDefinition() {
        // Strings start empty while the map and list start null, so a default instance writes
        // every tag except 11 and 12.
        sSize = "";
        sWidth = "";
        sHeight = "";
        sDefinition = "";
        sUrl = "";
        sM3u8 = "";
        sDefName = "";
        sTs1Url = "";
        sTs1Offset = "";
        iLineIndex = 0;
        iBitRate = 0;
        mpExtraParam = null;
        vStreamInfo = null;
        sCodec = "";
        sFormat = "";
        sDuration = "";
        iM3u8LineIndex = 0;
    }

    /**
     * Stores every argument as given, nulls included. A null string, map or list passed here
     * simply means writeTo skips that tag.
     */
    public VideoDefinition(String sSize, String sWidth, String sHeight, String sDefinition,
                           String sUrl, String sM3u8, String sDefName, String sTs1Url,
                           String sTs1Offset, int iLineIndex, int iBitRate,
                           Map<String, String> mpExtraParam, ArrayList<VideoStreamInfo> vStreamInfo,
                           String sCodec, String sFormat, String sDuration, int iM3u8LineIndex) {
        this.sSize = sSize;
        this.sWidth = sWidth;
        this.sHeight = sHeight;
        this.sDefinition = sDefinition;
        this.sUrl = sUrl;
        this.sM3u8 = sM3u8;
        this.sDefName = sDefName;
        this.sTs1Url = sTs1Url;
        this.sTs1Offset = sTs1Offset;
        this.iLineIndex = iLineIndex;
        this.iBitRate = iBitRate;
        this.mpExtraParam = mpExtraParam;
        this.vStreamInfo = vStreamInfo;
        this.sCodec = sCodec;
        this.sFormat = sFormat;
        this.sDuration = sDuration;
        this.iM3u8LineIndex = iM3u8LineIndex;
    }

    public String className() {
        return "HUYA.VideoDefinition";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoDefinition";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sSize, "sSize");
        _ds.display(this.sWidth, "sWidth");
        _ds.display(this.sHeight, "sHeight");
        _ds.display(this.sDefinition, "sDefinition");
        _ds.display(this.sUrl, "sUrl");
        _ds.display(this.sM3u8, "sM3u8");
        _ds.display(this.sDefName, "sDefName");
        _ds.display(this.sTs1Url, "sTs1Url");
        _ds.display(this.sTs1Offset, "sTs1Offset");
        _ds.display(this.iLineIndex, "iLineIndex");
        _ds.display(this.iBitRate, "iBitRate");
        _ds.display(this.mpExtraParam, "mpExtraParam");
        _ds.display(this.vStreamInfo, "vStreamInfo");
        _ds.display(this.sCodec, "sCodec");
        _ds.display(this.sFormat, "sFormat");
        _ds.display(this.sDuration, "sDuration");
        _ds.display(this.iM3u8LineIndex, "iM3u8LineIndex");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so subclass instances never compare equal.
        if (VideoDefinition.class != o.getClass()) {
            return false;
        }
        VideoDefinition _oth = (VideoDefinition) o;
        if (!JceUtil.equals(this.sSize, _oth.sSize)) {
            return false;
        }
        if (!JceUtil.equals(this.sWidth, _oth.sWidth)) {
            return false;
        }
        if (!JceUtil.equals(this.sHeight, _oth.sHeight)) {
            return false;
        }
        if (!JceUtil.equals(this.sDefinition, _oth.sDefinition)) {
            return false;
        }
        if (!JceUtil.equals(this.sUrl, _oth.sUrl)) {
            return false;
        }
        if (!JceUtil.equals(this.sM3u8, _oth.sM3u8)) {
            return false;
        }
        if (!JceUtil.equals(this.sDefName, _oth.sDefName)) {
            return false;
        }
        if (!JceUtil.equals(this.sTs1Url, _oth.sTs1Url)) {
            return false;
        }
        if (!JceUtil.equals(this.sTs1Offset, _oth.sTs1Offset)) {
            return false;
        }
        if (!JceUtil.equals(this.iLineIndex, _oth.iLineIndex)) {
            return false;
        }
        if (!JceUtil.equals(this.iBitRate, _oth.iBitRate)) {
            return false;
        }
        // The map and list go through the same JceUtil.equals call as the strings and integers.
        // hashCode below also covers all seventeen fields, which keeps the two methods in step.
        if (!JceUtil.equals(this.mpExtraParam, _oth.mpExtraParam)) {
            return false;
        }
        if (!JceUtil.equals(this.vStreamInfo, _oth.vStreamInfo)) {
            return false;
        }
        if (!JceUtil.equals(this.sCodec, _oth.sCodec)) {
            return false;
        }
        if (!JceUtil.equals(this.sFormat, _oth.sFormat)) {
            return false;
        }
        if (!JceUtil.equals(this.sDuration, _oth.sDuration)) {
            return false;
        }
        if (!JceUtil.equals(this.iM3u8LineIndex, _oth.iM3u8LineIndex)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the seventeen per-field hashes in declaration order, covering the same fields that
        // equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sSize), JceUtil.hashCode(sWidth), JceUtil.hashCode(sHeight),
                JceUtil.hashCode(sDefinition), JceUtil.hashCode(sUrl), JceUtil.hashCode(sM3u8),
                JceUtil.hashCode(sDefName), JceUtil.hashCode(sTs1Url), JceUtil.hashCode(sTs1Offset),
                JceUtil.hashCode(iLineIndex), JceUtil.hashCode(iBitRate), JceUtil.hashCode(mpExtraParam),
                JceUtil.hashCode(vStreamInfo), JceUtil.hashCode(sCodec), JceUtil.hashCode(sFormat),
                JceUtil.hashCode(sDuration), JceUtil.hashCode(iM3u8LineIndex)});
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.sSize) {
            _os.write(this.sSize, 0);
        }
        if (null != this.sWidth) {
            _os.write(this.sWidth, 1);
        }
        if (null != this.sHeight) {
            _os.write(this.sHeight, 2);
        }
        if (null != this.sDefinition) {
            _os.write(this.sDefinition, 3);
        }
        if (null != this.sUrl) {
            _os.write(this.sUrl, 4);
        }
        if (null != this.sM3u8) {
            _os.write(this.sM3u8, 5);
        }
        if (null != this.sDefName) {
            _os.write(this.sDefName, 6);
        }
        if (null != this.sTs1Url) {
            _os.write(this.sTs1Url, 7);
        }
        if (null != this.sTs1Offset) {
            _os.write(this.sTs1Offset, 8);
        }
        // Integers have no null case, so tags 9, 10 and 16 appear in every encoding, even when the
        // value is zero.
        _os.write(this.iLineIndex, 9);
        _os.write(this.iBitRate, 10);
        // Written only when set; for example, a default instance skips both tag 11 and tag 12.
        if (null != this.mpExtraParam) {
            _os.write(this.mpExtraParam, 11);
        }
        if (null != this.vStreamInfo) {
            _os.write(this.vStreamInfo, 12);
        }
        if (null != this.sCodec) {
            _os.write(this.sCodec, 13);
        }
        if (null != this.sFormat) {
            _os.write(this.sFormat, 14);
        }
        if (null != this.sDuration) {
            _os.write(this.sDuration, 15);
        }
        _os.write(this.iM3u8LineIndex, 16);
    }

    /**
     * Static templates shared by every instance. readFrom creates each one once, on its first
     * call, and uses it only to tell the reader what to decode.
     */
    public static Map<String, String> cache_mpExtraParam;
    public static ArrayList<VideoStreamInfo> cache_vStreamInfo;

    public void readFrom(JceInputStream _is) {
        // Strings are read as optional to match writeTo, which may have skipped null ones.
        this.sSize = _is.readString(0, false);
        this.sWidth = _is.readString(1, false);
        this.sHeight = _is.readString(2, false);
        this.sDefinition = _is.readString(3, false);
        this.sUrl = _is.readString(4, false);
        this.sM3u8 = _is.readString(5, false);
        this.sDefName = _is.readString(6, false);
        this.sTs1Url = _is.readString(7, false);
        this.sTs1Offset = _is.readString(8, false);
        this.iLineIndex = _is.read(this.iLineIndex, 9, false);
        this.iBitRate = _is.read(this.iBitRate, 10, false);
        if (null == cache_mpExtraParam) {
            cache_mpExtraParam = new HashMap<String, String>();
            // This one entry, with a String key and a String value, tells the reader the map's key
            // and value types.
            String key = "";
            String value = "";
            cache_mpExtraParam.put(key, value);
        }
        // The cast is unchecked; the type of the result rests on the template map passed in.
        this.mpExtraParam = (Map<String, String>) _is.read(cache_mpExtraParam, 11, false);
        if (null == cache_vStreamInfo) {
            cache_vStreamInfo = new ArrayList<VideoStreamInfo>();
            // A single sample element marks the list's element type for the reader.
            VideoStreamInfo _elem = new VideoStreamInfo();
            cache_vStreamInfo.add(_elem);
        }
        this.vStreamInfo = (ArrayList<VideoStreamInfo>) _is.read(cache_vStreamInfo, 12, false);
        this.sCodec = _is.readString(13, false);
        this.sFormat = _is.readString(14, false);
        this.sDuration = _is.readString(15, false);
        // Tag 16 is the last one read, mirroring its place as the last write in writeTo.
        this.iM3u8LineIndex = _is.read(this.iM3u8LineIndex, 16, false);
    }

    public static final Parcelable.Creator<VideoDefinition> CREATOR = new Parcelable.Creator<VideoDefinition>() {

        public VideoDefinition createFromParcel(Parcel _p) {
            // Decodes the byte array that writeToParcel stored, through readFrom on a default
            // instance.
            byte[] _buf = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            VideoDefinition _jc = new VideoDefinition();
            _jc.readFrom(_is);
            return _jc;
        }

        public VideoDefinition[] newArray(int _size) {
            return new VideoDefinition[_size];
        }

    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo, so a parcel carries the same bytes as the wire form. The flags argument
     * is not used.
     */
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

}
