/*
 * Request message made of an optional UserId struct at tag 0 and an integer source at tag 1,
 * encoded with JCE and carried across Android parcels as that JCE byte array. writeTo and readFrom
 * must agree on these tag numbers, and writeToParcel and CREATOR route parcel traffic through
 * those same two methods. readFrom decodes the UserId through a static sample instance, cache_tId,
 * which every instance shares and which is created on first use.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetbeanPackageExperimentsConfigReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetbeanPackageExperimentsConfigReq> CREATOR = new Parcelable.Creator<GetbeanPackageExperimentsConfigReq>() {
        @Override // android.os.Parcelable.Creator
        public GetbeanPackageExperimentsConfigReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(data);
            GetbeanPackageExperimentsConfigReq jceStruct = new GetbeanPackageExperimentsConfigReq();
            jceStruct.readFrom(bais);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GetbeanPackageExperimentsConfigReq[] newArray(int size) {
            return new GetbeanPackageExperimentsConfigReq[size];
        }
    };
    /**
     * Shared sample handed to the stream so it knows a UserId struct sits at tag 0; built lazily
     * on the first readFrom of any instance.
     */
    public static UserId cache_tId = null;
    public int source = 0;
    public UserId tId = null;

    public GetbeanPackageExperimentsConfigReq() {
        // The setters receive the fields' own initial values, so tId stays null and source stays
        // 0.
        setTId(this.tId);
        setSource(this.source);
    }

    public GetbeanPackageExperimentsConfigReq(UserId tId_, int source_) {
        setTId(tId_);
        setSource(source_);
    }

    public String className() {
        return "HUYAWEB.GetbeanPackageExperimentsConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetbeanPackageExperimentsConfigReq";
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (GetbeanPackageExperimentsConfigReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // A null tId is skipped, so the encoded bytes carry no tag 0; readFrom accepts that
        // because it reads tag 0 as optional.
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.source, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Whatever the stream decodes for optional tag 0 replaces the previous tId.
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        // The current source is the fallback when tag 1 is absent.
        setSource(_is.read(this.source, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.source, "source");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetbeanPackageExperimentsConfigReq.class != o.getClass()) {
            return false;
        }
        GetbeanPackageExperimentsConfigReq t = (GetbeanPackageExperimentsConfigReq) o;
        // Two requests are equal only when both the UserId and the source match under
        // JceUtil.equals.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.source, t.source);
    }

    @Override
    public int hashCode() {
        int[] arr = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.source)};
        // Combines the two field hashes in tag order: 31 * (31 + hTId) + hSource.
        return Arrays.hashCode(arr);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId_) {
        this.tId = tId_;
    }

    public int getSource() {
        return this.source;
    }

    public void setSource(int source_) {
        this.source = source_;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        // The parcel payload is the JCE encoding itself, so parcel data and wire data use one
        // format.
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
