/*
 * Starts sharing only when the verify-state flag is set, and then only if a last live name is
 * stored for the logged-in uid; the share URL comes back through the caller's callback. When the
 * flag is clear it shows a two-button alert whose positive button opens the verify URL in a web
 * view.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

import com.duowan.ark.ArkValue;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.live.webview.api.IWebViewService;
import com.dallevex.api.IShareInfoCallback;
import com.dallevex.api.IShareService;
import com.dallevex.component.login.api.LoginApi;

public class ShareHelper3 {

    public static void share(final Context context, IShareInfoCallback shareInfoCallback) {
        if (ConfigFlag.verifyState.get()) {
            if (ChannelInfoConfig.getLastLiveName(LoginApi.getUid()).isEmpty()) {
                // With no last live name for this uid, a toast is shown and no share URL is
                // requested.
                ToastUtil3.show(2131822724);
                return;
            }
            IShareService shareService = ServiceCenter.getInstance().getService(IShareService.class);
            // If the service lookup returns null the request is dropped without notice.
            if (shareService != null) {
                shareService.getShareUrl(shareInfoCallback);
            }
        } else {
            String msg = ArkValue.gContext.getResources().getString(2131823790);
            showAlert(context, null, msg);
        }
    }

    public static void showAlert(final Context context, CharSequence title, CharSequence message) {
        KiwiAlert.Builder district = new KiwiAlert.Builder(context);
        district.setTitle(title);
        district.setMessage(message);
        district.setPositiveButton(2131823364);
        district.setNegativeButton(2131822713);
        district.setOnClickListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE; clicks on any other button fall through
                // with no action.
                if (which == -1) {
                    final IWebViewService service = ServiceCenter.getInstance().getService(IWebViewService.class);
                    if (service != null) {
                        service.openWebViewActivity(context, WebUrlConfig.verifyUrlProperty.get(), 2131823539);
                    }
                }
            }
        });
        district.show();
    }

}
