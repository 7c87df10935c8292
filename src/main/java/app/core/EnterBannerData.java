/*
 * Holds the data for one enter banner. One constructor fills only the special-user message; the
 * other fills the user card and VIP banner, and the unused fields stay null.
 */
package app.core;

import com.duowan.HUYA.EnterBannerUserCardItem;
import com.duowan.HUYA.SpecialUserEnterMsg;
import com.duowan.HUYA.VipEnterBanner;

public class EnterBannerData {

    public SpecialUserEnterMsg specialUserMsg;
    public EnterBannerUserCardItem userCardItem;
    public VipEnterBanner vipBanner;

    public EnterBannerData(SpecialUserEnterMsg msg) {
        specialUserMsg = msg;
    }

    public EnterBannerData(EnterBannerUserCardItem card, VipEnterBanner banner) {
        userCardItem = card;
        vipBanner = banner;
    }
}
