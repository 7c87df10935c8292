/*
 * Request carrying a user identifier at tag 0 and a list of favor config items at tag 1, kept as a
 * JCE struct. writeTo serializes each list item through that item's own JCE writer. readFrom
 * decodes using static prototype objects that tell the reader which struct types to build.
 * Parceling reuses the same JCE bytes, so one format serves both the wire and Android IPC.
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

public class ImmersionSetFavorReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<ImmersionUserFavorConfigItemAt> vFavor = null;
    /**
     * Static prototypes shared by all instances and created lazily on the first readFrom; they
     * only describe the expected types and are handed to the reader, not assigned to the fields.
     */
    public static UserId cache_tId;
    public static ArrayList<ImmersionUserFavorConfigItemAt> cache_vFavor;

    public ImmersionSetFavorReq() {

    }

    public ImmersionSetFavorReq(UserId tId, ArrayList<ImmersionUserFavorConfigItemAt> vFavor) {
        this.tId = tId;
        this.vFavor = vFavor;
    }

    public String className() {
        return "HUYA.ImmersionSetFavorReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmersionSetFavorReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.vFavor) {
            _os.write(this.vFavor, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vFavor, "vFavor");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (_o == null) {
            return false;
        }
        // The exact class is required; the fields are then compared through JceUtil, matching how
        // hashCode combines the same two fields.
        if (ImmersionSetFavorReq.class != _o.getClass()) {
            return false;
        }
        ImmersionSetFavorReq t = (ImmersionSetFavorReq) _o;

        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.vFavor, t.vFavor));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vFavor)});
    }

    /**
     * Shallow copy: the clone shares the UserId and the list with the original; null comes back
     * only if Object.clone refuses.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        // One default item is enough for the reader to learn the element type of the list at tag
        // 1.
        if (cache_vFavor == null) {
            cache_vFavor = new ArrayList();
            ImmersionUserFavorConfigItemAt init = new ImmersionUserFavorConfigItemAt();
            cache_vFavor.add(init);
        }
        this.vFavor = (ArrayList) _is.read(cache_vFavor, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are unused; the whole struct goes into the parcel as one JCE byte array that CREATOR
     * decodes back through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ImmersionSetFavorReq> CREATOR = new Creator<ImmersionSetFavorReq>() {
        public ImmersionSetFavorReq createFromParcel(Parcel parcel) {
            byte[] _bs = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            ImmersionSetFavorReq _t = new ImmersionSetFavorReq();
            _t.readFrom(_is);
            return _t;
        }

        public ImmersionSetFavorReq[] newArray(int size) {
            return new ImmersionSetFavorReq[size];
        }
    };
}
