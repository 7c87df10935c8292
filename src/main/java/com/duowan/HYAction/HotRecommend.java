/*
 * Wraps a single string, action, in a JCE struct that also implements Android Parcelable. The
 * field travels under tag 0 in both writeTo and readFrom. The parcel methods carry that JCE
 * encoding as one byte array, so CREATOR can rebuild an instance from what writeToParcel produced.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HotRecommend extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts as the lowercase class name; may be null, in which case writeTo emits nothing.
     */
    @Nullable
    public String action = "hotrecommend";

    public HotRecommend() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends the field with the label action to sb, indented per level by JceDisplayer.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(action, "action");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (HotRecommend.class != o.getClass()) {
            return false;
        }
        HotRecommend cc = (HotRecommend) o;
        return JceUtil.equals(action, cc.action);
    }

    @Override
    public int hashCode() {
        // For a field hash h this yields 31 + h, for example 31 for a hash of 0.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        action = jis.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        if (null != action)
            jos.write(action, 0);

    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors in the parcelled content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<HotRecommend> CREATOR = new Creator<HotRecommend>() {
        public HotRecommend createFromParcel(Parcel parcel) {
            byte[] w = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(w);
            HotRecommend jo = new HotRecommend();
            jo.readFrom(jis);
            return jo;
        }

        // Required by Parcelable.Creator; the returned array holds size null slots.
        public HotRecommend[] newArray(int size) {
            return new HotRecommend[size];
        }
    };

    public HotRecommend(String action) {
        this.action = action;
    }

    /**
     * Hard-coded name string; it does not follow a rename of the class.
     */
    public String fullClassName() {
        return "com.duowan.HYAction.HotRecommend";
    }

    public String className() {
        return "HYAction.HotRecommend";
    }
}
