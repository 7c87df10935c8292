/*
 * Models a complaint request about a video message as a three-field JCE struct: a user id at tag
 * 0, the message at tag 1 and an int at tag 2. writeTo and readFrom use matching tags, and the
 * Parcel methods carry the struct as one JCE-encoded byte array. The static templates for the two
 * nested structs are shared across instances and are created on the first decode.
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

public class ComplainVideoMessageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decoding templates for tags 1 and 0, left null until the first readFrom creates them.
     */
    public static VideoMessage cache_tMessage;
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;
    @Nullable
    public VideoMessage tMessage = null;
    /**
     * Defaults to 1; because readFrom passes the current value as its fallback, a stream without
     * tag 2 leaves a freshly built request at 1.
     */
    public int iAppid = 1;

    public ComplainVideoMessageReq() {
    }

    public ComplainVideoMessageReq(UserId tUserId, VideoMessage tMessage, int iAppid) {
        this.tUserId = tUserId;
        this.tMessage = tMessage;
        this.iAppid = iAppid;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int _flag) {
        // Encodes with writeTo so the Parcel form and the JCE wire form stay identical.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Parcelable.Creator<ComplainVideoMessageReq> CREATOR = new Parcelable.Creator<ComplainVideoMessageReq>() {
        @Override
        public ComplainVideoMessageReq createFromParcel(Parcel _parcel) {
            byte[] _bytes = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_bytes);
            ComplainVideoMessageReq _object = new ComplainVideoMessageReq();
            // readFrom fills the default-constructed object, so a missing primitive tag keeps that
            // field's initializer value.
            _object.readFrom(_jis);
            return _object;
        }

        @Override
        public ComplainVideoMessageReq[] newArray(int size) {
            return new ComplainVideoMessageReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ComplainVideoMessageReq";
    }

    public String className() {
        return "HUYA.ComplainVideoMessageReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.tMessage, "tMessage");
        _ds.display(this.iAppid, "iAppid");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ComplainVideoMessageReq.class != object.getClass()) {
            return false;
        }
        ComplainVideoMessageReq _o = (ComplainVideoMessageReq) object;
        // Compares all three fields, the same set that hashCode combines.
        return JceUtil.equals(this.tUserId, _o.tUserId) && JceUtil.equals(this.tMessage, _o.tMessage) && JceUtil.equals(this.iAppid, _o.iAppid);
    }

    @Override
    public int hashCode() {
        int[] result = {JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.tMessage), JceUtil.hashCode(this.iAppid)};
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The nested struct templates must exist before each read so the stream can decode tags 0
        // and 1 into their types.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        if (cache_tMessage == null) {
            cache_tMessage = new VideoMessage();
        }
        this.tMessage = _is.read(cache_tMessage, 1, false);
        this.iAppid = _is.read(this.iAppid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null nested structs are omitted; iAppid is an int and is always written.
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        if (this.tMessage != null) {
            _os.write(this.tMessage, 1);
        }
        _os.write(this.iAppid, 2);
    }
}
