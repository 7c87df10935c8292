/*
 * Carries a name and icon string pair for a prize and moves it through JCE tags 0 and 1, either
 * directly or inside an Android Parcel as one byte array. Each string is skipped on write when
 * null and read back as optional, so either field may be missing from a stream. GameWelfareList
 * uses one empty instance as the element template for its tag 1 list.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameWelfarePrizeItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sIcon;
    @Nullable
    public String sName;
    public static final Parcelable.Creator<GameWelfarePrizeItem> CREATOR = new Parcelable.Creator<GameWelfarePrizeItem>() {
        @Override
        public GameWelfarePrizeItem createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameWelfarePrizeItem gameWelfarePrizeItem = new GameWelfarePrizeItem();
            gameWelfarePrizeItem.readFrom(jceInputStream);
            return gameWelfarePrizeItem;
        }

        @Override
        public GameWelfarePrizeItem[] newArray(int size) {
            return new GameWelfarePrizeItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both strings start empty rather than null, so a default item writes both tags.
     */
    public GameWelfarePrizeItem() {
        this.sName = "";
        this.sIcon = "";
    }

    /**
     * Null is accepted for either string and makes writeTo omit that tag. The empty-string
     * assignments before it are replaced by the arguments.
     */
    public GameWelfarePrizeItem(String sName, String sIcon) {
        this.sName = "";
        this.sIcon = "";
        this.sName = sName;
        this.sIcon = sIcon;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The name uses tag 0 and the icon tag 1. These numbers must match readFrom and any peer
        // that reads this struct.
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 0);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIcon, "sIcon");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GameWelfarePrizeItem.class != obj.getClass()) {
            return false;
        }
        GameWelfarePrizeItem gameWelfarePrizeItem = (GameWelfarePrizeItem) obj;
        // Two items are equal only when both name and icon match. hashCode mixes the same two
        // values, so equal items hash alike.
        return JceUtil.equals(this.sName, gameWelfarePrizeItem.sName) && JceUtil.equals(this.sIcon, gameWelfarePrizeItem.sIcon);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Strings are read directly by tag, so unlike the other structs here no static template is
        // needed.
        this.sName = jceInputStream.readString(0, false);
        this.sIcon = jceInputStream.readString(1, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the JCE encoding as a single byte array, and CREATOR expects exactly that layout.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Returns the super.clone copy, or null when CloneNotSupportedException is thrown.
            return (GameWelfarePrizeItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "GameCenter.GameWelfarePrizeItem";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameWelfarePrizeItem";
    }
}
