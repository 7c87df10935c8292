/*
 * Holds one page of album results: a list of MomentInfo, an opaque byte-array context and an
 * integer flag. These are stored in JCE form under tags 0, 2 and 4. readFrom uses static type
 * templates, a one-element list and a one-byte array, that are shared by every instance and
 * created on the first decode. Parcel support stores the same JCE bytes as a single byte array and
 * rebuilds the object through readFrom.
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

public class GetVideoAlbumListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<MomentInfo> vMoment = null;

    @Nullable
    public byte[] vContext = null;

    public int iHasMore = 0;

    public GetVideoAlbumListRsp() {
    }

    /**
     * Returns the superclass clone, or null on CloneNotSupportedException. The list and array
     * references are not copied here.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetVideoAlbumListRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.vMoment, "vMoment");
        _os_.display(this.vContext, "vContext");
        _os_.display(this.iHasMore, "iHasMore");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Packs the JCE encoding into one byte array, so the Parcel layout follows any change made to
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos_ = new JceOutputStream();
        this.writeTo(_jos_);
        parcel.writeByteArray(_jos_.toByteArray());
    }

    public static final Parcelable.Creator<GetVideoAlbumListRsp> CREATOR = new Parcelable.Creator<GetVideoAlbumListRsp>() {
        public GetVideoAlbumListRsp createFromParcel(Parcel parcel) {
            byte[] _bytes_ = parcel.createByteArray();
            JceInputStream _bis_ = new JceInputStream();
            _bis_.warp(_bytes_);
            GetVideoAlbumListRsp _object_ = new GetVideoAlbumListRsp();
            _object_.readFrom(_bis_);
            return _object_;
        }

        public GetVideoAlbumListRsp[] newArray(int size) {
            return new GetVideoAlbumListRsp[size];
        }
    };

    public void readFrom(JceInputStream _is_) {
        // The one-element list exists only so the decoder can learn that tag 0 holds MomentInfo
        // values. It is built once and reused on every read.
        if (GetVideoAlbumListRsp.cache_vMoment == null) {
            GetVideoAlbumListRsp.cache_vMoment = new ArrayList<MomentInfo>();
            MomentInfo _elem = new MomentInfo();
            GetVideoAlbumListRsp.cache_vMoment.add(_elem);
        }
        this.vMoment = (ArrayList<MomentInfo>) _is_.read(GetVideoAlbumListRsp.cache_vMoment, 0, false);
        // The single zero byte only marks tag 2 as a byte array for the decoder.
        if (GetVideoAlbumListRsp.cache_vContext == null) {
            GetVideoAlbumListRsp.cache_vContext = new byte[1];
            GetVideoAlbumListRsp.cache_vContext[0] = 0;
        }
        this.vContext = _is_.read(GetVideoAlbumListRsp.cache_vContext, 2, false);
        // iHasMore keeps its current value when tag 4 is absent, which is 0 for a fresh instance.
        this.iHasMore = _is_.read(this.iHasMore, 4, false);
    }

    /**
     * The two reference fields are written only when non-null. iHasMore is always written under
     * tag 4.
     */
    public void writeTo(JceOutputStream _os_) {
        if (this.vMoment != null) {
            _os_.write(this.vMoment, 0);
        }
        if (this.vContext != null) {
            _os_.write(this.vContext, 2);
        }
        _os_.write(this.iHasMore, 4);
    }

    /**
     * Stores the list and array as given, with no copying.
     */
    public GetVideoAlbumListRsp(ArrayList<MomentInfo> vMoment, byte[] vContext, int iHasMore) {
        this.vMoment = vMoment;
        this.vContext = vContext;
        this.iHasMore = iHasMore;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (GetVideoAlbumListRsp.class != o.getClass()) {
            return false;
        }
        GetVideoAlbumListRsp t = (GetVideoAlbumListRsp) o;
        // Compares the list, the byte array and the flag through JceUtil.equals, and requires the
        // exact same class.
        return (JceUtil.equals(this.vMoment, t.vMoment)) &&
            (JceUtil.equals(this.vContext, t.vContext)) &&
            (JceUtil.equals(this.iHasMore, t.iHasMore));
    }

    public int hashCode() {
        int[] hash = {
            JceUtil.hashCode(this.vMoment),
            JceUtil.hashCode(this.vContext),
            JceUtil.hashCode(this.iHasMore),
        };
        // Combines the three field hashes, so two equal replies always produce the same hash as
        // long as these fields match those in equals.
        return Arrays.hashCode(hash);
    }

    public static ArrayList<MomentInfo> cache_vMoment;
    public static byte[] cache_vContext;
    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoAlbumListRsp";
    }
}
