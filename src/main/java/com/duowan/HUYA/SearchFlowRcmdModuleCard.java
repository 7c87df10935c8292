/*
 * Pairs an integer business type with two optional nested cards, one of
 * SearchFlowRcmdAccompanyCard and one of SearchFlowRcmdShopCard, at JCE tags 0, 1 and 2. readFrom
 * decodes the nested structs through static template instances that are created lazily on first
 * use. writeTo always writes the type and writes each nested card only when it is non-null. The
 * same JCE bytes back the Parcel form.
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

public class SearchFlowRcmdModuleCard extends JceStruct implements Cloneable,Parcelable {
    /**
     * Always written at tag 0. Nothing in this class checks it against which nested card is set.
     */
    public int iBizType = 0;
    @Nullable
    public SearchFlowRcmdAccompanyCard tAccompany = null;
    @Nullable
    public SearchFlowRcmdShopCard tShop = null;

    public SearchFlowRcmdModuleCard() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return null;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(iBizType, "iBizType");
        _jd.display(tAccompany, "tAccompany");
        _jd.display(tShop, "tShop");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || SearchFlowRcmdModuleCard.class != o.getClass()) return false;

        SearchFlowRcmdModuleCard other = (SearchFlowRcmdModuleCard) o;
        // Nested cards are compared through their own equals, so equality here is deep across all
        // of their fields.
        return (JceUtil.equals(iBizType, other.iBizType)) && (JceUtil.equals(tAccompany, other.tAccompany)) && (JceUtil.equals(tShop, other.tShop));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(iBizType),
            JceUtil.hashCode(tAccompany),
            JceUtil.hashCode(tShop)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iBizType = _is.read(iBizType, 0, false);
        // The template instances only tell the stream which struct type to decode at tags 1 and 2.
        // They are created once and shared by all reads.
        if (cache_tAccompany == null) {
            cache_tAccompany = new SearchFlowRcmdAccompanyCard();
        }
        this.tAccompany = _is.read(cache_tAccompany, 1, false);
        if (cache_tShop == null) {
            cache_tShop = new SearchFlowRcmdShopCard();
        }
        this.tShop = _is.read(cache_tShop, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iBizType, 0);
        // The two nested cards are handled independently: both, one, or neither may be written,
        // depending only on which are non-null.
        if (tAccompany != null) {
            _os.write(tAccompany, 1);
        }
        if (tShop != null) {
            _os.write(tShop, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }


    public static final Creator<SearchFlowRcmdModuleCard> CREATOR = new Creator<SearchFlowRcmdModuleCard>() {
        @Override
        public SearchFlowRcmdModuleCard createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            SearchFlowRcmdModuleCard  _object = new SearchFlowRcmdModuleCard();
            _object.readFrom(_is);
            return _object;
        }

        @Override
        public SearchFlowRcmdModuleCard[] newArray(int size) {
            return new SearchFlowRcmdModuleCard[size];
        }
    };

    /**
     * Shared decode template for tag 1. It is static, so it is not part of any instance's state.
     */
    public static SearchFlowRcmdAccompanyCard cache_tAccompany;


    /**
     * Shared decode template for tag 2, handled the same way as the one above.
     */
    public static SearchFlowRcmdShopCard cache_tShop;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the nested card references as passed, without copying, so both cards stay shared with
     * the caller.
     */
    public SearchFlowRcmdModuleCard(int iBizType, SearchFlowRcmdAccompanyCard tAccompany, SearchFlowRcmdShopCard tShop) {
        this.iBizType = iBizType;
        this.tAccompany = tAccompany;
        this.tShop = tShop;
    }

    public String className() {
        return "HUYA.SearchFlowRcmdModuleCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchFlowRcmdModuleCard";
    }


}
