/*
 * Holds a notice made of a long identifier, an optional DecorationInfoRsp, an optional list of
 * ExpressionEmoticonMsg entries and an int display mode, and converts it to and from the JCE
 * tagged binary format. writeTo emits the fields under tags 0 to 3 and readFrom reads the same
 * tags back, so the two methods must keep the same tag numbers. Parcelable support reuses both:
 * writeToParcel stores the JCE bytes as one byte array and CREATOR rebuilds a notice from that
 * array.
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

public class ExpressionEmoticonNotice extends JceStruct implements Cloneable, Parcelable {
    public long lPid = 0L;
    @Nullable
    public DecorationInfoRsp tDecoration = null;
    @Nullable
    public java.util.ArrayList<ExpressionEmoticonMsg> vEmoticon = null;
    public int iShowMode = 0;

    public ExpressionEmoticonNotice() {
    }

    public ExpressionEmoticonNotice(long lPid, DecorationInfoRsp tDecoration, java.util.ArrayList<ExpressionEmoticonMsg> vEmoticon, int iShowMode) {
        this.lPid = lPid;
        this.tDecoration = tDecoration;
        this.vEmoticon = vEmoticon;
        this.iShowMode = iShowMode;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ExpressionEmoticonNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExpressionEmoticonNotice";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPid, "lPid");
        _ds.display(tDecoration, "tDecoration");
        _ds.display(vEmoticon, "vEmoticon");
        _ds.display(iShowMode, "iShowMode");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ExpressionEmoticonNotice.class != o.getClass()) {
            return false;
        }
        ExpressionEmoticonNotice t = (ExpressionEmoticonNotice) o;
        return (
                JceUtil.equals(lPid, t.lPid) && JceUtil.equals(tDecoration, t.tDecoration) && JceUtil.equals(vEmoticon, t.vEmoticon) && JceUtil.equals(iShowMode, t.iShowMode));
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = {JceUtil.hashCode(lPid), JceUtil.hashCode(tDecoration), JceUtil.hashCode(vEmoticon), JceUtil.hashCode(iShowMode)};
        int result = Arrays.hashCode(fieldHashes);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read is optional; for the primitives the current value is passed as the default,
        // so on a freshly constructed notice a missing tag leaves 0.
        this.lPid = _is.read(this.lPid, 0, false);

        // The static cache objects serve as type templates telling the stream what to decode; each
        // is created once and shared by all instances.
        if (cache_tDecoration == null) {
            cache_tDecoration = new DecorationInfoRsp();
        }
        this.tDecoration = _is.read(cache_tDecoration, 1, false);

        // The single placeholder element tells the stream that the list's elements are
        // ExpressionEmoticonMsg.
        if (cache_vEmoticon == null) {
            cache_vEmoticon = new java.util.ArrayList<>();
            ExpressionEmoticonMsg expressionEmoticonMsg = new ExpressionEmoticonMsg();
            cache_vEmoticon.add(expressionEmoticonMsg);
        }
        this.vEmoticon = _is.read(cache_vEmoticon, 2, false);

        this.iShowMode = _is.read(this.iShowMode, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the output, while both primitives are always written.
        _os.write(this.lPid, 0);
        if (null != this.tDecoration) {
            _os.write(this.tDecoration, 1);
        }
        if (null != this.vEmoticon) {
            _os.write(this.vEmoticon, 2);
        }
        _os.write(this.iShowMode, 3);
    }

    public static DecorationInfoRsp cache_tDecoration;
    public static java.util.ArrayList<ExpressionEmoticonMsg> cache_vEmoticon;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExpressionEmoticonNotice> CREATOR = new Creator<ExpressionEmoticonNotice>() {
        // Reads back the single byte array that writeToParcel wrote, then decodes it into a new
        // notice with readFrom.
        public ExpressionEmoticonNotice createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ExpressionEmoticonNotice notice = new ExpressionEmoticonNotice();
            notice.readFrom(_is);
            return notice;
        }

        public ExpressionEmoticonNotice[] newArray(int size) {
            return new ExpressionEmoticonNotice[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

}
