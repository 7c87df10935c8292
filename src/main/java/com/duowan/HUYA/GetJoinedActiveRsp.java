/*
 * Response pairing a uid (tag 0) with an optional list of JoinedActive entries (tag 1), encoded
 * with JCE and passed through Android Parcels as a JCE byte array. writeTo and readFrom define the
 * encoding, and writeToParcel and CREATOR reuse them for the Parcel round trip. The static
 * template list cache_vJoinActive is built on the first readFrom and shared by all instances.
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

@SuppressWarnings({"unchecked", "unused"})
public class GetJoinedActiveRsp extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;

    @Nullable
    public ArrayList<JoinedActive> vJoinActive = null;

    public GetJoinedActiveRsp() {
    }

    // Arguments follow tag order: lUid is tag 0 and vJoinActive is tag 1.
    public GetJoinedActiveRsp(long lUid, ArrayList<JoinedActive> vJoinActive) {
        this.lUid = lUid;
        this.vJoinActive = vJoinActive;
    }

    public String className() {
        return "HUYA.GetJoinedActiveRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetJoinedActiveRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // lUid is always written under tag 0, even when 0; the list goes under tag 1 only when it
        // is non-null.
        _os.write(this.lUid, 0);
        if (this.vJoinActive != null) {
            _os.write(this.vJoinActive, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.vJoinActive, "vJoinActive");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal.
        if (_o == null || GetJoinedActiveRsp.class != _o.getClass()) {
            return false;
        }

        GetJoinedActiveRsp other = (GetJoinedActiveRsp) _o;

        if (!JceUtil.equals(this.lUid, other.lUid)
            || !JceUtil.equals(this.vJoinActive, other.vJoinActive)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.lUid),
            JceUtil.hashCode(this.vJoinActive)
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
        // The current lUid is the fallback if tag 0 is absent; both tags are read as optional.
        this.lUid = _is.read(this.lUid, 0, false);
        // The one-element template list tells the stream which element type to decode, and it is
        // built once and then reused through the static field.
        if (null == cache_vJoinActive) {
            cache_vJoinActive = new ArrayList<>();
            JoinedActive tmp = new JoinedActive();
            cache_vJoinActive.add(tmp);
        }
        this.vJoinActive = _is.read(cache_vJoinActive, 1, false);
    }
    public static ArrayList<JoinedActive> cache_vJoinActive;

    // *************** parcelable impl ******************
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetJoinedActiveRsp> CREATOR = new Creator<GetJoinedActiveRsp>() {
        @Override
        public GetJoinedActiveRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel: it takes the single byte array, wraps it in a stream and
            // decodes it into a new instance.
            byte[] readBuffer = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readBuffer);
            GetJoinedActiveRsp item = new GetJoinedActiveRsp();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public GetJoinedActiveRsp[] newArray(int size) {
            return new GetJoinedActiveRsp[size];
        }
    };
}
