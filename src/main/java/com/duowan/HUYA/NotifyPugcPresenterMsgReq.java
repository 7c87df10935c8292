/*
 * Carries one list of long values, vUid, as JCE tag 0, with Parcel support that stores the JCE
 * encoding in a single byte array. readFrom decodes the list against a static one-element
 * template, cache_vUid, which is built on the first call and shared by every instance. writeTo
 * leaves tag 0 out when the list is null.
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

public class NotifyPugcPresenterMsgReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared across all instances and assigned only inside readFrom.
     */
    public static ArrayList<Long> cache_vUid;
    /**
     * Decodes the byte array written by writeToParcel by wrapping it in a JceInputStream and
     * calling readFrom.
     */
    public static final Creator<NotifyPugcPresenterMsgReq> CREATOR = new Creator<NotifyPugcPresenterMsgReq>() {
        @Override // android.os.Parcelable.Creator
        public NotifyPugcPresenterMsgReq createFromParcel(Parcel source) {
            byte[] _byte = source.createByteArray();
            JceInputStream message = new JceInputStream();
            message.warp(_byte);
            NotifyPugcPresenterMsgReq output = new NotifyPugcPresenterMsgReq();
            output.readFrom(message);
            return output;
        }

        @Override // android.os.Parcelable.Creator
        public NotifyPugcPresenterMsgReq[] newArray(int size) {
            return new NotifyPugcPresenterMsgReq[size];
        }
    };
    @Nullable
    public ArrayList<Long> vUid = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream message = new JceOutputStream();
        writeTo(message);
        dest.writeByteArray(message.toByteArray());
    }

    public NotifyPugcPresenterMsgReq() {
    }

    /**
     * The caller's list is kept by reference, so later changes to it show up in this request.
     */
    public NotifyPugcPresenterMsgReq(ArrayList<Long> vUid) {
        this.vUid = vUid;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and the original point to the same
            // vUid list.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.NotifyPugcPresenterMsgReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NotifyPugcPresenterMsgReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vUid, "vUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NotifyPugcPresenterMsgReq.class != o.getClass()) {
            return false;
        }
        NotifyPugcPresenterMsgReq other = (NotifyPugcPresenterMsgReq) o;
        // Two instances are equal exactly when JceUtil.equals matches their vUid lists.
        if (JceUtil.equals(this.vUid, other.vUid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // the cached list holds one sample element so the reader knows the element type
        if (cache_vUid == null) {
            cache_vUid = new ArrayList<>();
            cache_vUid.add(0L);
        }
        // Tag 0 is read as optional, so input without it still decodes.
        this.vUid = (ArrayList) _is.read(cache_vUid, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped entirely, while an empty list is still written, so the two cases
        // stay distinct in the encoding.
        ArrayList<Long> vUid = this.vUid;
        if (vUid != null) {
            _os.write(vUid, 0);
        }
    }
}
