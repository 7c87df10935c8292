/*
 * Carries one string, action, as a JCE struct with one optional field at tag 0, and lets it cross
 * Android parcels by embedding its JCE encoding. The wire form comes from writeTo and is consumed
 * by readFrom, so the two must agree on tag 0. The parcel path builds on that pair: writeToParcel
 * encodes to bytes, and CREATOR decodes those bytes into a new default instance. Equality, hashing
 * and display all depend on action alone.
 */
package com.duowan.PitayaAction;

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
 * 订阅列表
 */
public class MySubscribeList extends JceStruct implements Cloneable, Parcelable{
    /**
     * Defaults to "mysubscribelist" on each new instance; the constructor taking a string replaces
     * it without any check.
     */
    @Nullable
    public String action = "mysubscribelist";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // The empty catch means a failed super.clone yields null instead of an exception.
            ;
        }

        return o;
    }

    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jd = new JceDisplayer(stringBuilder, n);
        jd.display(this.action, "action");
    }


    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(null == object) {
            return false;
        } else if(MySubscribeList.class != object.getClass()) {
            return false;
        } else {
            MySubscribeList other = (MySubscribeList)object;
            return !JceUtil.equals(this.action, other.action)?false:true;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.action)};
        // One hash wrapped in an array: Arrays.hashCode returns 31 plus the hash of action.
        int result = Arrays.hashCode(hashes);
        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // When action is null nothing is written, so the encoded struct has no tag 0.
        if(null != this.action) {
            jceOutputStream.write(this.action, 0);
        }
    }

    public MySubscribeList() {
    }

    public MySubscribeList(String action) {
        this.action = action;
    }

    public String fullClassName() {
        return "com.duowan.PitayaAction.MySubscribeList";
    }

    public String className() {
        return "PitayaAction.MySubscribeList";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<MySubscribeList> CREATOR = new Creator<MySubscribeList>() {
        public MySubscribeList createFromParcel(Parcel source) {
            // Must read the same single byte array that writeToParcel wrote; the parcel holds
            // nothing else for this object.
            byte[] v = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(v);
            MySubscribeList result = new MySubscribeList();
            result.readFrom(inputStream);
            return result;
        }

        public MySubscribeList[] newArray(int size) {
            return new MySubscribeList[size];
        }
    };
}
