/*
 * Builds a request from a UserId at tag 0 and a long lPid at tag 1, serialized in JCE tagged form.
 * writeTo and readFrom agree on those tags. The Parcelable path wraps the same encoding:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR hands that array to
 * readFrom.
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

public class GetPackageGiftReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the single byte array written by writeToParcel into a fresh request.
     */
    public static final Creator<GetPackageGiftReq> CREATOR = new Creator<GetPackageGiftReq>() {
        @Override
        public GetPackageGiftReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPackageGiftReq req = new GetPackageGiftReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public GetPackageGiftReq[] newArray(int size) {
            return new GetPackageGiftReq[size];
        }
    };
    /**
     * Shared template created on the first readFrom so the stream knows which struct type to
     * decode for tag 0; it is not per-instance data.
     */
    public static UserId cache_tId;
    
    public long lPid = 0L;
    
    @Nullable
    public UserId tId = null;
    
    public GetPackageGiftReq() {
    }
    
    /**
     * Arguments come in tag order, tId before lPid.
     */
    public GetPackageGiftReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }
    
    public String className() {
        return "HUYA.GetPackageGiftReq";
    }
    
    @Override
    public Object clone() {
        Object cloned = null;
        // A CloneNotSupportedException from the superclass is swallowed, and null is returned.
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
        displayer.display(this.lPid, "lPid");
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            // Requires an exact class match, so subclasses never compare equal.
            if (GetPackageGiftReq.class != o.getClass()) {
                return false;
            } else {
                GetPackageGiftReq other = (GetPackageGiftReq) o;
                return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lPid, other.lPid);
            }
        } else {
            return false;
        }
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.GetPackageGiftReq";
    }
    
    @Override
    public int hashCode() {
        // Arrays.hashCode combines the two hashes; with both 0 the result is 961, from
        // 31*(31*1+0)+0.
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.lPid);
        return Arrays.hashCode(hashes);
    }
    
    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        
        // Both tags are optional here; a missing lPid keeps its current value because that value
        // is passed in as the fallback.
        this.tId = stream.read(cache_tId, 0, false);
        this.lPid = stream.read(this.lPid, 1, false);
    }
    
    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId leaves tag 0 out, while lPid is always written, so a default of 0 still goes
        // on the wire.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        
        stream.write(this.lPid, 1);
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
