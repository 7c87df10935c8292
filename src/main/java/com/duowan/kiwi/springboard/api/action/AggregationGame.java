/*
 * Holds four strings for a game action (action key, game id, tag id and tag type) and moves them
 * either as JCE bytes or inside an Android Parcel. writeTo emits the fields under tags 0 to 3, and
 * readFrom reads those tags back into the fields. writeToParcel nests the writeTo output as a
 * single byte array, and CREATOR reverses that by wrapping the array in a stream and calling
 * readFrom on a new default instance. Identity for equals and hashCode is the four field values
 * together.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AggregationGame extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Default action key; the other three fields default to their own names as text.
     */
    public String action = "aggregationgame";
    public String gameid = "gameid";
    public String tag_id = "tag_id";
    public String tag_type = "tag_type";

    /**
     * Each field is reset through its setter to its initializer value, so defaults are unchanged.
     */
    public AggregationGame() {
        setAction(this.action);
        setGameid(this.gameid);
        setTagId(this.tag_id);
        setTagType(this.tag_type);
    }

    /**
     * Stores the arguments in field order with no validation; nulls are kept and left out when
     * serializing.
     */
    public AggregationGame(String action, String gameid, String tag_id, String tag_type) {
        setAction(action);
        setGameid(gameid);
        setTagId(tag_id);
        setTagType(tag_type);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getGameid() {
        return this.gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getTagId() {
        return this.tag_id;
    }

    public void setTagId(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTagType() {
        return this.tag_type;
    }

    public void setTagType(String tag_type) {
        this.tag_type = tag_type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // getClass comparison keeps equality symmetric, because instances of different subclasses
        // are never equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AggregationGame other = (AggregationGame) obj;

        // Equal only if all four fields match in turn; comparison stops at the first difference.
        return (JceUtil.equals(this.action, other.action)) && (JceUtil.equals(this.gameid, other.gameid)) && (JceUtil.equals(this.tag_id, other.tag_id)) && (JceUtil.equals(this.tag_type, other.tag_type));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and multiplies by 31 per element; for example, four zero
        // hashes give 31^4 = 923521.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.action);
        hashes[1] = JceUtil.hashCode(this.gameid);
        hashes[2] = JceUtil.hashCode(this.tag_id);
        hashes[3] = JceUtil.hashCode(this.tag_type);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy with shared String references. A caught exception leads to a null
            // return when assertions are off.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Each field is written only if non-null, under tags 0 to 3. These numbers must match
        // readFrom, or fields decode into the wrong slot or go missing.
        if (this.action != null) {
            stream.write(this.action, 0);
        }

        if (this.gameid != null) {
            stream.write(this.gameid, 1);
        }

        if (this.tag_id != null) {
            stream.write(this.tag_id, 2);
        }

        if (this.tag_type != null) {
            stream.write(this.tag_type, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads each tag with the required flag off and assigns the values in tag order.
        setAction(stream.readString(0, false));
        setGameid(stream.readString(1, false));
        setTagId(stream.readString(2, false));
        setTagType(stream.readString(3, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.gameid, "gameid");
        displayer.display(this.tag_id, "tag_id");
        displayer.display(this.tag_type, "tag_type");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Reuses writeTo so that the parcel bytes are exactly the JCE encoding.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<AggregationGame> CREATOR = new Parcelable.Creator() {
        @Override
        public AggregationGame createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public AggregationGame[] newArray(int size) {
            return arrayOf(size);
        }

        public AggregationGame fromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(b);
            // readFrom overwrites the defaults that the constructor has just set.
            AggregationGame game = new AggregationGame();
            game.readFrom(stream);
            return game;
        }

        public AggregationGame[] arrayOf(int size) {
            // Yields an array of the given size filled with nulls.
            return new AggregationGame[size];
        }
    };

    public String getActionName() {
        // Constant short name, independent of the action field.
        return "HYAction.AggregationGame";
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.AggregationGame";
    }
}
