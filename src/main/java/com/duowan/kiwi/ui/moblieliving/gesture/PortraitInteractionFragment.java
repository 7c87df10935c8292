/*
 * Hosts the portrait live-room interaction layer. It inflates its layout and attaches one
 * PortraitLiveGesture to the root and to the gift_emoticon_column view. It forwards tap,
 * horizontal-drag and vertical-drag callbacks to whatever handlers its three fields hold at that
 * moment. The fragment arguments decide which handlers get installed: a tap handler that posts
 * PraiseEvent and reports a click, and a horizontal handler that slides a view from the activity
 * through a TranslationHelper. The vertical handler is set only from outside through
 * setVerticalScrollEvent, and getArguments must be non-null by onViewCreated.
 */
package com.duowan.kiwi.ui.moblieliving.gesture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.R;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;

import app.core.ScreenUtil3;
import app.core.ServiceCenter2;

public class PortraitInteractionFragment extends ChannelPageBaseFragment {

    public static final int FROM_SHANGJING = 201;
    public static final int FROM_STAR_SHOW = 202;

    public static final String TAG = "PortraitInteractionFragment";

    /**
     * Argument key for an int source id, FROM_SHANGJING or FROM_STAR_SHOW, which picks the report
     * event sent when a horizontal drag ends. The default of -1 sends no report.
     */
    public static final String FROM_SOURCE = "key_from_source_type_id";

    public static final String NEED_PRAISE_ACTION = "key_need_praise_action";
    public static final String NEED_HORIZONTAL_SCROLL = "key_need_horizontal_scroll";
    /**
     * Argument key for the id of the view that horizontal drags slide. That view is looked up in
     * the activity, not in this fragment's layout, and if the key is absent getInt returns 0.
     */
    public static final String RES_ID_NEED_HORIZONTAL_SCROLL = "key_res_id_need_horizontal_scroll";

    public FrameLayout mHorizontalScrollerView;
    public TranslationHelper mTranslationHelper;

    public PortraitLiveGesture.PraiseActionEvent mPraiseActionEvent;
    public PortraitLiveGesture.HorizontalScrollEvent mHorizontalScrollEvent;
    public PortraitLiveGesture.VerticalScrollEvent mVerticalScrollEvent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fra_portrait_interaction, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PortraitLiveGesture gesture = new PortraitLiveGesture(getActivity());

        // Both views share the same gesture object, and with it one direction state and one down
        // position.
        gesture.attachToView(view);
        gesture.attachToView(view.findViewById(R.id.gift_emoticon_column));

        // The gesture calls fixed adapters that read the fragment fields when each event arrives,
        // so the setters below can swap or clear handlers after the view exists.
        gesture.setHorizontalScrollEvent(new PortraitLiveGesture.HorizontalScrollEvent() {
            @Override
            public void onHorizontalScroll(MotionEvent e1, MotionEvent e2, boolean isTLeft) {
                if (null != mHorizontalScrollEvent) {
                    mHorizontalScrollEvent.onHorizontalScroll(e1, e2, isTLeft);
                }
            }

            @Override
            public void onStopHorizontalScroll(float distance, boolean isToLeft) {
                if (null != mHorizontalScrollEvent) {
                    mHorizontalScrollEvent.onStopHorizontalScroll(distance, isToLeft);
                }
            }
        });

        gesture.setVerticalScrollEvent(new PortraitLiveGesture.VerticalScrollEvent() {
            @Override
            public void onVerticalScroll(MotionEvent e1, MotionEvent e2, boolean isToBottom) {
                if (null != mVerticalScrollEvent) {
                    mVerticalScrollEvent.onVerticalScroll(e1, e2, isToBottom);
                }
            }

            @Override
            public void onStopVerticalScroll(float distance, boolean isToBottom) {
                if (null != mVerticalScrollEvent) {
                    mVerticalScrollEvent.onStopVerticalScroll(distance, isToBottom);
                }
            }
        });

        gesture.setPraiseActionEvent(new PortraitLiveGesture.PraiseActionEvent() {
            @Override
            public void onPraise() {
                if (null != mPraiseActionEvent) {
                    mPraiseActionEvent.onPraise();
                }
            }
        });

        // Handlers are installed before initTranslation sets mTranslationHelper. This works
        // because the helper is read only inside the drag callbacks, not while they are being
        // installed.
        initGestureActionEvent();

        initTranslation();
    }

    private void initGestureActionEvent() {
        boolean showPraiseAction = getArguments().getBoolean(NEED_PRAISE_ACTION, false);
        boolean showHorizontalScroll = getArguments().getBoolean(NEED_HORIZONTAL_SCROLL, false);
        // Final so the anonymous handler can pass it to stopHorizontalScroll each time a drag
        // ends.
        final int eventFromSource = getArguments().getInt(FROM_SOURCE, -1);

        if (showPraiseAction) {
            setPraiseActionEvent(new PortraitLiveGesture.PraiseActionEvent() {
                @Override
                public void onPraise() {
                    ArkUtils.send(new PraiseEvent(true));
                    ServiceCenter2.getService(IReportModule.class).event("Click/Zan");
                }
            });
        }

        if (showHorizontalScroll) {
            setHorizontalScrollEvent(new PortraitLiveGesture.HorizontalScrollEvent() {
                @Override
                public void onHorizontalScroll(MotionEvent e1, MotionEvent e2, boolean isTLeft) {
                    // A null view means no view with the given id was found in the activity, so
                    // the drag is logged and ignored.
                    if (null != mHorizontalScrollerView) {
                        mTranslationHelper.moveOnHorizontalScroll(mHorizontalScrollerView, e1, e2, isTLeft);
                    } else {
                        KLog.warn(TAG, "mHorizontalScrollerView is null");
                    }
                }

                @Override
                public void onStopHorizontalScroll(float distance, boolean isToLeft) {
                    if (null != mHorizontalScrollerView) {
                        mTranslationHelper.stopHorizontalScroll(mHorizontalScrollerView, distance, isToLeft, eventFromSource);
                    } else {
                        KLog.warn(TAG, "mHorizontalScrollerView is null");
                    }
                }
            });
        }
    }

    public void initTranslation() {
        int resId = getArguments().getInt(RES_ID_NEED_HORIZONTAL_SCROLL);
        mHorizontalScrollerView = (FrameLayout)getActivity().findViewById(resId);

        mTranslationHelper = new TranslationHelper();
        int screenWidth = ScreenUtil3.getScreenWidth(getActivity());
        // The limit is the full screen width and the snap threshold is one seventh of it, using
        // integer division. A 1080 px wide screen gives a limit of 1080 and a threshold of 154.
        mTranslationHelper.setLimits(screenWidth, screenWidth / 7);
    }

    public void setPraiseActionEvent(PortraitLiveGesture.PraiseActionEvent praiseActionEvent) {
        mPraiseActionEvent = praiseActionEvent;
    }

    public void setHorizontalScrollEvent(PortraitLiveGesture.HorizontalScrollEvent horizontalScrollEvent) {
        mHorizontalScrollEvent = horizontalScrollEvent;
    }

    public void setVerticalScrollEvent(PortraitLiveGesture.VerticalScrollEvent verticalScrollEvent) {
        mVerticalScrollEvent = verticalScrollEvent;
    }

    public static class PraiseEvent {
        public PraiseEvent(Boolean start) {
        }
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }
}
