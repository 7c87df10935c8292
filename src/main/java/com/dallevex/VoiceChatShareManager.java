/*
 * Routes the inherited share flow to the voice-chat dialog. showShareDialog fetches the share URL
 * and then opens it with false, while showLivingShare opens it with true. showShareFragment's
 * success path calls showLivingShare, so it also lands on the true variant.
 */
package com.dallevex;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dallevex.api.IShareCallback;
import com.dallevex.api.IShareInfoCallback;
import com.dallevex.api.IShareInterface;
import com.dallevex.api.IShareService;

import app.core.ServiceCenter2;

public class VoiceChatShareManager extends ShareManager {

    public VoiceChatShareManager(IShareInterface.Callback callback) {
        super(callback);
    }

    @Override
    public void showShareDialog(final FragmentManager manager, Activity activity) {
        IShareService service = ServiceCenter2.getInstance().getService(IShareService.class);
        if(service != null){
            service.getShareUrl(new IShareInfoCallback() {
                @Override
                public void onSuccess() {
                    // The service is looked up again inside the callback instead of reusing the
                    // outer lookup.
                    IShareService service = ServiceCenter2.getInstance().getService(IShareService.class);
                    if(service != null){
                        service.showVoiceChatShareDialog(manager, false);
                    }
                }
            });
        }
    }

    @Override
    public void showLivingShare(Context context, FragmentManager manager) {
        IShareService service = ServiceCenter2.getInstance().getService(IShareService.class);
        // Unlike the parent, this does not check context; only the service must be present.
        if(service != null){
            service.showVoiceChatShareDialog(manager, true);
        }
    }

    /**
     * Keeps a share callback, so onLiveSharedNotify forwards events, which the one-argument
     * constructor does not allow.
     */
    public VoiceChatShareManager(IShareInterface.Callback callback, IShareCallback shareCallback) {
        super(callback, shareCallback);
    }
}
