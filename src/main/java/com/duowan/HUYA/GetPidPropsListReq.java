/*
 * Carries a request made of a UserId, a presenter uid, a game id and a version number, encoded as
 * JCE tags 0 to 3. writeTo and readFrom convert between those fields and a JCE stream. The
 * Parcelable methods put the same encoding into a single byte array and decode it back through
 * readFrom. equals, hashCode and display follow tag order, and the static cache_tUserId is built
 * on the first readFrom and shared across instances.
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

public class GetPidPropsListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel by wrapping the parcel's byte array in a JceInputStream and decoding
     * it with readFrom.
     */
    public static final Creator<GetPidPropsListReq> CREATOR = new Creator<GetPidPropsListReq>() {
        public GetPidPropsListReq[] newArray(int size) {
            return new GetPidPropsListReq[size];
        }

        public GetPidPropsListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetPidPropsListReq getPidPropsListReq = new GetPidPropsListReq();
            getPidPropsListReq.readFrom(jceInputStream);
            return getPidPropsListReq;
        }
    };
    /**
     * Shared example instance telling the stream which struct type tag 0 holds; decoded values go
     * into tUserId.
     */
    public static UserId cache_tUserId;
    /**
     * Declaration order differs from tag order: lPresenterUid is tag 1, iGameId tag 2, lVersion
     * tag 3.
     */
    public long lPresenterUid = 0;
    public long lVersion = 0;
    public int iGameId = 0;
    @Nullable
    public UserId tUserId = null;

    public GetPidPropsListReq() {
    }

    /**
     * Arguments follow tag order, tUserId first and lVersion last.
     */
    public GetPidPropsListReq(UserId tUserId, long lPresenterUid, int iGameId, long lVersion) {
        this.tUserId = tUserId;
        this.lPresenterUid = lPresenterUid;
        this.iGameId = iGameId;
        this.lVersion = lVersion;
    }

    public String className() {
        return "HUYA.GetPidPropsListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPidPropsListReq";
    }

    /**
     * Returns null rather than throwing if super.clone raises CloneNotSupportedException.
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
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.lVersion, "lVersion");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPidPropsListReq.class != obj.getClass()) {
            return false;
        }
        GetPidPropsListReq getPidPropsListReq = (GetPidPropsListReq) obj;
        // Compares the four fields in tag order; hashCode hashes the same four fields.
        if (JceUtil.equals(this.tUserId, getPidPropsListReq.tUserId) && JceUtil.equals(this.lPresenterUid, getPidPropsListReq.lPresenterUid) && JceUtil.equals(this.iGameId, getPidPropsListReq.iGameId) && JceUtil.equals(this.lVersion, getPidPropsListReq.lVersion)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.lVersion)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Each tag is optional, and the numeric fields pass their current values as defaults for
        // tags missing from the stream.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
        this.iGameId = jceInputStream.read(this.iGameId, 2, false);
        this.lVersion = jceInputStream.read(this.lVersion, 3, false);
    }

    /**
     * Only tUserId can be skipped, when null; a default instance therefore writes tags 1 to 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPresenterUid, 1);
        jceOutputStream.write(this.iGameId, 2);
        jceOutputStream.write(this.lVersion, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the JCE bytes as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
