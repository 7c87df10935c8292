/*
 * Holds six numeric fields for a game-center entry and moves them through the Jce tag-based binary
 * encoding. writeTo and readFrom pair each field with a fixed tag, 0 through 5 in declaration
 * order. The Parcelable path reuses that encoding: writeToParcel stores the encoded bytes as one
 * byte array, and CREATOR decodes that array into a fresh instance. equals and hashCode cover the
 * same six fields, so an instance that round-trips unchanged compares equal to the one it came
 * from.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameCenterWrapData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel by taking back the one byte array it wrote and decoding it with
     * readFrom into a new instance, so both sides must agree on every tag.
     */
    public static final Creator<GameCenterWrapData> CREATOR = new Creator<GameCenterWrapData>() {
        @Override
        public GameCenterWrapData createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GameCenterWrapData data = new GameCenterWrapData();
            data.readFrom(stream);
            return data;
        }

        @Override
        public GameCenterWrapData[] newArray(int size) {
            return new GameCenterWrapData[size];
        }
    };
    public int iGameCenterId = 0;
    public int iIsIosGame = 0;
    public int iIsAdrGame = 0;
    public int iIsTencentGame = 0;
    public long lYYBGameId = 0L;
    public int iIosIEG = 0;

    public GameCenterWrapData() {
    }

    /**
     * Object.clone copies each field, and all six are primitives, so the copy shares no state with
     * the original; the catch leaves null as the result if cloning is refused.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iGameCenterId, "iGameCenterId");
        displayer.display(this.iIsIosGame, "iIsIosGame");
        displayer.display(this.iIsAdrGame, "iIsAdrGame");
        displayer.display(this.iIsTencentGame, "iIsTencentGame");
        displayer.display(this.lYYBGameId, "lYYBGameId");
        displayer.display(this.iIosIEG, "iIosIEG");
    }

    /**
     * Only an object of exactly this class can match, so a subclass instance is never equal;
     * fields are then compared in tag order, stopping at the first difference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else {
            if (GameCenterWrapData.class == other.getClass()) {
                GameCenterWrapData data = (GameCenterWrapData) other;
                if (!JceUtil.equals(this.iGameCenterId, data.iGameCenterId)) {
                    return false;
                } else if (!JceUtil.equals(this.iIsIosGame, data.iIsIosGame)) {
                    return false;
                } else if (!JceUtil.equals(this.iIsAdrGame, data.iIsAdrGame)) {
                    return false;
                } else if (!JceUtil.equals(this.iIsTencentGame, data.iIsTencentGame)) {
                    return false;
                } else if (!JceUtil.equals(this.lYYBGameId, data.lYYBGameId)) {
                    return false;
                } else {
                    return JceUtil.equals(this.iIosIEG, data.iIosIEG);
                }
            } else {
                return false;
            }
        }
    }

    public String className() {
        return "HUYA.GameCenterWrapData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameCenterWrapData";
    }

    /**
     * Arrays.hashCode starts at 1 and, for each of the six field hashes, multiplies by 31 and adds
     * it; these are the fields equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.iGameCenterId), JceUtil.hashCode(this.iIsIosGame), JceUtil.hashCode(this.iIsAdrGame), JceUtil.hashCode(this.iIsTencentGame), JceUtil.hashCode(this.lYYBGameId), JceUtil.hashCode(this.iIosIEG)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Each field is read as optional under the same tag writeTo uses, with its current value
     * passed as the default, so on a fresh instance a missing tag leaves zero.
     */
    public void readFrom(JceInputStream stream) {
        this.iGameCenterId = stream.read(this.iGameCenterId, 0, false);
        this.iIsIosGame = stream.read(this.iIsIosGame, 1, false);
        this.iIsAdrGame = stream.read(this.iIsAdrGame, 2, false);
        this.iIsTencentGame = stream.read(this.iIsTencentGame, 3, false);
        this.lYYBGameId = stream.read(this.lYYBGameId, 4, false);
        this.iIosIEG = stream.read(this.iIosIEG, 5, false);
    }

    /**
     * All six fields are written every time, under tags 0 to 5; changing a tag here without the
     * same change in readFrom breaks decoding of both streams and parcels.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iGameCenterId, 0);
        stream.write(this.iIsIosGame, 1);
        stream.write(this.iIsAdrGame, 2);
        stream.write(this.iIsTencentGame, 3);
        stream.write(this.lYYBGameId, 4);
        stream.write(this.iIosIEG, 5);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, which is all that CREATOR
     * reads back; flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public GameCenterWrapData(int iGameCenterId, int iIsIosGame, int iIsAdrGame, int iIsTencentGame, long lYYBGameId, int iIosIEG) {
        this.iGameCenterId = iGameCenterId;
        this.iIsIosGame = iIsIosGame;
        this.iIsAdrGame = iIsAdrGame;
        this.iIsTencentGame = iIsTencentGame;
        this.lYYBGameId = lYYBGameId;
        this.iIosIEG = iIosIEG;
    }
}
