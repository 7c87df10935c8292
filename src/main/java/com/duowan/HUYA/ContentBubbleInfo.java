/*
 * Holds one record of seventeen fields and converts it to and from the JCE tagged binary format,
 * with each field bound to a fixed tag from 0 to 16. writeTo and readFrom walk the fields in the
 * same tag order. The Parcelable side reuses them: writeToParcel encodes the struct with writeTo
 * into one byte array, and CREATOR wraps that array in a JceInputStream and fills a fresh instance
 * through readFrom. equals, hashCode and display cover the same seventeen fields, so a new field
 * has to be added to each of these methods and to both constructors, under a tag not yet in use.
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

public class ContentBubbleInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0. On read, the current value is passed as the fallback, so on a fresh instance a stream
     * without tag 0 leaves it at 0.
     */
    public long lBubbleId;
    /**
     * Tag 1. When null, writeTo leaves the tag out.
     */
    @Nullable
    public String sName;
    /**
     * Tags 2 to 5 are primitives that writeTo emits every time, even when they are zero.
     */
    public int iStatu;
    public long lBeginTs;
    public long lEndTs;
    public int iWeight;
    @Nullable
    public String sCotentColor;
    /**
     * Tags 7 to 11 each follow the same rule: writeTo writes them only when non-null.
     */
    @Nullable
    public String sIosUpperLeftUrl;
    @Nullable
    public String sIosUpperRightUrl;
    @Nullable
    public String sIosLowerLeftUrl;
    @Nullable
    public String sIosLowerRightUrl;
    @Nullable
    public String sIosBaseMiddleUrl;
    /**
     * Tags 12 to 16 follow the same null rule as tags 7 to 11.
     */
    @Nullable
    public String sAdrUpperLeftUrl;
    @Nullable
    public String sAdrUpperRightUrl;
    @Nullable
    public String sAdrLowerLeftUrl;
    @Nullable
    public String sAdrLowerRightUrl;
    @Nullable
    public String sAdrBaseMiddleUrl;
    /**
     * Rebuilds an instance from the parcel by reading back the single byte array that
     * writeToParcel stored. That array has to be the next item in the parcel, because nothing else
     * is read.
     */
    public static final Creator<ContentBubbleInfo> CREATOR = new Creator<ContentBubbleInfo>() {
        public ContentBubbleInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            // readFrom fills a default-constructed instance, so any primitive tag missing from the
            // bytes keeps its zero default.
            ContentBubbleInfo info = new ContentBubbleInfo();
            info.readFrom(stream);
            return info;
        }

        // Part of the Parcelable.Creator contract; the returned array's slots all start as null.
        public ContentBubbleInfo[] newArray(int size) {
            return new ContentBubbleInfo[size];
        }
    };

    /**
     * Primitives start at zero and every string starts empty. Until readFrom or direct assignment
     * changes them, display, equals and writeTo therefore see non-null strings.
     */
    public ContentBubbleInfo() {
        this.lBubbleId = 0L;
        this.sName = "";
        this.iStatu = 0;
        this.lBeginTs = 0L;
        this.lEndTs = 0L;
        this.iWeight = 0;
        this.sCotentColor = "";
        this.sIosUpperLeftUrl = "";
        this.sIosUpperRightUrl = "";
        this.sIosLowerLeftUrl = "";
        this.sIosLowerRightUrl = "";
        this.sIosBaseMiddleUrl = "";
        this.sAdrUpperLeftUrl = "";
        this.sAdrUpperRightUrl = "";
        this.sAdrLowerLeftUrl = "";
        this.sAdrLowerRightUrl = "";
        this.sAdrBaseMiddleUrl = "";
    }

    /**
     * Returns whatever the superclass clone produces. A CloneNotSupportedException is swallowed
     * here, and the method returns null instead of throwing.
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

    /**
     * Appends every field with its name to builder through JceDisplayer, in tag order. level is
     * passed on as the nesting depth.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lBubbleId, "lBubbleId");
        displayer.display(this.sName, "sName");
        displayer.display(this.iStatu, "iStatu");
        displayer.display(this.lBeginTs, "lBeginTs");
        displayer.display(this.lEndTs, "lEndTs");
        displayer.display(this.iWeight, "iWeight");
        displayer.display(this.sCotentColor, "sCotentColor");
        displayer.display(this.sIosUpperLeftUrl, "sIosUpperLeftUrl");
        displayer.display(this.sIosUpperRightUrl, "sIosUpperRightUrl");
        displayer.display(this.sIosLowerLeftUrl, "sIosLowerLeftUrl");
        displayer.display(this.sIosLowerRightUrl, "sIosLowerRightUrl");
        displayer.display(this.sIosBaseMiddleUrl, "sIosBaseMiddleUrl");
        displayer.display(this.sAdrUpperLeftUrl, "sAdrUpperLeftUrl");
        displayer.display(this.sAdrUpperRightUrl, "sAdrUpperRightUrl");
        displayer.display(this.sAdrLowerLeftUrl, "sAdrLowerLeftUrl");
        displayer.display(this.sAdrLowerRightUrl, "sAdrLowerRightUrl");
        displayer.display(this.sAdrBaseMiddleUrl, "sAdrBaseMiddleUrl");
    }

    /**
     * Equality requires the exact same runtime class, so a subclass instance never equals a
     * ContentBubbleInfo. Fields are then compared in tag order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ContentBubbleInfo.class != o.getClass()) {
            return false;
        } else {
            ContentBubbleInfo info = (ContentBubbleInfo)o;
            // Each ternary returns false at the first mismatch and otherwise moves to the next
            // field. The result rests on the sAdrBaseMiddleUrl comparison only after all sixteen
            // earlier fields match.
            return !JceUtil.equals(this.lBubbleId, info.lBubbleId) ? false : (!JceUtil.equals(this.sName, info.sName) ? false : (!JceUtil.equals(this.iStatu, info.iStatu) ? false : (!JceUtil.equals(this.lBeginTs, info.lBeginTs) ? false : (!JceUtil.equals(this.lEndTs, info.lEndTs) ? false : (!JceUtil.equals(this.iWeight, info.iWeight) ? false : (!JceUtil.equals(this.sCotentColor, info.sCotentColor) ? false : (!JceUtil.equals(this.sIosUpperLeftUrl, info.sIosUpperLeftUrl) ? false : (!JceUtil.equals(this.sIosUpperRightUrl, info.sIosUpperRightUrl) ? false : (!JceUtil.equals(this.sIosLowerLeftUrl, info.sIosLowerLeftUrl) ? false : (!JceUtil.equals(this.sIosLowerRightUrl, info.sIosLowerRightUrl) ? false : (!JceUtil.equals(this.sIosBaseMiddleUrl, info.sIosBaseMiddleUrl) ? false : (!JceUtil.equals(this.sAdrUpperLeftUrl, info.sAdrUpperLeftUrl) ? false : (!JceUtil.equals(this.sAdrUpperRightUrl, info.sAdrUpperRightUrl) ? false : (!JceUtil.equals(this.sAdrLowerLeftUrl, info.sAdrLowerLeftUrl) ? false : (!JceUtil.equals(this.sAdrLowerRightUrl, info.sAdrLowerRightUrl) ? false : JceUtil.equals(this.sAdrBaseMiddleUrl, info.sAdrBaseMiddleUrl))))))))))))))));
        }
    }

    /**
     * Hashes exactly the fields that equals compares, so equal instances get equal hashes.
     * Arrays.hashCode starts from 1 and folds each element as 31*h + element; for a two-element
     * array {a, b} that gives 31*(31+a)+b.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lBubbleId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iStatu), JceUtil.hashCode(this.lBeginTs), JceUtil.hashCode(this.lEndTs), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.sCotentColor), JceUtil.hashCode(this.sIosUpperLeftUrl), JceUtil.hashCode(this.sIosUpperRightUrl), JceUtil.hashCode(this.sIosLowerLeftUrl), JceUtil.hashCode(this.sIosLowerRightUrl), JceUtil.hashCode(this.sIosBaseMiddleUrl), JceUtil.hashCode(this.sAdrUpperLeftUrl), JceUtil.hashCode(this.sAdrUpperRightUrl), JceUtil.hashCode(this.sAdrLowerLeftUrl), JceUtil.hashCode(this.sAdrLowerRightUrl), JceUtil.hashCode(this.sAdrBaseMiddleUrl)});
    }

    /**
     * Every tag is read with required set to false, so any tag may be absent. Primitive reads pass
     * the field's current value as their fallback. String reads take no fallback, so their result
     * comes from the stream alone.
     */
    public void readFrom(JceInputStream stream) {
        this.lBubbleId = stream.read(this.lBubbleId, 0, false);
        this.sName = stream.readString(1, false);
        this.iStatu = stream.read(this.iStatu, 2, false);
        this.lBeginTs = stream.read(this.lBeginTs, 3, false);
        this.lEndTs = stream.read(this.lEndTs, 4, false);
        this.iWeight = stream.read(this.iWeight, 5, false);
        this.sCotentColor = stream.readString(6, false);
        this.sIosUpperLeftUrl = stream.readString(7, false);
        this.sIosUpperRightUrl = stream.readString(8, false);
        this.sIosLowerLeftUrl = stream.readString(9, false);
        this.sIosLowerRightUrl = stream.readString(10, false);
        this.sIosBaseMiddleUrl = stream.readString(11, false);
        this.sAdrUpperLeftUrl = stream.readString(12, false);
        this.sAdrUpperRightUrl = stream.readString(13, false);
        this.sAdrLowerLeftUrl = stream.readString(14, false);
        this.sAdrLowerRightUrl = stream.readString(15, false);
        this.sAdrBaseMiddleUrl = stream.readString(16, false);
    }

    /**
     * Primitives are written unconditionally and strings only when non-null, so a null string
     * produces no tag at all. These tag numbers have to match the ones readFrom uses, or a round
     * trip puts values into the wrong fields.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lBubbleId, 0);
        if (this.sName != null) {
            stream.write(this.sName, 1);
        }

        stream.write(this.iStatu, 2);
        stream.write(this.lBeginTs, 3);
        stream.write(this.lEndTs, 4);
        stream.write(this.iWeight, 5);
        if (this.sCotentColor != null) {
            stream.write(this.sCotentColor, 6);
        }

        if (this.sIosUpperLeftUrl != null) {
            stream.write(this.sIosUpperLeftUrl, 7);
        }

        if (this.sIosUpperRightUrl != null) {
            stream.write(this.sIosUpperRightUrl, 8);
        }

        if (this.sIosLowerLeftUrl != null) {
            stream.write(this.sIosLowerLeftUrl, 9);
        }

        if (this.sIosLowerRightUrl != null) {
            stream.write(this.sIosLowerRightUrl, 10);
        }

        if (this.sIosBaseMiddleUrl != null) {
            stream.write(this.sIosBaseMiddleUrl, 11);
        }

        if (this.sAdrUpperLeftUrl != null) {
            stream.write(this.sAdrUpperLeftUrl, 12);
        }

        if (this.sAdrUpperRightUrl != null) {
            stream.write(this.sAdrUpperRightUrl, 13);
        }

        if (this.sAdrLowerLeftUrl != null) {
            stream.write(this.sAdrLowerLeftUrl, 14);
        }

        if (this.sAdrLowerRightUrl != null) {
            stream.write(this.sAdrLowerRightUrl, 15);
        }

        if (this.sAdrBaseMiddleUrl != null) {
            stream.write(this.sAdrBaseMiddleUrl, 16);
        }

    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array. flags is not used. CREATOR
     * expects exactly this single array back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Sets the defaults and then overwrites every field from its argument. A null string argument
     * stays null rather than becoming empty, and writeTo then leaves that tag out.
     */
    public ContentBubbleInfo(long lBubbleId, String sName, int iStatu, long lBeginTs, long lEndTs, int iWeight, String sCotentColor, String sIosUpperLeftUrl, String sIosUpperRightUrl, String sIosLowerLeftUrl, String sIosLowerRightUrl, String sIosBaseMiddleUrl, String sAdrUpperLeftUrl, String sAdrUpperRightUrl, String sAdrLowerLeftUrl, String sAdrLowerRightUrl, String sAdrBaseMiddleUrl) {
        this.lBubbleId = 0L;
        this.sName = "";
        this.iStatu = 0;
        this.lBeginTs = 0L;
        this.lEndTs = 0L;
        this.iWeight = 0;
        this.sCotentColor = "";
        this.sIosUpperLeftUrl = "";
        this.sIosUpperRightUrl = "";
        this.sIosLowerLeftUrl = "";
        this.sIosLowerRightUrl = "";
        this.sIosBaseMiddleUrl = "";
        this.sAdrUpperLeftUrl = "";
        this.sAdrUpperRightUrl = "";
        this.sAdrLowerLeftUrl = "";
        this.sAdrLowerRightUrl = "";
        this.sAdrBaseMiddleUrl = "";
        this.lBubbleId = lBubbleId;
        this.sName = sName;
        this.iStatu = iStatu;
        this.lBeginTs = lBeginTs;
        this.lEndTs = lEndTs;
        this.iWeight = iWeight;
        this.sCotentColor = sCotentColor;
        this.sIosUpperLeftUrl = sIosUpperLeftUrl;
        this.sIosUpperRightUrl = sIosUpperRightUrl;
        this.sIosLowerLeftUrl = sIosLowerLeftUrl;
        this.sIosLowerRightUrl = sIosLowerRightUrl;
        this.sIosBaseMiddleUrl = sIosBaseMiddleUrl;
        this.sAdrUpperLeftUrl = sAdrUpperLeftUrl;
        this.sAdrUpperRightUrl = sAdrUpperRightUrl;
        this.sAdrLowerLeftUrl = sAdrLowerLeftUrl;
        this.sAdrLowerRightUrl = sAdrLowerRightUrl;
        this.sAdrBaseMiddleUrl = sAdrBaseMiddleUrl;
    }

    /**
     * Returns the struct name with the HUYA prefix instead of the Java package. fullClassName
     * below returns the fully qualified Java name.
     */
    public String className() {
        return "HUYA.ContentBubbleInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ContentBubbleInfo";
    }
}
