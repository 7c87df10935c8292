/*
 * Holds a response made of a common result struct at tag 0 and a list of id strings at tag 1, and
 * encodes both in JCE. writeTo and readFrom must agree on those tags. writeToParcel and CREATOR
 * send the same encoded bytes through a Parcel, so a Parcel round trip always ends in readFrom.
 * Static cache fields supply the type templates that readFrom passes to the stream.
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

public class ACCreateGroupCouponRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Templates built on the first readFrom and shared across instances. cache_vIds gets one empty
     * string so the reader knows the list holds strings.
     */
    public static ACCommRsp cache_tRet;
    public static ArrayList<String> cache_vIds;
    @Nullable
    public ACCommRsp tRet = null;
    @Nullable
    public ArrayList<String> vIds = null;

    public ACCreateGroupCouponRsp() {
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public ACCreateGroupCouponRsp(ACCommRsp tRet, ArrayList<String> vIds) {
        this.tRet = tRet;
        this.vIds = vIds;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ACCommRsp commRsp = this.tRet;
        // Each field is written only when non-null. A response with neither field set therefore
        // encodes to no tags at all.
        if (commRsp != null) {
            jceOutputStream.write((JceStruct) commRsp, 0);
        }
        ArrayList<String> vIds = this.vIds;
        if (vIds != null) {
            jceOutputStream.write(vIds, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tRet, "tRet");
        jceDisplayer.display(this.vIds, "vIds");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal, and then both tRet and vIds must
        // match.
        if (obj == null || ACCreateGroupCouponRsp.class != obj.getClass()) {
            return false;
        }
        ACCreateGroupCouponRsp rsp = (ACCreateGroupCouponRsp) obj;
        if (JceUtil.equals(this.tRet, rsp.tRet) && JceUtil.equals(this.vIds, rsp.vIds)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With two field hashes a and b, Arrays.hashCode gives 31*(31+a)+b; for example, a=2 and
        // b=3 give 31*33+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet), JceUtil.hashCode(this.vIds)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        // The read is optional at tag 0, so input that lacks the result struct does not make the
        // read fail.
        this.tRet = (ACCommRsp) jceInputStream.read((JceStruct) cache_tRet, 0, false);
        // The template is filled before tag 1 is read, and only on the first decode.
        if (cache_vIds == null) {
            cache_vIds = new ArrayList<>();
            cache_vIds.add("");
        }
        this.vIds = (ArrayList) jceInputStream.read(cache_vIds, 1, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the JCE encoding goes into the Parcel; describeContents returns 0 because no file
        // descriptors are written.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ACCreateGroupCouponRsp> CREATOR = new Parcelable.Creator<ACCreateGroupCouponRsp>() {

        @Override // android.os.Parcelable.Creator
        public ACCreateGroupCouponRsp[] newArray(int size) {
            return new ACCreateGroupCouponRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public ACCreateGroupCouponRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // The new instance starts with both fields null, and readFrom fills them from the
            // unwrapped bytes.
            ACCreateGroupCouponRsp rsp = new ACCreateGroupCouponRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.ACCreateGroupCouponRsp";
    }

    public String className() {
        return "HUYA.ACCreateGroupCouponRsp";
    }
}
