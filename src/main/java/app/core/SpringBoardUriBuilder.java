/*
 * Builds springboard protocol URIs for four in-app actions: the fans badge, noble info, opening a
 * noble and recharge. Each builder starts from the common springboard base URI for the action name
 * read from a HYAction object's action field. It then appends query parameters in a fixed order
 * and builds the result. Parameter keys come from fields of a fresh NobleInfo instance or from
 * constants on the action classes.
 */
package app.core;

import android.net.Uri;

import com.duowan.HYAction.FansBadge;
import com.duowan.HYAction.NobleInfo;
import com.duowan.HYAction.OpenNoble;
import com.duowan.HYAction.ReCharge;
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils;
import com.duowan.kiwi.springboard.impl.to.assets.OpenNobleAction;
import com.duowan.kiwi.springboard.impl.to.assets.ReChargeAction;

public class SpringBoardUriBuilder {

    /**
     * No query parameters, only the action.
     */
    public static Uri buildFansBadgeUri() {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new FansBadge().action).
                build();
    }

    public static Uri buildNobleInfoUri(String anchorUid,
                                        String channelid,
                                        String subchannelid,
                                        String presentername) {
        // A new NobleInfo instance is created for the action and for each key, so the keys are
        // that class's field values as initialised.
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new NobleInfo().action).
                appendQueryParameter(new NobleInfo().anchoruid, anchorUid).
                appendQueryParameter(new NobleInfo().channelid, channelid).
                appendQueryParameter(new NobleInfo().subchannelid, subchannelid).
                appendQueryParameter(new NobleInfo().presentername, presentername).
                build();
    }

    public static Uri buildOpenNobleUri(String needCoin,
                                        String level,
                                        String nobleName,
                                        String transmitData,
                                        String type,
                                        String source,
                                        String presenterName,
                                        String anchorUid,
                                        String channelId,
                                        String subChannelId) {
        // Ten parameters are appended in declaration order, so the query string lists them in that
        // order; the keys are constants from OpenNobleAction.
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new OpenNoble().action).
                appendQueryParameter(OpenNobleAction.NEED_YY_COIN, needCoin).
                appendQueryParameter(OpenNobleAction.NOBLE_LEVEL, level).
                appendQueryParameter(OpenNobleAction.NOBLE_NAME, nobleName).
                appendQueryParameter(OpenNobleAction.TRANSMIT_DATA, transmitData).
                appendQueryParameter(OpenNobleAction.TYPE, type).
                appendQueryParameter(OpenNobleAction.SOURCE, source).
                appendQueryParameter(OpenNobleAction.PRESENTER_NAME, presenterName).
                appendQueryParameter(OpenNobleAction.ANCHOR_UID, anchorUid).
                appendQueryParameter(OpenNobleAction.CHANNEL_ID, channelId).
                appendQueryParameter(OpenNobleAction.SUB_CHANNEL_ID, subChannelId).
                build();
    }


    public static Uri buildReChargeUri(String productType) {
        // The single product-type parameter uses ReChargeAction's key.
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new ReCharge().action).
                appendQueryParameter(ReChargeAction.KEY_PRODUCT_TYPE, productType).
                build();
    }
}
