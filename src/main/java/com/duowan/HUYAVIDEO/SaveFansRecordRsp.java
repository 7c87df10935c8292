/*
 * Carries a response as a JCE struct: a VideoRespHeader at tag 0, an int code at tag 1, and two
 * strings, msg and detail, at tags 2 and 3. writeTo and readFrom use those tags, and the Parcel
 * path wraps them. writeToParcel stores the encoded bytes, and CREATOR decodes them into a fresh
 * instance. equals and hashCode both take all four fields into account.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SaveFansRecordRsp extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * A static template given to the stream to decode tag 0 as a VideoRespHeader. It is built on
     * the first readFrom and shared by all instances.
     */
    public static VideoRespHeader cache_respHeader;

    /**
     * Null by default, in which case writeTo leaves out tag 0.
     */
    public VideoRespHeader respHeader = null;
    /**
     * Written unconditionally at tag 1, unlike the nullable fields around it.
     */
    public int code = 0;
    public String msg = "";
    public String detail = "";

    public SaveFansRecordRsp() {
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
            return obj;
        }
        return obj;
    }

    public String className() {
        return "HUYAVIDEO.SaveFansRecordRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(respHeader, "respHeader");
        jcedisplayer.display(code, "code");
        jcedisplayer.display(msg, "msg");
        jcedisplayer.display(detail, "detail");
    }

    /**
     * True only for an instance of exactly this class whose four fields all match through JceUtil;
     * null or any other class gives false.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            Class clazz = obj.getClass();
            if (com.duowan.HUYAVIDEO.SaveFansRecordRsp.class == clazz) {
                SaveFansRecordRsp savefansrecordrsp = (SaveFansRecordRsp) obj;
                if (JceUtil.equals(respHeader, savefansrecordrsp.respHeader)
                        && JceUtil.equals(code, savefansrecordrsp.code)
                        && JceUtil.equals(msg, savefansrecordrsp.msg)
                        && JceUtil.equals(detail, savefansrecordrsp.detail))
                    return true;
                else return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveFansRecordRsp";
    }

    /**
     * Slots are filled in a different order from the tags, but index 0 still holds the header and
     * indexes 1 to 3 hold code, msg and detail. The result is therefore the same as filling them
     * in tag order.
     */
    public int hashCode() {
        int hashes[] = new int[4];
        hashes[1] = JceUtil.hashCode(code);
        hashes[2] = JceUtil.hashCode(msg);
        hashes[3] = JceUtil.hashCode(detail);
        hashes[0] = JceUtil.hashCode(respHeader);
        return Arrays.hashCode(hashes);
    }

    /**
     * Decodes tags 0 to 3, each optional; the int read passes the current code as its default.
     */
    public void readFrom(JceInputStream jceinputstream) {
        // Built before the header read, because the stream needs the template instance to decode
        // tag 0.
        if (null == cache_respHeader)
            cache_respHeader = new VideoRespHeader();
        respHeader = jceinputstream.read(cache_respHeader, 0, false);
        code = jceinputstream.read(code, 1, false);
        msg = jceinputstream.readString(2, false);
        detail = jceinputstream.readString(3, false);
    }

    /**
     * Writes in tag order, matching readFrom. The header, msg and detail are skipped when null,
     * which the four-argument constructor allows.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (null != respHeader)
            jceoutputstream.write(respHeader, 0);
        jceoutputstream.write(code, 1);
        if (null != msg)
            jceoutputstream.write(msg, 2);
        if (null != detail)
            jceoutputstream.write(detail, 3);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<SaveFansRecordRsp> CREATOR = new Parcelable.Creator<SaveFansRecordRsp>() {
        // Reads back the single byte array that writeToParcel stored, then decodes it with
        // readFrom into a new instance.
        public SaveFansRecordRsp createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            SaveFansRecordRsp savefansrecordrsp = new SaveFansRecordRsp();
            savefansrecordrsp.readFrom(jceinputstream);
            return savefansrecordrsp;
        }

        public SaveFansRecordRsp[] newArray(int size) {
            return (new SaveFansRecordRsp[size]);
        }
    };

    /**
     * Assigns every argument directly, keeping any nulls and the caller's header object.
     */
    public SaveFansRecordRsp(VideoRespHeader videoRespHeader,
                             int code, String msg, String detail) {
        respHeader = videoRespHeader;
        this.code = code;
        this.msg = msg;
        this.detail = detail;
    }
}
