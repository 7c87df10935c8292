/*
 * Shows a bottom dialog inviting the user to subscribe to the current presenter, and subscribes
 * when its positive button is pressed. showFragment reads the presenter's name, uid and avatar
 * from the live-subscribe service and the guide text from dynamic config. It shows the dialog
 * under FRAGMENT_TAG, then calls SubscribeNewGuideUtils.showGuideIfNeeded. onBackPressed uses the
 * same tag to find and dismiss the dialog. A press reports a click event, then subscribes directly
 * when logged in; otherwise it starts login with a SubscribeLoginCallback holding this manager and
 * the uid. doSubscribe offers a static path to subscribePresenter.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeNewGuideMgr;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.dallevex.huyaui.dialog.HuyaDialog;
import com.dallevex.huyaui.dialog.fragment.BaseAlertDialogFragment;
import com.dallevex.huyaui.widget.HuyaImageView;
import com.dallevex.kiwiui.dialog.KiwiDialog;

import facebook.drawee.span.EasySpanKt;

import java.util.HashMap;
import java.util.Map;

public class SubscribeNewGuideManager implements ISubscribeNewGuideMgr {
    private static final String TAG = "SubscribeNewGuideMgr";
    /**
     * Passed to show and used again by onBackPressed to find the dialog, so both uses must share
     * this value.
     */
    private static final String FRAGMENT_TAG = "SubscribeNewGuideDialogFragment";


    @Override
    public void showFragment(Context context) {
        if (context == null) {
            KLog.error(TAG, "showFragment context null!");
            return;
        }

        KLog.info(TAG, "showFragment " + FRAGMENT_TAG);

        KiwiDialog kiwiDialog = new KiwiDialog();
        String defaultText = BaseApp.gContext.getString(R.string.ttl_subscribe_new_guide_text);
        // Dynamic config can override the guide text; the string resource is the fallback.
        String subscribeNewGuideText = ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_subscribe_new_guide_text", defaultText);
        int size = DensityUtil2.dp2px(20);
        String presenterName = ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterName();
        // A null name becomes empty so the dialog title is never null.
        presenterName = (presenterName == null) ? "" : presenterName;
        // Captured once as a final local, so the button lambda and the login callback subscribe
        // the uid shown now, even if the current presenter changes before the press.
        final long pid = ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterUid();
        kiwiDialog
                .withButtonStyle(HuyaDialog.ButtonStyle.VERTICAL)
                .withDialogStyle(HuyaDialog.ShowStyle.BOTTOM)
                .cancelTouchOutside(false)
                .withAnime(true)
                .withTopOffset(DensityUtil2.dp2px(40))
                .withAutoCloseDelay(10000)
                .withTitle(presenterName)
                .withContent("%1s %2s",
                        EasySpanKt.createSpan(BaseApp.gContext, Uri.parse("res:///" + R.drawable.micro_room_sub_icon), size, size),
                        subscribeNewGuideText)
                .withClose(true)
                .withCustomize(HuyaDialog.CustomAreaStyle.TOP, (viewGroup) -> {
                    // Turns the top overlap image into a circular 100x75dp avatar; if the layout
                    // lacks that view, the area is left as is and no avatar is loaded.
                    HuyaImageView subscribeShowAnchorAvatar = (HuyaImageView) viewGroup.findViewById(R.id.dialog_top_overlap_img);
                    if (subscribeShowAnchorAvatar != null) {
                        subscribeShowAnchorAvatar.setRoundAsCircle(true);

                        int paddingVertical = DensityUtil2.dp2px(5);
                        int paddingHorizontal = DensityUtil2.dp2px(15);
                        subscribeShowAnchorAvatar.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, 0);
                        subscribeShowAnchorAvatar.setBackgroundResource(R.drawable.user_defined_6);

                        ViewGroup.LayoutParams params = subscribeShowAnchorAvatar.getLayoutParams();
                        params.height = DensityUtil2.dp2px(75);
                        params.width = DensityUtil2.dp2px(100);
                        subscribeShowAnchorAvatar.setLayoutParams(params);

                        ImageLoader.getInstance().displayImage(ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterAvatar(),
                                subscribeShowAnchorAvatar,
                                new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                                        .setCircular(true)
                                        .build());
                    }
                    return null;
                })
                .withPositive("立即订阅", new Object[0], () -> {
                    // click sub
                    final Map<String, String> map = new HashMap<String, String>();
                    // Reports the click with the captured uid before the login check, so the event
                    // is recorded whether or not the user is logged in.
                    MapUtils.put(map, "uid", String.valueOf(pid));
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/subscriptionreminder", map);
                    // A logged-out user is routed to login, and the subscribe is not attempted
                    // directly in that branch.
                    if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
                        RouterHelper.loginWithCallback(context, new SubscribeLoginCallback(this, pid));
                    } else {
                        subscribePresenter(pid);
                    }
                    return true;
                }).show(context, FRAGMENT_TAG);

        SubscribeNewGuideUtils.showGuideIfNeeded();

    }

    /**
     * 点击返回键时关闭此Fragment
     */
    @Override
    public boolean onBackPressed(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_TAG);
        // instanceof also fails on null, so when no dialog is showing this returns false and
        // leaves back handling to the caller.
        if ((fragment instanceof BaseAlertDialogFragment)) {
            ((BaseAlertDialogFragment) fragment).dismiss();
            return true;
        }
        return false;
    }

    public static void doSubscribe(SubscribeNewGuideManager manager, long pid) {
        manager.subscribePresenter(pid);
    }

    public final void subscribePresenter(final long pid) {
        KLog.info(TAG, "do subscribe, pid: %s", pid);
        // The callback only shows a success or retry toast; the other result fields are not used.
        ServiceCenter2.getService(ISubscribeBaseModule.class).subscribe(pid, "Live", (isSuccess, predefinition, reason, subscribeStatus) -> {
            ToastUtil.showToast(isSuccess ? "订阅成功" : "订阅失败，请重试");
        });
    }

}
