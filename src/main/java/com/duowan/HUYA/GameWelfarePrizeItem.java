/*
 * Holds a prize name and an icon string and converts them to and from the tagged JCE binary
 * format, with the name under tag 0 and the icon under tag 1. The no-argument constructor starts
 * both fields as empty strings, while the two-argument constructor stores whatever it is given,
 * including null. writeToParcel and CREATOR wrap the same writeTo and readFrom calls around one
 * byte array, so parcelling an object is an encode followed by a decode.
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

public class GameWelfarePrizeItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sName;

    @Nullable
    public String sIcon;

    public GameWelfarePrizeItem() {

        this.sName = "";

        this.sIcon = "";

    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
    public String className() {
        return "HUYA.GameWelfarePrizeItem";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GameWelfarePrizeItem";
    }
    public void display(StringBuilder sb, int level) {
            JceDisplayer displayer = new JceDisplayer(sb, level);
            displayer.display(this.sName, "sName");
            displayer.display(this.sIcon, "sIcon");
        }
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Only an object of exactly this class can compare equal; null and subclasses are rejected
        // before the fields are examined.
        if (obj == null || GameWelfarePrizeItem.class != obj.getClass()) {
            return false;
        }
        GameWelfarePrizeItem t = (GameWelfarePrizeItem) obj;
        return JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.sIcon, t.sIcon);
    }
    public int hashCode() {
        return Arrays.hashCode(new int[] {        JceUtil.hashCode(this.sName),        JceUtil.hashCode(this.sIcon),    });
    }
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, so a stream that lacks one of them does not fail on that
        // tag.
        this.sName = _is.readString(0, false);
        this.sIcon = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Each string is written only when non-null; an empty string is still written, because
        // only null is checked.
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        p.writeByteArray(_data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameWelfarePrizeItem> CREATOR = new Creator<GameWelfarePrizeItem>() {
        @Override
        public GameWelfarePrizeItem createFromParcel(Parcel p) {
            // createByteArray reads back the single array that writeToParcel wrote, and the decode
            // then fills a fresh instance whose fields start as empty strings.
            byte[] _data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GameWelfarePrizeItem _root = new GameWelfarePrizeItem();
            _root.readFrom(_is);
            return _root;
        }

        @Override
        public GameWelfarePrizeItem[] newArray(int size) {
            return new GameWelfarePrizeItem[size];
        }
    };

    public GameWelfarePrizeItem(String sName, String sIcon) {
        this.sName = sName;
        this.sIcon = sIcon;
    }
}
