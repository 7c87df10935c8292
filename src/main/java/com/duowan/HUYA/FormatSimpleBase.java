/*
 * Describes a format tier as a Jce struct of seven fields under tags 0 to 6. Two of the fields are
 * nested structs, MessageBulletFormat and FormatExplicitParam, which are encoded inside this one.
 * writeTo skips null references, and readFrom reads the nested structs back using static sample
 * instances it creates on first use. The Parcelable methods carry the same Jce bytes through a
 * Parcel.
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

public class FormatSimpleBase extends JceStruct implements Cloneable, Parcelable {
    /**
     * 档位id
     */
    public long lFormatId = 0L;

    /**
     * 档位权重
     */
    public long lWeight = 0L;

    /**
     * 档位主图标
     */
    @Nullable
    public String sMainIcon = "";

    /**
     * 档位小图标
     */
    @Nullable
    public String sLittleIcon = "";

    /**
     * 弹幕形态
     */
    @Nullable
    public MessageBulletFormat tBulletFormat = null;

    /**
     * 扩展字段
     */
    @Nullable
    public FormatExplicitParam tExplicit = null;

    /**
     * Tag 6, the last tag. readFrom fills it with readString, so it may end up null.
     */
    @Nullable
    public String sName = "";

    public FormatSimpleBase() {

    }

    /**
     * Keeps the given nested objects by reference rather than copying them.
     */
    public FormatSimpleBase(long lFormatId, long lWeight, String sMainIcon, String sLittleIcon, MessageBulletFormat tBulletFormat, FormatExplicitParam tExplicit, String sName) {
        this.lFormatId = lFormatId;
        this.lWeight = lWeight;
        this.sMainIcon = sMainIcon;
        this.sLittleIcon = sLittleIcon;
        this.tBulletFormat = tBulletFormat;
        this.tExplicit = tExplicit;
        this.sName = sName;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.FormatSimpleBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FormatSimpleBase";
    }

    /**
     * The two longs are always written. Each reference field is written only when not null, so a
     * null nested struct leaves its tag out and a reader sees that tag as missing.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(lFormatId, 0);
        jceOutputStream.write(lWeight, 1);
        if (null != sMainIcon) {
            jceOutputStream.write(sMainIcon, 2);
        }
        if (null != sLittleIcon) {
            jceOutputStream.write(sLittleIcon, 3);
        }
        if (null != tBulletFormat) {
            jceOutputStream.write(tBulletFormat, 4);
        }
        if (null != tExplicit) {
            jceOutputStream.write(tExplicit, 5);
        }
        if (null != sName) {
            jceOutputStream.write(sName, 6);
        }
    }

    /**
     * Lists the fields in tag order; nested structs go to the displayer as objects.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lFormatId, "lFormatId");
        jceDisplayer.display(this.lWeight, "lWeight");
        jceDisplayer.display(this.sMainIcon, "sMainIcon");
        jceDisplayer.display(this.sLittleIcon, "sLittleIcon");
        jceDisplayer.display(this.tBulletFormat, "tBulletFormat");
        jceDisplayer.display(this.tExplicit, "tExplicit");
        jceDisplayer.display(this.sName, "sName");
    }

    /**
     * Requires an exact class match, then compares all seven fields through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || FormatSimpleBase.class != o.getClass()) return false;
        FormatSimpleBase that = (FormatSimpleBase) o;
        return JceUtil.equals(lFormatId, that.lFormatId) &&
                JceUtil.equals(lWeight, that.lWeight) &&
                JceUtil.equals(sMainIcon, that.sMainIcon) &&
                JceUtil.equals(sLittleIcon, that.sLittleIcon) &&
                JceUtil.equals(tBulletFormat, that.tBulletFormat) &&
                JceUtil.equals(tExplicit, that.tExplicit) &&
                JceUtil.equals(sName, that.sName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lFormatId),
                JceUtil.hashCode(lWeight),
                JceUtil.hashCode(sMainIcon),
                JceUtil.hashCode(sLittleIcon),
                JceUtil.hashCode(tBulletFormat),
                JceUtil.hashCode(tExplicit),
                JceUtil.hashCode(sName)
        });
    }

    /**
     * The longs fall back to their current values when a tag is missing. The strings and nested
     * structs take whatever the stream returns, with no fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        lFormatId = jceInputStream.read(lFormatId, 0, false);
        lWeight = jceInputStream.read(lWeight, 1, false);
        sMainIcon = jceInputStream.readString(2, false);
        sLittleIcon = jceInputStream.readString(3, false);
        // Each struct read needs an instance of the target type as a sample. These samples are
        // created once, kept in static fields and shared by every later readFrom, so they do not
        // hold this object's data.
        if (cache_tBulletFormat == null) {
            cache_tBulletFormat = new MessageBulletFormat();
        }
        tBulletFormat = jceInputStream.read(cache_tBulletFormat, 4, false);
        if (cache_tExplicit == null) {
            cache_tExplicit = new FormatExplicitParam();
        }
        tExplicit = jceInputStream.read(cache_tExplicit, 5, false);
        sName = jceInputStream.readString(6, false);
    }

    /**
     * Static type samples for tags 4 and 5, filled lazily by readFrom.
     */
    public static MessageBulletFormat cache_tBulletFormat = null;
    public static FormatExplicitParam cache_tExplicit = null;

    /**
     * Decodes the bytes from writeToParcel into a new instance; the nested structs are rebuilt
     * from the same byte array.
     */
    public static final Creator<FormatSimpleBase> CREATOR = new Creator<FormatSimpleBase>() {
        public FormatSimpleBase createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.warp(bytes);
            FormatSimpleBase cls = new FormatSimpleBase();
            cls.readFrom(reader);
            return cls;
        }

        public FormatSimpleBase[] newArray(int size) {
            return new FormatSimpleBase[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the complete Jce encoding, nested structs included, as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
