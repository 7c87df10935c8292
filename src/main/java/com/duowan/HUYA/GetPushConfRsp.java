/*
 * Holds a list of PhonePushConf entries and moves it through the JCE tag-based binary format and
 * through Android Parcels. writeToParcel encodes the struct with writeTo into a byte array, and
 * the CREATOR decodes such an array back with readFrom, so both paths must keep the same tag
 * number. The list is optional on both sides: a null list is not written, and readFrom decodes
 * elements with the help of a lazily built static template.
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

public class GetPushConfRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list shared by every instance. It is built once, on the first readFrom, and holds
     * one empty PhonePushConf so the stream knows which element type to decode.
     */
    public static ArrayList<PhonePushConf> cache_vConfs;
    public static final Parcelable.Creator<GetPushConfRsp> CREATOR = new Parcelable.Creator<GetPushConfRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetPushConfRsp createFromParcel(Parcel parcel) {
            // Reads back the bytes written by writeToParcel; decoding depends on the same tag
            // layout that writeTo used.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetPushConfRsp getPushConfRsp = new GetPushConfRsp();
            getPushConfRsp.readFrom(jceInputStream);
            return getPushConfRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetPushConfRsp[] newArray(int size) {
            return new GetPushConfRsp[size];
        }
    };
    @Nullable
    public ArrayList<PhonePushConf> vConfs = null;

    public GetPushConfRsp() {
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vConfs, "vConfs");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPushConfRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vConfs, ((GetPushConfRsp) obj).vConfs);
    }

    @Override
    public int hashCode() {
        // For a list hash h the result is 31 + h; for example, h = 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vConfs)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vConfs == null) {
            cache_vConfs = new ArrayList<>();
            cache_vConfs.add(new PhonePushConf());
        }
        // Tag 0 is read as not required, so an absent list does not fail the decode.
        this.vConfs = (ArrayList) jceInputStream.read(cache_vConfs, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<PhonePushConf> vConfs = this.vConfs;
        // A null list is left out of the stream entirely rather than written as empty.
        if (vConfs != null) {
            jceOutputStream.write(vConfs, 0);
        }
    }

    public GetPushConfRsp(ArrayList<PhonePushConf> vConfs) {
        this.vConfs = vConfs;
    }

    public String className() {
        return "HUYA.GetPushConfRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPushConfRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is ignored; the whole struct travels as one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
