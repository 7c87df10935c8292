/*
 * Describes an activity attached to a gift: a badge URL, text and a link at JCE tags 0, 1 and 2.
 * writeTo skips null strings and readFrom reads each tag as optional, so both sides must keep the
 * same tag numbers. Parcelling goes through the same JCE encoding stored as one byte array, and
 * equals and hashCode use the three strings in tag order.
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
 * 礼物活动(字段名以Act开头)
 * 包括活动角标，活动文字，活动链接
 */
public class PropsActivity extends JceStruct implements Cloneable, Parcelable {
    //活动角标url
    @Nullable
    public String sActUrl = "";
    //活动文字
    @Nullable
    public String sActText = "";
    //活动链接
    @Nullable
    public String sActLink = "";

    /**
     * Returns super.clone, or null if CloneNotSupportedException is caught.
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

    /**
     * Appends the three fields by name to sb at the given level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sActUrl, "sActUrl");
        displayer.display(this.sActText, "sActText");
        displayer.display(this.sActLink, "sActLink");
    }

    /**
     * Requires exactly the same class and all three strings equal by JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PropsActivity.class != obj.getClass()) {
            return false;
        }
        PropsActivity other = (PropsActivity) obj;
        return JceUtil.equals(this.sActUrl, other.sActUrl) && JceUtil.equals(this.sActText, other.sActText) && JceUtil.equals(this.sActLink, other.sActLink);
    }

    /**
     * Hashes the same three fields as equals, in the same order.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sActUrl), JceUtil.hashCode(this.sActText), JceUtil.hashCode(this.sActLink)});
    }

    /**
     * Every field is assigned from readString, so a read replaces the "" initial values whether or
     * not the tag is present.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sActUrl = jceInputStream.readString(0, false);
        this.sActText = jceInputStream.readString(1, false);
        this.sActLink = jceInputStream.readString(2, false);
    }

    /**
     * With sActText null, only tags 0 and 2 are written, so the text is absent from the encoding
     * rather than empty.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sActUrl = this.sActUrl;
        if (sActUrl != null) {
            jceOutputStream.write(sActUrl, 0);
        }
        String sActText = this.sActText;
        if (sActText != null) {
            jceOutputStream.write(sActText, 1);
        }
        String sActLink = this.sActLink;
        if (sActLink != null) {
            jceOutputStream.write(sActLink, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the writeTo bytes as one array; CREATOR must read them back in the same single step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds the object from the parcel's byte array through a new JceInputStream and readFrom.
     */
    public static final Creator<PropsActivity> CREATOR = new Creator() {
        @Override
        public PropsActivity createFromParcel(Parcel src) {
            byte[] bas = src.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bas);
            PropsActivity _ret = new PropsActivity();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public PropsActivity[] newArray(int cnt) {
            return new PropsActivity[cnt];
        }
    };

    public PropsActivity() {
    }

    public PropsActivity(String sActUrl, String sActText, String sActLink) {
        this.sActUrl = sActUrl;
        this.sActText = sActText;
        this.sActLink = sActLink;
    }

    /**
     * Returns the fixed HUYA-prefixed name; fullClassName gives the package form.
     */
    public String className() {
        return "HUYA.PropsActivity";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PropsActivity";
    }
}
