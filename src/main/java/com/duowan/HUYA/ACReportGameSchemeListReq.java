/*
 * Holds a request made of a UserId object and a list of strings, and encodes them as JCE tags 0
 * and 1 for binary streams and Android Parcels. Decoding relies on two static templates, created
 * in readFrom on first use and shared by all instances, which tell the stream reader what types to
 * build. writeToParcel and CREATOR both go through writeTo and readFrom, so the two encodings use
 * the same bytes. equals and hashCode compare both fields.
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

public class ACReportGameSchemeListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the parcel's byte array in a JceInputStream and decodes a new instance with readFrom.
     */
    public static final Creator<ACReportGameSchemeListReq> CREATOR = new Creator<ACReportGameSchemeListReq>() {
        @Override
        public ACReportGameSchemeListReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACReportGameSchemeListReq aCReportGameSchemeListReq = new ACReportGameSchemeListReq();
            aCReportGameSchemeListReq.readFrom(jceInputStream);
            return aCReportGameSchemeListReq;
        }

        @Override
        public ACReportGameSchemeListReq[] newArray(int size) {
            return new ACReportGameSchemeListReq[size];
        }
    };
    /**
     * Static templates passed to the stream reader; they are shared by every instance and built
     * once, on the first readFrom.
     */
    public static UserId cache_tId;
    public static ArrayList<String> cache_vSchemeList;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<String> vSchemeList = null;

    public String className() {
        return "HUYA.ACReportGameSchemeListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACReportGameSchemeListReq";
    }

    @Override
    public Object clone() {
        try {
            // Cloneable is implemented, so this catch returns null only if the superclass refuses
            // to clone.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vSchemeList, "vSchemeList");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACReportGameSchemeListReq.class != obj.getClass()) {
            return false;
        }
        ACReportGameSchemeListReq aCReportGameSchemeListReq = (ACReportGameSchemeListReq) obj;
        return JceUtil.equals(this.tId, aCReportGameSchemeListReq.tId) && JceUtil.equals(this.vSchemeList, aCReportGameSchemeListReq.vSchemeList);
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same two fields equals checks, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vSchemeList)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_vSchemeList == null) {
            cache_vSchemeList = new ArrayList<>();
            // The single empty-string element gives the reader a sample showing that the list at
            // tag 1 holds strings.
            cache_vSchemeList.add("");
        }
        // The result is cast back to ArrayList; the false flag lets tag 1 be missing from the
        // stream.
        this.vSchemeList = (ArrayList) jceInputStream.read(cache_vSchemeList, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // A null list writes nothing, while an empty list still writes tag 1, so the two encode
        // differently.
        if (this.vSchemeList != null) {
            jceOutputStream.write(this.vSchemeList, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACReportGameSchemeListReq() {
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up in this
     * request.
     */
    public ACReportGameSchemeListReq(UserId tId, ArrayList<String> vSchemeList) {
        this.tId = tId;
        this.vSchemeList = vSchemeList;
    }
}
