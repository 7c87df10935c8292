/*
 * Carries one viewer's record: a long id, two strings and two int levels, under JCE tags 0 to 4.
 * writeTo and readFrom encode and decode these with matching tags, writeToParcel and CREATOR pass
 * the same bytes through an Android Parcel, and display prints them with labels. Equality and
 * hashing cover all five fields.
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

/**
 * 观众信息
 */
public class ViewerItem extends JceStruct implements Cloneable, Parcelable {

    /** 长ID */
    public long lUid = 0L;

    /** 昵称 */
    @Nullable
    public String sNickName = "";

    /** 头像 */
    @Nullable
    public String sLogo = "";

    /** 贵族等级 */
    public int iNobleLevel = 0;

    /** 用户等级 */
    public int iUserLevel = 0;

    public ViewerItem() {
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
        // Fields print in declaration order, each with its name as the label, at indent level l.
        JceDisplayer js = new JceDisplayer(sb, l);
        js.display(lUid, "lUid"); // long
        js.display(sNickName, "sNickName"); // String
        js.display(sLogo, "sLogo"); // String
        js.display(iNobleLevel, "iNobleLevel"); // int
        js.display(iUserLevel, "iUserLevel"); // int
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        // Requires the exact class, so subclasses never match.
        if (ViewerItem.class != other.getClass())
            return false;
        ViewerItem that = (ViewerItem) other;
        return (
                JceUtil.equals(this.lUid, that.lUid)
                        && JceUtil.equals(this.sNickName, that.sNickName)
                        && JceUtil.equals(this.sLogo, that.sLogo)
                        && JceUtil.equals(this.iNobleLevel, that.iNobleLevel)
                        && JceUtil.equals(this.iUserLevel, that.iUserLevel)
        );
    }

    public int hashCode() {
        // Arrays.hashCode over five ints in field order; JceUtil.hashCode first reduces the long
        // lUid to one int.
        return Arrays.hashCode(new int[]{
                (JceUtil.hashCode(lUid))
                , (JceUtil.hashCode(sNickName))
                , (JceUtil.hashCode(sLogo))
                , (JceUtil.hashCode(iNobleLevel))
                , (JceUtil.hashCode(iUserLevel))
        });
    }

    public void readFrom(JceInputStream input) {
        // Numeric fields pass their current value as the fallback for an absent tag; the two
        // strings get no fallback and are always replaced by readString's result.
        this.lUid = input.read(this.lUid, 0, false);
        this.sNickName = input.readString(1, false);
        this.sLogo = input.readString(2, false);
        this.iNobleLevel = input.read(this.iNobleLevel, 3, false);
        this.iUserLevel = input.read(this.iUserLevel, 4, false);
    }

    public void writeTo(JceOutputStream os) {
        // lUid and both levels are always written; the strings only when non-null, so a null
        // nickname or logo leaves tag 1 or 2 out.
        os.write(this.lUid, 0);
        if (null != this.sNickName) {
            os.write(this.sNickName, 1);
        }
        if (null != this.sLogo) {
            os.write(this.sLogo, 2);
        }
        os.write(this.iNobleLevel, 3);
        os.write(this.iUserLevel, 4);
    }


    public String className() {
        return "HUYA.ViewerItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewerItem";
    }

    /** Constructor */
    public ViewerItem(long lUid, String sNickName, String sLogo, int iNobleLevel, int iUserLevel) {
        // Strings are stored as given, so null is accepted here and then skipped by writeTo.
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sLogo = sLogo;
        this.iNobleLevel = iNobleLevel;
        this.iUserLevel = iUserLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the bytes as one array; flags is not used.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ViewerItem> CREATOR = new Creator<ViewerItem>() {
        @Override
        public ViewerItem createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            // Decoding fills a new instance, so numeric tags missing from the bytes read as the
            // defaults 0 and 0L.
            ViewerItem result = new ViewerItem();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ViewerItem[] newArray(int size) {
            return new ViewerItem[size];
        }
    };

}
