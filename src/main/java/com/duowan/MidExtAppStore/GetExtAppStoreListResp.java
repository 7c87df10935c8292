/*
 * Carries the answer to an app-store list request: a common response block under tag 0 and a list
 * of AppStoreAreaInfo entries under tag 1. writeTo and readFrom use those two tags. writeToParcel
 * and CREATOR pass the same encoding through a byte array. The static templates used by readFrom
 * are built on first use and shared by every instance.
 */
package com.duowan.MidExtAppStore;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetExtAppStoreListResp extends JceStruct implements Cloneable, Parcelable {
    public static ExtCommonResponse cache_response = null;
    /**
     * Template list for decoding tag 1. Java erases the element type at runtime, so readFrom puts
     * one sample AppStoreAreaInfo into it to show the stream what each element is.
     */
    public static ArrayList<AppStoreAreaInfo> cache_areaList = null;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @androidx.annotation.Nullable
    public ExtCommonResponse response = null;
    @androidx.annotation.Nullable
    public ArrayList<AppStoreAreaInfo> areaList = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ExtCommonResponse extCommonResponse = this.response;
        if (extCommonResponse != null) {
            jceOutputStream.write(extCommonResponse, 0);
        }
        ArrayList<AppStoreAreaInfo> areaList = this.areaList;
        // A null list leaves tag 1 out of the stream, but an empty, non-null list is still
        // written.
        if (areaList != null) {
            jceOutputStream.write(areaList, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.areaList, "areaList");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact class match can be equal, so subclass instances always compare unequal.
        if (obj == null || GetExtAppStoreListResp.class != obj.getClass()) {
            return false;
        }
        GetExtAppStoreListResp getExtAppStoreListResp = (GetExtAppStoreListResp) obj;
        return JceUtil.equals(this.response, getExtAppStoreListResp.response) && JceUtil.equals(this.areaList, getExtAppStoreListResp.areaList);
    }

    @Override
    public int hashCode() {
        // With field hashes a and b, Arrays.hashCode gives 31*(31+a)+b. For example, a=2 and b=5
        // give 31*33+5 = 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.areaList)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = jceInputStream.read(cache_response, 0, false);
        // Built only once and reused by later calls, so its single sample element serves as a type
        // hint and must not be read as data.
        if (cache_areaList == null) {
            cache_areaList = new ArrayList<>();
            AppStoreAreaInfo appStoreAreaInfo = new AppStoreAreaInfo();
            cache_areaList.add(appStoreAreaInfo);
        }
        this.areaList = (ArrayList) jceInputStream.read(cache_areaList, 1, false);
    }

    public GetExtAppStoreListResp(ExtCommonResponse response, ArrayList<AppStoreAreaInfo> areaList) {
        this.response = response;
        this.areaList = areaList;
    }

    public GetExtAppStoreListResp() {
    }

    public static final Creator<GetExtAppStoreListResp> CREATOR = new Creator<GetExtAppStoreListResp>() {
        // Reads back the byte array written by writeToParcel and decodes it into a new instance
        // through readFrom.
        public GetExtAppStoreListResp createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            GetExtAppStoreListResp st = new GetExtAppStoreListResp();
            st.readFrom(jis);
            return st;
        }

        public GetExtAppStoreListResp[] newArray(int size) {
            return new GetExtAppStoreListResp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the bytes as one array, the form CREATOR expects.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "MidExtAppStore.GetExtAppStoreListResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAppStore.GetExtAppStoreListResp";
    }
}
