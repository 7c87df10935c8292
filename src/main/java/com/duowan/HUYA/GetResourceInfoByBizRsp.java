/*
 * Carries a list of UniformResourceInfo records plus an integer-keyed map of version strings as a
 * two-field JCE record, with Parcel support built on the same byte encoding. vResource is tag 0
 * and mBizVersion is tag 1 on both the writing and the reading side. On first use, readFrom builds
 * two static templates, a one-element list and a one-entry map, so the stream knows the element,
 * key and value types; every later decode reuses them. A Parcel carries the encoding as one byte
 * array, which CREATOR passes back through readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class GetResourceInfoByBizRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template whose single entry, 0 mapped to an empty string, fixes Integer keys and
     * String values for tag 1.
     */
    public static Map<Integer, String> cache_mBizVersion;
    /**
     * Shared template whose one default UniformResourceInfo tells the stream what each element of
     * the tag 0 list is.
     */
    public static ArrayList<UniformResourceInfo> cache_vResource;
    public static final Creator<GetResourceInfoByBizRsp> CREATOR = new Creator<GetResourceInfoByBizRsp>() {
        public GetResourceInfoByBizRsp createFromParcel(Parcel parcel) {
            byte[] bytes = null;
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            if (data != null) {
                bytes = data;
            }
            jceInputStream.warp(bytes);
            GetResourceInfoByBizRsp getResourceInfoByBizRsp = new GetResourceInfoByBizRsp();
            getResourceInfoByBizRsp.readFrom(jceInputStream);
            return getResourceInfoByBizRsp;
        }

        public GetResourceInfoByBizRsp[] newArray(int size) {
            return new GetResourceInfoByBizRsp[size];
        }
    };
    @Nullable
    public Map<Integer, String> mBizVersion = null;
    @Nullable
    public ArrayList<UniformResourceInfo> vResource = null;

    public String className() {
        return "HUYA.GetResourceInfoByBizRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetResourceInfoByBizRsp";
    }

    public GetResourceInfoByBizRsp() {
    }

    /**
     * Arguments come in tag order: the resource list for tag 0, then the map for tag 1.
     */
    public GetResourceInfoByBizRsp(ArrayList<UniformResourceInfo> vResource, Map<Integer, String> mBizVersion) {
        this.vResource = vResource;
        this.mBizVersion = mBizVersion;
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
        jceDisplayer.display(this.mBizVersion, "mBizVersion");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetResourceInfoByBizRsp.class != obj.getClass()) {
            return false;
        }
        GetResourceInfoByBizRsp getResourceInfoByBizRsp = (GetResourceInfoByBizRsp) obj;
        // Two instances are equal only if both the list and the map match under JceUtil.equals.
        return JceUtil.equals(this.vResource, getResourceInfoByBizRsp.vResource) && JceUtil.equals(this.mBizVersion, getResourceInfoByBizRsp.mBizVersion);
    }

    public int hashCode() {
        // Uses the same two fields as equals, in the same order, so equal instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vResource), JceUtil.hashCode(this.mBizVersion)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vResource == null) {
            cache_vResource = new ArrayList<>();
            cache_vResource.add(new UniformResourceInfo());
        }
        // The list is decoded first because it carries tag 0.
        this.vResource = (ArrayList) jceInputStream.read(cache_vResource, 0, false);
        if (cache_mBizVersion == null) {
            cache_mBizVersion = new HashMap<>();
            cache_mBizVersion.put(0, "");
        }
        this.mBizVersion = (Map) jceInputStream.read(cache_mBizVersion, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UniformResourceInfo> resources = this.vResource;
        // Null collections are omitted, while empty ones are still written under their tag.
        if (resources != null) {
            jceOutputStream.write(resources, 0);
        }
        Map<Integer, String> bizVersion = this.mBizVersion;
        if (bizVersion != null) {
            jceOutputStream.write(bizVersion, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
