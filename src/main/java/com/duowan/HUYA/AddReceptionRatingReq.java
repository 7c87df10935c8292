/*
 * Holds a user identity, a waiter id, two integer fields, a text and a list of ACEvaluateTag, and
 * converts them to and from the JCE tagged binary format. readFrom and writeTo use the same tags 0
 * to 5 in field order. The Parcelable code reuses them: writeToParcel stores the writeTo bytes in
 * a Parcel, and CREATOR rebuilds a new instance from those bytes through readFrom. The static
 * cache_ fields are built on the first readFrom and then shared by every instance as decoding
 * templates.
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

public class AddReceptionRatingReq extends JceStruct
        implements Cloneable, Parcelable {

    public AddReceptionRatingReq() {
    }

    @Nullable
    public UserId tId = null;
    public long lWaiterUid = 0L;
    public int iStar = 0;
    @Nullable
    public String sContent = "";
    public int iShowType = 0;
    @Nullable
    public ArrayList<ACEvaluateTag> vTags = null;

    @Override
    public Object clone() {
        // Returns whatever super.clone() yields, or null if it throws CloneNotSupportedException,
        // so callers must be ready for a null result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        // Appends each field with its name to sb at the given indent level, in tag order, for
        // debug output.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tId, "tId");
        jd.display(lWaiterUid, "lWaiterUid");
        jd.display(iStar, "iStar");
        jd.display(sContent, "sContent");
        jd.display(iShowType, "iShowType");
        jd.display(vTags, "vTags");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Only the exact same class can match, so a subclass instance never equals this one; after
        // that the six fields are compared pairwise through JceUtil.
        if (AddReceptionRatingReq.class != o.getClass()) return false;
        AddReceptionRatingReq t = (AddReceptionRatingReq) o;
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(lWaiterUid, t.lWaiterUid)) && (JceUtil.equals(iStar, t.iStar)) && (JceUtil.equals(sContent, t.sContent)) && (JceUtil.equals(iShowType, t.iShowType)) && (JceUtil.equals(vTags, t.vTags));
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal requests always produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lWaiterUid), JceUtil.hashCode(iStar), JceUtil.hashCode(sContent), JceUtil.hashCode(iShowType), JceUtil.hashCode(vTags)});
    }

    /**
     * Decoding template for tag 0; being static, it is created once and then reused by every
     * instance's readFrom.
     */
    public static UserId cache_tId;

    public static ArrayList<ACEvaluateTag> cache_vTags;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        lWaiterUid = _is.read(lWaiterUid, 1, false);
        iStar = _is.read(iStar, 2, false);
        sContent = _is.readString(3, false);
        iShowType = _is.read(iShowType, 4, false);

        // The template list holds one ACEvaluateTag so the reader knows which element type to
        // decode for tag 5; it is built only once.
        if (null == cache_vTags) {
            cache_vTags = new ArrayList<>();
            ACEvaluateTag tmp = new ACEvaluateTag();
            cache_vTags.add(tmp);
        }
        vTags = _is.read(cache_vTags, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null reference fields are skipped while primitives are always written; for example, with
        // tId and vTags null only tags 1 to 4 go into the stream.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lWaiterUid, 1);
        _os.write(iStar, 2);
        if (null != sContent) {
            _os.write(sContent, 3);
        }
        _os.write(iShowType, 4);
        if (null != vTags) {
            _os.write(vTags, 5);
        }
    }

    public AddReceptionRatingReq(UserId tId, long lWaiterUid, int iStar, String sContent, int iShowType, ArrayList<ACEvaluateTag> vTags) {
        // Stores the given UserId and list references directly, without copying them.
        this.tId = tId;
        this.lWaiterUid = lWaiterUid;
        this.iStar = iStar;
        this.sContent = sContent;
        this.iShowType = iShowType;
        this.vTags = vTags;
    }

    @Override
    public int describeContents() {
            // Zero means the parcel carries no special objects such as file descriptors, only a
            // byte array.
            return 0;
        }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream _os = new JceOutputStream();
        // The whole struct goes into the parcel as a single byte array, which createFromParcel
        // reads back in the same form.
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<AddReceptionRatingReq> CREATOR
            = new Creator<AddReceptionRatingReq>() {
        @Override
        public AddReceptionRatingReq createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Decoding relies on writeTo and readFrom using the same tag numbers; changing a tag
            // on one side only breaks the round trip.
            _is.warp(b);
            AddReceptionRatingReq st = new AddReceptionRatingReq();
            st.readFrom(_is);
            return st;
        }

        @Override
        public AddReceptionRatingReq[] newArray(int size) {
            return new AddReceptionRatingReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AddReceptionRatingReq";
    }

    public String className() {
        // The same name as fullClassName, but without the com.duowan. prefix.
        return "HUYA.AddReceptionRatingReq";
    }
}
