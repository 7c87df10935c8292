/*
 * Holds an order status reply: a nested CommonResponse at JCE tag 0 and a status string at tag 1.
 * readFrom and writeTo set out that tag layout for JCE binary streams. writeToParcel and CREATOR
 * reuse the same encoding, so an Android Parcel carries the same JCE bytes as a stream would.
 * equals, hashCode and display all go through the same two fields in tag order.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryOrderStatusRsp extends JceStruct implements Cloneable, Parcelable{

    @Nullable
    public CommonResponse commonResponse = null;

    @Nullable
    public String status = "";

    public QueryOrderStatusRsp() {
    }

    @Override   
    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, the exception is swallowed and
            // the method returns null instead of a copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.commonResponse, "commonResponse");
        _ds.display(this.status, "status");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Classes must match exactly, so an instance of a subclass never equals an instance of
        // this class, even with equal fields.
        if (QueryOrderStatusRsp.class != o.getClass()) {
            return false;
        }
        QueryOrderStatusRsp t = (QueryOrderStatusRsp)o;
        return (
            JceUtil.equals(this.commonResponse, t.commonResponse) 
            && JceUtil.equals(this.status, t.status) 
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(this.commonResponse),
                JceUtil.hashCode(this.status)
            }
        );
    }

    public void readFrom(JceInputStream _is) {
        // The static cache_commonResponse is created once, on the first read by any instance, and
        // is passed to the stream as the type template for tag 0. The field then takes whatever
        // object the stream returns.
        if (cache_commonResponse == null) {
            cache_commonResponse = new CommonResponse();
        }
        this.commonResponse = _is.read(
                cache_commonResponse, 0, false);
        // Tag 1 is read with the required flag set, while tag 0 is read as optional.
        this.status = _is.readString(1, true);
    }

    public void writeTo(JceOutputStream _os) {
        // A null commonResponse is left out, so tag 0 is simply absent from the output, which
        // readFrom accepts because it reads that tag as optional.
        if (this.commonResponse != null) {
            _os.write(this.commonResponse, 0);
        }
        _os.write(this.status, 1);
    }

    public  QueryOrderStatusRsp(
            CommonResponse commonResponse, 
            String status
    ) {
        this.commonResponse = commonResponse;
        this.status = status;
    }

    public static final Parcelable.Creator<QueryOrderStatusRsp> CREATOR =
            new Parcelable.Creator<QueryOrderStatusRsp>() {
        public QueryOrderStatusRsp createFromParcel(Parcel parcelRead) {
            // Reads back the single byte array that writeToParcel stored, wraps it in a fresh
            // stream and decodes it into a new instance.
            byte[] buffer = parcelRead.createByteArray();
            JceInputStream jisRead = new JceInputStream();
            jisRead.warp(buffer);
            QueryOrderStatusRsp result = new QueryOrderStatusRsp();
            result.readFrom(jisRead);
            return result;
        }

        public QueryOrderStatusRsp[] newArray(int size) {
            return new QueryOrderStatusRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcelWrite, int flags) {
        JceOutputStream josWrite = new JceOutputStream();
        this.writeTo(josWrite);
        byte[] buffer = josWrite.toByteArray();
        parcelWrite.writeByteArray(buffer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static CommonResponse cache_commonResponse;

    public String className() {
        return "HUYARECHARGE.QueryOrderStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.QueryOrderStatusRsp";
    }
}
