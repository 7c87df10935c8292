/*
 * Carries a long ms value and two strings, text and dlWndContent, encoded under JCE tags 0, 1 and
 * 2 and passed through Android parcels as the encoded bytes. writeToParcel and CREATOR both
 * delegate to writeTo and readFrom, so those two methods fix the format for both uses. No static
 * decode template is needed, because every field is a primitive or a string.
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

public class GameDynamicInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Set at declaration, so every constructor starts ms at 0 before any other assignment.
     */
    public long ms = 0L;
    @Nullable
    public String text;
    @Nullable
    public String dlWndContent;
    public static final Creator<GameDynamicInfo> CREATOR = new Creator<GameDynamicInfo>() {
        @Override
        public GameDynamicInfo createFromParcel(Parcel parcel) {
            // Rebuilds an instance from the byte array that writeToParcel stored.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GameDynamicInfo info = new GameDynamicInfo();
            info.readFrom(stream);
            return info;
        }
        @Override
        public GameDynamicInfo[] newArray(int size) {
            return new GameDynamicInfo[size];
        }
    };

    public GameDynamicInfo() {
        this.text = "";
        this.dlWndContent = "";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null on failure instead of an exception.
            return null;
        }
    }

    public String className() {
        return "GameCenter.GameDynamicInfo";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameDynamicInfo";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.ms, "ms");
        displayer.display(this.text, "text");
        displayer.display(this.dlWndContent, "dlWndContent");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (null == object) {
            return false;
        } else if (GameDynamicInfo.class != object.getClass()) {
            return false;
        } else {
            GameDynamicInfo other = (GameDynamicInfo)object;
            // All three fields must match; the same ms with different text gives false.
            return !JceUtil.equals(this.ms, other.ms) ? false : (!JceUtil.equals(this.text, other.text) ? false : JceUtil.equals(this.dlWndContent, other.dlWndContent));
        }
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, in the same order, which keeps hash and equality
        // consistent.
        int[] hashes = new int[]{JceUtil.hashCode(this.ms), JceUtil.hashCode(this.text), JceUtil.hashCode(this.dlWndContent)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The long is read with its current value passed in as the default, while the strings are
        // read by tag alone; all three are optional.
        this.ms = stream.read(this.ms, 0, false);
        this.text = stream.readString(1, false);
        this.dlWndContent = stream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // ms is always written, while a null text or dlWndContent is omitted; the default
        // constructor sets both strings to empty, so a new instance reaches all three write calls.
        stream.write(this.ms, 0);
        if (this.text != null) {
            stream.write(this.text, 1);
        }

        if (this.dlWndContent != null) {
            stream.write(this.dlWndContent, 2);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is not used; only the encoded bytes go into the parcel.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public GameDynamicInfo(long ms, String text, String dlWndContent) {
        // Defaults are reset and then replaced by the unchecked arguments, so null strings can be
        // stored here.
        this.ms = 0L;
        this.text = "";
        this.dlWndContent = "";
        this.ms = ms;
        this.text = text;
        this.dlWndContent = dlWndContent;
    }
}
