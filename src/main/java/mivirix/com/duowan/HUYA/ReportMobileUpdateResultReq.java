package mivirix.com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * ReportMobileUpdateResultReq: request struct. Fields go out in tag order, 0 first; null objects
 * are left out.
 */
public class ReportMobileUpdateResultReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public Map<String, String> mpExtraReport = null;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    public int iRuleId = 0;
    /** type */
    public int iType = 0;
    @Nullable
    public String sSubType = "";
    @Nullable
    public String sSystemMobileInfo = "";

    // Prototypes that tell the stream which types to decode.
    public static Map<String, String> cache_mpExtraReport = null;
    public static UserId cache_tId = null;

    public ReportMobileUpdateResultReq() {
    }

    public ReportMobileUpdateResultReq(Map<String, String> mpExtraReport, UserId tId, int iRuleId, int iType, String sSubType, String sSystemMobileInfo) {
        this.mpExtraReport = mpExtraReport;
        this.tId = tId;
        this.iRuleId = iRuleId;
        this.iType = iType;
        this.sSubType = sSubType;
        this.sSystemMobileInfo = sSystemMobileInfo;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.mpExtraReport, "mpExtraReport");
        _ds.display(this.tId, "tId");
        _ds.display(this.iRuleId, "iRuleId");
        _ds.display(this.iType, "iType");
        _ds.display(this.sSubType, "sSubType");
        _ds.display(this.sSystemMobileInfo, "sSystemMobileInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ReportMobileUpdateResultReq.class != o.getClass()) {
            return false;
        }
        ReportMobileUpdateResultReq t = (ReportMobileUpdateResultReq) o;
        return JceUtil.equals(this.mpExtraReport, t.mpExtraReport)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iRuleId, t.iRuleId)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.sSubType, t.sSubType)
                && JceUtil.equals(this.sSystemMobileInfo, t.sSystemMobileInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mpExtraReport), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iRuleId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sSubType), JceUtil.hashCode(this.sSystemMobileInfo)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mpExtraReport == null) {
            cache_mpExtraReport = new HashMap<>(Collections.singletonMap("", ""));
        }
        this.mpExtraReport = _is.read(cache_mpExtraReport, 0, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 1, false);
        this.iRuleId = _is.read(this.iRuleId, 2, false);
        this.iType = _is.read(this.iType, 3, false);
        this.sSubType = _is.readString(4, false);
        this.sSystemMobileInfo = _is.readString(5, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.mpExtraReport != null) {
            _os.write(this.mpExtraReport, 0);
        }
        if (this.tId != null) {
            _os.write(this.tId, 1);
        }
        _os.write(this.iRuleId, 2);
        _os.write(this.iType, 3);
        if (this.sSubType != null) {
            _os.write(this.sSubType, 4);
        }
        if (this.sSystemMobileInfo != null) {
            _os.write(this.sSystemMobileInfo, 5);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ReportMobileUpdateResultReq> CREATOR = new Parcelable.Creator<ReportMobileUpdateResultReq>() {
        public ReportMobileUpdateResultReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ReportMobileUpdateResultReq result = new ReportMobileUpdateResultReq();
            result.readFrom(_is);
            return result;
        }

        public ReportMobileUpdateResultReq[] newArray(int size) {
            return new ReportMobileUpdateResultReq[size];
        }
    };

    public String className() {
        return "HUYA.ReportMobileUpdateResultReq";
    }

    public String fullClassName() {
        return "mivirix.com.duowan.HUYA.ReportMobileUpdateResultReq";
    }
}
