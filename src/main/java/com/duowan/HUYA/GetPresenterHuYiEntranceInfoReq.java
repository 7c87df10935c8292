/*
 * Holds a request whose only field is a user id, and converts it to and from the JCE tagged binary
 * format under tag 0. Parcel support stores those JCE bytes as one byte array and decodes them
 * back into a new instance with readFrom. display, equals and hashCode all work on tId alone.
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

public class GetPresenterHuYiEntranceInfoReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;



    /**
     * Shallow copy through Object.clone: the copy shares the same tId object with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer invoker = new JceDisplayer(stringBuilder, level);
        invoker.display(this.tId, "tId");
    }

    /**
     * Only an object of exactly this runtime class can be equal, and then only when the tId values
     * match through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetPresenterHuYiEntranceInfoReq.class != obj.getClass()) {
                return false;
            }
            GetPresenterHuYiEntranceInfoReq getPresenterHuYiEntranceInfoReq = (GetPresenterHuYiEntranceInfoReq) obj;
            if (!JceUtil.equals(this.tId, getPresenterHuYiEntranceInfoReq.tId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Wraps the single tId hash in an array so that the same Arrays.hashCode pattern applies as in
     * structs with more fields.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId)});
    }

    /**
     * Sample UserId that tells the stream which struct type to decode for tag 0. It is created on
     * the first read and shared by every instance.
     */
    public static UserId cache_tId;

    /**
     * The cache is set up before the read because the stream needs it as the type sample for tag
     * 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    /**
     * A null tId writes nothing, so the encoded form is empty, and decoding it gives tId from a
     * missing tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the request with writeTo and stores it as one byte array, which createFromParcel
        // reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterHuYiEntranceInfoReq> CREATOR = new Creator<GetPresenterHuYiEntranceInfoReq>() {
        @Override
        public GetPresenterHuYiEntranceInfoReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp points the stream at the parcel bytes, and readFrom then fills a new instance.
            jceInputStream.warp(buffer);
            GetPresenterHuYiEntranceInfoReq getPresenterHuYiEntranceInfoReq = new GetPresenterHuYiEntranceInfoReq();
            getPresenterHuYiEntranceInfoReq.readFrom(jceInputStream);
            return getPresenterHuYiEntranceInfoReq;
        }

        @Override
        public GetPresenterHuYiEntranceInfoReq[] newArray(int size) {
            return new GetPresenterHuYiEntranceInfoReq[size];
        }
    };

    public GetPresenterHuYiEntranceInfoReq() {
    }

    public GetPresenterHuYiEntranceInfoReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Returns the name on the JCE side, while fullClassName returns the Java class path.
     */
    public String className() {
        return "HUYA.GetPresenterHuYiEntranceInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterHuYiEntranceInfoReq";
    }

}
