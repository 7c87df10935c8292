/*
 * Wraps either an AdvanceUserEnterNotice or a VipEnterBanner. Each constructor sets only its own
 * field and leaves the other null, so the non-null field shows which kind this holder carries.
 */
package app.core;

import com.duowan.HUYA.AdvanceUserEnterNotice;
import com.duowan.HUYA.VipEnterBanner;

public class EnterBannerHolder {
    public AdvanceUserEnterNotice enterNotice;
    public VipEnterBanner vipBanner;

    public EnterBannerHolder(AdvanceUserEnterNotice advanceUserEnterNotice) {
        this.enterNotice = advanceUserEnterNotice;
    }

    public EnterBannerHolder(VipEnterBanner vipEnterBanner) {
        this.vipBanner = vipEnterBanner;
    }
}
