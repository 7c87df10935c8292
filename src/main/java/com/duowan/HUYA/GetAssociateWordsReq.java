/*
 * Holds one UserId at JCE tag 0. writeTo encodes it to the JCE wire format and readFrom decodes
 * it. The Parcelable methods wrap the same encoding as a single byte array. A static UserId is
 * created on the first decode and shared by all instances as the template passed to the stream.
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

public class GetAssociateWordsReq extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<GetAssociateWordsReq> CREATOR = new Parcelable.Creator<GetAssociateWordsReq>() {
        @Override
        public GetAssociateWordsReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetAssociateWordsReq req = new GetAssociateWordsReq();
            req.readFrom(stream);
            return req;
        }
        @Override
        public GetAssociateWordsReq[] newArray(int size) {
            return new GetAssociateWordsReq[size];
        }
    };

    @Nullable
    public UserId tId = null;

    /**
     * Shared decode template for tag 0, built lazily in readFrom.
     */
    public static UserId cache_tId;

    public GetAssociateWordsReq() {

    }

    public Object clone() {
        Object result = null;

        try {
            // Shallow copy: the clone holds the same UserId object as the original.
            result = (GetAssociateWordsReq)super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return result;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(GetAssociateWordsReq.class != o.getClass()) {
            return false;
        } else {
            GetAssociateWordsReq other = (GetAssociateWordsReq)o;
            // tId is the only field compared, and hashCode hashes the same single field, so equal
            // requests hash alike.
            return !JceUtil.equals(this.tId, other.tId)?false:true;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        // The false flag makes tag 0 optional, so input without it still decodes.
        this.tId = stream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream stream) {
        // When tId is null this method writes nothing to the stream.
        if(this.tId != null) {
            stream.write((JceStruct)this.tId, 0);
        }

    }

    public GetAssociateWordsReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetAssociateWordsReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAssociateWordsReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Counterpart of CREATOR.createFromParcel, which decodes this byte array through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
