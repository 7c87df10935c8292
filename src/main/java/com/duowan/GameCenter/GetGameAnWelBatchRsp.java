/*
 * Returns welfare data for a batch of games: a GameCeterResponse at JCE tag 0 and, at tag 1, a map
 * from Integer keys to GetGameAnWel entries. readFrom decodes both with static template objects,
 * and writeTo skips whichever field is null. The Parcelable path wraps those JCE bytes in one byte
 * array and decodes them through readFrom. equals, hashCode and display cover the same two fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetGameAnWelBatchRsp extends JceStruct implements Cloneable, Parcelable {
    public int describeContents() {
        return 0;
    }

    /**
     * Template for decoding tag 0, shared by all instances and created lazily in readFrom.
     */
    public static GameCeterResponse cache_response;
    /**
     * Template map with a single pair, 0 mapped to an empty GetGameAnWel; the stream takes the key
     * and value types from that entry when decoding tag 1. It is shared by all instances.
     */
    public static Map<Integer, GetGameAnWel> cache_welInfoMap;
    public static final Parcelable.Creator<GetGameAnWelBatchRsp> CREATOR = new Parcelable.Creator<GetGameAnWelBatchRsp>() {
        public GetGameAnWelBatchRsp createFromParcel(Parcel parcel)
        {
            // Reads back the single byte array that writeToParcel wrote, then decodes it as JCE
            // fields.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetGameAnWelBatchRsp rsp = new GetGameAnWelBatchRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetGameAnWelBatchRsp[] newArray(int size)
        {
            return new GetGameAnWelBatchRsp[size];
        }
    };
    public GameCeterResponse response = null;
    public Map<Integer, GetGameAnWel> welInfoMap = null;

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
        displayer.display(this.welInfoMap, "welInfoMap");
    }
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (GetGameAnWelBatchRsp.class != other.getClass())
            return false;
        GetGameAnWelBatchRsp rsp = (GetGameAnWelBatchRsp)other;
        // Requires an exact class match, then compares the response and the whole map through
        // JceUtil.
        return (JceUtil.equals(this.response, rsp.response)) && (JceUtil.equals(this.welInfoMap, rsp.welInfoMap));
    }

    public GameCeterResponse getResponse()
    {
        return this.response;
    }

    public Map<Integer, GetGameAnWel> getWelInfoMap()
    {
        return this.welInfoMap;
    }

    public int hashCode()
    {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.response), JceUtil.hashCode(this.welInfoMap) });
    }

    public void readFrom(JceInputStream stream)
    {
        if (cache_response == null)
            cache_response = new GameCeterResponse();
        setResponse(stream.read(cache_response, 0, false));

        // Built once. The sample pair exists only to describe the map's key and value types, which
        // erasure hides at run time.
        if (cache_welInfoMap == null)
        {
            cache_welInfoMap = new HashMap();
            Integer key = Integer.valueOf(0);
            GetGameAnWel wel = new GetGameAnWel();
            cache_welInfoMap.put(key, wel);
        }
        // The raw cast bypasses the generic check; the map holds whatever the stream built from
        // the template pair.
        setWelInfoMap((Map)stream.read(cache_welInfoMap, 1, false));
    }

    public void setResponse(GameCeterResponse response) {
        this.response = response;
    }

    public void setWelInfoMap(Map<Integer, GetGameAnWel> welInfoMap) {
        this.welInfoMap = welInfoMap;
    }

    public void writeTo(JceOutputStream stream)
    {
        if (this.response != null)
            stream.write(this.response, 0);
        // A null map is left out, so tag 1 is written only when a map has been set.
        if (this.welInfoMap != null)
            stream.write(this.welInfoMap, 1);
    }
    /**
     * Leaves both fields null.
     */
    public GetGameAnWelBatchRsp() {
        setResponse(null);
        setWelInfoMap(this.welInfoMap);
    }
    /**
     * Keeps both arguments by reference, without copying the map.
     */
    public GetGameAnWelBatchRsp(GameCeterResponse response, Map<Integer, GetGameAnWel> welInfoMap) {
        setResponse(response);
        setWelInfoMap(welInfoMap);
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GetGameAnWelBatchRsp";
    }

    public String className() {
        return "GameCenter.GetGameAnWelBatchRsp";
    }
}
