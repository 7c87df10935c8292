/*
 * Bundles a login upload request made of a UserId struct, a numeric uid, a token string, a game id
 * and a signature string, and encodes it as JCE tagged fields 0 to 4. The nested tId is written as
 * its own struct under tag 0 and decoded with the help of a UserId template held in a shared
 * static field. writeTo leaves null reference fields out of the encoding but always writes the two
 * longs. writeToParcel and CREATOR only wrap writeTo and readFrom, so any change to a tag reaches
 * both paths at once.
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

public class GameJointUploadLoginInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GameJointUploadLoginInfoReq> CREATOR = new Parcelable.Creator<GameJointUploadLoginInfoReq>() {
        @Override
        public GameJointUploadLoginInfoReq createFromParcel(Parcel parcel) {
            // The Parcel entry must be the byte array from writeToParcel, and it is decoded with
            // the same tag order.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameJointUploadLoginInfoReq gameJointUploadLoginInfoReq = new GameJointUploadLoginInfoReq();
            gameJointUploadLoginInfoReq.readFrom(jceInputStream);
            return gameJointUploadLoginInfoReq;
        }

        @Override
        public GameJointUploadLoginInfoReq[] newArray(int size) {
            return new GameJointUploadLoginInfoReq[size];
        }
    };
    /**
     * This sample UserId tells the stream which struct type to build for tag 0. It is created by
     * the first readFrom that finds it null and then shared by every instance.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    public long uid = 0;

    /**
     * The token defaults to the empty string, but null is also allowed and just leaves tag 2 out
     * of writeTo.
     */
    @Nullable
    public String sToken = "";
    public long lGameId = 0;

    @Nullable
    public String sSignature = "";

    public GameJointUploadLoginInfoReq() {
    }

    /**
     * The constructor stores the given references as they are, so the caller and this request
     * share the same tId object.
     */
    public GameJointUploadLoginInfoReq(UserId tId, long uid, String sToken, long lGameId, String sSignature) {
        this.tId = tId;
        this.uid = uid;
        this.sToken = sToken;
        this.lGameId = lGameId;
        this.sSignature = sSignature;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original share one tId instance.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GameJointUploadLoginInfoReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.sToken, "sToken");
        jceDisplayer.display(this.lGameId, "lGameId");
        jceDisplayer.display(this.sSignature, "sSignature");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GameJointUploadLoginInfoReq.class != obj.getClass()) {
            return false;
        }
        GameJointUploadLoginInfoReq gameJointUploadLoginInfoReq = (GameJointUploadLoginInfoReq) obj;
        // All five fields take part here, the same set that hashCode combines.
        return JceUtil.equals(this.tId, gameJointUploadLoginInfoReq.tId) && JceUtil.equals(this.uid, gameJointUploadLoginInfoReq.uid) && JceUtil.equals(this.sToken, gameJointUploadLoginInfoReq.sToken) && JceUtil.equals(this.lGameId, gameJointUploadLoginInfoReq.lGameId) && JceUtil.equals(this.sSignature, gameJointUploadLoginInfoReq.sSignature);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameJointUploadLoginInfoReq";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.lGameId), JceUtil.hashCode(this.sSignature)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built lazily and then kept for every later decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.uid = jceInputStream.read(this.uid, 1, false);
        // The token and signature get no fallback here, so the result of readString replaces their
        // empty-string initial values.
        this.sToken = jceInputStream.readString(2, false);
        this.lGameId = jceInputStream.read(this.lGameId, 3, false);
        this.sSignature = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tId = this.tId;
        // Each null reference field is skipped, so its tag is missing from the bytes, while uid
        // and lGameId are always written.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(this.uid, 1);
        String sToken = this.sToken;
        if (sToken != null) {
            jceOutputStream.write(sToken, 2);
        }
        jceOutputStream.write(this.lGameId, 3);
        String sSignature = this.sSignature;
        if (sSignature != null) {
            jceOutputStream.write(sSignature, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The request is encoded once into a fresh stream, and the whole byte array becomes the
        // Parcel payload.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
