/*
 * Pairs a stream name string with an integer type, encoded as JCE tags 0 and 1 and passed over
 * Android Parcels as one byte array. writeToParcel runs writeTo and stores the bytes, and CREATOR
 * wraps those bytes in a JceInputStream and fills a fresh instance with readFrom. The name is
 * written only when it is non-null, while iType is always written. Readers must therefore treat
 * tag 0 as optional, as readFrom does.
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

public class GetPushStreamNameRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetPushStreamNameRsp> CREATOR = new Parcelable.Creator<GetPushStreamNameRsp>() {

        @Override
        public GetPushStreamNameRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetPushStreamNameRsp getPushStreamNameRsp = new GetPushStreamNameRsp();
            getPushStreamNameRsp.readFrom(jceInputStream);
            return getPushStreamNameRsp;
        }

        @Override
        public GetPushStreamNameRsp[] newArray(int size) {
            return new GetPushStreamNameRsp[size];
        }
    };
    public int iType = 0;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 0.
     */
    public String sStreamName = "";

    public GetPushStreamNameRsp() {
        // Routes the defaults through the setters, the same path used by readFrom and the
        // two-argument constructor.
        setSStreamName(this.sStreamName);
        setIType(this.iType);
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

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.iType, "iType");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPushStreamNameRsp.class != obj.getClass()) {
            return false;
        }
        GetPushStreamNameRsp getPushStreamNameRsp = (GetPushStreamNameRsp) obj;
        // Both fields must match; JceUtil.equals is applied to the string and the int alike.
        return JceUtil.equals(this.sStreamName, getPushStreamNameRsp.sStreamName) && JceUtil.equals(this.iType, getPushStreamNameRsp.iType);
    }

    public int getIType() {
        return this.iType;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    @Override
    public int hashCode() {
        // With name hash s and type hash t the result is 961 + 31 * s + t; for example, s = 1, t =
        // 4 gives 996.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.iType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Unlike iType, the string read gets no default from the current field, so the field takes
        // whatever readString returns for tag 0.
        setSStreamName(jceInputStream.readString(0, false));
        setIType(jceInputStream.read(this.iType, 1, false));
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sStreamName = this.sStreamName;
        // Skipping a null name keeps writeTo from writing a null string; the reader then sees only
        // tag 1.
        if (sStreamName != null) {
            jceOutputStream.write(sStreamName, 0);
        }
        // iType is a primitive and is always written, so tag 1 is present in every encoding.
        jceOutputStream.write(this.iType, 1);
    }

    public GetPushStreamNameRsp(String sStreamName, int iType) {
        setSStreamName(sStreamName);
        setIType(iType);
    }

    public String className() {
        return "HUYA.GetPushStreamNameRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPushStreamNameRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the JCE bytes go into the Parcel; flags has no effect.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
