/*
 * Click handler for a recharge entrance: it opens the entrance's action route and reports the
 * click with properties converted from the entrance's trace.
 */
package app.core;

import android.view.View;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.pay.entity.RechargePackageEntrance;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.wup.model.api.ReportModuleExtKt;

public class RechargeEntranceClickListener extends DebouncingOnClickListener {

    public final RechargePackageEntrance entrance;
    public final View                    view;

    public RechargeEntranceClickListener(View view, RechargePackageEntrance entrance) {
        this.view = view;
        this.entrance = entrance;
    }

    @Override
    public void doClick(View v) {
        // Navigation happens before the report and uses the clicked view's context rather than the
        // stored view.
        KRouterCore.builderFromString(entrance.getAction()).navigate(v.getContext());
        ServiceCenter2.getService(IReportModule.class).eventWithProps(
                "usr/click/chongzhihuodong/liveroom",
                ReportModuleExtKt.convertTraceToProps(entrance.getTrace())
        );

    }
}
