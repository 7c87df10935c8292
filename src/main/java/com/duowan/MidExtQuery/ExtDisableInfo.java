/*
 * Holds seven display settings as JCE tags 0 to 6: an int tag, a notice string, a link string, two
 * int flags, and an int popup width and height. readFrom and writeTo use the same tag for each
 * field, and the Parcelable methods carry that encoding as a single byte array. equals, hashCode
 * and display cover all seven fields.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtDisableInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Written unconditionally at tag 0; readFrom keeps the current value when the tag is absent.
     */
    public int dealTag = 0;

    @Nullable
    public String noticeMsg = "";

    /**
     * May be null; writeTo then leaves tag 2 out, as it does for noticeMsg at tag 1.
     */
    @Nullable
    public String hrefUrl = "";

    public int isModal = 0;

    public int isLogin = 0;

    /**
     * Plain ints with no range check, so zero or negative sizes pass through serialisation
     * unchanged.
     */
    public int popupWidth = 0;

    public int popupHeight = 0;

    public ExtDisableInfo() {

    }

    /**
     * Shallow copy via Object.clone; null is returned if that call throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public String className() {
        return "MidExtQuery.ExtDisableInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(dealTag, "dealTag");
        jceDisplayer.display(noticeMsg, "noticeMsg");
        jceDisplayer.display(hrefUrl, "hrefUrl");
        jceDisplayer.display(isModal, "isModal");
        jceDisplayer.display(isLogin, "isLogin");
        jceDisplayer.display(popupWidth, "popupWidth");
        jceDisplayer.display(popupHeight, "popupHeight");
    }

    /**
     * Requires the exact same runtime class and equality of all seven fields; hashCode uses the
     * same fields, so equal objects hash alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ExtDisableInfo.class != obj.getClass()) {
            return false;
        }
        ExtDisableInfo extDisableInfo = (ExtDisableInfo) obj;
        if (!JceUtil.equals(dealTag, extDisableInfo.dealTag) || !JceUtil.equals(noticeMsg, extDisableInfo.noticeMsg)
                || !JceUtil.equals(hrefUrl, extDisableInfo.hrefUrl) || !JceUtil.equals(isModal, extDisableInfo.isModal)
                || !JceUtil.equals(isLogin, extDisableInfo.isLogin) || !JceUtil.equals(popupWidth, extDisableInfo.popupWidth)
                || !JceUtil.equals(popupHeight, extDisableInfo.popupHeight)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtDisableInfo";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(dealTag), JceUtil.hashCode(noticeMsg),
                JceUtil.hashCode(hrefUrl), JceUtil.hashCode(isModal), JceUtil.hashCode(isLogin),
                JceUtil.hashCode(popupWidth), JceUtil.hashCode(popupHeight)});
    }

    /**
     * Int reads fall back to each field's current value when a tag is missing; the two strings are
     * read with readString and no default.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.dealTag = jceInputStream.read(this.dealTag, 0, false);
        this.noticeMsg = jceInputStream.readString(1, false);
        this.hrefUrl = jceInputStream.readString(2, false);
        this.isModal = jceInputStream.read(this.isModal, 3, false);
        this.isLogin = jceInputStream.read(this.isLogin, 4, false);
        this.popupWidth = jceInputStream.read(this.popupWidth, 5, false);
        this.popupHeight = jceInputStream.read(this.popupHeight, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.dealTag, 0);
        // Only the two strings can be skipped. For example, a null hrefUrl produces tags 0, 1 and
        // 3 to 6.
        String noticeMsg = this.noticeMsg;
        if (noticeMsg != null) {
            jceOutputStream.write(noticeMsg, 1);
        }
        String hrefUrl = this.hrefUrl;
        if (hrefUrl != null) {
            jceOutputStream.write(hrefUrl, 2);
        }
        jceOutputStream.write(this.isModal, 3);
        jceOutputStream.write(this.isLogin, 4);
        jceOutputStream.write(this.popupWidth, 5);
        jceOutputStream.write(this.popupHeight, 6);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel receives the JCE encoding as one byte array; the flags argument is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ExtDisableInfo> CREATOR = new Creator<ExtDisableInfo>() {
        // Rebuilds a fresh instance from the stored byte array through readFrom, so int fields
        // absent from the bytes stay at 0.
        public ExtDisableInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ExtDisableInfo extDisableInfo = new ExtDisableInfo();
            extDisableInfo.readFrom(jceInputStream);
            return extDisableInfo;
        }

        public ExtDisableInfo[] newArray(int size) {
            return new ExtDisableInfo[size];
        }
    };

    /**
     * Assigns each argument directly; the strings may be null.
     */
    public ExtDisableInfo(int dealTag, String noticeMsg, String hrefUrl, int isModal, int isLogin, int popupWidth,
            int popupHeight) {
        this.dealTag = dealTag;
        this.noticeMsg = noticeMsg;
        this.hrefUrl = hrefUrl;
        this.isModal = isModal;
        this.isLogin = isLogin;
        this.popupWidth = popupWidth;
        this.popupHeight = popupHeight;
    }
}
