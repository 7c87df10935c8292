/*
 * Carries the result of a room hour rank query: a list of ACRoomHourRankItem at tag 0, the current
 * item at tag 1, and a long plus two int display modes at tags 3, 4 and 5. No field uses tag 2.
 * writeTo and readFrom use these tags, and parceling reuses them by storing the JCE bytes. Two
 * static templates, one for the list and one for the single item, are created on the first decode
 * and shared by all instances.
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

public class ACGetRoomHourRankRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the parcel's JCE byte array into a new instance, so it must follow the tag layout of
     * writeTo.
     */
    public static final Parcelable.Creator<ACGetRoomHourRankRsp> CREATOR = new Parcelable.Creator<ACGetRoomHourRankRsp>() {
        public ACGetRoomHourRankRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetRoomHourRankRsp rsp = new ACGetRoomHourRankRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public ACGetRoomHourRankRsp[] newArray(int size) {
            return new ACGetRoomHourRankRsp[size];
        }
    };
    /**
     * A template ACRoomHourRankItem for tag 1, created once in readFrom and shared across
     * instances.
     */
    public static ACRoomHourRankItem cache_tCurRankItem;
    /**
     * A one-element list template for tag 0. Its single element gives the reader the item type to
     * build for each entry.
     */
    public static ArrayList<ACRoomHourRankItem> cache_vRankItem;
    public int iShowIconMode = 0;
    public int iShowScoreMode = 0;
    public long lLessValue = 0;
    public boolean success = true;
    @Nullable
    public ACRoomHourRankItem tCurRankItem = null;
    @Nullable
    public ArrayList<ACRoomHourRankItem> vRankItem = null;

    public ACGetRoomHourRankRsp() {
    }

    /**
     * The constructor sets neither success nor any other field outside these five.
     */
    public ACGetRoomHourRankRsp(ArrayList<ACRoomHourRankItem> vRankItem, ACRoomHourRankItem tCurRankItem, long lLessValue, int iShowScoreMode, int iShowIconMode) {
        this.vRankItem = vRankItem;
        this.tCurRankItem = tCurRankItem;
        this.lLessValue = lLessValue;
        this.iShowScoreMode = iShowScoreMode;
        this.iShowIconMode = iShowIconMode;
    }

    /**
     * The copy is shallow, so the clone shares the vRankItem list and the tCurRankItem object with
     * the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vRankItem, "vRankItem");
        jceDisplayer.display(this.tCurRankItem, "tCurRankItem");
        jceDisplayer.display(this.lLessValue, "lLessValue");
        jceDisplayer.display(this.iShowScoreMode, "iShowScoreMode");
        jceDisplayer.display(this.iShowIconMode, "iShowIconMode");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetRoomHourRankRsp.class != obj.getClass()) {
            return false;
        }
        ACGetRoomHourRankRsp rsp = (ACGetRoomHourRankRsp) obj;
        // The comparison covers the five serialized fields, in the same order that hashCode and
        // display use.
        return JceUtil.equals(this.vRankItem, rsp.vRankItem) && JceUtil.equals(this.tCurRankItem, rsp.tCurRankItem) && JceUtil.equals(this.lLessValue, rsp.lLessValue) && JceUtil.equals(this.iShowScoreMode, rsp.iShowScoreMode) && JceUtil.equals(this.iShowIconMode, rsp.iShowIconMode);
    }

    public int hashCode() {
        int[] hashes = {JceUtil.hashCode(this.vRankItem), JceUtil.hashCode(this.tCurRankItem), JceUtil.hashCode(this.lLessValue), JceUtil.hashCode(this.iShowScoreMode), JceUtil.hashCode(this.iShowIconMode)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vRankItem == null) {
            cache_vRankItem = new ArrayList<>();
            cache_vRankItem.add(new ACRoomHourRankItem());
        }
        // The list template is created just before its first use, since tag 0 cannot be decoded
        // without it.
        this.vRankItem = (ArrayList) jceInputStream.read(cache_vRankItem, 0, false);
        if (cache_tCurRankItem == null) {
            cache_tCurRankItem = new ACRoomHourRankItem();
        }
        // The item template is set up in the same lazy way for tag 1. A missing tag leaves the
        // result to the reader's optional-field handling.
        this.tCurRankItem = jceInputStream.read(cache_tCurRankItem, 1, false);
        // Decoding jumps from tag 1 to tag 3, which matches writeTo. Any renumbering has to change
        // both methods together.
        this.lLessValue = jceInputStream.read(this.lLessValue, 3, false);
        this.iShowScoreMode = jceInputStream.read(this.iShowScoreMode, 4, false);
        // Each int mode falls back to its current value when its tag is absent, which is 0 on a
        // fresh instance.
        this.iShowIconMode = jceInputStream.read(this.iShowIconMode, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<ACRoomHourRankItem> vRankItem = this.vRankItem;
        // Null object fields are left out of the stream. An empty list is still written under tag
        // 0.
        if (vRankItem != null) {
            jceOutputStream.write(vRankItem, 0);
        }
        ACRoomHourRankItem tCurRankItem = this.tCurRankItem;
        if (tCurRankItem != null) {
            jceOutputStream.write(tCurRankItem, 1);
        }
        // The long and the two ints are always written, so tags 3, 4 and 5 appear even when they
        // hold 0.
        jceOutputStream.write(this.lLessValue, 3);
        jceOutputStream.write(this.iShowScoreMode, 4);
        jceOutputStream.write(this.iShowIconMode, 5);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The encoding is done per call into a new stream, and the bytes go into the parcel as a
     * single array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public String className() {
        return "HUYA.ACGetRoomHourRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetRoomHourRankRsp";
    }
}
