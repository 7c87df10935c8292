/*
 * Holds one flat record of shop and goods ids, a game id, display strings, two long amounts and a
 * jump-action string, encoded under JCE tags 0 to 11. readFrom and writeTo must list the tags in
 * matching order. writeToParcel and CREATOR carry the same JCE bytes inside an Android Parcel as
 * one byte array. equals and hashCode cover the same twelve fields, so the two stay consistent.
 * Instances share no state.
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

public class SearchFlowRcmdShopCard extends JceStruct implements Cloneable,Parcelable {
    /**
     * The shop and goods ids are longs written at tags 0 and 1 even when they are 0, so a reader
     * always sees them.
     */
    public long lShopId = 0;
    public long lGoodsId = 0;
    public int iGameBaseId = 0;
    /**
     * Every String field defaults to "" but may become null through the constructor or readFrom,
     * and writeTo then omits that tag.
     */
    @Nullable
    public String sShopName = "";
    @Nullable
    public String sGameIcon = "";
    @Nullable
    public String sGoodsUrl = "";
    @Nullable
    public String sGoodsName = "";
    @Nullable
    public String sCardCorner = "";
    /**
     * The price and rebate are long values with no unit or range applied in this class; both are
     * always written, at tags 8 and 9.
     */
    public long lGoodsPrice = 0;
    public long lRebateAmount = 0;
    @Nullable
    public String sJumpAction = "";
    @Nullable
    public String sTraceId = "";

    public SearchFlowRcmdShopCard() {
    }

    @Override
    public Object clone() {
        // Gives a shallow copy. All fields are primitives or immutable Strings, so the copy is
        // fully independent. The null return below is not expected because the class is Cloneable.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return null;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(lShopId, "lShopId");
        _jd.display(lGoodsId, "lGoodsId");
        _jd.display(iGameBaseId, "iGameBaseId");
        _jd.display(sShopName, "sShopName");
        _jd.display(sGameIcon, "sGameIcon");
        _jd.display(sGoodsUrl, "sGoodsUrl");
        _jd.display(sGoodsName, "sGoodsName");
        _jd.display(sCardCorner, "sCardCorner");
        _jd.display(lGoodsPrice, "lGoodsPrice");
        _jd.display(lRebateAmount, "lRebateAmount");
        _jd.display(sJumpAction, "sJumpAction");
        _jd.display(sTraceId, "sTraceId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Only the exact class matches, so a subclass instance never compares equal.
        if (o == null || SearchFlowRcmdShopCard.class != o.getClass()) return false;

        SearchFlowRcmdShopCard other = (SearchFlowRcmdShopCard) o;
        return (JceUtil.equals(lShopId, other.lShopId)) && (JceUtil.equals(lGoodsId, other.lGoodsId)) && (JceUtil.equals(iGameBaseId, other.iGameBaseId)) && (JceUtil.equals(sShopName, other.sShopName)) && (JceUtil.equals(sGameIcon, other.sGameIcon)) && (JceUtil.equals(sGoodsUrl, other.sGoodsUrl)) && (JceUtil.equals(sGoodsName, other.sGoodsName)) && (JceUtil.equals(sCardCorner, other.sCardCorner)) && (JceUtil.equals(lGoodsPrice, other.lGoodsPrice)) && (JceUtil.equals(lRebateAmount, other.lRebateAmount)) && (JceUtil.equals(sJumpAction, other.sJumpAction)) && (JceUtil.equals(sTraceId, other.sTraceId));
    }

    @Override
    public int hashCode() {
        // The hash covers the same fields in the same order as equals, which keeps equal objects
        // hashing alike.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(lShopId),
            JceUtil.hashCode(lGoodsId),
            JceUtil.hashCode(iGameBaseId),
            JceUtil.hashCode(sShopName),
            JceUtil.hashCode(sGameIcon),
            JceUtil.hashCode(sGoodsUrl),
            JceUtil.hashCode(sGoodsName),
            JceUtil.hashCode(sCardCorner),
            JceUtil.hashCode(lGoodsPrice),
            JceUtil.hashCode(lRebateAmount),
            JceUtil.hashCode(sJumpAction),
            JceUtil.hashCode(sTraceId)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes its current value as the fallback, so an absent tag keeps the
        // 0 default. The tag numbers must mirror writeTo.
        this.lShopId = _is.read(lShopId, 0, false);
        this.lGoodsId = _is.read(lGoodsId, 1, false);
        this.iGameBaseId = _is.read(iGameBaseId, 2, false);
        // String reads have no fallback argument, so for an absent tag the field takes whatever
        // readString gives back.
        this.sShopName = _is.readString(3, false);
        this.sGameIcon = _is.readString(4, false);
        this.sGoodsUrl = _is.readString(5, false);
        this.sGoodsName = _is.readString(6, false);
        this.sCardCorner = _is.readString(7, false);
        this.lGoodsPrice = _is.read(lGoodsPrice, 8, false);
        this.lRebateAmount = _is.read(lRebateAmount, 9, false);
        this.sJumpAction = _is.readString(10, false);
        this.sTraceId = _is.readString(11, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lShopId, 0);
        _os.write(lGoodsId, 1);
        _os.write(iGameBaseId, 2);
        // Null strings are skipped. For example, a card with only sShopName null emits tags 0, 1,
        // 2 and 4 to 11, and no tag 3.
        if (sShopName != null) {
            _os.write(sShopName, 3);
        }
        if (sGameIcon != null) {
            _os.write(sGameIcon, 4);
        }
        if (sGoodsUrl != null) {
            _os.write(sGoodsUrl, 5);
        }
        if (sGoodsName != null) {
            _os.write(sGoodsName, 6);
        }
        if (sCardCorner != null) {
            _os.write(sCardCorner, 7);
        }
        _os.write(lGoodsPrice, 8);
        _os.write(lRebateAmount, 9);
        if (sJumpAction != null) {
            _os.write(sJumpAction, 10);
        }
        if (sTraceId != null) {
            _os.write(sTraceId, 11);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel stores only these JCE bytes, so both sides depend on the tag layout and not
        // on Parcel field order.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }


    public static final Creator<SearchFlowRcmdShopCard> CREATOR = new Creator<SearchFlowRcmdShopCard>() {
        @Override
        public SearchFlowRcmdShopCard createFromParcel(Parcel parcel) {
            // Reads back the single byte array from writeToParcel and decodes it into a fresh
            // default instance, so any missing tag keeps its default.
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            SearchFlowRcmdShopCard  _object = new SearchFlowRcmdShopCard();
            _object.readFrom(_is);
            return _object;
        }

        @Override
        public SearchFlowRcmdShopCard[] newArray(int size) {
            return new SearchFlowRcmdShopCard[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Assigns every argument directly, with no validation, so null strings and negative amounts
     * are accepted as given.
     */
    public SearchFlowRcmdShopCard(long lShopId, long lGoodsId, int iGameBaseId, String sShopName, String sGameIcon, String sGoodsUrl, String sGoodsName, String sCardCorner, long lGoodsPrice, long lRebateAmount, String sJumpAction, String sTraceId) {
        this.lShopId = lShopId;
        this.lGoodsId = lGoodsId;
        this.iGameBaseId = iGameBaseId;
        this.sShopName = sShopName;
        this.sGameIcon = sGameIcon;
        this.sGoodsUrl = sGoodsUrl;
        this.sGoodsName = sGoodsName;
        this.sCardCorner = sCardCorner;
        this.lGoodsPrice = lGoodsPrice;
        this.lRebateAmount = lRebateAmount;
        this.sJumpAction = sJumpAction;
        this.sTraceId = sTraceId;
    }

    public String className() {
        return "HUYA.SearchFlowRcmdShopCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchFlowRcmdShopCard";
    }


}
