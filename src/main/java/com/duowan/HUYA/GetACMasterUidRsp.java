/*
 * Holds a message string and a list of long uids as a JCE struct with tags 0 and 1, parcelable by
 * packing the JCE bytes into a Parcel. writeToParcel serializes through writeTo and CREATOR
 * decodes through readFrom, so the tag order in those two methods defines both the stream and the
 * parcel format. Only the list needs a static type template; the string is read directly with
 * readString.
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

public class GetACMasterUidRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetACMasterUidRsp> CREATOR = new Creator<GetACMasterUidRsp>() {
        public GetACMasterUidRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp points the input stream at the parcel's byte array before readFrom consumes it.
            jceInputStream.warp(bytes);
            GetACMasterUidRsp getACMasterUidRsp = new GetACMasterUidRsp();
            getACMasterUidRsp.readFrom(jceInputStream);
            return getACMasterUidRsp;
        }

        public GetACMasterUidRsp[] newArray(int size) {
            return new GetACMasterUidRsp[size];
        }
    };
    /**
     * Shared element-type template for vUid, built once with a single Long on the first decode.
     */
    public static ArrayList<Long> cache_vUid;
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<Long> vUid = null;

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning is refused, null is returned rather than an exception, so callers should
            // check the result.
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vUid, "vUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACMasterUidRsp.class != obj.getClass()) {
            return false;
        }
        GetACMasterUidRsp getACMasterUidRsp = (GetACMasterUidRsp) obj;
        // Compares the same two fields that hashCode combines, keeping the hashes of equal objects
        // equal.
        if (!JceUtil.equals(this.sMessage, getACMasterUidRsp.sMessage) || !JceUtil.equals(this.vUid, getACMasterUidRsp.vUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For field hashes h0 and h1, Arrays.hashCode yields 961 + 31*h0 + h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_vUid == null) {
            cache_vUid = new ArrayList<>();
            cache_vUid.add(Long.valueOf(0));
        }
        // The raw ArrayList cast drops the generic check; the element type comes from the Long in
        // cache_vUid.
        this.vUid = (ArrayList) jceInputStream.read(cache_vUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields write nothing, so tag 0 or 1 may be missing from the bytes; readFrom passes
        // false to accept that.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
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

    public GetACMasterUidRsp() {
    }

    public GetACMasterUidRsp(String sMessage, ArrayList<Long> vUid) {
        this.sMessage = sMessage;
        this.vUid = vUid;
    }

    public String className() {
        return "HUYA.GetACMasterUidRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACMasterUidRsp";
    }
}
