/*
 * Hour-ranking response carried as Jce tags 0 to 11. It holds a main list of RevenueHourRankItem,
 * the current item, lists of previous-top and current items, ranking numbers, the previous and
 * current hour, a RevenueActivityLevelItem and two display-mode ints. readFrom and writeTo walk
 * the fields in the same tag order, and each field's tag must match on both sides or values land
 * in the wrong field. Five static cache_ objects, created on the first read and shared by all
 * instances, give the stream templates for the lists and nested structs. Parcel transport wraps
 * that same encoding in one byte array.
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

public class GetRevenueHourRankRsp extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Decoding templates for tags 0, 1, 3, 4 and 9. The list templates each hold one empty item so
     * the stream knows the element type.
     */
    public static ArrayList<RevenueHourRankItem> cache_vRankItem;
    public static RevenueHourRankItem cache_tCurRankItem;
    public static ArrayList<RevenueHourRankItem> cache_vPreRankTop;
    public static ArrayList<RevenueHourRankItem> cache_vCurRankItem;
    public static RevenueActivityLevelItem cache_tCurLevelItem;
    @Nullable
    public ArrayList<RevenueHourRankItem> vRankItem = null;

    @Nullable
    public RevenueHourRankItem tCurRankItem = null;

    /**
     * Tag 2, a plain long that writeTo always emits, even when it is 0.
     */
    public long lLessValue = 0L;

    @Nullable
    public ArrayList<RevenueHourRankItem> vPreRankTop = null;

    @Nullable
    public ArrayList<RevenueHourRankItem> vCurRankItem = null;

    public int iRanking = 0;

    public int iRankingChange = 0;

    public int iPreHour = 0;

    public int iCurHour = 0;

    @Nullable
    public RevenueActivityLevelItem tCurLevelItem = null;
    /**
     * These are the last two tags, 10 and 11. If the input stops at tag 9, a new object decoded by
     * readFrom keeps both at 0.
     */
    public int iShowScoreMode = 0;
    public int iShowIconMode = 0;

    public GetRevenueHourRankRsp() {
    }

    /**
     * Stores every argument as given, including null lists and items, which writeTo later skips.
     */
    public GetRevenueHourRankRsp(
            ArrayList<RevenueHourRankItem> vRankItem,
            RevenueHourRankItem tCurRankItem,
            long lLessValue,
            ArrayList<RevenueHourRankItem> vPreRankTop,
            ArrayList<RevenueHourRankItem> vCurRankItem,
            int iRanking,
            int iRankingChange,
            int iPreHour,
            int iCurHour,
            RevenueActivityLevelItem tCurLevelItem,
            int iShowScoreMode, int iShowIconMode
    ) {
        this.vRankItem = vRankItem;
        this.tCurRankItem = tCurRankItem;
        this.lLessValue = lLessValue;
        this.vPreRankTop = vPreRankTop;
        this.vCurRankItem = vCurRankItem;
        this.iRanking = iRanking;
        this.iRankingChange = iRankingChange;
        this.iPreHour = iPreHour;
        this.iCurHour = iCurHour;
        this.tCurLevelItem = tCurLevelItem;
        this.iShowScoreMode = iShowScoreMode;
        this.iShowIconMode = iShowIconMode;
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vRankItem, "vRankItem");
        displayer.display(this.tCurRankItem, "tCurRankItem");
        displayer.display(this.lLessValue, "lLessValue");
        displayer.display(this.vPreRankTop, "vPreRankTop");
        displayer.display(this.vCurRankItem, "vCurRankItem");
        displayer.display(this.iRanking, "iRanking");
        displayer.display(this.iRankingChange, "iRankingChange");
        displayer.display(this.iPreHour, "iPreHour");
        displayer.display(this.iCurHour, "iCurHour");
        displayer.display(this.tCurLevelItem, "tCurLevelItem");
        displayer.display(this.iShowScoreMode, "iShowScoreMode");
        displayer.display(this.iShowIconMode, "iShowIconMode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires an exact class match, so subclass instances never compare equal.
        if (GetRevenueHourRankRsp.class != o.getClass()) {
            return false;
        }
        GetRevenueHourRankRsp other = (GetRevenueHourRankRsp) o;
        // Compares all twelve fields through JceUtil in tag order, stopping at the first mismatch.
        return (JceUtil.equals(this.vRankItem, other.vRankItem)) && (JceUtil.equals(this.tCurRankItem, other.tCurRankItem)) && (JceUtil.equals(this.lLessValue, other.lLessValue)) && (JceUtil.equals(this.vPreRankTop, other.vPreRankTop)) && (JceUtil.equals(this.vCurRankItem, other.vCurRankItem)) && (JceUtil.equals(this.iRanking, other.iRanking)) && (JceUtil.equals(this.iRankingChange, other.iRankingChange)) && (JceUtil.equals(this.iPreHour, other.iPreHour)) && (JceUtil.equals(this.iCurHour, other.iCurHour)) && (JceUtil.equals(this.tCurLevelItem, other.tCurLevelItem)) && (JceUtil.equals(this.iShowScoreMode, other.iShowScoreMode)) && (JceUtil.equals(this.iShowIconMode, other.iShowIconMode));
    }

    public int hashCode() {
        // Hashes the same twelve fields that equals compares, in the same order, and combines them
        // with Arrays.hashCode so equal objects hash alike.
        return Arrays.hashCode(new int[]
                {
                        JceUtil.hashCode(this.vRankItem),
                        JceUtil.hashCode(this.tCurRankItem),
                        JceUtil.hashCode(this.lLessValue),
                        JceUtil.hashCode(this.vPreRankTop),
                        JceUtil.hashCode(this.vCurRankItem),
                        JceUtil.hashCode(this.iRanking),
                        JceUtil.hashCode(this.iRankingChange),
                        JceUtil.hashCode(this.iPreHour),
                        JceUtil.hashCode(this.iCurHour),
                        JceUtil.hashCode(this.tCurLevelItem),
                        JceUtil.hashCode(this.iShowScoreMode),
                        JceUtil.hashCode(this.iShowIconMode)}
        );
    }

    public String className() {
        return "HUYA.GetRevenueHourRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRevenueHourRankRsp";
    }

    /**
     * Reads tags 0 to 11 in ascending order and sets up each template lazily just before its read.
     * Every read passes false so that absent tags do not fail the decode. The number reads pass
     * the current value as the fallback, which on a new object built by CREATOR means 0 for any
     * missing int or long.
     */
    public void readFrom(JceInputStream stream) {
        // Built once with a single item; later readFrom calls on any instance reuse it.
        if (cache_vRankItem == null) {
            cache_vRankItem = new ArrayList<>();
            RevenueHourRankItem item = new RevenueHourRankItem();
            cache_vRankItem.add(item);
        }
        this.vRankItem = ((ArrayList) stream.read(cache_vRankItem, 0, false));

        // Single struct template for tag 1, created only if it is not yet present.
        if (cache_tCurRankItem == null) {
            cache_tCurRankItem = new RevenueHourRankItem();
        }
        this.tCurRankItem = stream.read(cache_tCurRankItem, 1, false);

        this.lLessValue = stream.read(this.lLessValue, 2, false);

        if (cache_vPreRankTop == null) {
            cache_vPreRankTop = new ArrayList<>();
            RevenueHourRankItem item = new RevenueHourRankItem();
            cache_vPreRankTop.add(item);
        }
        this.vPreRankTop = ((ArrayList) stream.read(cache_vPreRankTop, 3, false));

        if (cache_vCurRankItem == null) {
            cache_vCurRankItem = new ArrayList<>();
            RevenueHourRankItem item = new RevenueHourRankItem();
            cache_vCurRankItem.add(item);
        }
        this.vCurRankItem = ((ArrayList) stream.read(cache_vCurRankItem, 4, false));

        this.iRanking = stream.read(this.iRanking, 5, false);

        this.iRankingChange = stream.read(this.iRankingChange, 6, false);

        this.iPreHour = stream.read(this.iPreHour, 7, false);

        this.iCurHour = stream.read(this.iCurHour, 8, false);

        // Template for tag 9, the level item; the reads after it continue with tags 10 and 11.
        if (cache_tCurLevelItem == null) {
            cache_tCurLevelItem = new RevenueActivityLevelItem();
        }
        this.tCurLevelItem = stream.read(cache_tCurLevelItem, 9, false);

        this.iShowScoreMode = stream.read(this.iShowScoreMode, 10, false);

        this.iShowIconMode = stream.read(this.iShowIconMode, 11, false);
    }

    /**
     * Writes in tag order. The five object fields (three lists and two items) are skipped when
     * null, while the seven number fields are always written, so a decoded copy gets whatever
     * readFrom yields for the absent object tags.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.vRankItem != null) {
            stream.write(this.vRankItem, 0);
        }
        if (this.tCurRankItem != null) {
            stream.write(this.tCurRankItem, 1);
        }
        stream.write(this.lLessValue, 2);
        if (this.vPreRankTop != null) {
            stream.write(this.vPreRankTop, 3);
        }
        if (this.vCurRankItem != null) {
            stream.write(this.vCurRankItem, 4);
        }
        stream.write(this.iRanking, 5);

        stream.write(this.iRankingChange, 6);

        stream.write(this.iPreHour, 7);

        stream.write(this.iCurHour, 8);
        if (this.tCurLevelItem != null) {
            stream.write(this.tCurLevelItem, 9);
        }
        stream.write(this.iShowScoreMode, 10);

        stream.write(this.iShowIconMode, 11);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a new stream and writes the bytes as one array; flags is
     * unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetRevenueHourRankRsp> CREATOR = new Parcelable.Creator<GetRevenueHourRankRsp>() {
        // Reads the byte array, wraps it in a JceInputStream and decodes it into a fresh response
        // through readFrom.
        public GetRevenueHourRankRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetRevenueHourRankRsp rsp = new GetRevenueHourRankRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetRevenueHourRankRsp[] newArray(int size) {
            return new GetRevenueHourRankRsp[size];
        }
    };
}
