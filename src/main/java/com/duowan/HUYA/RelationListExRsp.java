/*
 * Holds a relation-list response: a nullable list of RelationItem, a nullable map from Long to
 * UserProfile, and an int iHasMore, encoded as JCE tags 0, 1 and 2. writeTo emits the tags and
 * readFrom decodes them in the same order. The Parcelable methods wrap that encoding in one byte
 * array. readFrom depends on two static template collections that are filled on the first read and
 * shared by every instance.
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

public class RelationListExRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<RelationItem> vItems = null;
    @Nullable
    public Map<Long, UserProfile> mUserProfile = null;
    public int iHasMore = 0;

    public RelationListExRsp() {
    }

    public RelationListExRsp(ArrayList<RelationItem> vItems, Map<Long, UserProfile> mUserProfile, int iHasMore) {
        this.vItems = vItems;
        this.mUserProfile = mUserProfile;
        this.iHasMore = iHasMore;
    }

    public String className() {
        return "HUYA.RelationListExRsp";
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when the superclass refuses to clone.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer sbDisplayer = new JceDisplayer(sb, level);
        sbDisplayer.display(this.vItems, "vItems");
        sbDisplayer.display(this.mUserProfile, "mUserProfile");
        sbDisplayer.display(this.iHasMore, "iHasMore");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Only objects of exactly this class can compare equal.
        if (null == o || RelationListExRsp.class != o.getClass()) {
            return false;
        }

        RelationListExRsp t = (RelationListExRsp) o;
        // The list and map are compared through JceUtil.equals, and hashCode below hashes the same
        // three fields, so the two stay consistent.
        return JceUtil.equals(this.vItems, t.vItems) && JceUtil.equals(this.mUserProfile, t.mUserProfile) && JceUtil.equals(this.iHasMore, t.iHasMore);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.mUserProfile), JceUtil.hashCode(this.iHasMore)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RelationListExRsp";
    }

    /**
     * Static templates shared by every instance. The reader gets from them the element type of the
     * list and the key and value types of the map.
     */
    public static ArrayList<RelationItem> cache_vItems;
    public static Map<Long, UserProfile> cache_mUserProfile;

    @Override
    public void readFrom(JceInputStream os) {
        // The list is seeded with one blank RelationItem so the element type is available to the
        // reader; the seed is added once, on the first readFrom.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<RelationItem>();
            RelationItem tmp_0 = new RelationItem();
            cache_vItems.add(tmp_0);
        }
        this.vItems = os.read(cache_vItems, 0, false);
        if (cache_mUserProfile == null) {
            // The single 0L key and blank UserProfile only supply the key and value types for tag
            // 1.
            cache_mUserProfile = new HashMap<Long, UserProfile>();
            Long key_0 = 0L;
            UserProfile tmp_1 = new UserProfile();
            cache_mUserProfile.put(key_0, tmp_1);
        }
        this.mUserProfile = os.read(cache_mUserProfile, 1, false);
        // iHasMore falls back to its current value when tag 2 is missing, which is 0 on a fresh
        // instance.
        this.iHasMore = os.read(this.iHasMore, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null list or map omits its tag; iHasMore at tag 2 is always written.
        if (null != this.vItems) {
            os.write(this.vItems, 0);
        }

        if (null != this.mUserProfile) {
            os.write(this.mUserProfile, 1);
        }

        os.write(this.iHasMore, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // Encodes with writeTo into a temporary stream and stores the resulting bytes as one
        // Parcel byte array, the layout createFromParcel expects.
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RelationListExRsp> CREATOR = new Creator<RelationListExRsp>() {

        @Override
        public RelationListExRsp createFromParcel(Parcel source) {
            RelationListExRsp ret = new RelationListExRsp();
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // Wraps the byte array from the Parcel and decodes it with readFrom into the new
            // instance.
            inputStream.warp(data);
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public RelationListExRsp[] newArray(int size) {
            return new RelationListExRsp[size];
        }
    };

}
