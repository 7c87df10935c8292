/*
 * Carries a message button's name and action URL and converts them to and from the Jce tagged
 * binary form under tags 0 and 1. Parcel transfer stores the Jce bytes from writeTo as one byte
 * array, and CREATOR rebuilds the object by wrapping those bytes and calling readFrom.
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
 * 消息的按钮
 */
public class MessageButton extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts as an empty string but can be set to null, and a null name is left out of the stream
     * by writeTo.
     */
    @Nullable
    public String sName = "";

    @Nullable
    public String sActionURL = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy, so both instances refer to the same two String objects. If the
            // superclass throws, null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException excluded) {
        }
        return o;
    }

    public MessageButton () {
    }

    public MessageButton (String sName, String sActionURL) {
        this.sName = sName;
        this.sActionURL = sActionURL;
    }

    public String className() {
        return "HUYA.MessageButton";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageButton";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped rather than written, and each present field keeps its fixed
        // tag, 0 or 1.
        if (null != sName) {
            _os.write(sName, 0);
        }
        if (null != sActionURL) {
            _os.write(sActionURL, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sName, "sName");
        _ds.display(sActionURL, "sActionURL");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Exact class match, so subclass instances never compare equal.
        if (MessageButton.class != _o.getClass()) {
            return false;
        }
        MessageButton t = (MessageButton) _o;
        return JceUtil.equals(sName, t.sName)
            && JceUtil.equals(sActionURL, t.sActionURL)
        ;
    }

    @Override
    public int hashCode() {
        int[] _h = new int[]{
            JceUtil.hashCode(sName),
            JceUtil.hashCode(sActionURL)
        };
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Strings are read by tag without passing the current value. What a missing tag yields
        // here is up to readString.
        this.sName = _is.readString(0, false);
        this.sActionURL = _is.readString(1, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reuses writeTo, so the parcel contents are the same bytes as the Jce wire form.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MessageButton> CREATOR = new Creator<MessageButton>() {
        @Override
        public MessageButton createFromParcel(Parcel source) {
            byte[] _os = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_os);
            MessageButton _t = new MessageButton();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public MessageButton[] newArray(int size) {
            return new MessageButton[size];
        }
    };
}
