/*
 * Wraps one string, action, as a JCE struct with a single optional tag 0, and makes it Parcelable
 * by carrying the JCE bytes inside the parcel. writeToParcel runs writeTo and stores the result as
 * one byte array. CREATOR reverses that: it reads the array, wraps it in a JceInputStream and
 * fills a fresh instance through readFrom. equals, hashCode and display look only at action.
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
 * 我的粉丝
 */
public class MyFans extends JceStruct implements Cloneable, Parcelable{
    /**
     * Every new instance starts as "myfans"; the field is public, so callers may replace it,
     * including with null.
     */
    @Nullable
    public String action = "myfans";

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // this method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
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
        } else if(MyFans.class != object.getClass()) {
            return false;
        } else {
            MyFans other = (MyFans)object;
            return !JceUtil.equals(this.action, other.action)?false:true;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.action)};
        // With a single element, Arrays.hashCode gives 31 + h, where h is the hash of action.
        int result = Arrays.hashCode(hashes);
        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null action is left out of the stream entirely rather than written under tag 0.
        if(null != this.action) {
            jceOutputStream.write(this.action, 0);
        }
    }

    public MyFans() {
    }

    public MyFans(String action) {
        this.action = action;
    }

    public String fullClassName() {
        return "com.duowan.PitayaAction.MyFans";
    }

    public String className() {
        return "PitayaAction.MyFans";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<MyFans> CREATOR = new Creator<MyFans>() {
        public MyFans createFromParcel(Parcel source) {
            byte[] v = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(v);
            MyFans result = new MyFans();
            result.readFrom(inputStream);
            return result;
        }

        public MyFans[] newArray(int size) {
            return new MyFans[size];
        }
    };

}
