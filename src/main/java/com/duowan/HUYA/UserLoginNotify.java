/*
 * Carries a list of token strings as a JCE struct whose only field, sTokens, sits at tag 0.
 * Encoding writes the list when it is non-null, and decoding reads it back with a shared list
 * template. The Parcelable methods move the encoded bytes as one byte array.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 登录推送信息
 */
public class UserLoginNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Stays null until it is set by the constructor or readFrom, and writeTo leaves it out while
     * it is null.
     */
    @Nullable
    public ArrayList<String> sTokens = null;

    public UserLoginNotify() {
    }

    public UserLoginNotify(ArrayList<String> sTokens) {
        this.sTokens = sTokens;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Creates a blank instance first and then fills it with readFrom, so the no-argument
     * constructor must stay available.
     */
    public static final Creator<UserLoginNotify> CREATOR = new Creator<UserLoginNotify>() {
        @Override
        public UserLoginNotify createFromParcel(Parcel source) {
            UserLoginNotify s = new UserLoginNotify();
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            s.readFrom(jis);
            return s;
        }

        @Override
        public UserLoginNotify[] newArray(int size) {
            return new UserLoginNotify[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.UserLoginNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLoginNotify";
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTokens, "sTokens");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserLoginNotify.class != o.getClass()) return false;
        UserLoginNotify other = (UserLoginNotify) o;
        return JceUtil.equals(this.sTokens, other.sTokens);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + h, where h is
        // JceUtil.hashCode(sTokens).
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sTokens)});
    }

    /**
     * A lazily built template shared by all instances; its one empty string marks the list
     * elements as strings for the reader.
     */
    public static ArrayList<String> cache_sTokens;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_sTokens == null) {
            cache_sTokens = new ArrayList<>();
            cache_sTokens.add("");
        }
        this.sTokens = _is.read(cache_sTokens, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // An empty list is still encoded; only null is skipped.
        if (null != this.sTokens) {
            _os.write(this.sTokens, 0);
        }
    }
}
