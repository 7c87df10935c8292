/*
 * Holds an int type, two EnterBannerUserCardItemText values (tNick and tText) and a long id,
 * encoded as JCE tags 0 to 3. It is the element type of EnterBannerUserCard.vItem. Decoding the
 * two nested texts goes through two separate static templates, cache_tNick and cache_tText. Each
 * is built once on the first readFrom and then shared by every instance. writeToParcel and CREATOR
 * carry the JCE bytes through an Android Parcel.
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

public class EnterBannerUserCardItem extends JceStruct implements Cloneable,
        Parcelable {

    public int iType = 0;
    @Nullable
    public EnterBannerUserCardItemText tNick = null;
    @Nullable
    public EnterBannerUserCardItemText tText = null;
    public long lId = 0L;

    public EnterBannerUserCardItem() {
    }

    /**
     * Stores both text objects by reference, so the same EnterBannerUserCardItemText may be shared
     * with the caller or across several items.
     */
    public EnterBannerUserCardItem(int iType, EnterBannerUserCardItemText tNick, EnterBannerUserCardItemText tText, long lId) {
        this.iType = iType;
        this.tNick = tNick;
        this.tText = tText;
        this.lId = lId;
    }

    public String className() {
        return "HUYA.EnterBannerUserCardItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EnterBannerUserCardItem";
    }

    /**
     * Makes a shallow copy: tNick and tText stay shared with the original, while iType and lId are
     * copied as values.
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
        _ds.display(iType, "iType");
        _ds.display(tNick, "tNick");
        _ds.display(tText, "tText");
        _ds.display(lId, "lId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (EnterBannerUserCardItem.class != o.getClass()) {
            return false;
        }
        EnterBannerUserCardItem t = (EnterBannerUserCardItem) o;
        return (JceUtil.equals(iType, t.iType))
                && (JceUtil.equals(tNick, t.tNick))
                && (JceUtil.equals(tText, t.tText))
                && (JceUtil.equals(lId, t.lId));
    }

    /**
     * Four hashes a to d (iType, tNick, tText, lId) combine as 923521 + 29791a + 961b + 31c + d in
     * wrapping int arithmetic, so a nick and a text with different hashes change the result when
     * swapped.
     */
    public int hashCode() {
        int[] arr = new int[4];

        arr[0] = JceUtil.hashCode(iType);

        arr[1] = JceUtil.hashCode(tNick);

        arr[2] = JceUtil.hashCode(tText);

        arr[3] = JceUtil.hashCode(lId);

        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current value as its default, so on a fresh object the
        // defaults are 0 and 0L.
        this.iType = _is.read(iType, 0, false);

        if (cache_tNick == null) {
            cache_tNick = new EnterBannerUserCardItemText();
        }
        this.tNick = _is.read(cache_tNick, 1, false);

        // tText gets its own template even though it has the same type as tNick, so the two reads
        // never hand the reader the same template object.
        if (cache_tText == null) {
            cache_tText = new EnterBannerUserCardItemText();
        }
        this.tText = _is.read(cache_tText, 2, false);

        this.lId = _is.read(lId, 3, false);
    }

    /**
     * Always writes both primitives; a null tNick or tText leaves its tag out.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iType, 0);

        if (null != tNick) {
            _os.write(tNick, 1);
        }

        if (null != tText) {
            _os.write(tText, 2);
        }

        _os.write(lId, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // Reuses writeTo, so the Parcel bytes match the JCE encoding that EnterBannerUserCard
        // embeds for each item.
        this.writeTo(_os);
        byte[] data = _os.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Creator<EnterBannerUserCardItem> CREATOR = new Creator<EnterBannerUserCardItem>() {
        @Override
        public EnterBannerUserCardItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            EnterBannerUserCardItem result = new EnterBannerUserCardItem();
            result.readFrom(stream);
            return result;
        }

        @Override
        public EnterBannerUserCardItem[] newArray(int size) {
            return new EnterBannerUserCardItem[size];
        }
    };

    /**
     * Static and shared by every instance; only readFrom sets it.
     */
    public static EnterBannerUserCardItemText cache_tNick;

    public static EnterBannerUserCardItemText cache_tText;
}
