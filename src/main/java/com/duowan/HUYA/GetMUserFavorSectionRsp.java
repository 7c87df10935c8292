/*
 * Returns two lists of Integer ids, vGameId at tag 0 and vRemoved at tag 1, as a JCE struct that
 * can also be sent through a Parcel. writeTo skips either list when it is null, and readFrom
 * decodes each tag with its own shared static template list. Parcel writing and reading go through
 * writeTo and readFrom on a byte array, so those two methods define the wire layout for both
 * paths.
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

/**
 * 返回给端上的收藏分区
 */
public class GetMUserFavorSectionRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for tag 0. It is filled on the first readFrom with a single Integer so the
     * stream knows the element type.
     */
    public static ArrayList<Integer> cache_vGameId;

    @Nullable
    public ArrayList<Integer> vGameId = null;

    /**
     * Shared template for tag 1, built the same way as cache_vGameId.
     */
    public static ArrayList<Integer> cache_vRemoved;

    @Nullable
    public ArrayList<Integer> vRemoved = null;

    public GetMUserFavorSectionRsp() {
    }

    public GetMUserFavorSectionRsp(ArrayList<Integer> vGameId, ArrayList<Integer> vRemoved) {
        this.vGameId = vGameId;
        this.vRemoved = vRemoved;
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.vGameId, "vGameId");
        displayer.display(this.vRemoved, "vRemoved");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetMUserFavorSectionRsp.class != o.getClass()) {
            return false;
        } else {
            GetMUserFavorSectionRsp other = (GetMUserFavorSectionRsp) o;
            return JceUtil.equals(this.vGameId, other.vGameId)
                    && JceUtil.equals(this.vRemoved, other.vRemoved);
        }
    }

    public String className() {
        return "HUYA.GetMUserFavorSectionRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMUserFavorSectionRsp";
    }

    /**
     * With two slots, Arrays.hashCode gives 961 + 31·a + b, where a is the hash of vGameId and b
     * the hash of vRemoved. For example, a = 1 and b = 2 give 994.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.vGameId);
        hashes[1] = JceUtil.hashCode(this.vRemoved);
        return Arrays.hashCode(hashes);
    }

    /**
     * Each template is created only if it is still null, so later calls reuse the list built by
     * the first one. Both reads are optional, and their results replace the fields outright.
     */
    public void readFrom(JceInputStream is) {
        if (cache_vGameId == null) {
            cache_vGameId = new ArrayList();
            Integer gameIdItem = 0;
            cache_vGameId.add(gameIdItem);
        }

        this.vGameId = (ArrayList) is.read(cache_vGameId, 0, false);
        if (cache_vRemoved == null) {
            cache_vRemoved = new ArrayList();
            Integer removedItem = 0;
            cache_vRemoved.add(removedItem);
        }

        this.vRemoved = (ArrayList) is.read(cache_vRemoved, 1, false);
    }

    public void writeTo(JceOutputStream os) {
        // A null list is simply skipped, so its tag is absent from the output.
        if (this.vGameId != null) {
            os.write(this.vGameId, 0);
        }

        if (this.vRemoved != null) {
            os.write(this.vRemoved, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetMUserFavorSectionRsp> CREATOR = new Creator<GetMUserFavorSectionRsp>() {
        public GetMUserFavorSectionRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetMUserFavorSectionRsp jceStruct = new GetMUserFavorSectionRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public GetMUserFavorSectionRsp[] newArray(int size) {
            return new GetMUserFavorSectionRsp[size];
        }
    };
}
