/*
 * Request holding a user id struct and a numeric uid, encoded as JCE tags 0 and 1. writeTo and
 * readFrom share that tag layout, and the Parcelable methods carry the same encoding inside a
 * Parcel byte array, decoding it back through readFrom. equals and hashCode use both fields. The
 * static cache_tId is shared across all instances once it has been created.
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

public class GetHomePagePrivacyReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template that tells the JCE reader which struct type sits at tag 0; it is created lazily and
     * shared.
     */
    public static UserId cache_tId;

    public GetHomePagePrivacyReq() {
    }

    @Nullable
    public UserId tId = null;
    public long lUid = 0;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // Null is returned only if super.clone throws CloneNotSupportedException.
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetHomePagePrivacyReq.class != obj.getClass()) {
            return false;
        }
        GetHomePagePrivacyReq other = (GetHomePagePrivacyReq) obj;
        // Both fields must match; lUid is compared by numeric value.
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.lUid, other.lUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes in the same order that equals checks them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lUid is the fallback, so an absent tag 1 keeps it, which is 0 on an object
        // built by the no-argument constructor.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // lUid is always written, so tag 1 is present even when its value is 0.
        jceOutputStream.write(this.lUid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetHomePagePrivacyReq> CREATOR =
            new Parcelable.Creator<GetHomePagePrivacyReq>() {
                @Override
                public GetHomePagePrivacyReq createFromParcel(Parcel parcel) {
                    byte[] _data = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    // Decodes exactly the bytes that writeToParcel stored.
                    _is.warp(_data);
                    GetHomePagePrivacyReq _o = new GetHomePagePrivacyReq();
                    _o.readFrom(_is);
                    return _o;
                }

                @Override
                public GetHomePagePrivacyReq[] newArray(int size) {
                    return new GetHomePagePrivacyReq[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public GetHomePagePrivacyReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.GetHomePagePrivacyReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetHomePagePrivacyReq";
    }
}
