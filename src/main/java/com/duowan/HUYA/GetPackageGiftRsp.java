/*
 * Holds a response made of a list of PackageGiftDetail at tag 0 and a long lServiceTime at tag 1,
 * in JCE tagged form. readFrom decodes it, using a static one-element prototype list to tell the
 * stream what the list holds. writeTo encodes it and omits a null list. The Parcelable methods
 * wrap this same byte encoding, so the parcel form and the stream form are identical.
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

public class GetPackageGiftRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a response from the byte array written by writeToParcel by decoding it through
     * readFrom.
     */
    public static final Creator<GetPackageGiftRsp> CREATOR = new Creator<GetPackageGiftRsp>() {
        @Override
        public GetPackageGiftRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPackageGiftRsp rsp = new GetPackageGiftRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GetPackageGiftRsp[] newArray(int size) {
            return new GetPackageGiftRsp[size];
        }
    };
    /**
     * Static prototype holding one PackageGiftDetail, used only as the element-type template when
     * decoding tag 0 and shared across all instances.
     */
    public static ArrayList<PackageGiftDetail> cache_vDetail;
    
    public long lServiceTime = 0L;
    
    @Nullable
    public ArrayList<PackageGiftDetail> vDetail = null;
    
    public GetPackageGiftRsp() {
    }
    
    public GetPackageGiftRsp(ArrayList<PackageGiftDetail> vDetail, long lServiceTime) {
        this.vDetail = vDetail;
        this.lServiceTime = lServiceTime;
    }
    
    public String className() {
        return "HUYA.GetPackageGiftRsp";
    }
    
    @Override
    public Object clone() {
        Object cloned = null;
        // A CloneNotSupportedException from the superclass is dropped, and the method then returns
        // null.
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
        displayer.display(this.vDetail, "vDetail");
        displayer.display(this.lServiceTime, "lServiceTime");
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            // Requires an exact class match, so a subclass never equals this class.
            if (GetPackageGiftRsp.class != o.getClass()) {
                return false;
            } else {
                GetPackageGiftRsp other = (GetPackageGiftRsp) o;
                return JceUtil.equals(this.vDetail, other.vDetail) && JceUtil.equals(this.lServiceTime, other.lServiceTime);
            }
        } else {
            return false;
        }
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.GetPackageGiftRsp";
    }
    
    @Override
    public int hashCode() {
        // Same fields as equals, combined by Arrays.hashCode; two zero hashes give 961.
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.vDetail);
        hashes[1] = JceUtil.hashCode(this.lServiceTime);
        return Arrays.hashCode(hashes);
    }
    
    @Override
    public void readFrom(JceInputStream stream) {
        // The null check builds the prototype list only once, and every later decode reuses it.
        if (cache_vDetail == null) {
            cache_vDetail = new ArrayList<PackageGiftDetail>();
            PackageGiftDetail detail = new PackageGiftDetail();
            cache_vDetail.add(detail);
        }
        
        // Tag 0 is optional, so a response without a detail list still decodes, and lServiceTime
        // is read after it in tag order.
        this.vDetail = stream.read(cache_vDetail, 0, false);
        this.lServiceTime = stream.read(this.lServiceTime, 1, false);
    }
    
    @Override
    public void writeTo(JceOutputStream stream) {
        // A null list is not written, so tag 0 is simply missing, while lServiceTime always goes
        // out, even when 0.
        if (this.vDetail != null) {
            stream.write(this.vDetail, 0);
        }
        
        stream.write(this.lServiceTime, 1);
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
