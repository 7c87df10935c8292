/*
 * Holds a themed group of an int id, five strings, three further int settings and an optional list
 * of UserRecItem entries, and converts it to and from JCE bytes and Android parcels. writeTo and
 * readFrom both use tags 0 to 6 and 8 to 10, and neither uses tag 7. Strings and the list are left
 * out of the output when null, while the four ints are written every time. The parcel form is that
 * JCE output in one byte array, decoded again by CREATOR through readFrom.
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

/**
 * 大片的主题
 */
public class MBigCardTheme extends JceStruct implements Cloneable,Parcelable{

    public int iId = 0;

    /**
     * The five string fields start as empty strings, so a fresh instance writes them all; only an
     * explicit null leaves one out of writeTo.
     */
    @Nullable
    public String sName = "";

    @Nullable
    public String sIcon = "";

    @Nullable
    public String sAction = "";

    public int iViewType = 0;

    @Nullable
    public String sActionText = "";

    @Nullable
    public String sTraceId = "";

    public int iThemeType = 0;

    public int iSite = 0;

    /**
     * Null by default, so a fresh instance encodes no tag 10 at all; an empty list is still
     * written.
     */
    @Nullable
    public ArrayList<UserRecItem> vItems = null;

    /**
     * Returns what super.clone() gives, or null if it throws CloneNotSupportedException; vItems is
     * not copied in this method.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(iId, "iId");
        _os.display(sName, "sName");
        _os.display(sIcon, "sIcon");
        _os.display(sAction, "sAction");
        _os.display(iViewType, "iViewType");
        _os.display(sActionText, "sActionText");
        _os.display(sTraceId, "sTraceId");
        _os.display(iThemeType, "iThemeType");
        _os.display(iSite, "iSite");
        _os.display(vItems, "vItems");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test keeps subclass instances from ever comparing equal.
        if (o == null || MBigCardTheme.class != o.getClass())
            return false;

        MBigCardTheme that = (MBigCardTheme) o;
        return JceUtil.equals(iId, that.iId) &&
                JceUtil.equals(sName, that.sName) &&
                JceUtil.equals(sIcon, that.sIcon) &&
                JceUtil.equals(sAction, that.sAction) &&
                JceUtil.equals(iViewType, that.iViewType) &&
                JceUtil.equals(sActionText, that.sActionText) &&
                JceUtil.equals(sTraceId, that.sTraceId) &&
                JceUtil.equals(iThemeType, that.iThemeType) &&
                JceUtil.equals(iSite, that.iSite) &&
                JceUtil.equals(vItems, that.vItems);

    }
    @Override
    public int hashCode() {
        // Combines the ten field hashes in the order equals compares them, so equal themes hash
        // equally.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(iId),
                        JceUtil.hashCode(sName),
                        JceUtil.hashCode(sIcon),
                        JceUtil.hashCode(sAction),
                        JceUtil.hashCode(iViewType),
                        JceUtil.hashCode(sActionText),
                        JceUtil.hashCode(sTraceId),
                        JceUtil.hashCode(iThemeType),
                        JceUtil.hashCode(iSite),
                        JceUtil.hashCode(vItems)});
    }

    /**
     * Every read is optional; the int reads pass the current field value as the fallback for a
     * missing tag.
     */
    public void readFrom(JceInputStream _is) {
        iId = _is.read(iId, 0, false);

        sName = _is.readString(1, false);

        sIcon = _is.readString(2, false);

        sAction = _is.readString(3, false);

        iViewType = _is.read(iViewType, 4, false);

        sActionText = _is.readString(5, false);

        sTraceId = _is.readString(6, false);

        // The tag jumps from 6 to 8 here and in writeTo, so a value at tag 7 reaches no field.
        iThemeType = _is.read(iThemeType, 8, false);

        iSite = _is.read(iSite, 9, false);

        // Shared static template holding one UserRecItem so the list reader has an element of the
        // right type; built on the first readFrom and reused afterwards by all instances.
        if (null == cache_vItems) {
            cache_vItems = new ArrayList<>();
            UserRecItem tmp = new UserRecItem();
            cache_vItems.add(tmp);
        }
        vItems = _is.read(cache_vItems, 10, false);
    }

    /**
     * Tags and order mirror readFrom; ints are written unconditionally, strings and vItems only
     * when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iId, 0);
        if (null != sName) {
            _os.write(sName, 1);
        }
        if (null != sIcon) {
            _os.write(sIcon, 2);
        }
        if (null != sAction) {
            _os.write(sAction, 3);
        }
        _os.write(iViewType, 4);
        if (null != sActionText) {
            _os.write(sActionText, 5);
        }
        if (null != sTraceId) {
            _os.write(sTraceId, 6);
        }
        _os.write(iThemeType, 8);
        _os.write(iSite, 9);
        if (null != vItems) {
            _os.write(vItems, 10);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<com.duowan.HUYA.MBigCardTheme> CREATOR = new Parcelable.Creator<com.duowan.HUYA.MBigCardTheme>() {
        // Reads back the one byte array from writeToParcel and decodes it into a fresh instance.
        @Override
        public com.duowan.HUYA.MBigCardTheme createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byteArray);
            com.duowan.HUYA.MBigCardTheme mBigCardTheme = new com.duowan.HUYA.MBigCardTheme();
            mBigCardTheme.readFrom(_is);
            return mBigCardTheme;
        }

        @Override
        public com.duowan.HUYA.MBigCardTheme[] newArray(int size) {
            return new com.duowan.HUYA.MBigCardTheme[size];
        }
    };

    public MBigCardTheme() {
    }

    /**
     * Stores vItems by reference without copying it.
     */
    public MBigCardTheme(int iId, String sName, String sIcon, String sAction, int iViewType, String sActionText, String sTraceId, int iThemeType, int iSite, ArrayList<UserRecItem> vItems) {
        this.iId = iId;
        this.sName = sName;
        this.sIcon = sIcon;
        this.sAction = sAction;
        this.iViewType = iViewType;
        this.sActionText = sActionText;
        this.sTraceId = sTraceId;
        this.iThemeType = iThemeType;
        this.iSite = iSite;
        this.vItems = vItems;
    }

    public String className() {
        return "HUYA.MBigCardTheme";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MBigCardTheme";
    }

    /**
     * Static template list for readFrom, created on first need and shared by every instance.
     */
    public static ArrayList<UserRecItem> cache_vItems = null;

}
