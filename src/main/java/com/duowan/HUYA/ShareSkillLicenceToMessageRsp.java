/*
 * Holds a reply made of a numeric code, a text message and a MessageNotice, and converts it to and
 * from the JCE tagged binary format. writeTo emits tags 0 for iCode, 1 for sMsg and 2 for tNotice,
 * and readFrom expects those same tags. Parceling wraps the writeTo bytes in one byte array, and
 * CREATOR turns them back into an object through the no-argument constructor and readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShareSkillLicenceToMessageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding tag 2. It is created lazily by the first readFrom and then reused
     * by every instance.
     */
    public static MessageNotice cache_tNotice;
    public int iCode;
    public String sMsg;
    public MessageNotice tNotice;

    /**
     * Defaults are iCode 0, sMsg the empty string and tNotice null. The object that CREATOR builds
     * starts from these before readFrom runs.
     */
    public ShareSkillLicenceToMessageRsp() {
        this.iCode = 0;
        this.sMsg = "";
        this.tNotice = null;
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setTNotice(this.tNotice);
    }

    /**
     * The arguments go through the setters after the defaults are set, so passing a null sMsg
     * leaves the field null.
     */
    public ShareSkillLicenceToMessageRsp(int iCode, String sMsg, MessageNotice tNotice) {
        this.iCode = 0;
        this.sMsg = "";
        this.tNotice = null;
        setICode(iCode);
        setSMsg(sMsg);
        setTNotice(tNotice);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public MessageNotice getTNotice() {
        return this.tNotice;
    }

    public void setTNotice(MessageNotice tNotice) {
        this.tNotice = tNotice;
    }

    public String className() {
        return "HUYA.ShareSkillLicenceToMessageRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCode, "iCode");
        _os.display(this.sMsg, "sMsg");
        _os.display(this.tNotice, "tNotice");
    }

    /**
     * Matches only objects of exactly this class, then compares the three fields with
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ShareSkillLicenceToMessageRsp.class != o.getClass()) {
            return false;
        }
        ShareSkillLicenceToMessageRsp t = (ShareSkillLicenceToMessageRsp) o;
        if (!JceUtil.equals(this.iCode, t.iCode) || !JceUtil.equals(this.sMsg, t.sMsg) || !JceUtil.equals(this.tNotice, t.tNotice)) {
            return false;
        }
        return true;
    }

    /**
     * Built from the same fields as equals, which keeps the equals and hashCode contract.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.tNotice)});
    }

    public void readFrom(JceInputStream _is) {
        // Reads follow ascending tag order. The notice template is created only once tags 0 and 1
        // have been read.
        setICode(_is.read(this.iCode, 0, false));
        setSMsg(_is.readString(1, false));
        if (cache_tNotice == null) {
            cache_tNotice = new MessageNotice();
        }
        setTNotice((MessageNotice) _is.read((JceStruct) cache_tNotice, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // iCode is always written, even when 0. The two reference fields below are skipped when
        // null, so a reply with a null sMsg and a null tNotice encodes only tag 0.
        _os.write(this.iCode, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        if (this.tNotice != null) {
            _os.write((JceStruct) this.tNotice, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are not used. The whole object travels as the JCE byte array made by writeTo.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShareSkillLicenceToMessageRsp";
    }

    public static final Creator<ShareSkillLicenceToMessageRsp> CREATOR = new Creator<ShareSkillLicenceToMessageRsp>() {
        public ShareSkillLicenceToMessageRsp createFromParcel(Parcel source) {
            // Must mirror writeToParcel: one byte array, wrapped into a JceInputStream, then
            // decoded into a fresh default instance.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ShareSkillLicenceToMessageRsp _result = new ShareSkillLicenceToMessageRsp();
            _result.readFrom(_is);
            return _result;
        }

        public ShareSkillLicenceToMessageRsp[] newArray(int size) {
            return new ShareSkillLicenceToMessageRsp[size];
        }
    };
}
