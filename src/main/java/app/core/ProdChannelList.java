/*
 * Holds a product list and a channel list filled from the constructor arguments. Null or empty
 * input leaves the matching list empty, so neither field is ever null.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.HUYARECHARGE.Channel;
import com.duowan.HUYARECHARGE.Prod;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

public class ProdChannelList {
    // 商品列表
    @NonNull
    public final List<Prod> prods = new ArrayList<>();

    // 渠道列表
    @NonNull
    public final List<Channel> channels = new ArrayList<>();

    public ProdChannelList(List<Prod> prods, List<Channel> channels) {
        if (!FP.empty(channels)) {
            ListUtils.addAll(this.channels, channels, false);
        }

        if (!FP.empty(prods)) {
            ListUtils.addAll(this.prods, prods, false);
        }
    }
}
