/*
 * Holds four strings (action, tabindex, badgenum, hidebadge) as a JCE struct that can travel
 * through an Android Parcel. writeTo and readFrom give each field a fixed tag, from 0 to 3.
 * writeToParcel wraps the writeTo bytes as one byte array, and CREATOR unwraps it and feeds it
 * back into readFrom on a fresh instance. equals, hashCode and display walk the same four fields
 * in tag order.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateBadge extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to a fixed action string, and the other fields default to the text of their own
     * names. A no-argument instance carries those strings until a setter, constructor or readFrom
     * replaces them.
     */
    @Nullable
    public String action = "updatebadge";

    //标识哪个TAB需要更新
    @Nullable
    public String tabindex = "tabindex";

    //角标数
    @Nullable
    public String badgenum = "badgenum";

    //是否隐藏badge
    @Nullable
    public String hidebadge = "hidebadge";

    public UpdateBadge() {
    }

    public UpdateBadge(String action, String tabindex, String badgenum, String hidebadge) {
        this.action = action;
        this.tabindex = tabindex;
        this.badgenum = badgenum;
        this.hidebadge = hidebadge;
    }

    public String className() {
        return "HYAction.UpdateBadge";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.UpdateBadge";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Makes a shallow copy through Object.clone; the String fields are immutable, so copies cannot
     * change each other through them. A CloneNotSupportedException is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(action, "action");
        jceDisplayer.display(tabindex, "tabindex");
        jceDisplayer.display(badgenum, "badgenum");
        jceDisplayer.display(hidebadge, "hidebadge");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Uses an exact class match, so an instance of a subclass never equals an UpdateBadge.
        if (UpdateBadge.class != o.getClass()) {
            return false;
        }
        UpdateBadge that = (UpdateBadge) o;
        return JceUtil.equals(this.action, that.action)
                && JceUtil.equals(this.tabindex, that.tabindex)
                && JceUtil.equals(this.badgenum, that.badgenum)
                && JceUtil.equals(this.hidebadge, that.hidebadge);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.tabindex),
                JceUtil.hashCode(this.badgenum),
                JceUtil.hashCode(this.hidebadge)});
    }

    /**
     * Assigns every field unconditionally, so a tag missing from the stream replaces the default
     * with whatever readString gives for an absent optional tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
        this.tabindex = jceInputStream.readString(1, false);
        this.badgenum = jceInputStream.readString(2, false);
        this.hidebadge = jceInputStream.readString(3, false);
    }

    /**
     * Skips null fields, leaving their tags out of the output; with badgenum null, for example,
     * only tags 0, 1 and 3 are written. These tags must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
        if (this.tabindex != null) {
            jceOutputStream.write(this.tabindex, 1);
        }
        if (this.badgenum != null) {
            jceOutputStream.write(this.badgenum, 2);
        }
        if (this.hidebadge != null) {
            jceOutputStream.write(this.hidebadge, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UpdateBadge> CREATOR = new Creator<UpdateBadge>() {
        @Override
        public UpdateBadge createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            UpdateBadge result = new UpdateBadge();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public UpdateBadge[] newArray(int size) {
            return new UpdateBadge[size];
        }
    };
}
