/*
 * Holds a result code, a message string and an optional list of MultiPKPresenterInfo entries,
 * encoded with JCE tags 0, 1 and 2. writeTo always writes iRetCode and writes sErrMsg and vInfo
 * only when they are non-null. readFrom reads each tag as optional and uses a shared one-element
 * prototype list to learn the list's element type. Parcel transport stores the same JCE bytes as
 * one byte array, and CREATOR rebuilds a fresh instance from it.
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

public class GetMultiPKOnlineListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decode prototype shared by all instances and built on the first readFrom; its one
     * MultiPKPresenterInfo element only fixes the element type of tag 2.
     */
    public static ArrayList<MultiPKPresenterInfo> cache_vInfo;
    public int iRetCode = 0;
    @Nullable
    public String sErrMsg = "";
    @Nullable
    public ArrayList<MultiPKPresenterInfo> vInfo = null;

    public String className() {
        return "HUYA.GetMultiPKOnlineListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMultiPKOnlineListRsp";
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
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.vInfo, "vInfo");
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.vInfo)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMultiPKOnlineListRsp.class != obj.getClass()) {
            return false;
        }
        GetMultiPKOnlineListRsp getMultiPKOnlineListRsp = (GetMultiPKOnlineListRsp) obj;
        if (!JceUtil.equals(this.iRetCode, getMultiPKOnlineListRsp.iRetCode) || !JceUtil.equals(this.sErrMsg, getMultiPKOnlineListRsp.sErrMsg) || !JceUtil.equals(this.vInfo, getMultiPKOnlineListRsp.vInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current iRetCode as the default keeps that value, which is 0 on a fresh
        // instance, when tag 0 is missing.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
        // The string read takes no default argument, so the prior value of sErrMsg is not passed
        // in.
        this.sErrMsg = jceInputStream.readString(1, false);
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new MultiPKPresenterInfo());
        }
        // Unchecked raw cast; the entries are whatever type the prototype element names.
        this.vInfo = (ArrayList) jceInputStream.read(cache_vInfo, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        String errMsg = this.sErrMsg;
        // A null message or list is simply left out of the encoding instead of failing the write.
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        ArrayList<MultiPKPresenterInfo> vInfo = this.vInfo;
        if (vInfo != null) {
            jceOutputStream.write(vInfo, 2);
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
        // Encodes through writeTo first, so the parcel carries exactly the JCE bytes that
        // createFromParcel decodes.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMultiPKOnlineListRsp> CREATOR = new Creator<GetMultiPKOnlineListRsp>() {

        @Override
        public GetMultiPKOnlineListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMultiPKOnlineListRsp getMultiPKOnlineListRsp = new GetMultiPKOnlineListRsp();
            getMultiPKOnlineListRsp.readFrom(jceInputStream);
            return getMultiPKOnlineListRsp;
        }

        @Override
        public GetMultiPKOnlineListRsp[] newArray(int size) {
            return new GetMultiPKOnlineListRsp[size];
        }
    };

    public GetMultiPKOnlineListRsp() {
    }

    /**
     * Stores the arguments as given; a null errMsg or vInfo is allowed and is later skipped by
     * writeTo.
     */
    public GetMultiPKOnlineListRsp(int retCode, String errMsg, ArrayList<MultiPKPresenterInfo> vInfo) {
        this.iRetCode = retCode;
        this.sErrMsg = errMsg;
        this.vInfo = vInfo;
    }
}
