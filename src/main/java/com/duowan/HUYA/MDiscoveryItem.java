/*
 * A flat record of seven string fields and five numeric fields, encoded in the JCE tagged format
 * with tags 0 to 11 given in declaration order. writeTo and readFrom are the two halves of that
 * encoding. Android Parcel transport reuses it: writeToParcel stores the JCE bytes as one byte
 * array, and CREATOR wraps those bytes in a JceInputStream and calls readFrom on a new instance.
 * equals, hashCode and display walk the same twelve fields in the same order. A new field
 * therefore has to be added to all five methods, with a tag not yet used in both readFrom and
 * writeTo.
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

public class MDiscoveryItem extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String iId = "";

    @Nullable
    public String sName = "";

    @Nullable
    public String sDesc = "";

    @Nullable
    public String sIcon = "";

    public int iPos = 0;

    @Nullable
    public String sActionUrl = "";

    public int iIsNew = 0;

    public int iViewType = 0;

    public long lAccessCount = 0L;

    @Nullable
    public String sSmallIcon = "";

    @Nullable
    public String sSubTitle = "";

    public int iCommentCount = 0;

    /**
     * Leaves every field at its declared default, empty strings and zeros, so writeTo on a fresh
     * instance emits all twelve tags.
     */
    public MDiscoveryItem() {

    }

    /**
     * Assigns each argument as given, with no null checks; a null string is stored and later
     * skipped by writeTo, so its tag is left out of the encoded bytes.
     */
    public MDiscoveryItem(final String iId, final String sName, final String sDesc, final String sIcon, final int iPos,
            final String sActionUrl, final int iIsNew, final int iViewType, final long lAccessCount,
            final String sSmallIcon, final String sSubTitle, final int iCommentCount) {
        this.iId = iId;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sIcon = sIcon;
        this.iPos = iPos;
        this.sActionUrl = sActionUrl;
        this.iIsNew = iIsNew;
        this.iViewType = iViewType;
        this.lAccessCount = lAccessCount;
        this.sSmallIcon = sSmallIcon;
        this.sSubTitle = sSubTitle;
        this.iCommentCount = iCommentCount;
    }

    /**
     * Object.clone makes a shallow field copy, which is enough here because every field is a
     * primitive or an immutable String. The null result is reached only if super.clone throws,
     * which the Cloneable declaration rules out.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class is Cloneable
        }

        return copy;
    }

    /**
     * Hands each value and its field name to JceDisplayer in tag order; level is passed to the
     * displayer unchanged.
     */
    public void display(final StringBuilder builder, final int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iId, "iId");
        displayer.display(this.sName, "sName");
        displayer.display(this.sDesc, "sDesc");
        displayer.display(this.sIcon, "sIcon");
        displayer.display(this.iPos, "iPos");
        displayer.display(this.sActionUrl, "sActionUrl");
        displayer.display(this.iIsNew, "iIsNew");
        displayer.display(this.iViewType, "iViewType");
        displayer.display(this.lAccessCount, "lAccessCount");
        displayer.display(this.sSmallIcon, "sSmallIcon");
        displayer.display(this.sSubTitle, "sSubTitle");
        displayer.display(this.iCommentCount, "iCommentCount");
    }

    public boolean equals(final Object o) {
        boolean result;
        // The class check is by identity rather than instanceof, so a subclass instance never
        // equals an MDiscoveryItem and the relation stays symmetric.
        if (this == o) {
            result = true;
        } else {
            if (o != null) {
                Class otherClass = o.getClass();
                Class ownClass = MDiscoveryItem.class;
                if (ownClass == otherClass) {
                    MDiscoveryItem other = (MDiscoveryItem) o;
                    // Stops at the first pair that differs; the same JceUtil.equals helper
                    // compares the strings, the ints and the long.
                    if (!JceUtil.equals(this.iId, other.iId) ||
                        !JceUtil.equals(this.sName, other.sName) ||
                        !JceUtil.equals(this.sDesc, other.sDesc) ||
                        !JceUtil.equals(this.sIcon, other.sIcon) ||
                        !JceUtil.equals(this.iPos, other.iPos) ||
                        !JceUtil.equals(this.sActionUrl, other.sActionUrl) ||
                        !JceUtil.equals(this.iIsNew, other.iIsNew) ||
                        !JceUtil.equals(this.iViewType, other.iViewType) ||
                        !JceUtil.equals(this.lAccessCount, other.lAccessCount) ||
                        !JceUtil.equals(this.sSmallIcon, other.sSmallIcon) ||
                        !JceUtil.equals(this.sSubTitle, other.sSubTitle) ||
                        !JceUtil.equals(this.iCommentCount, other.iCommentCount)) {
                        result = false;
                    } else {
                        result = true;
                    }

                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        // Hashes exactly the fields that equals compares, in the same order, so two equal items
        // build identical arrays and get the same Arrays.hashCode result.
        int[] hashes = new int[] {JceUtil.hashCode(this.iId),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sDesc),
                JceUtil.hashCode(this.sIcon),
                JceUtil.hashCode(this.iPos),
                JceUtil.hashCode(this.sActionUrl),
                JceUtil.hashCode(this.iIsNew),
                JceUtil.hashCode(this.iViewType),
                JceUtil.hashCode(this.lAccessCount),
                JceUtil.hashCode(this.sSmallIcon),
                JceUtil.hashCode(this.sSubTitle),
                JceUtil.hashCode(this.iCommentCount)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Tag numbers and types must match writeTo one for one; for example, reading tag 4 as a string
     * would misdecode iPos. The false flag makes every tag optional, and for the numeric fields
     * the current value is passed in as the default for that tag.
     */
    public void readFrom(final JceInputStream stream) {
        this.iId = stream.readString(0, false);
        this.sName = stream.readString(1, false);
        this.sDesc = stream.readString(2, false);
        this.sIcon = stream.readString(3, false);
        this.iPos = stream.read(this.iPos, 4, false);
        this.sActionUrl = stream.readString(5, false);
        this.iIsNew = stream.read(this.iIsNew, 6, false);
        this.iViewType = stream.read(this.iViewType, 7, false);
        this.lAccessCount = stream.read(this.lAccessCount, 8, false);
        this.sSmallIcon = stream.readString(9, false);
        this.sSubTitle = stream.readString(10, false);
        this.iCommentCount = stream.read(this.iCommentCount, 11, false);
    }

    /**
     * Strings are written only when non-null, while the five numeric fields are always written.
     * Example: an item whose sDesc is null encodes eleven tags, 0, 1 and 3 through 11, with tag 2
     * left out.
     */
    public void writeTo(final JceOutputStream stream) {
        Object value = this.iId;
        if (value != null) {
            stream.write((String) value, 0);
        }

        value = this.sName;
        if (value != null) {
            stream.write((String) value, 1);
        }

        value = this.sDesc;
        if (value != null) {
            stream.write((String) value, 2);
        }

        value = this.sIcon;
        if (value != null) {
            stream.write((String) value, 3);
        }

        stream.write(this.iPos, 4);
        value = this.sActionUrl;
        if (value != null) {
            stream.write((String) value, 5);
        }

        stream.write(this.iIsNew, 6);
        stream.write(this.iViewType, 7);
        // lAccessCount is a long, so this call uses the long overload of write, matching the long
        // read for tag 8.
        stream.write(this.lAccessCount, 8);
        value = this.sSmallIcon;
        if (value != null) {
            stream.write((String) value, 9);
        }

        value = this.sSubTitle;
        if (value != null) {
            stream.write((String) value, 10);
        }

        stream.write(this.iCommentCount, 11);
    }

    /**
     * Returns the JCE struct name without the Java package; fullClassName returns the same name
     * with it.
     */
    public String className() {
        return "HUYA.MDiscoveryItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MDiscoveryItem";
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    /**
     * flags is not used. The whole object travels as one JCE byte array, so the Parcel layout
     * follows the tag layout of writeTo.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<MDiscoveryItem> CREATOR = new Creator<MDiscoveryItem>() {

        public MDiscoveryItem createFromParcel(final Parcel parcel) {
            // createByteArray reads back the array written by writeToParcel. warp points the
            // stream at those bytes before readFrom fills the new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MDiscoveryItem item = new MDiscoveryItem();
            item.readFrom(stream);
            return item;
        }

        public MDiscoveryItem[] newArray(final int size) {
            return new MDiscoveryItem[size];
        }
    };
}
