/*
 * A discovery section record: six strings, four ints and two lists of MDiscoveryItem, encoded as
 * JCE tags 0 to 11. Tags 0 to 7 use the same names and types as MDiscoveryItem, but the layouts
 * split from tag 8 on. Here 8 and 9 are lists, 10 is iType and 11 is sSmallIcon, so the bytes of
 * one struct can't be read as the other. readFrom decodes both lists against static one-element
 * templates. writeToParcel and CREATOR carry the JCE bytes as one Parcel byte array.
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
import java.util.Collection;

public class MDiscoverySection extends JceStruct implements Cloneable, Parcelable {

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

    /**
     * Null by default, unlike the strings, so a fresh section writes no tag 8 or 9.
     */
    @Nullable
    public ArrayList<MDiscoveryItem> vChildren = null;

    @Nullable
    public ArrayList<MDiscoveryItem> vExpandItems = null;

    public int iType = 0;

    @Nullable
    public String sSmallIcon = "";

    public MDiscoverySection() {

    }

    /**
     * Stores the list references as passed, without copying, so later changes a caller makes to
     * those lists show up in this section.
     */
    public MDiscoverySection(final String iId, final String sName, final String sDesc, final String sIcon,
            final int iPos, final String sActionUrl, final int iIsNew, final int iViewType,
            final ArrayList<MDiscoveryItem> vChildren, final ArrayList<MDiscoveryItem> vExpandItems,
            final int iType, final String sSmallIcon) {
        this.iId = iId;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sIcon = sIcon;
        this.iPos = iPos;
        this.sActionUrl = sActionUrl;
        this.iIsNew = iIsNew;
        this.iViewType = iViewType;
        this.vChildren = vChildren;
        this.vExpandItems = vExpandItems;
        this.iType = iType;
        this.sSmallIcon = sSmallIcon;
    }

    /**
     * Shallow: the copy shares vChildren and vExpandItems with the original, so changing either
     * list through one object shows in the other.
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
        // The Collection casts send both lists to the collection form of display, which lists each
        // element.
        displayer.display((Collection) this.vChildren, "vChildren");
        displayer.display((Collection) this.vExpandItems, "vExpandItems");
        displayer.display(this.iType, "iType");
        displayer.display(this.sSmallIcon, "sSmallIcon");
    }

    public boolean equals(final Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else {
            if (o != null) {
                Class otherClass = o.getClass();
                Class ownClass = MDiscoverySection.class;
                if (ownClass == otherClass) {
                    MDiscoverySection other = (MDiscoverySection) o;
                    // Compares the same twelve fields in tag order and stops at the first that
                    // differs; the lists are compared through JceUtil.equals as well.
                    if (!JceUtil.equals(this.iId, other.iId) ||
                        !JceUtil.equals(this.sName, other.sName) ||
                        !JceUtil.equals(this.sDesc, other.sDesc) ||
                        !JceUtil.equals(this.sIcon, other.sIcon) ||
                        !JceUtil.equals(this.iPos, other.iPos) ||
                        !JceUtil.equals(this.sActionUrl, other.sActionUrl) ||
                        !JceUtil.equals(this.iIsNew, other.iIsNew) ||
                        !JceUtil.equals(this.iViewType, other.iViewType) ||
                        !JceUtil.equals(this.vChildren, other.vChildren) ||
                        !JceUtil.equals(this.vExpandItems, other.vExpandItems) ||
                        !JceUtil.equals(this.iType, other.iType) ||
                        !JceUtil.equals(this.sSmallIcon, other.sSmallIcon)) {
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
        // Uses the same fields and order as equals, so equal sections always yield equal hashes.
        int[] hashes = new int[] {JceUtil.hashCode(this.iId),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sDesc),
                JceUtil.hashCode(this.sIcon),
                JceUtil.hashCode(this.iPos),
                JceUtil.hashCode(this.sActionUrl),
                JceUtil.hashCode(this.iIsNew),
                JceUtil.hashCode(this.iViewType),
                JceUtil.hashCode(this.vChildren),
                JceUtil.hashCode(this.vExpandItems),
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.sSmallIcon)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Every tag is read as optional, and the tag numbers and types must match writeTo exactly. The
     * numeric reads pass the current field value as the default.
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
        // cache_vChildren and cache_vExpandItems are separate static templates, each holding one
        // default MDiscoveryItem. They are built only on the first read and then shared by every
        // instance.
        if (cache_vChildren == null) {
            cache_vChildren = new ArrayList<>();
            MDiscoveryItem child = new MDiscoveryItem();
            cache_vChildren.add(child);
        }

        // Tag 8 is decoded against its template; the raw cast assumes the elements are
        // MDiscoveryItem.
        this.vChildren = (ArrayList) stream.read(cache_vChildren, 8, false);
        if (cache_vExpandItems == null) {
            cache_vExpandItems = new ArrayList<>();
            MDiscoveryItem expandItem = new MDiscoveryItem();
            cache_vExpandItems.add(expandItem);
        }

        // Tag 9 is decoded the same way as tag 8, but against its own template.
        this.vExpandItems = (ArrayList) stream.read(cache_vExpandItems, 9, false);
        this.iType = stream.read(this.iType, 10, false);
        this.sSmallIcon = stream.readString(11, false);
    }

    /**
     * Strings and lists are written only when non-null, and the four ints are always written.
     * Example: a section with vExpandItems null and every other field set encodes tags 0 to 8, 10
     * and 11, without 9.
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
        // An empty but non-null list is still written, so after a round trip through writeTo and
        // readFrom the list can be told apart from a null one.
        ArrayList<MDiscoveryItem> items = this.vChildren;
        if (items != null) {
            stream.write((Collection) items, 8);
        }

        items = this.vExpandItems;
        if (items != null) {
            stream.write((Collection) items, 9);
        }

        stream.write(this.iType, 10);
        value = this.sSmallIcon;
        if (value != null) {
            stream.write((String) value, 11);
        }
    }

    public String className() {
        return "HUYA.MDiscoverySection";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MDiscoverySection";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The section and all nested items are written as one JCE byte array.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<MDiscoverySection> CREATOR = new Creator<MDiscoverySection>() {

        // Rebuilds the section, nested items included, from the byte array written by
        // writeToParcel.
        public MDiscoverySection createFromParcel(final Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MDiscoverySection section = new MDiscoverySection();
            section.readFrom(stream);
            return section;
        }

        public MDiscoverySection[] newArray(final int size) {
            return new MDiscoverySection[size];
        }
    };
    /**
     * Static templates that readFrom fills in on first use; they stay null until then.
     */
    public static ArrayList<MDiscoveryItem> cache_vChildren;
    public static ArrayList<MDiscoveryItem> cache_vExpandItems;
}
