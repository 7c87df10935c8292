/*
 * Carries a response of three maps keyed by section: names keyed by integer id, and lists of
 * 64-bit ids keyed by string. It moves this data through Jce tagged encoding and Android Parcels.
 * readFrom decodes tags 0, 1 and 2 against static prototype maps shared by all instances, writeTo
 * encodes the non-null maps under the same tags, and the Parcel methods wrap writeTo's bytes in a
 * single byte array. Any map may be null, both after construction and after decoding.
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

public class GetSectionsByPidOrGameIdRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public Map<Integer, String> mSectionIdToName = null;

    @Nullable
    public Map<String, ArrayList<Long>> mSectionIdToGameId = null;

    @Nullable
    public Map<String, ArrayList<Long>> mSectionIdToPrensterId = null;

    /**
     * All three maps start as null; a map-typed field is non-null only after readFrom or the
     * three-argument constructor.
     */
    public GetSectionsByPidOrGameIdRsp() {}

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
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.mSectionIdToName, "mSectionIdToName");
        _ds.display(this.mSectionIdToGameId, "mSectionIdToGameId");
        _ds.display(this.mSectionIdToPrensterId, "mSectionIdToPrensterId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetSectionsByPidOrGameIdRsp.class != o.getClass()) {
            return false;
        }

        GetSectionsByPidOrGameIdRsp that = (GetSectionsByPidOrGameIdRsp) o;
        return JceUtil.equals(mSectionIdToName, that.mSectionIdToName)
                && JceUtil.equals(mSectionIdToGameId, that.mSectionIdToGameId)
                && JceUtil.equals(mSectionIdToPrensterId, that.mSectionIdToPrensterId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(mSectionIdToName), JceUtil.hashCode(mSectionIdToGameId),
                JceUtil.hashCode(mSectionIdToPrensterId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_mSectionIdToName == null) {
            // Seeded with one entry, key 0 and value "", so the stream has an Integer key and a
            // String value to read entries against.
            cache_mSectionIdToName = new HashMap<>();
            cache_mSectionIdToName.put(0, "");
        }
        // The stream's read is typed by the prototype, not by the field, so an unchecked cast back
        // to the field's map type is needed.
        this.mSectionIdToName = (Map<Integer, String>) _is.read(cache_mSectionIdToName, 0, false);

        if (cache_mSectionIdToGameId == null) {
            cache_mSectionIdToGameId = new HashMap<>();

            // The value list holds one 0L, so list elements are read as Long; together with the ""
            // key this describes String to ArrayList<Long>.
            ArrayList<Long> arrayList = new ArrayList<>();
            arrayList.add(0L);
            cache_mSectionIdToGameId.put("", arrayList);
        }
        this.mSectionIdToGameId = (Map<String, ArrayList<Long>>) _is.read(cache_mSectionIdToGameId, 1, false);

        // Built the same way as the tag 1 prototype, but kept as a separate static so the two
        // fields never share one map object.
        if (cache_mSectionIdToPrensterId == null) {
            cache_mSectionIdToPrensterId = new HashMap<>();

            ArrayList<Long> arrayList = new ArrayList<>();
            arrayList.add(0L);
            cache_mSectionIdToPrensterId.put("", arrayList);
        }
        this.mSectionIdToPrensterId = (Map<String, ArrayList<Long>>) _is.read(cache_mSectionIdToPrensterId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        Map<Integer, String> map = this.mSectionIdToName;
        // A null map is left out of the output entirely, so a reader sees the tag missing; an
        // empty map is still written.
        if (map != null) {
            _os.write(map, 0);
        }

        Map<String, ArrayList<Long>> map2 = this.mSectionIdToGameId;
        if (map2 != null) {
            _os.write(map2, 1);
        }

        Map<String, ArrayList<Long>> map3 = this.mSectionIdToPrensterId;
        if (map3 != null) {
            _os.write(map3, 2);
        }
    }

    public String className() {
        return "HUYA.GetSectionsByPidOrGameIdRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSectionsByPidOrGameIdRsp";
    }

    public GetSectionsByPidOrGameIdRsp(Map<Integer, String> mSectionIdToName,
                                       Map<String, ArrayList<Long>> mSectionIdToGameId,
                                       Map<String, ArrayList<Long>> mSectionIdToPrensterId) {
        // Keeps the caller's map references with no copying, so changes made through them after
        // construction also appear in this object.
        this.mSectionIdToName = mSectionIdToName;
        this.mSectionIdToGameId = mSectionIdToGameId;
        this.mSectionIdToPrensterId = mSectionIdToPrensterId;
    }

    public static final Creator<GetSectionsByPidOrGameIdRsp> CREATOR = new Creator<GetSectionsByPidOrGameIdRsp>() {
        @Override
        public GetSectionsByPidOrGameIdRsp createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            // The new object is filled only through readFrom, so any tag absent from the bytes
            // leaves that map null.
            GetSectionsByPidOrGameIdRsp rsp = new GetSectionsByPidOrGameIdRsp();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public GetSectionsByPidOrGameIdRsp[] newArray(int size) {
            return new GetSectionsByPidOrGameIdRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static Map<Integer, String> cache_mSectionIdToName;
    public static Map<String, ArrayList<Long>> cache_mSectionIdToGameId;
    public static Map<String, ArrayList<Long>> cache_mSectionIdToPrensterId;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The encoding covers all three maps in one pass before the byte array goes into the
        // parcel.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
