/*
 * Holds a response status object (tag 0) and a list of GameReserveSimpleInfo entries (tag 1), and
 * converts them to and from JCE bytes. readFrom decodes each tag into the matching setter, and
 * writeTo emits only the non-null fields. The Parcelable pair writeToParcel and CREATOR reuses
 * those two methods by passing the encoded bytes through a Parcel byte array. The static cache_
 * fields are shared across all instances and serve only to give readFrom something to read with.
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

public class GetMyGameReserveResp extends JceStruct implements Cloneable, Parcelable
{

    public GetMyGameReserveResp()
    {
        response = null;
        games = null;
        setResponse(response);
        setGames(games);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return o;
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(response, "response");
        jcedisplayer.display(games, "games");
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(null == obj)
            return false;
        Class cls = obj.getClass();
        if(com.duowan.GameCenter.GetMyGameReserveResp.class != cls)
            return false;
        GetMyGameReserveResp getmygamereserveresp = (GetMyGameReserveResp)obj;
        // Both fields must match through JceUtil.equals, and the exact-class check above already
        // rejects subclasses and other types.
        return JceUtil.equals(response, getmygamereserveresp.response) && JceUtil.equals(games, getmygamereserveresp.games);
    }

    public String className()
    {
        return "GameCenter.GetMyGameReserveResp";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.GameCenter.GetMyGameReserveResp";
    }

    public ArrayList<GameReserveSimpleInfo> getGames()
    {
        return games;
    }

    public GameCeterResponse getResponse()
    {
        return response;
    }

    public int hashCode()
    {
        // With field hashes r and g, Arrays.hashCode yields 31*(31 + r) + g; for example r = 1, g
        // = 2 gives 31*32 + 2 = 994.
        int hashes[] = new int[2];
        hashes[0] = JceUtil.hashCode(response);
        hashes[1] = JceUtil.hashCode(games);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_response == null)
            cache_response = new GameCeterResponse();
        // Tag 0 is read before tag 1, the same order in which writeTo writes them.
        setResponse(jceinputstream.read(cache_response, 0, false));
        // The list template is built once with one empty GameReserveSimpleInfo, so the stream has
        // an element instance to decode list items with; the generic type alone is erased at
        // runtime.
        if(cache_games == null)
        {
            cache_games = new ArrayList<>();
            GameReserveSimpleInfo gamereservesimpleinfo = new GameReserveSimpleInfo();
            cache_games.add(gamereservesimpleinfo);
        }
        setGames((ArrayList)jceinputstream.read(cache_games, 1, false));
    }

    public void setGames(ArrayList<GameReserveSimpleInfo> arraylist)
    {
        games = arraylist;
    }

    public void setResponse(GameCeterResponse gameceterresponse)
    {
        response = gameceterresponse;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(response != null)
            jceoutputstream.write(response, 0);
        // An empty but non-null list is still written under tag 1; only null skips it.
        if(games != null)
            jceoutputstream.write(games, 1);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static ArrayList<GameReserveSimpleInfo> cache_games;
    public static GameCeterResponse cache_response;
    public static final android.os.Parcelable.Creator<GetMyGameReserveResp> CREATOR = new android.os.Parcelable.Creator<GetMyGameReserveResp>() {

        public GetMyGameReserveResp createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            GetMyGameReserveResp getmygamereserveresp = new GetMyGameReserveResp();
            getmygamereserveresp.readFrom(jceinputstream);
            return getmygamereserveresp;
        }

        public GetMyGameReserveResp[] newArray(int size)
        {
            return new GetMyGameReserveResp[size];
        }

    }
;
    public ArrayList<GameReserveSimpleInfo> games;
    public GameCeterResponse response;

    /**
     * The given list is stored as the same reference, so later changes by the caller show up in
     * this object and in its serialized form.
     */
    public GetMyGameReserveResp(GameCeterResponse gameceterresponse, ArrayList<GameReserveSimpleInfo> arraylist)
    {
        response = null;
        games = null;
        setResponse(gameceterresponse);
        setGames(arraylist);
    }
}
