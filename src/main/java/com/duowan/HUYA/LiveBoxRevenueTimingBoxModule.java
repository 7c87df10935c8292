/*
 * Holds a title, a subtitle and a list of LiveBoxInfo entries, and moves them through the JCE wire
 * format under tags 0, 1 and 2. readFrom and writeTo are the only encoding paths, and the
 * Parcelable methods wrap them, so a Parcel carries one JCE byte array rather than separate
 * fields. equals and hashCode work on the same three fields, and clone delegates to the
 * superclass.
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

public class LiveBoxRevenueTimingBoxModule extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel stored by calling readFrom on a new instance, so
     * the two methods have to stay symmetrical.
     */
    public static final Creator<LiveBoxRevenueTimingBoxModule> CREATOR = new Creator<LiveBoxRevenueTimingBoxModule>() {

        @Override
        public LiveBoxRevenueTimingBoxModule createFromParcel(Parcel parcel) {
            LiveBoxRevenueTimingBoxModule liveBoxRevenueTimingBoxModule = new LiveBoxRevenueTimingBoxModule();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            liveBoxRevenueTimingBoxModule.readFrom(jceInputStream);
            return liveBoxRevenueTimingBoxModule;
        }

        @Override
        public LiveBoxRevenueTimingBoxModule[] newArray(int size) {
            return new LiveBoxRevenueTimingBoxModule[size];
        }
    };
    /**
     * Static sample list holding one LiveBoxInfo. It is created on the first readFrom and then
     * shared by all instances, and the reader uses it only to learn the element type for tag 2.
     */
    public static ArrayList<LiveBoxInfo> cache_vTimingBox;
    @Nullable
    public String sSubTitle = "";
    @Nullable
    public String sTitle = "";
    @Nullable
    public ArrayList<LiveBoxInfo> vTimingBox = null;

    public String className() {
        return "HUYA.LiveBoxRevenueTimingBoxModule";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxRevenueTimingBoxModule";
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, in title, subtitle, list order, so
        // equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.vTimingBox)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sTitle = jceInputStream.readString(0, false);
        this.sSubTitle = jceInputStream.readString(1, false);
        // The cache gets a single empty element because the reader needs a sample element to build
        // the list entries.
        if (cache_vTimingBox == null) {
            cache_vTimingBox = new ArrayList<>();
            cache_vTimingBox.add(new LiveBoxInfo());
        }
        // The three @Nullable fields take whatever the reader returns for their tags, which is why
        // writeTo checks each one for null.
        this.vTimingBox = (ArrayList) jceInputStream.read(cache_vTimingBox, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped instead of written, so the stream then has no tag for them. The
        // tags must stay 0, 1 and 2 to match what readFrom expects.
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 0);
        }
        String sSubTitle = this.sSubTitle;
        if (sSubTitle != null) {
            jceOutputStream.write(sSubTitle, 1);
        }
        ArrayList<LiveBoxInfo> vTimingBox = this.vTimingBox;
        if (vTimingBox != null) {
            jceOutputStream.write(vTimingBox, 2);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sSubTitle, "sSubTitle");
        jceDisplayer.display(this.vTimingBox, "vTimingBox");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveBoxRevenueTimingBoxModule.class != obj.getClass()) {
            return false;
        }
        LiveBoxRevenueTimingBoxModule liveBoxRevenueTimingBoxModule = (LiveBoxRevenueTimingBoxModule) obj;
        if (JceUtil.equals(this.sTitle, liveBoxRevenueTimingBoxModule.sTitle) && JceUtil.equals(this.sSubTitle, liveBoxRevenueTimingBoxModule.sSubTitle) && JceUtil.equals(this.vTimingBox, liveBoxRevenueTimingBoxModule.vTimingBox)) {
            return true;
        }
        return false;
    }

    @Override
    public Object clone() {
        try {
            // Returns null rather than throwing if the superclass refuses the copy.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public LiveBoxRevenueTimingBoxModule() {
    }

    public LiveBoxRevenueTimingBoxModule(String sTitle, String sSubTitle, ArrayList<LiveBoxInfo> vTimingBox) {
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.vTimingBox = vTimingBox;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one JCE-encoded byte array, which CREATOR turns back into an
        // object.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
