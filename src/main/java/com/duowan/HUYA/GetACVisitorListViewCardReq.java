/*
 * Bundles a user identifier and a tracing string as a JCE request under tags 0 and 1, with getters
 * and setters for both. Constructors and readFrom assign through the setters. tId is decoded via a
 * static prototype UserId made on the first readFrom and shared by all instances. writeTo skips
 * null fields. The parcel form is the JCE bytes in one byte array, which CREATOR turns back into
 * an object through readFrom.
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

public class GetACVisitorListViewCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared type sample used only for decoding tag 0; writeTo never writes it.
     */
    public static UserId cache_tId;

    public UserId tId = null;

    public String sTracing = "";

    /**
     * Sends the defaults through the setters, leaving tId null and sTracing empty.
     */
    public GetACVisitorListViewCardReq() {

        setTId(this.tId);

        setSTracing(this.sTracing);
    }

    public GetACVisitorListViewCardReq(UserId userId, String sTracing) {

        setTId(userId);

        setSTracing(sTracing);
    }

    /**
     * Gives back super.clone(), or null if cloning is refused, so the result needs a null check.
     */
    public Object clone() {

        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {

            return null;
        }
    }

    public void display(StringBuilder sb, int level) {

        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);

        jceDisplayer.display(this.tId, "tId");

        jceDisplayer.display(this.sTracing, "sTracing");
    }

    public boolean equals(Object obj) {

        if (this == obj) {

            return true;
        }

        if (obj != null && GetACVisitorListViewCardReq.class == obj.getClass()) {

            GetACVisitorListViewCardReq getACVisitorListViewCardReq = (GetACVisitorListViewCardReq) obj;

            // tId is checked first, and a mismatch there ends the comparison.
            if (!JceUtil.equals(this.tId, getACVisitorListViewCardReq.tId) || !JceUtil.equals(this.sTracing, getACVisitorListViewCardReq.sTracing)) {

                return false;
            }

            return true;
        }

        return false;
    }

    public String getSTracing() {

        return this.sTracing;
    }

    public UserId getTId() {

        return this.tId;
    }

    public int hashCode() {

        // Combines the hashes of the same two fields equals compares, so equal requests hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTracing)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        // Creates the prototype on the first read of any instance and keeps it afterwards.
        if (cache_tId == null) {

            cache_tId = new UserId();
        }

        // Both tags are optional, so a stream missing either one still decodes.
        setTId(jceInputStream.read(cache_tId, 0, false));

        setSTracing(jceInputStream.readString(1, false));
    }

    public void setSTracing(String sTracing) {

        this.sTracing = sTracing;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * Emits tag 0 before tag 1 and leaves out whichever field is null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {

        if (this.tId != null) {

            jceOutputStream.write(this.tId, 0);
        }

        String sTracing = this.sTracing;

        if (sTracing != null) {

            jceOutputStream.write(sTracing, 1);
        }
    }

    public int describeContents() {

        return 0;
    }

    /**
     * The parcel carries only the JCE encoding, so changing the tags in writeTo changes the parcel
     * format too.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream jceOutputStream = new JceOutputStream();

        writeTo(jceOutputStream);

        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {

        return "HUYA.GetACVisitorListViewCardReq";
    }

    public String fullClassName() {

        return "com.duowan.HUYA.GetACVisitorListViewCardReq";
    }

    public static final Creator<GetACVisitorListViewCardReq> CREATOR = new Creator<GetACVisitorListViewCardReq>() {
        // Reads the byte array back and fills a new request through readFrom.
        public GetACVisitorListViewCardReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();

            jceInputStream.warp(createByteArray);

            GetACVisitorListViewCardReq getACVisitorListViewCardReq = new GetACVisitorListViewCardReq();

            getACVisitorListViewCardReq.readFrom(jceInputStream);

            return getACVisitorListViewCardReq;
        }

        // Returns an array of null slots, as Parcelable.Creator requires.
        public GetACVisitorListViewCardReq[] newArray(int size) {

            return new GetACVisitorListViewCardReq[size];
        }
    };
}
