/*
 * Describes one ad slot (slot id, display type, its list of Ad entries and a rotation count) as a
 * Jce struct that is also Parcelable. readFrom and writeTo map the fields to tags 0 to 3, with the
 * list under tag 2. The parcel methods reuse this encoding as a single byte array. Decoding the
 * list needs a static template list holding one Ad. It is built on the first readFrom call and
 * then shared by every instance.
 */
package com.duowan.AdxServer;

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

public class SlotAd
        extends JceStruct
        implements Cloneable, Parcelable
{

    public static final Parcelable.Creator<SlotAd> CREATOR
            = new Parcelable.Creator<SlotAd>()
    {
        @Override
        public SlotAd createFromParcel(Parcel in) {
            // The parcel bytes are unwrapped and decoded through readFrom, which also creates the
            // shared template list if no earlier read has done so.
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            SlotAd pojo = new SlotAd();
            pojo.readFrom(jis);
            return pojo;
        }

        @Override
        public SlotAd[] newArray(int size) {
            return new SlotAd[size];
        }
    };

    //广告槽位ID
    public int id = 0;

    //展示类型
    public int showType = 0;

    //广告数据
    @Nullable
    public ArrayList<Ad> ads = null;

    //轮播次数
    public int seq = 0;

    public SlotAd() {

    }

    /**
     * The list is stored by reference and may be null, in which case writeTo leaves out tag 2.
     */
    public SlotAd(int id, int showType, ArrayList<Ad> ads, int seq) {
        this.id = id;
        this.showType = showType;
        this.ads = ads;
        this.seq = seq;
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.id, "id");
        jd.display(this.showType, "showType");
        jd.display(this.ads, "ads");
        jd.display(this.seq, "seq");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (SlotAd.class != o.getClass()) {
            return false;
        }
        SlotAd other = (SlotAd)o;

        // All four fields must match, including the ads list, and the exact class check above
        // keeps subclasses out.
        return (JceUtil.equals(this.id, other.id)) && (JceUtil
                .equals(this.showType, other.showType)) && (JceUtil
                .equals(this.ads, other.ads)) && (JceUtil.equals(this.seq, other.seq));
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in declared order, the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil
                .hashCode(this.showType), JceUtil.hashCode(this.ads), JceUtil
                .hashCode(this.seq)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.id = jis.read(this.id, 0, false);
        this.showType = jis.read(this.showType, 1, false);
        // template element tells the stream which type to decode the list into
        if (cache_ads == null) {
            // Runs only while the static template is unset, so later reads from any instance reuse
            // the same list and its single Ad.
            cache_ads = new ArrayList<>();
            Ad ad = new Ad();
            cache_ads.add(ad);
        }
        // Reads the list from tag 2, the same tag writeTo uses for ads; seq follows under tag 3.
        this.ads = jis.read(cache_ads, 2, false);
        this.seq = jis.read(this.seq, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.id, 0);
        jos.write(this.showType, 1);
        // A null list writes no tag 2, so a reader sees that tag as absent.
        if (this.ads != null) {
            jos.write(this.ads, 2);
        }
        jos.write(this.seq, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "AdxServer.SlotAd";
    }

    public String fullClassName() {
        return "com.duowan.AdxServer.SlotAd";
    }

    /**
     * Class-wide decoding template, created lazily in readFrom and never reset; it holds no
     * per-instance data.
     */
    public static ArrayList<Ad> cache_ads;

    public static int cache_showType;

}
