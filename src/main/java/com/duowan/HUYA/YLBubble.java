/*
 * Holds a four-field record that is encoded and decoded in the Jce tagged binary format and passed
 * between Android components as a Parcelable. writeTo emits each field under a fixed tag from 0 to
 * 3, and readFrom reads the same tags back, so the two methods must change together. Parcel
 * transfer reuses them: writeToParcel stores the encoded bytes as one byte array, and CREATOR
 * decodes that array into a fresh instance. The static map prototype is shared by all instances
 * and is built on the first decode.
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

public class YLBubble extends JceStruct implements Cloneable, Parcelable {
    // Prototype map that tells the Jce stream which key/value types to read.
    public static Map<String, String> cache_mpExtInfo;
    public static final Parcelable.Creator<YLBubble> CREATOR;
    @Nullable
    public String sIcon;
    public long lPid;
    @Nullable
    public Map<String, String> mpExtInfo;
    public int iBubbleType;

    public YLBubble() {
        this.sIcon = "";
        this.lPid = 0L;
        this.mpExtInfo = null;
        this.iBubbleType = 0;
    }

    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned.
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
        return "HUYA.YLBubble";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.YLBubble";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sIcon, "sIcon");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.mpExtInfo, "mpExtInfo");
        displayer.display(this.iBubbleType, "iBubbleType");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never compares equal. It then
     * checks all four fields with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                if (YLBubble.class != o.getClass()) {
                    return false;
                }

                YLBubble other = (YLBubble)o;
                if (JceUtil.equals(this.sIcon, other.sIcon) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.mpExtInfo, other.mpExtInfo) && JceUtil.equals(this.iBubbleType, other.iBubbleType)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Hashes the same four fields in the same order that equals compares them, so equal objects
     * get equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.mpExtInfo), JceUtil.hashCode(this.iBubbleType)});
    }

    public void readFrom(JceInputStream stream) {
        this.sIcon = stream.readString(0, false);
        this.lPid = stream.read(this.lPid, 1, false);
        // Created once, on the first decode by any instance, and reused afterwards. Its single
        // empty-string entry only describes the map's key and value types.
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap();
            cache_mpExtInfo.put("", "");
        }

        this.mpExtInfo = (Map)stream.read(cache_mpExtInfo, 2, false);
        this.iBubbleType = stream.read(this.iBubbleType, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Null references are skipped, which leaves tag 0 or tag 2 out of the encoding. The long
        // and int fields are always written.
        if (this.sIcon != null) {
            stream.write(this.sIcon, 0);
        }

        stream.write(this.lPid, 1);
        if (this.mpExtInfo != null) {
            stream.write(this.mpExtInfo, 2);
        }

        stream.write(this.iBubbleType, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. The parcel receives one byte array holding the whole Jce
     * encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Defaults are set and then overwritten, so the arguments are stored as given, including null
     * strings or a null map.
     */
    public YLBubble(String sIcon, long lPid, Map<String, String> mpExtInfo, int iBubbleType) {
        this.sIcon = "";
        this.lPid = 0L;
        this.mpExtInfo = null;
        this.iBubbleType = 0;
        this.sIcon = sIcon;
        this.lPid = lPid;
        this.mpExtInfo = mpExtInfo;
        this.iBubbleType = iBubbleType;
    }

    static {
        CREATOR = new Creator<YLBubble>() {
            public YLBubble createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                YLBubble bubble = new YLBubble();
                bubble.readFrom(stream);
                return bubble;
            }

            public YLBubble[] newArray(int size) {
                return new YLBubble[size];
            }
        };
    }
}
