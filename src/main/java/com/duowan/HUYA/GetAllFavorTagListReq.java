/*
 * Pairs a UserId with a digest string at JCE tags 0 and 1 and passes them through Android parcels
 * as that encoding. writeTo skips either field when it is null. readFrom reads both as
 * not-required fields in the same tag order. Decoding the UserId uses a static sample instance
 * that every instance shares once it has been created.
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

public class GetAllFavorTagListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sMd5 = "";

    public GetAllFavorTagListReq() {
    }

    public GetAllFavorTagListReq(UserId tId, String sMd5) {
        this.tId = tId;
        this.sMd5 = sMd5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel layout is the JCE byte array produced by writeTo, so any tag change there
        // affects parcels too.
        JceOutputStream jce_ost = new JceOutputStream();
        writeTo(jce_ost);
        parcel.writeByteArray(jce_ost.toByteArray());
    }

    public static final Parcelable.Creator<GetAllFavorTagListReq> CREATOR = new Parcelable.Creator<GetAllFavorTagListReq>() {
        public GetAllFavorTagListReq createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream jce_ist = new JceInputStream();
            jce_ist.warp(_bytes);
            GetAllFavorTagListReq _gafltR = new GetAllFavorTagListReq();
            _gafltR.readFrom(jce_ist);
            return _gafltR;
        }

        public GetAllFavorTagListReq[] newArray(int size) {
            return new GetAllFavorTagListReq[size];
        }
    };

    @Override
    public Object clone() {
        try {
            // Shallow copy: tId is shared between the clone and the original, so mutating it
            // through one changes the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetAllFavorTagListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAllFavorTagListReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sMd5, "sMd5");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !GetAllFavorTagListReq.class.equals(o.getClass())) {
            return false;
        }
        GetAllFavorTagListReq _gafltR = (GetAllFavorTagListReq) o;
        // Both the user id and the digest must match, so a request with the same tId but a
        // different sMd5 is unequal.
        return JceUtil.equals(this.tId, _gafltR.tId) && JceUtil.equals(this.sMd5, _gafltR.sMd5);
    }

    @Override
    public int hashCode() {
        // Mixes the tId and sMd5 hashes, the same two fields that equals checks, so equal requests
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMd5)});
    }

    @Override
    public void readFrom(JceInputStream jce_is) {
        // A default UserId serves as the type sample for tag 0. It is created on the first read
        // and then shared statically by every instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jce_is.read(cache_tId, 0, false);
        // Read as not required from tag 1, the tag that writeTo uses for sMd5.
        this.sMd5 = jce_is.readString(1, false);
    }

    public static UserId cache_tId;

    @Override
    public void writeTo(JceOutputStream jce_os) {
        // Null fields are left out of the stream, so a request with only sMd5 set encodes tag 1
        // alone.
        if (this.tId != null) {
            jce_os.write(this.tId, 0);
        }
        if (this.sMd5 != null) {
            jce_os.write(this.sMd5, 1);
        }
    }
}
