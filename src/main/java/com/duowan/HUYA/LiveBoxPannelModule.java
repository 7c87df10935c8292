/*
 * Bundles one LiveBoxPannel under tag 0 with a list of LiveBoxInfo under tag 1, encoding both
 * through JCE and carrying them across Android Parcels as one byte array. Both fields start null,
 * and writeTo leaves out whichever is null. readFrom hands the stream two static sample objects so
 * it knows which types to build. These samples are created once and shared by every instance.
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

public class LiveBoxPannelModule extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type samples for readFrom, created on its first call and reused by all instances afterwards;
     * they describe the expected types and are not the decoded data.
     */
    public static LiveBoxPannel cache_tPannel;
    public static ArrayList<LiveBoxInfo> cache_vBox;
    public LiveBoxPannel tPannel = null;
    public ArrayList<LiveBoxInfo> vBox = null;

    /**
     * Both fields stay null, so a fresh instance encodes to no tags at all.
     */
    public LiveBoxPannelModule() {
        setTPannel(this.tPannel);
        setVBox(this.vBox);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tPannel, "tPannel");
        jceDisplayer.display(this.vBox, "vBox");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveBoxPannelModule.class != obj.getClass()) {
            return false;
        }
        LiveBoxPannelModule liveBoxPannelModule = (LiveBoxPannelModule) obj;
        // After the exact class check, compares the nested panel and the list through
        // JceUtil.equals; two nulls count as a match there only if JceUtil treats them so.
        return JceUtil.equals(this.tPannel, liveBoxPannelModule.tPannel) && JceUtil.equals(this.vBox, liveBoxPannelModule.vBox);
    }

    public LiveBoxPannel getTPannel() {
        return this.tPannel;
    }

    public ArrayList<LiveBoxInfo> getVBox() {
        return this.vBox;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tPannel), JceUtil.hashCode(this.vBox)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The sample panel is built once and passed in to tell the stream which struct type tag 0
        // holds.
        if (cache_tPannel == null) {
            cache_tPannel = new LiveBoxPannel();
        }
        setTPannel(jceInputStream.read(cache_tPannel, 0, false));
        // The sample list holds one LiveBoxInfo so the stream can tell the element type of tag 1.
        if (cache_vBox == null) {
            cache_vBox = new ArrayList<>();
            LiveBoxInfo liveBoxInfo = new LiveBoxInfo();
            cache_vBox.add(liveBoxInfo);
        }
        // Tag 1 is read as optional, matching writeTo, which omits it when vBox is null.
        setVBox((ArrayList) jceInputStream.read(cache_vBox, 1, false));
    }

    public void setTPannel(LiveBoxPannel tPannel) {
        this.tPannel = tPannel;
    }

    public void setVBox(ArrayList<LiveBoxInfo> vBox) {
        this.vBox = vBox;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes the nested panel under tag 0 and the list under tag 1, each only when non-null;
        // readFrom expects these same tags.
        LiveBoxPannel liveBoxPannel = this.tPannel;
        if (liveBoxPannel != null) {
            jceOutputStream.write(liveBoxPannel, 0);
        }
        ArrayList<LiveBoxInfo> vBox = this.vBox;
        if (vBox != null) {
            jceOutputStream.write(vBox, 1);
        }
    }

    /**
     * Stores the given panel and list by reference; either may be null.
     */
    public LiveBoxPannelModule(LiveBoxPannel liveBoxPannel, ArrayList<LiveBoxInfo> vBox) {
        setTPannel(liveBoxPannel);
        setVBox(vBox);
    }

    public String className() {
        return "HUYA.LiveBoxPannelModule";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxPannelModule";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<LiveBoxPannelModule> CREATOR = new Parcelable.Creator<LiveBoxPannelModule>() {
        @Override // android.os.Parcelable.Creator
        public LiveBoxPannelModule createFromParcel(Parcel parcel) {
            // Rebuilds through the no-argument constructor and readFrom, which also creates the
            // static samples if this is the first decode.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveBoxPannelModule liveBoxPannelModule = new LiveBoxPannelModule();
            liveBoxPannelModule.readFrom(jceInputStream);
            return liveBoxPannelModule;
        }

        @Override // android.os.Parcelable.Creator
        public LiveBoxPannelModule[] newArray(int size) {
            return new LiveBoxPannelModule[size];
        }
    };
}
