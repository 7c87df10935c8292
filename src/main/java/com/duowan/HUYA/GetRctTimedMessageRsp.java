/*
 * Holds a list of TimedMessageNotice values as a JCE struct, with the list at tag 0. writeTo and
 * readFrom fix that layout. equals and hashCode depend only on the list. The Parcelable methods
 * wrap the JCE encoding in one byte array. The static cache_vTimedMesasgeNotice is shared across
 * instances and serves readFrom only as the element-type template.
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

public class GetRctTimedMessageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Filled by the first readFrom with one default TimedMessageNotice, which acts as a decoding
     * sample and not as data.
     */
    public static ArrayList<TimedMessageNotice> cache_vTimedMesasgeNotice;
    @Nullable
    public ArrayList<TimedMessageNotice> vTimedMesasgeNotice = null;

    public GetRctTimedMessageRsp() {
    }

    /**
     * Keeps the given list reference, so the caller and this object share one list.
     */
    public GetRctTimedMessageRsp(ArrayList<TimedMessageNotice> vTimedMesasgeNotice) {
        this.vTimedMesasgeNotice = vTimedMesasgeNotice;
    }

    public String className() {
        return "HUYA.GetRctTimedMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRctTimedMessageRsp";
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // The catch turns a refused clone into a null result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (GetRctTimedMessageRsp.class != o.getClass()) {
            return false;
        }
        // Two responses are equal only when their lists are equal through JceUtil; the class check
        // above excludes subclasses.
        if (!JceUtil.equals(this.vTimedMesasgeNotice, ((GetRctTimedMessageRsp) o).vTimedMesasgeNotice)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With a single field the hash is 31 plus the list hash; for example, a list hash of 0
        // gives 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTimedMesasgeNotice)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        ArrayList<TimedMessageNotice> vTimedMesasgeNotice = this.vTimedMesasgeNotice;
        // Only a null list is omitted; an empty list is still encoded at tag 0.
        if (vTimedMesasgeNotice != null) {
            _os.write(vTimedMesasgeNotice, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vTimedMesasgeNotice, "vTimedMesasgeNotice");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The sample element must be present before read, or the stream would have no element type
        // to decode the list with.
        if (cache_vTimedMesasgeNotice == null) {
            cache_vTimedMesasgeNotice = new ArrayList<>();
            cache_vTimedMesasgeNotice.add(new TimedMessageNotice());
        }
        // The Object returned by read is cast to a raw ArrayList without a check.
        this.vTimedMesasgeNotice = (ArrayList) _is.read((Object) cache_vTimedMesasgeNotice, 0, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The bytes are written as one length-prefixed array, the form createFromParcel reads
        // back.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetRctTimedMessageRsp> CREATOR = new Parcelable.Creator<GetRctTimedMessageRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetRctTimedMessageRsp createFromParcel(Parcel parcel) {
            // Decodes into a new instance whose list is null until readFrom assigns the decoded
            // one.
            byte[] r = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(r);
            GetRctTimedMessageRsp result = new GetRctTimedMessageRsp();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public GetRctTimedMessageRsp[] newArray(int size) {
            return new GetRctTimedMessageRsp[size];
        }
    };
}
