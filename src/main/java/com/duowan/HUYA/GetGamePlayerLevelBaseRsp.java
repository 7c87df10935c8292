/*
 * Holds a response made of a message string (tag 0) and a GamePlayerLevelBase result (tag 1),
 * encoded in the JCE tagged format. readFrom and writeTo set the wire layout, and the Parcelable
 * methods pass that same byte encoding through a Parcel. Fields are assigned through setters in
 * the constructors and in readFrom. A static GamePlayerLevelBase prototype is shared by all
 * instances and only guides decoding.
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

public class GetGamePlayerLevelBaseRsp extends JceStruct implements Cloneable, Parcelable {


    /**
     * HUYA.GetGamePlayerLevelBaseRsp creator implementation.
     */
    public static final Parcelable.Creator<GetGamePlayerLevelBaseRsp> CREATOR = new Parcelable.Creator<GetGamePlayerLevelBaseRsp>() {
        @Override
        public GetGamePlayerLevelBaseRsp createFromParcel(Parcel inParcel) {
            // Rebuilds the response from the byte array written by writeToParcel, using readFrom
            // on a fresh instance.
            byte[] bytes = inParcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetGamePlayerLevelBaseRsp c = new GetGamePlayerLevelBaseRsp();
            c.readFrom(jceInputStream);
            return c;
        }

        @Override
        public GetGamePlayerLevelBaseRsp[] newArray(int size) {
            return new GetGamePlayerLevelBaseRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel outParcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the JCE encoding from writeTo as a single byte array.
        outParcel.writeByteArray(jceOutputStream.toByteArray());
    }




    /**
     * 返回信息
     */
    public String sMessage = "";

    /**
     * 返回的数据
     */
    public GamePlayerLevelBase tBase = null;

    public GetGamePlayerLevelBaseRsp() {
        // Passes the initial values back through the setters, so a default response has an empty
        // message and a null tBase.
        setSMessage(this.sMessage);
        setTBase(this.tBase);
    }

    public GetGamePlayerLevelBaseRsp(String sMessage, GamePlayerLevelBase tBase) {
        setSMessage(sMessage);
        setTBase(tBase);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match is required, so subclass instances never compare equal.
        if (o == null || GetGamePlayerLevelBaseRsp.class != o.getClass()) return false;

        GetGamePlayerLevelBaseRsp that = (GetGamePlayerLevelBaseRsp) o;

        if (!JceUtil.equals(sMessage, that.sMessage)) return false;
        return JceUtil.equals(tBase, that.tBase);

    }

    public int hashCode() {
        // Hashes the same two fields equals uses, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage), JceUtil.hashCode(tBase)});
    }

    public Object clone() {
        Object o = null;
        // On CloneNotSupportedException nothing is thrown and null is returned.
        try {
            o = (GetGamePlayerLevelBaseRsp) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage, "sMessage");
        _ds.display(tBase, "tBase");
    }

    public String className() {
        return "HUYA.GetGamePlayerLevelBaseRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGamePlayerLevelBaseRsp";
    }


    public String getSMessage() {
        return sMessage;
    }

    public GamePlayerLevelBase getTBase() {
        return tBase;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setTBase(GamePlayerLevelBase tBase) {
        this.tBase = tBase;
    }

    /**
     * A GamePlayerLevelBase template shared by all instances, created on the first readFrom and
     * passed to the stream for tag 1.
     */
    public static GamePlayerLevelBase cache_tBase;

    public void readFrom(JceInputStream _is) {
        // The string at tag 0 is read first; the template is prepared only before tag 1 needs it.
        setSMessage(_is.readString(0, false));
        if (cache_tBase == null) {
            cache_tBase = new GamePlayerLevelBase();
        }
        setTBase(_is.read(cache_tBase, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // sMessage starts as an empty string, not null, so it is written unless it was set to
        // null. A null tBase is skipped, so a default response encodes only tag 0.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        if (this.tBase != null) {
            _os.write(this.tBase, 1);
        }
    }
}
