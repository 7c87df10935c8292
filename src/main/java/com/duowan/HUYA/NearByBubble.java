/*
 * Holds five strings, two ints and a long as a tagged JCE struct, using tags 0 through 7 in field
 * order. writeTo and readFrom use the same tag numbers, and Parcel transport goes through them.
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR feeds that array back into
 * readFrom on a fresh instance. equals and hashCode both cover all eight fields, so they stay
 * consistent with each other.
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

public class NearByBubble extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sText = "";

    @Nullable
    public String sSubText = "";

    public int iSubTextType = 0;

    @Nullable
    public String sAvatarUrl = "";

    public long lPid = 0L;

    public int iBubbleType = 0;

    @Nullable
    public String sAction = "";

    @Nullable
    public String sIconUrl = "";

    /**
     * Leaves every field at its initializer, with empty strings and zero numbers. CREATOR relies
     * on this state before it calls readFrom.
     */
    public NearByBubble() {
    }

    /**
     * Returns whatever super.clone() yields, or null if it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ce) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.sText, "sText");
        jd.display(this.sSubText, "sSubText");
        jd.display(this.iSubTextType, "iSubTextType");
        jd.display(this.sAvatarUrl, "sAvatarUrl");
        jd.display(this.lPid, "lPid");
        jd.display(this.iBubbleType, "iBubbleType");
        jd.display(this.sAction, "sAction");
        jd.display(this.sIconUrl, "sIconUrl");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // This is an exact class match, so a subclass instance is never equal.
        if (NearByBubble.class != o.getClass()) {
            return false;
        }
        NearByBubble that = (NearByBubble) o;
        return com.duowan.taf.jce.JceUtil.equals(this.sText, that.sText) &&
                com.duowan.taf.jce.JceUtil.equals(this.sSubText, that.sSubText) &&
                com.duowan.taf.jce.JceUtil.equals(this.iSubTextType, that.iSubTextType) &&
                com.duowan.taf.jce.JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl) &&
                com.duowan.taf.jce.JceUtil.equals(this.lPid, that.lPid) &&
                com.duowan.taf.jce.JceUtil.equals(this.iBubbleType, that.iBubbleType) &&
                com.duowan.taf.jce.JceUtil.equals(this.sAction, that.sAction) &&
                com.duowan.taf.jce.JceUtil.equals(this.sIconUrl, that.sIconUrl);
    }

    public int hashCode() {
        // Each field's JceUtil hash is boxed and combined by Arrays.hashCode, which covers the
        // same fields that equals compares.
        return Arrays.hashCode(new Object[]{
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.sText)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.sSubText)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.iSubTextType)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.sAvatarUrl)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.lPid)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.iBubbleType)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.sAction)),
                Integer.valueOf(com.duowan.taf.jce.JceUtil.hashCode(this.sIconUrl))
        });
    }

    /**
     * Reads the tags in the same order that writeTo writes them, and every field is overwritten.
     * For the numeric reads, the current value is the fallback when a tag is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.sText = _is.readString(0, false);

        this.sSubText = _is.readString(1, false);

        this.iSubTextType = _is.read(this.iSubTextType, 2, false);

        this.sAvatarUrl = _is.readString(3, false);

        this.lPid = _is.read(this.lPid, 4, false);

        this.iBubbleType = _is.read(this.iBubbleType, 5, false);

        this.sAction = _is.readString(6, false);

        this.sIconUrl = _is.readString(7, false);
    }

    /**
     * Numbers are always written, but a null string is skipped, so its tag is absent from the
     * output. For example, sText null with lPid 42 gives only tags 1 through 7, with 42 under tag
     * 4.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sText != null) {
            _os.write(this.sText, 0);
        }
        if (this.sSubText != null) {
            _os.write(this.sSubText, 1);
        }
        _os.write(this.iSubTextType, 2);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 3);
        }
        _os.write(this.lPid, 4);
        _os.write(this.iBubbleType, 5);
        if (this.sAction != null) {
            _os.write(this.sAction, 6);
        }
        if (this.sIconUrl != null) {
            _os.write(this.sIconUrl, 7);
        }
    }

    /**
     * The flags argument is ignored, and the whole struct travels as one length-prefixed byte
     * array.
     */
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        _os.writeByteArray(_out.toByteArray());
    }

    public NearByBubble(String sText, String sSubText, int iSubTextType, String sAvatarUrl, long lPid, int iBubbleType, String sAction, String sIconUrl) {
        this.sText = sText;
        this.sSubText = sSubText;
        this.iSubTextType = iSubTextType;
        this.sAvatarUrl = sAvatarUrl;
        this.lPid = lPid;
        this.iBubbleType = iBubbleType;
        this.sAction = sAction;
        this.sIconUrl = sIconUrl;
    }

    public String className() {
        return "HUYA.NearByBubble";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NearByBubble";
    }


    public static final Creator<NearByBubble> CREATOR = new Creator<NearByBubble>() {
        // Must read the array exactly as writeToParcel wrote it. warp points the stream at those
        // bytes before decoding.
        public NearByBubble createFromParcel(Parcel _is) {
            byte[] byteArray = _is.createByteArray();
            JceInputStream _in = new JceInputStream();
            _in.warp(byteArray);

            NearByBubble _o = new NearByBubble();
            _o.readFrom(_in);
            return _o;
        }

        public NearByBubble[] newArray(int _n) {
            return new NearByBubble[_n];
        }
    };
}
