/*
 * Request pairing a UserId (tag 0) with a list of ACUserInterestGroup entries (tag 1). Both fields
 * start null, and writeTo skips whichever is null. readFrom decodes them through the setters using
 * static template objects. The Parcelable side stores the same JCE encoding as a byte array, so
 * parcel round trips and stream round trips share one layout.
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

public class SetACUserInterestReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;
    /**
     * Static template list shared by every instance; it is built on the first decode with one
     * element, which supplies the element type for tag 1.
     */
    public static ArrayList<ACUserInterestGroup> cache_vGroup;
    public static final Creator<SetACUserInterestReq> CREATOR = new Creator<SetACUserInterestReq>() {
        public SetACUserInterestReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(bytes);
            SetACUserInterestReq jceStruct = new SetACUserInterestReq();
            jceStruct.readFrom(jceIs);
            return jceStruct;
        }

        public SetACUserInterestReq[] newArray(int size) {
            return new SetACUserInterestReq[size];
        }
    };
    public UserId tId = null;
    public ArrayList<ACUserInterestGroup> vGroup = null;

    /**
     * Both setters receive null, so a default instance carries neither field.
     */
    public SetACUserInterestReq() {
        setTId(this.tId);
        setVGroup(this.vGroup);
    }

    public SetACUserInterestReq(UserId tId, ArrayList<ACUserInterestGroup> vGroup) {
        setTId(tId);
        setVGroup(vGroup);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<ACUserInterestGroup> getVGroup() {
        return this.vGroup;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are seen by this
     * request.
     */
    public void setVGroup(ArrayList<ACUserInterestGroup> vGroup) {
        this.vGroup = vGroup;
    }

    public String className() {
        return "HUYA.SetACUserInterestReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        parcel.writeByteArray(jceOs.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        // Shallow clone: the copy shares the same tId and vGroup objects, and null is returned if
        // super.clone throws.
        Object o = null;
        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACUserInterestReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vGroup, "vGroup");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || SetACUserInterestReq.class != other.getClass()) {
            return false;
        }
        SetACUserInterestReq t = (SetACUserInterestReq) other;
        // Both fields must match; either mismatch returns false.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.vGroup, t.vGroup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With field hashes a and b the result is (31 + a) * 31 + b; for a = 0 and b = 0 it is
        // 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vGroup)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(inputStream.read(cache_tId, 0, false));
        if (cache_vGroup == null) {
            // The template gets exactly one ACUserInterestGroup, and that element is what
            // describes the entries of tag 1 to the decoder.
            cache_vGroup = new ArrayList<>();
            cache_vGroup.add(new ACUserInterestGroup());
        }
        // Tag 1 is optional; the decoded list is cast to a raw ArrayList before being stored.
        setVGroup((ArrayList) inputStream.read(cache_vGroup, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            outputStream.write(userId, 0);
        }
        ArrayList<ACUserInterestGroup> arrayList = this.vGroup;
        // A null list is omitted entirely, while an empty but non-null list is still written under
        // tag 1.
        if (arrayList != null) {
            outputStream.write(arrayList, 1);
        }
    }
}
