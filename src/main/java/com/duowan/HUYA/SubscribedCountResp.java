/*
 * Holds a response that pairs an optional Activity with an integer count, and converts it to and
 * from the JCE tagged binary format with tTo at tag 0 and iCount at tag 1. writeTo and readFrom
 * share this tag layout, and the Parcelable path reuses it: writeToParcel stores the JCE bytes as
 * one byte array, and CREATOR feeds those bytes to readFrom on a fresh instance. equals, hashCode
 * and display cover the same two fields.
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

public class SubscribedCountResp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public Activity tTo = null;
    public int iCount = 0;

    public SubscribedCountResp() {
    }

    public SubscribedCountResp(Activity tTo, int iCount) {
        this.tTo = tTo;
        this.iCount = iCount;
    }

    public String className() {
        return "HUYA.SubscribedCountResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribedCountResp";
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tTo, "tTo");
        _os.display(this.iCount, "iCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || SubscribedCountResp.class != o.getClass()) {
            return false;
        }
        SubscribedCountResp t = (SubscribedCountResp) o;
        // Both fields are compared, which matches hashCode, so equal responses also hash alike.
        return JceUtil.equals(this.tTo, t.tTo) && JceUtil.equals(this.iCount, t.iCount);
    }

    @Override
    public int hashCode() {
        int[] _iField = new int[]{JceUtil.hashCode(this.tTo), JceUtil.hashCode(this.iCount)};
        return Arrays.hashCode(_iField);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static cache_tTo is created on the first read. After that, every instance reuses it
        // as the template handed to the stream for decoding tag 0.
        if (null == cache_tTo) {
            cache_tTo = new Activity();
        }
        // The false argument reads tag 0 as not required.
        this.tTo = _is.read(cache_tTo, 0, false);

        this.iCount = _is.read(this.iCount, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tTo is skipped, so tag 0 is left out of the output; iCount is always written,
        // even when it is 0.
        if (null != this.tTo) {
            _os.write(this.tTo, 0);
        }

        _os.write(this.iCount, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole struct travels as a single byte array, which createFromParcel reads back with
        // createByteArray.
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<SubscribedCountResp> CREATOR = new Creator<SubscribedCountResp>() {
        public SubscribedCountResp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            SubscribedCountResp result = new SubscribedCountResp();
            result.readFrom(jis);

            return result;
        }

        public SubscribedCountResp[] newArray(int size) {
            return new SubscribedCountResp[size];
        }
    };
    /**
     * This template is shared by all instances for decoding tag 0; see readFrom.
     */
    public static Activity cache_tTo;
}
