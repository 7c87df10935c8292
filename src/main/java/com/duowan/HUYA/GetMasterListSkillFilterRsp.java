/*
 * A reply holding a message string and a map from integer keys to AccompanySkillFilter entries,
 * encoded as JCE tags 0 and 1, with a getter and setter for each field. The constructors and
 * readFrom assign through the setters. writeTo and readFrom use the same tags, and the Parcelable
 * methods move the object through an Android Parcel as one byte array of that encoding. equals,
 * hashCode and display cover both fields.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 获取主播列表时需要的技能的过滤条件的回应包
 */
public class GetMasterListSkillFilterRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype map shared by all instances and built on the first readFrom. Its one entry, key 0
     * mapped to an empty AccompanySkillFilter, gives the decoder the key and value types for tag
     * 1.
     */
    public static Map<Integer, AccompanySkillFilter> cache_mpId2Filter;
    public String sMessage = "";
    public Map<Integer, AccompanySkillFilter> mpId2Filter = null;

    public GetMasterListSkillFilterRsp() {
        // Routes the default empty message and the null map through their setters.
        setSMessage(this.sMessage);
        setMpId2Filter(this.mpId2Filter);
    }

    public GetMasterListSkillFilterRsp(String message, Map<Integer, AccompanySkillFilter> mpId2Filter) {
        setSMessage(message);
        setMpId2Filter(mpId2Filter);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Returns the superclass copy, or null if CloneNotSupportedException is thrown.
            return (GetMasterListSkillFilterRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.mpId2Filter, "mpId2Filter");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so a subclass is never equal to this type.
        if (obj == null || GetMasterListSkillFilterRsp.class != obj.getClass()) {
            return false;
        }
        GetMasterListSkillFilterRsp getMasterListSkillFilterRsp = (GetMasterListSkillFilterRsp) obj;
        if (!JceUtil.equals(this.sMessage, getMasterListSkillFilterRsp.sMessage) || !JceUtil.equals(this.mpId2Filter, getMasterListSkillFilterRsp.mpId2Filter)) {
            return false;
        }
        return true;
    }

    public Map<Integer, AccompanySkillFilter> getMpId2Filter() {
        return this.mpId2Filter;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the two fields that equals compares, so equal objects share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.mpId2Filter)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional. The message is read first; then the map is decoded against the
        // prototype and passed to setMpId2Filter.
        setSMessage(jceInputStream.readString(0, false));
        if (cache_mpId2Filter == null) {
            cache_mpId2Filter = new HashMap<>();
            cache_mpId2Filter.put(0, new AccompanySkillFilter());
        }
        setMpId2Filter((Map) jceInputStream.read(cache_mpId2Filter, 1, false));
    }

    public void setMpId2Filter(Map<Integer, AccompanySkillFilter> mpId2Filter) {
        this.mpId2Filter = mpId2Filter;
    }

    public void setSMessage(String message) {
        this.sMessage = message;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // Null fields are skipped, leaving their tags out of the stream. An empty string or empty
        // map is still written.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        Map<Integer, AccompanySkillFilter> mpId2Filter = this.mpId2Filter;
        if (mpId2Filter != null) {
            jceOutputStream.write(mpId2Filter, 1);
        }
    }

    public String className() {
        return "HUYA.GetMasterListSkillFilterRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMasterListSkillFilterRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Serializes through writeTo and stores the result as one byte array, which CREATOR reads
        // back.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetMasterListSkillFilterRsp> CREATOR = new Parcelable.Creator<GetMasterListSkillFilterRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetMasterListSkillFilterRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the bytes and fills a new instance through readFrom, mirroring writeToParcel.
            jceInputStream.warp(bytes);
            GetMasterListSkillFilterRsp getMasterListSkillFilterRsp = new GetMasterListSkillFilterRsp();
            getMasterListSkillFilterRsp.readFrom(jceInputStream);
            return getMasterListSkillFilterRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetMasterListSkillFilterRsp[] newArray(int size) {
            return new GetMasterListSkillFilterRsp[size];
        }
    };
}
