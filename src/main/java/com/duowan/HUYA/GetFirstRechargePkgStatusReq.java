/*
 * Wraps a single optional UserId under JCE tag 0 as a request, with Parcelable support that stores
 * its JCE bytes. writeTo emits nothing at all when tId is null, so the encoded form can be empty
 * and readFrom has to treat tag 0 as optional. CREATOR decodes the byte array written by
 * writeToParcel into a new instance, reusing the static cache_tId as the decode template once it
 * exists.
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

public class GetFirstRechargePkgStatusReq extends JceStruct implements Cloneable, Parcelable {


    public GetFirstRechargePkgStatusReq() {
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetFirstRechargePkgStatusReq.class != o.getClass()) return false;
        return JceUtil.equals(this.tId, ((GetFirstRechargePkgStatusReq) o).tId);
    }

    @Override
    public int hashCode() {
        // With a one-element array the result is 31 plus the hash of tId.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The static template is shared across instances and serves only to tell the stream which
        // struct type to decode.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    public GetFirstRechargePkgStatusReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetFirstRechargePkgStatusReq";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy that keeps the same UserId reference.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFirstRechargePkgStatusReq";
    }

    public static final Creator<GetFirstRechargePkgStatusReq> CREATOR = new Creator<GetFirstRechargePkgStatusReq>() {
        @Override
        public GetFirstRechargePkgStatusReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetFirstRechargePkgStatusReq temp = new GetFirstRechargePkgStatusReq();
            temp.readFrom(is);
            return temp;
        }

        @Override
        public GetFirstRechargePkgStatusReq[] newArray(int size) {
            return new GetFirstRechargePkgStatusReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        // Writes one byte array that CREATOR reads back with createByteArray, so the two must stay
        // in step.
        dest.writeByteArray(data);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Null by default and after the no-argument constructor. writeTo skips the field in that case.
     */
    @Nullable
    public UserId tId = null;

    public static UserId cache_tId;

}
