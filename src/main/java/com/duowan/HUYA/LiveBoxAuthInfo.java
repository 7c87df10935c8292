/*
 * Holds the text of a prompt (an int id, a title, body text, confirm and cancel button labels and
 * an action URL) and converts it between JCE tagged binary and an Android Parcel. writeTo emits
 * the id as tag 0 and the five strings as tags 1 to 5, readFrom decodes those same tags in the
 * same order, and the Parcel path wraps that JCE encoding as one byte array that CREATOR decodes
 * into a default-constructed instance. Equality, hashing and display all go over the six fields in
 * tag order, so a field added to one of them must be added to all.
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

public class LiveBoxAuthInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Expects the single byte array that writeToParcel wrote; the bytes are decoded by tag number,
     * so they must come from this class's writeTo.
     */
    public static final Parcelable.Creator<LiveBoxAuthInfo> CREATOR = new Parcelable.Creator<LiveBoxAuthInfo>() {
        @Override
        public LiveBoxAuthInfo createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buf);
            LiveBoxAuthInfo res = new LiveBoxAuthInfo();
            res.readFrom(inputStream);
            return res;
        }

        @Override
        public LiveBoxAuthInfo[] newArray(int size) {
            return new LiveBoxAuthInfo[size];
        }
    };

    /**
     * Written as tag 0 on every call to writeTo, because an int has no null case to skip.
     */
    public int iId = 0;

    /**
     * 标题
     */
    @Nullable
    public String sTitle = "";

    /**
     * 内容
     */
    @Nullable
    public String sContent = "";

    /**
     * 确认按钮文字
     */
    @Nullable
    public String sConfirmButton = "";

    /**
     * 取消按钮文字
     */
    @Nullable
    public String sCancelButton = "";

    /**
     * 跳转地址
     */
    @Nullable
    public String sActionUrl = "";

    /**
     * Keeps the field initializers: id 0 and every string empty rather than null.
     */
    public LiveBoxAuthInfo() {
    }

    /**
     * Stores the arguments as given; a null string is accepted, matching the Nullable annotations,
     * and writeTo then leaves its tag out.
     */
    public LiveBoxAuthInfo(int iId, String sTitle, String sContent, String sConfirmButton, String sCancelButton, String sActionUrl) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.sConfirmButton = sConfirmButton;
        this.sCancelButton = sCancelButton;
        this.sActionUrl = sActionUrl;
    }

    /**
     * Object.clone makes a field-by-field copy, so the copy shares the same String objects; the
     * caught exception only occurs if Cloneable is removed, and then null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.iId, "iId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.sConfirmButton, "sConfirmButton");
        _ds.display(this.sCancelButton, "sCancelButton");
        _ds.display(this.sActionUrl, "sActionUrl");
    }

    /**
     * Two prompts are equal only when the runtime classes are identical and all six fields match
     * through JceUtil.equals, so a subclass instance is never equal to a plain one.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (LiveBoxAuthInfo.class != o.getClass()) {
            return false;
        }
        LiveBoxAuthInfo t = (LiveBoxAuthInfo) o;
        return (JceUtil.equals(this.iId, t.iId))
                && (JceUtil.equals(this.sTitle, t.sTitle))
                && (JceUtil.equals(this.sContent, t.sContent))
                && (JceUtil.equals(this.sConfirmButton, t.sConfirmButton))
                && (JceUtil.equals(this.sCancelButton, t.sCancelButton))
                && (JceUtil.equals(this.sActionUrl, t.sActionUrl));
    }

    /**
     * Arrays.hashCode folds the six field hashes in order, each step multiplying by 31 and adding
     * the next hash, over the same fields equals compares.
     */
    public int hashCode() {
        int[] values = new int[] {
                JceUtil.hashCode(this.iId),
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sContent),
                JceUtil.hashCode(this.sConfirmButton),
                JceUtil.hashCode(this.sCancelButton),
                JceUtil.hashCode(this.sActionUrl)
        };
        return Arrays.hashCode(values);
    }

    public void readFrom(JceInputStream _is) {
        // The current id is passed as the default for tag 0, so a stream without that tag keeps
        // the id already set; the string reads get no such default argument.
        this.iId = _is.read(this.iId, 0, false);
        this.sTitle = _is.readString(1, false);
        this.sContent = _is.readString(2, false);
        this.sConfirmButton = _is.readString(3, false);
        this.sCancelButton = _is.readString(4, false);
        this.sActionUrl = _is.readString(5, false);
    }

    /**
     * Null strings are skipped while the id is always written; for example id 7 with only sTitle
     * set to "a" and the other strings null encodes tags 0 and 1 alone.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        if (null != this.sTitle) {
            _os.write(this.sTitle, 1);
        }
        if (null != this.sContent) {
            _os.write(this.sContent, 2);
        }
        if (null != this.sConfirmButton) {
            _os.write(this.sConfirmButton, 3);
        }
        if (null != this.sCancelButton) {
            _os.write(this.sCancelButton, 4);
        }
        if (null != this.sActionUrl) {
            _os.write(this.sActionUrl, 5);
        }
    }

    public String className() {
        return "HUYA.LiveBoxAuthInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxAuthInfo";
    }
}
