/*
 * Carries a response made of a list of long ids at JCE tag 0 and a long time value at tag 1.
 * readFrom decodes the list against a shared static template list, and writeTo omits the list when
 * it is null. writeToParcel and CREATOR wrap the same JCE bytes in an Android Parcel.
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

public class GetNewFansListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 0. readFrom fills it with one placeholder 0L so that the reader
     * can tell the element type, which erased generics do not carry at run time.
     */
    public static ArrayList<Long> cache_vFansUids;
    public static final Parcelable.Creator<GetNewFansListRsp> CREATOR = new Parcelable.Creator<GetNewFansListRsp>() {
        @Override
        public GetNewFansListRsp createFromParcel(Parcel parcel) {
            // Decodes into a fresh object, so a message without tag 1 leaves lLastClearTime at 0.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetNewFansListRsp getNewFansListRsp = new GetNewFansListRsp();
            getNewFansListRsp.readFrom(jceInputStream);
            return getNewFansListRsp;
        }

        @Override
        public GetNewFansListRsp[] newArray(int size) {
            return new GetNewFansListRsp[size];
        }
    };
    public long lLastClearTime;
    @Nullable
    public ArrayList<Long> vFansUids;

    public GetNewFansListRsp() {
        // vFansUids starts as null, not as an empty list, so writeTo leaves tag 0 out for a
        // freshly built object.
        this.vFansUids = null;
        this.lLastClearTime = 0L;
    }

    public GetNewFansListRsp(ArrayList<Long> vFansUids, long lLastClearTime) {
        this.vFansUids = null;
        this.lLastClearTime = 0L;
        this.vFansUids = vFansUids;
        this.lLastClearTime = lLastClearTime;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetNewFansListRsp";
    }

    public String className() {
        return "HUYA.GetNewFansListRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vFansUids, "vFansUids");
        jceDisplayer.display(this.lLastClearTime, "lLastClearTime");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetNewFansListRsp.class != obj.getClass()) {
            return false;
        }
        GetNewFansListRsp getNewFansListRsp = (GetNewFansListRsp) obj;
        // Compares the same pair of fields that hashCode combines, so equal responses hash alike.
        return JceUtil.equals(this.vFansUids, getNewFansListRsp.vFansUids) && JceUtil.equals(this.lLastClearTime, getNewFansListRsp.lLastClearTime);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vFansUids), JceUtil.hashCode(this.lLastClearTime)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vFansUids == null) {
            cache_vFansUids = new ArrayList<>();
            // The placeholder is added only when the template is first built, so later decodes
            // reuse the same one-element template.
            cache_vFansUids.add(0L);
        }
        // The raw ArrayList cast is unchecked. The element type depends on the template's Long
        // placeholder.
        this.vFansUids = (ArrayList) jceInputStream.read(cache_vFansUids, 0, false);
        this.lLastClearTime = jceInputStream.read(this.lLastClearTime, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<Long> vFansUids = this.vFansUids;
        // A null list writes nothing for tag 0. An empty list is a non-null object and is still
        // written.
        if (vFansUids != null) {
            jceOutputStream.write(vFansUids, 0);
        }
        jceOutputStream.write(this.lLastClearTime, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the encoded bytes as one array, which createByteArray in CREATOR reads back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
