/*
 * Carries a season-list response made of a group schedule, a start time, an end time and a list of
 * hot matches, and moves it between JCE bytes and Android parcels. writeTo and readFrom use the
 * same tag numbers 0 to 3, so any change to one must be made in the other as well. The parcel path
 * in CREATOR and writeToParcel wraps those two calls around a single byte array. The static cache_
 * fields are shared by every instance and are created on the first readFrom.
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

public class GetDiscoverSeasonListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by decoding the byte array that writeToParcel stored, so the parcel
     * contents follow the JCE tag layout rather than Parcel field order.
     */
    public static final Parcelable.Creator<GetDiscoverSeasonListRsp> CREATOR = new Parcelable.Creator<GetDiscoverSeasonListRsp>() {
        public GetDiscoverSeasonListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetDiscoverSeasonListRsp rsp = new GetDiscoverSeasonListRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public GetDiscoverSeasonListRsp[] newArray(int size) {
            return new GetDiscoverSeasonListRsp[size];
        }
    };
    /**
     * Prototype objects handed to the stream reader so it knows which type to decode for tags 0
     * and 3. They are static, so every instance shares them.
     */
    public static GroupGameSchedule cache_tGroupSchedule = null;
    public static ArrayList<DiscoverHotLeagueMatch> cache_vecHotMatch = null;
    @Nullable
    public GroupGameSchedule tGroupSchedule = null;
    public long lStartTime = 0;
    public long lEndTime = 0;@Nullable
    public ArrayList<DiscoverHotLeagueMatch> vecHotMatch = null;

    public GetDiscoverSeasonListRsp() {
    }

    public GetDiscoverSeasonListRsp(GroupGameSchedule groupGameSchedule, long lStartTime, long lEndTime, ArrayList<DiscoverHotLeagueMatch> vecHotMatch) {
        this.tGroupSchedule = groupGameSchedule;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.vecHotMatch = vecHotMatch;
    }

    /**
     * Null objects are skipped, so their tags are absent from the bytes, while both longs are
     * always written. For example, an instance with only lStartTime set to 5 encodes tag 1 with 5
     * and tag 2 with 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        GroupGameSchedule groupGameSchedule = this.tGroupSchedule;
        if (groupGameSchedule != null) {
            jceOutputStream.write(groupGameSchedule, 0);
        }
        jceOutputStream.write(this.lStartTime, 1);
        jceOutputStream.write(this.lEndTime, 2);
        ArrayList<DiscoverHotLeagueMatch> vecHotMatch = this.vecHotMatch;
        if (vecHotMatch != null) {
            jceOutputStream.write(vecHotMatch, 3);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tGroupSchedule, "tGroupSchedule");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lEndTime, "lEndTime");
        jceDisplayer.display(this.vecHotMatch, "vecHotMatch");
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal to this one, and then
     * compares the four fields through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetDiscoverSeasonListRsp.class != obj.getClass()) {
            return false;
        }
        GetDiscoverSeasonListRsp getDiscoverSeasonListRsp = (GetDiscoverSeasonListRsp) obj;
        if (!JceUtil.equals(this.tGroupSchedule, getDiscoverSeasonListRsp.tGroupSchedule) || !JceUtil.equals(this.lStartTime, getDiscoverSeasonListRsp.lStartTime) || !JceUtil.equals(this.lEndTime, getDiscoverSeasonListRsp.lEndTime) || !JceUtil.equals(this.vecHotMatch, getDiscoverSeasonListRsp.vecHotMatch)) {
            return false;
        }
        return true;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Folds the four field hashes with Arrays.hashCode, so equal fields give equal hashes. With
     * hashes h0 to h3 the result is 31^4 + 31^3*h0 + 31^2*h1 + 31*h2 + h3 in wrapping int
     * arithmetic.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tGroupSchedule)), Integer.valueOf(JceUtil.hashCode(this.lStartTime)), Integer.valueOf(JceUtil.hashCode(this.lEndTime)), Integer.valueOf(JceUtil.hashCode(this.vecHotMatch))});
    }

    /**
     * Reads every tag as optional and passes the current long values in as fallbacks.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tGroupSchedule == null) {
            cache_tGroupSchedule = new GroupGameSchedule();
        }
        this.tGroupSchedule = jceInputStream.read(cache_tGroupSchedule, 0, false);
        this.lStartTime = jceInputStream.read(this.lStartTime, 1, false);
        this.lEndTime = jceInputStream.read(this.lEndTime, 2, false);
        // The list prototype holds one sample element so the reader learns the element type for
        // tag 3.
        if (cache_vecHotMatch == null) {
            cache_vecHotMatch = new ArrayList<>();
            cache_vecHotMatch.add(new DiscoverHotLeagueMatch());
        }
        this.vecHotMatch = (ArrayList) jceInputStream.read(cache_vecHotMatch, 3, false);
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the bytes as one array, which is the
     * format CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetDiscoverSeasonListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDiscoverSeasonListRsp";
    }
}
