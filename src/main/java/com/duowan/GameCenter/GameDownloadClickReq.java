/*
 * Encodes a download-click request made of a user ID and a game ID under JCE tags 0 and 1, and
 * passes it through Android parcels as the encoded bytes. writeToParcel and CREATOR both go
 * through writeTo and readFrom, so those two methods define the whole format. A static UserId
 * template is shared by all instances when decoding the user ID.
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

public class GameDownloadClickReq
        extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Field initializers supply the defaults for the no-argument constructor: no user ID and game
     * ID 0.
     */
    public UserId tId = null;
    public int gameId = 0;
    /**
     * Created lazily by the first readFrom and reused from then on as the decode template for tag
     * 0.
     */
    public static UserId cache_tId;
    public static final Creator<GameDownloadClickReq> CREATOR =
            new Creator<GameDownloadClickReq>() {
                public GameDownloadClickReq createFromParcel(Parcel parcel) {
                    // Decodes the byte array written by writeToParcel into a new instance.
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bytes);
                    GameDownloadClickReq req = new GameDownloadClickReq();
                    req.readFrom(stream);
                    return req;
                }

                public GameDownloadClickReq[] newArray(int size) {
                    return new GameDownloadClickReq[size];
                }
            };

    public GameDownloadClickReq() {
    }

    public Object clone() {
        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
        }
        // Reached only when super.clone throws CloneNotSupportedException.
        return null;
    }

    public String className() {
        return "GameCenter.GameDownloadClickReq";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.gameId, "gameId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires an exact class match, so subclass instances never equal this class.
        if (object == null || GameDownloadClickReq.class != object.getClass()) {
            return false;
        }
        GameDownloadClickReq other = (GameDownloadClickReq) object;
        // Both the user ID and the game ID must match; the same gameId with a different tId gives
        // false.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.gameId, other.gameId);
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameDownloadClickReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.gameId)});
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are read as optional, and the current gameId is passed in as the default.
        this.tId = stream.read(cache_tId, 0, false);
        this.gameId = stream.read(this.gameId, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId is omitted, while gameId is always written, even when 0.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.gameId, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Arguments are stored unchecked, so tId may be null.
     */
    public GameDownloadClickReq(UserId tId, int gameId) {
        this.tId = tId;
        this.gameId = gameId;
    }
}
