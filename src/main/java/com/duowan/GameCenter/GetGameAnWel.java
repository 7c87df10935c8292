/*
 * Describes welfare information for one game: its id, a brief text, a list of welfare content
 * entries and two counters, encoded as JCE tags 0 to 4. Unlike the response structs, it has no
 * GameCeterResponse, and tag 0 holds the game id. writeTo and readFrom fix the tag layout. The
 * Parcelable path stores those same JCE bytes as one byte array and decodes them through readFrom.
 * It is also the value type of the map in GetGameAnWelBatchRsp, so its encoding is nested inside
 * that struct.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetGameAnWel extends JceStruct implements Cloneable, Parcelable {
    /**
     * Stores each argument as given; the welContent list is kept by reference, not copied.
     */
    public GetGameAnWel(int gameId, String gameBrief, ArrayList<GameWelfareInfoContent> welContent, int dlNumShow, int canReceivedCouponCnt)
    {
        setGameId(gameId);
        setGameBrief(gameBrief);
        setWelContent(welContent);
        setDlNumShow(dlNumShow);
        setCanReceivedCouponCnt(canReceivedCouponCnt);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Template list with one empty GameWelfareInfoContent. It is shared by all instances, created
     * on the first readFrom call, and tells the stream which entry type to decode for tag 2.
     */
    public static ArrayList<GameWelfareInfoContent> cache_welContent;
    public static final Parcelable.Creator<GetGameAnWel> CREATOR = new Parcelable.Creator<GetGameAnWel>() {
        public GetGameAnWel createFromParcel(Parcel parcel)
        {
            // Reads back the single byte array that writeToParcel wrote, then decodes it as JCE
            // fields.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetGameAnWel wel = new GetGameAnWel();
            wel.readFrom(stream);
            return wel;
        }

        public GetGameAnWel[] newArray(int size)
        {
            return new GetGameAnWel[size];
        }
    };
    public int gameId = 0;
    public String gameBrief = "";
    public ArrayList<GameWelfareInfoContent> welContent = null;
    /**
     * Both counters default to 0 and are always written, so an encoded 0 looks the same as a
     * counter that was never set.
     */
    public int dlNumShow = 0;
    public int canReceivedCouponCnt = 0;

    public Object clone() {
        Object cloned = null;
        try {
            // Returns null rather than throwing if the superclass refuses to clone.
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.gameId, "gameId");
        displayer.display(this.gameBrief, "gameBrief");
        displayer.display(this.welContent, "welContent");
        displayer.display(this.dlNumShow, "dlNumShow");
        displayer.display(this.canReceivedCouponCnt, "canReceivedCouponCnt");
    }
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (GetGameAnWel.class != other.getClass())
            return false;
        GetGameAnWel wel = (GetGameAnWel)other;
        // Compares all five fields in tag order and requires an exact class match; hashCode below
        // uses the same five fields.
        return (JceUtil.equals(this.gameId, wel.gameId)) && (JceUtil.equals(this.gameBrief, wel.gameBrief)) && (JceUtil.equals(this.welContent, wel.welContent)) && (JceUtil.equals(this.dlNumShow, wel.dlNumShow)) && (JceUtil.equals(this.canReceivedCouponCnt, wel.canReceivedCouponCnt));
    }

    public int getCanReceivedCouponCnt()
    {
        return this.canReceivedCouponCnt;
    }

    public int getDlNumShow()
    {
        return this.dlNumShow;
    }

    public String getGameBrief()
    {
        return this.gameBrief;
    }

    public int getGameId()
    {
        return this.gameId;
    }

    public ArrayList<GameWelfareInfoContent> getWelContent()
    {
        return this.welContent;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.gameBrief), JceUtil.hashCode(this.welContent), JceUtil.hashCode(this.dlNumShow), JceUtil.hashCode(this.canReceivedCouponCnt) });
    }

    public void readFrom(JceInputStream stream)
    {
        // Each int read passes the field's current value as the default, so an absent tag keeps
        // it; on a new instance that value is 0.
        setGameId(stream.read(this.gameId, 0, false));
        setGameBrief(stream.readString(1, false));
        // Built once. The sample element supplies the entry type that the erased ArrayList type
        // cannot.
        if (cache_welContent == null)
        {
            cache_welContent = new ArrayList();
            GameWelfareInfoContent content = new GameWelfareInfoContent();
            cache_welContent.add(content);
        }
        // The raw cast bypasses the generic check; the entries are whatever the stream built from
        // the template element.
        setWelContent((ArrayList)stream.read(cache_welContent, 2, false));
        setDlNumShow(stream.read(this.dlNumShow, 3, false));
        setCanReceivedCouponCnt(stream.read(this.canReceivedCouponCnt, 4, false));
    }

    public void setCanReceivedCouponCnt(int canReceivedCouponCnt) {
        this.canReceivedCouponCnt = canReceivedCouponCnt;
    }

    public void setDlNumShow(int dlNumShow) {
        this.dlNumShow = dlNumShow;
    }

    public void setGameBrief(String gameBrief) {
        this.gameBrief = gameBrief;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setWelContent(ArrayList<GameWelfareInfoContent> welContent) {
        this.welContent = welContent;
    }

    /**
     * gameId, dlNumShow and canReceivedCouponCnt are primitives and are always written; gameBrief
     * and welContent are skipped when null. These tags must match readFrom.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.gameId, 0);
        if (this.gameBrief != null)
            stream.write(this.gameBrief, 1);
        if (this.welContent != null)
            stream.write(this.welContent, 2);
        stream.write(this.dlNumShow, 3);
        stream.write(this.canReceivedCouponCnt, 4);
    }

    /**
     * Leaves fields at their declared defaults: 0 for the three ints, an empty brief and a null
     * list.
     */
    public GetGameAnWel() {
        setGameId(0);
        setGameBrief(this.gameBrief);
        setWelContent(this.welContent);
        setDlNumShow(this.dlNumShow);
        setCanReceivedCouponCnt(this.canReceivedCouponCnt);
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GetGameAnWel";
    }

    public String className() {
        return "GameCenter.GetGameAnWel";
    }
}
