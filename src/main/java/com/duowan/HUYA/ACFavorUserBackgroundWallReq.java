/*
 * Request struct that pairs a UserId (tag 0) with a long (tag 1) and encodes them through the JCE
 * stream format. Parceling goes through the same encoding: writeToParcel calls writeTo into a byte
 * array, and CREATOR decodes that array with readFrom. A null tId is left out when writing.
 * Decoding tag 0 needs a UserId prototype, which is kept in a static cache shared by every
 * instance.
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

public class ACFavorUserBackgroundWallReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACFavorUserBackgroundWallReq> CREATOR = new Creator<ACFavorUserBackgroundWallReq>() {
        public ACFavorUserBackgroundWallReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACFavorUserBackgroundWallReq _instance = new ACFavorUserBackgroundWallReq();
            _instance.readFrom(stream);
            return _instance;
        }

        public ACFavorUserBackgroundWallReq[] newArray(int size) {
            return new ACFavorUserBackgroundWallReq[size];
        }
    };
    /**
     * Created lazily on the first readFrom and then shared by all instances, so it is never
     * allocated per object.
     */
    public static UserId cache_tId;
    /**
     * Null is allowed here, and writeTo then leaves tag 0 out of the output.
     */
    @Nullable
    public UserId tId = null;
    public long lFavoredUid = 0;

    public ACFavorUserBackgroundWallReq() {
    }

    public ACFavorUserBackgroundWallReq(UserId tId, long lFavoredUid) {
        this.tId = tId;
        this.lFavoredUid = lFavoredUid;
    }

    public String className() {
        return "HUYA.ACFavorUserBackgroundWallReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFavorUserBackgroundWallReq";
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lFavoredUid)});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACFavorUserBackgroundWallReq.class != obj.getClass()) {
            return false;
        }
        ACFavorUserBackgroundWallReq other = (ACFavorUserBackgroundWallReq) obj;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lFavoredUid, other.lFavoredUid);
    }

    @Override // java.lang.Object
    public Object clone() {
        // The copy is shallow, so the clone and the original point to the same UserId object.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The null check means only the first decode allocates the prototype, and every later
        // readFrom reuses it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Passes the shared prototype so the stream knows to decode a UserId for tag 0, and the
        // field is replaced with whatever read returns.
        this.tId = _is.read(cache_tId, 0, false);
        this.lFavoredUid = _is.read(this.lFavoredUid, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Reads the field into a local before the null check so that only non-null values are
        // written, which leaves a null tId absent from the encoding.
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        // The long is a primitive, so tag 1 is always written.
        _os.write(this.lFavoredUid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lFavoredUid, "lFavoredUid");
    }
}
