/*
 * Holds a request of a user id, a game id and a presenter uid, and converts it to and from the JCE
 * tagged binary format under tags 0, 1 and 2. writeTo and readFrom must agree on those tags.
 * Parcel support is a thin wrapper that stores the JCE bytes as one array and decodes them back
 * with readFrom into a new instance. display, equals and hashCode cover the same three fields.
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

public class GetPresenterGameConfigReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    public int iGameId = 0;
    public long lPresenterUid = 0;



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
        invoker.display(this.iGameId, "iGameId");
        invoker.display(this.lPresenterUid, "lPresenterUid");
    }

    /**
     * Only an object of exactly this runtime class can be equal. tId, iGameId and lPresenterUid
     * must all match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetPresenterGameConfigReq.class != obj.getClass()) {
                return false;
            }
            GetPresenterGameConfigReq getPresenterGameConfigReq = (GetPresenterGameConfigReq) obj;
            if (!JceUtil.equals(this.tId, getPresenterGameConfigReq.tId) || !JceUtil.equals(this.iGameId, getPresenterGameConfigReq.iGameId) || !JceUtil.equals(this.lPresenterUid, getPresenterGameConfigReq.lPresenterUid)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The long lPresenterUid is first reduced to an int by JceUtil.hashCode, then combined with
     * the other two field hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.lPresenterUid)});
    }

    /**
     * Sample UserId that tells the stream which struct type to decode for tag 0. It is created on
     * the first read and shared by every instance.
     */
    public static UserId cache_tId;

    /**
     * iGameId and lPresenterUid pass their current value as the fallback, so when their tag is
     * absent a new instance keeps 0 for both.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iGameId = jceInputStream.read(this.iGameId, 1, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 2, false);
    }

    /**
     * tId is written only when it is not null. The two numbers are always written, even when they
     * are 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.iGameId, 1);
        jceOutputStream.write(this.lPresenterUid, 2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the request with writeTo and stores the result as one byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterGameConfigReq> CREATOR = new Creator<GetPresenterGameConfigReq>() {
        @Override
        public GetPresenterGameConfigReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp points the stream at the parcel bytes, and readFrom then fills a new instance.
            jceInputStream.warp(buffer);
            GetPresenterGameConfigReq getPresenterGameConfigReq = new GetPresenterGameConfigReq();
            getPresenterGameConfigReq.readFrom(jceInputStream);
            return getPresenterGameConfigReq;
        }

        @Override
        public GetPresenterGameConfigReq[] newArray(int size) {
            return new GetPresenterGameConfigReq[size];
        }
    };

    public GetPresenterGameConfigReq() {
    }

    public GetPresenterGameConfigReq(UserId tId, int iGameId, long lPresenterUid) {
        this.tId = tId;
        this.iGameId = iGameId;
        this.lPresenterUid = lPresenterUid;
    }

    /**
     * Returns the name on the JCE side, while fullClassName returns the Java class path.
     */
    public String className() {
        return "HUYA.GetPresenterGameConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterGameConfigReq";
    }

}
