/*
 * Response wrapper holding a single PresenterGrowItem, encoded in the JCE tagged format under tag
 * 0. writeTo emits the item only when it is non-null, and readFrom reads tag 0 back as not
 * required, using a shared static instance as the type template. writeToParcel and CREATOR carry
 * the same JCE bytes through an Android Parcel as one byte array, so a parcel round trip follows
 * the stream encoding exactly.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PrensenterGrowRankRsp extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Static and built lazily by readFrom, so every instance passes this same object to the stream
     * as the template for tag 0.
     */
    public static PresenterGrowItem cache_tGrowItem;
    public PresenterGrowItem tGrowItem = null;//主播成长信息

    public PrensenterGrowRankRsp() {
        setTGrowItem(tGrowItem);
    }

    public PrensenterGrowRankRsp(PresenterGrowItem _tGrowItem) {
        setTGrowItem(_tGrowItem);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tGrowItem, "tGrowItem");
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj) return false;
        if (PrensenterGrowRankRsp.class != obj.getClass()) return false;
        PrensenterGrowRankRsp other = (PrensenterGrowRankRsp) obj;
        return !JceUtil.equals(tGrowItem, other.tGrowItem) ? false
                : true;
    }

    public PresenterGrowItem getTGrowItem() {
        return tGrowItem;
    }

    /**
     * With one element Arrays.hashCode yields 31 + h, so an item hash of 7 gives 38.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tGrowItem)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tGrowItem == null) {
            cache_tGrowItem = new PresenterGrowItem();
        }
        setTGrowItem(_is.read(cache_tGrowItem, 0, false));
    }

    public void setTGrowItem(PresenterGrowItem tGrowItem) {
        this.tGrowItem = tGrowItem;
    }

    public void writeTo(JceOutputStream _os) {
        // Because this is the only field, a response whose item is null encodes to no fields at
        // all.
        if (tGrowItem != null) {
            _os.write(tGrowItem, 0);
        }
    }

    // ----------------------------------
    // parcel
    // ----------------------------------

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PrensenterGrowRankRsp> CREATOR = new Parcelable.Creator<PrensenterGrowRankRsp>() {
        // The instance is rebuilt through the default constructor and readFrom, so the parcel must
        // hold the bytes produced by writeToParcel.
        public PrensenterGrowRankRsp createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);
            PrensenterGrowRankRsp result = new PrensenterGrowRankRsp();
            result.readFrom(jis);
            return result;
        }

        public PrensenterGrowRankRsp[] newArray(int size) {
            return new PrensenterGrowRankRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.PrensenterGrowRankRsp";
    }

    public String className() {
        return "HUYA.PrensenterGrowRankRsp";
    }
}
