/*
 * Describes a paged request for a subscriber list: an optional UserId, a page number, a page size
 * and a long uid. It converts to and from JCE tagged binary with tags 0 to 3 in field order.
 * readFrom and writeTo must keep these tags in step, because the Parcelable path serializes
 * through writeTo into one byte array, and CREATOR rebuilds the object by passing those bytes to
 * readFrom. equals and hashCode both use all four fields.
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

public class SubscriberListReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    public int iPage = 0;
    public int iPageSize = 0;
    public long lUid = 0L;

    public SubscriberListReq() {
    }

    public SubscriberListReq(UserId tId, int iPage, int iPageSize, long lUid) {
        this.tId = tId;
        this.iPage = iPage;
        this.iPageSize = iPageSize;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.SubscriberListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscriberListReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.iPage, "iPage");
        _os.display(this.iPageSize, "iPageSize");
        _os.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || SubscriberListReq.class != o.getClass()) {
            return false;
        }
        SubscriberListReq t = (SubscriberListReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iPage, t.iPage) && JceUtil.equals(this.iPageSize, t.iPageSize) && JceUtil.equals(this.lUid, t.lUid);
    }

    @Override
    public int hashCode() {
        // Each field's JceUtil hash goes into an array, and Arrays.hashCode combines them. The
        // result stays consistent with equals, which compares the same four fields.
        int[] _iField = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.lUid)};
        return Arrays.hashCode(_iField);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static cache_tId is created lazily on the first read and is then shared by every
        // instance as the template for decoding tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        // Each primitive read passes the field's current value along with its tag, and every read
        // here is marked not required.
        this.iPage = _is.read(this.iPage, 1, false);

        this.iPageSize = _is.read(this.iPageSize, 2, false);

        this.lUid = _is.read(this.lUid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out of the output. Page, page size and uid are always written,
        // even when they are zero.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.iPage, 1);

        _os.write(this.iPageSize, 2);

        _os.write(this.lUid, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Parceling produces the same bytes as writeTo, so any change to the tags affects parcels
        // as well as network data.
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<SubscriberListReq> CREATOR = new Creator<SubscriberListReq>() {
        public SubscriberListReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();

            JceInputStream jis = new JceInputStream();
            // warp attaches the parceled bytes to the stream, and then readFrom decodes them into
            // a newly constructed request.
            jis.warp(bytes);
            SubscriberListReq result = new SubscriberListReq();
            result.readFrom(jis);

            return result;
        }

        public SubscriberListReq[] newArray(int size) {
            return new SubscriberListReq[size];
        }
    };
    /**
     * This decoding template is shared for tag 0 and is filled in lazily by readFrom.
     */
    public static UserId cache_tId;
}
