/*
 * Carries a day-ranking result between peers in the Jce tagged binary format: two lists of
 * RevenueDayRankItem, a ranking, a ranking change and lPid. writeTo and readFrom must use the same
 * tag number for each field, 0 to 4, or values land in the wrong field on the other side.
 * writeToParcel and CREATOR reuse that same Jce encoding, so an Android Parcel holds the whole
 * struct as one byte array. The static cache_ lists are built on the first readFrom and are then
 * shared by every instance as templates for decoding list elements.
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

public class GetRevenueDayRankRsp extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Created lazily by readFrom with one empty item, so the stream knows which element type to
     * decode for tag 0; one copy is shared by all instances.
     */
    public static ArrayList<RevenueDayRankItem> cache_vPreRankTop;
    /**
     * Same kind of template as cache_vPreRankTop, used for tag 1.
     */
    public static ArrayList<RevenueDayRankItem> cache_vCurRankItem;
    @Nullable
    public ArrayList<RevenueDayRankItem> vPreRankTop = null;

    @Nullable
    public ArrayList<RevenueDayRankItem> vCurRankItem = null;

    public int iRankingChange = 0;

    public int iRanking = 0;

    public long lPid = 0L;

    public GetRevenueDayRankRsp() {
    }

    public GetRevenueDayRankRsp(
            ArrayList<RevenueDayRankItem> vPreRankTop,
            ArrayList<RevenueDayRankItem> vCurRankItem,
            int iRankingChange,
            int iRanking,
            long lPid
    ) {
        this.vPreRankTop = vPreRankTop;
        this.vCurRankItem = vCurRankItem;
        this.iRankingChange = iRankingChange;
        this.iRanking = iRanking;
        this.lPid = lPid;
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so callers must handle a null result.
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
        displayer.display(this.vPreRankTop, "vPreRankTop");
        displayer.display(this.vCurRankItem, "vCurRankItem");
        displayer.display(this.iRankingChange, "iRankingChange");
        displayer.display(this.iRanking, "iRanking");
        displayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance never equals a GetRevenueDayRankRsp
        // even when all its fields match.
        if (GetRevenueDayRankRsp.class != o.getClass()) {
            return false;
        }
        GetRevenueDayRankRsp other = (GetRevenueDayRankRsp) o;
        return (JceUtil.equals(this.vPreRankTop, other.vPreRankTop)) && (JceUtil.equals(this.vCurRankItem, other.vCurRankItem)) && (JceUtil.equals(this.iRankingChange, other.iRankingChange)) && (JceUtil.equals(this.iRanking, other.iRanking)) && (JceUtil.equals(this.lPid, other.lPid));
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hashes;
        // each field is hashed through JceUtil and the five ints are combined by Arrays.hashCode.
        return Arrays.hashCode(new int[]
                {
                        JceUtil.hashCode(this.vPreRankTop),
                        JceUtil.hashCode(this.vCurRankItem),
                        JceUtil.hashCode(this.iRankingChange),
                        JceUtil.hashCode(this.iRanking),
                        JceUtil.hashCode(this.lPid)}
        );
    }

    public String className() {
        return "HUYA.GetRevenueDayRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRevenueDayRankRsp";
    }

    /**
     * Reads tags 0 to 4 in ascending order, and every call passes false so that a tag missing from
     * the input does not fail the decode. For the number fields the current value is passed in as
     * the fallback, so on a fresh object a missing tag leaves 0.
     */
    public void readFrom(JceInputStream stream) {
        // The template list needs one element to give the stream an item type to decode into; it
        // is built only once and then reused.
        if (cache_vPreRankTop == null) {
            cache_vPreRankTop = new ArrayList<>();
            RevenueDayRankItem item = new RevenueDayRankItem();
            cache_vPreRankTop.add(item);
        }
        this.vPreRankTop = ((ArrayList) stream.read(cache_vPreRankTop, 0, false));

        if (cache_vCurRankItem == null) {
            cache_vCurRankItem = new ArrayList<>();
            RevenueDayRankItem item = new RevenueDayRankItem();
            cache_vCurRankItem.add(item);
        }
        this.vCurRankItem = ((ArrayList) stream.read(cache_vCurRankItem, 1, false));

        this.iRankingChange = stream.read(this.iRankingChange, 2, false);

        this.iRanking = stream.read(this.iRanking, 3, false);

        this.lPid = stream.read(this.lPid, 4, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null list is left out of the output entirely rather than written as empty, whereas the
        // three number fields are always written.
        if (this.vPreRankTop != null) {
            stream.write(this.vPreRankTop, 0);
        }
        if (this.vCurRankItem != null) {
            stream.write(this.vCurRankItem, 1);
        }
        stream.write(this.iRankingChange, 2);

        stream.write(this.iRanking, 3);

        stream.write(this.lPid, 4);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a new JceOutputStream and stores the whole encoding as a
     * single byte array; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetRevenueDayRankRsp> CREATOR = new Parcelable.Creator<GetRevenueDayRankRsp>() {
        // Reverses writeToParcel: reads the byte array back, wraps it in a JceInputStream and lets
        // readFrom fill a new instance.
        public GetRevenueDayRankRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetRevenueDayRankRsp rsp = new GetRevenueDayRankRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetRevenueDayRankRsp[] newArray(int size) {
            return new GetRevenueDayRankRsp[size];
        }
    };
}
