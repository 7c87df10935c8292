/*
 * Response message with iHasRateChance as Jce tag 0, sMsg as tag 1, and vTags as tag 2, a map from
 * int keys to lists of ACEvaluateTag. writeTo and readFrom hold the encoding. writeToParcel stores
 * it as one byte array, and CREATOR feeds that array back through readFrom. equals, hashCode and
 * display work over the same three fields.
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

public class GetReceptionRatingPanelRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetReceptionRatingPanelRsp> CREATOR = new Parcelable.Creator<GetReceptionRatingPanelRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetReceptionRatingPanelRsp[] newArray(int size) {
            return new GetReceptionRatingPanelRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetReceptionRatingPanelRsp createFromParcel(Parcel parcel) {
            // The parcel carries only the encoded byte array, so a new instance is rebuilt by
            // running it through readFrom.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetReceptionRatingPanelRsp getReceptionRatingPanelRsp = new GetReceptionRatingPanelRsp();
            getReceptionRatingPanelRsp.readFrom(jceInputStream);
            return getReceptionRatingPanelRsp;
        }
    };
    /**
     * This prototype map is shared by all instances and created on the first readFrom. The stream
     * uses it only to learn the key, list and element types when decoding tag 2.
     */
    public static Map<Integer, ArrayList<ACEvaluateTag>> cache_vTags;
    public int iHasRateChance = 0;
    @Nullable
    public String sMsg = "";
    @Nullable
    public Map<Integer, ArrayList<ACEvaluateTag>> vTags = null;

    public GetReceptionRatingPanelRsp() {
    }

    /**
     * The caller's map is kept by reference rather than copied.
     */
    public GetReceptionRatingPanelRsp(int iHasRateChance, String sMsg, Map<Integer, ArrayList<ACEvaluateTag>> vTags) {
        this.iHasRateChance = iHasRateChance;
        this.sMsg = sMsg;
        this.vTags = vTags;
    }

    public String className() {
        return "HUYA.GetReceptionRatingPanelRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetReceptionRatingPanelRsp";
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: the string and the map are shared with the original.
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
        jceDisplayer.display(this.iHasRateChance, "iHasRateChance");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.vTags, "vTags");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetReceptionRatingPanelRsp.class != obj.getClass()) {
            return false;
        }
        GetReceptionRatingPanelRsp getReceptionRatingPanelRsp = (GetReceptionRatingPanelRsp) obj;
        // Equality needs all three fields to match through JceUtil.equals, and one mismatch is
        // enough to return false.
        if (!JceUtil.equals(this.iHasRateChance, getReceptionRatingPanelRsp.iHasRateChance) || !JceUtil.equals(this.sMsg, getReceptionRatingPanelRsp.sMsg) || !JceUtil.equals(this.vTags, getReceptionRatingPanelRsp.vTags)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Three field hashes a, b and c fold to ((31 + a) * 31 + b) * 31 + c. For example, 0, 1
        // and 0 give (31 * 31 + 1) * 31 = 29822.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iHasRateChance), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vTags)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current iHasRateChance is the fallback, so the field keeps its value when tag 0 is
        // absent.
        this.iHasRateChance = jceInputStream.read(this.iHasRateChance, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        if (cache_vTags == null) {
            cache_vTags = new HashMap<>();
            // A one-element list under key 0 is enough for the template, because it gives the
            // decoder a sample of each nested type.
            ArrayList<ACEvaluateTag> arrayList = new ArrayList<>();
            arrayList.add(new ACEvaluateTag());
            cache_vTags.put(0, arrayList);
        }
        this.vTags = (Map) jceInputStream.read(cache_vTags, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only the int is always written. The string and the map are written only when non-null,
        // and are otherwise missing from the output.
        jceOutputStream.write(this.iHasRateChance, 0);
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
