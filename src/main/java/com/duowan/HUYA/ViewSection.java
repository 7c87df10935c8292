/*
 * Describes a view section as seven tagged fields, 0 to 6: an int style, a title, two strings, and
 * a nested list, data and size struct. writeTo and readFrom encode and decode them in JCE tagged
 * binary with matching tag numbers; writeToParcel and CREATOR carry that same binary through an
 * Android Parcel, and display prints each field with its label. readFrom relies on static sample
 * objects that it creates on first use and that all instances share. equals and hashCode cover all
 * seven fields.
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

public class ViewSection extends JceStruct implements Cloneable, Parcelable {

    /** 显示样式 */
    public int iStyle = 0;

    @Nullable
    public IconText tTitle = null;

    /** 功能图标 */
    @Nullable
    public String sIcon = "";

    /** 功能卡面图标 */
    @Nullable
    public String sImage = "";

    @Nullable
    public ArrayList<ViewGroup> vGroup = null;

    @Nullable
    public ViewData tData = null;

    @Nullable
    public ViewSize tSize = null;

    public ViewSection() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not thrown
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer js = new JceDisplayer(sb, l);
        js.display(iStyle, "iStyle"); // int
        js.display(tTitle, "tTitle"); // IconText
        js.display(sIcon, "sIcon"); // String
        js.display(sImage, "sImage"); // String
        js.display(vGroup, "vGroup"); // ArrayList<ViewGroup>
        js.display(tData, "tData"); // ViewData
        js.display(tSize, "tSize"); // ViewSize
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        // Exact class comparison, so subclass instances never compare equal.
        if (ViewSection.class != other.getClass())
            return false;
        ViewSection that = (ViewSection) other;
        return (
                JceUtil.equals(this.iStyle, that.iStyle)
                        && JceUtil.equals(this.tTitle, that.tTitle)
                        && JceUtil.equals(this.sIcon, that.sIcon)
                        && JceUtil.equals(this.sImage, that.sImage)
                        && JceUtil.equals(this.vGroup, that.vGroup)
                        && JceUtil.equals(this.tData, that.tData)
                        && JceUtil.equals(this.tSize, that.tSize)
        );
    }

    public int hashCode() {
        // Arrays.hashCode folds the seven field hashes in order: starting from 1, each step is 31
        // * result + h, so reordering this array changes the hash.
        return Arrays.hashCode(new int[]{
                (JceUtil.hashCode(iStyle))
                , (JceUtil.hashCode(tTitle))
                , (JceUtil.hashCode(sIcon))
                , (JceUtil.hashCode(sImage))
                , (JceUtil.hashCode(vGroup))
                , (JceUtil.hashCode(tData))
                , (JceUtil.hashCode(tSize))
        });
    }

    /**
     * Static samples handed to input.read to tell it which struct or element type to decode; each
     * is made once, on the first readFrom, and then shared by every instance.
     */
    public static IconText cache_tTitle;
    public static ArrayList<ViewGroup> cache_vGroup;
    public static ViewData cache_tData;
    public static ViewSize cache_tSize;

    public void readFrom(JceInputStream input) {
        // Passing the current iStyle makes it the fallback value when tag 0 is absent.
        this.iStyle = input.read(this.iStyle, 0, false);
        if (null == cache_tTitle) {
            cache_tTitle = new IconText();
        }
        this.tTitle = input.read(cache_tTitle, 1, false);
        // Unlike the int read, readString takes no fallback, so both string fields are always
        // overwritten by what it returns.
        this.sIcon = input.readString(2, false);
        this.sImage = input.readString(3, false);
        if (null == cache_vGroup) {
            // The list sample needs one ViewGroup element so read knows the element type for tag
            // 4.
            cache_vGroup = new ArrayList<>();
            ViewGroup group = new ViewGroup();
            cache_vGroup.add(group);
        }
        this.vGroup = input.read(cache_vGroup, 4, false);
        if (null == cache_tData) {
            cache_tData = new ViewData();
        }
        this.tData = input.read(cache_tData, 5, false);
        if (null == cache_tSize) {
            cache_tSize = new ViewSize();
        }
        this.tSize = input.read(cache_tSize, 6, false);
    }

    public void writeTo(JceOutputStream os) {
        // iStyle is always written; every object field is written only when non-null, so a null
        // field leaves its tag out of the output.
        os.write(this.iStyle, 0);
        if (null != this.tTitle) {
            os.write(this.tTitle, 1);
        }
        if (null != this.sIcon) {
            os.write(this.sIcon, 2);
        }
        if (null != this.sImage) {
            os.write(this.sImage, 3);
        }
        if (null != this.vGroup) {
            os.write(this.vGroup, 4);
        }
        if (null != this.tData) {
            os.write(this.tData, 5);
        }
        if (null != this.tSize) {
            os.write(this.tSize, 6);
        }
    }


    public String className() {
        return "HUYA.ViewSection";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewSection";
    }

    /** Constructor */
    public ViewSection(int iStyle, IconText tTitle, String sIcon, String sImage, ArrayList<ViewGroup> vGroup, ViewData tData, ViewSize tSize) {
        // Stores the given references directly; nothing is copied or checked for null.
        this.iStyle = iStyle;
        this.tTitle = tTitle;
        this.sIcon = sIcon;
        this.sImage = sImage;
        this.vGroup = vGroup;
        this.tData = tData;
        this.tSize = tSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel form is just the JCE bytes, so any tag change here also changes what
        // createFromParcel expects.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ViewSection> CREATOR = new Creator<ViewSection>() {
        @Override
        public ViewSection createFromParcel(Parcel source) {
            // createByteArray reads back the array written by writeToParcel; warp loads it into
            // the stream before readFrom fills a fresh instance.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            ViewSection result = new ViewSection();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ViewSection[] newArray(int size) {
            return new ViewSection[size];
        }
    };

}
