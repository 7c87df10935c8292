/*
 * Holds a response made of a message string and a list of LiveScheduleSetting entries, and
 * converts it to and from the JCE tagged binary format and Android parcels. writeTo emits sMessage
 * under tag 0 and vSchedule under tag 1, and readFrom reads those same tags back, so the two
 * methods must keep matching tag numbers and types. Parcelling reuses them: writeToParcel stores
 * the JCE bytes as one byte array, and CREATOR wraps those bytes and calls readFrom on a fresh
 * instance.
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

public class GetPresenterLiveScheduleRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list passed to the stream when decoding tag 1; its single element tells the reader
     * what type each entry is. It is static, so it is built once on the first readFrom and then
     * shared by every instance.
     */
    public static ArrayList<LiveScheduleSetting> cache_vSchedule;
    /**
     * Starts as an empty string, but the two-argument constructor can set it to null, in which
     * case writeTo leaves tag 0 out.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<LiveScheduleSetting> vSchedule = null;

    public GetPresenterLiveScheduleRsp() {
    }

    public GetPresenterLiveScheduleRsp(String sMessage, ArrayList<LiveScheduleSetting> vSchedule) {
        this.sMessage = sMessage;
        this.vSchedule = vSchedule;
    }

    public String className() {
        return "HUYA.GetPresenterLiveScheduleRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vSchedule, "vSchedule");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Demands the exact same class, so an instance of a subclass is never equal to this one.
        if (obj == null || GetPresenterLiveScheduleRsp.class != obj.getClass()) {
            return false;
        }
        GetPresenterLiveScheduleRsp getPresenterLiveScheduleRsp = (GetPresenterLiveScheduleRsp) obj;
        return JceUtil.equals(this.sMessage, getPresenterLiveScheduleRsp.sMessage) && JceUtil.equals(this.vSchedule, getPresenterLiveScheduleRsp.vSchedule);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterLiveScheduleRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vSchedule)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_vSchedule == null) {
            cache_vSchedule = new ArrayList<>();
            cache_vSchedule.add(new LiveScheduleSetting());
        }
        // Both tags are read with required set to false, so input missing either field still
        // decodes.
        this.vSchedule = (ArrayList) jceInputStream.read(cache_vSchedule, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // A null field is skipped rather than written, so it is simply absent from the encoded
        // bytes.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        ArrayList<LiveScheduleSetting> vSchedule = this.vSchedule;
        if (vSchedule != null) {
            jceOutputStream.write(vSchedule, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries only the JCE bytes; flags are not used.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterLiveScheduleRsp> CREATOR = new Parcelable.Creator<GetPresenterLiveScheduleRsp>() {

        public GetPresenterLiveScheduleRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Reads back the byte array that writeToParcel wrote, so readFrom must accept the
            // layout writeTo produced.
            jceInputStream.warp(parcel.createByteArray());
            GetPresenterLiveScheduleRsp getPresenterLiveScheduleRsp = new GetPresenterLiveScheduleRsp();
            getPresenterLiveScheduleRsp.readFrom(jceInputStream);
            return getPresenterLiveScheduleRsp;
        }

        public GetPresenterLiveScheduleRsp[] newArray(int size) {
            return new GetPresenterLiveScheduleRsp[size];
        }
    };
}
