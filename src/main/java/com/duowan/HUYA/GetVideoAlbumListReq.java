/*
 * Holds a request for an album list: a user id, an album id, a sort type, an opaque byte-array
 * context and three integer options. It encodes them in JCE form using tags 0, 1, 3, 6, 7, 8 and
 * 9, leaving gaps that readFrom and writeTo must both keep. A Parcel carries the same JCE bytes as
 * a single byte array. Two static caches, for the UserId type and the byte-array type, are shared
 * by every instance and created on the first read.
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

public class GetVideoAlbumListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public int iAlbumId = 0;

    public int iSortType = 0;

    @Nullable
    public byte[] vContext = null;

    public int iAlbumModule = 0;

    public int iRefreshMethod = 0;

    public int iFreeFlowFlag = 0;

    public GetVideoAlbumListReq() {
    }

    /**
     * Returns the superclass clone result, or null if that throws CloneNotSupportedException.
     * Whether vContext is shared with the copy depends on the superclass.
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
        return "HUYA.GetVideoAlbumListReq";
    }

    /**
     * Lists every field in declaration order, the same order used when writing.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.tId, "tId");
        _os_.display(this.iAlbumId, "iAlbumId");
        _os_.display(this.iSortType, "iSortType");
        _os_.display(this.vContext, "vContext");
        _os_.display(this.iAlbumModule, "iAlbumModule");
        _os_.display(this.iRefreshMethod, "iRefreshMethod");
        _os_.display(this.iFreeFlowFlag, "iFreeFlowFlag");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel content is exactly the writeTo output, stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos_ = new JceOutputStream();
        this.writeTo(_jos_);
        parcel.writeByteArray(_jos_.toByteArray());
    }

    public static final Parcelable.Creator<GetVideoAlbumListReq> CREATOR = new Parcelable.Creator<GetVideoAlbumListReq>() {
        public GetVideoAlbumListReq createFromParcel(Parcel parcel) {
            byte[] _bytes_ = parcel.createByteArray();
            JceInputStream _bis_ = new JceInputStream();
            _bis_.warp(_bytes_);
            GetVideoAlbumListReq _object_ = new GetVideoAlbumListReq();
            _object_.readFrom(_bis_);
            return _object_;
        }

        public GetVideoAlbumListReq[] newArray(int size) {
            return new GetVideoAlbumListReq[size];
        }
    };

    /**
     * Reads in ascending tag order, mirroring writeTo. The primitive fields keep their current
     * values as defaults when a tag is missing from the stream.
     */
    public void readFrom(JceInputStream _is_) {
        if (GetVideoAlbumListReq.cache_tId == null) {
            GetVideoAlbumListReq.cache_tId = new UserId();
        }
        this.tId = _is_.read(GetVideoAlbumListReq.cache_tId, 0, false);
        this.iAlbumId = _is_.read(this.iAlbumId, 1, false);
        // iSortType lives at tag 3, skipping tag 2. Renumbering it would break compatibility with
        // any peer that uses tag 3.
        this.iSortType = _is_.read(this.iSortType, 3, false);
        // A one-byte array acts only as a type marker telling the stream that tag 6 holds a byte
        // array. Its single zero byte has no meaning of its own.
        if (GetVideoAlbumListReq.cache_vContext == null) {
            GetVideoAlbumListReq.cache_vContext = new byte[1];
            GetVideoAlbumListReq.cache_vContext[0] = 0;
        }
        this.vContext = _is_.read(GetVideoAlbumListReq.cache_vContext, 6, false);
        this.iAlbumModule = _is_.read(this.iAlbumModule, 7, false);
        this.iRefreshMethod = _is_.read(this.iRefreshMethod, 8, false);
        this.iFreeFlowFlag = _is_.read(this.iFreeFlowFlag, 9, false);
    }

    /**
     * tId and vContext are skipped when null, while the five integers are always written, even
     * when they are 0.
     */
    public void writeTo(JceOutputStream _os_) {
        if (this.tId != null) {
            _os_.write(this.tId, 0);
        }
        _os_.write(this.iAlbumId, 1);
        _os_.write(this.iSortType, 3);
        if (this.vContext != null) {
            _os_.write(this.vContext, 6);
        }
        _os_.write(this.iAlbumModule, 7);
        _os_.write(this.iRefreshMethod, 8);
        _os_.write(this.iFreeFlowFlag, 9);
    }

    /**
     * Keeps the given UserId and byte array by reference. Changing the array afterwards changes
     * what this request later writes.
     */
    public GetVideoAlbumListReq(UserId tId, int iAlbumId, int iSortType, byte[] vContext, int iAlbumModule, int iRefreshMethod, int iFreeFlowFlag) {
        this.tId = tId;
        this.iAlbumId = iAlbumId;
        this.iSortType = iSortType;
        this.vContext = vContext;
        this.iAlbumModule = iAlbumModule;
        this.iRefreshMethod = iRefreshMethod;
        this.iFreeFlowFlag = iFreeFlowFlag;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (GetVideoAlbumListReq.class != o.getClass()) {
            return false;
        }
        GetVideoAlbumListReq t = (GetVideoAlbumListReq) o;
        // All seven fields take part in the comparison, including the byte array, through
        // JceUtil.equals. The exact class must match as well.
        return (JceUtil.equals(this.tId, t.tId)) &&
            (JceUtil.equals(this.iAlbumId, t.iAlbumId)) &&
            (JceUtil.equals(this.iSortType, t.iSortType)) &&
            (JceUtil.equals(this.vContext, t.vContext)) &&
            (JceUtil.equals(this.iAlbumModule, t.iAlbumModule)) &&
            (JceUtil.equals(this.iRefreshMethod, t.iRefreshMethod)) &&
            (JceUtil.equals(this.iFreeFlowFlag, t.iFreeFlowFlag));
    }

    public int hashCode() {
        int[] hash = {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.iAlbumId),
            JceUtil.hashCode(this.iSortType),
            JceUtil.hashCode(this.vContext),
            JceUtil.hashCode(this.iAlbumModule),
            JceUtil.hashCode(this.iRefreshMethod),
            JceUtil.hashCode(this.iFreeFlowFlag),
        };
        // Arrays.hashCode combines seven per-field hashes in declaration order. Reordering fields
        // in this array changes every hash value.
        return Arrays.hashCode(hash);
    }

    public static UserId cache_tId;
    public static byte[] cache_vContext;
    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoAlbumListReq";
    }
}
