/*
 * Holds a list of MCard entries on tag 0, an int on tag 1 and context bytes on tag 2 as a JCE
 * struct. It converts to and from an Android Parcel through a single byte array of its JCE
 * encoding. writeTo and readFrom use matching tags. readFrom lazily creates static prototypes,
 * shared across instances, that give the stream the list's element type and the byte-array type.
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

public class MGetGeneralHomePageLikeListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * These caches have no explicit initializer, but as static references they still start null,
     * so the null checks in readFrom work the same way.
     */
    public static ArrayList<MCard> cache_vCards;
    public static byte[] cache_vContext;
    /**
     * Written at tag 1 on every writeTo, even when 0.
     */
    public int iHasMore = 0;
    @Nullable
    public ArrayList<MCard> vCards = null;
    @Nullable
    public byte[] vContext = null;
    public static final Creator<MGetGeneralHomePageLikeListRsp> CREATOR = new Creator<MGetGeneralHomePageLikeListRsp>() {
        @Override
        public MGetGeneralHomePageLikeListRsp createFromParcel(Parcel parcel) {
            // Inverse of writeToParcel: wraps the stored byte array and decodes it with readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MGetGeneralHomePageLikeListRsp mGetGeneralHomePageLikeListRsp = new MGetGeneralHomePageLikeListRsp();
            mGetGeneralHomePageLikeListRsp.readFrom(jceInputStream);
            return mGetGeneralHomePageLikeListRsp;
        }

        @Override
        public MGetGeneralHomePageLikeListRsp[] newArray(int size) {
            return new MGetGeneralHomePageLikeListRsp[size];
        }
    };

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // The exception is swallowed, so a failed clone returns null.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vCards, "vCards");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.vContext, "vContext");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGetGeneralHomePageLikeListRsp";
    }

    public String className() {
        return "HUYA.MGetGeneralHomePageLikeListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal.
        if (obj != null && MGetGeneralHomePageLikeListRsp.class == obj.getClass()) {
            MGetGeneralHomePageLikeListRsp mGetGeneralHomePageLikeListRsp = (MGetGeneralHomePageLikeListRsp) obj;
            return JceUtil.equals(this.vCards, mGetGeneralHomePageLikeListRsp.vCards) && JceUtil.equals(this.iHasMore, mGetGeneralHomePageLikeListRsp.iHasMore) && JceUtil.equals(this.vContext, mGetGeneralHomePageLikeListRsp.vContext);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Three per-field hashes in tag order, matching the fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCards), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.vContext)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vCards == null) {
            cache_vCards = new ArrayList<>();
            // A single default MCard gives the stream the element type for the list at tag 0.
            cache_vCards.add(new MCard());
        }
        this.vCards = (ArrayList) jceInputStream.read(cache_vCards, 0, false);
        // Passes the current iHasMore as the default. For example, a reused instance holding 1
        // keeps 1 if tag 1 is missing from the input.
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
        if (cache_vContext == null) {
            byte[] contextCache = new byte[1];
            cache_vContext = contextCache;
            // A one-byte array only marks the byte-array type for tag 2.
            contextCache[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 2, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list omits tag 0 entirely; iHasMore is still written after it.
        ArrayList<MCard> cards = this.vCards;
        if (cards != null) {
            jceOutputStream.write(cards, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
        byte[] context = this.vContext;
        if (context != null) {
            jceOutputStream.write(context, 2);
        }
    }

    public MGetGeneralHomePageLikeListRsp() {
    }

    /**
     * Keeps the caller's list and array by reference.
     */
    public MGetGeneralHomePageLikeListRsp(ArrayList<MCard> vCards, int iHasMore, byte[] vContext) {
        this.vCards = vCards;
        this.iHasMore = iHasMore;
        this.vContext = vContext;
    }
}
