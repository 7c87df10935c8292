/*
 * Shows a small popup menu over a tapped barrage item that offers report and, when allowed,
 * repeat. show decides whether repeat appears, sizes the popup and keeps it inside the parent
 * view, wires the menu clicks to onReportClick and onRepeatMenuClick, and dismisses it after 3000
 * ms. The host's popup-showing flag is set at the start of show and cleared by the dismiss
 * listener. Each click handler acts only when the top context is an Activity that is not
 * finishing, and then always sends its ReportHelper3 statistic.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.base.barrage.IBarrageComponent;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoComponent;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.message.ContentMessage;
import com.duowan.kiwi.tipoff.api.message.UserMessage;
import com.duowan.kiwi.tipoff.impl.dialog.LandscapeBarrageReportDialog;

public class BarrageReportPopup {
    /**
     * These constants are read from app resources when the class loads, so BaseApp.gContext must
     * already be set before first use.
     */
    public static final int REPEAT_POPUP_WIDTH = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165543);
    public static final int NARROW_POPUP_WIDTH = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166127);
    public static final int POPUP_OFFSET = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166018);
    public static final String SPECIAL_SENDER_ID = BaseApp.gContext.getResources().getString(2131824192);

	/**
	 * The popup is dismissed before the repeat runs, and the int position is passed on as a
	 * string.
	 */
	public static void onRepeatMenuClick(final PopupWindow pw, final ViewHost host, final boolean privilegeUser, final String id, final int position, View v) {
		pw.dismiss();
		BarrageReportPopup.onRepeatClick(host, privilegeUser, id, position+"");
	}

	public static void onRepeatClick(@NonNull final ViewHost host, final boolean privilegeUser, final String id, String position) {
		Context ctx = BaseApp.gStack.getTopContext();
		if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
			// The text is repeated only when loginAlert returns true.
			if (ServiceCenter2.getService(ILoginUI.class).loginAlert((Activity) ctx, 2131825720)) {
				IBarrageComponent component = ServiceCenter2.getService(IBarrageComponent.class);
			    component.getPubTextModule().repeat((Activity) ctx, host.text);
			}
		}

		// This runs whether or not the repeat happened; the flag sent is the inverse of
		// privilegeUser.
		ReportHelper3.reportBubbleCopy(host.text, !privilegeUser, id, position);
	}

	public static void onReportClick(@NonNull final ViewHost host, final boolean privilegeUser, boolean showRepeatMenu) {
		Context ctx = BaseApp.gStack.getTopContext();
		if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
			// Privileged users get the tip-off UI with a UserMessage. Other users need loginAlert
			// to return true and a FragmentActivity before the landscape report dialog opens.
			if (privilegeUser) {
				UserMessage message = new UserMessage(host.senderUid, host.senderNick, host.text, 2, 0L);
				if (ctx instanceof FragmentActivity) {
					ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().show(((FragmentActivity) ctx).getSupportFragmentManager(), message);
				}
			}else {
				if (ServiceCenter2.getService(ILoginUI.class).loginAlert((Activity)ctx, 2131826178) && ctx instanceof FragmentActivity) {
						ContentMessage message = new ContentMessage(host.senderUid, host.senderNick, host.text, host.repeatable);
					LandscapeBarrageReportDialog.show(((FragmentActivity) ctx).getSupportFragmentManager(), message);
				}
			}
		}

		ReportHelper3.reportBubbleReport(host.text, !privilegeUser, showRepeatMenu);
	}

	public static PopupWindow show(@NonNull final ViewHost host, @NonNull View parentView, final String id, final int position) {
        // The flag is set before any other work and is cleared only by the dismiss listener
        // registered below.
        host.setPopupShowing(true);
        boolean showRepeatMenu = false;
        //检测是否可以展示复制
        if (host.repeatable && ServiceCenter2.getService(IPresenterInfoComponent.class).getPresenterInfoModule().isBarrageRepeatEnabled()) {
        	// Repeat is offered only when the text is repeatable, the feature is enabled and the
        	// sender is not the logged-in user.
        	if (host.senderUid != ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
            	showRepeatMenu = true;
        	}
        }
        final int POPUP_WIDTH = showRepeatMenu ? REPEAT_POPUP_WIDTH : NARROW_POPUP_WIDTH;
		// The lambda needs this effectively final copy, because showRepeatMenu is reassigned
		// above.
		final boolean synthesisWindLevel = showRepeatMenu;
        final PopupWindow pw = new PopupWindow(parentView.getContext());

		View v = ViewInflater.inflate(parentView.getContext(), 2131495731, null, false);
        v.setLayoutParams(new ViewGroup.LayoutParams(POPUP_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
		final View indicatorBelow = v.findViewById(R.id.arrow_below);
		final View indicatorAbove = v.findViewById(R.id.arrow_above);
		View reportView = v.findViewById(R.id.menu_report);
		TextView reportText = (TextView) reportView.findViewById(R.id.text_report);
		final boolean privilegeUser = ServiceCenter2.getService(IPubReportModule.class).isPrivilegeUser();
		// Privileged users see a different label on the report entry.
		if (privilegeUser) {
			reportText.setText(2131825664);
		}
		reportView.setOnClickListener(view -> {
			pw.dismiss();
			BarrageReportPopup.onReportClick(host, privilegeUser, synthesisWindLevel);
		});
		View repeatView = v.findViewById(R.id.menu_repeat);
        if (!showRepeatMenu) {
            repeatView.setVisibility(View.GONE);
        } else {
			IBarrageComponent component = ServiceCenter2.getService(IBarrageComponent.class);
			com.duowan.kiwi.base.barrage.IPubTextModule module = component.getPubTextModule();
			// clickBarrage is called only when the repeat entry is offered.
			module.clickBarrage();           // 点击了弹幕
            repeatView.setOnClickListener(new RepeatMenuClickListener(pw, host, privilegeUser, id, position));
        }
		pw.setBackgroundDrawable(new ColorDrawable(0));
		pw.setContentView(v);
		pw.setOutsideTouchable(true);
		pw.setFocusable(true);
		float x = host.x;
		float topY = host.y;
		// The popup is centred over the host unless the text equals SPECIAL_SENDER_ID and
		// keepPosition is set; for example, host x 200, host width 300 and popup width 400 give x
		// = 200 + (300 - 400) / 2 = 150.
		if (!TextUtils.equals(SPECIAL_SENDER_ID, host.text) || !host.keepPosition) {
		    x+=((host.width-POPUP_WIDTH)/2.0F);
        }
		// Clamping keeps a 10 px margin: with parent width 1080 and popup width 400, any x above
		// 680 becomes 670, and a negative x becomes 10.
		if (x+POPUP_WIDTH>parentView.getWidth()) {
			x=parentView.getWidth()-POPUP_WIDTH-10;
		}else if (x<0){
			x=10;
		}

		// When the popup would not fit below, it moves above by the host height plus 20 and the
		// upper arrow replaces the lower one. Otherwise it sits directly under the host and keeps
		// the arrows as laid out.
		if (topY + host.height + POPUP_OFFSET > parentView.getHeight()) {          // 如果下方空间不够的话，转为显示在弹幕上方
			topY -= (host.height + 20);
			indicatorAbove.setVisibility(View.VISIBLE);
			indicatorBelow.setVisibility(View.GONE);
		}else {
			topY += host.height;
		}
			pw.setAnimationStyle(2131886543);
        pw.showAtLocation(parentView, Gravity.NO_GRAVITY, (int)x, (int)topY);
		pw.setOnDismissListener(() -> host.setPopupShowing(false));
		// The popup closes itself after 3000 ms on the main thread, which also clears the showing
		// flag through the listener.
		ThreadUtils.runOnMainThread(pw::dismiss, 3000);

        ReportHelper3.reportBubbleShow(host.text, !privilegeUser, showRepeatMenu);

		return pw;
	}
}
