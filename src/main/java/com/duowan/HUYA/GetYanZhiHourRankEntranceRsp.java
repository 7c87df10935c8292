/*
 * Response payload with two rank-info structs, for the total rank and the location rank, and a
 * level item, at JCE tags 0, 1 and 2. All three fields are nested JCE structs that may be null.
 * writeTo skips the null ones, and readFrom decodes each tag as optional with one static template
 * per field. The three static caches are shared by every instance and built lazily on the first
 * readFrom. writeToParcel stores writeTo's bytes in a Parcel, and CREATOR decodes them through
 * readFrom.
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

public class GetYanZhiHourRankEntranceRsp extends JceStruct implements Cloneable, Parcelable{
    //当前总排行
    @Nullable
    public YanZhiHourRankEntranceRankInfo tCurTotalRank = null;

    //对应地域排行
    @Nullable
    public YanZhiHourRankEntranceRankInfo tCurLocationRank = null;

    //用户等级item
    @Nullable
    public YanZhiActivityLevelItem tLevelItem = null;

    public GetYanZhiHourRankEntranceRsp() {
    }
    @Override
    public Object clone() {
        // If CloneNotSupportedException is thrown, it is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tCurTotalRank, "tCurTotalRank");
        _os.display(this.tCurLocationRank, "tCurLocationRank");
        _os.display(this.tLevelItem, "tLevelItem");
    }
    @Override
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (GetYanZhiHourRankEntranceRsp.class != myObj.getClass())
            return false;
        GetYanZhiHourRankEntranceRsp myClz = (GetYanZhiHourRankEntranceRsp) myObj;
        // Equality needs exactly this class; the nested structs are compared in tag order, and the
        // check stops at the first mismatch.
        return  JceUtil.equals(this.tCurTotalRank, myClz.tCurTotalRank) && JceUtil.equals(this.tCurLocationRank, myClz.tCurLocationRank) && JceUtil.equals(this.tLevelItem, myClz.tLevelItem);
    }
    @Override
    public int hashCode() {
        int result = 1;
        // With field hashes a, b and c the result is 29791 + 961a + 31b + c; for example, a = 1, b
        // = 2 and c = 3 give 29791 + 961 + 62 + 3 = 30817.
        result = 31 * result + JceUtil.hashCode(this.tCurTotalRank);
        result = 31 * result + JceUtil.hashCode(this.tCurLocationRank);
        result = 31 * result + JceUtil.hashCode(this.tLevelItem);
        return result;
    }
    public void readFrom(JceInputStream _is) {
        // The two rank fields share a type but keep separate static templates, and each template
        // is created only while its own field is null.
        if (cache_tCurTotalRank == null) {
            cache_tCurTotalRank = new YanZhiHourRankEntranceRankInfo();
        }
        this.tCurTotalRank = _is.read(cache_tCurTotalRank, 0, false);
        if (cache_tCurLocationRank == null) {
            cache_tCurLocationRank = new YanZhiHourRankEntranceRankInfo();
        }
        // Tag 1 is decoded after tag 0, in the same order that writeTo emits them.
        this.tCurLocationRank = _is.read(cache_tCurLocationRank, 1, false);
        if (cache_tLevelItem == null) {
            cache_tLevelItem = new YanZhiActivityLevelItem();
        }
        this.tLevelItem = _is.read(cache_tLevelItem, 2, false);
    }
    /**
     * These templates are static, so they outlive any one object; replacing one changes what every
     * instance decodes into.
     */
    public static YanZhiHourRankEntranceRankInfo cache_tCurTotalRank;
    public static YanZhiHourRankEntranceRankInfo cache_tCurLocationRank;
    public static YanZhiActivityLevelItem cache_tLevelItem;
    public void writeTo(JceOutputStream _os) {
        // A null nested struct is left out of the output entirely, so the reader sees its tag as
        // absent.
        if (null != this.tCurTotalRank) {
            _os.write(this.tCurTotalRank, 0);
        }
        if (null != this.tCurLocationRank) {
            _os.write(this.tCurLocationRank, 1);
        }
        if (null != this.tLevelItem) {
            _os.write(this.tLevelItem, 2);
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel _out, int flag) {
        // The flag is unused; the Parcel holds only the JCE bytes.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }
    public GetYanZhiHourRankEntranceRsp(YanZhiHourRankEntranceRankInfo tCurTotalRank, YanZhiHourRankEntranceRankInfo tCurLocationRank, YanZhiActivityLevelItem tLevelItem) {
        this.tCurTotalRank = tCurTotalRank;
        this.tCurLocationRank = tCurLocationRank;
        this.tLevelItem = tLevelItem;
    }
    public static final Creator<GetYanZhiHourRankEntranceRsp> CREATOR = new Creator<GetYanZhiHourRankEntranceRsp>() {
        @Override
        public GetYanZhiHourRankEntranceRsp createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            // The byte array from writeToParcel is wrapped and decoded into a fresh instance.
            _is.warp(in.createByteArray());
            GetYanZhiHourRankEntranceRsp stClass = new GetYanZhiHourRankEntranceRsp();
            stClass.readFrom(_is);
            return stClass;
        }

        @Override
        public GetYanZhiHourRankEntranceRsp[] newArray(int size) {
            return new GetYanZhiHourRankEntranceRsp[size];
        }
    };
    public String className() {
        return "HUYA.GetYanZhiHourRankEntranceRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetYanZhiHourRankEntranceRsp";
    }
}
