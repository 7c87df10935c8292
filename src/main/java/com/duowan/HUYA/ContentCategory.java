/*
 * Holds a category made of two strings and a list of ContentClass entries, under JCE tags 0 to 2.
 * readFrom decodes the list by handing the stream a shared static template list whose single
 * element sets the element type. writeToParcel and CREATOR carry the encoded bytes through a
 * parcel as one byte array. equals and hashCode compare the list through JceUtil along with both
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

import java.util.ArrayList;
import java.util.Arrays;

public class ContentCategory extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sCategoryId;
    @Nullable
    public String sCategoryName;
    /**
     * Tag 2. It defaults to null, so writeTo leaves the tag out until a list is assigned.
     */
    @Nullable
    public ArrayList<ContentClass> vCategorySubList;
    /**
     * Rebuilds a category from the single byte array written by writeToParcel, going through
     * readFrom.
     */
    public static final Creator<ContentCategory> CREATOR = new Creator<ContentCategory>() {
        public ContentCategory createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ContentCategory category = new ContentCategory();
            category.readFrom(stream);
            return category;
        }

        public ContentCategory[] newArray(int size) {
            return new ContentCategory[size];
        }
    };
    /**
     * Static and shared by every instance. It is filled lazily on the first readFrom and reused by
     * each later read.
     */
    public static ArrayList<ContentClass> cache_vCategorySubList;

    public ContentCategory() {
        this.sCategoryId = "";
        this.sCategoryName = "";
        this.vCategorySubList = null;
    }

    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is caught.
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
        displayer.display(this.sCategoryId, "sCategoryId");
        displayer.display(this.sCategoryName, "sCategoryName");
        displayer.display(this.vCategorySubList, "vCategorySubList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ContentCategory.class != o.getClass()) {
            return false;
        } else {
            ContentCategory category = (ContentCategory)o;
            // The list is compared through JceUtil.equals after both strings, so element order and
            // content both affect the result.
            return !JceUtil.equals(this.sCategoryId, category.sCategoryId) ? false : (!JceUtil.equals(this.sCategoryName, category.sCategoryName) ? false : JceUtil.equals(this.vCategorySubList, category.vCategorySubList));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sCategoryId), JceUtil.hashCode(this.sCategoryName), JceUtil.hashCode(this.vCategorySubList)});
    }

    public void readFrom(JceInputStream stream) {
        this.sCategoryId = stream.readString(0, false);
        this.sCategoryName = stream.readString(1, false);
        // Template list telling the stream which element type to decode
        if (cache_vCategorySubList == null) {
            // Built only when the static field is still null, so the template is created once and
            // then shared across all reads.
            cache_vCategorySubList = new ArrayList();
            ContentClass contentClass = new ContentClass();
            cache_vCategorySubList.add(contentClass);
        }

        // The stream returns an untyped ArrayList, which is cast here. Its elements are decoded as
        // the template's element type, ContentClass.
        this.vCategorySubList = (ArrayList)stream.read(cache_vCategorySubList, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Each member is written only when non-null. A category built with the default constructor
        // and never given a list therefore encodes only tags 0 and 1.
        if (this.sCategoryId != null) {
            stream.write(this.sCategoryId, 0);
        }

        if (this.sCategoryName != null) {
            stream.write(this.sCategoryName, 1);
        }

        if (this.vCategorySubList != null) {
            stream.write(this.vCategorySubList, 2);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array, matching what CREATOR reads.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Stores the given list reference itself; null arguments stay null.
     */
    public ContentCategory(String sCategoryId, String sCategoryName, ArrayList<ContentClass> vCategorySubList) {
        this.sCategoryId = "";
        this.sCategoryName = "";
        this.vCategorySubList = null;
        this.sCategoryId = sCategoryId;
        this.sCategoryName = sCategoryName;
        this.vCategorySubList = vCategorySubList;
    }

    public String className() {
        return "HUYA.ContentCategory";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ContentCategory";
    }
}
