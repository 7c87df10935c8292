/*
 * Holds a request of one UserId and three numbers and turns it into JCE tagged bytes and back.
 * writeTo and readFrom use the same tags, 0 to 3, so anything writeTo produces can be read back by
 * readFrom. The Parcelable support goes through that same path: writeToParcel stores the writeTo
 * bytes as one byte array, and CREATOR runs readFrom on them. equals, hashCode and display all
 * cover the same four fields, and cache_tId is one static object shared by every instance.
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

public class GetUserBoxInfoReqV2 extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template object passed to the stream when tag 0 is read; readFrom creates it on first use,
     * and writeTo never touches it.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPid = 0L;
    public int iGameId = 0;
    public int iFromType = 0;

    public GetUserBoxInfoReqV2() {
    }

    public GetUserBoxInfoReqV2(UserId tId, long lPid, int iGameId, int iFromType) {
        this.tId = tId;
        this.lPid = lPid;
        this.iGameId = iGameId;
        this.iFromType = iFromType;
    }

    /**
     * If the inherited clone throws CloneNotSupportedException, the exception is swallowed and
     * null is returned, so callers must be ready for a null result.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public String className() {
        return "HUYA.GetUserBoxInfoReqV2";
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(this.tId, "tId");
        jcedisplayer.display(this.lPid, "lPid");
        jcedisplayer.display(this.iGameId, "iGameId");
        jcedisplayer.display(this.iFromType, "iFromType");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            Class<?> otherClass = obj.getClass();
            // Requires the exact same class, so an object of any subclass never compares equal to
            // an instance of this class.
            if (GetUserBoxInfoReqV2.class == otherClass) {
                GetUserBoxInfoReqV2 other = (GetUserBoxInfoReqV2) obj;
                return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.iGameId, other.iGameId) && JceUtil.equals(this.iFromType, other.iFromType);
            } else {
                return false;
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserBoxInfoReqV2";
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes;
        // Arrays.hashCode folds them as ((((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iFromType)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Lazy creation of the shared template; after the first read of any instance it is reused
        // for all later reads.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = jceinputstream.read(cache_tId, 0, false);
        // Each primitive read passes the field's current value as the default, and the tag is
        // optional (false), so a stream without tag 1 leaves lPid as it was.
        this.lPid = jceinputstream.read(this.lPid, 1, false);
        this.iGameId = jceinputstream.read(this.iGameId, 2, false);
        this.iFromType = jceinputstream.read(this.iFromType, 3, false);
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // A null tId is skipped, so tag 0 is simply absent from the bytes; readFrom accepts that
        // because tag 0 is read as not required.
        if (this.tId != null) {
            jceoutputstream.write(this.tId, 0);
        }

        jceoutputstream.write(this.lPid, 1);
        jceoutputstream.write(this.iGameId, 2);
        jceoutputstream.write(this.iFromType, 3);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The parcel carries only the JCE-encoded bytes; createFromParcel below must read them
        // back with createByteArray in the same form.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetUserBoxInfoReqV2> CREATOR = new Creator<GetUserBoxInfoReqV2>() {
        public GetUserBoxInfoReqV2 createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserBoxInfoReqV2 req = new GetUserBoxInfoReqV2();
            req.readFrom(stream);
            return req;
        }

        public GetUserBoxInfoReqV2[] newArray(int size) {
            return new GetUserBoxInfoReqV2[size];
        }
    };
}
