/*
 * Holds the reply to an authorization-code request: the code under tag 0, an expiry value under
 * tag 1 and a message string under tag 2, in the JCE tagged format. writeTo and readFrom must keep
 * the same tag numbers for a round trip to work. That includes the Parcel path, where
 * writeToParcel encodes to a byte array and CREATOR decodes it through readFrom. equals, hashCode
 * and display each list all three fields and must stay in step with them.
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

/**
 * 获取鉴权码应答包
 */
public class ClientP2PGetAuthCodeRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sAuthCode = "";

    /**
     * This field is primitive and can never be null, so writeTo always emits tag 1, unlike the two
     * string fields.
     */
    public long lExpire = 0L;

    @Nullable
    public String sMessage = "";

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sAuthCode, "sAuthCode");
        _os.display(lExpire, "lExpire");
        _os.display(sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ClientP2PGetAuthCodeRsp.class != o.getClass()) return false;
        ClientP2PGetAuthCodeRsp t = (ClientP2PGetAuthCodeRsp)o;
        return (JceUtil.equals(sAuthCode, t.sAuthCode) && JceUtil.equals(lExpire, t.lExpire) && JceUtil.equals(sMessage, t.sMessage));
    }

    public int hashCode() {
        // Folds the three field hashes as 31*(31*(31+a)+b)+c. For example, a=1, b=2, c=3 gives
        // 31*994+3 = 30817.
        int result = Arrays.hashCode(new int[]{JceUtil.hashCode(sAuthCode), JceUtil.hashCode(lExpire), JceUtil.hashCode(sMessage), });
        return result;
    }

    /**
     * Reads tags 0 to 2 in writeTo's order. The current lExpire value is passed so the stream
     * reads a long.
     */
    public void readFrom(JceInputStream _is) {
        this.sAuthCode = _is.readString(0, false);

        this.lExpire = _is.read(lExpire, 1, false);

        this.sMessage = _is.readString(2, false);
    }

    /**
     * The strings are written only when non-null. lExpire always goes out, so an encoded reply
     * always carries tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sAuthCode) {
            _os.write(sAuthCode, 0);
        }
        _os.write(lExpire, 1);
        if (null != sMessage) {
            _os.write(sMessage, 2);
        }
    }


    public ClientP2PGetAuthCodeRsp() {
    }

    public ClientP2PGetAuthCodeRsp(String sAuthCode, long lExpire, String sMessage) {
        this.sAuthCode = sAuthCode;
        this.lExpire = lExpire;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.ClientP2PGetAuthCodeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientP2PGetAuthCodeRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel contents are just the JCE byte array, and flags are not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ClientP2PGetAuthCodeRsp> CREATOR = new Creator<ClientP2PGetAuthCodeRsp>(){
        @Override
        public ClientP2PGetAuthCodeRsp createFromParcel(Parcel source) {
            // Reads back the single byte array from writeToParcel and fills a new instance through
            // readFrom.
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ClientP2PGetAuthCodeRsp t = new ClientP2PGetAuthCodeRsp();
            t.readFrom(_is);
            return t;
        }
        @Override
        public ClientP2PGetAuthCodeRsp[] newArray(int size) {
            return new ClientP2PGetAuthCodeRsp[size];
        }
    };
}
