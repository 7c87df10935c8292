package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * QueryHttpDnsReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class QueryHttpDnsReq extends JceStruct implements Cloneable, Parcelable {
    public int iIpStack = 0;

    public QueryHttpDnsReq() {
    }

    public QueryHttpDnsReq(int iIpStack) {
        this.iIpStack = iIpStack;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iIpStack, "iIpStack");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || QueryHttpDnsReq.class != o.getClass()) {
            return false;
        }
        QueryHttpDnsReq t = (QueryHttpDnsReq) o;
        return JceUtil.equals(this.iIpStack, t.iIpStack);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIpStack)});
    }

    public void readFrom(JceInputStream _is) {
        this.iIpStack = _is.read(this.iIpStack, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iIpStack, 0);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<QueryHttpDnsReq> CREATOR = new Parcelable.Creator<QueryHttpDnsReq>() {
        public QueryHttpDnsReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            QueryHttpDnsReq result = new QueryHttpDnsReq();
            result.readFrom(_is);
            return result;
        }

        public QueryHttpDnsReq[] newArray(int size) {
            return new QueryHttpDnsReq[size];
        }
    };

    public String className() {
        return "HUYA.QueryHttpDnsReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryHttpDnsReq";
    }
}
