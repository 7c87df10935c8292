/*
 * Bundles a UserId, a Message struct and an int business type into a JCE-encodable request under
 * tags 0, 1 and 2. readFrom decodes the two struct fields using the static template objects
 * cache_tId and cache_message, each created on first use and shared by all instances. writeTo
 * leaves out whichever struct is null and always writes the int. The Parcelable methods move the
 * same JCE bytes through an Android Parcel, rebuilding via the default constructor and readFrom.
 */
package com.duowan.HUYAWEB;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 短信发送的请求体
 */
public class SendMessageReq extends JceStruct implements Cloneable, Parcelable {

    //用户UID
    @Nullable
    public com.duowan.HUYA.UserId tId;
    //短信请求结构体
    @Nullable
    public Message message;
    //业务类型
    public int bizType;

    /**
     * Both structs start null, so a default instance encodes only tag 2, with the value 0.
     */
    public SendMessageReq() {
        this.tId = null;

        this.message = null;

        this.bizType = 0;
    }

    public String className() {
        return "HUYAWEB.SendMessageReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: tId and message refer to the same objects in both instances.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.message, "message");
        _os.display(this.bizType, "bizType");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // Requires an exact class match, so subclass instances are never equal.
        if (SendMessageReq.class != o.getClass()) return false;

        SendMessageReq other = (SendMessageReq) o;

        return (JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.message, other.message)
                && JceUtil.equals(this.bizType, other.bizType)
        );
    }

    public int hashCode() {
        int[] __h = new int[3];
        __h[0] = JceUtil.hashCode(this.tId);
        __h[1] = JceUtil.hashCode(this.message);
        __h[2] = JceUtil.hashCode(this.bizType);
        // With hashes h0, h1 and h2, the result is 29791 + 961*h0 + 31*h1 + h2, computed with int
        // wraparound.
        return Arrays.hashCode(__h);
    }

    /**
     * A static template passed to the stream for tag 0; one instance serves all SendMessageReq
     * objects.
     */
    public static com.duowan.HUYA.UserId cache_tId;

    /**
     * A static template passed to the stream for tag 1, created lazily in readFrom like cache_tId.
     */
    public static Message cache_message;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        // Each field stores what the read returns, not the template itself.
        this.tId = _is.read(cache_tId, 0, false);

        if (null == cache_message) {
            cache_message = new Message();
        }
        this.message = _is.read(cache_message, 1, false);

        // The current bizType is passed in along with tag 2, and the read result replaces it.
        this.bizType = _is.read(this.bizType, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // The struct fields are written only when non-null; bizType is primitive and always
        // written, so a decoder can count on tag 2 being present.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.message) {
            _os.write(this.message, 1);
        }
        _os.write(this.bizType, 2);
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.SendMessageReq";
    }


    /**
     * Stores the arguments as given, so a null tId or message is accepted and then omitted by
     * writeTo.
     */
    public SendMessageReq(com.duowan.HUYA.UserId tId, Message message, int bizType) {
        this.tId = tId;
        this.message = message;
        this.bizType = bizType;
    }


    /**
     * Parcelable
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The JCE encoding travels as a single byte array, read back by createByteArray in
        // CREATOR; flags are not used.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SendMessageReq> CREATOR = new Parcelable.Creator<SendMessageReq>() {
        @Override
        public SendMessageReq createFromParcel(android.os.Parcel _source) {
            byte[] bb = _source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            // The default constructor leaves both structs null, so a struct whose tag is absent in
            // the bytes depends on what readFrom's read returns.
            SendMessageReq result = new SendMessageReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public SendMessageReq[] newArray(int size) {
            return new SendMessageReq[size];
        }
    };
}
