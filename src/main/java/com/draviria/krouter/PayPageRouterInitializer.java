package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class PayPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://pay/billDetail",com.duowan.kiwi.base.activity.BillDetailActivity.class);
			map.put("kiwi://pay/myPrize",com.duowan.kiwi.base.activity.MyPrize.class);
			map.put("kiwi://pay/goldenTicketDetail",com.duowan.kiwi.base.activity.GoldenTicketDetailActivity.class);
			map.put("kiwi://pay/myProperty",com.duowan.kiwi.base.activity.MyProperty.class);
			map.put("kiwi://pay/newPay",com.duowan.kiwi.base.activity.NewPayActivity.class);
			// pay/pay is the recharge page; the app redirects it to pitayapay/pay, whose activity answers here too.
			map.put("kiwi://pay/pay",com.duowan.kiwi.base.activity.PitayaPayActivity.class);
	}
}
