/*
 * Holds a presenter id and an os value as a JCE struct, so it can be encoded as tagged binary and
 * also passed through an Android Parcel. writeTo and readFrom map the two fields to tags 0 and 1.
 * writeToParcel stores that JCE encoding as one byte array, and CREATOR rebuilds an instance by
 * decoding it, so the Parcel and wire forms share one layout.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryRewardReq extends JceStruct implements Cloneable, Parcelable {

    public long presenterId = 0L;
    public int os = 0;

    public QueryRewardReq() {
    }

    /**
     * Returns a shallow copy of both fields; if super.clone throws, the exception is dropped and
     * null is returned.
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
        return "PresenterServer.QueryRewardReq";
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.QueryRewardReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.presenterId, "presenterId");
        jceDisplayer.display(this.os, "os");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || QueryRewardReq.class != obj.getClass()) {
            return false;
        }
        QueryRewardReq queryRewardReq = (QueryRewardReq) obj;
        // Compares the same two fields that hashCode mixes, so equal objects always get equal
        // hashes.
        return JceUtil.equals(this.presenterId, queryRewardReq.presenterId) && JceUtil.equals(this.os, queryRewardReq.os);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.presenterId), JceUtil.hashCode(this.os)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current field value with the required flag false, so the tag is
        // optional; on a fresh instance the value passed is the default 0.
        this.presenterId = jceInputStream.read(this.presenterId, 0, false);
        this.os = jceInputStream.read(this.os, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags here must match readFrom one for one; swapping them would decode presenterId into
        // os and the reverse.
        jceOutputStream.write(this.presenterId, 0);
        jceOutputStream.write(this.os, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and not through Parcel primitives, so createFromParcel can reuse
        // readFrom unchanged.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<QueryRewardReq> CREATOR = new Parcelable.Creator<QueryRewardReq>() {
        @Override
        public QueryRewardReq createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // Points the input stream at the parcelled bytes before readFrom walks their tags.
            jis.warp(ba);

            QueryRewardReq res = new QueryRewardReq();
            res.readFrom(jis);
            return res;
        }

        @Override
        public QueryRewardReq[] newArray(int size) {
            return new QueryRewardReq[size];
        }
    };

    /**
     * Sets both fields directly, for building a request before it is written out.
     */
    public QueryRewardReq(long presenterId, int os) {
        this.presenterId = presenterId;
        this.os = os;
    }
}
