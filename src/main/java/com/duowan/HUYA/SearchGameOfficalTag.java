/*
 * Holds three string fields and encodes them as JCE tags 0, 1 and 2, with Parcelable support
 * layered on that same encoding. writeToParcel runs writeTo into a single byte array, and CREATOR
 * reads that array back through readFrom into a new instance. The two paths stay compatible only
 * while writeTo and readFrom use the same tag numbers. equals and hashCode both cover all three
 * strings.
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

public class SearchGameOfficalTag extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sTagName = "";
    @Nullable
    public String sClickAction = "";
    @Nullable
    public String sTagIcon = "";

    public SearchGameOfficalTag() {
    }

    /**
     * Stores the given strings unchanged, so null arguments are allowed and are later skipped by
     * writeTo.
     */
    public SearchGameOfficalTag(String sTagName, String sClickAction, String sTagIcon) {
        this.sTagName = sTagName;
        this.sClickAction = sClickAction;
        this.sTagIcon = sTagIcon;
    }

    public String className() {
        return "HUYA.SearchGameOfficalTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchGameOfficalTag";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null rather than throwing if the superclass refuses to clone.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return object;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sTagName, "sTagName");
        displayer.display(this.sClickAction, "sClickAction");
        displayer.display(this.sTagIcon, "sTagIcon");
    }

    /**
     * Only an object of exactly this class can be equal; the three strings are then compared
     * pairwise through JceUtil.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            if (SearchGameOfficalTag.class != other.getClass()) {
                return false;
            }
            SearchGameOfficalTag that = (SearchGameOfficalTag) other;
            return JceUtil.equals(this.sTagName, that.sTagName) && JceUtil.equals(this.sClickAction, that.sClickAction) && JceUtil.equals(this.sTagIcon, that.sTagIcon);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTagName), JceUtil.hashCode(this.sClickAction), JceUtil.hashCode(this.sTagIcon)});
    }

    /**
     * Tags are read in the same ascending order writeTo uses, and false marks each one as
     * optional, so input lacking a tag does not fail here.
     */
    public void readFrom(JceInputStream stream) {
        this.sTagName = stream.readString(0, false);
        this.sClickAction = stream.readString(1, false);
        this.sTagIcon = stream.readString(2, false);
    }

    /**
     * A null string is left out of the output rather than written, so its tag is simply missing
     * from the encoded bytes.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.sTagName != null) {
            stream.write(this.sTagName, 0);
        }
        if (this.sClickAction != null) {
            stream.write(this.sClickAction, 1);
        }
        if (this.sTagIcon != null) {
            stream.write(this.sTagIcon, 2);
        }
    }

    /**
     * Decodes the byte array written by writeToParcel into a fresh instance by way of readFrom.
     */
    public static final Creator<SearchGameOfficalTag> CREATOR = new Creator<SearchGameOfficalTag>() {
        public SearchGameOfficalTag createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            SearchGameOfficalTag tag = new SearchGameOfficalTag();
            tag.readFrom(stream);
            return tag;
        }

        public SearchGameOfficalTag[] newArray(int size) {
            return new SearchGameOfficalTag[size];
        }
    };
}
