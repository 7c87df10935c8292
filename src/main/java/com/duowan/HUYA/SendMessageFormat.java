/*
 * Carries three numeric fields to and from the JCE tagged binary form: iSenceType under tag 0,
 * lFormatId under tag 1 and lSizeTemplateId under tag 2. writeTo and readFrom use these tags.
 * writeToParcel and CREATOR wrap that encoding in one parcel byte array so the object can pass
 * through an Android Parcel. equals, hashCode and display cover the same three fields.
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

public class SendMessageFormat extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * All three fields start at zero, the state CREATOR decodes into.
     */
    public SendMessageFormat()
    {
        iSenceType = 0;
        lFormatId = 0L;
        lSizeTemplateId = 0L;
    }

    public long lSizeTemplateId;
    /**
     * Zeroes the fields and then assigns the arguments directly, without setters, so the resulting
     * fields equal the arguments.
     */
    public SendMessageFormat(int iSenceType, long lFormatId, long lSizeTemplateId)
    {
        this.iSenceType = 0;
        this.lFormatId = 0L;
        this.lSizeTemplateId = 0L;
        this.iSenceType = iSenceType;
        this.lFormatId = lFormatId;
        this.lSizeTemplateId = lSizeTemplateId;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            return null;
        }
    }

    public String className()
    {
        return "HUYA.SendMessageFormat";
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(iSenceType, "iSenceType");
        jcedisplayer.display(lFormatId, "lFormatId");
        jcedisplayer.display(lSizeTemplateId, "lSizeTemplateId");
    }

    /**
     * Requires an exact class match plus equality of all three fields, so an instance of a
     * subclass is never equal to an instance of this class.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        boolean flag = true;
        if(obj == null || obj.getClass() != SendMessageFormat.class)
        {
            flag = false;
        } else
        {
            SendMessageFormat sendmessageformat = (SendMessageFormat)obj;
            if(!JceUtil.equals(iSenceType, sendmessageformat.iSenceType) || !JceUtil.equals(lFormatId, sendmessageformat.lFormatId) || !JceUtil.equals(lSizeTemplateId, sendmessageformat.lSizeTemplateId))
                flag = false;
        }
        return flag;
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SendMessageFormat";
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode()
    {
        return Arrays.hashCode((new int[] {
            JceUtil.hashCode(iSenceType), JceUtil.hashCode(lFormatId), JceUtil.hashCode(lSizeTemplateId)
        }));
    }

    /**
     * Tags 0 to 2 must match writeTo. This class numbers its tags from 0 while
     * SendItemUidException starts at 1, so the two encodings cannot be read as each other. Each
     * read is marked optional and falls back to the field's current value.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        iSenceType = jceinputstream.read(iSenceType, 0, false);
        lFormatId = jceinputstream.read(lFormatId, 1, false);
        lSizeTemplateId = jceinputstream.read(lSizeTemplateId, 2, false);
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iSenceType, 0);
        jceoutputstream.write(lFormatId, 1);
        jceoutputstream.write(lSizeTemplateId, 2);
    }

    /**
     * Encodes through writeTo into one byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public int iSenceType;
    public long lFormatId;
    public static final Parcelable.Creator<SendMessageFormat> CREATOR = new Parcelable.Creator<SendMessageFormat>() {

        // Must mirror writeToParcel: reads the single byte array, wraps it in a stream, and
        // decodes it into a fresh zeroed instance.
        public SendMessageFormat createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            SendMessageFormat sendmessageformat = new SendMessageFormat();
            sendmessageformat.readFrom(jceinputstream);
            return sendmessageformat;
        }

        public SendMessageFormat[] newArray(int size)
        {
            return new SendMessageFormat[size];
        }

    };


}
