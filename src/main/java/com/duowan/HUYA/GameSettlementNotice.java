/*
 * Holds the result data of a settled game, including a list of unit names, a winner id, several
 * income and time values, and a list of MyBetInfo entries. It moves that data between a JCE tagged
 * stream and an Android Parcel. writeTo and readFrom use tags 0 to 8, one per field, in the same
 * order. Both lists are read through static cache lists that are built once, on the first readFrom
 * call, and then shared by every instance. The parcel path encodes the object to bytes with
 * writeTo, and CREATOR decodes it with readFrom.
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

public class GameSettlementNotice extends JceStruct
    implements Cloneable, Parcelable {

    public GameSettlementNotice() {
        vGameUnitNames = null;
        iWinnerUnitId = 0;
        iBetIncome = 0;
        iBuyIncome = 0;
        lGameTime = 0L;
        vMyInfoList = null;
        iGameId = 0;
        lBetIncome = 0L;
        lPid = 0L;
    }

    /**
     * Each field is reset to its default and then set from its argument. The two ArrayList
     * arguments are stored as the given references, and null lists are allowed; writeTo omits
     * them.
     */
    public GameSettlementNotice(ArrayList<String> vGameUnitNames, int iWinnerUnitId, int iBetIncome, int iBuyIncome, long lGameTime, ArrayList<MyBetInfo> vMyInfoList, int iGameId, long lBetIncome, long lPid) {
        this.vGameUnitNames = null;
        this.iWinnerUnitId = 0;
        this.iBetIncome = 0;
        this.iBuyIncome = 0;
        this.lGameTime = 0L;
        this.vMyInfoList = null;
        this.iGameId = 0;
        this.lBetIncome = 0L;
        this.lPid = 0L;
        this.vGameUnitNames = vGameUnitNames;
        this.iWinnerUnitId = iWinnerUnitId;
        this.iBetIncome = iBetIncome;
        this.iBuyIncome = iBuyIncome;
        this.lGameTime = lGameTime;
        this.vMyInfoList = vMyInfoList;
        this.iGameId = iGameId;
        this.lBetIncome = lBetIncome;
        this.lPid = lPid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GameSettlementNotice";
    }

    /**
     * Yields null if super.clone throws CloneNotSupportedException, rather than propagating the
     * exception.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameSettlementNotice";
    }

    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(vGameUnitNames, "vGameUnitNames");
        jcedisplayer.display(iWinnerUnitId, "iWinnerUnitId");
        jcedisplayer.display(iBetIncome, "iBetIncome");
        jcedisplayer.display(iBuyIncome, "iBuyIncome");
        jcedisplayer.display(lGameTime, "lGameTime");
        jcedisplayer.display(vMyInfoList, "vMyInfoList");
        jcedisplayer.display(iGameId, "iGameId");
        jcedisplayer.display(lBetIncome, "lBetIncome");
        jcedisplayer.display(lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(null == obj)
            return false;
        // Only the exact class GameSettlementNotice can match. Both lists are compared through
        // JceUtil together with the seven scalar fields, and a mismatch in any one of the nine
        // fields gives false.
        if(GameSettlementNotice.class != obj.getClass())
            return false;
        GameSettlementNotice gamesettlementnotice = (GameSettlementNotice)obj;
        return JceUtil.equals(vGameUnitNames, gamesettlementnotice.vGameUnitNames) && JceUtil.equals(iWinnerUnitId, gamesettlementnotice.iWinnerUnitId) && JceUtil.equals(iBetIncome, gamesettlementnotice.iBetIncome) && JceUtil.equals(iBuyIncome, gamesettlementnotice.iBuyIncome) && JceUtil.equals(lGameTime, gamesettlementnotice.lGameTime) && JceUtil.equals(vMyInfoList, gamesettlementnotice.vMyInfoList) && JceUtil.equals(iGameId, gamesettlementnotice.iGameId) && JceUtil.equals(lBetIncome, gamesettlementnotice.lBetIncome) && JceUtil.equals(lPid, gamesettlementnotice.lPid);
    }

    @Override
    public int hashCode() {
        // Covers the same nine fields as equals, in the same order, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(vGameUnitNames), JceUtil.hashCode(iWinnerUnitId), JceUtil.hashCode(iBetIncome), JceUtil.hashCode(iBuyIncome), JceUtil.hashCode(lGameTime), JceUtil.hashCode(vMyInfoList), JceUtil.hashCode(iGameId), JceUtil.hashCode(lBetIncome), JceUtil.hashCode(lPid)
        });
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // The cache list is given a single empty-string element so the stream's list read has a
        // sample element of the expected type; it is created only when still null, so later reads
        // reuse it.
        if(cache_vGameUnitNames == null) {
            cache_vGameUnitNames = new ArrayList<>();
            cache_vGameUnitNames.add("");
        }
        // Tag 0 is optional. The cache is passed only as a type template, and the returned list is
        // what lands in vGameUnitNames.
        vGameUnitNames = (ArrayList)jceinputstream.read(cache_vGameUnitNames, 0, false);
        iWinnerUnitId = jceinputstream.read(iWinnerUnitId, 1, false);
        iBetIncome = jceinputstream.read(iBetIncome, 2, false);
        iBuyIncome = jceinputstream.read(iBuyIncome, 3, false);
        lGameTime = jceinputstream.read(lGameTime, 4, false);
        // Same pattern as the name list: one default MyBetInfo element tells the list read at tag
        // 5 which struct type to decode for each entry.
        if(cache_vMyInfoList == null) {
            cache_vMyInfoList = new ArrayList<>();
            MyBetInfo mybetinfo = new MyBetInfo();
            cache_vMyInfoList.add(mybetinfo);
        }
        vMyInfoList = (ArrayList)jceinputstream.read(cache_vMyInfoList, 5, false);
        iGameId = jceinputstream.read(iGameId, 6, false);
        lBetIncome = jceinputstream.read(lBetIncome, 7, false);
        // Tag 8 is read last, matching writeTo; every tag here must keep the number that writeTo
        // uses, or fields would be filled from the wrong values.
        lPid = jceinputstream.read(lPid, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        // A null list is skipped entirely, so tag 0 and tag 5 may be absent from the output, while
        // the int and long fields are always written.
        if(null != vGameUnitNames)
            jceoutputstream.write(vGameUnitNames, 0);
        jceoutputstream.write(iWinnerUnitId, 1);
        jceoutputstream.write(iBetIncome, 2);
        jceoutputstream.write(iBuyIncome, 3);
        jceoutputstream.write(lGameTime, 4);
        if(null != vMyInfoList)
            jceoutputstream.write(vMyInfoList, 5);
        jceoutputstream.write(iGameId, 6);
        jceoutputstream.write(lBetIncome, 7);
        jceoutputstream.write(lPid, 8);
    }

    /**
     * Static and shared by every instance; its single element is a template for readFrom, not data
     * belonging to any notice.
     */
    public static ArrayList<String> cache_vGameUnitNames;
    @Nullable
    public ArrayList<String> vGameUnitNames;
    public int iWinnerUnitId;
    public int iBetIncome;
    public int iBuyIncome;
    public long lGameTime;
    /**
     * Static template for tag 5, created on the first readFrom call and reused after that.
     */
    public static ArrayList<MyBetInfo> cache_vMyInfoList;
    @Nullable
    public ArrayList<MyBetInfo> vMyInfoList;
    public int iGameId;
    public long lBetIncome;
    public long lPid;
    public static final Parcelable.Creator<GameSettlementNotice> CREATOR = new Parcelable.Creator<GameSettlementNotice>() {

        @Override
        public GameSettlementNotice createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            GameSettlementNotice gamesettlementnotice = new GameSettlementNotice();
            gamesettlementnotice.readFrom(jceinputstream);
            return gamesettlementnotice;
        }

        @Override
        public GameSettlementNotice[] newArray(int size) {
            return new GameSettlementNotice[size];
        }

    }
;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

}
