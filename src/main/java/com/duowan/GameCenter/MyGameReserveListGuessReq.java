/*
 * Carries a two-field request, a UserId at tag 0 and an int at tag 1, encoded in the Jce tagged
 * format and moved through Android Parcels as one byte array built by writeTo and read back by
 * readFrom. readFrom creates the shared static UserId prototype in cache_tId on first use and
 * passes it to the stream to decode tag 0.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MyGameReserveListGuessReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;
    public static int cache_type;
    @Nullable
    public UserId tId = null;
    public int type = 0;

    public MyGameReserveListGuessReq() {
    }

    /**
     * Shallow copy, so the clone shares the same UserId object; yields null if
     * CloneNotSupportedException is raised.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(java.lang.StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.tId, "tId");
        _os.display(this.type, "type");
    }

    /**
     * Equal only to an instance of exactly this class whose tId and type both match through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || MyGameReserveListGuessReq.class != o.getClass()) {
            return false;
        }

        MyGameReserveListGuessReq t = (MyGameReserveListGuessReq) o;
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.type, t.type)
        );
    }

    public int hashCode() {
        // Combines the two field hashes, tId then type, with Arrays.hashCode, in the same field
        // set that equals compares.
        int __result[] = new int[2];
        int _i = 0;
        __result[_i++] = JceUtil.hashCode(this.tId);
        __result[_i++] = JceUtil.hashCode(this.type);
        return Arrays.hashCode(__result);
    }

    /**
     * Both tags are read as optional; a missing type keeps its current value, which is 0 on a
     * fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.type = _is.read(this.type, 1, false);
    }

    /**
     * tId is written only when non-null, so a request without a UserId carries just tag 1; type is
     * always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.type, 1);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyGameReserveListGuessReq> CREATOR = new Creator<MyGameReserveListGuessReq>() {
        @Override
        public MyGameReserveListGuessReq createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);

            MyGameReserveListGuessReq _result = new MyGameReserveListGuessReq();
            _result.readFrom(_is);

            return _result;
        }

        @Override
        public MyGameReserveListGuessReq[] newArray(int size) {
            return new MyGameReserveListGuessReq[size];
        }
    };


    /**
     * Keeps the caller's UserId reference rather than copying it.
     */
    public MyGameReserveListGuessReq(UserId tId, int type) {
        this.tId = tId;
        this.type = type;
    }

    public String className() {
        return "GameCenter.MyGameReserveListGuessReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameReserveListGuessReq";
    }
}
