/*
 * Pairs a long id with a list of EnterBannerUserCardItem objects, encoded as JCE tags 0 and 1.
 * writeToParcel and CREATOR carry those JCE bytes through an Android Parcel. Decoding the list
 * uses a static one-element template list, cache_vItem, which is built on the first readFrom and
 * shared by every instance afterwards. The list elements are EnterBannerUserCardItem values with
 * their own JCE encoding.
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

public class EnterBannerUserCard extends JceStruct implements Cloneable,
        Parcelable {

    public long lId = 0L;
    @Nullable
    public ArrayList<EnterBannerUserCardItem> vItem = null;

    public EnterBannerUserCard() {
    }

    public EnterBannerUserCard(long lId, ArrayList<EnterBannerUserCardItem> vItem) {
        this.lId = lId;
        // Keeps the caller's list by reference rather than copying it, so later changes to that
        // list show up in this object.
        this.vItem = vItem;
    }

    public String className() {
        return "HUYA.EnterBannerUserCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EnterBannerUserCard";
    }

    /**
     * Makes a shallow copy: the clone shares the same vItem list, so adding or removing items
     * through one object is visible through the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lId, "lId");
        _ds.display(vItem, "vItem");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (EnterBannerUserCard.class != o.getClass()) {
            return false;
        }
        EnterBannerUserCard t = (EnterBannerUserCard) o;
        return (JceUtil.equals(lId, t.lId))
                && (JceUtil.equals(vItem, t.vItem));
    }

    /**
     * With an lId hash of a and a list hash of b, the result is 961 + 31a + b, so the list
     * contents take part in the hash as well as the id.
     */
    public int hashCode() {
        int[] arr = new int[2];

        arr[0] = JceUtil.hashCode(lId);

        arr[1] = JceUtil.hashCode(vItem);

        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream _is) {
        // Passes the current lId as the default, which is 0L on a fresh instance.
        this.lId = _is.read(lId, 0, false);

        // Adds one sample element because the reader needs an element instance to know what type
        // to build for the list entries.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            EnterBannerUserCardItem t = new EnterBannerUserCardItem();
            cache_vItem.add(t);
        }
        this.vItem = _is.read(cache_vItem, 1, false);
    }

    /**
     * Always writes lId. A null vItem leaves tag 1 out, while an empty list is still written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lId, 0);

        if (null != vItem) {
            _os.write(vItem, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] data = _os.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Creator<EnterBannerUserCard> CREATOR = new Creator<EnterBannerUserCard>() {
        @Override
        public EnterBannerUserCard createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // Must warp the bytes into the stream before readFrom runs.
            stream.warp(bytes);
            EnterBannerUserCard result = new EnterBannerUserCard();
            result.readFrom(stream);
            return result;
        }

        @Override
        public EnterBannerUserCard[] newArray(int size) {
            return new EnterBannerUserCard[size];
        }
    };

    /**
     * Static and shared by every instance; only readFrom sets it.
     */
    public static ArrayList<EnterBannerUserCardItem> cache_vItem;
}
