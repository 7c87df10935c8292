/*
 * Response struct with a message string as tag 0 and a nested MakeFriendsPKInfo as tag 1,
 * encodable in JCE form and passable through Android Parcels. writeToParcel and CREATOR both go
 * through writeTo and readFrom with a byte array in between. As a result, a Parcel round trip is
 * exactly a JCE encode and decode. readFrom decodes the fields in tag order and uses the lazily
 * built static cache_tPKInfo as the template for the nested struct.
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

public class GetMakeFriendsPKInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetMakeFriendsPKInfoRsp> CREATOR = new Parcelable.Creator<GetMakeFriendsPKInfoRsp>() {
        @Override
        public GetMakeFriendsPKInfoRsp createFromParcel(Parcel parcel) {

            // Reads back the one byte array produced by writeToParcel.
            byte[] readArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readArray);
            GetMakeFriendsPKInfoRsp getMakeFriendsPKInfoRsp = new GetMakeFriendsPKInfoRsp();
            getMakeFriendsPKInfoRsp.readFrom(jceInputStream);
            return getMakeFriendsPKInfoRsp;
        }

        @Override
        public GetMakeFriendsPKInfoRsp[] newArray(int size) {
            return new GetMakeFriendsPKInfoRsp[size];
        }
    };
    
    /**
     * Starts as an empty string, but the constructor accepts null and readFrom overwrites it with
     * whatever readString returns, so users should handle null as writeTo does.
     */
    @Nullable
    public String sMessage = "";
    /**
     * Static template shared by every instance; readFrom is the only code here that creates or
     * uses it.
     */
    public static MakeFriendsPKInfo cache_tPKInfo;
    
    @Nullable
    public MakeFriendsPKInfo tPKInfo = null;

    public GetMakeFriendsPKInfoRsp() {
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy, so tPKInfo is shared rather than duplicated.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tPKInfo, "tPKInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMakeFriendsPKInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetMakeFriendsPKInfoRsp getMakeFriendsPKInfoRsp = (GetMakeFriendsPKInfoRsp) obj;
        // Both fields take part, in the same order hashCode uses, which keeps the two methods
        // consistent.
        return JceUtil.equals(this.sMessage, getMakeFriendsPKInfoRsp.sMessage) && JceUtil.equals(this.tPKInfo, getMakeFriendsPKInfoRsp.tPKInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tPKInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read first, matching the order in which writeTo emits tags.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_tPKInfo == null) {
            cache_tPKInfo = new MakeFriendsPKInfo();
        }
        // The cached instance tells the stream which struct type to build for tag 1.
        this.tPKInfo = jceInputStream.read(cache_tPKInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // Each object field is written only when non-null. With both fields null nothing is
        // written, yet CREATOR still returns a new instance.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        MakeFriendsPKInfo makeFriendsPKInfo = this.tPKInfo;
        if (makeFriendsPKInfo != null) {
            jceOutputStream.write(makeFriendsPKInfo, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only the JCE bytes, so any state that writeTo does not encode is lost
        // across a Parcel.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetMakeFriendsPKInfoRsp(String sMessage, MakeFriendsPKInfo tPKInfo) {
        this.sMessage = sMessage;
        this.tPKInfo = tPKInfo;
    }

    public String className() {
        return "HUYA.GetMakeFriendsPKInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMakeFriendsPKInfoRsp";
    }
}
