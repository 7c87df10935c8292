/*
 * Holds a request as a JCE struct. The struct can also travel between Android processes inside a
 * Parcel. writeTo encodes each of its ten fields under a fixed numeric tag from 0 to 9, and
 * readFrom decodes the same tags back into the fields. writeToParcel and CREATOR wrap that
 * encoding in one byte array. equals, hashCode and display each walk the same ten fields, so a
 * field added to one of them has to be added to all.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetIncrementalUpdateSourceReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared instances that readFrom passes to the decoder for tags 0 and 1. Each is created on
     * the first decode that finds it null and is reused by every later decode of this class.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
    /**
     * Rebuilds an instance by reading back the single byte array that writeToParcel wrote and
     * decoding it through readFrom. It depends on writeToParcel having put exactly one byte array
     * at this position in the Parcel.
     */
    public static final Parcelable.Creator<GetIncrementalUpdateSourceReq> CREATOR = new Parcelable.Creator<GetIncrementalUpdateSourceReq>() {
        public GetIncrementalUpdateSourceReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetIncrementalUpdateSourceReq getIncrementalUpdateSourceReq = new GetIncrementalUpdateSourceReq();
            getIncrementalUpdateSourceReq.readFrom(jceInputStream);
            return getIncrementalUpdateSourceReq;
        }

        public GetIncrementalUpdateSourceReq[] newArray(int size) {
            return new GetIncrementalUpdateSourceReq[size];
        }
    };

    /**
     * Reference fields may be null, and writeTo then leaves their tag out of the encoding
     * entirely.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public ExtCommonRequest request = null;
    /**
     * Primitive fields have no null state, so writeTo always emits them, even when they hold zero.
     */
    public long uid = 0;
    @Nullable
    public String extUuid = "";
    public long extVersionId = 0;
    @Nullable
    public String extVersion = "";
    public long extLocalVersionId = 0;
    @Nullable
    public String extLocalVersion = "";
    @Nullable
    public String sourcePath = "";
    @Nullable
    public String sourceMd5 = "";

    /**
     * Leaves every field at its declared default; readFrom starts from these values before
     * overwriting them.
     */
    public GetIncrementalUpdateSourceReq() {

    }

    public GetIncrementalUpdateSourceReq(UserId tId, ExtCommonRequest request, long uid, String extUuid, long extVersionId, String extVersion, long extLocalVersionId, String extLocalVersion, String sourcePath, String sourceMd5) {
        this.tId = tId;
        this.request = request;
        this.uid = uid;
        this.extUuid = extUuid;
        this.extVersionId = extVersionId;
        this.extVersion = extVersion;
        this.extLocalVersionId = extLocalVersionId;
        this.extLocalVersion = extLocalVersion;
        this.sourcePath = sourcePath;
        this.sourceMd5 = sourceMd5;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (obj == null || GetIncrementalUpdateSourceReq.class != obj.getClass()) {
            return false;
        }
        GetIncrementalUpdateSourceReq other = (GetIncrementalUpdateSourceReq) obj;
        // Compares all ten fields through JceUtil.equals and stops at the first mismatch; hashCode
        // must cover the same set of fields.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.request, other.request) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.extVersionId, other.extVersionId) && JceUtil.equals(this.extVersion, other.extVersion) && JceUtil.equals(this.extLocalVersionId, other.extLocalVersionId) && JceUtil.equals(this.extLocalVersion, other.extLocalVersion) && JceUtil.equals(this.sourcePath, other.sourcePath) && JceUtil.equals(this.sourceMd5, other.sourceMd5);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and applies h = 31 * h + e for each element, so the result
        // depends on field order as well as on the field values.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.extVersionId), JceUtil.hashCode(this.extVersion), JceUtil.hashCode(this.extLocalVersionId), JceUtil.hashCode(this.extLocalVersion), JceUtil.hashCode(this.sourcePath), JceUtil.hashCode(this.sourceMd5)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The cached instance only tells the decoder what type to build for tag 0; the decoded
        // result is what gets assigned to tId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(cache_request, 1, false);
        // The current value of uid is passed in as the value to keep when tag 2 is absent. The
        // false flag marks each tag in this method as optional.
        this.uid = jceInputStream.read(this.uid, 2, false);
        this.extUuid = jceInputStream.readString(3, false);
        this.extVersionId = jceInputStream.read(this.extVersionId, 4, false);
        this.extVersion = jceInputStream.readString(5, false);
        this.extLocalVersionId = jceInputStream.read(this.extLocalVersionId, 6, false);
        this.extLocalVersion = jceInputStream.readString(7, false);
        this.sourcePath = jceInputStream.readString(8, false);
        this.sourceMd5 = jceInputStream.readString(9, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each tag written here must match the tag readFrom reads for the same field. A mismatch
        // would land values in the wrong fields after a Parcel round trip.
        UserId tId = this.tId;
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        ExtCommonRequest request = this.request;
        if (request != null) {
            jceOutputStream.write(request, 1);
        }
        // No null check is needed for a long, so a uid of 0 still produces an entry under tag 2.
        jceOutputStream.write(this.uid, 2);
        String extUuid = this.extUuid;
        if (extUuid != null) {
            jceOutputStream.write(extUuid, 3);
        }
        jceOutputStream.write(this.extVersionId, 4);
        String extVersion = this.extVersion;
        if (extVersion != null) {
            jceOutputStream.write(extVersion, 5);
        }
        jceOutputStream.write(this.extLocalVersionId, 6);
        String extLocalVersion = this.extLocalVersion;
        if (extLocalVersion != null) {
            jceOutputStream.write(extLocalVersion, 7);
        }
        String sourcePath = this.sourcePath;
        if (sourcePath != null) {
            jceOutputStream.write(sourcePath, 8);
        }
        String sourceMd5 = this.sourceMd5;
        if (sourceMd5 != null) {
            jceOutputStream.write(sourceMd5, 9);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream and writes the result as one byte array,
        // which is the layout CREATOR reads back; flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its label to sb at the given nesting level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.request, "request");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.extVersionId, "extVersionId");
        jceDisplayer.display(this.extVersion, "extVersion");
        jceDisplayer.display(this.extLocalVersionId, "extLocalVersionId");
        jceDisplayer.display(this.extLocalVersion, "extLocalVersion");
        jceDisplayer.display(this.sourcePath, "sourcePath");
        jceDisplayer.display(this.sourceMd5, "sourceMd5");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetIncrementalUpdateSourceReq";
    }

    /**
     * Returns the name without the com.duowan. prefix that fullClassName includes.
     */
    public String className() {
        return "HUYA.GetIncrementalUpdateSourceReq";
    }
}
