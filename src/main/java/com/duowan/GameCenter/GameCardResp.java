/*
 * Holds a reply made of a nested GameCeterResponse status, a list of GameCardDetail entries and an
 * int showPage, and converts it both ways between JCE bytes and an Android Parcel. readFrom and
 * writeTo fix the wire layout at tags 0 to 2. The Parcel methods only wrap those two:
 * writeToParcel encodes into a byte array, and CREATOR unwraps that array and decodes it into a
 * fresh instance. The static cache fields are shared by every instance and are filled lazily on
 * the first decode.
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

public class GameCardResp extends JceStruct implements Cloneable, Parcelable {
    // Templates that tell JceInputStream which types to decode nested fields into
    public static GameCeterResponse cache_response;
    /**
     * readFrom adds one GameCardDetail to this list, and the stream uses that element as the
     * pattern for decoding each list entry at tag 1.
     */
    public static ArrayList<GameCardDetail> cache_gameCardDetailList;
    public GameCeterResponse response = null;
    public ArrayList<GameCardDetail> gameCardDetailList = null;
    public int showPage = 0;

    public GameCardResp() {
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.gameCardDetailList, "gameCardDetailList");
        jceDisplayer.display(this.showPage, "showPage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals a GameCardResp.
        if (obj == null || obj.getClass() != GameCardResp.class) {
            return false;
        }
        GameCardResp gameCardResp = (GameCardResp) obj;
        return JceUtil.equals(this.response, gameCardResp.response) && JceUtil.equals(this.gameCardDetailList, gameCardResp.gameCardDetailList) && JceUtil.equals(this.showPage, gameCardResp.showPage);
    }

    public int hashCode() {
        // Combines per-field hashes, taken over the same three fields as equals, with
        // Arrays.hashCode; a field added to one method needs adding to the other.
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.response);
        hashes[1] = JceUtil.hashCode(this.gameCardDetailList);
        hashes[2] = JceUtil.hashCode(this.showPage);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new GameCeterResponse();
        }
        // Tag 0 is optional here; the shared cache object only tells the stream what type to
        // build.
        this.response = jceInputStream.read(cache_response, 0, false);
        if (cache_gameCardDetailList == null) {
            cache_gameCardDetailList = new ArrayList<>();
            GameCardDetail gameCardDetail = new GameCardDetail();
            cache_gameCardDetailList.add(gameCardDetail);
        }
        this.gameCardDetailList = (ArrayList) jceInputStream.read(cache_gameCardDetailList, 1, false);
        // Passing the current showPage lets it stand when tag 2 is missing, so a freshly built
        // instance keeps 0.
        this.showPage = jceInputStream.read(this.showPage, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null response or list is left out of the output, while showPage is always written;
        // these tags must stay equal to the ones readFrom uses.
        if (this.response != null) {
            jceOutputStream.write(this.response, 0);
        }
        if (this.gameCardDetailList != null) {
            jceOutputStream.write(this.gameCardDetailList, 1);
        }
        jceOutputStream.write(this.showPage, 2);
    }

    public GameCardResp(GameCeterResponse response, ArrayList<GameCardDetail> gameCardDetailList, int showPage) {
        this.response = response;
        this.gameCardDetailList = gameCardDetailList;
        this.showPage = showPage;
    }

    public String className() {
        return "GameCenter.GameCardResp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the whole struct goes into the parcel as one JCE byte array, the same
        // bytes writeTo produces.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GameCardResp> CREATOR = new Creator<GameCardResp>() {
        public GameCardResp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: createByteArray pairs with writeByteArray, and the bytes are
            // then decoded into a new default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GameCardResp gameCardResp = new GameCardResp();
            gameCardResp.readFrom(jceInputStream);
            return gameCardResp;
        }

        public GameCardResp[] newArray(int size) {
            return new GameCardResp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.GameCenter.GameCardResp";
    }
}
