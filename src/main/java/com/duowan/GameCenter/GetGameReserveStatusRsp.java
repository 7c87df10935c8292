/*
 * Carries a reply made of a nested GameCeterResponse and two int status values, and converts it
 * between JCE binary form and Android parcels. writeTo emits the fields under tags 0, 1 and 2, and
 * readFrom reads the same tags back, so the two must change together. The parcel path wraps those
 * same JCE bytes in one byte array. The static cache_response is shared by every instance and is
 * created on the first readFrom. equals, hashCode and display each cover the three fields in tag
 * order.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGameReserveStatusRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array stored by writeToParcel: the array is wrapped in a
     * JceInputStream and decoded with readFrom.
     */
    public static final Creator<GetGameReserveStatusRsp> CREATOR = new Creator<GetGameReserveStatusRsp>() {
        @Override
        public GetGameReserveStatusRsp createFromParcel(Parcel source) {
            byte[] bb = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            GetGameReserveStatusRsp object = new GetGameReserveStatusRsp();
            object.readFrom(jis);
            return object;
        }

        @Override
        public GetGameReserveStatusRsp[] newArray(int size) {
            return new GetGameReserveStatusRsp[size];
        }
    };
    public GameCeterResponse response;
    public int GamePostStatus;
    public int GameReserveStatus;
    /**
     * Decoding template for tag 0. It is shared by all instances and created lazily.
     */
    public static GameCeterResponse cache_response;


    /**
     * The setters only assign, so a new object has a null response and both statuses at 0. Those
     * zeros are also what readFrom keeps when an int tag is missing.
     */
    public GetGameReserveStatusRsp() {
        this.response = null;
        this.setResponse(this.response);
        this.GamePostStatus = 0;
        this.setGamePostStatus(this.GamePostStatus);
        this.GameReserveStatus = 0;
        this.setGameReserveStatus(this.GameReserveStatus);
    }

    /**
     * Object.clone copies field references, so the clone shares the original's response object.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.GamePostStatus, "GamePostStatus");
        _ds.display(this.GameReserveStatus, "GameReserveStatus");
    }

    /**
     * Only a byte array is written, with no file descriptors, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetGameReserveStatusRsp.class != o.getClass()) {
            return false;
        } else {
            GetGameReserveStatusRsp t = (GetGameReserveStatusRsp) o;
            // Fields are compared in tag order, and the first mismatch ends the chain. Equality
            // needs all three fields to match under JceUtil.equals.
            return !JceUtil.equals(this.response, t.response) ? false : (!JceUtil.equals(this.GamePostStatus, t.GamePostStatus) ? false : JceUtil.equals(this.GameReserveStatus, t.GameReserveStatus));
        }
    }

    public int getGamePostStatus() {
        return this.GamePostStatus;
    }

    public int getGameReserveStatus() {
        return this.GameReserveStatus;
    }

    public GameCeterResponse getResponse() {
        return this.response;
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and applies 31*r + h for each field hash. With field hashes
        // a, b and c, the result is ((31 + a)*31 + b)*31 + c.
        int[] value = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.GamePostStatus), JceUtil.hashCode(this.GameReserveStatus)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new GameCeterResponse();
        }

        // All three tags are read as optional. For the int tags, the current field value is passed
        // in and comes back unchanged when the tag is absent.
        this.setResponse(_is.read(cache_response, 0, false));
        this.setGamePostStatus(_is.read(this.GamePostStatus, 1, false));
        this.setGameReserveStatus(_is.read(this.GameReserveStatus, 2, false));
    }

    public void setGamePostStatus(int gamePostStatus) {
        this.GamePostStatus = gamePostStatus;
    }

    public void setGameReserveStatus(int gameReserveStatus) {
        this.GameReserveStatus = gameReserveStatus;
    }

    public void setResponse(GameCeterResponse response) {
        this.response = response;
    }

    public String className() {
        return "GameCenter.GetGameReserveStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GetGameReserveStatusRsp";
    }

    public void writeTo(JceOutputStream _os) {
        // A null response is not written, so tag 0 is absent from the output, while both int tags
        // are always written.
        if (null != this.response) {
            _os.write(this.response, 0);
        }

        _os.write(this.GamePostStatus, 1);
        _os.write(this.GameReserveStatus, 2);
    }

    /**
     * Encodes to JCE bytes first, then stores them as one byte array, which CREATOR reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public GetGameReserveStatusRsp(GameCeterResponse response, int GamePostStatus, int GameReserveStatus) {
        this.response = response;
        this.setResponse(this.response);
        this.GamePostStatus = GamePostStatus;
        this.setGamePostStatus(this.GamePostStatus);
        this.GameReserveStatus = GameReserveStatus;
        this.setGameReserveStatus(this.GameReserveStatus);
    }
}
