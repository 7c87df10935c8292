/*
 * Holds six nullable fields, five strings and one list of strings, and converts them to and from
 * the Jce binary form under tags 0 to 5. readFrom reads the tags in the same ascending order that
 * writeTo writes them. The Parcelable methods store that encoding as a single byte array. The
 * static cache_vFaithPic template is built on the first read and shared by all instances. equals,
 * hashCode and display cover the same six fields.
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

public class FaithBadgeItem extends JceStruct implements Cloneable, Parcelable
{
    // Prototype list handed to the Jce reader so it knows the element type
    public static ArrayList<String> cache_vFaithPic;

    /**
     * Defaults to an empty string, but may be null after a constructor call or a read. writeTo
     * then omits tag 0.
     */
    @Nullable
    public String sObtainWay = "";
    @Nullable
    public String sFaithName = "";
    @Nullable
    public String sFaithContent = "";
    /**
     * Tag 3, and the only field that starts out null.
     */
    @Nullable
    public java.util.ArrayList<String> vFaithPic = null;
    @Nullable
    public String sActionName = "";
    @Nullable
    public String sActionUrl = "";

    public FaithBadgeItem() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sObtainWay, "sObtainWay");
        jd.display(this.sFaithName, "sFaithName");
        jd.display(this.sFaithContent, "sFaithContent");
        jd.display(this.vFaithPic, "vFaithPic");
        jd.display(this.sActionName, "sActionName");
        jd.display(this.sActionUrl, "sActionUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // Requires the exact same class, so subclass instances never compare equal.
        if (FaithBadgeItem.class != obj.getClass())
            return false;
        FaithBadgeItem other = (FaithBadgeItem) obj;

        return (JceUtil.equals(sObtainWay, other.sObtainWay) &&
                JceUtil.equals(sFaithName, other.sFaithName) &&
                JceUtil.equals(sFaithContent, other.sFaithContent) &&
                JceUtil.equals(vFaithPic, other.vFaithPic) &&
                JceUtil.equals(sActionName, other.sActionName) &&
                JceUtil.equals(sActionUrl, other.sActionUrl) &&
                true);
    }

    @Override
    public int hashCode() {
        // Puts each field's hash into one int array so Arrays.hashCode mixes them in field order,
        // matching the fields equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sObtainWay),
                JceUtil.hashCode(sFaithName),
                JceUtil.hashCode(sFaithContent),
                JceUtil.hashCode(vFaithPic),
                JceUtil.hashCode(sActionName),
                JceUtil.hashCode(sActionUrl)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Strings are read as optional, so a stream missing one of these tags does not abort the
        // read.
        this.sObtainWay = _is.readString(0, false);
        this.sFaithName = _is.readString(1, false);
        this.sFaithContent = _is.readString(2, false);
        // The template list holds one empty string so the reader knows the list elements are
        // strings. It is built on the first call only.
        if (null == cache_vFaithPic) {
            cache_vFaithPic = new java.util.ArrayList<String>();
            String tmp0;
            tmp0 = "";
            cache_vFaithPic.add(tmp0);
        }
        this.vFaithPic = _is.read(cache_vFaithPic, 3, false);
        this.sActionName = _is.readString(4, false);
        this.sActionUrl = _is.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field is nullable, so each write is guarded. For example, with only sActionUrl
        // null, tags 0 to 4 are written and tag 5 is absent.
        if (null != this.sObtainWay) {
            _os.write(this.sObtainWay, 0);
        }
        if (null != this.sFaithName) {
            _os.write(this.sFaithName, 1);
        }
        if (null != this.sFaithContent) {
            _os.write(this.sFaithContent, 2);
        }
        if (null != this.vFaithPic) {
            _os.write(this.vFaithPic, 3);
        }
        if (null != this.sActionName) {
            _os.write(this.sActionName, 4);
        }
        if (null != this.sActionUrl) {
            _os.write(this.sActionUrl, 5);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole item with writeTo and stores the bytes as one parcel array. The flags
        // argument is not used.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FaithBadgeItem> CREATOR = new Parcelable.Creator<FaithBadgeItem>() {
        @Override
        public FaithBadgeItem createFromParcel(Parcel dest) {
            // Reads back the single byte array written by writeToParcel and decodes it into a new
            // item through readFrom.
            byte[] bytes = dest.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(bytes);
            FaithBadgeItem _out = new FaithBadgeItem();
            _out.readFrom(_is);
            return _out;
        }

        @Override
        public FaithBadgeItem[] newArray(int size) {
            return new FaithBadgeItem[size];
        }
    };

    /**
     * Keeps the given references as they are, including null strings and a vFaithPic list shared
     * with the caller.
     */
    public FaithBadgeItem(String sObtainWay, String sFaithName, String sFaithContent, java.util.ArrayList<String> vFaithPic, String sActionName, String sActionUrl) {
        this.sObtainWay = sObtainWay;
        this.sFaithName = sFaithName;
        this.sFaithContent = sFaithContent;
        this.vFaithPic = vFaithPic;
        this.sActionName = sActionName;
        this.sActionUrl = sActionUrl;
    }

    /**
     * Gives the Jce-style HUYA name. fullClassName below returns the Java name.
     */
    public String className() {
        return "HUYA.FaithBadgeItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaithBadgeItem";
    }
}
