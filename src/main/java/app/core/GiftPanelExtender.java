/*
 * Listens on the event bus for two UI requests and turns each one into an action in the current
 * activity. A gift panel request from the web JS SDK becomes PropOpenParams, which are posted
 * again as an OpenPropertyPage event together with whether the live room is a mobile one. An image
 * panel request opens a dialog fragment for the event's gift id.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.IPropsUIExtender;
import com.duowan.kiwi.props.api.bean.PropOpenParams;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.impl.imagepanel.ImagePanelDialogFragment;
import com.duowan.kiwi.props.impl.imagepanel.ImagePanelOpenEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * desc: 礼物面板拓展者
 */
public class GiftPanelExtender extends ActivityUiExtender implements IPropsUIExtender {


    @Subscribe(threadMode = ThreadMode.PostThread)
    public void needShowGiftPanelFromJsSdk(Event_Web.JsSdkGiftPanelEvent event) {
        KLog.info("PropsUIExtender", "needShowGiftPanelFromJsSdk");

        PropOpenParams p;


        // The params depend on which of tabName and propId are set. Both set gives propId plus
        // tabName with style 2, tabName alone gives style 2, and propId above 0 alone gives style
        // 3. Neither gives null params, and those are still posted.
        if (event.tabName != null && event.propId > 0) {
            p = new PropOpenParams.Builder()
                    .propId(event.propId)
                    .tabName(event.tabName)
                    .matchStyle(2).build();
        } else if (event.tabName != null) {
            p = new PropOpenParams.Builder()
                    .tabName(event.tabName)
                    .matchStyle(2).build();

        } else if (event.propId > 0) {
            p = new PropOpenParams.Builder()
                    .propId(event.propId)
                    .matchStyle(3).build();
        } else {
            p = null;
        }


        ArkUtils.call(new PropsEvents.OpenPropertyPage(
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom(), p));

    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showImagePanel(ImagePanelOpenEvent event) {

        Activity activity = getActivity();
        // The dialog is shown only in a FragmentActivity that is not finishing. With no activity,
        // any other activity type or a null fragment manager, the event is dropped silently.
        if (activity != null && !activity.isFinishing()) {
            if (activity instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
                ImagePanelDialogFragment newInstance = ImagePanelDialogFragment.Companion.newInstance(event.getGiftId());
                newInstance.show(fragmentManager, "ImagePanelDialogFragment");
            }
        }

    }

}
