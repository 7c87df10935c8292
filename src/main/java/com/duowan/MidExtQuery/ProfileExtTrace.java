/*
 * Holds one extension trace record as a Jce struct with ten optional tagged fields, and carries it
 * across Android Parcels as its Jce byte encoding. writeTo emits the fields under tags 0 to 9, and
 * readFrom reads the same tags back, so the two must stay in step. writeToParcel and CREATOR are
 * thin wrappers around that pair. The two static cache lists give readFrom element templates for
 * the list fields, and every instance shares them once they are built.
 */
package com.duowan.MidExtQuery;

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

/**
 * 挂件展示轨迹
 */
public class ProfileExtTrace extends JceStruct implements Cloneable, Parcelable {

    // 插件属性
    @Nullable
    public String extUuid = "";
    @Nullable
    public String extName = "";
    @Nullable
    public String extVersion = "";
    public int extVersionType = 0;
    public int isDelivery = 0;
    @Nullable
    public String reason = "";
    @Nullable
    public ArrayList<String> source = null;
    @Nullable
    public String remark = "";
    @Nullable
    public String reservePlan = "";
    @Nullable
    public ArrayList<ProfileExtEndpointTrace> endpointTraceList = null;

    public ProfileExtTrace() {
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the source and endpointTraceList
     * lists with the original. The class implements Cloneable, so the null branch is not expected
     * to run.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends every field to sb at the given indent level, each labeled with its name, in tag
     * order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.extUuid, "extUuid");
        _os.display(this.extName, "extName");
        _os.display(this.extVersion, "extVersion");
        _os.display(this.extVersionType, "extVersionType");
        _os.display(this.isDelivery, "isDelivery");
        _os.display(this.reason, "reason");
        _os.display(this.source, "source");
        _os.display(this.remark, "remark");
        _os.display(this.reservePlan, "reservePlan");
        _os.display(this.endpointTraceList, "endpointTraceList");
    }

    /**
     * Requires exactly the same class, so an instance of a subclass never equals a ProfileExtTrace
     * even when every field matches.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && ProfileExtTrace.class == o.getClass()) {
            ProfileExtTrace other = (ProfileExtTrace) o;
            return JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.extName, other.extName) && JceUtil.equals(this.extVersion, other.extVersion) && JceUtil.equals(this.extVersionType, other.extVersionType) && JceUtil.equals(this.isDelivery, other.isDelivery) && JceUtil.equals(this.reason, other.reason) && JceUtil.equals(this.source, other.source) && JceUtil.equals(this.remark, other.remark) && JceUtil.equals(this.reservePlan, other.reservePlan) && JceUtil.equals(this.endpointTraceList, other.endpointTraceList);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same ten fields that equals compares, in the same order, so objects that are
     * equal get equal hash codes.
     */
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.extName), JceUtil.hashCode(this.extVersion), JceUtil.hashCode(this.extVersionType), JceUtil.hashCode(this.isDelivery), JceUtil.hashCode(this.reason), JceUtil.hashCode(this.source), JceUtil.hashCode(this.remark), JceUtil.hashCode(this.reservePlan), JceUtil.hashCode(this.endpointTraceList)};
        return Arrays.hashCode(result);
    }

    /**
     * Every tag is read as optional. The int reads pass the current field value in as the
     * fallback, so a fresh instance keeps 0 when tag 3 or tag 4 is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.extUuid = _is.readString(0, false);
        this.extName = _is.readString(1, false);
        this.extVersion = _is.readString(2, false);
        this.extVersionType = _is.read(this.extVersionType, 3, false);
        this.isDelivery = _is.read(this.isDelivery, 4, false);
        this.reason = _is.readString(5, false);
        // The stream learns the element type of a list from a sample list. A one-element list
        // holding an empty string is built on the first call, and every later call and instance
        // reuses it.
        if (null == ProfileExtTrace.cache_source) {
            ProfileExtTrace.cache_source = new ArrayList<>();
            String vb = "";
            ProfileExtTrace.cache_source.add(vb);
        }
        this.source = (ArrayList) _is.read(ProfileExtTrace.cache_source, 6, false);
        this.remark = _is.readString(7, false);
        this.reservePlan = _is.readString(8, false);
        // Same template pattern as above: one default ProfileExtEndpointTrace tells the stream how
        // to decode each element under tag 9.
        if (null == ProfileExtTrace.cache_endpointTraceList) {
            ProfileExtTrace.cache_endpointTraceList = new ArrayList<>();
            ProfileExtEndpointTrace v = new ProfileExtEndpointTrace();
            ProfileExtTrace.cache_endpointTraceList.add(v);
        }
        this.endpointTraceList = (ArrayList) _is.read(ProfileExtTrace.cache_endpointTraceList, 9, false);
    }

    /**
     * Null reference fields are skipped, so their tags are simply absent from the output, while
     * the two int fields are always written. Any tag change here must be matched in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.extUuid) {
            _os.write(this.extUuid, 0);
        }
        if (null != this.extName) {
            _os.write(this.extName, 1);
        }
        if (null != this.extVersion) {
            _os.write(this.extVersion, 2);
        }
        _os.write(this.extVersionType, 3);
        _os.write(this.isDelivery, 4);
        if (null != this.reason) {
            _os.write(this.reason, 5);
        }
        if (null != this.source) {
            _os.write(this.source, 6);
        }
        if (null != this.remark) {
            _os.write(this.remark, 7);
        }
        if (null != this.reservePlan) {
            _os.write(this.reservePlan, 8);
        }
        if (null != this.endpointTraceList) {
            _os.write(this.endpointTraceList, 9);
        }

    }

    /**
     * Stores the given references directly without copying the lists, so later changes the caller
     * makes to them show up in this object.
     */
    public ProfileExtTrace(String extUuid, String extName, String extVersion, int extVersionType, int isDelivery, String reason, ArrayList<String> source, String remark, String reservePlan, ArrayList<ProfileExtEndpointTrace> endpointTraceList) {
        this.extUuid = extUuid;
        this.extName = extName;
        this.extVersion = extVersion;
        this.extVersionType = extVersionType;
        this.isDelivery = isDelivery;
        this.reason = reason;
        this.source = source;
        this.remark = remark;
        this.reservePlan = reservePlan;
        this.endpointTraceList = endpointTraceList;
    }

    /**
     * Returns the name without the package prefix that fullClassName includes.
     */
    public String className() {
        return "MidExtQuery.ProfileExtTrace";
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ProfileExtTrace";
    }

    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote: it wraps the bytes in a
     * Jce input stream and lets readFrom fill a default-constructed object.
     */
    public static final Creator<ProfileExtTrace> CREATOR = new Creator<ProfileExtTrace>() {
        public ProfileExtTrace createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bytes);
            ProfileExtTrace data = new ProfileExtTrace();
            data.readFrom(bis);
            return data;
        }

        public ProfileExtTrace[] newArray(int size) {
            return new ProfileExtTrace[size];
        }
    };

    /**
     * Encodes with writeTo, then writes the bytes as one length-prefixed array. createFromParcel
     * reads that array back with createByteArray, so the two calls must stay paired.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    /**
     * Shared decoding templates used only by readFrom; both stay null until the first read.
     */
    @Nullable
    public static ArrayList<String> cache_source = null;
    @Nullable
    public static ArrayList<ProfileExtEndpointTrace> cache_endpointTraceList = null;
}
