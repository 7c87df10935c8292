/*
 * Describes one week-star period: start and end timestamps, a list of StarProps, a week offset, a
 * title, a URL and a type code. It encodes these with JCE under tags 0 to 6. writeTo and readFrom
 * use the same tag order; writeToParcel and CREATOR wrap them so a Parcel carries the JCE bytes. A
 * static StarProps template list is shared by all instances and created on the first decode.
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

public class WeekStarProps extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template holding a single StarProps, so the stream knows which element type to build for tag
     * 2.
     */
    public static ArrayList<StarProps> cache_vStartProps;
    public static final Parcelable.Creator<WeekStarProps> CREATOR;
    /**
     * Tags 0 and 1 are always written and read as longs; this code does not check that the start
     * comes before the end.
     */
    public long lBegTimestamp = 0;
    public long lEndTimestamp = 0;
    /**
     * Null is allowed and causes tag 2 to be skipped on write.
     */
    @Nullable
    public ArrayList<StarProps> vStartProps = null;
    public int iWeekDelta = 0;
    /**
     * Starts as an empty string rather than null, so a new instance writes tags 4 and 5 unless
     * they are set to null.
     */
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sUrl = "";
    public int iWeekStarType = 0;

    public WeekStarProps() {
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WeekStarProps";
    }

    public String className() {
        return "HUYA.WeekStarProps";
    }

    public WeekStarProps(long lBegTimestamp, long lEndTimestamp, ArrayList<StarProps> vStartProps, int iWeekDelta, String sTitle, String sUrl, int iWeekStarType) {
        this.lBegTimestamp = lBegTimestamp;
        this.lEndTimestamp = lEndTimestamp;
        this.vStartProps = vStartProps;
        this.iWeekDelta = iWeekDelta;
        this.sTitle = sTitle;
        this.sUrl = sUrl;
        this.iWeekStarType = iWeekStarType;
    }

    /**
     * Exact class match, then all seven fields compared in tag order; hashCode uses the same seven
     * fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (WeekStarProps.class != o.getClass()) {
            return false;
        } else {
            WeekStarProps props = (WeekStarProps) o;
            return JceUtil.equals(this.lBegTimestamp, props.lBegTimestamp) && JceUtil.equals(this.lEndTimestamp, props.lEndTimestamp) && JceUtil.equals(this.vStartProps, props.vStartProps) && JceUtil.equals(this.iWeekDelta, props.iWeekDelta) && JceUtil.equals(this.sTitle, props.sTitle) && JceUtil.equals(this.sUrl, props.sUrl) && JceUtil.equals(this.iWeekStarType, props.iWeekStarType);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.lBegTimestamp), JceUtil.hashCode(this.lEndTimestamp), JceUtil.hashCode(this.vStartProps), JceUtil.hashCode(this.iWeekDelta), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.iWeekStarType)};
        return Arrays.hashCode(hashes);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lBegTimestamp, "lBegTimestamp");
        displayer.display(this.lEndTimestamp, "lEndTimestamp");
        displayer.display(this.vStartProps, "vStartProps");
        displayer.display(this.iWeekDelta, "iWeekDelta");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.sUrl, "sUrl");
        displayer.display(this.iWeekStarType, "iWeekStarType");
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream stream) {
        this.lBegTimestamp = stream.read(this.lBegTimestamp, 0, false);
        this.lEndTimestamp = stream.read(this.lEndTimestamp, 1, false);
        // Lazily creates the shared template on the first call and reuses it afterwards.
        if (null == cache_vStartProps) {
            cache_vStartProps = new ArrayList();
            StarProps props = new StarProps();
            cache_vStartProps.add(props);
        }

        this.vStartProps = (ArrayList) stream.read(cache_vStartProps, 2, false);
        this.iWeekDelta = stream.read(this.iWeekDelta, 3, false);
        // Strings are read without a fallback argument, unlike the numeric fields, which pass
        // their current value as the fallback.
        this.sTitle = stream.readString(4, false);
        this.sUrl = stream.readString(5, false);
        this.iWeekStarType = stream.read(this.iWeekStarType, 6, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.lBegTimestamp, 0);
        stream.write(this.lEndTimestamp, 1);
        // Each reference field (list, title, URL) is written only when it is non-null. Primitives
        // are always written, so with vStartProps and sUrl null the output holds tags 0, 1, 3, 4
        // and 6.
        if (null != this.vStartProps) {
            stream.write(this.vStartProps, 2);
        }

        stream.write(this.iWeekDelta, 3);
        if (null != this.sTitle) {
            stream.write(this.sTitle, 4);
        }

        if (null != this.sUrl) {
            stream.write(this.sUrl, 5);
        }

        stream.write(this.iWeekStarType, 6);
    }

    /**
     * Stores the writeTo output as a single byte array in the Parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    static {
        CREATOR = new Creator<WeekStarProps>() {
            // Decodes that byte array back into a new instance through readFrom.
            public WeekStarProps createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                WeekStarProps props = new WeekStarProps();
                props.readFrom(stream);
                return props;
            }

            public WeekStarProps[] newArray(int size) {
                return new WeekStarProps[size];
            }
        };
    }
}
