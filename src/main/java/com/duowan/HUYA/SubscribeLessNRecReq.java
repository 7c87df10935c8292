/*
 * Holds a request with a nullable UserId, two int fields and a nullable list of integers, and
 * converts it to and from JCE bytes and an Android Parcel. writeTo puts the fields under tags 0 to
 * 3 and leaves out the two nullable fields when they are null. readFrom reads the same tags and
 * uses the static cache_ objects as type templates for the struct and the list. The Parcel path
 * only wraps the JCE bytes, so any change to the tags affects both paths.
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

public class SubscribeLessNRecReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public int iFreeFlag;
    @Nullable
    public ArrayList<Integer> vColdStartGameId = null;
    public int iIpStack;

    public SubscribeLessNRecReq() {
        this.iFreeFlag = 0;
        this.iIpStack = 0;
    }

    public String className() {
        return "HUYA.SubscribeLessNRecReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeLessNRecReq";
    }

    /**
     * The copy is shallow: the clone shares the same tId and vColdStartGameId objects, so a change
     * made to the list through one instance is seen through the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
        jceDisplayer.display(this.vColdStartGameId, "vColdStartGameId");
        jceDisplayer.display(this.iIpStack, "iIpStack");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null != obj && SubscribeLessNRecReq.class == obj.getClass()) {
            SubscribeLessNRecReq t = (SubscribeLessNRecReq) obj;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iFreeFlag, t.iFreeFlag) && JceUtil.equals(this.vColdStartGameId, t.vColdStartGameId) && JceUtil.equals(this.iIpStack, t.iIpStack);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.vColdStartGameId), JceUtil.hashCode(this.iIpStack)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // cache_tId is static and shared by all instances. It is built once, on the first
        // readFrom, and handed to the stream as the template for decoding tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 1, false);
        // The single element 0 gives the stream an Integer sample, which tells it what element
        // type to decode for the list at tag 2.
        if (cache_vColdStartGameId == null) {
            cache_vColdStartGameId = new ArrayList();
            cache_vColdStartGameId.add(0);
        }

        this.vColdStartGameId = (ArrayList) jceInputStream.read(cache_vColdStartGameId, 2, false);
        this.iIpStack = jceInputStream.read(this.iIpStack, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null reference fields are left out entirely. readFrom reads every tag as optional, so
        // the receiving side accepts a missing tag 0 or 2.
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }

        jceOutputStream.write(this.iFreeFlag, 1);
        if (null != this.vColdStartGameId) {
            jceOutputStream.write(this.vColdStartGameId, 2);
        }

        jceOutputStream.write(this.iIpStack, 3);
    }

    public SubscribeLessNRecReq(UserId tId, int iFreeFlag, ArrayList<Integer> vColdStartGameId, int iIpStack) {
        this.tId = null;
        this.iFreeFlag = 0;
        this.vColdStartGameId = null;
        this.iIpStack = 0;
        this.tId = tId;
        this.iFreeFlag = iFreeFlag;
        this.vColdStartGameId = vColdStartGameId;
        this.iIpStack = iIpStack;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        byte[] jceBytes = oos.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    /**
     * These are static templates filled lazily by readFrom. They are used only as decoding
     * templates and are never assigned directly to an instance field in this class.
     */
    public static UserId cache_tId = null;
    public static ArrayList<Integer> cache_vColdStartGameId = null;
    public static final Creator<SubscribeLessNRecReq> CREATOR = new Creator<SubscribeLessNRecReq>() {
        // Decodes the byte array written by writeToParcel into a new instance, and the no-argument
        // constructor supplies 0 for any int tag that is absent.
        public SubscribeLessNRecReq createFromParcel(Parcel parcel) {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(jceBytes);
            SubscribeLessNRecReq jceStruct = new SubscribeLessNRecReq();
            jceStruct.readFrom(ois);
            return jceStruct;
        }

        public SubscribeLessNRecReq[] newArray(int size) {
            return new SubscribeLessNRecReq[size];
        }
    };
}
