/*
 * Holds the five string parameters of the forenotice action and serializes them for JCE transport
 * or an Android Parcel. Fields map to tags 0 to 4 in declaration order. writeTo skips nulls and
 * readFrom reads each tag as optional, so any subset of fields can travel. The Parcel methods
 * embed the JCE encoding as one byte array, and equals and hashCode both cover all five fields,
 * keeping them consistent.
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

/**
 * forenotice action 的参数
 */
public class ForeNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * Every field starts as a string equal to its own name rather than null, so a fresh instance
     * writes all five tags.
     */
    @Nullable
    public String action = "forenotice";
    @Nullable
    public String sign = "sign";
    @Nullable
    public String subscribe = "subscribe";
    @Nullable
    public String login = "login";
    @Nullable
    public String eventid = "eventid";

    public ForeNotice() {
    }

    public ForeNotice(String action, String sign, String subscribe, String login, String eventid) {
        this.action = action;
        this.sign = sign;
        this.subscribe = subscribe;
        this.login = login;
        this.eventid = eventid;
    }

    @Override
    public Object clone() {
        try {
            // The clone shares the five string references; null comes back only if this call
            // throws.
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }

    public String className() {
        return "HYAction.ForeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.ForeNotice";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writing order follows tag order 0 to 4; a null field simply leaves its tag out.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.sign) {
            _os.write(this.sign, 1);
        }
        if (null != this.subscribe) {
            _os.write(this.subscribe, 2);
        }
        if (null != this.login) {
            _os.write(this.login, 3);
        }
        if (null != this.eventid) {
            _os.write(this.eventid, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Keep these tags identical to writeTo; a field whose tag differs gets the absent-tag
        // result instead of the sent value.
        this.action = _is.readString(0, false);
        this.sign = _is.readString(1, false);
        this.subscribe = _is.readString(2, false);
        this.login = _is.readString(3, false);
        this.eventid = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Debug text gets one labelled entry per field at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.sign, "sign");
        _ds.display(this.subscribe, "subscribe");
        _ds.display(this.login, "login");
        _ds.display(this.eventid, "eventid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (ForeNotice.class != _o.getClass()) {
            return false;
        }
        ForeNotice _t = (ForeNotice) _o;
        return (JceUtil.equals(this.action, _t.action)) && (JceUtil.equals(this.sign, _t.sign)) && (JceUtil.equals(this.subscribe, _t.subscribe)) && (JceUtil.equals(this.login, _t.login)) && (JceUtil.equals(this.eventid, _t.eventid));
    }

    @Override
    public int hashCode() {
        // Order matters: swapping two field hashes usually changes the result, since each earlier
        // value is multiplied by a further 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.sign), JceUtil.hashCode(this.subscribe), JceUtil.hashCode(this.login), JceUtil.hashCode(this.eventid)});
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<ForeNotice> CREATOR = new Creator<ForeNotice>() {

        @Override
        public ForeNotice createFromParcel(Parcel source) {
            byte[] ary = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ary);
            // The default values set here are replaced by readFrom, which assigns all five fields.
            ForeNotice v = new ForeNotice();
            v.readFrom(is);
            return v;
        }

        @Override
        public ForeNotice[] newArray(int size) {
            return new ForeNotice[size];
        }
    };
}
