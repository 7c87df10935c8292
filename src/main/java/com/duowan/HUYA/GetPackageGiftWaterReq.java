/*
 * Forms a request carrying a UserId at tag 0, a last-order-id string at tag 1 and an int offset at
 * tag 2, encoded in JCE tagged form. readFrom and writeTo walk the tags in the same order.
 * writeToParcel and CREATOR convert through that same byte encoding so the object can move through
 * Android Parcels. The static cache_tId is a shared decode template, not request data.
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

public class GetPackageGiftWaterReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the single byte array that writeToParcel stored; nothing else is in the parcel.
     */
    public static final Creator<GetPackageGiftWaterReq> CREATOR = new Creator<GetPackageGiftWaterReq>() {
        @Override
        public GetPackageGiftWaterReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPackageGiftWaterReq req = new GetPackageGiftWaterReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public GetPackageGiftWaterReq[] newArray(int size) {
            return new GetPackageGiftWaterReq[size];
        }
    };
    /**
     * Created on the first readFrom and reused by all instances as the type template for decoding
     * tag 0.
     */
    public static UserId cache_tId;
    
    public int iOffset = 0;
    
    /**
     * Starts as an empty string but can be null after construction or decoding, in which case
     * writeTo leaves tag 1 out.
     */
    @Nullable
    public String sLastOrderId = "";
    
    @Nullable
    public UserId tId = null;
    
    public GetPackageGiftWaterReq() {
    }
    
    /**
     * Arguments are given in tag order 0, 1, 2.
     */
    public GetPackageGiftWaterReq(UserId tId, String sLastOrderId, int iOffset) {
        this.tId = tId;
        this.sLastOrderId = sLastOrderId;
        this.iOffset = iOffset;
    }
    
    public String className() {
        return "HUYA.GetPackageGiftWaterReq";
    }
    
    @Override
    public Object clone() {
        Object cloned = null;
        // If the superclass throws CloneNotSupportedException, the exception is swallowed and null
        // is returned.
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        
        return cloned;
    }
    
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.sLastOrderId, "sLastOrderId");
        displayer.display(this.iOffset, "iOffset");
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            // Requires an exact class match, so subclass instances never compare equal.
            if (GetPackageGiftWaterReq.class != o.getClass()) {
                return false;
            } else {
                GetPackageGiftWaterReq other = (GetPackageGiftWaterReq) o;
                return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sLastOrderId, other.sLastOrderId) && JceUtil.equals(this.iOffset, other.iOffset);
            }
        } else {
            return false;
        }
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.GetPackageGiftWaterReq";
    }
    
    @Override
    public int hashCode() {
        // Three field hashes are folded by Arrays.hashCode; if all three are 0 the result is
        // 31*31*31 = 29791.
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.sLastOrderId);
        hashes[2] = JceUtil.hashCode(this.iOffset);
        return Arrays.hashCode(hashes);
    }
    
    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        
        // Tags are read in the order writeTo emits them; all three are optional, so a missing
        // iOffset keeps the value passed in as its fallback.
        this.tId = stream.read(cache_tId, 0, false);
        this.sLastOrderId = stream.readString(1, false);
        this.iOffset = stream.read(this.iOffset, 2, false);
    }
    
    @Override
    public void writeTo(JceOutputStream stream) {
        // Null references are skipped, but iOffset is always written, so an offset of 0 is still
        // sent.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        
        if (this.sLastOrderId != null) {
            stream.write(this.sLastOrderId, 1);
        }
        
        stream.write(this.iOffset, 2);
    }
    
    /**
     * Encodes with writeTo and stores the bytes as one array for CREATOR to decode.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
