/*
 * Carries a UserId and a list of SetUserPetInfo entries as a JCE struct, using tag 0 for the id
 * and tag 1 for the list. Both constructors and readFrom store values through setTId and
 * setVPetInfo. writeToParcel puts the bytes from writeTo into the Parcel, and CREATOR rebuilds an
 * instance by running readFrom on those bytes. The static cache_ fields are shared templates that
 * are built on the first readFrom call and reused after that.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BatchSetUserPetInfoReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;
    public ArrayList<SetUserPetInfo> vPetInfo = null;

    /**
     * Template UserId that the stream decodes tag 0 against; it is shared by every instance.
     */
    public static UserId cache_tId;

    /**
     * Template list with one empty SetUserPetInfo, which tells the stream the element type for tag
     * 1.
     */
    public static ArrayList<SetUserPetInfo> cache_vPetInfo;

    public BatchSetUserPetInfoReq() {
        // Passes each field's own initial null value to its setter, so both fields are still null
        // after construction.
        this.setTId(this.tId);
        this.setVPetInfo(this.vPetInfo);
    }

    public BatchSetUserPetInfoReq(UserId id, ArrayList<SetUserPetInfo> vPetInfo) {
        this.setTId(id);
        this.setVPetInfo(vPetInfo);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public ArrayList<SetUserPetInfo> getVPetInfo() {
        return this.vPetInfo;
    }

    public void setVPetInfo(ArrayList<SetUserPetInfo> vPetInfo) {
        this.vPetInfo = vPetInfo;
    }

    public String className() {
        return "HUYA.BatchSetUserPetInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BatchSetUserPetInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vPetInfo, "vPetInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BatchSetUserPetInfoReq.class != obj.getClass()) {
            return false;
        }
        BatchSetUserPetInfoReq batchSetUserPetInfoReq = (BatchSetUserPetInfoReq) obj;
        // Checks tId first and then vPetInfo; the first mismatch returns false.
        if (!JceUtil.equals(this.tId, batchSetUserPetInfoReq.tId) || !JceUtil.equals(this.vPetInfo, batchSetUserPetInfoReq.vPetInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the hashes of tId and vPetInfo in declaration order, so swapping which value
        // sits in which field can change the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vPetInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both reads pass false for the required flag, so a missing tag does not stop decoding.
        this.setTId(jceInputStream.read(cache_tId, 0, false));
        if (cache_vPetInfo == null) {
            cache_vPetInfo = new ArrayList<>();
            cache_vPetInfo.add(new SetUserPetInfo());
        }
        // The raw ArrayList cast is unchecked; the stream decodes the elements using the template
        // in cache_vPetInfo.
        this.setVPetInfo((ArrayList) jceInputStream.read(cache_vPetInfo, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null fields are skipped, so a request without an id or without a list writes only the
        // tags that are set.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<SetUserPetInfo> vPetInfo = this.vPetInfo;
        if (vPetInfo != null) {
            jceOutputStream.write(vPetInfo, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<BatchSetUserPetInfoReq> CREATOR = new Parcelable.Creator<BatchSetUserPetInfoReq>() {
        public BatchSetUserPetInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BatchSetUserPetInfoReq batchSetUserPetInfoReq = new BatchSetUserPetInfoReq();
            batchSetUserPetInfoReq.readFrom(jceInputStream);
            return batchSetUserPetInfoReq;
        }

        public BatchSetUserPetInfoReq[] newArray(int size) {
            return new BatchSetUserPetInfoReq[size];
        }
    };
}
