/*
 * Carries a list of QuickTag values as a JCE struct whose single field, vQuickTag, sits at tag 0.
 * writeTo and readFrom are the serialization pair. writeToParcel and CREATOR wrap them so the
 * object crosses an Android Parcel as one JCE-encoded byte array. The static cache_vQuickTag list
 * is shared by every instance and is built on the first readFrom call.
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

public class GetQuickTagRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list shared by all instances; it stays null until the first readFrom and is then
     * reused by every later decode.
     */
    public static ArrayList<QuickTag> cache_vQuickTag;
    @Nullable
    public ArrayList<QuickTag> vQuickTag = null;

    public String className() {
        return "HUYA.GetQuickTagRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetQuickTagRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vQuickTag, "vQuickTag");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means an instance of a subclass never equals a
        // GetQuickTagRsp, which keeps equals symmetric.
        if (obj == null || GetQuickTagRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vQuickTag, ((GetQuickTagRsp) obj).vQuickTag);
    }

    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + h, so a list hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vQuickTag)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vQuickTag == null) {
            // The sample element tells the reader which element type to decode.
            cache_vQuickTag = new ArrayList<>();
            cache_vQuickTag.add(new QuickTag());
        }
        // Tag 0 must match the tag used in writeTo; false marks the field optional, so a missing
        // tag does not fail the read.
        this.vQuickTag = (ArrayList) jceInputStream.read(cache_vQuickTag, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<QuickTag> vQuickTag = this.vQuickTag;
        // A null list is left out of the stream entirely rather than written as an empty list.
        if (vQuickTag != null) {
            jceOutputStream.write(vQuickTag, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only these JCE bytes, so CREATOR must read them back with
        // createByteArray before decoding.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetQuickTagRsp> CREATOR = new Creator<GetQuickTagRsp>() {
        public GetQuickTagRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp points the stream at the byte array from writeToParcel before readFrom decodes
            // it.
            jceInputStream.warp(createByteArray);
            GetQuickTagRsp getQuickTagRsp = new GetQuickTagRsp();
            getQuickTagRsp.readFrom(jceInputStream);
            return getQuickTagRsp;
        }

        public GetQuickTagRsp[] newArray(int size) {
            return new GetQuickTagRsp[size];
        }
    };

    public GetQuickTagRsp(ArrayList<QuickTag> vQuickTag) {
        this.vQuickTag = vQuickTag;
    }

    public GetQuickTagRsp() {
    }
}
