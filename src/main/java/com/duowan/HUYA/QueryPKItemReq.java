/*
 * Holds a request made of a UserId and a list of integer item ids, and converts it between the JCE
 * tagged binary form (writeTo/readFrom), an Android Parcel and readable text (display). Parceling
 * is routed through the JCE encoding, so writeToParcel and CREATOR only round-trip correctly while
 * writeTo and readFrom agree on tags 0 and 1. equals and hashCode cover the same two fields.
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

public class QueryPKItemReq extends JceStruct implements Cloneable, Parcelable {
    public QueryPKItemReq() {
    }

    /**
     * Cloneable is implemented, so the catch only satisfies the checked exception; a caller
     * receives null instead of an exception if cloning is refused.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The struct is first encoded into its own byte array, so the Parcel carries a single blob
        // that createFromParcel reads back in one call.
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryPKItemReq> CREATOR = new Parcelable.Creator<QueryPKItemReq>() {
        @Override
        public QueryPKItemReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(buffer);

            QueryPKItemReq result = new QueryPKItemReq();
            result.readFrom(bis);

            return result;
        }

        @Override
        public QueryPKItemReq[] newArray(int size) {
            return new QueryPKItemReq[size];
        }
    };

    @Nullable
    public UserId tUserId = null;

    @Nullable
    public ArrayList<Integer> vItemId = null;

    public QueryPKItemReq(UserId tUserId, ArrayList<Integer> vItemId) {
        this.tUserId = tUserId;
        this.vItemId = vItemId;
    }

    public String className() {
        return "HUYA.QueryPKItemReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryPKItemReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }

        if (null != this.vItemId) {
            _os.write(this.vItemId, 1);
        }
    }

    /**
     * Static prototypes handed to the reader so it knows which type to decode at each tag; they
     * are built on the first readFrom and then reused by every instance of the class.
     */
    public static UserId cache_tUserId;

    public static ArrayList<Integer> cache_vItemId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }

        this.tUserId = _is.read(cache_tUserId, 0, false);

        // The list is seeded with one Integer so the reader can see the element type it must
        // produce for tag 1.
        if (null == cache_vItemId) {
            cache_vItemId = new ArrayList<>();
            cache_vItemId.add(0);
        }

        this.vItemId = _is.read(cache_vItemId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.vItemId, "vItemId");
    }

    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }

        if (this == _o) {
            return true;
        }

        if (_o.getClass() != QueryPKItemReq.class) {
            return false;
        }

        QueryPKItemReq _o1 = (QueryPKItemReq) _o;

        return ((JceUtil.equals(this.tUserId, _o1.tUserId))
                && (JceUtil.equals(this.vItemId, _o1.vItemId)));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes as 31 * (31 + a0) + a1; for field hashes 5 and 7
        // that is 31 * 36 + 7 = 1123.
        int[] _a = new int[2];

        _a[0] = JceUtil.hashCode(this.tUserId);
        _a[1] = JceUtil.hashCode(this.vItemId);
        return Arrays.hashCode(_a);
    }
}
