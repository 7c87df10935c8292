/*
 * Builds a paged request carrying a UserId, a filter, a sorter, a page number and a tracing
 * string, and encodes it in JCE tagged binary form under tags 0 to 4 in that order. readFrom
 * decodes the same tags, passing static cache_ objects as templates for the nested struct fields.
 * These templates are created on the first read and then shared by every instance. writeToParcel
 * and CREATOR wrap the same encoding in a single Parcel byte array, so parcel transport depends on
 * readFrom and writeTo agreeing on tags.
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

import java.util.Arrays;

public class RecMasterListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<RecMasterListReq> CREATOR = new Parcelable.Creator<RecMasterListReq>() {
        @Override // android.os.Parcelable.Creator
        public RecMasterListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            RecMasterListReq recMasterListReq = new RecMasterListReq();
            recMasterListReq.readFrom(jceInputStream);
            return recMasterListReq;
        }

        @Override // android.os.Parcelable.Creator
        public RecMasterListReq[] newArray(int size) {
            return new RecMasterListReq[size];
        }
    };
    /**
     * Template handed to the stream when decoding tId; it stays null until the first readFrom on
     * any instance.
     */
    public static UserId cache_tId;

    @Nullable
    public String sTracing = "";

    @Nullable
    public UserId tId = null;

    @Nullable
    public MasterFilter tFilter = null;

    @Nullable
    public MasterSorter tSorter = null;
    public int iPage = 0;
    /**
     * Like cache_tId, these templates for tags 1 and 2 are created lazily in readFrom and shared
     * across the class.
     */
    public static MasterFilter cache_tFilter;
    public static MasterSorter cache_tSorter;

    public RecMasterListReq() {
    }

    /**
     * Arguments follow tag order 0 through 4.
     */
    public RecMasterListReq(UserId tId, MasterFilter tFilter, MasterSorter tSorter, int iPage, String sTracing) {
        this.tId = tId;
        this.tFilter = tFilter;
        this.tSorter = tSorter;
        this.iPage = iPage;
        this.sTracing = sTracing;
    }

    /**
     * The copy is shallow: the clone shares the same UserId, MasterFilter and MasterSorter
     * objects, so changing a nested struct through one copy is visible through the other.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.RecMasterListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RecMasterListReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tFilter, "tFilter");
        jceDisplayer.display(this.tSorter, "tSorter");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.sTracing, "sTracing");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RecMasterListReq.class != obj.getClass()) {
            return false;
        }
        RecMasterListReq recMasterListReq = (RecMasterListReq) obj;
        // All five fields must match, and the exact class check above keeps subclass instances
        // unequal.
        return JceUtil.equals(this.tId, recMasterListReq.tId) && JceUtil.equals(this.tFilter, recMasterListReq.tFilter) && JceUtil.equals(this.tSorter, recMasterListReq.tSorter) && JceUtil.equals(this.iPage, recMasterListReq.iPage) && JceUtil.equals(this.sTracing, recMasterListReq.sTracing);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tFilter), JceUtil.hashCode(this.tSorter), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.sTracing)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each template is created only when missing, so repeated reads reuse it instead of
        // allocating a new one.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tFilter == null) {
            cache_tFilter = new MasterFilter();
        }
        this.tFilter = jceInputStream.read(cache_tFilter, 1, false);
        if (cache_tSorter == null) {
            cache_tSorter = new MasterSorter();
        }
        this.tSorter = jceInputStream.read(cache_tSorter, 2, false);
        // iPage's current value serves as the fallback when tag 3 is missing.
        this.iPage = jceInputStream.read(this.iPage, 3, false);
        this.sTracing = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null nested structs and a null sTracing are skipped, while iPage is always written. For
        // example, the five-argument constructor with null tId, tFilter, tSorter and sTracing and
        // page 2 encodes tag 3 alone.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        MasterFilter masterFilter = this.tFilter;
        if (masterFilter != null) {
            jceOutputStream.write(masterFilter, 1);
        }
        MasterSorter masterSorter = this.tSorter;
        if (masterSorter != null) {
            jceOutputStream.write(masterSorter, 2);
        }
        jceOutputStream.write(this.iPage, 3);
        String sTracing = this.sTracing;
        if (sTracing != null) {
            jceOutputStream.write(sTracing, 4);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel receives only the JCE bytes as one array; flags is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
