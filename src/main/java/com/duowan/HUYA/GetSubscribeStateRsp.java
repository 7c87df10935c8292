/*
 * Wraps one list of SubscribeState entries as a JCE struct at tag 0. writeTo and readFrom form the
 * encode and decode pair, and Parcel support is built on the same bytes. A null list is left out
 * when writing.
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

public class GetSubscribeStateRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<SubscribeState> vSubscribeState;
    /**
     * Lazily built, class-wide prototype list. Its single SubscribeState tells the stream which
     * element type tag 0 holds.
     */
    public static ArrayList<SubscribeState> cache_vSubscribeState;

    public GetSubscribeStateRsp() {
        this.vSubscribeState = null;
    }

    public GetSubscribeStateRsp(ArrayList<SubscribeState> vSubscribeState) {
        this.vSubscribeState = null;
        this.vSubscribeState = vSubscribeState;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    /**
     * Parcels the struct by JCE-encoding it into a byte array, which CREATOR must read back as one
     * array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetSubscribeStateRsp> CREATOR = new Creator<GetSubscribeStateRsp>() {
        public GetSubscribeStateRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetSubscribeStateRsp r = new GetSubscribeStateRsp();
            r.readFrom(is);
            return r;
        }

        public GetSubscribeStateRsp[] newArray(int size) {
            return new GetSubscribeStateRsp[size];
        }
    };

    /**
     * Nothing is written when the list is null, so the encoded struct is then empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vSubscribeState) {
            _os.write(this.vSubscribeState, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.vSubscribeState, "vSubscribeState");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetSubscribeStateRsp.class != o.getClass()) {
            return false;
        } else {
            GetSubscribeStateRsp t = (GetSubscribeStateRsp) o;
            // Equality rests only on the list, which is compared with JceUtil.equals after an
            // exact class check.
            return !JceUtil.equals(this.vSubscribeState, t.vSubscribeState) ? false : true;
        }
    }

    /**
     * Wraps the single field's hash in an array and hashes that, matching the one field equals
     * compares.
     */
    public int hashCode() {
        int[] i = new int[]{JceUtil.hashCode(this.vSubscribeState)};
        return Arrays.hashCode(i);

    }

    /**
     * The prototype is created on the first call and then reused, and tag 0 is read with the
     * required flag false.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_vSubscribeState) {
            cache_vSubscribeState = new ArrayList<SubscribeState>();
            cache_vSubscribeState.add(new SubscribeState());
        }
        this.vSubscribeState = _is
                .read(cache_vSubscribeState, 0, false);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSubscribeStateRsp";
    }

    public String className() {
        return "HUYA.GetSubscribeStateRsp";
    }
}
