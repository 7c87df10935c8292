/*
 * Registers the app's live-room creator with the live-room module and then sets up room entry. The
 * creator maps each room type to its fragment: game rooms get PitayaGameFragment, FM rooms get
 * FMRoomFragmentReact, and every other type gets LiveOverFragment. isNeedSwitch uses the same
 * mapping to decide whether the fragment currently on screen has to be replaced. After
 * registering, init adds two entrance interceptors and starts a channel statistic and a
 * floating-window checker.
 */
package com.dallevex.pitaya.liveroom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.fm.FMRoomFragmentReact;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.liveover.LiveOverFragment;
import com.duowan.kiwi.liveroom.LiveRoomNetworkInterceptor;
import com.duowan.kiwi.liveroom.adapter.LiveRoomGangUpInterceptor;
import com.duowan.kiwi.liveroom.api.ILiveRoomCreator;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.liveroom.api.LiveRoomEntranceInterceptor;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.duowan.pitaya.game.PitayaGameFragment;

import app.core.LiveRoomViewFactory;
import app.core.LivingRoomModule;
import app.core.ServiceCenter2;

@SuppressLint({"AvoidJavaCollection", "RefTagCheck"})
public class LiveRoomTemplateIniter {

    public static final String TAG = "LiveRoomTemplateIniter";

    // Steps run in order: register the creator, add the network interceptor and then the gang-up
    // interceptor to the shared entrance list, then start the two helpers.
    public static void init() {
        ServiceCenter2.getService(ILiveRoomModule.class).registerLiveRoomCreator(new ILiveRoomCreator() {
            @Override
            public LiveRoomType getCurrentLiveRoomType() {
                // Reports no current room type; callers get null.
                return null;
            }

            // True when the fragment tagged curTag is not the class create would build for type.
            // For example, type FM_ROOM with a PitayaGameFragment on screen gives true.
            @Override
            public boolean isNeedSwitch(Activity act, LiveRoomType type, String curTag) {
                boolean needSwitch = false;
                if (act == null) {
                    return false;
                }
                // Teenager mode blocks every switch, whatever fragment is showing.
                if (ServiceCenter2.getService(ITeenagerComponent.class).getModule().isTeenagerModeOn()) {
                    KLog.info(LiveRoomTemplateIniter.TAG, "isNeedSwitch isTeenagerModeOn return false");
                    return false;
                }
                // act must be a FragmentActivity, or this cast throws.
                FragmentActivity fragAct = (FragmentActivity) act;
                FragmentManager mgr = fragAct.getSupportFragmentManager();
                if (mgr != null) {
                    // If nothing carries curTag, curFrag is null and fails each instanceof check,
                    // so a switch is requested.
                    Fragment curFrag = mgr.findFragmentByTag(curTag);
                    if (type == LiveRoomType.GAME_ROOM) {
                        if (!(curFrag instanceof PitayaGameFragment)) {
                            needSwitch = true;
                        }
                        return needSwitch;
                    } else if (type == LiveRoomType.FM_ROOM) {
                        if (!(curFrag instanceof FMRoomFragmentReact)) {
                            needSwitch = true;
                        }
                        return needSwitch;
                    } else {
                        if (!(curFrag instanceof LiveOverFragment)) {
                            needSwitch = true;
                        }
                        return needSwitch;
                    }
                }
                return false;
            }

            @Override
            public void startLivingRoomModule() {
                LivingRoomModule.start();
            }

            @Override
            public View inflateLiveRoomView(LiveRoomType type) {
                return LiveRoomViewFactory.getInstance().createRoomView(type);
            }

            // Delegates to create so both entry points return the same fragment for a type.
            @Override
            public Fragment createLiveRoomFragment(LiveRoomType type) {
                return create(type);
            }

            @Override
            public Fragment create(LiveRoomType roomType) {
                KLog.info(LiveRoomTemplateIniter.TAG, "createLiveFragment : %s", roomType);
                if (roomType == LiveRoomType.GAME_ROOM) {
                    return new PitayaGameFragment();
                }
                if (roomType == LiveRoomType.FM_ROOM) {
                    return new FMRoomFragmentReact();
                }
                return new LiveOverFragment();
            }
        });
        // Interceptors join the shared singleton in this order: network first, then gang-up.
        LiveRoomEntranceInterceptor.INSTANCE.add(new LiveRoomNetworkInterceptor());
        LiveRoomEntranceInterceptor.INSTANCE.add(new LiveRoomGangUpInterceptor());
        new ChannelStatistic().start();
        new CloseFloatingWindowChecker().start();
    }
}
