/*
 * Holds a live-room click guidance record and converts it to and from the JCE tagged binary
 * format. The record has four titles and icons, a click icon, a content id, a string-to-string
 * report map and a background image URL. writeTo emits each non-null field under a fixed tag from
 * 0 to 7, and readFrom reads the same tags back as optional, so both methods must keep the same
 * tag for each field. Android parceling reuses this encoding: writeToParcel stores the encoded
 * bytes as one byte array, and CREATOR decodes them with readFrom into a fresh instance. equals
 * and hashCode cover the same eight fields.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 直播间点击引导
 */
public class LiveRommClickGuidance extends JceStruct implements Cloneable, Parcelable {
    /**
     * All string fields start as empty strings and the map starts null, but the public fields and
     * the full constructor let callers set any of them to null, and writeTo then leaves that tag
     * out.
     */
    @Nullable
    public String sMainTitle = "";
    @Nullable
    public String sMainIcon = "";
    @Nullable
    public String sItemTitle = "";
    @Nullable
    public String sItemIcon = "";
    @Nullable
    public String sClickIcon = "";
    @Nullable
    public String sContentId = "";
    @Nullable
    public Map<String, String> mpReportData = null;
    /**
     * 背景图URL
     */
    @Nullable
    public String sBackGroundURL = "";

    public LiveRommClickGuidance() {
    }

    /**
     * Assigns each argument as given, nulls included, so the map field holds the caller's own map
     * reference and later changes to that map show through here.
     */
    public LiveRommClickGuidance(String sMainTitle, String sMainIcon, String sItemTitle, String sItemIcon, String sClickIcon, String sContentId, Map<String, String> mpReportData, String sBackGroundURL) {
        this.sMainTitle = sMainTitle;
        this.sMainIcon = sMainIcon;
        this.sItemTitle = sItemTitle;
        this.sItemIcon = sItemIcon;
        this.sClickIcon = sClickIcon;
        this.sContentId = sContentId;
        this.mpReportData = mpReportData;
        this.sBackGroundURL = sBackGroundURL;
    }

    /**
     * Both name methods return fixed literals, so moving or renaming the class does not change
     * what they report unless the strings are edited too.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.LiveRommClickGuidance";
    }

    public String className() {
        return "HUYA.LiveRommClickGuidance";
    }

    /**
     * Relies on super.clone, and the empty catch leaves null as the result if that call throws, so
     * callers must be ready for a null return.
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
        // Writes each field with its name into the builder at the given indent level, in tag
        // order, for debug output only.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMainTitle, "sMainTitle");
        _ds.display(this.sMainIcon, "sMainIcon");
        _ds.display(this.sItemTitle, "sItemTitle");
        _ds.display(this.sItemIcon, "sItemIcon");
        _ds.display(this.sClickIcon, "sClickIcon");
        _ds.display(this.sContentId, "sContentId");
        _ds.display(this.mpReportData, "mpReportData");
        _ds.display(this.sBackGroundURL, "sBackGroundURL");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // instance even when every field matches.
        if (null == o || LiveRommClickGuidance.class != o.getClass()) {
            return false;
        }

        LiveRommClickGuidance t = (LiveRommClickGuidance) o;
        return (JceUtil.equals(this.sMainTitle, t.sMainTitle)
                && JceUtil.equals(this.sMainIcon, t.sMainIcon)
                && JceUtil.equals(this.sItemTitle, t.sItemTitle)
                && JceUtil.equals(this.sItemIcon, t.sItemIcon)
                && JceUtil.equals(this.sClickIcon, t.sClickIcon)
                && JceUtil.equals(this.sContentId, t.sContentId)
                && JceUtil.equals(this.mpReportData, t.mpReportData)
                && JceUtil.equals(this.sBackGroundURL, t.sBackGroundURL));
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes with Arrays.hashCode over the same fields equals compares,
        // so equal objects hash alike. For two hashes a and b the result would be 31*(31+a)+b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMainTitle),
                JceUtil.hashCode(sMainIcon),
                JceUtil.hashCode(sItemTitle),
                JceUtil.hashCode(sItemIcon),
                JceUtil.hashCode(sClickIcon),
                JceUtil.hashCode(sContentId),
                JceUtil.hashCode(mpReportData),
                JceUtil.hashCode(sBackGroundURL)});
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream _is) {
        // Every field is read with the required flag false, so a stream missing a tag still
        // decodes instead of failing.
        this.sMainTitle = _is.readString(0, false);
        this.sMainIcon = _is.readString(1, false);
        this.sItemTitle = _is.readString(2, false);
        this.sItemIcon = _is.readString(3, false);
        this.sClickIcon = _is.readString(4, false);
        this.sContentId = _is.readString(5, false);
        // The static cache map is built on the first decode and shared by all instances after
        // that. Its single empty-string entry serves as a template that tells the reader both keys
        // and values are strings.
        if (cache_mpReportData == null) {
            cache_mpReportData = new HashMap<>();
            cache_mpReportData.put("", "");
        }
        this.mpReportData = _is.read(cache_mpReportData, 6, false);
        this.sBackGroundURL = _is.readString(7, false);
    }

    public static Map<String, String> cache_mpReportData;

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped rather than written, so a null survives a round trip only as an
        // absent tag.
        if (null != this.sMainTitle) {
            _os.write(this.sMainTitle, 0);
        }
        if (null != this.sMainIcon) {
            _os.write(this.sMainIcon, 1);
        }
        if (null != this.sItemTitle) {
            _os.write(this.sItemTitle, 2);
        }
        if (null != this.sItemIcon) {
            _os.write(this.sItemIcon, 3);
        }
        if (null != this.sClickIcon) {
            _os.write(this.sClickIcon, 4);
        }
        if (null != this.sContentId) {
            _os.write(this.sContentId, 5);
        }
        if (null != this.mpReportData) {
            _os.write(this.mpReportData, 6);
        }
        if (null != this.sBackGroundURL) {
            _os.write(this.sBackGroundURL, 7);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes into a new stream and hands the bytes to the parcel as one array; flags is not
        // used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());

    }

    public static final Creator<LiveRommClickGuidance> CREATOR = new Creator<LiveRommClickGuidance>() {
        public LiveRommClickGuidance createFromParcel(Parcel in) {
            // Reads back the single array written by writeToParcel, wraps it in a JCE input stream
            // and decodes it into a new default-constructed instance.
            byte[] ds = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(ds);
            LiveRommClickGuidance jceStruct = new LiveRommClickGuidance();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public LiveRommClickGuidance[] newArray(int size) {
            return new LiveRommClickGuidance[size];
        }
    };

}
