/*
 * Holds the settings for a list of PresenterAd entries (an id, a times count, a closable flag and
 * the list itself) and converts them to and from the JCE tagged binary format. readFrom and
 * writeTo share tags 0 to 3, so any change to a tag must be made in both. The Parcelable methods
 * reuse the same encoding by storing the encoded bytes as one Parcel byte array. Decoding the list
 * at tag 3 goes through a static prototype list that every instance shares and that readFrom
 * builds on first use.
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

public class RoundlAd extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and starts null. The first readFrom call fills it with one
     * PresenterAd, which serves as the sample element passed in with the list at tag 3.
     */
    public static ArrayList<PresenterAd> cache_data;

    /**
     * Rebuilds an instance from a Parcel. It takes the array written by writeToParcel, hands it to
     * a JceInputStream through warp, and decodes it into a freshly constructed object, so fields
     * start from their declared defaults (closable true).
     */
    public static final Creator<RoundlAd> CREATOR = new Creator<RoundlAd>() {
        @Override
        public RoundlAd createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            RoundlAd res = new RoundlAd();
            res.readFrom(jis);
            return res;
        }

        @Override
        public RoundlAd[] newArray(int size) {
            return new RoundlAd[size];
        }
    };
    public long id = 0;
    public int times = 0;
    // 是否可关闭 true-可关闭
    public boolean closable = true;
    // 轮播广告列表
    @Nullable
    public ArrayList<PresenterAd> data = null;

    public RoundlAd() {
    }

    public RoundlAd(long id, int times, boolean closable, ArrayList<PresenterAd> data) {
        this.id = id;
        this.times = times;
        this.closable = closable;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the whole result as one byte array. createFromParcel must
     * read it back with createByteArray, so the two calls stay paired. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Object.clone copies field references only, so the data list is shared between the original
     * and the copy. The class is Cloneable, so the catch is not expected to run; if it did, null
     * would be returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className() {
        return "HUYA.RoundlAd";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RoundlAd";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.id, "id");
        jd.display(this.times, "times");
        jd.display(this.closable, "closable");
        jd.display(this.data, "data");
    }

    /**
     * Matches only objects of exactly this class, so a subclass instance never compares equal. All
     * four fields are then compared through JceUtil.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj) return false;
        if (RoundlAd.class != obj.getClass()) {
            return false;
        } else {
            RoundlAd other = (RoundlAd) obj;
            return JceUtil.equals(this.id, other.id) && JceUtil.equals(this.times, other.times)
                    && JceUtil.equals(this.closable, other.closable) && JceUtil.equals(this.data, other.data);
        }
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes of the same four fields that equals uses, in that order,
        // so equal objects hash alike.
        int[] value = new int[]{ JceUtil.hashCode(this.id), JceUtil.hashCode(this.times), JceUtil.hashCode(this.closable), JceUtil.hashCode(this.data) };
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each scalar read passes the field's current value and a false required flag, with tags
        // 0, 1 and 2 matching writeTo.
        this.id = jceInputStream.read(this.id, 0, false);
        this.times = jceInputStream.read(this.times, 1, false);
        this.closable = jceInputStream.read(this.closable, 2, false);
        if (null == cache_data) {
            cache_data = new ArrayList<PresenterAd>();
            PresenterAd ad = new PresenterAd();
            cache_data.add(ad);
        }
        this.data = jceInputStream.read(cache_data, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.times, 1);
        jceOutputStream.write(this.closable, 2);
        // id, times and closable are always written, while data is written only when it is
        // non-null. For example, an instance whose data is null encodes only tags 0, 1 and 2.
        if (null != this.data) {
            jceOutputStream.write(this.data, 3);
        }
    }
}
