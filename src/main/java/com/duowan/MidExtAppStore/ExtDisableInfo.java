/*
 * Holds an eight-field record of ints and strings as a JCE struct with tags 0 to 7, and moves it
 * between JCE bytes, Android parcels, debug text and value comparisons. writeTo and readFrom must
 * keep the same tag numbers. The parcel form carries a single byte array of the JCE encoding,
 * which CREATOR decodes into a freshly constructed instance.
 */
package com.duowan.MidExtAppStore;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ExtDisableInfo extends JceStruct implements Cloneable, android.os.Parcelable {
    public int dealTag = 0;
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

    public ExtDisableInfo() {
    }

    /**
     * The copy is shallow, but every field here is a primitive or an immutable String, so changing
     * a field on the copy never affects the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Stores each argument as passed. A null string makes writeTo omit that tag.
     */
    public ExtDisableInfo(int dealTag, String noticeMsg, String hrefUrl, int isModal, int isLogin, int popupWidth, int popupHeight, String buttonText) {
        this.dealTag = dealTag;
        this.noticeMsg = noticeMsg;
        this.hrefUrl = hrefUrl;
        this.isModal = isModal;
        this.isLogin = isLogin;
        this.popupWidth = popupWidth;
        this.popupHeight = popupHeight;
        this.buttonText = buttonText;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int w) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<ExtDisableInfo> CREATOR = new android.os.Parcelable.Creator<ExtDisableInfo>() {
        @Override
        public ExtDisableInfo createFromParcel(android.os.Parcel in) {
            // Decodes into a new instance, so any tag missing from the bytes leaves an int field
            // at its initializer value of 0.
            byte[] buf = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            ExtDisableInfo _o = new ExtDisableInfo();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public ExtDisableInfo[] newArray(int size) {
            return new ExtDisableInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "MidExtAppStore.ExtDisableInfo";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAppStore.ExtDisableInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dealTag, "dealTag");
        _ds.display(noticeMsg, "noticeMsg");
        _ds.display(hrefUrl, "hrefUrl");
        _ds.display(isModal, "isModal");
        _ds.display(isLogin, "isLogin");
        _ds.display(popupWidth, "popupWidth");
        _ds.display(popupHeight, "popupHeight");
        _ds.display(buttonText, "buttonText");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (ExtDisableInfo.class != _o.getClass()) {
            return false;
        }
        ExtDisableInfo t = (ExtDisableInfo) _o;
        return JceUtil.equals(dealTag, t.dealTag) && JceUtil.equals(noticeMsg, t.noticeMsg) && JceUtil.equals(hrefUrl, t.hrefUrl) && JceUtil.equals(isModal, t.isModal) && JceUtil.equals(isLogin, t.isLogin) && JceUtil.equals(popupWidth, t.popupWidth) && JceUtil.equals(popupHeight, t.popupHeight) && JceUtil.equals(buttonText, t.buttonText);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(dealTag), JceUtil.hashCode(noticeMsg), JceUtil.hashCode(hrefUrl), JceUtil.hashCode(isModal), JceUtil.hashCode(isLogin), JceUtil.hashCode(popupWidth), JceUtil.hashCode(popupHeight), JceUtil.hashCode(buttonText)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        dealTag = _is.read(dealTag, 0, false);
        noticeMsg = _is.readString(1, false);
        hrefUrl = _is.readString(2, false);
        isModal = _is.read(isModal, 3, false);
        isLogin = _is.read(isLogin, 4, false);
        popupWidth = _is.read(popupWidth, 5, false);
        popupHeight = _is.read(popupHeight, 6, false);
        buttonText = _is.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(dealTag, 0);
        if (noticeMsg != null) {
            _os.write(noticeMsg, 1);
        }
        if (hrefUrl != null) {
            _os.write(hrefUrl, 2);
        }
        _os.write(isModal, 3);
        _os.write(isLogin, 4);
        _os.write(popupWidth, 5);
        _os.write(popupHeight, 6);
        if (buttonText != null) {
            _os.write(buttonText, 7);
        }
    }
}
