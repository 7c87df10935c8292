/*
 * Carries an int status code and an optional message string as a JCE struct, encoded at tags 0 and
 * 1 by writeTo and decoded by readFrom. The Parcelable path reuses that encoding: writeToParcel
 * stores the JCE bytes as a byte array and CREATOR rebuilds an instance by running readFrom over
 * them. equals and hashCode cover the same two fields.
 */
package com.duowan.GiftGuide;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ResponseStatus extends JceStruct implements Cloneable, Parcelable
{
    public int iStatusCode = 0;

    @Nullable
    public String sMsg = "";

    public ResponseStatus()
    {
    }

    /**
     * Delegates to super.clone(); a CloneNotSupportedException is swallowed and null is returned,
     * so callers must handle a null copy.
     */
    public Object clone()
    {
        Object fallback = null;

        try
        {
            Object copy = super.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            return fallback;
        }
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iStatusCode, "iStatusCode");
        displayer.display(this.sMsg, "sMsg");
    }

    /**
     * Only an object of exactly this class can be equal; a subclass instance fails the class check
     * before any field is compared.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else
        {
            if (o != null)
            {
                Class otherClass = o.getClass();
                Class thisClass = ResponseStatus.class;

                if (thisClass == otherClass)
                {
                    ResponseStatus other = (ResponseStatus)o;

                    if (!JceUtil.equals(this.iStatusCode, other.iStatusCode) || !JceUtil.equals(this.sMsg, other.sMsg))
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
    }

    public String fullClassName()
    {
        return "com.duowan.GiftGuide.ResponseStatus";
    }

    /**
     * Arrays.hashCode over the two field hashes: for hashes {1, 2} the result is (31+1)*31+2 =
     * 994.
     */
    public int hashCode()
    {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.iStatusCode);
        hashes[1] = JceUtil.hashCode(this.sMsg);
        return Arrays.hashCode(hashes);
    }

    /**
     * sMsg is filled by readString for tag 1 rather than from the current value, so after
     * decoding, its content depends on what readString returns, not on the field's initial value.
     */
    public void readFrom(JceInputStream stream)
    {
        this.iStatusCode = stream.read(this.iStatusCode, 0, false);
        this.sMsg = stream.readString(1, false);
    }

    /**
     * A null sMsg is left out of the encoding, so after a round trip a null message becomes
     * whatever readString yields for an absent tag 1.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.iStatusCode, 0);
        String msg = this.sMsg;

        if (msg != null)
        {
            stream.write(msg, 1);
        }
    }

    public static final Creator<ResponseStatus> CREATOR = new Creator<ResponseStatus>()
    {
        // Decodes the single byte array written by writeToParcel into a new instance through
        // readFrom.
        public ResponseStatus createFromParcel(Parcel p) {
            byte[] old_buffer = p.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(old_buffer);
            ResponseStatus old_result=new ResponseStatus();
            old_result.readFrom(jis);
            return old_result;
        }

        public ResponseStatus[] newArray(int size) {
            return new ResponseStatus[size];
        }

    };
    public String className()
    {
        return "GiftGuide.ResponseStatus";
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flag argument is unused; the whole struct is written as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel p, int flag)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }

    /**
     * sMsg may be passed as null, in which case writeTo omits tag 1.
     */
    public ResponseStatus(int iStatusCode, String sMsg)
    {
        this();
        this.iStatusCode = iStatusCode;
        this.sMsg = sMsg;
    }
}
