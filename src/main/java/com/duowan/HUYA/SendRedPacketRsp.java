/*
 * Holds the reply to a red packet send request: a return code and message, two decoration URLs,
 * iDecoExpire, a gift name and iShowText. The seven fields map to JCE tags 0 through 6 in
 * declaration order. writeTo, readFrom and the Parcelable creator all go through that one layout.
 * Equality, hashing and display cover all seven fields in the same order, so adding a field means
 * updating each of them.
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
 * 请求发送红包回应
 */
public class SendRedPacketRsp extends JceStruct implements Cloneable,Parcelable{

    /**
     * 返回code
     */
    public int iRetCode = 0;
    /**
     * 返回消息
     */
    @Nullable
    public String iRetMsg = "";
    /**
     * Tags 2 and 3. Like every String field here, each is written only when non-null.
     */
    @Nullable
    public String sDecoUrl = "";
    @Nullable
    public String sDecoBigUrl = "";
    /**
     * Tag 4. Primitive ints are written unconditionally, so a zero value is still present in the
     * stream.
     */
    public int iDecoExpire = 0;
    @Nullable
    public String sGiftName = "";
    public int iShowText = 0;

    public SendRedPacketRsp()
    {
    }
    /**
     * The copy comes from super.clone(). A CloneNotSupportedException is swallowed, and the method
     * then returns null.
     */
    public Object clone()
    {

        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iRetCode, "iRetCode");
        displayer.display(this.iRetMsg, "iRetMsg");
        displayer.display(this.sDecoUrl, "sDecoUrl");
        displayer.display(this.sDecoBigUrl, "sDecoBigUrl");
        displayer.display(this.iDecoExpire, "iDecoExpire");
        displayer.display(this.sGiftName, "sGiftName");
        displayer.display(this.iShowText, "iShowText");
    }

    public boolean equals(Object obj)
    {

        if (this == obj)
            return true;
        // Only the exact class matches, so subclasses never compare equal.
        if (null != obj && SendRedPacketRsp.class == obj.getClass())
        {
            SendRedPacketRsp o = (SendRedPacketRsp) obj;
            return JceUtil.equals(this.iRetCode, o.iRetCode) && JceUtil.equals(this.iRetMsg, o.iRetMsg) && JceUtil.equals(this.sDecoUrl, o.sDecoUrl) && JceUtil.equals(this.sDecoBigUrl, o.sDecoBigUrl) && JceUtil.equals(this.iDecoExpire, o.iDecoExpire) && JceUtil.equals(this.sGiftName, o.sGiftName) && JceUtil.equals(this.iShowText, o.iShowText);
        }
        return false;
    }

    public int hashCode()
    {

        // Arrays.hashCode starts from 1 and, for each of the seven element hashes, multiplies by
        // 31 and adds the next one. If every element hash were 0, the result would be 31^7 =
        // 27512614111, which wraps in int to 1742810335.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.iRetMsg),
                JceUtil.hashCode(this.sDecoUrl), JceUtil.hashCode(this.sDecoBigUrl), JceUtil.hashCode(this.iDecoExpire),
                JceUtil.hashCode(this.sGiftName), JceUtil.hashCode(this.iShowText)});
    }

    public void readFrom(JceInputStream inputStream)
    {
        // Each read uses the tag that matches writeTo. Primitive reads pass the current value
        // along with false, the not-required flag. String fields take whatever readString returns.
        this.iRetCode = inputStream.read(this.iRetCode, 0, false);
        this.iRetMsg = inputStream.readString(1, false);
        this.sDecoUrl = inputStream.readString(2, false);
        this.sDecoBigUrl = inputStream.readString(3, false);
        this.iDecoExpire = inputStream.read(this.iDecoExpire, 4, false);
        this.sGiftName = inputStream.readString(5, false);
        this.iShowText = inputStream.read(this.iShowText, 6, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // iRetCode is always written at tag 0. The null-checked strings that follow can be skipped
        // without shifting later fields, because each write is given its explicit tag.
        outputStream.write(this.iRetCode, 0);
        if (this.iRetMsg != null)
        {
            outputStream.write(this.iRetMsg, 1);
        }
        if (this.sDecoUrl != null)
        {
            outputStream.write(this.sDecoUrl, 2);
        }
        if (this.sDecoBigUrl != null)
        {
            outputStream.write(this.sDecoBigUrl, 3);
        }
        outputStream.write(this.iDecoExpire, 4);
        if (this.sGiftName != null)
        {
            outputStream.write(this.sGiftName, 5);
        }
        outputStream.write(this.iShowText, 6);
    }

    /**
     * Assigns all seven values unchecked. A null string is later omitted by writeTo rather than
     * rejected.
     */
    public SendRedPacketRsp(int iRetCode, String iRetMsg, String sDecoUrl, String sDecoBigUrl, int iDecoExpire, String sGiftName, int iShowText)
    {
        this();
        this.iRetCode = iRetCode;
        this.iRetMsg = iRetMsg;
        this.sDecoUrl = sDecoUrl;
        this.sDecoBigUrl = sDecoBigUrl;
        this.iDecoExpire = iDecoExpire;
        this.sGiftName = sGiftName;
        this.iShowText = iShowText;
    }

    public String className()
    {
        return "HUYA.SendRedPacketRsp";
    }

    public int describeContents()
    {

        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SendRedPacketRsp";
    }

    public static final Creator<SendRedPacketRsp> CREATOR;

    static
    {

        CREATOR = new Creator<SendRedPacketRsp>()
        {
            // Decodes the byte array stored by writeToParcel through readFrom into a fresh
            // instance.
            public SendRedPacketRsp createFromParcel(Parcel parcel)
            {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(bytes);
                SendRedPacketRsp struct = new SendRedPacketRsp();
                struct.readFrom(jis);
                return struct;
            }

            public SendRedPacketRsp[] newArray(int size)
            {
                return new SendRedPacketRsp[size];
            }
        };
    }

    /**
     * flags is ignored. The writeTo output is stored as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {

        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
