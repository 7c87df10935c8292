/*
 * Carries a room id string as a JCE struct with a single field at tag 0, and moves between
 * components as a Parcel holding those JCE bytes. writeToParcel encodes through writeTo and
 * CREATOR decodes through readFrom, so both sides depend on the same tag.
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

public class UserLogin extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as an empty string but may be null; a null value is simply omitted when encoding.
     */
    @Nullable
    public String sRoomId = "";

    public UserLogin() {
    }

    public UserLogin(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UserLogin> CREATOR = new Creator<UserLogin>() {
        @Override
        public UserLogin createFromParcel(Parcel source) {
            UserLogin s = new UserLogin();
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            s.readFrom(jis);
            return s;
        }

        @Override
        public UserLogin[] newArray(int size) {
            return new UserLogin[size];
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
        return "HUYA.UserLogin";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLogin";
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sRoomId, "sRoomId");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserLogin.class != o.getClass()) return false;
        UserLogin other = (UserLogin) o;
        return JceUtil.equals(this.sRoomId, other.sRoomId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sRoomId)});
    }


    @Override
    public void readFrom(JceInputStream _is) {
        this.sRoomId = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sRoomId) {
            _os.write(this.sRoomId, 0);
        }
    }
}
