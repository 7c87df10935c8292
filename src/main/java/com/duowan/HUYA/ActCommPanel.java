/*
 * Wraps one H5ActivityInfoRsp and a list of ActCommEnt entries under JCE tags 0 and 1, so encoding
 * this struct also encodes each nested entry through that entry's own tag layout. writeToParcel
 * stores the writeTo bytes, and CREATOR decodes them with readFrom into a new instance. Two static
 * prototypes, created on the first read and shared by every instance, give readFrom the types to
 * decode into.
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

public class ActCommPanel extends JceStruct implements Cloneable, Parcelable {
    public static H5ActivityInfoRsp cache_tActInfo;
    /**
     * Seeded with a single ActCommEnt so the list read has an element of the right type to decode
     * entries from.
     */
    public static ArrayList<ActCommEnt> cache_vActEnt;
    public static final Creator<ActCommPanel> CREATOR = new Creator<ActCommPanel>() {

        @Override
        public ActCommPanel createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ActCommPanel actCommPanel = new ActCommPanel();
            actCommPanel.readFrom(jceInputStream);
            return actCommPanel;
        }

        @Override
        public ActCommPanel[] newArray(int size) {
            return new ActCommPanel[size];
        }
    };
    /**
     * Both parts start null, so a default instance writes no tags at all.
     */
    @Nullable
    public H5ActivityInfoRsp tActInfo = null;
    @Nullable
    public ArrayList<ActCommEnt> vActEnt = null;

    public ActCommPanel() {
    }

    /**
     * Stores the given object and list by reference, so later changes to the caller's list show up
     * here.
     */
    public ActCommPanel(H5ActivityInfoRsp h5ActivityInfoRsp, ArrayList<ActCommEnt> vActEnt) {
        this.tActInfo = h5ActivityInfoRsp;
        this.vActEnt = vActEnt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActCommPanel.class != obj.getClass()) {
            return false;
        }
        ActCommPanel actCommPanel = (ActCommPanel) obj;
        // Short-circuits: the lists are compared only when the nested objects are equal.
        return JceUtil.equals(this.tActInfo, actCommPanel.tActInfo) && JceUtil.equals(this.vActEnt, actCommPanel.vActEnt);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal panels hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tActInfo), JceUtil.hashCode(this.vActEnt)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each prototype is created on the first read by any instance and reused thereafter.
        if (cache_tActInfo == null) {
            cache_tActInfo = new H5ActivityInfoRsp();
        }
        this.tActInfo = jceInputStream.read(cache_tActInfo, 0, false);
        if (cache_vActEnt == null) {
            cache_vActEnt = new ArrayList<>();
            cache_vActEnt.add(new ActCommEnt());
        }
        // The read result comes back untyped and is cast to ArrayList before it is stored.
        this.vActEnt = (ArrayList) jceInputStream.read(cache_vActEnt, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        H5ActivityInfoRsp h5ActivityInfoRsp = this.tActInfo;
        // Each part is written only when non-null, so a null part is absent from the encoding
        // rather than empty.
        if (h5ActivityInfoRsp != null) {
            jceOutputStream.write(h5ActivityInfoRsp, 0);
        }
        ArrayList<ActCommEnt> vActEnt = this.vActEnt;
        if (vActEnt != null) {
            jceOutputStream.write(vActEnt, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tActInfo, "tActInfo");
        jceDisplayer.display(this.vActEnt, "vActEnt");
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException yields null instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The nested object and every list entry are encoded into this one byte array; the flags
        // argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // JCE-side name without the com.duowan prefix; fullClassName returns the Java name.
        return "HUYA.ActCommPanel";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActCommPanel";
    }
}
