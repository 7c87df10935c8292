/*
 * Holds one flat record of ids, prices, display strings and a jump-action string, and moves it
 * over two transports that share a single encoding. readFrom and writeTo bind each field to a
 * fixed JCE tag from 0 to 11. writeToParcel and CREATOR wrap that same JCE byte form inside an
 * Android Parcel. equals and hashCode both walk the same twelve fields, so they stay consistent
 * with each other. Instances share no state.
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

public class SearchFlowRcmdAccompanyCard extends JceStruct implements Cloneable,Parcelable {
    public long lMasterUid = 0;
    public int iSkillId = 0;
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sCardCorner = "";
    /**
     * Source and destination prices are plain ints with no range check here; both are always
     * written, at tags 5 and 6.
     */
    public int iSrcPrice = 0;
    public int iDstPrice = 0;
    @Nullable
    public String sUnit = "";
    @Nullable
    public String sJumpAction = "";
    @Nullable
    public String sMasterDesc = "";
    @Nullable
    public String sDiscountDesc = "";
    @Nullable
    public String sTraceId = "";

    public SearchFlowRcmdAccompanyCard() {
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
        // Lists every field in tag order through JceDisplayer, so the debug dump reads in the same
        // order as the wire layout.
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(lMasterUid, "lMasterUid");
        _jd.display(iSkillId, "iSkillId");
        _jd.display(sAvatarUrl, "sAvatarUrl");
        _jd.display(sNickName, "sNickName");
        _jd.display(sCardCorner, "sCardCorner");
        _jd.display(iSrcPrice, "iSrcPrice");
        _jd.display(iDstPrice, "iDstPrice");
        _jd.display(sUnit, "sUnit");
        _jd.display(sJumpAction, "sJumpAction");
        _jd.display(sMasterDesc, "sMasterDesc");
        _jd.display(sDiscountDesc, "sDiscountDesc");
        _jd.display(sTraceId, "sTraceId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact class comparison means an instance of a subclass never equals this class, even
        // when every field matches.
        if (o == null || SearchFlowRcmdAccompanyCard.class != o.getClass()) return false;

        SearchFlowRcmdAccompanyCard other = (SearchFlowRcmdAccompanyCard) o;
        return (JceUtil.equals(lMasterUid, other.lMasterUid)) && (JceUtil.equals(iSkillId, other.iSkillId)) && (JceUtil.equals(sAvatarUrl, other.sAvatarUrl)) && (JceUtil.equals(sNickName, other.sNickName)) && (JceUtil.equals(sCardCorner, other.sCardCorner)) && (JceUtil.equals(iSrcPrice, other.iSrcPrice)) && (JceUtil.equals(iDstPrice, other.iDstPrice)) && (JceUtil.equals(sUnit, other.sUnit)) && (JceUtil.equals(sJumpAction, other.sJumpAction)) && (JceUtil.equals(sMasterDesc, other.sMasterDesc)) && (JceUtil.equals(sDiscountDesc, other.sDiscountDesc)) && (JceUtil.equals(sTraceId, other.sTraceId));
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes positionally through Arrays.hashCode, so swapping two
        // equal-typed values changes the hash.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(lMasterUid),
            JceUtil.hashCode(iSkillId),
            JceUtil.hashCode(sAvatarUrl),
            JceUtil.hashCode(sNickName),
            JceUtil.hashCode(sCardCorner),
            JceUtil.hashCode(iSrcPrice),
            JceUtil.hashCode(iDstPrice),
            JceUtil.hashCode(sUnit),
            JceUtil.hashCode(sJumpAction),
            JceUtil.hashCode(sMasterDesc),
            JceUtil.hashCode(sDiscountDesc),
            JceUtil.hashCode(sTraceId)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags here must match writeTo one for one. A primitive read passes the current field
        // value as its fallback, so an absent tag leaves the default 0 in place.
        this.lMasterUid = _is.read(lMasterUid, 0, false);
        this.iSkillId = _is.read(iSkillId, 1, false);
        // String reads pass no fallback, so for an absent tag the field takes whatever readString
        // returns.
        this.sAvatarUrl = _is.readString(2, false);
        this.sNickName = _is.readString(3, false);
        this.sCardCorner = _is.readString(4, false);
        this.iSrcPrice = _is.read(iSrcPrice, 5, false);
        this.iDstPrice = _is.read(iDstPrice, 6, false);
        this.sUnit = _is.readString(7, false);
        this.sJumpAction = _is.readString(8, false);
        this.sMasterDesc = _is.readString(9, false);
        this.sDiscountDesc = _is.readString(10, false);
        this.sTraceId = _is.readString(11, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are always encoded, even when their value is 0.
        _os.write(lMasterUid, 0);
        _os.write(iSkillId, 1);
        // A null string is skipped, so its tag is simply missing from the output. For example,
        // with only sUnit null, the stream carries tags 0 to 6 and 8 to 11.
        if (sAvatarUrl != null) {
            _os.write(sAvatarUrl, 2);
        }
        if (sNickName != null) {
            _os.write(sNickName, 3);
        }
        if (sCardCorner != null) {
            _os.write(sCardCorner, 4);
        }
        _os.write(iSrcPrice, 5);
        _os.write(iDstPrice, 6);
        if (sUnit != null) {
            _os.write(sUnit, 7);
        }
        if (sJumpAction != null) {
            _os.write(sJumpAction, 8);
        }
        if (sMasterDesc != null) {
            _os.write(sMasterDesc, 9);
        }
        if (sDiscountDesc != null) {
            _os.write(sDiscountDesc, 10);
        }
        if (sTraceId != null) {
            _os.write(sTraceId, 11);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel holds just the JCE bytes as a single byte array, so flags has no effect on
        // the result.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }


    public static final Creator<SearchFlowRcmdAccompanyCard> CREATOR = new Creator<SearchFlowRcmdAccompanyCard>() {
        @Override
        public SearchFlowRcmdAccompanyCard createFromParcel(Parcel parcel) {
            // createByteArray reads back the array written by writeToParcel, so the two sides must
            // keep the same single-array layout.
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The stream is pointed at the received bytes before readFrom runs on a fresh default
            // instance, so fields absent from the bytes keep their constructor defaults.
            _is.warp(_bytes);
            SearchFlowRcmdAccompanyCard  _object = new SearchFlowRcmdAccompanyCard();
            _object.readFrom(_is);
            return _object;
        }

        @Override
        public SearchFlowRcmdAccompanyCard[] newArray(int size) {
            return new SearchFlowRcmdAccompanyCard[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores each argument as given, with no null check. Null strings are accepted here and are
     * later dropped by writeTo.
     */
    public SearchFlowRcmdAccompanyCard(long lMasterUid, int iSkillId, String sAvatarUrl, String sNickName, String sCardCorner, int iSrcPrice, int iDstPrice, String sUnit, String sJumpAction, String sMasterDesc, String sDiscountDesc, String sTraceId) {
        this.lMasterUid = lMasterUid;
        this.iSkillId = iSkillId;
        this.sAvatarUrl = sAvatarUrl;
        this.sNickName = sNickName;
        this.sCardCorner = sCardCorner;
        this.iSrcPrice = iSrcPrice;
        this.iDstPrice = iDstPrice;
        this.sUnit = sUnit;
        this.sJumpAction = sJumpAction;
        this.sMasterDesc = sMasterDesc;
        this.sDiscountDesc = sDiscountDesc;
        this.sTraceId = sTraceId;
    }

    /**
     * Short struct name without the Java package prefix, paired with the fully qualified name
     * below.
     */
    public String className() {
        return "HUYA.SearchFlowRcmdAccompanyCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchFlowRcmdAccompanyCard";
    }


}
