/*
 * Groups an ARGBText, an ARGBBackGround and a string under JCE tags 0 to 2, and converts them to
 * JCE bytes and back. The two nested structs are decoded against static templates that readFrom
 * creates on first use. The Parcelable methods wrap the writeTo bytes in a single array, so a
 * parcel round trip uses the same tags as direct JCE encoding.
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

public class ARGBButton extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ARGBText tText = null;

    @Nullable
    public ARGBBackGround tBackGround = null;

    @Nullable
    public String sLink = "";

    public ARGBButton() {
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException from the superclass.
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
        jceDisplayer.display(this.tText, "tText");
        jceDisplayer.display(this.tBackGround, "tBackGround");
        jceDisplayer.display(this.sLink, "sLink");
    }

    /**
     * Requires the exact class, then compares text, background and link in turn through JceUtil.
     */
    public boolean equals(Object peer) {
        if (this == peer) {
            return true;
        }
        if (null == peer) {
            return false;
        }
        if (ARGBButton.class != peer.getClass()) {
            return false;
        }
        ARGBButton other = (ARGBButton) peer;
        return JceUtil.equals(this.tText, other.tText)
                && JceUtil.equals(this.tBackGround, other.tBackGround)
                && JceUtil.equals(this.sLink, other.sLink);
    }

    /**
     * For hashes h0, h1 and h2, Arrays.hashCode gives 29791 + 961*h0 + 31*h1 + h2. For example,
     * all three equal to 1 gives 30784.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tText),
                JceUtil.hashCode(this.tBackGround),
                JceUtil.hashCode(this.sLink)
        });
    }

    /**
     * The two nested structs are decoded first, each against its own lazily built template, and
     * the string at tag 2 follows. All three tags are optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tText == null) {
            cache_tText = new ARGBText();
        }
        this.tText = jceInputStream.read(cache_tText, 0, false);
        if (cache_tBackGround == null) {
            cache_tBackGround = new ARGBBackGround();
        }
        this.tBackGround = jceInputStream.read(cache_tBackGround, 1, false);
        this.sLink = jceInputStream.readString(2, false);
    }

    /**
     * These templates are static and shared. They are only examples for the stream, and any
     * instance's field data comes from what readFrom returns.
     */
    public static ARGBText cache_tText;
    public static ARGBBackGround cache_tBackGround;

    /**
     * Each field is skipped when null, so a button whose three fields are all null writes no
     * fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tText != null) {
            jceOutputStream.write(this.tText, 0);
        }
        if (this.tBackGround != null) {
            jceOutputStream.write(this.tBackGround, 1);
        }
        if (this.sLink != null) {
            jceOutputStream.write(this.sLink, 2);
        }
    }

    public ARGBButton(ARGBText tText, ARGBBackGround tBackGround, String sLink) {
        this.tText = tText;
        this.tBackGround = tBackGround;
        this.sLink = sLink;
    }

    public String className() {
        return "HUYA.ARGBButton";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ARGBButton";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one Parcel array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] bytes = jos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<ARGBButton> CREATOR = new Parcelable.Creator<ARGBButton>() {
        // Decodes the array written by writeToParcel into a new button through readFrom.
        public ARGBButton createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ARGBButton result = new ARGBButton();
            result.readFrom(jis);
            return result;
        }

        public ARGBButton[] newArray(int size) {
            return new ARGBButton[size];
        }
    };
}
