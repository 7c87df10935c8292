/*
 * Carries a request made of a UserId, a presenter uid, a game id and a needed-fields value,
 * encoded as JCE tags 0 to 3. writeTo and readFrom move those tags to and from a JCE stream, and
 * the Parcelable methods wrap that same encoding in one byte array, so parceling and JCE transport
 * share a single layout. equals, hashCode and display visit the fields in tag order. The static
 * cache_tUserId is built on the first readFrom and shared across instances.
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

public class GetPidPropsBasicItemListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel by wrapping the parcel's byte array in a JceInputStream and decoding
     * it with readFrom.
     */
    public static final Creator<GetPidPropsBasicItemListReq> CREATOR = new Creator<GetPidPropsBasicItemListReq>() {
        public GetPidPropsBasicItemListReq[] newArray(int size) {
            return new GetPidPropsBasicItemListReq[size];
        }

        public GetPidPropsBasicItemListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetPidPropsBasicItemListReq getPidPropsBasicItemListReq = new GetPidPropsBasicItemListReq();
            getPidPropsBasicItemListReq.readFrom(jceInputStream);
            return getPidPropsBasicItemListReq;
        }
    };
    /**
     * Shared example instance that tells the stream which struct type to decode for tag 0; the
     * decoded value goes into tUserId.
     */
    public static UserId cache_tUserId;
    /**
     * Fields are declared in reverse tag order: iNeedFields is tag 3 and tUserId is tag 0.
     */
    public long iNeedFields = 0;
    public int iGameId = 0;
    public long lPresenterUid = 0;
    @Nullable
    public UserId tUserId = null;

    public GetPidPropsBasicItemListReq() {
    }

    /**
     * Arguments are in tag order, tUserId through iNeedFields.
     */
    public GetPidPropsBasicItemListReq(UserId tUserId, long lPresenterUid, int iGameId, long iNeedFields) {
        this.tUserId = tUserId;
        this.lPresenterUid = lPresenterUid;
        this.iGameId = iGameId;
        this.iNeedFields = iNeedFields;
    }

    public String className() {
        return "HUYA.GetPidPropsBasicItemListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPidPropsBasicItemListReq";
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
        jceDisplayer.display(this.iNeedFields, "iNeedFields");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPidPropsBasicItemListReq.class != obj.getClass()) {
            return false;
        }
        GetPidPropsBasicItemListReq getPidPropsBasicItemListReq = (GetPidPropsBasicItemListReq) obj;
        // Compares the four fields in tag order; hashCode hashes the same four, keeping the two
        // consistent.
        if (JceUtil.equals(this.tUserId, getPidPropsBasicItemListReq.tUserId) && JceUtil.equals(this.lPresenterUid, getPidPropsBasicItemListReq.lPresenterUid) && JceUtil.equals(this.iGameId, getPidPropsBasicItemListReq.iGameId) && JceUtil.equals(this.iNeedFields, getPidPropsBasicItemListReq.iNeedFields)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iNeedFields)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Every tag is read as optional; for the three numbers the current value is passed as the
        // default used when that tag is absent.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
        this.iGameId = jceInputStream.read(this.iGameId, 2, false);
        this.iNeedFields = jceInputStream.read(this.iNeedFields, 3, false);
    }

    /**
     * A null tUserId is skipped while the three numbers are always written, so a default instance
     * produces tags 1 to 3 only.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPresenterUid, 1);
        jceOutputStream.write(this.iGameId, 2);
        jceOutputStream.write(this.iNeedFields, 3);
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
