/*
 * Holds a seven-field record that is encoded in the Jce tagged binary format and passed as an
 * Android Parcelable. writeTo emits fields under tags 0 to 6 and readFrom reads the same tags
 * back, so any added or reordered field must keep both in step. writeToParcel stores the writeTo
 * output as one byte array, and CREATOR rebuilds an object by wrapping that array in a
 * JceInputStream and calling readFrom. The type has no static prototypes, because every field is a
 * primitive or a string.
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

public class YanZhiActivityLevelItem extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<YanZhiActivityLevelItem> CREATOR;
    public long lPid;
    @Nullable
    public String sLevelIcon;
    @Nullable
    public String sExtern;
    @Nullable
    public String sRNUrl;
    @Nullable
    public String sLevelName;
    public int iStatus;
    @Nullable
    public String sTitle;

    /**
     * Every string field starts as an empty string rather than null, so a fresh object encodes all
     * seven tags.
     */
    public YanZhiActivityLevelItem() {
        this.lPid = 0L;
        this.sLevelIcon = "";
        this.sExtern = "";
        this.sRNUrl = "";
        this.sLevelName = "";
        this.iStatus = 0;
        this.sTitle = "";
    }

    /**
     * Delegates to the superclass clone. A CloneNotSupportedException is caught and ignored, and
     * null is returned in that case.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public String className() {
        return "HUYA.YanZhiActivityLevelItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.YanZhiActivityLevelItem";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sLevelIcon, "sLevelIcon");
        displayer.display(this.sExtern, "sExtern");
        displayer.display(this.sRNUrl, "sRNUrl");
        displayer.display(this.sLevelName, "sLevelName");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.sTitle, "sTitle");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never matches. It then checks
     * all seven fields with JceUtil.equals in tag order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                if (YanZhiActivityLevelItem.class != o.getClass()) {
                    return false;
                }

                YanZhiActivityLevelItem other = (YanZhiActivityLevelItem)o;
                if (JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.sLevelIcon, other.sLevelIcon) && JceUtil.equals(this.sExtern, other.sExtern) && JceUtil.equals(this.sRNUrl, other.sRNUrl) && JceUtil.equals(this.sLevelName, other.sLevelName) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.sTitle, other.sTitle)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Feeds the same seven field hashes that equals compares into Arrays.hashCode. This keeps
     * hashCode consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sLevelIcon), JceUtil.hashCode(this.sExtern), JceUtil.hashCode(this.sRNUrl), JceUtil.hashCode(this.sLevelName), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sTitle)});
    }

    /**
     * Reads tags 0 to 6 in writeTo order. The false argument on each read marks the tag as
     * optional in the stream.
     */
    public void readFrom(JceInputStream stream) {
        this.lPid = stream.read(this.lPid, 0, false);
        this.sLevelIcon = stream.readString(1, false);
        this.sExtern = stream.readString(2, false);
        this.sRNUrl = stream.readString(3, false);
        this.sLevelName = stream.readString(4, false);
        this.iStatus = stream.read(this.iStatus, 5, false);
        this.sTitle = stream.readString(6, false);
    }

    /**
     * The long at tag 0 and the int at tag 5 are always written. Each string is written only when
     * non-null, so a null string leaves its tag out.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lPid, 0);
        if (this.sLevelIcon != null) {
            stream.write(this.sLevelIcon, 1);
        }

        if (this.sExtern != null) {
            stream.write(this.sExtern, 2);
        }

        if (this.sRNUrl != null) {
            stream.write(this.sRNUrl, 3);
        }

        if (this.sLevelName != null) {
            stream.write(this.sLevelName, 4);
        }

        stream.write(this.iStatus, 5);
        if (this.sTitle != null) {
            stream.write(this.sTitle, 6);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the complete Jce encoding as one byte array, matching the single
     * createByteArray call in createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Defaults are set and then overwritten with the arguments, so a null string passed in stays
     * null and later drops its tag from writeTo.
     */
    public YanZhiActivityLevelItem(long lPid, String sLevelIcon, String sExtern, String sRNUrl, String sLevelName, int iStatus, String sTitle) {
        this.lPid = 0L;
        this.sLevelIcon = "";
        this.sExtern = "";
        this.sRNUrl = "";
        this.sLevelName = "";
        this.iStatus = 0;
        this.sTitle = "";
        this.lPid = lPid;
        this.sLevelIcon = sLevelIcon;
        this.sExtern = sExtern;
        this.sRNUrl = sRNUrl;
        this.sLevelName = sLevelName;
        this.iStatus = iStatus;
        this.sTitle = sTitle;
    }

    static {
        CREATOR = new Creator<YanZhiActivityLevelItem>() {
            public YanZhiActivityLevelItem createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                YanZhiActivityLevelItem item = new YanZhiActivityLevelItem();
                item.readFrom(stream);
                return item;
            }

            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            public YanZhiActivityLevelItem[] newArray(int size) {
                return new YanZhiActivityLevelItem[size];
            }
        };
    }
}
