/*
 * Carries a user's order statistics: per-skill maps of order count, star level and good-review
 * rate keyed by an Integer skill id, plus overall star and good-rate values. readFrom decodes tags
 * 0 to 4 in order, using three static one-entry template maps to tell the stream each map's key
 * and value types. writeTo encodes the same tags and leaves out any map that is null. Parcel
 * support serializes through writeTo into a byte array and rebuilds through readFrom. equals,
 * hashCode and display all cover the five fields.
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

/**
 * 用户接单信息
 */
public class ACUserOrderNum extends JceStruct implements Cloneable, Parcelable {

    /**
     * 技能 -> 订单累计次数
     */
    @Nullable
    public Map<Integer, Long> mSkid2Num = null;

    /**
     * 技能 -> 技能星级
     */
    @Nullable
    public Map<Integer, Long> mSkid2Star = null;

    /**
     * 综合服务星级
     */
    public long iPersonStar = 0L;

    /**
     * 技能 -> 好评率
     */
    @Nullable
    public Map<Integer, Integer> mSkid2GoodRate = null;

    /**
     * 综合好评率
     */
    public long iPersonGoodRate = 0L;

    public ACUserOrderNum() {
    }

    /**
     * Stores the given maps by reference, so later changes to a caller's map show up in this
     * object and in what writeTo emits.
     */
    public ACUserOrderNum(Map<Integer, Long> mSkid2Num, Map<Integer, Long> mSkid2Star, long iPersonStar, Map<Integer, Integer> mSkid2GoodRate, long iPersonGoodRate) {
        this.mSkid2Num = mSkid2Num;
        this.mSkid2Star = mSkid2Star;
        this.iPersonStar = iPersonStar;
        this.mSkid2GoodRate = mSkid2GoodRate;
        this.iPersonGoodRate = iPersonGoodRate;
    }


    /**
     * The copy shares all three maps with the original, so editing a map through either object
     * changes both.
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
        return "HUYA.ACUserOrderNum";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUserOrderNum";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.mSkid2Num, "mSkid2Num");
        displayer.display(this.mSkid2Star, "mSkid2Star");
        displayer.display(this.iPersonStar, "iPersonStar");
        displayer.display(this.mSkid2GoodRate, "mSkid2GoodRate");
        displayer.display(this.iPersonGoodRate, "iPersonGoodRate");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing exact classes keeps a subclass instance from equalling a plain one. The maps
        // are compared through JceUtil.equals, so map contents are compared, not map identity.
        if (null != o && ACUserOrderNum.class == o.getClass()) {
            ACUserOrderNum that = (ACUserOrderNum) o;
            return JceUtil.equals(this.mSkid2Num, that.mSkid2Num)
                    && JceUtil.equals(this.mSkid2Star, that.mSkid2Star)
                    && JceUtil.equals(this.iPersonStar, that.iPersonStar)
                    && JceUtil.equals(this.mSkid2GoodRate, that.mSkid2GoodRate)
                    && JceUtil.equals(this.iPersonGoodRate, that.iPersonGoodRate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Five field hashes are combined in order by Arrays.hashCode. The two long fields are
        // first folded to ints by JceUtil.hashCode.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.mSkid2Num),
                JceUtil.hashCode(this.mSkid2Star),
                JceUtil.hashCode(this.iPersonStar),
                JceUtil.hashCode(this.mSkid2GoodRate),
                JceUtil.hashCode(this.iPersonGoodRate)});
    }


    /**
     * Static templates shared by all instances and built on the first readFrom. Each holds a
     * single entry, 0 mapped to 0, whose boxed key and value types guide how the stream decodes
     * the matching map.
     */
    public static Map<Integer, Long> cache_mSkid2Num;
    public static Map<Integer, Long> cache_mSkid2Star;
    /**
     * Its value type is Integer, unlike the two Long templates above, so good-rate entries decode
     * as ints.
     */
    public static Map<Integer, Integer> cache_mSkid2GoodRate;

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream stream) {
        // Each template is built just before the first read that needs it. The Integer key and
        // Long value of the sample entry fix the types the decoded map holds.
        if (null == cache_mSkid2Num) {
            cache_mSkid2Num = new HashMap<>();
            Integer numKey = 0;
            Long numValue = 0L;
            cache_mSkid2Num.put(numKey, numValue);
        }
        this.mSkid2Num = stream.read(cache_mSkid2Num, 0, false);
        if (null == cache_mSkid2Star) {
            cache_mSkid2Star = new HashMap<>();
            Integer starKey = 0;
            Long starValue = 0L;
            cache_mSkid2Star.put(starKey, starValue);
        }
        this.mSkid2Star = stream.read(cache_mSkid2Star, 1, false);
        // Scalar reads fall back to the current field value when the tag is absent, which is 0L
        // for a freshly created instance.
        this.iPersonStar = stream.read(this.iPersonStar, 2, false);
        if (null == cache_mSkid2GoodRate) {
            cache_mSkid2GoodRate = new HashMap<>();
            Integer rateKey = 0;
            Integer rateValue = 0;
            cache_mSkid2GoodRate.put(rateKey, rateValue);
        }
        this.mSkid2GoodRate = stream.read(cache_mSkid2GoodRate, 3, false);
        this.iPersonGoodRate = stream.read(this.iPersonGoodRate, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null map is skipped, so a reader finds that tag missing. Tags 2 and 4 are always
        // written because they hold primitives.
        if (null != this.mSkid2Num) {
            stream.write(this.mSkid2Num, 0);
        }
        if (null != this.mSkid2Star) {
            stream.write(this.mSkid2Star, 1);
        }
        stream.write(this.iPersonStar, 2);
        if (null != this.mSkid2GoodRate) {
            stream.write(this.mSkid2GoodRate, 3);
        }
        stream.write(this.iPersonGoodRate, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The JCE bytes go into the parcel as one array. createFromParcel must read them back with
        // createByteArray.
        final JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<ACUserOrderNum> CREATOR = new Parcelable.Creator<ACUserOrderNum>() {
        @Override
        public ACUserOrderNum createFromParcel(Parcel parcel) {
            // Rebuilds a default instance from the parcel's byte array via readFrom. Any map tag
            // missing from the bytes leaves that map at its default.
            final JceInputStream in = new JceInputStream();
            final byte[] ba = parcel.createByteArray();
            in.warp(ba);
            final ACUserOrderNum result = new ACUserOrderNum();
            result.readFrom(in);
            return result;
        }

        @Override
        public ACUserOrderNum[] newArray(int size) {
            return new ACUserOrderNum[size];
        }
    };
}
