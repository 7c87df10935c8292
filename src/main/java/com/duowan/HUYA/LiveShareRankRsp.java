/*
 * Models a response message encoded as a JCE struct with six tagged fields, 0 to 5: a list of
 * GameLiveInfo, two ints and three maps. readFrom decodes each tag through static sample
 * containers that are created on first use and shared by every instance. writeTo emits the fields
 * under the same tags. The Parcelable methods wrap those JCE bytes, so a Parcel round trip goes
 * through the same encoding. equals, hashCode and display all cover the six fields in tag order.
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

public class LiveShareRankRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; decoded through cache_vLives and left out of the encoding when null.
     */
    @Nullable
    public ArrayList<GameLiveInfo> vLives = null;

    public int iGameId = 0;

    /**
     * Tag 2; maps Long keys to Long values and is skipped by writeTo when null.
     */
    @Nullable
    public Map<Long, Long> tHotValues = null;

    public int iHostRank = 0;

    /**
     * Tag 4; maps Long keys to String values.
     */
    @Nullable
    public Map<Long, String> mpLabel = null;

    /**
     * Tag 5; a map of string pairs.
     */
    @Nullable
    public Map<String, String> mParam = null;

    public LiveShareRankRsp() {
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the list and all three maps with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.vLives, "vLives");
        displayer.display(this.iGameId, "iGameId");
        displayer.display(this.tHotValues, "tHotValues");
        displayer.display(this.iHostRank, "iHostRank");
        displayer.display(this.mpLabel, "mpLabel");
        displayer.display(this.mParam, "mParam");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            // Comparing exact classes keeps any subclass instance from being equal to this type.
            if (LiveShareRankRsp.class == o.getClass()) {
                LiveShareRankRsp obj = (LiveShareRankRsp) o;
                return JceUtil.equals(this.vLives, obj.vLives) && JceUtil.equals(this.iGameId, obj.iGameId) && JceUtil.equals(this.tHotValues, obj.tHotValues) && JceUtil.equals(this.iHostRank, obj.iHostRank) && JceUtil.equals(this.mpLabel, obj.mpLabel) && JceUtil.equals(this.mParam, obj.mParam);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same six fields that equals checks, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vLives), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.tHotValues), JceUtil.hashCode(this.iHostRank), JceUtil.hashCode(this.mpLabel), JceUtil.hashCode(this.mParam)});
    }

    @Override
    public void readFrom(JceInputStream jce) {
        // The list template holds one empty GameLiveInfo so the reader knows to decode every
        // element as that struct.
        if (LiveShareRankRsp.cache_vLives == null) {
            LiveShareRankRsp.cache_vLives = new ArrayList<GameLiveInfo>();
            LiveShareRankRsp.cache_vLives.add(new GameLiveInfo());
        }
        this.vLives = jce.read(LiveShareRankRsp.cache_vLives, 0, false);

        // The current value is the fallback when tag 1 is missing from the stream.
        this.iGameId = jce.read(this.iGameId, 1, false);

        // The single entry in each map template only shows the key and value types; here both are
        // Long.
        if (LiveShareRankRsp.cache_tHotValues == null) {
            LiveShareRankRsp.cache_tHotValues = new HashMap<Long, Long>();
            LiveShareRankRsp.cache_tHotValues.put(0L, 0L);
        }
        this.tHotValues = jce.read(LiveShareRankRsp.cache_tHotValues, 2, false);

        this.iHostRank = jce.read(this.iHostRank, 3, false);

        // Here the template declares Long keys and String values for tag 4.
        if (LiveShareRankRsp.cache_mpLabel == null) {
            LiveShareRankRsp.cache_mpLabel = new HashMap<Long, String>();
            LiveShareRankRsp.cache_mpLabel.put(0L, "");
        }
        this.mpLabel = jce.read(LiveShareRankRsp.cache_mpLabel, 4, false);

        // Here the template declares string keys and string values for tag 5.
        if (LiveShareRankRsp.cache_mParam == null) {
            LiveShareRankRsp.cache_mParam = new HashMap<String, String>();
            LiveShareRankRsp.cache_mParam.put("", "");
        }
        this.mParam = jce.read(LiveShareRankRsp.cache_mParam, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Null containers are skipped while both ints are always written; a response whose list
        // and three maps are all null encodes only tags 1 and 3.
        if (this.vLives != null) {
            jos.write(this.vLives, 0);
        }
        jos.write(this.iGameId, 1);

        if (this.tHotValues != null) {
            jos.write(this.tHotValues, 2);
        }
        jos.write(this.iHostRank, 3);

        if (this.mpLabel != null) {
            jos.write(this.mpLabel, 4);
        }
        if (this.mParam != null) {
            jos.write(this.mParam, 5);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Puts the JCE encoding into the Parcel as one byte array, so CREATOR must decode it the
        // same way.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Keeps the caller's list and maps as given, without copying them.
     */
    public LiveShareRankRsp(ArrayList<GameLiveInfo> vLives, int iGameId, Map<Long, Long> tHotValues, int iHostRank, Map<Long, String> mpLabel, Map<String, String> mParam) {
        this.vLives = vLives;
        this.iGameId = iGameId;
        this.tHotValues = tHotValues;
        this.iHostRank = iHostRank;
        this.mpLabel = mpLabel;
        this.mParam = mParam;
    }

    public static final Creator<LiveShareRankRsp> CREATOR = new Creator<LiveShareRankRsp>() {
        @Override
        public LiveShareRankRsp createFromParcel(Parcel source) {
            // Wraps the byte array from writeToParcel in a JCE stream and fills a fresh instance
            // with readFrom.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            LiveShareRankRsp obj = new LiveShareRankRsp();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public LiveShareRankRsp[] newArray(int size) {
            return new LiveShareRankRsp[size];
        }
    };

    public String className() {

        return "HUYA.LiveShareRankRsp";
    }

    public int describeContents() {

        return 0;
    }

    public String fullClassName() {

        return "com.duowan.HUYA.LiveShareRankRsp";
    }

    /**
     * Decode templates shared by every instance; each is null until readFrom first creates it.
     */
    public static ArrayList<GameLiveInfo> cache_vLives;

    public static Map<Long, Long> cache_tHotValues;

    public static Map<Long, String> cache_mpLabel;

    public static Map<String, String> cache_mParam;
}
