/*
 * Request with two JCE fields, a nullable user id at tag 0 and a presenter uid at tag 1, that
 * converts to and from the JCE wire format. It travels through Android Parcels as one JCE-encoded
 * byte array. writeToParcel encodes via writeTo, and CREATOR decodes via readFrom into a new
 * instance. The static cache_tId is created on the first readFrom and shared by all instances.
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

@SuppressWarnings({"unchecked", "unused"})
public class GetJoinedActiveReq extends JceStruct implements Cloneable, Parcelable {

    public long lPresenterUid = 0L;

    @Nullable
    public UserId tId = null;

    public GetJoinedActiveReq() {
    }

    // Arguments follow tag order: tId is tag 0 and lPresenterUid is tag 1.
    public GetJoinedActiveReq(UserId tId, long lPresenterUid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
    }

    public String className() {
        return "HUYA.GetJoinedActiveReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetJoinedActiveReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out of the encoding, while lPresenterUid, a primitive, is always
        // written, even when 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPresenterUid, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPresenterUid, "lPresenterUid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // An exact class match is required, so subclasses never compare equal.
        if (_o == null || GetJoinedActiveReq.class != _o.getClass()) {
            return false;
        }

        GetJoinedActiveReq other = (GetJoinedActiveReq) _o;

        if (!JceUtil.equals(this.tId, other.tId)
            || !JceUtil.equals(this.lPresenterUid, other.lPresenterUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two consistent.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lPresenterUid)
        });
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
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional; the static cache only serves as the type template for
        // tag 0, and the current lPresenterUid is the fallback when tag 1 is absent.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
    }
    public static UserId cache_tId;

    // *************** parcelable impl ******************
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo, so CREATOR can rebuild the object with readFrom from the
        // same bytes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetJoinedActiveReq> CREATOR = new Creator<GetJoinedActiveReq>() {
        @Override
        public GetJoinedActiveReq createFromParcel(Parcel source) {
            byte[] readBuffer = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readBuffer);
            GetJoinedActiveReq item = new GetJoinedActiveReq();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public GetJoinedActiveReq[] newArray(int size) {
            return new GetJoinedActiveReq[size];
        }
    };
}
