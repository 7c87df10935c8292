/*
 * Holds one game in a sign channel recommendation: a numeric game id at tag 0 and a game name at
 * tag 1. writeTo and readFrom encode and decode these over the JCE stream, and writeToParcel and
 * CREATOR pass the encoded bytes through an Android Parcel.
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

import java.util.Arrays;

public class PresenterSignChannelRcmdGame extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the byte array back from the Parcel and decodes it with readFrom into a new default
     * instance.
     */
    public static final Parcelable.Creator<PresenterSignChannelRcmdGame> CREATOR = new Parcelable.Creator<PresenterSignChannelRcmdGame>() {
        public PresenterSignChannelRcmdGame createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            PresenterSignChannelRcmdGame jceStruct = new PresenterSignChannelRcmdGame();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PresenterSignChannelRcmdGame[] newArray(int size) {
            return new PresenterSignChannelRcmdGame[size];
        }
    };
    public int iGameId = 0;
    @Nullable
    public String sGameName = "";

    public PresenterSignChannelRcmdGame() {
    }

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
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sGameName, "sGameName");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && PresenterSignChannelRcmdGame.class == _o.getClass()) {
            PresenterSignChannelRcmdGame _t = (PresenterSignChannelRcmdGame) _o;
            // Both the id and the name must match, so two games with the same id but different
            // names are not equal.
            return JceUtil.equals(this.iGameId, _t.iGameId) && JceUtil.equals(this.sGameName, _t.sGameName);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Built from the same two fields as equals, in the same order, so equal games hash alike.
        int[] _h = {JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sGameName)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 must match writeTo; both are read as optional, with the current id passed
        // in as the default.
        this.iGameId = _is.read(this.iGameId, 0, false);
        this.sGameName = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGameId, 0);
        // A null name is skipped, so the encoded struct then holds only tag 0.
        if (this.sGameName != null) {
            _os.write(this.sGameName, 1);
        }

    }

    /**
     * Serialises through writeTo and stores the bytes as one array, the form CREATOR expects.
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
     * Takes the id and name as given; a null name is allowed and is left out on write.
     */
    public PresenterSignChannelRcmdGame(int iGameId, String sGameName) {
        this.iGameId = iGameId;
        this.sGameName = sGameName;
    }

    public String className() {
        return "HUYA.PresenterSignChannelRcmdGame";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterSignChannelRcmdGame";
    }
}
