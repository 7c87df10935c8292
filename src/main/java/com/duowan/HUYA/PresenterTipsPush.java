/*
 * Carries a single nullable tip text as tag 0 of a JCE struct and reuses that encoding for Android
 * Parcel transport, text display, equality and hashing. writeToParcel wraps the writeTo bytes in a
 * byte array, and CREATOR unwraps them into a fresh instance through readFrom, so both sides
 * depend on that one tag.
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
 * <p>主播端TIPS数据PUSH包</p>
 */
public class PresenterTipsPush extends JceStruct implements Cloneable, Parcelable {

    /**
     * 事件组装后的文本
     */
    @Nullable
    public String sPTips = "";

    public PresenterTipsPush() {
    }

    public PresenterTipsPush(String sPTips) {
        this.sPTips = sPTips;
    }

    public String className() {
        return "HUYA.PresenterTipsPush";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterTipsPush";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null sPTips writes nothing, so the struct encodes to no fields and tag 0 is absent on
        // the reading side.
        if (null != this.sPTips) {
            _os.write(this.sPTips, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as optional, so a missing tag does not throw; the field takes whatever the
        // reader returns for an absent string.
        this.sPTips = _is.readString(0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sPTips, "sPTips");
    }

    /**
     * Two pushes are equal only if they are the exact same class with equal text, and hashCode
     * uses that same single field.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || PresenterTipsPush.class != o.getClass()) {
            return false;
        }

        PresenterTipsPush _t = (PresenterTipsPush) o;
        return com.duowan.taf.jce.JceUtil.equals(this.sPTips, _t.sPTips);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sPTips)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);

        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<PresenterTipsPush> CREATOR = new Parcelable.Creator<PresenterTipsPush>() {
        @Override
        public PresenterTipsPush createFromParcel(Parcel source) {
            byte[] mapByte = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(mapByte);

            PresenterTipsPush item = new PresenterTipsPush();
            item.readFrom(jis);

            return item;
        }

        @Override
        public PresenterTipsPush[] newArray(int size) {
            return new PresenterTipsPush[size];
        }
    };
}
