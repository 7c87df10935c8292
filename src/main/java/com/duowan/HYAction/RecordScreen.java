/*
 * Wraps one optional action string, tag 0 in JCE, which the no-argument constructor sets to the
 * literal text recordscreen. Serialization has two layers: writeTo and readFrom define the JCE
 * bytes, and writeToParcel and CREATOR pass those bytes through a Parcel as a single byte array.
 * Both sides agree only while the tag numbers match.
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
 * 打开录屏页
 */
public class RecordScreen extends JceStruct implements Cloneable, Parcelable {
    public RecordScreen() {
    }

    @Nullable
    public String action = "recordscreen";


    /**
     * Returns a shallow copy, or null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Compares with getClass rather than instanceof, which keeps equals symmetric across
        // subclasses.
        if (RecordScreen.class != o.getClass()) {
            return false;
        }
        RecordScreen t = (RecordScreen) o;
        return JceUtil.equals(this.action, t.action);
    }

    /**
     * With one field the result is 31 plus that field's hash, matching the single comparison in
     * equals.
     */
    public int hashCode() {
        int[] arr = new int[1];
        arr[0] = JceUtil.hashCode(this.action);
        return Arrays.hashCode(arr);
    }

    /**
     * Optional read: the second argument false marks tag 0 as not required.
     */
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<RecordScreen> CREATOR = new Creator<RecordScreen>() {
        @Override
        public RecordScreen createFromParcel(Parcel parcel) {
            // Order matters here: the byte array is wrapped into the stream before readFrom runs
            // on a fresh default instance.
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            RecordScreen account = new RecordScreen();
            account.readFrom(_is);
            return account;
        }

        @Override
        public RecordScreen[] newArray(int size) {
            return new RecordScreen[size];
        }
    };

    public RecordScreen(String action) {
        this.action = action;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.RecordScreen";
    }

    public String className() {
        return "HYAction.RecordScreen";
    }

}
