/*
 * Carries a user id and a list of long uids as a two-field JCE struct under tags 0 and 1, and lets
 * it cross Android process boundaries as a Parcelable. writeTo and readFrom define the wire
 * layout. writeToParcel wraps the writeTo output in a byte array, and CREATOR unwraps it back
 * through readFrom, so both pairs must stay in step. Before decoding, readFrom lazily fills the
 * static cache_ templates that every instance shares. equals, hashCode and display all cover the
 * same two fields.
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

public class GetACMasterUidReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetACMasterUidReq> CREATOR = new Creator<GetACMasterUidReq>() {
        public GetACMasterUidReq createFromParcel(Parcel parcel) {
            // createByteArray must mirror the single writeByteArray call in writeToParcel; the
            // bytes are then decoded by the same readFrom used for stream data.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetACMasterUidReq getACMasterUidReq = new GetACMasterUidReq();
            getACMasterUidReq.readFrom(jceInputStream);
            return getACMasterUidReq;
        }

        public GetACMasterUidReq[] newArray(int size) {
            return new GetACMasterUidReq[size];
        }
    };
    /**
     * Static template instances are handed to the stream so it knows what type to decode; they are
     * created on the first readFrom and then reused by every instance.
     */
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vUid;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Long> vUid = null;

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vUid, "vUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals this one.
        if (obj == null || GetACMasterUidReq.class != obj.getClass()) {
            return false;
        }
        GetACMasterUidReq getACMasterUidReq = (GetACMasterUidReq) obj;
        if (!JceUtil.equals(this.tId, getACMasterUidReq.tId) || !JceUtil.equals(this.vUid, getACMasterUidReq.vUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the per-field hashes with Arrays.hashCode: for field hashes h0 and h1 the
        // result is 961 + 31*h0 + h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_vUid == null) {
            cache_vUid = new ArrayList<>();
            // The single Long element marks the list element type for the reader.
            cache_vUid.add(Long.valueOf(0));
        }
        this.vUid = (ArrayList) jceInputStream.read(cache_vUid, 1, false);
    }

    /**
     * Null fields are left out, so their tags are absent, which is why readFrom reads both tags
     * with the optional flag set to false.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.vUid != null) {
            jceOutputStream.write(this.vUid, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetACMasterUidReq() {
    }

    public GetACMasterUidReq(UserId tId, ArrayList<Long> vUid) {
        this.tId = tId;
        this.vUid = vUid;
    }

    public String className() {
        return "HUYA.GetACMasterUidReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACMasterUidReq";
    }
}
