/*
 * Describes a recommended channel to sign with: its id, number, name, logo, description, sign-up
 * link and a list of PresenterSignChannelRcmdGame entries. writeTo and readFrom map these fields
 * to JCE tags 0, 1, 3, 4, 5, 7 and 8, and the Parcelable members reuse the same encoded bytes. The
 * game list is decoded with the static cache_vChannelGame, a one-element sample list that gives
 * the stream the element type. equals, hashCode and display cover the same seven fields.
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

public class PresenterSignChannelRcmd extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<PresenterSignChannelRcmd> CREATOR = new Parcelable.Creator<PresenterSignChannelRcmd>() {
        // Rebuilds the struct from the Parcel's byte array by running readFrom on a default
        // instance.
        public PresenterSignChannelRcmd createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            PresenterSignChannelRcmd jceStruct = new PresenterSignChannelRcmd();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PresenterSignChannelRcmd[] newArray(int size) {
            return new PresenterSignChannelRcmd[size];
        }
    };
    //所签约的频道id
    public long lChannelId = 0L;
    //所签约的频道号
    public long lChannelNumber = 0L;
    //签约直播频道名字
    @Nullable
    public String lChannelName = "";
    //直播频道logo
    @Nullable
    public String lChannelLogo = "";
    //频道简介
    @Nullable
    public String lChannelDescription = "";
    //频道签约连接地址
    @Nullable
    public String sChannelSignUrl = "";
    //频道签约内游戏数组
    @Nullable
    public ArrayList<PresenterSignChannelRcmdGame> vChannelGame = null;

    public PresenterSignChannelRcmd() {
    }

    /**
     * Shallow copy: vChannelGame is the same list object in both copies, so changing the games
     * through one changes the other.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lChannelNumber, "lChannelNumber");
        _ds.display(this.lChannelName, "lChannelName");
        _ds.display(this.lChannelLogo, "lChannelLogo");
        _ds.display(this.lChannelDescription, "lChannelDescription");
        _ds.display(this.sChannelSignUrl, "sChannelSignUrl");
        _ds.display(this.vChannelGame, "vChannelGame");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && PresenterSignChannelRcmd.class == _o.getClass()) {
            PresenterSignChannelRcmd _t = (PresenterSignChannelRcmd) _o;
            // All seven fields take part, including the game list, so two recommendations for the
            // same channel but with different games are not equal.
            return JceUtil.equals(this.lChannelId, _t.lChannelId) && JceUtil.equals(this.lChannelNumber, _t.lChannelNumber) && JceUtil.equals(this.lChannelName, _t.lChannelName) && JceUtil.equals(this.lChannelLogo, _t.lChannelLogo) && JceUtil.equals(this.lChannelDescription, _t.lChannelDescription) && JceUtil.equals(this.sChannelSignUrl, _t.sChannelSignUrl) && JceUtil.equals(this.vChannelGame, _t.vChannelGame);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] _h = {JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lChannelNumber), JceUtil.hashCode(this.lChannelName), JceUtil.hashCode(this.lChannelLogo), JceUtil.hashCode(this.lChannelDescription), JceUtil.hashCode(this.sChannelSignUrl), JceUtil.hashCode(this.vChannelGame)};
        return Arrays.hashCode(_h);
    }

    /**
     * The tags here must match writeTo one for one; tags 2 and 6 are used by neither side, so a
     * renumbering must change both methods together.
     */
    public void readFrom(JceInputStream _is) {
        this.lChannelId = _is.read(this.lChannelId, 0, false);
        this.lChannelNumber = _is.read(this.lChannelNumber, 1, false);
        this.lChannelName = _is.readString(3, false);
        this.lChannelLogo = _is.readString(4, false);
        this.lChannelDescription = _is.readString(5, false);
        this.sChannelSignUrl = _is.readString(7, false);
        // The game list template is set up just before tag 8 is read; it is built once, holds one
        // default game only to fix the element type, and is shared by all instances.
        if (cache_vChannelGame == null) {
            cache_vChannelGame = new ArrayList();
            PresenterSignChannelRcmdGame game = new PresenterSignChannelRcmdGame();
            cache_vChannelGame.add(game);
        }

        // Whatever list the stream returns for tag 8 replaces vChannelGame; the raw ArrayList cast
        // means the element type is not checked at compile time.
        this.vChannelGame = (ArrayList) _is.read(cache_vChannelGame, 8, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lChannelId, 0);
        _os.write(this.lChannelNumber, 1);
        // Each string field and the list are written only when non-null, so a null field leaves
        // its tag absent from the stream.
        if (this.lChannelName != null) {
            _os.write(this.lChannelName, 3);
        }

        if (this.lChannelLogo != null) {
            _os.write(this.lChannelLogo, 4);
        }

        if (this.lChannelDescription != null) {
            _os.write(this.lChannelDescription, 5);
        }

        if (this.sChannelSignUrl != null) {
            _os.write(this.sChannelSignUrl, 7);
        }

        if (this.vChannelGame != null) {
            _os.write(this.vChannelGame, 8);
        }

    }

    /**
     * Encodes with writeTo and stores the bytes as a single array for CREATOR to read.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Assigns each argument directly; the list reference is kept rather than copied, and null
     * values are allowed and skipped on write.
     */
    public PresenterSignChannelRcmd(long lChannelId, long lChannelNumber, String lChannelName, String lChannelLogo, String lChannelDescription, String sChannelSignUrl, ArrayList<PresenterSignChannelRcmdGame> vChannelGame) {
        this.lChannelId = lChannelId;
        this.lChannelNumber = lChannelNumber;
        this.lChannelName = lChannelName;
        this.lChannelLogo = lChannelLogo;
        this.lChannelDescription = lChannelDescription;
        this.sChannelSignUrl = sChannelSignUrl;
        this.vChannelGame = vChannelGame;
    }

    public String className() {
        return "HUYA.PresenterSignChannelRcmd";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterSignChannelRcmd";
    }

    /**
     * Static template, lazily set in readFrom and shared by every instance.
     */
    public static ArrayList<PresenterSignChannelRcmdGame> cache_vChannelGame;
}
