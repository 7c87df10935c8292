/*
 * Wraps one nullable string as a JCE struct under tag 0 and moves it across Android Parcels as the
 * encoded byte array. writeTo skips the string when it is null. readFrom assigns whatever
 * readString returns for tag 0 directly to the field. equals, hashCode and display all look only
 * at that string.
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

public class UserChooseSkinRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as an empty string, so a default instance still writes tag 0. A null value comes from
     * the constructor, a direct assignment or readFrom.
     */
    @Nullable
    public String sDes = "";

    public UserChooseSkinRsp() {
    }

    public UserChooseSkinRsp(String sDes) {
        this.sDes = sDes;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes into a fresh instance, so readFrom replaces the empty-string default with the result
     * of readString for tag 0.
     */
    public static final Creator<UserChooseSkinRsp> CREATOR = new Creator<UserChooseSkinRsp>() {
        @Override
        public UserChooseSkinRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            UserChooseSkinRsp _ret = new UserChooseSkinRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public UserChooseSkinRsp[] newArray(int size) {
            return new UserChooseSkinRsp[size];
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

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (UserChooseSkinRsp.class != myObj.getClass())
            return false;

        UserChooseSkinRsp t = (UserChooseSkinRsp) myObj;
        return JceUtil.equals(this.sDes, t.sDes);
    }

    @Override
    public int hashCode() {
        // Wrapping the single field hash in Arrays.hashCode keeps the formula the multi-field
        // structs use, consistent with equals comparing only sDes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDes)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sDes) {
            _os.write(this.sDes, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sDes, "sDes");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The result is assigned straight to sDes, with no setter, and false marks tag 0 as
        // optional.
        this.sDes = _is.readString(0, false);
    }

    public String className() {
        return "HUYA.UserChooseSkinRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserChooseSkinRsp";
    }
}
