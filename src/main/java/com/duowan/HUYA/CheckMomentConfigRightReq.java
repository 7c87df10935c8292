/*
 * Represents a request that pairs a UserId with a list of integer codes, vRightType, encoded in
 * JCE at tags 0 and 1. writeTo leaves out any null field. readFrom reads both tags as optional,
 * using static prototypes that are built on first use. The Parcelable methods wrap that same
 * encoding in a single parcel byte array.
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

public class CheckMomentConfigRightReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * The reverse of writeToParcel: takes the stored byte array, wraps it for JCE reading and
     * fills a new instance through readFrom; newArray only allocates.
     */
    public static final Parcelable.Creator<CheckMomentConfigRightReq> CREATOR = new Parcelable.Creator<CheckMomentConfigRightReq>() {
        @Override
        public CheckMomentConfigRightReq[] newArray(int size) {
            return new CheckMomentConfigRightReq[size];
        }

        @Override
        public CheckMomentConfigRightReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CheckMomentConfigRightReq checkMomentConfigRightReq = new CheckMomentConfigRightReq();
            checkMomentConfigRightReq.readFrom(jceInputStream);
            return checkMomentConfigRightReq;
        }
    };
    /**
     * Both caches are static, so whichever instance decodes first builds them and every later
     * decode shares them.
     */
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vRightType;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Integer> vRightType = null;

    /**
     * Returns 0 because the parcel holds only a plain byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public CheckMomentConfigRightReq() {
    }

    /**
     * Stores the given UserId and list references directly, without copying them.
     */
    public CheckMomentConfigRightReq(UserId tId, ArrayList<Integer> vRightType) {
        this.tId = tId;
        this.vRightType = vRightType;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vRightType, "vRightType");
    }

    /**
     * Checks for exactly the same class, then compares tId and vRightType through JceUtil;
     * hashCode uses the same pair.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CheckMomentConfigRightReq.class != obj.getClass()) {
            return false;
        }
        CheckMomentConfigRightReq checkMomentConfigRightReq = (CheckMomentConfigRightReq) obj;
        return JceUtil.equals(this.tId, checkMomentConfigRightReq.tId) && JceUtil.equals(this.vRightType, checkMomentConfigRightReq.vRightType);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vRightType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // tId is decoded from tag 0 against a blank UserId that serves as its type template.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The placeholder 0 element tells the reader to decode tag 1 as a list of Integer.
        if (cache_vRightType == null) {
            cache_vRightType = new ArrayList<>();
            cache_vRightType.add(0);
        }
        this.vRightType = (ArrayList) jceInputStream.read(cache_vRightType, 1, false);
    }

    /**
     * Writes the tags in the same order that readFrom reads them, skipping nulls, so a null field
     * leaves its tag out.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Integer> vRightType = this.vRightType;
        if (vRightType != null) {
            jceOutputStream.write(vRightType, 1);
        }
    }

    /**
     * Serializes through writeTo, then stores the bytes as one array so that CREATOR can read them
     * back whole.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the JCE name without the Java package, unlike fullClassName.
     */
    public String className() {
        return "HUYA.CheckMomentConfigRightReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckMomentConfigRightReq";
    }
}
