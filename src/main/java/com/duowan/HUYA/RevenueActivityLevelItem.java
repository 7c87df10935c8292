/*
 * Holds one activity level entry of seven fields and converts it to and from the JCE tagged binary
 * format. writeTo and readFrom share one tag layout, tags 0 to 6, and the Android Parcel support
 * is built on that layout. writeToParcel encodes the fields with writeTo and stores the bytes as a
 * single byte array. CREATOR wraps those bytes in a JceInputStream and fills a fresh instance
 * through readFrom. display, equals and hashCode cover the same seven fields in tag order.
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

/**
 * All fields are public and mutable, and no method guards them, so callers may set any string to
 * null despite the empty-string defaults.
 */
public class RevenueActivityLevelItem extends JceStruct implements Cloneable, Parcelable {

    public long lPid = 0L;

    /**
     * 活动的等级图标
     */
    @Nullable
    public String sLevelIcon = "";

    @Nullable
    public String sExtern = "";

    /**
     * RN的链接
     */
    @Nullable
    public String sRNUrl = "";

    /**
     * 等级名称
     */
    @Nullable
    public String sLevelName = "";

    public int iStatus = 0;

    @Nullable
    public String sTitle = "";

    public RevenueActivityLevelItem() {
    }

    public RevenueActivityLevelItem(long lPid, String sLevelIcon, String sExtern, String sRNUrl, String sLevelName, int iStatus, String sTitle) {
        this.lPid = lPid;
        this.sLevelIcon = sLevelIcon;
        this.sExtern = sExtern;
        this.sRNUrl = sRNUrl;
        this.sLevelName = sLevelName;
        this.iStatus = iStatus;
        this.sTitle = sTitle;
    }

    /**
     * The two primitive fields, tags 0 and 5, are always written, while a null string is skipped
     * so that its tag is absent from the output. Tag numbers must stay in step with readFrom and
     * with any peer that decodes this structure, or fields land in the wrong place.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        String levelIcon = this.sLevelIcon;
        if (levelIcon != null) {
            _os.write(levelIcon, 1);
        }
        String extern = this.sExtern;
        if (extern != null) {
            _os.write(extern, 2);
        }
        String rnUrl = this.sRNUrl;
        if (rnUrl != null) {
            _os.write(rnUrl, 3);
        }
        String levelName = this.sLevelName;
        if (levelName != null) {
            _os.write(levelName, 4);
        }
        _os.write(this.iStatus, 5);
        String title = this.sTitle;
        if (title != null) {
            _os.write(title, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Every field is read as optional, so a missing tag does not fail here. For lPid and
        // iStatus the current value is passed in and kept when the tag is absent, so a freshly
        // constructed object keeps 0.
        this.lPid = _is.read(this.lPid, 0, false);
        this.sLevelIcon = _is.readString(1, false);
        this.sExtern = _is.readString(2, false);
        this.sRNUrl = _is.readString(3, false);
        this.sLevelName = _is.readString(4, false);
        this.iStatus = _is.read(this.iStatus, 5, false);
        this.sTitle = _is.readString(6, false);
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sLevelIcon, "sLevelIcon");
        displayer.display(this.sExtern, "sExtern");
        displayer.display(this.sRNUrl, "sRNUrl");
        displayer.display(this.sLevelName, "sLevelName");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.sTitle, "sTitle");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal to a plain one.
     * The fields are then compared one by one through JceUtil, stopping at the first difference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (RevenueActivityLevelItem.class != other.getClass()) {
            return false;
        } else {
            RevenueActivityLevelItem item = (RevenueActivityLevelItem)other;
            return JceUtil.equals(this.lPid, item.lPid) && JceUtil.equals(this.sLevelIcon, item.sLevelIcon) && JceUtil.equals(this.sExtern, item.sExtern) && JceUtil.equals(this.sRNUrl, item.sRNUrl) && JceUtil.equals(this.sLevelName, item.sLevelName) && JceUtil.equals(this.iStatus, item.iStatus) && JceUtil.equals(this.sTitle, item.sTitle);
        }
    }

    public int hashCode() {
        // Uses the same seven fields as equals, so equal objects hash alike. Arrays.hashCode
        // starts from 1 and folds each entry as 31 times the running result plus that entry; for
        // example, two entries 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        int[] hashes = new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sLevelIcon), JceUtil.hashCode(this.sExtern), JceUtil.hashCode(this.sRNUrl), JceUtil.hashCode(this.sLevelName), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sTitle)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Delegates to the superclass clone and returns null instead of propagating
     * CloneNotSupportedException, so callers must handle a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Zero tells the Parcelable contract that the written content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole structure travels as one byte array produced by writeTo, and flags are ignored.
     * CREATOR must unpack exactly this array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    public static final Creator<RevenueActivityLevelItem> CREATOR = new Creator<RevenueActivityLevelItem>() {
        public RevenueActivityLevelItem createFromParcel(Parcel source) {
            // createByteArray reads back the array stored by writeToParcel, and warp points the
            // stream at it before readFrom decodes the tags into a new default-initialized
            // instance.
            byte[] bytes = source.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            RevenueActivityLevelItem item = new RevenueActivityLevelItem();
            item.readFrom(stream);
            return item;
        }

        public RevenueActivityLevelItem[] newArray(int size) {
            return new RevenueActivityLevelItem[size];
        }
    };

    /**
     * Returns the JCE-side name without the Java package prefix, while fullClassName below returns
     * the Java class name.
     */
    public String className() {
        return "HUYA.RevenueActivityLevelItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RevenueActivityLevelItem";
    }
}
