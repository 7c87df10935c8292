/*
 * Error variant of the pay-live alert. It inflates its own error layout and reports the ERROR
 * alert type. On attach it wires the error text so that a tap broadcasts a RefreshPayLiveRsp event
 * through ArkUtils. The room-info callbacks do nothing, so this view shows no room data.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.HUYA.GetPayLiveRoomInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.biz.paylive.api.event.PayLiveEvent;
import com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.AbstractPayLiveAlertChild;
import com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.EPayLiveAlertType;

public class PayLiveErrorChild extends AbstractPayLiveAlertChild {

    public PayLiveErrorChild(ViewGroup contentViewGroup, View parentView) {
        super(contentViewGroup, parentView);
    }

    @Override
    public void updateRoomInfo(GetPayLiveRoomInfoRsp result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_paylive_error_kiwi;
    }

    /**
     * Null until attachView runs.
     */
    public TextView errorText;

    @Override
    public void attachView(ViewGroup view) {
        super.attachView(view);
        // The layout must contain error_text; otherwise the listener call fails on null.
        errorText = (TextView) view.findViewById(R.id.error_text);
        errorText.setOnClickListener(v -> ArkUtils.send(new PayLiveEvent.RefreshPayLiveRsp()));
    }

    @Override
    public void bindRoomInfo() {

    }

    @Override
    public void unbindRoomInfo() {

    }

    @Override
    public EPayLiveAlertType getAlertType() {
        return EPayLiveAlertType.ERROR;
    }
}
