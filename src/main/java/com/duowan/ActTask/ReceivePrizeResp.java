/*
 * Holds the reply to a prize claim: a status code, a message and an optional list of
 * TActOuterPrizeInfo records. It converts to and from JCE tagged binary using tags 0 to 2, and
 * readFrom needs a static list template to know the element type. writeToParcel and CREATOR carry
 * that same binary through an Android Parcel as one byte array, so both transports share readFrom
 * and writeTo.
 */
package com.duowan.ActTask;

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

public class ReceivePrizeResp extends JceStruct implements Cloneable, Parcelable {


    public int status = 0;


    @Nullable
    public String msg = "";


    @Nullable
    public ArrayList<TActOuterPrizeInfo> prizeList = null;



    public ReceivePrizeResp() {
    }

    /**
     * A CloneNotSupportedException is swallowed and turns into a null return.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;

    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.status, "status");
        _ds.display(this.msg, "msg");
        _ds.display(this.prizeList, "prizeList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(null == o) return false;

        // Exact class match only, so a subclass with the same fields is not equal.
        if(ReceivePrizeResp.class != o.getClass()) return false;

        ReceivePrizeResp t = (ReceivePrizeResp) o;

        return (	JceUtil.equals(this.status, t.status) &&
                JceUtil.equals(this.msg, t.msg) &&
                JceUtil.equals(this.prizeList, t.prizeList) &&
                true);
    }

    @Override
    public int hashCode() {
        // Covers the same three fields as equals, in the same order, keeping equal objects on
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status),
                JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.prizeList),
        });

    }


    /**
     * Shared by all instances; readFrom fills it once with one default TActOuterPrizeInfo so the
     * reader knows what element type the tag 2 list holds.
     */
    @Nullable
    static public ArrayList<TActOuterPrizeInfo> cache_prizeList = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // status passes itself as the default, so a missing tag 0 keeps the current value, 0 on a
        // fresh object.
        this.status = _is.read(this.status, 0, false);
        this.msg = _is.readString(1, false);
        if(null == cache_prizeList) {
            cache_prizeList = new ArrayList<>();
            TActOuterPrizeInfo prizeInfo = new TActOuterPrizeInfo();
            cache_prizeList.add(prizeInfo);
        }
        this.prizeList = _is.read(cache_prizeList, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // status is written even when 0; msg and prizeList are skipped when null, leaving tags 1
        // and 2 absent for the reader.
        _os.write(this.status, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.prizeList) {
            _os.write(this.prizeList, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());

    }

    /**
     * Keeps the passed list reference, so later changes made by the caller show in this object.
     */
    public ReceivePrizeResp(int status, String msg, ArrayList<TActOuterPrizeInfo> prizeList) {
        this.status = status;
        this.msg = msg;
        this.prizeList = prizeList;
    }

    public String className() {
        return "ActTask.ReceivePrizeResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.ActTask.ReceivePrizeResp";
    }

    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, through a wrapped
     * JceInputStream and readFrom on a fresh object.
     */
    public static final Parcelable.Creator<ReceivePrizeResp> CREATOR = new Parcelable.Creator<ReceivePrizeResp>() {
        @Override
        public ReceivePrizeResp createFromParcel(Parcel parcel) {
            byte[] byteArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArr);
            ReceivePrizeResp jceStruct = new ReceivePrizeResp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }
        @Override
        public ReceivePrizeResp[] newArray(int size) {
            return new ReceivePrizeResp[size];
        }
    };
}
