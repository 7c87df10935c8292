/*
 * Holds two optional icon address strings and converts them to and from the JCE binary form and
 * Android parcels. sUrl travels under tag 0 and sGifUrl under tag 1 in both writeTo and readFrom;
 * display, equals and hashCode cover the same two fields. The class stores and encodes both
 * strings independently, so any rule about which one applies is left to the code that reads them.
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

/**
 * 装扮-图标信息
 **/
public class MsgCommDecoIcon extends JceStruct implements Cloneable, Parcelable {

    /**
     * Both strings start empty rather than null, so a default instance writes both tags.
     */
    public MsgCommDecoIcon() {
        sUrl = "";
        sGifUrl = "";
    }
    /**
     * URL是静态的native地址, 注意:此地址无后缀,调用方按需自行增加 如果想使用url+.png, url+.gif的形式, 则sGifUrl为空即可
     **/
    @androidx.annotation.Nullable
    public java.lang.String sUrl;

    /**
     * sUrl为空时才生效
     **/
    @androidx.annotation.Nullable
    public java.lang.String sGifUrl;

    public String fullClassName() {
        return "com.duowan.HUYA.MsgCommDecoIcon";
    }

    public String className() {
        return "HUYA.MsgCommDecoIcon";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sUrl, "sUrl");
        _os.display(this.sGifUrl, "sGifUrl");
    }


    /**
     * Two icons are equal only when they share the exact class and both strings match by
     * JceUtil.equals; hashCode uses the same pair, so equal icons hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || MsgCommDecoIcon.class != obj.getClass()) {
            return false;
        }

        MsgCommDecoIcon other = (MsgCommDecoIcon) obj;

        return

                JceUtil.equals(this.sUrl, other.sUrl)

                && JceUtil.equals(this.sGifUrl, other.sGifUrl);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{

                JceUtil.hashCode(sUrl),

                JceUtil.hashCode(sGifUrl),

        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 here must stay aligned with writeTo; if they were swapped on one side, the
        // two addresses would trade places on decode.
        this.sUrl = _is.readString( 0, false );
        this.sGifUrl = _is.readString( 1, false );
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only when non-null, so an icon with sUrl null and sGifUrl set
        // yields tag 1 alone.
        if (null != this.sUrl) {
            _os.write(sUrl, 0);
        }
        if (null != this.sGifUrl) {
            _os.write(sGifUrl, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and puts the bytes in the parcel as one array; flags is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        byte _buf[] = _os.toByteArray();
        dest.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<MsgCommDecoIcon> CREATOR = new Parcelable.Creator<MsgCommDecoIcon>() {

        @Override
        public MsgCommDecoIcon[] newArray(int size) {
            return new MsgCommDecoIcon[size];
        }

        @Override
        public MsgCommDecoIcon createFromParcel(Parcel source) {
            // Reads back the array written by writeToParcel and decodes it into a new default
            // instance via readFrom.
            byte _buf[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            MsgCommDecoIcon rq = new MsgCommDecoIcon();
            rq.readFrom(_is);
            return rq;
        }
    };

    /**
     * Stores both arguments unchanged; passing null for either drops that tag from the encoding.
     */
    public MsgCommDecoIcon( java.lang.String sUrl, java.lang.String sGifUrl ){
        this.sUrl = sUrl;
        this.sGifUrl = sGifUrl;
    }
}
