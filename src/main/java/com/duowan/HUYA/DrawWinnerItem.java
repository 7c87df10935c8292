/*
 * Holds one winner entry, made of a long user id, a nickname and an icon URL, and moves it through
 * the tagged JCE binary form. Unlike the other structs here, which start at tag 0, readFrom and
 * writeTo number these fields 1, 2 and 3, and both must keep that numbering. writeToParcel and
 * CREATOR carry the same encoding as a single Parcel byte array. equals, hashCode and display
 * cover the same three fields.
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

public class DrawWinnerItem extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sIconUrl = "";

    public DrawWinnerItem() {
    }

    /**
     * The caught CloneNotSupportedException is ignored, so null is returned in that case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sIconUrl, "sIconUrl");
    }

    public boolean equals(Object object) {
        DrawWinnerItem drawWinnerItem;
        if (this == object) {
            return true;
        }
        if (null != object && object.getClass() == DrawWinnerItem.class) {
            drawWinnerItem = (DrawWinnerItem) object;
            // The result is true only when lUid, sNickName and sIconUrl all match under
            // JceUtil.equals.
            return !JceUtil.equals(this.lUid, drawWinnerItem.lUid) || !JceUtil.equals(this.sNickName, drawWinnerItem.sNickName) || !JceUtil.equals(this.sIconUrl, drawWinnerItem.sIconUrl) ? false : true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DrawWinnerItem";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        // Three slots, one per field. Arrays.hashCode combines them, so the result follows the
        // same fields equals compares.
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.lUid);
        hashes[1] = JceUtil.hashCode(this.sNickName);
        hashes[2] = JceUtil.hashCode(this.sIconUrl);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is never read. lUid comes from tag 1 and passes its current value as the default
        // for that optional tag.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.sNickName = jceInputStream.readString(2, false);
        this.sIconUrl = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // lUid is always written, even when it is 0, while null strings are skipped and their tags
        // omitted.
        jceOutputStream.write(this.lUid, 1);
        if (this.sNickName != null) {
            jceOutputStream.write(this.sNickName, 2);
        }
        if (this.sIconUrl != null) {
            jceOutputStream.write(this.sIconUrl, 3);
        }
    }

    public static final Parcelable.Creator<DrawWinnerItem> CREATOR = new Parcelable.Creator<DrawWinnerItem>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public DrawWinnerItem createFromParcel(Parcel source) {
            // Unpacks the byte array written by writeToParcel and decodes it with readFrom into a
            // fresh instance.
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            DrawWinnerItem _st = new DrawWinnerItem();
            _st.readFrom(inputStream);
            return _st;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public DrawWinnerItem[] newArray(int size) {
            return new DrawWinnerItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] data = outputStream.toByteArray();
        dest.writeByteArray(data);

    }

    public String className() {
        return "HUYA.DrawWinnerItem";
    }

    /**
     * Stores the values as passed, so null names or URLs are later left out of writeTo output.
     */
    public DrawWinnerItem(long lUid, String sNickName, String sIconUrl) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sIconUrl = sIconUrl;
    }
}
