/*
 * Holds the response list of UserLiveStatus entries and moves it as JCE data, with vStatus under
 * tag 0 as its only field. writeTo and readFrom must agree on that tag, and the Parcelable path
 * wraps the same bytes: writeToParcel writes them as one byte array and CREATOR reads them back
 * through readFrom.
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
 * 直播状态返回
 */
public class UserLiveStatusRsp extends JceStruct implements Cloneable, Parcelable {
    //状态列表
    @Nullable
    public ArrayList<UserLiveStatus> vStatus = null;

    public UserLiveStatusRsp() {
    }

    public UserLiveStatusRsp(ArrayList<UserLiveStatus> vStatus) {
        this.vStatus = vStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Rebuilds the object by decoding the byte array written by writeToParcel, so any change to
     * the tags in writeTo changes what this reads.
     */
    public static final Creator<UserLiveStatusRsp> CREATOR = new Creator<UserLiveStatusRsp>() {
        @Override
        public UserLiveStatusRsp createFromParcel(Parcel source) {
            UserLiveStatusRsp s = new UserLiveStatusRsp();
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            s.readFrom(jis);
            return s;
        }

        @Override
        public UserLiveStatusRsp[] newArray(int size) {
            return new UserLiveStatusRsp[size];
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
        return "HUYA.UserLiveStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLiveStatusRsp";
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vStatus, "vStatus");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserLiveStatusRsp.class != o.getClass()) return false;
        UserLiveStatusRsp other = (UserLiveStatusRsp) o;
        return JceUtil.equals(this.vStatus, other.vStatus);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vStatus)});
    }

    /**
     * Shared by all instances; it holds one empty UserLiveStatus only so the list reader knows
     * which element type to decode.
     */
    public static ArrayList<UserLiveStatus> cache_vStatus;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vStatus == null) {
            cache_vStatus = new ArrayList<>();
            cache_vStatus.add(new UserLiveStatus());
        }
        // Passes false as the required flag, so decoding does not insist on tag 0 being present.
        this.vStatus = _is.read(cache_vStatus, 0, false);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // An empty list is still written; only a null list is left out of the output.
        if (null != this.vStatus) {
            _os.write(this.vStatus, 0);
        }
    }
}
