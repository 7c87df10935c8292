/*
 * Carries a response made of a list of WeekRankItem plus six numeric fields, in the JCE tagged
 * format at tags 0 to 6. readFrom and writeTo must list the tags in the same order. Parcelling
 * goes through the same JCE bytes via writeToParcel and CREATOR. A static one-element list, built
 * on the first read and shared by all instances, gives the decoder its element type. No method
 * checks that iStart, iCount or iTotal agree with the list's size.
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

public class GuestWeekRankListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null means no list, and writeTo then skips tag 0; an empty list is still written.
     */
    @Nullable
    public ArrayList<WeekRankItem> vWeekRankItem = null;
    public int iStart = 0;
    public int iCount = 0;
    public int iTotal = 0;
    public long lPid = 0;
    public int iShowScoreMode = 0;
    public int iShowIconMode = 0;

    public GuestWeekRankListRsp() {
    }

    /**
     * Stores the list reference directly, so later changes to the caller's list show up in this
     * object.
     */
    public GuestWeekRankListRsp(ArrayList<WeekRankItem> arrayList, int iStart, int iCount, int iTotal, long lPid, int iShowScoreMode, int iShowIconMode) {
        this.vWeekRankItem = arrayList;
        this.iStart = iStart;
        this.iCount = iCount;
        this.iTotal = iTotal;
        this.lPid = lPid;
        this.iShowScoreMode = iShowScoreMode;
        this.iShowIconMode = iShowIconMode;
    }

    public String className() {
        return "HUYA.GuestWeekRankListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuestWeekRankListRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(vWeekRankItem, "vWeekRankItem");
        jceDisplayer.display(iStart, "iStart");
        jceDisplayer.display(iCount, "iCount");
        jceDisplayer.display(iTotal, "iTotal");
        jceDisplayer.display(lPid, "lPid");
        jceDisplayer.display(iShowScoreMode, "iShowScoreMode");
        jceDisplayer.display(iShowIconMode, "iShowIconMode");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GuestWeekRankListRsp.class != o.getClass()) {
            return false;
        }
        GuestWeekRankListRsp guestWeekRankListRsp = (GuestWeekRankListRsp) o;
        if (JceUtil.equals(vWeekRankItem, guestWeekRankListRsp.vWeekRankItem) && JceUtil.equals(iStart, guestWeekRankListRsp.iStart) && JceUtil.equals(iCount, guestWeekRankListRsp.iCount) && JceUtil.equals(iTotal, guestWeekRankListRsp.iTotal) && JceUtil.equals(lPid, guestWeekRankListRsp.lPid) && JceUtil.equals(iShowScoreMode, guestWeekRankListRsp.iShowScoreMode) && JceUtil.equals(iShowIconMode, guestWeekRankListRsp.iShowIconMode)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[]{
                JceUtil.hashCode(vWeekRankItem),
                JceUtil.hashCode(iStart),
                JceUtil.hashCode(iCount),
                JceUtil.hashCode(iTotal),
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(iShowScoreMode),
                JceUtil.hashCode(iShowIconMode)
            }
        );
    }

    /**
     * Decodes in the tag order writeTo uses; each int and long read falls back to the field's
     * current value when its tag is missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The template list holds one WeekRankItem so the stream knows which element type to
        // build; it is created only once and then reused.
        if (cache_vWeekRankItem == null) {
            cache_vWeekRankItem = new ArrayList();
            cache_vWeekRankItem.add(new WeekRankItem());
        }
        // The raw ArrayList returned by the stream is cast back, relying on the template's element
        // type.
        vWeekRankItem = (ArrayList) jceInputStream.read(cache_vWeekRankItem, 0, false);
        iStart = jceInputStream.read(iStart, 1, false);
        iCount = jceInputStream.read(iCount, 2, false);
        iTotal = jceInputStream.read(iTotal, 3, false);
        lPid = jceInputStream.read(lPid, 4, false);
        iShowScoreMode = jceInputStream.read(iShowScoreMode, 5, false);
        iShowIconMode = jceInputStream.read(iShowIconMode, 6, false);
    }

    /**
     * The list goes out only when non-null; the six numeric fields are written every time.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList arrayList = vWeekRankItem;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        jceOutputStream.write(iStart, 1);
        jceOutputStream.write(iCount, 2);
        jceOutputStream.write(iTotal, 3);
        jceOutputStream.write(lPid, 4);
        jceOutputStream.write(iShowScoreMode, 5);
        jceOutputStream.write(iShowIconMode, 6);
    }

    /**
     * Static and lazily filled by readFrom, shared by every response instance.
     */
    public static ArrayList<WeekRankItem> cache_vWeekRankItem = null;
    public static final Creator<GuestWeekRankListRsp> CREATOR = new Creator<GuestWeekRankListRsp>() {
        // Rebuilds a response from the byte array written by writeToParcel, using readFrom.
        public GuestWeekRankListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GuestWeekRankListRsp guestWeekRankListRsp = new GuestWeekRankListRsp();
            guestWeekRankListRsp.readFrom(jceInputStream);
            return guestWeekRankListRsp;
        }

        public GuestWeekRankListRsp[] newArray(int n) {
            return new GuestWeekRankListRsp[n];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding from writeTo as a single byte array, the form createFromParcel
     * expects.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] toByteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(toByteArray);
    }
}
