/*
 * Carries an int id and two strings, sWord and sTips, and serializes them for Jce streams and
 * Android parcels. Either string may be null. writeTo leaves a null string's tag out of the stream
 * entirely, and readFrom reads tags 1 and 2 as optional strings, so the decoder tolerates those
 * gaps. The parcel path stores the Jce encoding as one byte array and rebuilds the object with
 * readFrom on a new instance.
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

public class CharadesQuestion extends JceStruct implements Cloneable, Parcelable {

    public int iId = 0;
    @Nullable
    public String sWord = "";
    @Nullable
    public String sTips = "";

    /**
     * Starts with iId 0 and both strings empty rather than null; CREATOR relies on this
     * constructor before calling readFrom.
     */
    public CharadesQuestion() {

    }

    @Override
    public Object clone() {

        Object o = null;

        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {

        }

        return o;
    }

    @Override
    public void display(StringBuilder __sb, int __level) {

        JceDisplayer jceDisplayer = new JceDisplayer(__sb, __level);

        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sWord, "sWord");
        jceDisplayer.display(this.sTips, "sTips");
    }

    @Override
    public boolean equals(Object obj) {

        // Requires the exact runtime class, then compares the id and both strings through
        // JceUtil.equals, which receives null strings as they are.
        if (this == obj)
        {
            return true;
        }
        if (null == obj)

        {
            return false;
        }

        if (CharadesQuestion.class != obj.getClass())
        {

            return false;

        }

        CharadesQuestion other = (CharadesQuestion) obj;

        return
                (
                        (
                                JceUtil.equals(this.iId, other.iId)
                        )
                                &&
                                (
                                        (
                                                JceUtil.equals(this.sWord, other.sWord)
                                        )
                                                &&
                                                (
                                                        (
                                                                JceUtil.equals(this.sTips, other.sTips)
                                                        )
                                                )
                                ));
    }

    @Override
    public int hashCode() {

        // Hashes the id and both strings in the same order that equals checks them, so equal
        // questions produce equal hashes.
        return Arrays
                .hashCode(new int[]
                        {
                                JceUtil.hashCode(this.iId),
                                JceUtil.hashCode(this.sWord ),
                                JceUtil.hashCode(this.sTips )
                        });
    }

    @Override
    public void readFrom(JceInputStream __jceis) {

        // The id is read with its current value as the fallback. The strings use readString, which
        // takes no current value, so each string field is replaced by whatever that call returns.
        this.iId = __jceis.read(this.iId, 0, false);
        this.sWord = __jceis.readString(1, false);
        this.sTips = __jceis.readString(2, false);
    }

    public String className() {

        return "HUYA.CharadesQuestion";

    }

    public String fullClassName() {

        return "com.duowan.HUYA.CharadesQuestion";
    }

    @Override
    public void writeTo(JceOutputStream __jceos) {

        // The id is written on every call. A question with sWord null and sTips "hint" produces
        // tags 0 and 2 only.
        __jceos.write(this.iId, 0);

        if (null != this.sWord)
        {
            __jceos.write(this.sWord, 1);
        }

        if (null != this.sTips)
        {
            __jceos.write(this.sTips, 2);
        }
    }

    /**
     * Stores the strings as given, including null, which writeTo then leaves out of the stream.
     */
    public CharadesQuestion(int iId, String sWord, String sTips) {

        this.iId = iId;
        this.sWord = sWord;
        this.sTips = sTips;
    }

    public static final Creator<CharadesQuestion> CREATOR = new Creator<CharadesQuestion>() {

        @Override
        public CharadesQuestion[] newArray(int size) {

            return new CharadesQuestion[size];
        }

        @Override
        public CharadesQuestion createFromParcel(Parcel source) {

            // Reads the one byte array written by writeToParcel and decodes it with readFrom into
            // a fresh instance.
            JceInputStream _jis = new JceInputStream();
            byte[] _bytes = source.createByteArray();
            _jis.warp(_bytes);
            CharadesQuestion result = new CharadesQuestion();

            result.readFrom(_jis);

            return result;
        }
    };

    @Override
    public int describeContents() {

        // The parcel holds only a byte array, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Routes through writeTo, so null strings are missing from the parcel bytes just as they
        // are from a Jce stream.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] _bytes = _jos.toByteArray();
        dest.writeByteArray(_bytes);
    }
}
