/*
 * Holds the fields of a request asking whether an extension can be used, and converts them to and
 * from the JCE tagged binary format. readFrom and writeTo must give each field the same tag
 * number, 0 through 6, and display, equals and hashCode walk the same seven fields. Android
 * parceling reuses the JCE encoding: writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR rebuilds an instance by running readFrom on them.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckExtCanUseReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    @Nullable
    public ExtCommonRequest request = null;

    public long uid = 0;

    @Nullable
    public String extUuid = "";

    public int gameType = 0;

    public int gameId = 0;

    public long signChannel = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        // The static cache_tId is created once and shared by every instance. It only tells the
        // stream which type to decode tag 0 into; the field itself gets the value the stream
        // returns.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 1, false);
        // Primitive reads pass the current field value in, so a missing optional tag leaves the
        // default (0 here) in place.
        this.uid = _is.read(this.uid, 2, false);
        this.extUuid = _is.readString(3, false);
        this.gameType = _is.read(this.gameType, 4, false);
        this.gameId = _is.read(this.gameId, 5, false);
        this.signChannel = _is.read(this.signChannel, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped and their tags left out of the stream. uid, gameType,
        // gameId and signChannel are always written, even when 0.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.request) {
            _os.write(this.request, 1);
        }
        _os.write(this.uid, 2);
        if (null != this.extUuid) {
            _os.write(this.extUuid, 3);
        }
        _os.write(this.gameType, 4);
        _os.write(this.gameId, 5);
        _os.write(this.signChannel, 6);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.request, "request");
        _ds.display(this.uid, "uid");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.gameType, "gameType");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.signChannel, "signChannel");
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "MidExtQuery.CheckExtCanUseReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.CheckExtCanUseReq";
    }

    public CheckExtCanUseReq(UserId tId, ExtCommonRequest request, long uid, String extUuid, int gameType, int gameId, long signChannel) {
        this.tId = tId;
        this.request = request;
        this.uid = uid;
        this.extUuid = extUuid;
        this.gameType = gameType;
        this.gameId = gameId;
        this.signChannel = signChannel;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Requires the exact same class, so a subclass instance is never equal to this one.
        if (CheckExtCanUseReq.class != o.getClass()) {
            return false;
        }

        CheckExtCanUseReq t = (CheckExtCanUseReq) o;
        return JceUtil.equals(this.tId, t.tId) &&
                JceUtil.equals(this.request, t.request) &&
                JceUtil.equals(this.uid, t.uid) &&
                JceUtil.equals(this.extUuid, t.extUuid) &&
                JceUtil.equals(this.gameType, t.gameType) &&
                JceUtil.equals(this.gameId, t.gameId) &&
                JceUtil.equals(this.signChannel, t.signChannel);
    }

    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.request),
                JceUtil.hashCode(this.uid),
                JceUtil.hashCode(this.extUuid),
                JceUtil.hashCode(this.gameType),
                JceUtil.hashCode(this.gameId),
                JceUtil.hashCode(this.signChannel),
        });
    }

    public CheckExtCanUseReq() {
    }

    /**
     * Shared across all instances and filled lazily in readFrom; not part of equals, hashCode or
     * the wire format.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The flag argument is not used. As in writeTo, a null tId, request or extUuid is simply
        // absent from the bytes.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CheckExtCanUseReq> CREATOR = new Creator<CheckExtCanUseReq>() {

        @Override
        public CheckExtCanUseReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // The bytes must come from writeToParcel, because readFrom expects the same tag
            // layout.
            inputStream.warp(data);
            CheckExtCanUseReq o = new CheckExtCanUseReq();
            o.readFrom(inputStream);
            return o;
        }

        @Override
        public CheckExtCanUseReq[] newArray(int size) {
            return new CheckExtCanUseReq[size];
        }
    };
}
