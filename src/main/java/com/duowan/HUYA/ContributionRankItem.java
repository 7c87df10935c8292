/*
 * Holds one ranked entry: a user id, a name, a logo URL, a score and two level numbers. It
 * converts the entry to and from the JCE tagged binary form, using tags 0 to 5 in field order.
 * writeTo and readFrom are the two ends of that encoding, and writeToParcel and CREATOR reuse them
 * so an Android Parcel carries the same bytes as one byte array. equals, hashCode and display walk
 * the same six fields in the same order.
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

public class ContributionRankItem extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    @Nullable
    public String sName = "";
    @Nullable
    public String sLogoUrl = "";
    public long lScore = 0;
    public int iNobleLevel = 0;
    public int iUserLevel = 0;

    public ContributionRankItem() {
    }

    public ContributionRankItem(long lUid, String sName, String sLogoUrl, long lScore, int iNobleLevel, int iUserLevel) {
        this.lUid = lUid;
        this.sName = sName;
        this.sLogoUrl = sLogoUrl;
        this.lScore = lScore;
        this.iNobleLevel = iNobleLevel;
        this.iUserLevel = iUserLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.ContributionRankItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ContributionRankItem";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct with writeTo first, so the parcel holds one byte array and no
        // per-field parcel writes; createFromParcel must read it back with createByteArray in the
        // same shape.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<ContributionRankItem> CREATOR = new Creator<ContributionRankItem>() {


        @Override
        public ContributionRankItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The bytes read here are exactly those written by writeToParcel, and readFrom then
            // fills a fresh default-constructed item tag by tag.
            _is.warp(bytes);
            ContributionRankItem _t = new ContributionRankItem();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public ContributionRankItem[] newArray(int size) {
            return new ContributionRankItem[size];
        }
    };


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sName, "sName");
        _ds.display(this.sLogoUrl, "sLogoUrl");
        _ds.display(this.lScore, "lScore");
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.iUserLevel, "iUserLevel");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact same runtime class, so a subclass instance is never equal to a
        // ContributionRankItem even when its fields are identical.
        if (null == o || ContributionRankItem.class != o.getClass())
            return false;

        ContributionRankItem that = (ContributionRankItem) o;
        return JceUtil.equals(this.lUid, that.lUid)
                && JceUtil.equals(this.sName, that.sName)
                && JceUtil.equals(this.sLogoUrl, that.sLogoUrl)
                && JceUtil.equals(this.lScore, that.lScore)
                && JceUtil.equals(this.iNobleLevel, that.iNobleLevel)
                && JceUtil.equals(this.iUserLevel, that.iUserLevel);
    }

    @Override
    public int hashCode() {
        // Each of the six fields gets its own slot, the same fields that equals compares, so equal
        // items produce equal hashes. Arrays.hashCode then folds the slots as 31 times the running
        // value plus the next slot.
        int[] result = new int[6];
        result[0] = JceUtil.hashCode(this.lUid);
        result[1] = JceUtil.hashCode(this.sName);
        result[2] = JceUtil.hashCode(this.sLogoUrl);
        result[3] = JceUtil.hashCode(this.lScore);
        result[4] = JceUtil.hashCode(this.iNobleLevel);
        result[5] = JceUtil.hashCode(this.iUserLevel);

        return Arrays.hashCode(result);
    }



    @Override
    public Object clone() {
        Object o = null;
        try {
            // Any CloneNotSupportedException is swallowed, which leaves null as the returned
            // value.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {

        // These tag numbers must match those in writeTo. The false argument marks each tag as
        // optional.
        lUid = (_is.read(lUid, 0, false));
        sName = _is.readString(1, false);
        sLogoUrl = _is.readString(2, false);
        lScore = (_is.read(lScore, 3, false));
        iNobleLevel = (_is.read(iNobleLevel, 4, false));
        iUserLevel = (_is.read(iUserLevel, 5, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        // A null string is left out of the stream rather than written, so its tag is absent from
        // the encoding. The primitive fields are always written.
        if (null != sName) {
            _os.write(sName, 1);
        }
        if (null != sLogoUrl) {
            _os.write(sLogoUrl, 2);
        }
        _os.write(lScore, 3);
        _os.write(iNobleLevel, 4);
        _os.write(iUserLevel, 5);
    }


}
