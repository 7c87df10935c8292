/*
 * Models a request message encoded as a JCE struct, with each field stored under a fixed numeric
 * tag from 0 to 7 by readFrom and writeTo. The Parcelable methods reuse that same encoding:
 * writeToParcel wraps the JCE bytes in a Parcel, and CREATOR decodes them into a new instance.
 * Decoding the struct, list and map fields goes through static sample objects that every instance
 * shares and that are created on the first readFrom call. equals, hashCode and display walk the
 * same eight fields in tag order. A new field therefore has to be added to each of them and to
 * both stream methods under one matching tag.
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

public class LiveShareRankReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; when null it is left out of the encoded bytes entirely.
     */
    @Nullable
    public UserId tId = null;

    public int iGameId = 0;

    public int iPageNum = 0;

    public int iPageSize = 0;

    public long lHostUid = 0;

    /**
     * Tag 5; decoded through cache_vExposedPids and skipped by writeTo when null.
     */
    @Nullable
    public ArrayList<Long> vExposedPids = null;

    public int iFromType = 0;

    /**
     * Tag 7; a map of string pairs, skipped by writeTo when null.
     */
    @Nullable
    public Map<String, String> mParams = null;

    public LiveShareRankReq() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iGameId, "iGameId");
        displayer.display(this.iPageNum, "iPageNum");
        displayer.display(this.iPageSize, "iPageSize");
        displayer.display(this.lHostUid, "lHostUid");
        displayer.display(this.vExposedPids, "vExposedPids");
        displayer.display(this.iFromType, "iFromType");
        displayer.display(this.mParams, "mParams");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            // Comparing exact classes means a subclass instance is never equal to a
            // LiveShareRankReq, which keeps equals symmetric.
            if (LiveShareRankReq.class == o.getClass()) {
                LiveShareRankReq obj = (LiveShareRankReq) o;
                return JceUtil.equals(this.tId, obj.tId) && JceUtil.equals(this.iGameId, obj.iGameId) && JceUtil.equals(this.iPageNum, obj.iPageNum) && JceUtil.equals(this.iPageSize, obj.iPageSize) && JceUtil.equals(this.lHostUid, obj.lHostUid) && JceUtil.equals(this.vExposedPids, obj.vExposedPids) && JceUtil.equals(this.iFromType, obj.iFromType) && JceUtil.equals(this.mParams, obj.mParams);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal requests always produce
        // equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iPageNum), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.lHostUid), JceUtil.hashCode(this.vExposedPids), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.mParams)});
    }

    @Override
    public void readFrom(JceInputStream jce) {
        // The sample UserId only tells the reader which struct type to build for tag 0; all
        // instances share it, and it is created once.
        if (LiveShareRankReq.cache_tId == null) {
            LiveShareRankReq.cache_tId = new UserId();
        }
        // The false argument marks tag 0 as optional, so a stream that lacks it is accepted
        // instead of rejected.
        this.tId = jce.read(LiveShareRankReq.cache_tId, 0, false);

        // Passing the current value gives the reader a fallback for an absent tag, which is 0 on a
        // freshly built instance.
        this.iGameId = jce.read(this.iGameId, 1, false);

        this.iPageNum = jce.read(this.iPageNum, 2, false);

        this.iPageSize = jce.read(this.iPageSize, 3, false);

        this.lHostUid = jce.read(this.lHostUid, 4, false);

        // One sample element is added so the list reader can tell that the elements are Long; the
        // list is built once and reused for every decode.
        if (LiveShareRankReq.cache_vExposedPids == null) {
            LiveShareRankReq.cache_vExposedPids = new ArrayList<Long>();
            LiveShareRankReq.cache_vExposedPids.add(0L);
        }
        this.vExposedPids = jce.read(LiveShareRankReq.cache_vExposedPids, 5, false);

        this.iFromType = jce.read(this.iFromType, 6, false);

        // The single sample entry only shows that keys and values are both strings; later decodes
        // reuse it.
        if (LiveShareRankReq.cache_mParams == null) {
            LiveShareRankReq.cache_mParams = new HashMap<String, String>();
            LiveShareRankReq.cache_mParams.put("", "");
        }
        this.mParams = jce.read(LiveShareRankReq.cache_mParams, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Reference fields are written only when non-null, while the primitive fields at tags 1 to
        // 4 and 6 are always written; a request with tId, vExposedPids and mParams all null
        // encodes only tags 1, 2, 3, 4 and 6.
        if (this.tId != null) {
            jos.write(this.tId, 0);
        }
        jos.write(this.iGameId, 1);

        jos.write(this.iPageNum, 2);

        jos.write(this.iPageSize, 3);

        jos.write(this.lHostUid, 4);

        if (this.vExposedPids != null) {
            jos.write(this.vExposedPids, 5);
        }
        jos.write(this.iFromType, 6);

        if (this.mParams != null) {
            jos.write(this.mParams, 7);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries the JCE bytes rather than separate field values, so its layout
        // follows writeTo and only CREATOR can read it back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Stores the arguments as given, without copying the list or the map.
     */
    public LiveShareRankReq(UserId tId, int iGameId, int iPageNum, int iPageSize, long lHostUid, ArrayList<Long> vExposedPids, int iFromType, Map<String, String> mParams) {
        this.tId = tId;
        this.iGameId = iGameId;
        this.iPageNum = iPageNum;
        this.iPageSize = iPageSize;
        this.lHostUid = lHostUid;
        this.vExposedPids = vExposedPids;
        this.iFromType = iFromType;
        this.mParams = mParams;
    }

    public static final Creator<LiveShareRankReq> CREATOR = new Creator<LiveShareRankReq>() {
        @Override
        public LiveShareRankReq createFromParcel(Parcel source) {
            // Reverses writeToParcel: it reads the byte array back, points a JCE stream at it and
            // decodes into a new instance.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            LiveShareRankReq obj = new LiveShareRankReq();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public LiveShareRankReq[] newArray(int size) {
            return new LiveShareRankReq[size];
        }
    };

    /**
     * Returns the struct name without the Java package prefix, unlike fullClassName.
     */
    public String className() {

        return "HUYA.LiveShareRankReq";
    }

    public int describeContents() {

        return 0;
    }

    public String fullClassName() {

        return "com.duowan.HUYA.LiveShareRankReq";
    }

    /**
     * Shared decode templates used by readFrom; each stays null until the first decode fills it.
     */
    public static UserId cache_tId;

    public static ArrayList<Long> cache_vExposedPids;

    public static Map<String, String> cache_mParams;
}
