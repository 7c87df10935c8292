/*
 * Carries a list of SpGiftVirtualImageInfo entries plus a string image id as a JCE struct that can
 * be written to and read from JCE bytes and moved through Android Parcels. The list uses tag 4 and
 * the string uses tag 6. writeTo skips either one when it is null, and readFrom replaces both
 * fields from the stream. Decoding the list relies on a static one-element template list that all
 * instances share and that is built on first use.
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

public class GetSpGiftListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetSpGiftListRsp> CREATOR = new ParcelCreator();
    /**
     * Shared template list built on the first readFrom; its one element tells the reader which
     * element type to decode.
     */
    public static ArrayList<SpGiftVirtualImageInfo> cache_vImgDetailList;
    @Nullable
    public String sLastImgId;
    @Nullable
    public ArrayList<SpGiftVirtualImageInfo> vImgDetailList;

    public GetSpGiftListRsp() {
        this.vImgDetailList = null;
        // A fresh instance starts with a non-null string, so writeTo emits tag 6 for it while the
        // list stays absent.
        this.sLastImgId = "";
    }

    /**
     * Both references are stored as passed; null is accepted for either and just means that tag is
     * omitted when written.
     */
    public GetSpGiftListRsp(ArrayList<SpGiftVirtualImageInfo> vImgDetailList, String sLastImgId) {
        this.vImgDetailList = vImgDetailList;
        this.sLastImgId = sLastImgId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vImgDetailList, "vImgDetailList");
        jceDisplayer.display(this.sLastImgId, "sLastImgId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetSpGiftListRsp.class != obj.getClass()) {
            return false;
        }
        GetSpGiftListRsp getSpGiftListRsp = (GetSpGiftListRsp) obj;
        // Instances are equal only when both the list and the string match through JceUtil.equals.
        return JceUtil.equals(this.vImgDetailList, getSpGiftListRsp.vImgDetailList) && JceUtil.equals(this.sLastImgId, getSpGiftListRsp.sLastImgId);
    }

    public int hashCode() {
        // For a list hash a and a string hash b the result is (31 + a) * 31 + b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vImgDetailList), JceUtil.hashCode(this.sLastImgId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vImgDetailList == null) {
            cache_vImgDetailList = new ArrayList<>();
            cache_vImgDetailList.add(new SpGiftVirtualImageInfo());
        }
        // Tag 4 here must match the tag in writeTo; the template's single element only tells the
        // reader what to build.
        this.vImgDetailList = (ArrayList) jceInputStream.read(cache_vImgDetailList, 4, false);
        // The string is read directly from optional tag 6, and no current value is passed as a
        // fallback.
        this.sLastImgId = jceInputStream.readString(6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<SpGiftVirtualImageInfo> vImgDetailList = this.vImgDetailList;
        if (vImgDetailList != null) {
            jceOutputStream.write(vImgDetailList, 4);
        }
        String sLastImgId = this.sLastImgId;
        if (sLastImgId != null) {
            jceOutputStream.write(sLastImgId, 6);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetSpGiftListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSpGiftListRsp";
    }

    static final class ParcelCreator implements Parcelable.Creator<GetSpGiftListRsp> {
        ParcelCreator() {
        }

        public GetSpGiftListRsp createFromParcel(Parcel parcel) {
            // Wraps the bytes stored by writeToParcel in a stream and decodes them into a new
            // instance through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetSpGiftListRsp getSpGiftListRsp = new GetSpGiftListRsp();
            getSpGiftListRsp.readFrom(jceInputStream);
            return getSpGiftListRsp;
        }

        public GetSpGiftListRsp[] newArray(int size) {
            return new GetSpGiftListRsp[size];
        }
    }
}
