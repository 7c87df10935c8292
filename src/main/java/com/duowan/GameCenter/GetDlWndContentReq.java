/*
 * Holds a user identity and a game id, encoded as a JCE struct with the user at tag 0 and the game
 * id at tag 1. writeTo and readFrom define that wire layout. The Parcelable methods reuse it:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them back through
 * readFrom, so the two forms stay in step. equals, hashCode and display all cover the same two
 * fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetDlWndContentReq extends JceStruct implements Cloneable, Parcelable {
    public int describeContents() {
        return 0;
    }

    /**
     * Shared by every instance and created on the first readFrom call; it is handed to the stream
     * as the template for decoding tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<GetDlWndContentReq> CREATOR = new Creator<GetDlWndContentReq>() {
        public GetDlWndContentReq createFromParcel(Parcel parcel)
        {
            // Reads back the single byte array that writeToParcel wrote, then decodes it as JCE
            // fields.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetDlWndContentReq req = new GetDlWndContentReq();
            req.readFrom(stream);
            return req;
        }

        public GetDlWndContentReq[] newArray(int size)
        {
            return new GetDlWndContentReq[size];
        }
    };
    public UserId tId = null;
    public int gameId = 0;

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
        displayer.display(this.tId, "tId");
        displayer.display(this.gameId, "gameId");
    }
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        // Requires an exact class match, so an instance of a subclass is never equal to this one.
        if (GetDlWndContentReq.class != other.getClass())
            return false;
        GetDlWndContentReq req = (GetDlWndContentReq)other;
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.gameId, req.gameId);
    }

    public int getGameId()
    {
        return this.gameId;
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public int hashCode()
    {
        // Hashes the same two fields that equals compares, so equal requests give equal hashes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.gameId) });
    }

    public void readFrom(JceInputStream stream)
    {
        if (cache_tId == null)
            cache_tId = new UserId();
        setTId(stream.read(cache_tId, 0, false));
        // The current gameId is passed as the default, so it is kept when tag 1 is absent; on a
        // fresh instance that is 0.
        setGameId(stream.read(this.gameId, 1, false));
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null tId is left out of the output entirely; readFrom reads tag 0 as optional, so the
        // gap decodes without error.
        if (this.tId != null)
            stream.write(this.tId, 0);
        stream.write(this.gameId, 1);
    }
    public GetDlWndContentReq()
    {
        setTId(null);
        setGameId(this.gameId);
    }
    public GetDlWndContentReq(UserId tId, int gameId) {
        setTId(tId);
        setGameId(gameId);
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GetDlWndContentReq";
    }

    public String className() {
        return "GameCenter.GetDlWndContentReq";
    }
}
