/*
 * Describes a launch-verification request for an extension. It holds the user and common request
 * blocks, the extension's uuid and version, plus game type, game id and sign channel, under tags 0
 * to 6. writeTo and readFrom share those tag numbers, and equals and hashCode cover the same seven
 * fields. The Parcelable members pass the tagged encoding through a byte array. The static
 * templates are created on the first readFrom and shared across instances.
 */
package com.duowan.MidExtAppStore;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LaunchVerifyExtReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type templates for decoding tags 0 and 1. They are static, so every instance reads through
     * the same two objects.
     */
    public static UserId cache_tId = null;
    public static ExtCommonRequest cache_request = null;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @androidx.annotation.Nullable
    public UserId tId = null;
    @androidx.annotation.Nullable
    public ExtCommonRequest request = null;

    /**
     * 动态插件ID（唯一）
     */
    @androidx.annotation.Nullable
    public String extUuid = "";

    /**
     * 插件版本编号
     */
    public long extVersionId = 0;
    /**
     * gameType, gameId and signChannel go out under tags 4, 5 and 6. They are primitives, so they
     * are always written, even as 0.
     */
    public int gameType = 0;
    public int gameId = 0;
    public long signChannel = 0;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Object fields are written only when non-null, so a null tId, request or extUuid leaves
        // its tag out of the stream.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jceOutputStream.write(extCommonRequest, 1);
        }
        String extUuid = this.extUuid;
        if (extUuid != null) {
            jceOutputStream.write(extUuid, 2);
        }
        // Primitive fields have no null state, so tags 3 to 6 appear in every encoded request.
        jceOutputStream.write(this.extVersionId, 3);
        jceOutputStream.write(this.gameType, 4);
        jceOutputStream.write(this.gameId, 5);
        jceOutputStream.write(this.signChannel, 6);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.request, "request");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.extVersionId, "extVersionId");
        jceDisplayer.display(this.gameType, "gameType");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.signChannel, "signChannel");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact class match can be equal, so a subclass instance always compares unequal.
        if (obj == null || LaunchVerifyExtReq.class != obj.getClass()) {
            return false;
        }
        LaunchVerifyExtReq launchVerifyExtReq = (LaunchVerifyExtReq) obj;
        return JceUtil.equals(this.tId, launchVerifyExtReq.tId) && JceUtil.equals(this.request, launchVerifyExtReq.request) && JceUtil.equals(this.extUuid, launchVerifyExtReq.extUuid) && JceUtil.equals(this.extVersionId, launchVerifyExtReq.extVersionId) && JceUtil.equals(this.gameType, launchVerifyExtReq.gameType) && JceUtil.equals(this.gameId, launchVerifyExtReq.gameId) && JceUtil.equals(this.signChannel, launchVerifyExtReq.signChannel);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals compares. Arrays.hashCode folds them as 31*h+x
        // starting from h=1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.extVersionId), JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.signChannel)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built lazily on the first decode and shared from then on.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(cache_request, 1, false);
        // The string is read without a template. The remaining reads pass the current values, so
        // any missing tag keeps the field unchanged.
        this.extUuid = jceInputStream.readString(2, false);
        this.extVersionId = jceInputStream.read(this.extVersionId, 3, false);
        this.gameType = jceInputStream.read(this.gameType, 4, false);
        this.gameId = jceInputStream.read(this.gameId, 5, false);
        this.signChannel = jceInputStream.read(this.signChannel, 6, false);
    }

    /**
     * Takes the fields in tag order. Null object arguments are allowed, and writeTo skips their
     * tags.
     */
    public LaunchVerifyExtReq(UserId tId, ExtCommonRequest request, String extUuid, long extVersionId, int gameType, int gameId, long signChannel) {
        this.tId = tId;
        this.request = request;
        this.extUuid = extUuid;
        this.extVersionId = extVersionId;
        this.gameType = gameType;
        this.gameId = gameId;
        this.signChannel = signChannel;
    }

    public LaunchVerifyExtReq() {
    }

    public static final Creator<LaunchVerifyExtReq> CREATOR = new Creator<LaunchVerifyExtReq>() {
        // Wraps the parcel's byte array in a JceInputStream and fills a new instance through
        // readFrom.
        public LaunchVerifyExtReq createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            LaunchVerifyExtReq st = new LaunchVerifyExtReq();
            st.readFrom(jis);
            return st;
        }

        public LaunchVerifyExtReq[] newArray(int size) {
            return new LaunchVerifyExtReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the bytes as one array, the only content CREATOR
     * expects.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns the name without the Java package prefix; fullClassName below includes it.
     */
    public String className() {
        return "MidExtAppStore.LaunchVerifyExtReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAppStore.LaunchVerifyExtReq";
    }
}
