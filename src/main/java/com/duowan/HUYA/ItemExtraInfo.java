/*
 * Carries an item's type, display string, lists of corner marks and highlight tags, and a
 * show-title flag, encoded as JCE tags 0 to 4. writeTo emits the tags in order and skips any null
 * reference field, readFrom reads them back by tag, and writeToParcel plus CREATOR wrap that same
 * encoding in a byte array for Android parcels. Two static one-element lists are shared by all
 * instances and are handed to the stream when readFrom decodes the list tags.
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

public class ItemExtraInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily built by readFrom holding a single default CornerMark, then shared by every instance
     * for reads of tag 2.
     */
    public static ArrayList<CornerMark> cache_vCornerMarks;
    /**
     * Same role as cache_vCornerMarks but for tag 4, holding one default
     * CommunityGameHighlightTag.
     */
    public static ArrayList<CommunityGameHighlightTag> cache_vHighlightTag;
    public static final Creator<ItemExtraInfo> CREATOR = new Creator<ItemExtraInfo>() {
        public ItemExtraInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ItemExtraInfo itemExtraInfo = new ItemExtraInfo();
            itemExtraInfo.readFrom(jceInputStream);
            return itemExtraInfo;
        }

        public ItemExtraInfo[] newArray(int size) {
            return new ItemExtraInfo[size];
        }
    };
    /**
     * Defaults to 1 rather than 0, and readFrom passes the current value as the default, so a
     * fresh instance read from data lacking tag 3 keeps 1.
     */
    public int iShowTitle = 1;
    public int iType = 0;
    @Nullable
    public ArrayList<CommunityGameHighlightTag> vHighlightTag = null;
    @Nullable
    public String sDisplayValue = "";
    @Nullable
    public ArrayList<CornerMark> vCornerMarks = null;

    public Object clone() {
        try {
            // Shallow copy: both list fields are shared with the original, so changing a list on
            // the clone changes it on the source too.
            return (ItemExtraInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ItemExtraInfo";
    }

    /**
     * Prints fields in tag order 0 to 4, which differs from the declaration order above.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sDisplayValue, "sDisplayValue");
        jceDisplayer.display(this.vCornerMarks, "vCornerMarks");
        jceDisplayer.display(this.iShowTitle, "iShowTitle");
        jceDisplayer.display(this.vHighlightTag, "vHighlightTag");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ItemExtraInfo.class != obj.getClass()) {
            return false;
        }
        ItemExtraInfo itemExtraInfo = (ItemExtraInfo) obj;
        // All five fields must match; hashCode combines the same five, so equal objects hash
        // alike.
        return JceUtil.equals(this.iType, itemExtraInfo.iType) && JceUtil.equals(this.sDisplayValue, itemExtraInfo.sDisplayValue) && JceUtil.equals(this.vCornerMarks, itemExtraInfo.vCornerMarks) && JceUtil.equals(this.iShowTitle, itemExtraInfo.iShowTitle) && JceUtil.equals(this.vHighlightTag, itemExtraInfo.vHighlightTag);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemExtraInfo";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sDisplayValue), JceUtil.hashCode(this.vCornerMarks), JceUtil.hashCode(this.iShowTitle), JceUtil.hashCode(this.vHighlightTag)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iType = jceInputStream.read(this.iType, 0, false);
        this.sDisplayValue = jceInputStream.readString(1, false);
        if (cache_vCornerMarks == null) {
            ArrayList<CornerMark> cornerMarks = new ArrayList<>();
            cache_vCornerMarks = cornerMarks;
            cornerMarks.add(new CornerMark());
        }
        // The result of the read replaces vCornerMarks; the cast restores the element type that
        // the generic read does not carry.
        this.vCornerMarks = (ArrayList<CornerMark>) jceInputStream.read(cache_vCornerMarks, 2, false);
        this.iShowTitle = jceInputStream.read(this.iShowTitle, 3, false);
        if (cache_vHighlightTag == null) {
            ArrayList<CommunityGameHighlightTag> highlightTags = new ArrayList<>();
            cache_vHighlightTag = highlightTags;
            highlightTags.add(new CommunityGameHighlightTag());
        }
        this.vHighlightTag = (ArrayList<CommunityGameHighlightTag>) jceInputStream.read(cache_vHighlightTag, 4, false);
    }

    /**
     * Integer tags 0 and 3 are always written while tags 1, 2 and 4 are omitted when null; for
     * example an instance with a null sDisplayValue and both lists set encodes only tags 0, 2, 3
     * and 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        String sDisplayValue = this.sDisplayValue;
        if (sDisplayValue != null) {
            jceOutputStream.write(sDisplayValue, 1);
        }
        ArrayList<CornerMark> vCornerMarks = this.vCornerMarks;
        if (vCornerMarks != null) {
            jceOutputStream.write(vCornerMarks, 2);
        }
        jceOutputStream.write(this.iShowTitle, 3);
        ArrayList<CommunityGameHighlightTag> vHighlightTag = this.vHighlightTag;
        if (vHighlightTag != null) {
            jceOutputStream.write(vHighlightTag, 4);
        }
    }

    public ItemExtraInfo() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the given references as they are, so the caller's lists remain shared with this
     * instance.
     */
    public ItemExtraInfo(int iType, String sDisplayValue, ArrayList<CornerMark> vCornerMarks, int iShowTitle, ArrayList<CommunityGameHighlightTag> vHighlightTag) {
        this.iType = iType;
        this.sDisplayValue = sDisplayValue;
        this.vCornerMarks = vCornerMarks;
        this.iShowTitle = iShowTitle;
        this.vHighlightTag = vHighlightTag;
    }
}
