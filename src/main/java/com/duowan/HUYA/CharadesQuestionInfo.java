/*
 * Groups four int fields, iStatus, iPart, iCountDown and iPartsPerRound, with an optional nested
 * CharadesQuestion, as a Jce struct that can also cross Android parcels. Tags 0 to 3 carry the
 * ints and tag 4 carries the nested struct, which writeTo skips when the field is null. readFrom
 * decodes tag 4 by handing the stream a template object kept in the static
 * cache_tCharadesQuestion. That template is created on the first read and shared by every later
 * read in the process. Equality, hashing and display all include the nested question alongside the
 * four ints.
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

public class CharadesQuestionInfo extends JceStruct implements Cloneable, Parcelable {

    public int iStatus = 0;
    public int iPart = 0;
    public int iCountDown = 0;
    public int iPartsPerRound = 0;
    /**
     * Null means there is no question, and writeTo then emits no tag 4.
     */
    @Nullable
    public CharadesQuestion tCharadesQuestion = null;

    /**
     * Leaves the four ints at 0 and the question null; CREATOR constructs through this before
     * readFrom fills the fields.
     */
    public CharadesQuestionInfo() {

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

        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iPart, "iPart");
        jceDisplayer.display(this.iCountDown, "iCountDown");
        jceDisplayer.display(this.iPartsPerRound, "iPartsPerRound");
        // The nested question goes to the displayer as one value under its field name, after the
        // four ints.
        jceDisplayer.display(this.tCharadesQuestion, "tCharadesQuestion");
    }

    @Override
    public boolean equals(Object obj) {

        // Requires the exact runtime class, then checks the four ints and finally the nested
        // question, stopping at the first mismatch.
        if (this == obj)
        {
            return true;
        }
        if (null == obj)

        {
            return false;
        }

        if (CharadesQuestionInfo.class != obj.getClass())
        {

            return false;

        }

        CharadesQuestionInfo other = (CharadesQuestionInfo) obj;

        return
                (
                        (
                                JceUtil.equals(this.iStatus, other.iStatus)
                        )
                                &&
                                (
                                        (
                                                JceUtil.equals(this.iPart, other.iPart)
                                        )
                                                &&
                                                (
                                                        (
                                                                JceUtil.equals(this.iCountDown, other.iCountDown)
                                                        )
                                                                &&
                                                                (
                                                                        (
                                                                                JceUtil.equals(this.iPartsPerRound, other.iPartsPerRound)
                                                                        )
                                                                                &&
                                                                                (
                                                                                        (
                                                                                                JceUtil.equals(this.tCharadesQuestion, other.tCharadesQuestion)
                                                                                        )
                                                                                )
                                                                )
                                                )
                                ));
    }

    @Override
    public int hashCode() {

        // Includes the nested question's hash as the fifth element, so two infos hash alike only
        // when their questions hash alike and the ints match.
        return Arrays
                .hashCode(new int[]
                        {
                                JceUtil.hashCode(this.iStatus),
                                JceUtil.hashCode(this.iPart),
                                JceUtil.hashCode(this.iCountDown),
                                JceUtil.hashCode(this.iPartsPerRound),
                                JceUtil.hashCode(this.tCharadesQuestion )
                        });
    }

    @Override
    public void readFrom(JceInputStream __jceis) {

        // Tags 0 to 3 must line up with writeTo; each int passes its current value with the
        // required flag false.
        this.iStatus = __jceis.read(this.iStatus, 0, false);
        this.iPart = __jceis.read(this.iPart, 1, false);
        this.iCountDown = __jceis.read(this.iCountDown, 2, false);
        this.iPartsPerRound = __jceis.read(this.iPartsPerRound, 3, false);

        // The template is built lazily on the first readFrom and kept for every later call. It is
        // only handed to read as the type for tag 4, and readFrom itself never changes its fields.
        if (null == cache_tCharadesQuestion) {
            cache_tCharadesQuestion = new CharadesQuestion();
        }
        this.tCharadesQuestion = __jceis.read(cache_tCharadesQuestion, 4, false);
    }

    public String className() {

        return "HUYA.CharadesQuestionInfo";

    }

    public String fullClassName() {

        return "com.duowan.HUYA.CharadesQuestionInfo";
    }

    @Override
    public void writeTo(JceOutputStream __jceos) {

        // The ints are written on every call, even when they are 0, in tag order 0 to 3, before
        // the optional nested struct.
        __jceos.write(this.iStatus, 0);
        __jceos.write(this.iPart, 1);
        __jceos.write(this.iCountDown, 2);
        __jceos.write(this.iPartsPerRound, 3);

        // Skipping a null question leaves tag 4 out of the stream, and readFrom treats tag 4 as
        // optional.
        if (null != this.tCharadesQuestion)
        {
            __jceos.write(this.tCharadesQuestion, 4);
        }
    }

    /**
     * Stores the question reference as given, so the caller's object becomes this info's field.
     */
    public CharadesQuestionInfo(int iStatus, int iPart, int iCountDown, int iPartsPerRound, CharadesQuestion tCharadesQuestion) {

        this.iStatus = iStatus;
        this.iPart = iPart;
        this.iCountDown = iCountDown;
        this.iPartsPerRound = iPartsPerRound;
        this.tCharadesQuestion = tCharadesQuestion;
    }

    /**
     * Static and shared by all instances; it starts null and is assigned only inside readFrom.
     */
    public static CharadesQuestion cache_tCharadesQuestion;

    public static final Creator<CharadesQuestionInfo> CREATOR = new Creator<CharadesQuestionInfo>() {

        @Override
        public CharadesQuestionInfo[] newArray(int size) {

            return new CharadesQuestionInfo[size];
        }

        @Override
        public CharadesQuestionInfo createFromParcel(Parcel source) {

            // Decodes the single byte array from writeToParcel with readFrom, so the nested
            // question is rebuilt through the same tag 4 path as a stream read.
            JceInputStream _jis = new JceInputStream();
            byte[] _bytes = source.createByteArray();
            _jis.warp(_bytes);
            CharadesQuestionInfo result = new CharadesQuestionInfo();

            result.readFrom(_jis);

            return result;
        }
    };

    @Override
    public int describeContents() {

        // The parcel carries only a byte array, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Encodes the nested question along with the ints through writeTo, and sends the whole
        // result as one byte array.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] _bytes = _jos.toByteArray();
        dest.writeByteArray(_bytes);
    }
}
