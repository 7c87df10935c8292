/*
 * Holds one card as an integer type plus seven optional typed lists, and moves it through the Jce
 * tagged binary format and through Android parcels. writeTo writes the type under tag 0 and each
 * non-null list under its own tag. readFrom reads the same tags back, giving each read a shared
 * static one-element list as a type template. writeToParcel and CREATOR wrap those two methods, so
 * a parcel holds exactly the Jce bytes. equals, hashCode and display all go through the same eight
 * fields in the same order.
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

public class MCard extends JceStruct implements Cloneable,Parcelable {
    /**
     * Written on every writeTo, even when 0. readFrom passes the current value in as the default
     * for tag 0.
     */
    public int iCardType = 0;

    /**
     * Each list stays null until it is set or read. writeTo leaves out a null list, so null means
     * the tag is absent from the encoding.
     */
    @Nullable
    public ArrayList<MomentInfo> vMomentCard = null;

    @Nullable
    public ArrayList<VideoTopicListItem> vVideoModule = null;

    @Nullable
    public ArrayList<ActiveEventInfo> vActivityModule = null;

    @Nullable
    public ArrayList<LiveListAdInfo> vAdCard = null;

    @Nullable
    public ArrayList<MSubTheme> vTheme = null;

    @Nullable
    public ArrayList<MixCard> vMixCard = null;

    @Nullable
    public ArrayList<DynamicItem> vDynamic = null;

    public MCard() {
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same list objects and a
        // change made through one copy shows in the other. Null is returned only if super.clone
        // throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MCard";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCardType, "iCardType");
        _os.display(this.vMomentCard, "vMomentCard");
        _os.display(this.vVideoModule, "vVideoModule");
        _os.display(this.vActivityModule, "vActivityModule");
        _os.display(this.vAdCard, "vAdCard");
        _os.display(this.vTheme, "vTheme");
        _os.display(this.vMixCard, "vMixCard");
        _os.display(this.vDynamic, "vDynamic");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals an MCard.
        if (MCard.class != o.getClass()) {
            return false;
        }

        MCard t = (MCard) o;
        return (JceUtil.equals(this.iCardType, t.iCardType) && JceUtil.equals(this.vMomentCard, t.vMomentCard) && JceUtil.equals(this.vVideoModule, t.vVideoModule) && JceUtil.equals(this.vActivityModule, t.vActivityModule) && JceUtil.equals(this.vAdCard, t.vAdCard) && JceUtil.equals(this.vTheme, t.vTheme) && JceUtil.equals(this.vMixCard, t.vMixCard) && JceUtil.equals(this.vDynamic, t.vDynamic));
    }

    @Override
    public int hashCode() {
        // One slot per field, in the same order as equals. Arrays.hashCode folds the slots as
        // 31*h+x, starting from 1.
        int[] iArr = new int[8];
        iArr[0] = JceUtil.hashCode(this.iCardType);
        iArr[1] = JceUtil.hashCode(this.vMomentCard);
        iArr[2] = JceUtil.hashCode(this.vVideoModule);
        iArr[3] = JceUtil.hashCode(this.vActivityModule);
        iArr[4] = JceUtil.hashCode(this.vAdCard);
        iArr[5] = JceUtil.hashCode(this.vTheme);
        iArr[6] = JceUtil.hashCode(this.vMixCard);
        iArr[7] = JceUtil.hashCode(this.vDynamic);
        return Arrays.hashCode(iArr);
    }

    /**
     * Static templates shared by every MCard and built lazily on the first readFrom. They are only
     * passed to read to describe the element type; the decoded list is what gets stored.
     */
    public static ArrayList<MomentInfo> cache_vMomentCard;
    public static ArrayList<VideoTopicListItem> cache_vVideoModule;
    public static ArrayList<ActiveEventInfo> cache_vActivityModule;
    public static ArrayList<LiveListAdInfo> cache_vAdCard;
    public static ArrayList<MSubTheme> cache_vTheme;
    public static ArrayList<MixCard> cache_vMixCard;
    public static ArrayList<DynamicItem> cache_vDynamic;

    @Override
    public void readFrom(JceInputStream _is) {
        this.iCardType = _is.read(this.iCardType, 0, false);
        if (null == cache_vMomentCard) {
            cache_vMomentCard = new ArrayList<MomentInfo>();
            // The single dummy element gives read a concrete element class to decode each entry
            // into.
            cache_vMomentCard.add(new MomentInfo());
        }
        // The list tags are 2, 3, 4, 6, 7, 8 and 9, so 1 and 5 are unused. readFrom and writeTo
        // must give each field the same tag, or the data ends up in the wrong list.
        this.vMomentCard = _is.read(cache_vMomentCard, 2, false);
        if (null == cache_vVideoModule) {
            cache_vVideoModule = new ArrayList<VideoTopicListItem>();
            cache_vVideoModule.add(new VideoTopicListItem());
        }
        this.vVideoModule = _is.read(cache_vVideoModule, 3, false);
        if (null == cache_vActivityModule) {
            cache_vActivityModule = new ArrayList<ActiveEventInfo>();
            cache_vActivityModule.add(new ActiveEventInfo());
        }
        this.vActivityModule = _is.read(cache_vActivityModule, 4, false);
        if (null == cache_vAdCard) {
            cache_vAdCard = new ArrayList<LiveListAdInfo>();
            cache_vAdCard.add(new LiveListAdInfo());
        }
        this.vAdCard = _is.read(cache_vAdCard, 6, false);
        if (null == cache_vTheme) {
            cache_vTheme = new ArrayList<MSubTheme>();
            cache_vTheme.add(new MSubTheme());
        }
        this.vTheme = _is.read(cache_vTheme, 7, false);
        if (null == cache_vMixCard) {
            cache_vMixCard = new ArrayList<MixCard>();
            cache_vMixCard.add(new MixCard());
        }
        this.vMixCard = _is.read(cache_vMixCard, 8, false);
        if (null == cache_vDynamic) {
            cache_vDynamic = new ArrayList<DynamicItem>();
            cache_vDynamic.add(new DynamicItem());
        }
        this.vDynamic = _is.read(cache_vDynamic, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCardType, 0);
        // Null lists are skipped rather than written as empty, so on decode they stay out of the
        // stream.
        if (null != this.vMomentCard) {
            _os.write(this.vMomentCard, 2);
        }
        if (null != this.vVideoModule) {
            _os.write(this.vVideoModule, 3);
        }
        if (null != this.vActivityModule) {
            _os.write(this.vActivityModule, 4);
        }
        if (null != this.vAdCard) {
            _os.write(this.vAdCard, 6);
        }
        if (null != this.vTheme) {
            _os.write(this.vTheme, 7);
        }
        if (null != this.vMixCard) {
            _os.write(this.vMixCard, 8);
        }
        if (null != this.vDynamic) {
            _os.write(this.vDynamic, 9);
        }
    }

    /**
     * Stores the given lists by reference without copying them. Any of them may be null, and
     * writeTo then skips it.
     */
    public MCard(int iCardType, ArrayList<MomentInfo> vMomentCard, ArrayList<VideoTopicListItem> vVideoModule, ArrayList<ActiveEventInfo> vActivityModule, ArrayList<LiveListAdInfo> vAdCard, ArrayList<MSubTheme> vTheme, ArrayList<MixCard> vMixCard, ArrayList<DynamicItem> vDynamic) {
        this.iCardType = iCardType;
        this.vMomentCard = vMomentCard;
        this.vVideoModule = vVideoModule;
        this.vActivityModule = vActivityModule;
        this.vAdCard = vAdCard;
        this.vTheme = vTheme;
        this.vMixCard = vMixCard;
        this.vDynamic = vDynamic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries a single byte array holding the Jce encoding, so only the fields that
        // writeTo writes survive the trip.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MCard> CREATOR = new Creator<MCard>() {
        public MCard createFromParcel(Parcel in) {
            // Mirrors writeToParcel: it reads the byte array back, wraps it in a Jce input stream
            // and fills a fresh MCard through readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MCard result = new MCard();
            result.readFrom(jis);
            return result;
        }

        public MCard[] newArray(int size) {
            return new MCard[size];
        }
    };

}
