/*
 * Carries eight values (a notice message, a link, button text, a popup width and height, and three
 * other int fields) and converts them to and from the JCE tagged binary format. readFrom and
 * writeTo give each field a fixed tag from 0 to 7, and the Android Parcelable side reuses them by
 * storing the JCE bytes as a single byte array. equals, hashCode and display walk the same eight
 * fields in tag order, so a new field needs a tag and an entry in each of these methods.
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
 * 限制限制弹窗基本信息
 */
public class ExtDisableInfo extends JceStruct implements Cloneable, Parcelable
{
    public int dealTag = 0;

    /**
     * The string fields may be null. writeTo leaves a null string's tag out entirely rather than
     * writing an empty value.
     */
    @Nullable
    public String noticeMsg = "";

    @Nullable
    public String hrefUrl = "";

    public int isModal = 0;

    public int isLogin = 0;

    public int popupWidth = 0;

    public int popupHeight = 0;

    @Nullable
    public String buttonText = "";

    public ExtDisableInfo()
    {
    }

    /**
     * Object.clone makes a shallow copy, and every field here is a primitive or an immutable
     * String, so the copy shares nothing mutable. The catch cannot fire because the class
     * implements Cloneable.
     */
    public Object clone()
    {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {}
        return o;
    }

    /**
     * Appends each field's name and value to sb through JceDisplayer, in tag order. n is handed to
     * the displayer unchanged.
     */
    public void display(final StringBuilder sb, final int n)
    {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.dealTag, "dealTag");
        jceDisplayer.display(this.noticeMsg, "noticeMsg");
        jceDisplayer.display(this.hrefUrl, "hrefUrl");
        jceDisplayer.display(this.isModal, "isModal");
        jceDisplayer.display(this.isLogin, "isLogin");
        jceDisplayer.display(this.popupWidth, "popupWidth");
        jceDisplayer.display(this.popupHeight, "popupHeight");
        jceDisplayer.display(this.buttonText, "buttonText");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never equals an
        // ExtDisableInfo.
        if (null == o || ExtDisableInfo.class != o.getClass()) {
            return false;
        }
        final ExtDisableInfo extDisableInfo = (ExtDisableInfo)o;
        return JceUtil.equals(this.dealTag, extDisableInfo.dealTag) && JceUtil.equals(this.noticeMsg, extDisableInfo.noticeMsg) && JceUtil.equals(this.hrefUrl, extDisableInfo.hrefUrl) && JceUtil.equals(this.isModal, extDisableInfo.isModal) && JceUtil.equals(this.isLogin, extDisableInfo.isLogin) && JceUtil.equals(this.popupWidth, extDisableInfo.popupWidth) && JceUtil.equals(this.popupHeight, extDisableInfo.popupHeight) && JceUtil.equals(this.buttonText, extDisableInfo.buttonText);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, which keeps equal objects at equal
        // hash codes. If one list changes without the other, HashMap and HashSet lookups break.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.dealTag), JceUtil.hashCode(this.noticeMsg), JceUtil.hashCode(this.hrefUrl), JceUtil.hashCode(this.isModal), JceUtil.hashCode(this.isLogin), JceUtil.hashCode(this.popupWidth), JceUtil.hashCode(this.popupHeight), JceUtil.hashCode(this.buttonText) });
    }

    /**
     * Each int read passes the field's current value as the fallback with required set to false. A
     * stream missing an int tag therefore leaves that field as it was, which is 0 for a fresh
     * object. String fields take whatever readString yields for their tag and do not keep the old
     * value. The tags must match writeTo.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.dealTag = jceInputStream.read(this.dealTag, 0, false);
        this.noticeMsg = jceInputStream.readString(1, false);
        this.hrefUrl = jceInputStream.readString(2, false);
        this.isModal = jceInputStream.read(this.isModal, 3, false);
        this.isLogin = jceInputStream.read(this.isLogin, 4, false);
        this.popupWidth = jceInputStream.read(this.popupWidth, 5, false);
        this.popupHeight = jceInputStream.read(this.popupHeight, 6, false);
        this.buttonText = jceInputStream.readString(7, false);
    }

    /**
     * Ints are always written. Strings are written only when non-null, so a null string leaves a
     * gap at its tag that readFrom meets as a missing tag.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.dealTag, 0);
        if (this.noticeMsg != null) {
            jceOutputStream.write(this.noticeMsg, 1);
        }
        if (this.hrefUrl != null) {
            jceOutputStream.write(this.hrefUrl, 2);
        }
        jceOutputStream.write(this.isModal, 3);
        jceOutputStream.write(this.isLogin, 4);
        jceOutputStream.write(this.popupWidth, 5);
        jceOutputStream.write(this.popupHeight, 6);
        if (this.buttonText != null) {
            jceOutputStream.write(this.buttonText, 7);
        }
    }

    /**
     * Rebuilds an instance from a parcel by decoding the byte array that writeToParcel stored
     * there.
     */
    public static final Creator<ExtDisableInfo> CREATOR = new Creator<ExtDisableInfo>() {

        @Override
        public ExtDisableInfo createFromParcel(Parcel parcel) {
            final JceInputStream jceInputStream = new JceInputStream();
            // The bytes must be wrapped into the stream before readFrom runs, or there is nothing
            // to decode.
            jceInputStream.warp(parcel.createByteArray());
            final ExtDisableInfo extDisableInfo = new ExtDisableInfo();
            extDisableInfo.readFrom(jceInputStream);
            return extDisableInfo;
        }

        @Override
        public ExtDisableInfo[] newArray(int n) {
            return new ExtDisableInfo[n];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns the arguments as given, with no null checks, so any string may be null here; writeTo
     * then skips it.
     */
    public ExtDisableInfo(final int dealTag, final String noticeMsg, final String hrefUrl, final int isModal, final int isLogin, final int popupWidth, final int popupHeight, final String buttonText) {
        this.dealTag = dealTag;
        this.noticeMsg = noticeMsg;
        this.hrefUrl = hrefUrl;
        this.isModal = isModal;
        this.isLogin = isLogin;
        this.popupWidth = popupWidth;
        this.popupHeight = popupHeight;
        this.buttonText = buttonText;
    }

    public String className() {
        return "HUYA.ExtDisableInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExtDisableInfo";
    }

    /**
     * No file descriptors go into the parcel, so the contents mask is 0.
     */
    public int describeContents() {
        return 0;
    }
}
