/*
 * Carries a change notice for one game, made of two int codes, a list of GameUnitInfoV1 entries
 * and three long ids, and converts it to and from JCE tagged bytes. writeTo emits each field under
 * a fixed tag from 0 to 5, and readFrom reads those same tags back, so the two methods must stay
 * in step with each other and with whatever peer produces or consumes these bytes. Parcelling
 * reuses the same path: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds
 * an instance by decoding that array through readFrom. The static list template is shared by every
 * instance and is filled on the first decode.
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

public class GameInfoChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GameInfoChangeNotice> CREATOR = new Parcelable.Creator<GameInfoChangeNotice>() {
        @Override
        public GameInfoChangeNotice createFromParcel(Parcel parcel) {
            // The Parcel entry must be the byte array that writeToParcel wrote, because the Parcel
            // holds nothing but the JCE encoding, decoded here with the same tags.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameInfoChangeNotice gameInfoChangeNotice = new GameInfoChangeNotice();
            gameInfoChangeNotice.readFrom(jceInputStream);
            return gameInfoChangeNotice;
        }

        @Override
        public GameInfoChangeNotice[] newArray(int size) {
            return new GameInfoChangeNotice[size];
        }
    };
    // Template list telling the stream which element type to decode
    public static ArrayList<GameUnitInfoV1> cache_vGameUnitInfo;
    public int iGameId = 0;
    public int iGameStats = 0;

    /**
     * Tag 2 stays null until it is set or decoded, and while it is null writeTo leaves tag 2 out
     * of the output entirely rather than writing an empty list.
     */
    @Nullable
    public ArrayList<GameUnitInfoV1> vGameUnitInfo = null;
    public long lTopSid = 0;
    public long lSubSid = 0;
    public long lPid = 0;

    public GameInfoChangeNotice() {
    }

    public GameInfoChangeNotice(int iGameId, int iGameStats, ArrayList<GameUnitInfoV1> vGameUnitInfo, long lTopSid, long lSubSid, long lPid) {
        this.iGameId = iGameId;
        this.iGameStats = iGameStats;
        this.vGameUnitInfo = vGameUnitInfo;
        this.lTopSid = lTopSid;
        this.lSubSid = lSubSid;
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and the original share the same
            // vGameUnitInfo list and its elements.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GameInfoChangeNotice";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.iGameStats, "iGameStats");
        jceDisplayer.display(this.vGameUnitInfo, "vGameUnitInfo");
        jceDisplayer.display(this.lTopSid, "lTopSid");
        jceDisplayer.display(this.lSubSid, "lSubSid");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The runtime class must match exactly, so an instance of a subclass never compares equal
        // to a GameInfoChangeNotice.
        if (obj == null || GameInfoChangeNotice.class != obj.getClass()) {
            return false;
        }
        GameInfoChangeNotice gameInfoChangeNotice = (GameInfoChangeNotice) obj;
        // All six fields take part here, the same set that hashCode combines, so equal objects
        // keep equal hash codes.
        return JceUtil.equals(this.iGameId, gameInfoChangeNotice.iGameId) && JceUtil.equals(this.iGameStats, gameInfoChangeNotice.iGameStats) && JceUtil.equals(this.vGameUnitInfo, gameInfoChangeNotice.vGameUnitInfo) && JceUtil.equals(this.lTopSid, gameInfoChangeNotice.lTopSid) && JceUtil.equals(this.lSubSid, gameInfoChangeNotice.lSubSid) && JceUtil.equals(this.lPid, gameInfoChangeNotice.lPid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameInfoChangeNotice";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iGameStats), JceUtil.hashCode(this.vGameUnitInfo), JceUtil.hashCode(this.lTopSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read with the optional flag set to false, so a missing tag does not abort
        // the decode, and for the int and long fields the current value is passed in as the
        // default.
        this.iGameId = jceInputStream.read(this.iGameId, 0, false);
        this.iGameStats = jceInputStream.read(this.iGameStats, 1, false);
        // The template is built by the first readFrom that finds it null, and every later decode
        // by any instance then reuses it.
        if (cache_vGameUnitInfo == null) {
            cache_vGameUnitInfo = new ArrayList<>();
            cache_vGameUnitInfo.add(new GameUnitInfoV1());
        }
        // The cast narrows the untyped result of read back to the list type.
        this.vGameUnitInfo = (ArrayList) jceInputStream.read(cache_vGameUnitInfo, 2, false);
        this.lTopSid = jceInputStream.read(this.lTopSid, 3, false);
        this.lSubSid = jceInputStream.read(this.lSubSid, 4, false);
        this.lPid = jceInputStream.read(this.lPid, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iGameId, 0);
        jceOutputStream.write(this.iGameStats, 1);
        ArrayList<GameUnitInfoV1> vGameUnitInfo = this.vGameUnitInfo;
        // A null list is skipped, so the encoded bytes simply lack tag 2 and a reader sees that
        // tag as absent.
        if (vGameUnitInfo != null) {
            jceOutputStream.write(vGameUnitInfo, 2);
        }
        jceOutputStream.write(this.lTopSid, 3);
        jceOutputStream.write(this.lSubSid, 4);
        jceOutputStream.write(this.lPid, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call uses a fresh stream, and its bytes become the single Parcel entry that
        // createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
