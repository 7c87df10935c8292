/*
 * Carries a result for one game: a GameCeterResponse struct, the game's id, name, icon and brief
 * text, and a list of welfare content entries, as JCE tags 0 to 5. writeTo emits those tags in
 * order, and readFrom reads them back by tag. readFrom uses static template objects to tell the
 * stream which element types to build. Parcelling wraps the same JCE bytes in one byte array, so
 * any value read from a Parcel has gone through readFrom. equals, hashCode and display all cover
 * the six fields in tag order.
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

public class GetDlWndContentResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Stores each argument as given; the contents list is kept by reference, not copied.
     */
    public GetDlWndContentResp(GameCeterResponse response, int gameId, String gameName, String gameIcon, String gameBrief, ArrayList<GameWelfareInfoContent> contents)
    {
        setResponse(response);
        setGameId(gameId);
        setGameName(gameName);
        setGameIcon(gameIcon);
        setGameBrief(gameBrief);
        setContents(contents);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Template list holding one empty GameWelfareInfoContent. It is built on the first readFrom
     * call and shared by all instances, and the stream uses its single element to know what type
     * of entries to decode for tag 5.
     */
    public static ArrayList<GameWelfareInfoContent> cache_contents;
    /**
     * Template for decoding tag 0, shared by all instances and created lazily in readFrom.
     */
    public static GameCeterResponse cache_response;
    public static final Parcelable.Creator<GetDlWndContentResp> CREATOR = new Parcelable.Creator<GetDlWndContentResp>() {
        public GetDlWndContentResp createFromParcel(Parcel parcel)
        {
            // Reads back the single byte array that writeToParcel wrote, then decodes it as JCE
            // fields.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetDlWndContentResp resp = new GetDlWndContentResp();
            resp.readFrom(stream);
            return resp;
        }

        public GetDlWndContentResp[] newArray(int size)
        {
            return new GetDlWndContentResp[size];
        }
    };
    public GameCeterResponse response = null;
    public int gameId = 0;
    /**
     * The strings start empty rather than null, so a fresh instance writes all three string tags;
     * writeTo skips one only after a caller sets it to null.
     */
    public String gameName = "";
    public String gameIcon = "";
    public String gameBrief = "";
    /**
     * Null by default, so tag 5 is not written until a list is set.
     */
    public ArrayList<GameWelfareInfoContent> contents = null;

    public Object clone() {
        Object cloned = null;
        try {
            // Returns null rather than throwing if the superclass refuses to clone.
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.response, "response");
        displayer.display(this.gameId, "gameId");
        displayer.display(this.gameName, "gameName");
        displayer.display(this.gameIcon, "gameIcon");
        displayer.display(this.gameBrief, "gameBrief");
        displayer.display(this.contents, "contents");
    }
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (GetDlWndContentResp.class != other.getClass())
            return false;
        GetDlWndContentResp resp = (GetDlWndContentResp)other;
        // Compares all six fields through JceUtil in tag order, and the class must match exactly;
        // the contents list is compared as a whole.
        return (JceUtil.equals(this.response, resp.response)) && (JceUtil.equals(this.gameId, resp.gameId)) && (JceUtil.equals(this.gameName, resp.gameName)) && (JceUtil.equals(this.gameIcon, resp.gameIcon)) && (JceUtil.equals(this.gameBrief, resp.gameBrief)) && (JceUtil.equals(this.contents, resp.contents));
    }

    public ArrayList<GameWelfareInfoContent> getContents()
    {
        return this.contents;
    }

    public String getGameBrief()
    {
        return this.gameBrief;
    }

    public String getGameIcon()
    {
        return this.gameIcon;
    }

    public int getGameId()
    {
        return this.gameId;
    }

    public String getGameName()
    {
        return this.gameName;
    }

    public GameCeterResponse getResponse()
    {
        return this.response;
    }

    public int hashCode()
    {
        // Mirrors equals field for field, so equal responses hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.response), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.gameName), JceUtil.hashCode(this.gameIcon), JceUtil.hashCode(this.gameBrief), JceUtil.hashCode(this.contents) });
    }

    public void readFrom(JceInputStream stream)
    {
        if (cache_response == null)
            cache_response = new GameCeterResponse();
        setResponse(stream.read(cache_response, 0, false));
        // Passing the current gameId as the default keeps it when tag 1 is absent.
        setGameId(stream.read(this.gameId, 1, false));
        setGameName(stream.readString(2, false));
        setGameIcon(stream.readString(3, false));
        setGameBrief(stream.readString(4, false));
        // Built once. The list needs a sample element because the generic ArrayList type is erased
        // at run time and cannot tell the stream what entries to build.
        if (cache_contents == null)
        {
            cache_contents = new ArrayList();
            GameWelfareInfoContent content = new GameWelfareInfoContent();
            cache_contents.add(content);
        }
        // The raw cast bypasses the generic check; the entries are whatever the stream built from
        // the template element.
        setContents((ArrayList)stream.read(cache_contents, 5, false));
    }

    public void setContents(ArrayList<GameWelfareInfoContent> contents)
    {
        this.contents = contents;
    }

    public void setGameBrief(String gameBrief) {
        this.gameBrief = gameBrief;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setResponse(GameCeterResponse response) {
        this.response = response;
    }
    /**
     * Writes only non-null fields; gameId is a primitive and is always written. These tags must
     * stay equal to those in readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.response != null)
            stream.write(this.response, 0);
        stream.write(this.gameId, 1);
        if (this.gameName != null)
            stream.write(this.gameName, 2);
        if (this.gameIcon != null)
            stream.write(this.gameIcon, 3);
        if (this.gameBrief != null)
            stream.write(this.gameBrief, 4);
        if (this.contents != null)
            stream.write(this.contents, 5);
    }

    /**
     * Leaves every field at its declared default: a null response, gameId 0, three empty strings
     * and a null list.
     */
    public GetDlWndContentResp() {
        setResponse(null);
        setGameId(this.gameId);
        setGameName(this.gameName);
        setGameIcon(this.gameIcon);
        setGameBrief(this.gameBrief);
        setContents(this.contents);
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GetDlWndContentResp";
    }

    public String className() {
        return "GameCenter.GetDlWndContentResp";
    }
}
