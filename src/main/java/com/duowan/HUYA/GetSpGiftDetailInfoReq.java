/*
 * Carries a single integer item type as a JCE struct, so it can be encoded to and decoded from JCE
 * bytes and passed through Android Parcels. writeTo and readFrom both keep the field under tag 0.
 * The Parcel path only wraps that encoding: writeToParcel stores the bytes that writeTo produces,
 * and the creator decodes them into a fresh instance with readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetSpGiftDetailInfoReq extends JceStruct implements Cloneable, Parcelable {
    public int iItemType = 0;

    /**
     * Passes the field's own initializer back through the setter, so a new instance starts with
     * item type 0.
     */
    public GetSpGiftDetailInfoReq() {
        setIItemType(this.iItemType);
    }

    public GetSpGiftDetailInfoReq(int iItemType) {
        setIItemType(iItemType);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies the fields one by one, which for this single int gives a full
            // copy; the null result comes only from the checked exception path.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iItemType, "iItemType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetSpGiftDetailInfoReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iItemType, ((GetSpGiftDetailInfoReq) obj).iItemType);
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public int hashCode() {
        // With one field, Arrays.hashCode gives 31 plus the field's hash, so equal item types give
        // equal hashes, in line with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The field is read as optional (false), so the current value is what comes back when tag
        // 0 is missing from the stream.
        setIItemType(jceInputStream.read(this.iItemType, 0, false));
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Must use the same tag as readFrom, or a round trip through a Parcel loses the value.
        jceOutputStream.write(this.iItemType, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static class ParcelCreator implements Parcelable.Creator<GetSpGiftDetailInfoReq> {
        ParcelCreator() {
        }

        @Override
        public GetSpGiftDetailInfoReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array stored there is wrapped in a stream and
            // decoded here with readFrom into a new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetSpGiftDetailInfoReq getSpGiftDetailInfoReq = new GetSpGiftDetailInfoReq();
            getSpGiftDetailInfoReq.readFrom(jceInputStream);
            return getSpGiftDetailInfoReq;
        }

        @Override
        public GetSpGiftDetailInfoReq[] newArray(int size) {
            return new GetSpGiftDetailInfoReq[size];
        }
    }

    public static final Parcelable.Creator<GetSpGiftDetailInfoReq> CREATOR = new ParcelCreator();

    public String className() {
        return "HUYA.GetSpGiftDetailInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSpGiftDetailInfoReq";
    }
}
