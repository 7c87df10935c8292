/*
 * Response message with three Jce-tagged fields: iHasEvaluateChance is tag 0, sMsg is tag 1, and
 * vTags is tag 2, a map from int keys to lists of ACEvaluateTag. writeTo and readFrom do all the
 * encoding. The Parcelable path wraps that encoding as a single byte array in the parcel, and
 * CREATOR decodes it back through readFrom. equals, hashCode and display cover the same three
 * fields.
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
import java.util.HashMap;
import java.util.Map;

public class GetReceptionEvaluatePanelRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetReceptionEvaluatePanelRsp> CREATOR = new Parcelable.Creator<GetReceptionEvaluatePanelRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetReceptionEvaluatePanelRsp[] newArray(int size) {
            return new GetReceptionEvaluatePanelRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetReceptionEvaluatePanelRsp createFromParcel(Parcel parcel) {
            // The byte array is read back in the same form writeToParcel wrote it, then decoded
            // into a new instance. No field is read from the parcel one by one.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetReceptionEvaluatePanelRsp getReceptionEvaluatePanelRsp = new GetReceptionEvaluatePanelRsp();
            getReceptionEvaluatePanelRsp.readFrom(jceInputStream);
            return getReceptionEvaluatePanelRsp;
        }
    };
    /**
     * This static map is shared by all instances and built on the first readFrom. It is passed to
     * the stream only so the decoder knows the key type, list type and element type for tag 2.
     */
    public static Map<Integer, ArrayList<ACEvaluateTag>> cache_vTags;
    public int iHasEvaluateChance = 0;
    @Nullable
    public String sMsg = "";
    @Nullable
    public Map<Integer, ArrayList<ACEvaluateTag>> vTags = null;

    public GetReceptionEvaluatePanelRsp() {
    }

    /**
     * The map is stored by reference, not copied, so later changes the caller makes to it show
     * through this object.
     */
    public GetReceptionEvaluatePanelRsp(int iHasEvaluateChance, String sMsg, Map<Integer, ArrayList<ACEvaluateTag>> vTags) {
        this.iHasEvaluateChance = iHasEvaluateChance;
        this.sMsg = sMsg;
        this.vTags = vTags;
    }

    public String className() {
        return "HUYA.GetReceptionEvaluatePanelRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetReceptionEvaluatePanelRsp";
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: sMsg and the vTags map are the same objects in the clone and in
            // the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iHasEvaluateChance, "iHasEvaluateChance");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.vTags, "vTags");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetReceptionEvaluatePanelRsp.class != obj.getClass()) {
            return false;
        }
        GetReceptionEvaluatePanelRsp getReceptionEvaluatePanelRsp = (GetReceptionEvaluatePanelRsp) obj;
        // All three fields go through JceUtil.equals, including the map. Any single differing
        // field makes the result false.
        if (!JceUtil.equals(this.iHasEvaluateChance, getReceptionEvaluatePanelRsp.iHasEvaluateChance) || !JceUtil.equals(this.sMsg, getReceptionEvaluatePanelRsp.sMsg) || !JceUtil.equals(this.vTags, getReceptionEvaluatePanelRsp.vTags)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For field hashes a, b and c, Arrays.hashCode yields ((31 + a) * 31 + b) * 31 + c. For
        // example, 1, 0 and 0 give 32 * 31 * 31 = 30752.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iHasEvaluateChance), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vTags)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is the fallback here, so an absent tag 0 leaves iHasEvaluateChance as
        // it was, 0 on a new object.
        this.iHasEvaluateChance = jceInputStream.read(this.iHasEvaluateChance, 0, false);
        // Unlike tag 0, readString gets no fallback value for a missing tag.
        this.sMsg = jceInputStream.readString(1, false);
        if (cache_vTags == null) {
            cache_vTags = new HashMap<>();
            // The single entry, key 0 mapped to a one-element list, gives the decoder a sample
            // key, list and element to take types from.
            ArrayList<ACEvaluateTag> arrayList = new ArrayList<>();
            arrayList.add(new ACEvaluateTag());
            cache_vTags.put(0, arrayList);
        }
        this.vTags = (Map) jceInputStream.read(cache_vTags, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int is always written. The string and the map are written only when non-null, so a
        // null field appears as a missing tag to the reader.
        jceOutputStream.write(this.iHasEvaluateChance, 0);
        String sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 1);
        }
        Map<Integer, ArrayList<ACEvaluateTag>> vTags = this.vTags;
        if (vTags != null) {
            jceOutputStream.write((Map) vTags, 2);
        }
    }
}
