/*
 * Holds a GameCeterResponse together with a list of CloudGameInfo records and carries them as JCE
 * tags 0 and 1. As in the request, the constructors and readFrom set both fields through setters,
 * and writeTo omits any field that is null. readFrom depends on two static templates, a
 * GameCeterResponse and a one-element CloudGameInfo list, which are created on first use and
 * reused by every later call. On the Parcelable side the JCE bytes are stored as one byte array
 * and the object is rebuilt through readFrom.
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

public class GetCloudGameInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<CloudGameInfo> infos;
    /**
     * The response uses tag 0 and infos uses tag 1; either may be null.
     */
    public GameCeterResponse response;
    /**
     * Template for reading tag 0. It is created on the first readFrom call and shared by every
     * later one.
     */
    public static GameCeterResponse cache_response;
    public static ArrayList<CloudGameInfo> cache_infos;
    public static final Parcelable.Creator<GetCloudGameInfoRsp> CREATOR = new Parcelable.Creator<GetCloudGameInfoRsp>() {
        @Override
        public GetCloudGameInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameInfoRsp getCloudGameInfoRsp = new GetCloudGameInfoRsp();
            getCloudGameInfoRsp.readFrom(jceInputStream);
            return getCloudGameInfoRsp;
        }

        @Override
        public GetCloudGameInfoRsp[] newArray(int size) {
            return new GetCloudGameInfoRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves both fields null. setInfos receives this.infos, which is already null at that point.
     */
    public GetCloudGameInfoRsp() {
        this.response = null;
        this.infos = null;
        setResponse(null);
        setInfos(this.infos);
    }

    /**
     * Both arguments are kept by reference through the setters, and either may be null.
     */
    public GetCloudGameInfoRsp(GameCeterResponse gameCeterResponse, ArrayList<CloudGameInfo> infos) {
        this.response = null;
        this.infos = null;
        setResponse(gameCeterResponse);
        setInfos(infos);
    }

    public void setResponse(GameCeterResponse gameCeterResponse) {
        this.response = gameCeterResponse;
    }

    public void setInfos(ArrayList<CloudGameInfo> infos) {
        this.infos = infos;
    }

    public GameCeterResponse getResponse() {
        return this.response;
    }

    public ArrayList<CloudGameInfo> getInfos() {
        return this.infos;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is written only when non-null, tag 0 before tag 1, so a default response
        // encodes to no tags at all.
        GameCeterResponse gameCeterResponse = this.response;
        if (gameCeterResponse != null) {
            jceOutputStream.write(gameCeterResponse, 0);
        }
        ArrayList<CloudGameInfo> infoList = this.infos;
        if (infoList != null) {
            jceOutputStream.write(infoList, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.infos, "infos");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetCloudGameInfoRsp getCloudGameInfoRsp = (GetCloudGameInfoRsp) obj;
        // The response and the info list must both match, and hashCode uses the same pair.
        return JceUtil.equals(this.response, getCloudGameInfoRsp.response) && JceUtil.equals(this.infos, getCloudGameInfoRsp.infos);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.infos)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new GameCeterResponse();
        }
        // Both tags are read as optional, so a stream that holds only tag 1 still fills infos.
        setResponse(jceInputStream.read(cache_response, 0, false));
        // the sample element tells the stream which element type to read
        if (cache_infos == null) {
            cache_infos = new ArrayList<>();
            cache_infos.add(new CloudGameInfo());
        }
        // The raw ArrayList cast hands the stream's untyped list to setInfos without checking its
        // elements.
        setInfos((ArrayList) jceInputStream.read(cache_infos, 1, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and writes the bytes as the single array that CREATOR expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Returns the super.clone copy, or null when CloneNotSupportedException is thrown.
            return (GetCloudGameInfoRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Returns a fixed name without the com.duowan prefix, while fullClassName includes it.
     */
    public String className() {
        return "GameCenter.GetCloudGameInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GetCloudGameInfoRsp";
    }
}
