/*
 * Carries three optional strings for an action button: its icon, corner label text and click
 * action. The class converts them to and from the JCE tagged binary format and Android Parcels.
 * The strings use tags 3, 4 and 5, and readFrom and writeTo must keep these tags in step with
 * whatever produces or consumes the bytes. writeToParcel encodes through writeTo and CREATOR
 * decodes through readFrom, so the Parcel form is just the JCE bytes held in one byte array.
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
 * 活动按钮配置
 */
public class PlayPageActButton extends JceStruct implements Cloneable, Parcelable {

    /**
     * 活动按钮图标
     */
    @Nullable
    public String sButtonIcon = "";

    /**
     * 活动按钮角标文案
     */
    @Nullable
    public String sButtonDesc = "";

    /**
     * 活动按钮点击行为
     */
    @Nullable
    public String sButtonAction = "";

    /**
     * Leaves all three strings at their empty-string initializers.
     */
    public PlayPageActButton() {
    }

    /**
     * Returns the superclass clone, or null when cloning is refused, since the exception is
     * swallowed.
     */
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
        return "HUYA.PlayPageActButton";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its name at the given level, in tag order.
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.sButtonIcon, "sButtonIcon");
        jd.display(this.sButtonDesc, "sButtonDesc");
        jd.display(this.sButtonAction, "sButtonAction");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals this type.
        if (o == null || PlayPageActButton.class != o.getClass()) {
            return false;
        }
        PlayPageActButton other = (PlayPageActButton) o;
        return JceUtil.equals(this.sButtonIcon, other.sButtonIcon) && JceUtil.equals(this.sButtonDesc, other.sButtonDesc) && JceUtil.equals(this.sButtonAction, other.sButtonAction);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three hashes as 31 times the running result plus each element.
        // Reordering the array would change every hash value but would not affect equality.
        int[] _aiResult = new int[]{JceUtil.hashCode(this.sButtonIcon), JceUtil.hashCode(this.sButtonDesc), JceUtil.hashCode(this.sButtonAction)};
        return Arrays.hashCode(_aiResult);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numbering starts at tag 3, not 0, and must match writeTo. Each string is read as
        // optional, and no current value is passed in as a fallback.
        this.sButtonIcon = _is.readString(3, false);
        this.sButtonDesc = _is.readString(4, false);
        this.sButtonAction = _is.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped rather than written, so its tag is absent from the output.
        if (null != this.sButtonIcon) {
            _os.write(this.sButtonIcon, 3);
        }

        if (null != this.sButtonDesc) {
            _os.write(this.sButtonDesc, 4);
        }

        if (null != this.sButtonAction) {
            _os.write(this.sButtonAction, 5);
        }
    }

    /**
     * Stores the given references as they are, nulls included. writeTo then drops any null fields.
     */
    public PlayPageActButton(String sButtonIcon, String sButtonDesc, String sButtonAction) {
        this.sButtonIcon = sButtonIcon;
        this.sButtonDesc = sButtonDesc;
        this.sButtonAction = sButtonAction;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PlayPageActButton";
    }

    /**
     * Zero, because the Parcel content is plain bytes with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        // The Parcel content is the output of writeTo, stored as a single byte array that
        // createFromParcel reads back with createByteArray.
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<PlayPageActButton> CREATOR = new Creator<PlayPageActButton>() {
        public PlayPageActButton createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            // Each decode builds a new instance, so no two callers receive the same object.
            PlayPageActButton cache = new PlayPageActButton();
            cache.readFrom(is);
            return cache;
        }

        public PlayPageActButton[] newArray(int size) {
            return new PlayPageActButton[size];
        }
    };
}
