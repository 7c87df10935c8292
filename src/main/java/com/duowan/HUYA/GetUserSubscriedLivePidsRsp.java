/*
 * Response holding a list of long ids under JCE tag 0, with Parcelable support layered on the JCE
 * encoding. writeToParcel encodes through writeTo and stores the bytes as one byte array. CREATOR
 * unwraps that array into a JceInputStream and calls readFrom on a new instance. The static
 * cache_vPid list is shared by every instance and acts as the decoding template for the list's
 * element type.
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

public class GetUserSubscriedLivePidsRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserSubscriedLivePidsRsp> CREATOR = new Creator<GetUserSubscriedLivePidsRsp>() {
        @Override
        public GetUserSubscriedLivePidsRsp createFromParcel(Parcel parcel) {
            // Must stay the counterpart of writeByteArray in writeToParcel.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetUserSubscriedLivePidsRsp getUserSubscriedLivePidsRsp = new GetUserSubscriedLivePidsRsp();
            getUserSubscriedLivePidsRsp.readFrom(jceInputStream);
            return getUserSubscriedLivePidsRsp;
        }

        @Override
        public GetUserSubscriedLivePidsRsp[] newArray(int size) {
            return new GetUserSubscriedLivePidsRsp[size];
        }
    };
    /**
     * Created on the first readFrom and kept for all later decodes by any instance.
     */
    public static ArrayList<Long> cache_vPid;

    @Nullable
    public ArrayList<Long> vPid = null;

    public GetUserSubscriedLivePidsRsp() {
    }

    public GetUserSubscriedLivePidsRsp(ArrayList<Long> vPid) {
        this.vPid = vPid;
    }

    public String className() {
        return "HUYA.GetUserSubscriedLivePidsRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserSubscriedLivePidsRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // A CloneNotSupportedException is swallowed and null returned instead.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vPid, "vPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal; null or a subclass gives false.
        if (obj == null || GetUserSubscriedLivePidsRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vPid, ((GetUserSubscriedLivePidsRsp) obj).vPid);
    }

    @Override
    public int hashCode() {
        // With vPid hashing to h, the result is 31 + h from Arrays.hashCode over one element.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vPid == null) {
            cache_vPid = new ArrayList<>();
            // The single sample value 0L marks the element type as Long for the stream.
            cache_vPid.add(0L);
        }
        // Tag 0 must match writeTo; the raw ArrayList cast relies on the template fixing the
        // element type.
        this.vPid = (ArrayList) jceInputStream.read(cache_vPid, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<Long> vPid = this.vPid;
        // A null list is omitted from the output, while an empty non-null list is still written.
        if (vPid != null) {
            jceOutputStream.write(vPid, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Parcel bytes are exactly the JCE encoding, so the parcel and wire forms change together.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
