/*
 * Holds a card made of an int type code and seven optional lists of other JCE structs, and
 * converts it to and from JCE bytes and Android parcels. writeTo emits the int at tag 0 and each
 * non-null list at tags 1 through 7. readFrom decodes the same tags in the same order, so the two
 * methods must change together. Parcelling wraps that JCE output in one byte array, and CREATOR
 * turns it back into a card through readFrom. The static cache_ lists are shared by every instance
 * and are filled the first time readFrom needs them.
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

/**
 * 定义一个大片
 */
public class MBigCard extends JceStruct implements Cloneable,Parcelable{

    /**
     * Written on every writeTo at tag 0, so unlike the lists it is never absent from the output;
     * readFrom passes its current value as the fallback for a missing tag 0.
     */
    public int iBigCardType = 0;

    /**
     * The seven list fields stay null until set or read; a null list is left out of writeTo's
     * output entirely, whereas an empty list is still written.
     */
    @Nullable
    public ArrayList<VideoTopicListItem> vVideoModule = null;

    @Nullable
    public ArrayList<ActiveEventInfo> vActivityModule = null;

    @Nullable
    public ArrayList<LiveListAdInfo> vAdCard = null;

    @Nullable
    public ArrayList<MSubTheme> vTheme = null;

    @Nullable
    public ArrayList<MBigCardTheme> vLiveTheme = null;

    @Nullable
    public ArrayList<MBigCardLive> tBigLive = null;

    @Nullable
    public ArrayList<DynamicItem> vDynamic = null;

    /**
     * Returns whatever super.clone() gives, or null if that throws CloneNotSupportedException; no
     * list is copied in this method, so the lists are not duplicated here.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Appends every field with its name to sb at indent level l, in tag order 0 to 7.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(iBigCardType, "iBigCardType");
        _os.display(vVideoModule, "vVideoModule");
        _os.display(vActivityModule, "vActivityModule");
        _os.display(vAdCard, "vAdCard");
        _os.display(vTheme, "vTheme");
        _os.display(vLiveTheme, "vLiveTheme");
        _os.display(tBigLive, "tBigLive");
        _os.display(vDynamic, "vDynamic");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means an instance of a subclass never equals an MBigCard, even with
        // identical fields.
        if (o == null || MBigCard.class != o.getClass())
            return false;

        MBigCard that = (MBigCard) o;
        return JceUtil.equals(iBigCardType, that.iBigCardType) &&
                JceUtil.equals(vVideoModule, that.vVideoModule) &&
                JceUtil.equals(vActivityModule, that.vActivityModule) &&
                JceUtil.equals(vAdCard, that.vAdCard) &&
                JceUtil.equals(vTheme, that.vTheme) &&
                JceUtil.equals(vLiveTheme, that.vLiveTheme) &&
                JceUtil.equals(tBigLive, that.tBigLive) &&
                JceUtil.equals(vDynamic, that.vDynamic);

    }
    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, so equal cards get
        // equal hashes; Arrays.hashCode folds them as 31 times the running value plus the next
        // hash, starting from 1.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(iBigCardType),
                        JceUtil.hashCode(vVideoModule),
                        JceUtil.hashCode(vActivityModule),
                        JceUtil.hashCode(vAdCard),
                        JceUtil.hashCode(vTheme),
                        JceUtil.hashCode(vLiveTheme),
                        JceUtil.hashCode(tBigLive),
                        JceUtil.hashCode(vDynamic)
                        });
    }

    /**
     * Decodes tags 0 through 7 from _is, none of them required; before each list read it makes
     * sure that list's static cache exists.
     */
    public void readFrom(JceInputStream _is) {
        iBigCardType = _is.read(iBigCardType, 0, false);
        // The cache gets one freshly built element so the reader has an instance of the element
        // type to decode entries with; it is built once and then reused by later readFrom calls on
        // any MBigCard.
        if (null == cache_vVideoModule) {
            cache_vVideoModule = new ArrayList<>();
            VideoTopicListItem tmp = new VideoTopicListItem();
            cache_vVideoModule.add(tmp);
        }
        // Tag numbers here must match those in writeTo, or a round trip places lists into the
        // wrong fields.
        vVideoModule = _is.read(cache_vVideoModule, 1, false);

        if (null == cache_vActivityModule) {
            cache_vActivityModule = new ArrayList<>();
            ActiveEventInfo tmp = new ActiveEventInfo();
            cache_vActivityModule.add(tmp);
        }
        vActivityModule = _is.read(cache_vActivityModule, 2, false);
        if (null == cache_vAdCard) {
            cache_vAdCard = new ArrayList<>();
            LiveListAdInfo tmp = new LiveListAdInfo();
            cache_vAdCard.add(tmp);
        }
        vAdCard = _is.read(cache_vAdCard, 3, false);
        if (null == cache_vTheme) {
            cache_vTheme = new ArrayList<>();
            MSubTheme tmp = new MSubTheme();
            cache_vTheme.add(tmp);
        }
        vTheme = _is.read(cache_vTheme, 4, false);
        if (null == cache_vLiveTheme) {
            cache_vLiveTheme = new ArrayList<>();
            MBigCardTheme tmp = new MBigCardTheme();
            cache_vLiveTheme.add(tmp);
        }
        vLiveTheme = _is.read(cache_vLiveTheme, 5, false);

        if (null == cache_tBigLive) {
            cache_tBigLive = new ArrayList<>();
            MBigCardLive tmp = new MBigCardLive();
            cache_tBigLive.add(tmp);
        }
        tBigLive = _is.read(cache_tBigLive, 6, false);

        if (null == cache_vDynamic) {
            cache_vDynamic = new ArrayList<>();
            DynamicItem tmp = new DynamicItem();
            cache_vDynamic.add(tmp);
        }
        vDynamic = _is.read(cache_vDynamic, 7, false);
    }

    /**
     * Writes the int first and then only the non-null lists, each under the tag readFrom expects.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iBigCardType, 0);
        if (null != vVideoModule) {
            _os.write(vVideoModule, 1);
        }
        if (null != vActivityModule) {
            _os.write(vActivityModule, 2);
        }
        if (null != vAdCard) {
            _os.write(vAdCard, 3);
        }
        if (null != vTheme) {
            _os.write(vTheme, 4);
        }
        if (null != vLiveTheme) {
            _os.write(vLiveTheme, 5);
        }
        if (null != tBigLive) {
            _os.write(tBigLive, 6);
        }
        if (null != vDynamic) {
            _os.write(vDynamic, 7);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds a card by reading back the single byte array written by writeToParcel and running
     * readFrom on a fresh instance.
     */
    public static final Parcelable.Creator<com.duowan.HUYA.MBigCard> CREATOR = new Parcelable.Creator<com.duowan.HUYA.MBigCard>() {
        @Override
        public com.duowan.HUYA.MBigCard createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byteArray);
            com.duowan.HUYA.MBigCard mBigCard = new com.duowan.HUYA.MBigCard();
            mBigCard.readFrom(_is);
            return mBigCard;
        }

        @Override
        public com.duowan.HUYA.MBigCard[] newArray(int size) {
            return new com.duowan.HUYA.MBigCard[size];
        }
    };

    public MBigCard() {
    }

    /**
     * Stores the given lists by reference without copying, so later changes to them show through
     * this card.
     */
    public MBigCard(int iBigCardType, ArrayList<VideoTopicListItem> vVideoModule, ArrayList<ActiveEventInfo> vActivityModule, ArrayList<LiveListAdInfo> vAdCard, ArrayList<MSubTheme> vTheme, ArrayList<MBigCardTheme> vLiveTheme, ArrayList<MBigCardLive> tBigLive, ArrayList<DynamicItem> vDynamic) {
        this.iBigCardType = iBigCardType;
        this.vVideoModule = vVideoModule;
        this.vActivityModule = vActivityModule;
        this.vAdCard = vAdCard;
        this.vTheme = vTheme;
        this.vLiveTheme = vLiveTheme;
        this.tBigLive = tBigLive;
        this.vDynamic = vDynamic;
    }

    /**
     * Returns the short JCE struct name; fullClassName adds the Java package prefix.
     */
    public String className() {
        return "HUYA.MBigCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MBigCard";
    }

    /**
     * Static type templates for readFrom, one per list field; created on first need and then
     * shared by all instances.
     */
    public static ArrayList<VideoTopicListItem> cache_vVideoModule = null;

    public static ArrayList<ActiveEventInfo> cache_vActivityModule = null;

    public static ArrayList<LiveListAdInfo> cache_vAdCard = null;

    public static ArrayList<MSubTheme> cache_vTheme = null;

    public static ArrayList<MBigCardTheme> cache_vLiveTheme = null;

    public static ArrayList<MBigCardLive> cache_tBigLive = null;

    public static ArrayList<DynamicItem> cache_vDynamic = null;

}
