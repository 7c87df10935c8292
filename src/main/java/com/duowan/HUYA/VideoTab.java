/*
 * Describes one video tab: a title, a list of MomentInfo entries, a type and a live-tab title,
 * using tags 0 to 3 in that order. readFrom and writeTo must keep these tags matched, because the
 * Parcel form made by writeToParcel and read back by CREATOR is nothing but the JCE byte array.
 * The static cache_vMoment is shared by all instances and built on the first decode. equals,
 * hashCode and display visit the same four fields in the same tag order.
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

public class VideoTab extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list used when decoding tag 1; it holds one blank MomentInfo and is shared by
     * every VideoTab decode.
     */
    public static ArrayList<MomentInfo> cache_vMoment;
    public static final Parcelable.Creator<VideoTab> CREATOR = new Parcelable.Creator<VideoTab>() {
        public VideoTab createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            VideoTab videoTab = new VideoTab();
            videoTab.readFrom(jceInputStream);
            return videoTab;
        }

        public VideoTab[] newArray(int size) {
            return new VideoTab[size];
        }
    };
    public int iType = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public ArrayList<MomentInfo> vMoment = null;
    @Nullable
    public String sLiveTabTitle = "";

    public VideoTab() {
    }

    /**
     * Parameters follow tag order 0 to 3; the list is stored by reference, not copied.
     */
    public VideoTab(String sTitle, ArrayList<MomentInfo> vMoment, int iType, String sLiveTabTitle) {
        this.sTitle = sTitle;
        this.vMoment = vMoment;
        this.iType = iType;
        this.sLiveTabTitle = sLiveTabTitle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException becomes a null return, so callers must handle null.
            return (VideoTab) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoTab.class != obj.getClass()) {
            return false;
        }
        VideoTab videoTab = (VideoTab) obj;
        // The exact-class check above means a subclass instance never equals a plain VideoTab; the
        // comparison covers all four fields.
        return JceUtil.equals(this.sTitle, videoTab.sTitle) && JceUtil.equals(this.vMoment, videoTab.vMoment) && JceUtil.equals(this.iType, videoTab.iType) && JceUtil.equals(this.sLiveTabTitle, videoTab.sLiveTabTitle);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same four fields in the same order as equals, so the two must
        // change together.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.vMoment), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sLiveTabTitle)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sTitle = jceInputStream.readString(0, false);
        // The stream decodes list elements after the prototype element in the cache list
        if (cache_vMoment == null) {
            cache_vMoment = new ArrayList<>();
            cache_vMoment.add(new MomentInfo());
        }
        // The read is optional, so a missing tag 1 does not throw; the tags after it are still
        // read by number, not by position.
        this.vMoment = (ArrayList) jceInputStream.read(cache_vMoment, 1, false);
        // The current iType is passed as the default, so it keeps its value when tag 2 is absent.
        this.iType = jceInputStream.read(this.iType, 2, false);
        this.sLiveTabTitle = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 0);
        }
        ArrayList<MomentInfo> vMoment = this.vMoment;
        // A null list leaves tag 1 out, but iType is still written at tag 2; a tab with a null
        // sTitle and a null vMoment, for example, encodes only tags 2 and 3.
        if (vMoment != null) {
            jceOutputStream.write(vMoment, 1);
        }
        jceOutputStream.write(this.iType, 2);
        String sLiveTabTitle = this.sLiveTabTitle;
        if (sLiveTabTitle != null) {
            jceOutputStream.write(sLiveTabTitle, 3);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name at the given indent level to sb.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.vMoment, "vMoment");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sLiveTabTitle, "sLiveTabTitle");
    }

    @Override
    public int describeContents() {
        // The parcel holds only a byte array, so there are no special contents to report.
        return 0;
    }

    public String className() {
        return "HUYA.VideoTab";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoTab";
    }
}
