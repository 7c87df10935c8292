package app.core;

import com.duowan.HUYA.VipBarItem;
import com.dallevex.giftlist.callback.GiftListCallback;

import java.util.ArrayList;

/**
 * Answer to a vip bar list request: the raw items, the fans badge name, the total count, the
 * badge logo and the state (NORMAL, EMPTY or ERROR).
 */
public class VipBarListResult {
    public ArrayList<VipBarItem> vipBarItems;
    public String badgeName;
    public long count;
    public String vLogo;
    public GiftListCallback.RESPONSE_STATE state;

    public VipBarListResult(ArrayList<VipBarItem> vipBarItems, String badgeName, long count, String vLogo,
                            GiftListCallback.RESPONSE_STATE state) {
        this.vipBarItems = vipBarItems;
        this.badgeName = badgeName;
        this.count = count;
        this.vLogo = vLogo;
        this.state = state;
    }
}
