/*
 * Wraps a single UserId as tag 0 of a JCE request that can also travel as an Android parcel.
 * Access to the field goes through getTId and setTId, which the constructors and readFrom also
 * call. writeToParcel turns the writeTo output into a byte array, and CREATOR feeds that array to
 * readFrom on a new instance. The static cache_tId, created on the first read, serves as the
 * decoding template from then on.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetACUserInterestCandidateListReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;

    public GetACUserInterestCandidateListReq() {
        // Leaves tId null through the setter until a caller or readFrom assigns one.
        this.setTId((UserId) null);
    }

    /**
     * Defers to super.clone() and returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            flag = true;
        } else if (obj == null) {
            flag = false;
        } else if (GetACUserInterestCandidateListReq.class != obj.getClass()) {
            flag = false;
        } else {
            GetACUserInterestCandidateListReq getACUserInterestCandidateListReq = (GetACUserInterestCandidateListReq) obj;
            // Only tId takes part in equality, compared through JceUtil.equals.
            flag = JceUtil.equals(this.tId, getACUserInterestCandidateListReq.tId);
        }
        return flag;
    }

    public String className() {
        return "HUYA.GetACUserInterestCandidateListReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACUserInterestCandidateListReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        // Gives 31 + h for the single UserId hash h; an h of 10 gives 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Created once and shared across instances as the object the stream decodes tag 0 against.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId(jceinputstream.read(cache_tId, 0, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // A null tId writes nothing, so an empty request encodes to a payload with no tags.
        if (this.tId != null) {
            jceoutputstream.write(this.tId, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        byte[] abyte0 = jceoutputstream.toByteArray();
        parcel.writeByteArray(abyte0);
    }

    public static final Creator<GetACUserInterestCandidateListReq> CREATOR = new Creator<GetACUserInterestCandidateListReq>() {
        public GetACUserInterestCandidateListReq createFromParcel(Parcel parcel) {
            // Reads back the byte array that writeToParcel wrote and decodes it into a new
            // instance through readFrom.
            byte[] abyte0 = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            GetACUserInterestCandidateListReq getACUserInterestCandidateListReq = new GetACUserInterestCandidateListReq();
            getACUserInterestCandidateListReq.readFrom(jceinputstream);
            return getACUserInterestCandidateListReq;
        }

        public GetACUserInterestCandidateListReq[] newArray(int size) {
            return new GetACUserInterestCandidateListReq[size];
        }
    };
    public static UserId cache_tId;

    /**
     * Assigns through setTId, the same path readFrom uses.
     */
    public GetACUserInterestCandidateListReq(UserId tId) {
        this.setTId(tId);
    }
}
