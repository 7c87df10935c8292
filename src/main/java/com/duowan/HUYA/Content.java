/*
 * Carries three string fields as a JCE struct, using the same pattern as ConsumeGiftSafeRsp.
 * writeTo and readFrom share tags 0 to 2 in declaration order, and the parcel form is the writeTo
 * bytes stored as one array. CREATOR rebuilds an instance from that array through readFrom, and
 * equals and hashCode cover the same three fields.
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

public class Content extends JceStruct implements Cloneable, Parcelable {

    /**
     * Fields default to "", so a new instance writes all three tags. The three-argument
     * constructor may store null, and writeTo then omits that tag.
     */
    @Nullable
    public String gameId = "";

    @Nullable
    public String gameName = "";

    @Nullable
    public String title = "";

    public Content() {
    }

    public Content(String gameId, String gameName, String title) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.title = title;
    }

    @Override
    public Object clone() {
        // A shallow copy is enough because all fields are immutable strings. A swallowed
        // CloneNotSupportedException makes the method return null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.gameId, "gameId");
        jd.display(this.gameName, "gameName");
        jd.display(this.title, "title");

    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Requires an exact class match, so subclass instances never compare equal.
        if (o == null || Content.class != o.getClass()) return false;

        Content other = (Content) o;

        return (JceUtil.equals(this.gameId, other.gameId))
                && (JceUtil.equals(this.gameName, other.gameName))
                && (JceUtil.equals(this.title, other.title));
    }

    @Override
    public int hashCode() {

        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.gameId),
                        JceUtil.hashCode(this.gameName),
                        JceUtil.hashCode(this.title)
                }
        );
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are read as not required, and each field takes whatever readString
        // returns, with no fallback to its previous value.
        this.gameId = _is.readString(0, false);
        this.gameName = _is.readString(1, false);
        this.title = _is.readString(2, false);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With gameName null, only tags 0 and 2 are written.
        if (null != this.gameId) {
            _os.write(this.gameId, 0);
        }
        if (null != this.gameName) {
            _os.write(this.gameName, 1);
        }
        if (null != this.title) {
            _os.write(this.title, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // flags is unused, and the single byte array written here is exactly what createFromParcel
        // reads back.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            // Decodes into a new instance built with the no-argument constructor.
            byte[] _tempVar_ab = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_tempVar_ab);
            Content _tempVar = new Content();
            _tempVar.readFrom(_is);
            return _tempVar;
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public String className() {
        return "HUYA.Content";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Content";
    }

}
