/*
 * Carries a reply with a list of moment items plus a total count, a has-more flag and a tips
 * string, encoded as JCE tags 0 to 3. readFrom and writeTo must keep those tag numbers aligned.
 * writeToParcel and CREATOR wrap the same JCE bytes in a Parcel byte array, so parcelling
 * round-trips through readFrom. The static cache_vMomentList is built once, shared by all
 * instances, and tells the reader the element type of the list.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetHighlightVideoListByPidRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-element template list; the JCE reader inspects its single MomentListItem to learn what
     * element type to decode.
     */
    public static ArrayList<MomentListItem> cache_vMomentList;

    public GetHighlightVideoListByPidRsp() {
    }

    @Nullable
    public ArrayList<MomentListItem> vMomentList = null;
    public int iTotalNum = 0;
    public int iHasMore = 0;
    @Nullable
    public String sTipsAction = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // Returns null only if super.clone throws CloneNotSupportedException.
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.vMomentList, "vMomentList");
        jceDisplayer.display(this.iTotalNum, "iTotalNum");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.sTipsAction, "sTipsAction");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetHighlightVideoListByPidRsp.class != obj.getClass()) {
            return false;
        }
        GetHighlightVideoListByPidRsp other = (GetHighlightVideoListByPidRsp) obj;
        // If any one of the four fields differs, the objects are unequal; the list is compared by
        // the content of its elements.
        if (!JceUtil.equals(this.vMomentList, other.vMomentList) || !JceUtil.equals(this.iTotalNum, other.iTotalNum) || !JceUtil.equals(this.iHasMore, other.iHasMore) || !JceUtil.equals(this.sTipsAction, other.sTipsAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMomentList), JceUtil.hashCode(this.iTotalNum), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.sTipsAction)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vMomentList == null) {
            // Because of the null check, the template is built and given its element only once, so
            // the shared list keeps exactly one entry.
            cache_vMomentList = new ArrayList<>();
            cache_vMomentList.add(new MomentListItem());
        }
        // The raw ArrayList cast adapts the reader's generic return value to the typed field; each
        // primitive read below passes the current value as the fallback for an absent tag.
        this.vMomentList = (ArrayList) jceInputStream.read(cache_vMomentList, 0, false);
        this.iTotalNum = jceInputStream.read(this.iTotalNum, 1, false);
        this.iHasMore = jceInputStream.read(this.iHasMore, 2, false);
        this.sTipsAction = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped, so their tags are absent on the wire, while iTotalNum and
        // iHasMore are always written.
        if (this.vMomentList != null) {
            jceOutputStream.write(this.vMomentList, 0);
        }
        jceOutputStream.write(this.iTotalNum, 1);
        jceOutputStream.write(this.iHasMore, 2);
        if (this.sTipsAction != null) {
            jceOutputStream.write(this.sTipsAction, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetHighlightVideoListByPidRsp> CREATOR =
            new Parcelable.Creator<GetHighlightVideoListByPidRsp>() {
                @Override
                public GetHighlightVideoListByPidRsp createFromParcel(Parcel parcel) {
                    byte[] _data = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    // Decodes the byte array written by writeToParcel, applying the same tags that
                    // readFrom expects.
                    _is.warp(_data);
                    GetHighlightVideoListByPidRsp _o = new GetHighlightVideoListByPidRsp();
                    _o.readFrom(_is);
                    return _o;
                }

                @Override
                public GetHighlightVideoListByPidRsp[] newArray(int size) {
                    return new GetHighlightVideoListByPidRsp[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public GetHighlightVideoListByPidRsp(ArrayList<MomentListItem> vMomentList, int iTotalNum, int iHasMore, String sTipsAction) {
        this.vMomentList = vMomentList;
        this.iTotalNum = iTotalNum;
        this.iHasMore = iHasMore;
        this.sTipsAction = sTipsAction;
    }

    public String className() {
        return "HUYA.GetHighlightVideoListByPidRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetHighlightVideoListByPidRsp";
    }
}
