/*
 * Packs a request of six fields into a JCE struct under tags 0 through 5: an optional UserId, a
 * long id, three integers and an optional list of strings. readFrom decodes the tags in the same
 * order that writeTo writes them. It uses static template objects for the UserId and the string
 * list, which are created once and shared by all instances. Android Parcel support wraps this
 * encoding: the encoded bytes go into the Parcel, and the creator decodes them into a new
 * instance.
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

public class GetSplitScreenListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetSplitScreenListReq> CREATOR = new ParcelCreator();
    /**
     * Prototype UserId that lets the reader decode tag 0; it is created on the first readFrom and
     * reused by every later read.
     */
    public static UserId cache_tId;
    /**
     * Template list for tag 4; it is built once on the first read and shared by all instances.
     */
    public static ArrayList<String> cache_vSplitScreenId;
    public int iFreeFlag;
    public int iIpStack;
    public int iSplitType;
    @Nullable
    public UserId tId;
    @Nullable
    public ArrayList<String> vSplitScreenId;

    /**
     * Every field gets an explicit default; the two references start null, which means writeTo
     * leaves their tags out.
     */
    public GetSplitScreenListReq() {
        this.tId = null;
        this.lPid = 0;
        this.iFreeFlag = 0;
        this.iSplitType = 0;
        this.vSplitScreenId = null;
        this.iIpStack = 0;
    }

    /**
     * References are stored directly, so later changes to the passed list also show through this
     * object.
     */
    public GetSplitScreenListReq(UserId userId, long lPid, int iFreeFlag, int iSplitType, ArrayList<String> vSplitScreenId, int iIpStack) {
        this.tId = userId;
        this.lPid = lPid;
        this.iFreeFlag = iFreeFlag;
        this.iSplitType = iSplitType;
        this.vSplitScreenId = vSplitScreenId;
        this.iIpStack = iIpStack;
    }

    /**
     * Declared after the constructors but set explicitly by both of them.
     */
    public long lPid;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
        jceDisplayer.display(this.iSplitType, "iSplitType");
        jceDisplayer.display(this.vSplitScreenId, "vSplitScreenId");
        jceDisplayer.display(this.iIpStack, "iIpStack");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetSplitScreenListReq.class != obj.getClass()) {
            return false;
        }
        GetSplitScreenListReq getSplitScreenListReq = (GetSplitScreenListReq) obj;
        // Equality needs all six fields to match, checked in the same order that display lists
        // them.
        return JceUtil.equals(this.tId, getSplitScreenListReq.tId) && JceUtil.equals(this.lPid, getSplitScreenListReq.lPid) && JceUtil.equals(this.iFreeFlag, getSplitScreenListReq.iFreeFlag) && JceUtil.equals(this.iSplitType, getSplitScreenListReq.iSplitType) && JceUtil.equals(this.vSplitScreenId, getSplitScreenListReq.vSplitScreenId) && JceUtil.equals(this.iIpStack, getSplitScreenListReq.iIpStack);
    }

    public int hashCode() {
        // Arrays.hashCode starts from 1 and for each of the six field hashes multiplies the
        // running value by 31 and adds the hash, so the same value in a different field gives a
        // different result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.iSplitType), JceUtil.hashCode(this.vSplitScreenId), JceUtil.hashCode(this.iIpStack)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each scalar read passes the current value as the default to use when its optional tag is
        // missing.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 2, false);
        this.iSplitType = jceInputStream.read(this.iSplitType, 3, false);
        if (cache_vSplitScreenId == null) {
            cache_vSplitScreenId = new ArrayList<>();
            // The one string element makes the reader decode the list entries as strings.
            cache_vSplitScreenId.add("");
        }
        // Tag 4 matches writeTo, and the decoded list replaces the field.
        this.vSplitScreenId = (ArrayList) jceInputStream.read(cache_vSplitScreenId, 4, false);
        this.iIpStack = jceInputStream.read(this.iIpStack, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 and 4 are skipped when null, while tags 1, 2, 3 and 5 are always written, even
        // when they are zero.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iFreeFlag, 2);
        jceOutputStream.write(this.iSplitType, 3);
        if (this.vSplitScreenId != null) {
            jceOutputStream.write(this.vSplitScreenId, 4);
        }
        jceOutputStream.write(this.iIpStack, 5);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetSplitScreenListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSplitScreenListReq";
    }

    static final class ParcelCreator implements Parcelable.Creator<GetSplitScreenListReq> {
        ParcelCreator() {
        }

        public GetSplitScreenListReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by decoding the stored byte array with readFrom into a fresh
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetSplitScreenListReq getSplitScreenListReq = new GetSplitScreenListReq();
            getSplitScreenListReq.readFrom(jceInputStream);
            return getSplitScreenListReq;
        }

        public GetSplitScreenListReq[] newArray(int size) {
            return new GetSplitScreenListReq[size];
        }
    }
}
