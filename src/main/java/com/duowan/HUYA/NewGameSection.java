/*
 * Describes a section of moments together with its column, and converts it between Jce tagged
 * binary and an Android Parcel. Fields map to tags in constructor order: iSectionId 0,
 * sSectionTitle 1, vMoments 2, iType 3, lColumnId 4, sColumnTitle 5; readFrom and writeTo must
 * agree on these numbers. writeToParcel encodes with writeTo and CREATOR decodes with readFrom, so
 * a parcel carries one byte array. The static cache_vMoments is shared by every instance and gives
 * the decoder the element type of the list.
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

public class NewGameSection extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decode template, built on the first readFrom with one empty MomentInfo so the stream
     * knows which type to decode list elements into.
     */
    public static ArrayList<MomentInfo> cache_vMoments;
    /**
     * The parcel must hold the byte array written by writeToParcel; it is wrapped in a stream and
     * decoded through readFrom.
     */
    public static final Creator<NewGameSection> CREATOR = new Creator<NewGameSection>() {
        public NewGameSection createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            NewGameSection section = new NewGameSection();
            section.readFrom(stream);
            return section;
        }

        public NewGameSection[] newArray(int size) {
            return new NewGameSection[size];
        }
    };
    public long lColumnId = 0L;
    public int iSectionId = 0;
    public int iType = 0;
    @Nullable
    public String sColumnTitle = "";
    @Nullable
    public String sSectionTitle = "";
    @Nullable
    public ArrayList<MomentInfo> vMoments = null;

    public NewGameSection() {
    }

    /**
     * Parameter order follows the tag numbers 0 to 5, not the order in which the fields are
     * declared.
     */
    public NewGameSection(int iSectionId, String sSectionTitle, ArrayList<MomentInfo> vMoments, int iType, long lColumnId, String sColumnTitle) {
        this.iSectionId = iSectionId;
        this.sSectionTitle = sSectionTitle;
        this.vMoments = vMoments;
        this.iType = iType;
        this.lColumnId = lColumnId;
        this.sColumnTitle = sColumnTitle;
    }

    public Object clone() {
        try {
            Object copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iSectionId, "iSectionId");
        displayer.display(this.sSectionTitle, "sSectionTitle");
        displayer.display(this.vMoments, "vMoments");
        displayer.display(this.iType, "iType");
        displayer.display(this.lColumnId, "lColumnId");
        displayer.display(this.sColumnTitle, "sColumnTitle");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (NewGameSection.class != o.getClass())) {
            return false;
        }
        NewGameSection other = (NewGameSection) o;
        // Compares all six fields, the list included through JceUtil; hashCode combines the same
        // six fields, so equal sections hash alike.
        return (JceUtil.equals(this.iSectionId, other.iSectionId)) &&
                (JceUtil.equals(this.sSectionTitle, other.sSectionTitle)) &&
                (JceUtil.equals(this.vMoments, other.vMoments)) &&
                (JceUtil.equals(this.iType, other.iType)) &&
                (JceUtil.equals(this.lColumnId, other.lColumnId)) &&
                (JceUtil.equals(this.sColumnTitle, other.sColumnTitle));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSectionId), JceUtil.hashCode(this.sSectionTitle), JceUtil.hashCode(this.vMoments), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lColumnId), JceUtil.hashCode(this.sColumnTitle)});
    }

    public void readFrom(JceInputStream stream) {
        // Each numeric read passes the field's current value, which the stream returns when the
        // optional tag is absent; on a fresh instance that value is 0.
        this.iSectionId = stream.read(this.iSectionId, 0, false);
        this.sSectionTitle = stream.readString(1, false);
        // The template is created only once and then reused by every later decode of any
        // NewGameSection.
        if (cache_vMoments == null) {
            cache_vMoments = new ArrayList();
            cache_vMoments.add(new MomentInfo());
        }
        this.vMoments = ((ArrayList) stream.read(cache_vMoments, 2, false));
        this.iType = stream.read(this.iType, 3, false);
        this.lColumnId = stream.read(this.lColumnId, 4, false);
        this.sColumnTitle = stream.readString(5, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Numeric fields are always written, zero included, while a null string or a null list is
        // skipped so its tag is absent.
        stream.write(this.iSectionId, 0);
        if (this.sSectionTitle != null) {
            stream.write(this.sSectionTitle, 1);
        }
        if (this.vMoments != null) {
            stream.write(this.vMoments, 2);
        }
        stream.write(this.iType, 3);
        stream.write(this.lColumnId, 4);
        if (this.sColumnTitle != null) {
            stream.write(this.sColumnTitle, 5);
        }
    }
    
    public String className() {
        return "HUYA.NewGameSection";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.NewGameSection";
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
