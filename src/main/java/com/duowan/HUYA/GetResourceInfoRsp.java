/*
 * Holds a resource list, a version string, an integer result code and a message string as a
 * four-field JCE record, and uses the JCE bytes for Android Parcel transport as well. writeTo and
 * readFrom share the tag order vResource 0, sVersion 1, iRetCode 2 and sMsg 3. A static
 * one-element list, created on the first readFrom and shared by all instances, tells the stream to
 * build UniformResourceInfo elements for tag 0. CREATOR and writeToParcel wrap that encoding in a
 * byte array.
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

public class GetResourceInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Its single default UniformResourceInfo is the element template for tag 0 and is not data
     * belonging to any instance.
     */
    public static ArrayList<UniformResourceInfo> cache_vResource;
    public static final Creator<GetResourceInfoRsp> CREATOR = new Creator<GetResourceInfoRsp>() {
        public GetResourceInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = null;
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            if (data != null) {
                bytes = data;
            }
            jceInputStream.warp(bytes);
            GetResourceInfoRsp getResourceInfoRsp = new GetResourceInfoRsp();
            getResourceInfoRsp.readFrom(jceInputStream);
            return getResourceInfoRsp;
        }

        public GetResourceInfoRsp[] newArray(int size) {
            return new GetResourceInfoRsp[size];
        }
    };
    /**
     * Primitive, so unlike the other fields it cannot be null and is written on every writeTo.
     */
    public int iRetCode = 0;
    @Nullable
    public String sMsg = "";
    @Nullable
    public String sVersion = "";
    @Nullable
    public ArrayList<UniformResourceInfo> vResource = null;

    public String className() {
        return "HUYA.GetResourceInfoRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetResourceInfoRsp";
    }

    public GetResourceInfoRsp() {
    }

    /**
     * Parameters follow tag order 0 through 3.
     */
    public GetResourceInfoRsp(ArrayList<UniformResourceInfo> vResource, String sVersion, int iRetCode, String sMsg) {
        this.vResource = vResource;
        this.sVersion = sVersion;
        this.iRetCode = iRetCode;
        this.sMsg = sMsg;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vResource, "vResource");
        jceDisplayer.display(this.sVersion, "sVersion");
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetResourceInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetResourceInfoRsp getResourceInfoRsp = (GetResourceInfoRsp) obj;
        // All four fields must match under JceUtil.equals; the chain stops at the first
        // difference.
        return JceUtil.equals(this.vResource, getResourceInfoRsp.vResource) && JceUtil.equals(this.sVersion, getResourceInfoRsp.sVersion) && JceUtil.equals(this.iRetCode, getResourceInfoRsp.iRetCode) && JceUtil.equals(this.sMsg, getResourceInfoRsp.sMsg);
    }

    public int hashCode() {
        // Combines the hashes of the same four fields that equals checks, which keeps the two
        // methods consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vResource), JceUtil.hashCode(this.sVersion), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vResource == null) {
            cache_vResource = new ArrayList<>();
            cache_vResource.add(new UniformResourceInfo());
        }
        this.vResource = (ArrayList) jceInputStream.read(cache_vResource, 0, false);
        this.sVersion = jceInputStream.readString(1, false);
        // The current iRetCode, 0 on a new instance, is passed as the type template for tag 2.
        this.iRetCode = jceInputStream.read(this.iRetCode, 2, false);
        this.sMsg = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UniformResourceInfo> resources = this.vResource;
        if (resources != null) {
            jceOutputStream.write(resources, 0);
        }
        String version = this.sVersion;
        if (version != null) {
            jceOutputStream.write(version, 1);
        }
        // iRetCode is written unconditionally, between the optional version and the optional
        // message.
        jceOutputStream.write(this.iRetCode, 2);
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
