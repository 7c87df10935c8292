/*
 * Holds a five-field record and converts it to and from the JCE tagged format under tags 0 to 4,
 * the same scheme ContentBubbleInfo uses. writeTo and readFrom agree on those tags, and the
 * Parcelable methods pass the encoded bytes through a parcel as one byte array. equals, hashCode,
 * display and both constructors each list all five fields, so they have to change together.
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

public class ContentBubbleSimpleInfo extends JceStruct implements Cloneable, Parcelable {
    public long lBubbleId;
    @Nullable
    public String sName;
    @Nullable
    public String sDesc;
    public int iBubbleType;
    @Nullable
    public String sPreviewUrl;
    /**
     * Decodes the one byte array written by writeToParcel into a new default instance through
     * readFrom.
     */
    public static final Creator<ContentBubbleSimpleInfo> CREATOR = new Creator<ContentBubbleSimpleInfo>() {
        public ContentBubbleSimpleInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ContentBubbleSimpleInfo info = new ContentBubbleSimpleInfo();
            info.readFrom(stream);
            return info;
        }

        public ContentBubbleSimpleInfo[] newArray(int size) {
            return new ContentBubbleSimpleInfo[size];
        }
    };

    /**
     * Sets the id and type to zero and all three strings to empty.
     */
    public ContentBubbleSimpleInfo() {
        this.lBubbleId = 0L;
        this.sName = "";
        this.sDesc = "";
        this.iBubbleType = 0;
        this.sPreviewUrl = "";
    }

    /**
     * Returns the superclass clone, or null when CloneNotSupportedException is caught.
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

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lBubbleId, "lBubbleId");
        displayer.display(this.sName, "sName");
        displayer.display(this.sDesc, "sDesc");
        displayer.display(this.iBubbleType, "iBubbleType");
        displayer.display(this.sPreviewUrl, "sPreviewUrl");
    }

    /**
     * Only an object of exactly this class can match. The five fields are compared in tag order,
     * and the comparison stops at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ContentBubbleSimpleInfo.class != o.getClass()) {
            return false;
        } else {
            ContentBubbleSimpleInfo info = (ContentBubbleSimpleInfo)o;
            return !JceUtil.equals(this.lBubbleId, info.lBubbleId) ? false : (!JceUtil.equals(this.sName, info.sName) ? false : (!JceUtil.equals(this.sDesc, info.sDesc) ? false : (!JceUtil.equals(this.iBubbleType, info.iBubbleType) ? false : JceUtil.equals(this.sPreviewUrl, info.sPreviewUrl))));
        }
    }

    /**
     * Folds the per-field hashes of the fields that equals compares, so the equals and hashCode
     * contract holds.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lBubbleId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.iBubbleType), JceUtil.hashCode(this.sPreviewUrl)});
    }

    /**
     * Tags are optional. lBubbleId and iBubbleType fall back to their current values when absent,
     * while the strings take whatever readString returns.
     */
    public void readFrom(JceInputStream stream) {
        this.lBubbleId = stream.read(this.lBubbleId, 0, false);
        this.sName = stream.readString(1, false);
        this.sDesc = stream.readString(2, false);
        this.iBubbleType = stream.read(this.iBubbleType, 3, false);
        this.sPreviewUrl = stream.readString(4, false);
    }

    /**
     * lBubbleId and iBubbleType are always written. The three strings are skipped when null, so
     * their tags are then missing on the reading side.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lBubbleId, 0);
        if (this.sName != null) {
            stream.write(this.sName, 1);
        }

        if (this.sDesc != null) {
            stream.write(this.sDesc, 2);
        }

        stream.write(this.iBubbleType, 3);
        if (this.sPreviewUrl != null) {
            stream.write(this.sPreviewUrl, 4);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and stores the bytes as one parcel array, which CREATOR reads
     * back whole.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Arguments replace the defaults directly. Null strings are kept and later omitted by writeTo.
     */
    public ContentBubbleSimpleInfo(long lBubbleId, String sName, String sDesc, int iBubbleType, String sPreviewUrl) {
        this.lBubbleId = 0L;
        this.sName = "";
        this.sDesc = "";
        this.iBubbleType = 0;
        this.sPreviewUrl = "";
        this.lBubbleId = lBubbleId;
        this.sName = sName;
        this.sDesc = sDesc;
        this.iBubbleType = iBubbleType;
        this.sPreviewUrl = sPreviewUrl;
    }

    public String className() {
        return "HUYA.ContentBubbleSimpleInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ContentBubbleSimpleInfo";
    }
}
