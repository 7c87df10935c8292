/*
 * Response struct with a single int at JCE tag 0, which can also be passed between Android
 * processes as a Parcel byte array. writeTo and readFrom encode and decode that one tag. CREATOR
 * and writeToParcel wrap the same bytes, and equals and hashCode compare only this int.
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

public class GetAuthAuditedInfoByUidRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetAuthAuditedInfoByUidRsp> CREATOR = new Parcelable.Creator<GetAuthAuditedInfoByUidRsp>() {
        // Decodes the parcelled bytes through readFrom into a new instance.
        @Override // android.os.Parcelable.Creator
        public GetAuthAuditedInfoByUidRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetAuthAuditedInfoByUidRsp getAuthAuditedInfoByUidRsp = new GetAuthAuditedInfoByUidRsp();
            getAuthAuditedInfoByUidRsp.readFrom(jceInputStream);
            return getAuthAuditedInfoByUidRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetAuthAuditedInfoByUidRsp[] newArray(int size) {
            return new GetAuthAuditedInfoByUidRsp[size];
        }
    };
    /**
     * Starts at 0, and writeTo always emits it, so an unset value encodes as 0.
     */
    public int iState = 0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GetAuthAuditedInfoByUidRsp() {
    }

    public GetAuthAuditedInfoByUidRsp(int iState) {
        this.iState = iState;
    }

    /**
     * The only field is a primitive int, so the copy is fully independent of the original.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HUYA.GetAuthAuditedInfoByUidRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAuthAuditedInfoByUidRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iState, "iState");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only for the exact same class with the same iState.
        return obj != null && GetAuthAuditedInfoByUidRsp.class == obj.getClass() && JceUtil.equals(this.iState, ((GetAuthAuditedInfoByUidRsp) obj).iState);
    }

    @Override
    public int hashCode() {
        // Derives the hash from iState alone, matching what equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iState)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current iState as the fallback, so when tag 0 is absent the field keeps its
        // value, which is 0 on a fresh instance.
        this.iState = jceInputStream.read(this.iState, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Written unconditionally, even when it is 0.
        jceOutputStream.write(this.iState, 0);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array; flags are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
