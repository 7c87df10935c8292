/*
 * Carries one map from long keys to int values as a JCE struct and lets it cross Android Parcels.
 * writeTo puts the map under tag 0. readFrom reads it back, using a static template map that it
 * builds lazily on first use. The Parcel path stores the whole encoded struct as one byte array,
 * and equals and hashCode depend only on the map.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UserCardDiyList extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public Map<Long, Integer> mUid2DiyId = null;
    /**
     * Shared by every instance and built on the first readFrom call. It is handed to the stream
     * only as a template, and the decoded map is assigned to mUid2DiyId instead.
     */
    public static Map<Long, Integer> cache_mUid2DiyId;

    public UserCardDiyList() {
    }

    public UserCardDiyList(Map<Long, Integer> mUid2DiyId) {
        this.mUid2DiyId = mUid2DiyId;
    }

    /**
     * The Parcel gets a single byte array holding the JCE encoding, so createFromParcel must read
     * it back with createByteArray in exactly that shape.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UserCardDiyList> CREATOR = new Creator<UserCardDiyList>() {
        @Override
        public UserCardDiyList createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            UserCardDiyList _ret = new UserCardDiyList();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public UserCardDiyList[] newArray(int size) {
            return new UserCardDiyList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (UserCardDiyList.class != myObj.getClass())
            return false;

        UserCardDiyList t = (UserCardDiyList) myObj;
        return JceUtil.equals(this.mUid2DiyId, t.mUid2DiyId);
    }

    @Override
    public int hashCode() {
        // Wrapping the one field hash in Arrays.hashCode follows the same formula the multi-field
        // structs use, and it agrees with equals because both look only at the map.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mUid2DiyId)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null map writes nothing, so the encoded bytes leave out tag 0 entirely.
        if (null != this.mUid2DiyId) {
            _os.write(this.mUid2DiyId, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mUid2DiyId, "mUid2DiyId");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_mUid2DiyId) {
            // sample entry tells the stream the key and value types of the map
            cache_mUid2DiyId = new HashMap<Long, Integer>();
            long uid = 0;
            int diyId = 0;
            cache_mUid2DiyId.put(uid, diyId);
        }
        // Passing false marks tag 0 as optional for this read.
        this.mUid2DiyId = _is.read(cache_mUid2DiyId, 0, false);
    }

    public String className() {
        return "HUYA.UserCardDiyList";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserCardDiyList";
    }
}
