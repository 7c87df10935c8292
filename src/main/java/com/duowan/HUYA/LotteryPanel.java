/*
 * Defines a seven-field Jce struct. writeTo emits each field under a fixed tag from 0 to 6, and
 * readFrom pulls the fields back by the same tags. The Parcelable path carries the same encoding
 * as one parcel byte array. writeTo always writes the int fields, but writes the four object
 * fields only when they are non-null. readFrom decodes nested structs and the list through static
 * templates, which it creates on first use and every instance then shares. equals and hashCode
 * cover the same seven fields in the same order, so they stay consistent.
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

public class LotteryPanel extends JceStruct implements Cloneable, Parcelable {
    public int iState;
    @Nullable
    public LotteryAwardInfo tAward;
    @Nullable
    public LotteryData tData;
    @Nullable
    public LotteryExtraAwardInfo tExtraAwardInfo;
    @Nullable
    public ArrayList<Gift2TicketCfg> vGift2TicketCfgs;
    public int iTicketPrice;
    public int iForceNotice;

    /**
     * Static read templates are passed to the stream in readFrom. They start null and are built on
     * the first decode, then reused by every later decode in any instance.
     */
    public static LotteryAwardInfo cache_tAward;

    public static LotteryData cache_tData;
    public static LotteryExtraAwardInfo cache_tExtraAwardInfo;
    /**
     * This list template gets one element when it is created, because the stream needs a sample
     * item to know what type to decode.
     */
    public static ArrayList<Gift2TicketCfg> cache_vGift2TicketCfgs;


    /**
     * Every int starts at 0 and every object field starts null, so writeTo on a fresh instance
     * emits only tags 0, 5 and 6.
     */
    public LotteryPanel() {
        this.iState = 0;
        this.tAward = null;
        this.tData = null;
        this.tExtraAwardInfo = null;
        this.vGift2TicketCfgs = null;
        this.iTicketPrice = 0;
        this.iForceNotice = 0;
    }

    /**
     * The arguments are stored as given; nulls are allowed and simply cause those tags to be
     * skipped in writeTo.
     */
    public LotteryPanel(int iState, LotteryAwardInfo tAward, LotteryData tData, LotteryExtraAwardInfo tExtraAwardInfo, ArrayList<Gift2TicketCfg> vGift2TicketCfgs, int iTicketPrice, int iForceNotice) {
        this.iState = iState;
        this.tAward = tAward;
        this.tData = tData;
        this.tExtraAwardInfo = tExtraAwardInfo;
        this.vGift2TicketCfgs = vGift2TicketCfgs;
        this.iTicketPrice = iTicketPrice;
        this.iForceNotice = iForceNotice;
    }

    public String className() {
        return "HUYA.LotteryPanel";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryPanel";
    }


    @Override
    public Object clone() {
        // Returns whatever super.clone produces, or null if CloneNotSupportedException is thrown,
        // so a caller must be ready for a null result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        // Tag numbers here must match readFrom exactly. For example, tData is tag 2 on both sides,
        // and renumbering one side would misread bytes produced by the other.
        _os.write(iState, 0);
        // A null object field is left out of the stream entirely. The reader then finds no tag for
        // it and, because every read is marked not required, carries on without failing.
        if (null != tAward) {
            _os.write(tAward, 1);
        }
        if (null != tData) {
            _os.write(tData, 2);
        }
        if (null != tExtraAwardInfo) {
            _os.write(tExtraAwardInfo, 3);
        }
        if (null != vGift2TicketCfgs) {
            _os.write(vGift2TicketCfgs, 4);
        }
        _os.write(iTicketPrice, 5);
        _os.write(iForceNotice, 6);
    }

    public void readFrom(JceInputStream _is) {
        // For primitive fields the current value is passed in as the fallback. A stream without
        // tag 0 leaves iState as it was, which is 0 on a fresh instance.
        this.iState = _is.read(this.iState, 0, false);

        if (cache_tAward == null) {
            cache_tAward = new LotteryAwardInfo();
        }
        // The cached instance is handed to the stream as the template for the nested struct at tag
        // 1, and the decoded result is cast back to its type.
        this.tAward = (LotteryAwardInfo) _is.read(cache_tAward, 1, false);

        if (cache_tData == null) {
            cache_tData = new LotteryData();
        }
        this.tData = (LotteryData) _is.read(cache_tData, 2, false);

        if (cache_tExtraAwardInfo == null) {
            cache_tExtraAwardInfo = new LotteryExtraAwardInfo();
        }
        this.tExtraAwardInfo = (LotteryExtraAwardInfo) _is.read(cache_tExtraAwardInfo, 3, false);

        // the list template needs one element so the stream knows the item type
        if (cache_vGift2TicketCfgs == null) {
            cache_vGift2TicketCfgs = new ArrayList<>();
            cache_vGift2TicketCfgs.add(new Gift2TicketCfg());
        }
        this.vGift2TicketCfgs = (ArrayList<Gift2TicketCfg>) _is.read(cache_vGift2TicketCfgs, 4, false);

        // The last two ints use the same current-value fallback as iState, so a stream that ends
        // after tag 4 leaves both at their previous values.
        this.iTicketPrice = _is.read(this.iTicketPrice, 5, false);

        this.iForceNotice = _is.read(this.iForceNotice, 6, false);
    }

    public int describeContents() {
        return 0;
    }


    /**
     * flags is ignored. The struct is encoded by writeTo and stored as a single byte array, which
     * createFromParcel reads back with createByteArray, so both sides must keep this format.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }


    /**
     * Appends each field with its name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iState, "iState");
        _ds.display(this.tAward, "tAward");
        _ds.display(this.tData, "tData");
        _ds.display(this.tExtraAwardInfo, "tExtraAwardInfo");
        _ds.display(this.vGift2TicketCfgs, "vGift2TicketCfgs");
        _ds.display(this.iTicketPrice, "iTicketPrice");
        _ds.display(this.iForceNotice, "iForceNotice");
    }


    /**
     * Requires exactly the same class, so a subclass instance is never equal. It then compares all
     * seven fields with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || LotteryPanel.class != o.getClass())
            return false;

        LotteryPanel t = (LotteryPanel) o;
        return (JceUtil.equals(this.iState, t.iState)) &&
                (JceUtil.equals(this.tAward, t.tAward)) &&
                (JceUtil.equals(this.tData, t.tData)) &&
                (JceUtil.equals(this.tExtraAwardInfo, t.tExtraAwardInfo)) &&
                (JceUtil.equals(this.vGift2TicketCfgs, t.vGift2TicketCfgs)) &&
                (JceUtil.equals(this.iTicketPrice, t.iTicketPrice)) &&
                (JceUtil.equals(this.iForceNotice, t.iForceNotice));
    }

    /**
     * Hashes the same seven fields in the same order that equals compares them, so equal panels
     * produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iState),
                JceUtil.hashCode(tAward),
                JceUtil.hashCode(tData),
                JceUtil.hashCode(tExtraAwardInfo),
                JceUtil.hashCode(vGift2TicketCfgs),
                JceUtil.hashCode(iTicketPrice),
                JceUtil.hashCode(iForceNotice)
        });
    }


    public static final Creator<LotteryPanel> CREATOR = new Creator<LotteryPanel>() {
        // Wraps the parcel's byte array in a stream and runs readFrom on a default instance, so
        // any tag missing from the bytes keeps its constructor default.
        public LotteryPanel createFromParcel(Parcel source) {
            final JceInputStream _is = new JceInputStream();
            byte[] bb = source.createByteArray();
            _is.warp(bb);
            LotteryPanel result = new LotteryPanel();
            result.readFrom(_is);
            return result;
        }

        public LotteryPanel[] newArray(int size) {
            return new LotteryPanel[size];
        }
    };

}
