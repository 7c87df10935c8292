/*
 * Defines a four-field Jce struct under tags 0 to 3. writeTo and readFrom are mirror images, and
 * the Parcelable methods carry the same encoded bytes. iRet and iForceSettleTime are always
 * written, while the two nested structs are written only when they are non-null. readFrom decodes
 * the nested structs through static templates that are created on first use and then shared by
 * every instance.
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

public class LotterySettlePanel extends JceStruct implements Cloneable, Parcelable {
    public int iRet;
    @Nullable
    public LotteryAggreData tAggreData;
    @Nullable
    public LotteryExtraAwardInfo tExtraAwardInfo;
    public int iForceSettleTime;

    /**
     * These static templates for tags 1 and 2 start null and are filled on the first readFrom
     * call; every instance reuses them after that.
     */
    public static LotteryAggreData cache_tAggreData;
    public static LotteryExtraAwardInfo cache_tExtraAwardInfo;


    /**
     * Both ints start at 0 and both nested structs start null, so an empty instance writes only
     * tags 0 and 3.
     */
    public LotterySettlePanel() {
        this.iRet = 0;
        this.tAggreData = null;
        this.tExtraAwardInfo = null;
        this.iForceSettleTime = 0;
    }

    public LotterySettlePanel(int iRet, LotteryAggreData tAggreData, LotteryExtraAwardInfo tExtraAwardInfo, int iForceSettleTime) {
        this.iRet = iRet;
        this.tAggreData = tAggreData;
        this.tExtraAwardInfo = tExtraAwardInfo;
        this.iForceSettleTime = iForceSettleTime;
    }

    public String className() {
        return "HUYA.LotterySettlePanel";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotterySettlePanel";
    }


    @Override
    public Object clone() {
        // Returns null instead of throwing if super.clone raises CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        // Tags here must match readFrom. For example, tExtraAwardInfo is tag 2 on both sides,
        // while it is tag 3 in the larger panel struct.
        _os.write(iRet, 0);
        // A null nested struct is omitted from the stream. readFrom tolerates this because every
        // read passes false for required.
        if (null != tAggreData) {
            _os.write(tAggreData, 1);
        }
        if (null != tExtraAwardInfo) {
            _os.write(tExtraAwardInfo, 2);
        }
        _os.write(iForceSettleTime, 3);
    }

    public void readFrom(JceInputStream _is) {
        // The current iRet is the fallback if tag 0 is missing, so a default instance keeps 0.
        this.iRet = _is.read(this.iRet, 0, false);

        if (cache_tAggreData == null) {
            cache_tAggreData = new LotteryAggreData();
        }
        // The template tells the stream which struct type to decode for tag 1.
        this.tAggreData = _is.read(cache_tAggreData, 1, false);

        if (cache_tExtraAwardInfo == null) {
            cache_tExtraAwardInfo = new LotteryExtraAwardInfo();
        }
        this.tExtraAwardInfo = _is.read(cache_tExtraAwardInfo, 2, false);

        // If tag 3 is absent, iForceSettleTime keeps its previous value.
        this.iForceSettleTime = _is.read(this.iForceSettleTime, 3, false);
    }

    public int describeContents() {
        return 0;
    }


    /**
     * Encodes via writeTo and stores the output as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.tAggreData, "tAggreData");
        _ds.display(this.tExtraAwardInfo, "tExtraAwardInfo");
        _ds.display(this.iForceSettleTime, "iForceSettleTime");
    }


    /**
     * Uses an exact-class check, then compares all four fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || LotterySettlePanel.class != o.getClass())
            return false;

        LotterySettlePanel t = (LotterySettlePanel) o;
        return (JceUtil.equals(this.iRet, t.iRet)) &&
                (JceUtil.equals(this.tAggreData, t.tAggreData)) &&
                (JceUtil.equals(this.tExtraAwardInfo, t.tExtraAwardInfo)) &&
                (JceUtil.equals(this.iForceSettleTime, t.iForceSettleTime));
    }

    /**
     * Covers the same four fields as equals, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iRet),
                JceUtil.hashCode(tAggreData),
                JceUtil.hashCode(tExtraAwardInfo),
                JceUtil.hashCode(iForceSettleTime)
        });
    }


    public static final Creator<LotterySettlePanel> CREATOR = new Creator<LotterySettlePanel>() {
        // Decodes into a fresh default instance, so fields missing from the bytes keep their
        // constructor defaults.
        public LotterySettlePanel createFromParcel(Parcel source) {
            final JceInputStream _is = new JceInputStream();
            byte[] bb = source.createByteArray();
            _is.warp(bb);
            LotterySettlePanel result = new LotterySettlePanel();
            result.readFrom(_is);
            return result;
        }

        public LotterySettlePanel[] newArray(int size) {
            return new LotterySettlePanel[size];
        }
    };

}
