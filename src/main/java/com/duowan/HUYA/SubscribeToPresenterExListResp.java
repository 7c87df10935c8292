/*
 * Carries a Subscriber in tFrom and a list of PresenterActivityEx in vKeys, and converts both to
 * and from the JCE tagged binary format and Android parcels. writeTo emits tFrom under tag 0 and
 * vKeys under tag 1, and readFrom reads those same tags back, so the two methods must keep
 * matching tag numbers. writeToParcel and CREATOR route parceling through writeTo and readFrom, so
 * the parcel holds the struct as one byte array. The static cache fields are shared by every
 * instance and are built lazily during the first readFrom.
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

public class SubscribeToPresenterExListResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the stream when reading tag 0. It is created once, on the first
     * readFrom, and then reused by every instance.
     */
    public static Subscriber cache_tFrom;
    /**
     * Prototype list for tag 1. The first readFrom fills it with one empty PresenterActivityEx
     * before passing it to the stream.
     */
    public static ArrayList<PresenterActivityEx> cache_vKeys;

    @Nullable
    public Subscriber tFrom = null;
    @Nullable
    public ArrayList<PresenterActivityEx> vKeys = null;

    public SubscribeToPresenterExListResp() {

    }

    @Override
    public Object clone() {
        // Stays null, and null is returned, if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals this one.
        if (null == o || SubscribeToPresenterExListResp.class != o.getClass()) {
            return false;
        }
        SubscribeToPresenterExListResp t = (SubscribeToPresenterExListResp) o;
        return (JceUtil.equals(this.tFrom, t.tFrom) && JceUtil.equals(this.vKeys, t.vKeys));
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal objects get equal hash
        // codes.
        int[] array = new int[]{JceUtil.hashCode(this.tFrom), JceUtil.hashCode(this.vKeys)};
        return Arrays.hashCode(array);
    }

    @Override
    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.tFrom, "tFrom");
        jceDisplayer.display(this.vKeys, "vKeys");

    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is left out of the output entirely rather than written as an empty value.
        if (null != this.tFrom) {
            jceOutputStream.write(this.tFrom, 0);
        }
        if (null != this.vKeys) {
            jceOutputStream.write(this.vKeys, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        PresenterActivityEx tmp = null;
        if (null == cache_tFrom) {
            cache_tFrom = new Subscriber();
        }
        // The false argument marks tag 0 as optional, so a stream without it does not throw.
        this.tFrom = jceInputStream.read(cache_tFrom, 0, false);
        if (null == cache_vKeys) {
            cache_vKeys = new ArrayList<PresenterActivityEx>();
            tmp = new PresenterActivityEx();
            cache_vKeys.add(tmp);
        }
        // Tag 1 is likewise read as optional, with the one-element cache list as its prototype.
        this.vKeys = (ArrayList) jceInputStream.read(cache_vKeys, 1, false);

    }

    public SubscribeToPresenterExListResp(Subscriber subscriber, ArrayList<PresenterActivityEx> arrayList) {
        this.tFrom = subscriber;
        this.vKeys = arrayList;
    }

    public static final Creator<SubscribeToPresenterExListResp> CREATOR = new Creator<SubscribeToPresenterExListResp>() {

        @Override
        public SubscribeToPresenterExListResp createFromParcel(Parcel parcel) {
            // The parcel must hold exactly the byte array that writeToParcel wrote.
            byte[] data = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(data);
            SubscribeToPresenterExListResp resp = new SubscribeToPresenterExListResp();
            resp.readFrom(bis);
            return resp;
        }

        @Override
        public SubscribeToPresenterExListResp[] newArray(int size) {
            return new SubscribeToPresenterExListResp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeToPresenterExListResp";
    }

    public String className() {
        return "HUYA.SubscribeToPresenterExListResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes to JCE bytes first, so the parcel carries a single byte array instead of
        // separate fields.
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }
}
