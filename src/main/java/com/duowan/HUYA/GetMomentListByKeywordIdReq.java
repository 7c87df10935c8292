/*
 * Carries a UserId, the string sKeywordId and three ints (iPageNum, iSortType, iFreeFlag) as a JCE
 * struct under tags 0 through 4, in that order. writeTo and readFrom share this tag layout, so
 * renumbering either side breaks decoding of the other's output. writeToParcel stores the encoded
 * bytes in the parcel, and CREATOR rebuilds a default instance from them through readFrom, so the
 * parcel form is exactly the JCE form. Every instance decodes tId through the same static UserId
 * template.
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

public class GetMomentListByKeywordIdReq extends JceStruct implements Cloneable, Parcelable {
    
    @Nullable
    public UserId tId = null;
    
    @Nullable
    public String sKeywordId = "";
    
    public int iPageNum = 0;
    
    public int iSortType = 0;
    
    public int iFreeFlag = 0;

    /**
     * Leaves the initializers in place: tId null, sKeywordId empty and all three ints 0.
     */
    public GetMomentListByKeywordIdReq() {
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
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(sKeywordId, "sKeywordId");
        _os.display(iPageNum, "iPageNum");
        _os.display(iSortType, "iSortType");
        _os.display(iFreeFlag, "iFreeFlag");
    }

    /**
     * Compares all five fields through JceUtil after requiring the identical class; hashCode folds
     * the same five fields with multiplier 31, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetMomentListByKeywordIdReq.class != o.getClass()) {
            return false;
        }
        GetMomentListByKeywordIdReq t = (GetMomentListByKeywordIdReq) o;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.sKeywordId, t.sKeywordId))
                && (JceUtil.equals(this.iPageNum, t.iPageNum))
                && (JceUtil.equals(this.iSortType, t.iSortType))
                && (JceUtil.equals(this.iFreeFlag, t.iFreeFlag));
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = result * 31 + JceUtil.hashCode(this.tId);
        result = result * 31 + JceUtil.hashCode(this.sKeywordId);
        result = result * 31 + JceUtil.hashCode(this.iPageNum);
        result = result * 31 + JceUtil.hashCode(this.iSortType);
        result = result * 31 + JceUtil.hashCode(this.iFreeFlag);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The shared template is allocated only on the first decode by any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // sKeywordId gets no fallback value, while the int reads at tags 2 to 4 pass the current
        // field, so a missing tag leaves that field unchanged.
        this.sKeywordId = _is.readString(1, false);
        this.iPageNum = _is.read(this.iPageNum, 2, false);
        this.iSortType = _is.read(this.iSortType, 3, false);
        this.iFreeFlag = _is.read(this.iFreeFlag, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the two reference fields are guarded: a null one is left out, and its optional read
        // at tag 0 or 1 accepts the gap, while the three ints are always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sKeywordId) {
            _os.write(this.sKeywordId, 1);
        }
        _os.write(this.iPageNum, 2);
        _os.write(this.iSortType, 3);
        _os.write(this.iFreeFlag, 4);
    }

    /**
     * Stores the arguments as given, with no copy of the UserId and no null check.
     */
    public GetMomentListByKeywordIdReq(UserId tId, String sKeywordId, int iPageNum, int iSortType, int iFreeFlag) {
        this.tId = tId;
        this.sKeywordId = sKeywordId;
        this.iPageNum = iPageNum;
        this.iSortType = iSortType;
        this.iFreeFlag = iFreeFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        parcel.writeByteArray(buf);
    }

    public static final Parcelable.Creator<GetMomentListByKeywordIdReq> CREATOR
            = new Parcelable.Creator<GetMomentListByKeywordIdReq>() {
        @Override
        public GetMomentListByKeywordIdReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetMomentListByKeywordIdReq result = new GetMomentListByKeywordIdReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetMomentListByKeywordIdReq[] newArray(int size) {
            return new GetMomentListByKeywordIdReq[size];
        }
    };

    public static UserId cache_tId;

    public String className() {
        return "HUYA.GetMomentListByKeywordIdReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMomentListByKeywordIdReq";
    }
}
