/*
 * Binds an Android view, created at construction or deferred, to a layout node, applies
 * declarative props such as alpha, colors, borders, visibility and timers, and turns touch input
 * into named actions on that node. A lazy component has no view until setupView or updateView
 * supplies one; the background manager is built with the view or on first use through
 * getBackgroundManager. Every gesture prop shares one touch listener, installed on the main
 * thread, which feeds raw pan events, any registered gesture controllers and a GestureDetector for
 * taps, long press and swipe. Each handler reports through performActionWithEvent, which returns
 * false until attachNode has set a node. UI changes re-resolve the stored dynamic colors.
 */
package com.dallevex.lizard.component.manager;

import android.content.Context;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.facebook.yoga.YogaConstants;
import com.dallevex.lizard.R;
import com.dallevex.lizard.component.LZViewBackgroundManager;
import com.dallevex.lizard.component.LZViewTimer;
import com.dallevex.lizard.component.ViewHelper;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.annotation.LizardPropGroup;
import com.dallevex.lizard.component.darkmode.LZDynamicColor;
import com.dallevex.lizard.component.gesture.ILZGestureController;
import com.dallevex.lizard.component.gesture.LZGesturePanController;
import com.dallevex.lizard.component.gesture.LZGestureScaleController;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNode;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.utils.PixelUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ArrayUtils2;

/**
 * 功能：实现Lizard Component的主要逻辑，配合LZComponentManger使用；
 */
public abstract class LZComponent<T extends View> {
    public static final String TAG = "LZComponent";

    public static final String GESTURE_PAN = "pan";
    public static final String GESTURE_PINCH = "pinch";
    /**
     * Only pan and pinch have controller classes registered below, so initGesture rejects a config
     * of this type with an assertion.
     */
    public static final String GESTURE_ROTATION = "rotation";

    // spacing index for: all, left, right, top, bottom
    public static final int[] SPACING_TYPES = {
        8, 0, 2, 1, 3,
    };

    /**
     * Maps a gesture type to the controller class that initGesture creates through its no-argument
     * constructor; the map is public and mutable, so a type added here becomes accepted by the
     * gesture prop.
     */
    public static Map<String, Class<? extends ILZGestureController>> sGestureController = new HashMap<>(2);

    static {
        sGestureController.put(GESTURE_PAN, LZGesturePanController.class);
        sGestureController.put(GESTURE_PINCH, LZGestureScaleController.class);
    }

    public Context mContext;
    public T mView;
    public View.OnTouchListener mOnTouchListener;
    /**
     * Stays null until attachNode runs; every performActionWithEvent overload returns false
     * meanwhile.
     */
    public LZNode mNode;
    public LZNodeContext mLZNodeContext;

    /**
     * Opaque values passed back as the arg of handleAction; a non-null value is also what lets the
     * matching pan event be dispatched.
     */
    public Object mOnPanDownValue;
    public Object mOnPanMoveValue;
    public Object mOnPanUpOrCancelValue;

    public Object mOnSwipeValue;

    public Object mOnPinchValue;
    public Object mOnPinchEndValue;

    /**
     * Keyed by gesture type and created lazily by initGesture; a second config of the same type
     * replaces the earlier controller.
     */
    public Map<String, ILZGestureController> mGestureControllers;

    /**
     * Created on the first timer prop and cleared in componentWillUnMount.
     */
    public LZViewTimer mViewTimer;

    /**
     * Gates pan dispatch in onTouch and, with the other three flags, decides whether onDown claims
     * the touch stream.
     */
    public boolean mTouchEnabled;
    public boolean mSingleTapEnabled;
    public boolean mDoubleTapEnabled;
    public boolean mLongPressEnabled;

    /**
     * Both arrays use the setBorderColor group position (0 to 4); the flag separates a side that
     * was set from one never set, so onUIChanged refreshes only set sides.
     */
    public boolean mHasSetBorderColor[] = new boolean[5];
    public LZDynamicColor mBorderColors[] = new LZDynamicColor[5];

    /**
     * Kept so the dynamic color can be resolved again after a UI style change.
     */
    public LZDynamicColor mBackgroundColor;

    /**
     * Null when enableBackground is false, before a lazy view exists, or after updateView clears
     * it; getBackgroundManager rebuilds it on demand.
     */
    @Nullable
    public LZViewBackgroundManager mBackgroundManager;

    public boolean mIsLazyCreateView = false;

    public LZComponent(@NonNull LZNodeContext lzNodeContext, boolean isLazyCreate) {
        mLZNodeContext = lzNodeContext;
        mContext = lzNodeContext.getContext();
        mIsLazyCreateView = isLazyCreate;
        // A lazy component leaves mView null, so setters that use getView() without a null check,
        // such as setAlpha, setNativeId and setTag, need setupView or updateView to have run
        // first.
        if (!isLazyCreate) {
            mView = createView();
            if (enableBackground()) {
                mBackgroundManager = new LZViewBackgroundManager(getView());
            }
        }
    }

    /**
     * Returning false stops getBackgroundManager from ever building a manager, which turns all
     * border props and backgroundColor into no-ops.
     */
    public boolean enableBackground() {
        return true;
    }

    /**
     * The constructor calls this for non-lazy components, so it runs before the subclass's own
     * field initializers and constructor body.
     */
    public abstract T createView();

    public void attachNode(LZNodeContext lzNodeContext, LZNode node) {
        mLZNodeContext = lzNodeContext;
        mNode = node;
    }


    // =============================================================================================
    // lifecycle

    public boolean isLazyCreateSubView() {
        return false;
    }

    public void onConfigurationChanged() {}

    @CallSuper
    public void componentDidBindData() {}

    @CallSuper
    public void componentDidMount() {}

    @CallSuper
    public void componentDidUpdate() {}

    @CallSuper
    public void componentWillUnMount() {
        // Subclass overrides must call super, otherwise a running timer is never cleared.
        if (mViewTimer != null) {
            mViewTimer.clearTimer();
        }
    }

    @CallSuper
    public void componentFrameDidSet() {}

    public void addSubviewWithAutoresizing(View sub) {
        // do nothing
    }


    public void userInterfaceStyleDidChanged(boolean isDark) {
    }

    @CallSuper
    public void onUIChanged(boolean isUserInterfaceStyleChanged) {
        // Nothing to update before a lazy view exists; stored colors are applied once props are
        // set again on the view.
        if (getView() != null) {
            updateBackgroundColor();

            updateBorderColorOnUIChanged();
        }
    }

    public boolean isDarkMode() {
        return false;
    }

    // =============================================================================================
    // update prop

    /**
     * Binds the given view to this component and clears view-bound state.
     *
     * @param view
     */
    public T updateView(View view) {
        // Unchecked cast: a view of another type fails only where it is later used as T.
        mView = (T) view;

        // Dropping the manager makes the next getBackgroundManager build one for the new view;
        // dropping the listener reference makes the next gesture prop install a fresh listener,
        // while the enabled flags and gesture controllers are kept.
        mBackgroundManager = null;
        mOnTouchListener = null;

        if (view != null) {
            view.setTag(R.id.lz_tag_native_id, null);
            ViewHelper.setBackground(mView, null);
        }
        return mView;
    }

    public void resetGesture(Map<String, Object> config) {
        // The type must name a controller previously added by the gesture prop; a missing or
        // unregistered type asserts and returns without a reset.
        Object typeObj = config.get("type");
        if (typeObj == null) {
            LZAssert.assertWithNodeContext(false, mLZNodeContext, "resetGesture's type can not be null.");
            return;
        }
        String type = String.valueOf(typeObj);
        ILZGestureController controller = mGestureControllers != null ? mGestureControllers.get(type) : null;
        if (controller == null) {
            LZAssert.assertWithNodeContext(false, mLZNodeContext, "resetGesture's type of %s does not be supported." , type);
            return;
        }
        controller.reset(getView(), config);
    }


    @LizardProp(name = "alpha")
    public void setAlpha(float f) {
        // Assumes the view exists; unlike setVisibility there is no null check.
        getView().setAlpha(f);
    }

    @LizardProp(name = "backgroundColor", type = "color")
    public void setBackgroundColor(LZDynamicColor color) {
        // Stored before applying so onUIChanged can resolve it again later.
        mBackgroundColor = color;
        updateBackgroundColor();
    }

    @LizardPropGroup(names = {
        "borderColor", "borderLeftColor", "borderRightColor", "borderTopColor", "borderBottomColor"
    }, type = "color")
    public void setBorderColor(int spacing, LZDynamicColor rgba) {
        // spacing is the position within the group names: 0 borderColor, 1 left, 2 right, 3 top, 4
        // bottom; anything else is dropped.
        if (!(spacing >= 0 && spacing < SPACING_TYPES.length)) {
            return;
        }
        // The flag is set before updateBorderColorAt, which skips sides whose flag is still false.
        ArrayUtils2.setBoolean(mHasSetBorderColor, spacing, true);
        ArrayUtils2.set(mBorderColors, spacing, rgba);
        updateBorderColorAt(spacing);
    }

    @LizardPropGroup(names = {
        "borderRadius", "borderTopLeftRadius", "borderTopRightRadius", "borderBottomRightRadius",
        "borderBottomLeftRadius"
    })
    public void setBorderRadius(int position, double borderRadius) {
        if (getBackgroundManager() == null) {
            return;
        }

        float radius = (float) borderRadius;
        // Yoga's undefined value passes through unconverted; any other value is converted from dp
        // to px.
        if (!YogaConstants.isUndefined(radius)) {
            radius = PixelUtil.dp2px(radius);
        }
        // Position 0 is borderRadius and sets every corner; positions 1 to 4 become corner indexes
        // 0 to 3, so borderBottomLeftRadius (4) uses index 3.
        if (position == 0) {
            getBackgroundManager().setBorderRadius(radius);
        } else {
            getBackgroundManager().setBorderRadius(radius, position - 1);
        }
    }

    @LizardProp(name = "borderStyle")
    public void setBorderStyle(@Nullable String borderStyle) {
        if (getBackgroundManager() != null) {
            getBackgroundManager().setBorderStyle(borderStyle);
        }
    }

    @LizardPropGroup(names = {
        "borderWidth",
        "borderLeftWidth",
        "borderRightWidth",
        "borderTopWidth",
        "borderBottomWidth"
    })
    public void setBorderWidth(int position, float borderWidth) {
        if (getBackgroundManager() == null) {
            return;
        }
        if (!YogaConstants.isUndefined(borderWidth)) {
            borderWidth = PixelUtil.dp2px(borderWidth);
        }
        // The group position goes through SPACING_TYPES, the same table updateBorderColorAt uses,
        // so width and color of one side target the same edge index.
        getBackgroundManager().setBorderWidth(ArrayUtils2.getInt(SPACING_TYPES, position, 0), borderWidth);
    }


    @LizardProp(name = "elevation")
    public void setElevation(double elevation) {
        if (getView() == null) {
            return;
        }
        // The elevation prop is in dp and is converted to px before it is applied.
        ViewCompat.setElevation(getView(), PixelUtil.dp2px(elevation));
    }

    @LizardProp(name = "enable")
    public void setEnable(boolean enable) {
        T view = getView();
        if (view == null) {
            return;
        }
        view.setEnabled(enable);
    }

    @LizardProp(name = "nativeID")
    public void setNativeId(String id) {
        getView().setTag(R.id.lz_tag_native_id, id);
    }


    @LizardProp(name = "onDoubleTap")
    public void setOnDoubleTap(Object doubleTapValue) {
        // The prop value is ignored; only the flag is set, and the action is later fired with its
        // name alone.
        if (mOnTouchListener == null) {
            initOnTouchListener();
        }
        mDoubleTapEnabled = true;
    }

    @LizardProp(name = "onLongPress")
    public void setOnLongPress(Object longPressValue) {
        if (mOnTouchListener == null) {
            initOnTouchListener();
        }
        mLongPressEnabled = true;
    }

    @LizardProp(name = "onPanDown")
    public void setOnPanDown(Object value) {
        if (mOnTouchListener == null) {
            initOnTouchListener();
        }
        // Stores the value and enables pan dispatch; onTouch sends onPanDown only while this value
        // is non-null.
        mOnPanDownValue = value;
        mTouchEnabled = true;
    }

    @LizardProp(name = "onPanMove")
    public void setOnPanMove(Object value) {
        if (mOnTouchListener == null) {
            initOnTouchListener();
        }
        mOnPanMoveValue = value;
        mTouchEnabled = true;
    }

    @LizardProp(name = "onPanUpOrCancel")
    public void setOnPanUpOrCancel(Object value) {
        if (mOnTouchListener == null) {
            initOnTouchListener();
        }
        mOnPanUpOrCancelValue = value;
        mTouchEnabled = true;
    }

    @LizardProp(name = "onPinch")
    public void setOnPinch(Object value) {
        // Only stores the value; no listener is installed here, and the action is sent only when
        // onScaleAction is called.
        mOnPinchValue = value;
    }

    @LizardProp(name = "onPinchEnd")
    public void setOnScaleEnd(Object value) {
        mOnPinchEndValue = value;
    }

    @LizardProp(name = "onSwipe")
    public void setOnSwipe(Object swipeValue) {
        if (mOnTouchListener == null) {
            initOnTouchListener();
        }
        mOnSwipeValue = swipeValue;
        mTouchEnabled = true;
    }

    @LizardProp(name = "onTap")
    public void setOnTap(Object tapValue) {
        if (mOnTouchListener == null) {
            initOnTouchListener();
        }
        mSingleTapEnabled = true;
    }

    @LizardProp(name = "tag")
    public void setTag(double tag) {
        // The number is truncated to an int view id, so 12.9 becomes 12.
        getView().setId((int) tag);
    }

    @LizardProp(name = "timer")
    public void setTimer(Map<String, Object> timer) {
        // One timer per component, reused when the prop is set again.
        if (mViewTimer == null) {
            mViewTimer = new LZViewTimer(this);
        }
        mViewTimer.setupTimer(timer);
    }

    @LizardProp(name = "visibility")
    public void setVisibility(boolean isVisible) {
        T view = getView();
        if (view == null) {
            return;
        }
        // false maps to INVISIBLE, so the view keeps its layout space instead of collapsing.
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }


    public View setupView() {
        // Creates the view for a lazy component but not the background manager;
        // getBackgroundManager builds that on demand.
        if (mView == null) {
            mView = createView();
        }
        return mView;
    }

    //=============================================================================================
    // helper

    private void initOnTouchListener() {
        // Listeners are set on the main thread; from any other thread the install is posted to the
        // view, so mOnTouchListener stays null until that task runs, and nothing is posted when
        // there is no view yet.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            realSetOnTouchListener();
        } else {
            View view = getView();
            if (view != null) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        realSetOnTouchListener();
                    }
                });
            }
        }
    }

    private void realSetOnTouchListener() {
        if (getView() == null) {
            return;
        }
        mOnTouchListener = new View.OnTouchListener() {

            // Interprets the same event stream as onTouch for taps, long press and swipe; its
            // result is what onTouch returns.
            private GestureDetector mDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // The pinch controller's double-tap handling runs on every double tap,
                        // even when mDoubleTapEnabled is false; the cast holds while the pinch
                        // entry of sGestureController stays LZGestureScaleController.
                        if (mGestureControllers != null) {
                            ILZGestureController controller = mGestureControllers.get(GESTURE_PINCH);
                            if (controller != null) {
                                LZGestureScaleController scaleController = (LZGestureScaleController) controller;
                                scaleController.doubleTap(getView());
                            }
                        }
                        return mDoubleTapEnabled && performActionWithEvent("onDoubleTap");
                    }

                    @Override
                    public boolean onDown(MotionEvent e) {
                        // The detector's result for ACTION_DOWN is what onTouch returns, and
                        // returning false there means the view gets no later events of that
                        // gesture, so any enabled handler must claim it.
                        return mTouchEnabled || mSingleTapEnabled || mDoubleTapEnabled || mLongPressEnabled;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        // Swipe is reported when set, but the return value still comes from the
                        // base class.
                        if (mOnSwipeValue != null) {
                            performActionWithEvent("onSwipe", mOnSwipeValue, getSwipeArguments(e1, e2, velocityX, velocityY));
                        }
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        if (mLongPressEnabled) {
                            performActionWithEvent("onLongPress");
                        }
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // Confirmed taps arrive only after the double-tap window has passed, so a
                        // double tap does not also fire onTap.
                        return mSingleTapEnabled &&
                            performActionWithEvent("onTap");
                    }

                    private Map<String, Object> getSwipeArguments(MotionEvent first, MotionEvent last, float velocityX, float velocityY) {
                        Map<String, Object> args = new HashMap<>(1);
                        Map<String, Object> event = new HashMap<>(4);
                        event.put("velocityX", velocityX);
                        event.put("velocityY", velocityY);
                        String direction;
                        float distanceX = last.getRawX() - first.getRawX();
                        float distanceY = last.getRawY() - first.getRawY();
                        // The larger axis of travel wins: from (100, 200) to (160, 220) gives dx
                        // 60 over dy 20, then x grew, so "right". A tie goes to the vertical
                        // branch, and no movement at all yields "up".
                        if (Math.abs(distanceX) > Math.abs(distanceY)) {
                            if (last.getRawX() > first.getRawX()) {
                                direction = "right";
                            } else {
                                direction = "left";
                            }
                        } else {
                            if (last.getRawY() > first.getRawY()) {
                                direction = "down";
                            } else {
                                direction = "up";
                            }
                        }

                        event.put("direction", direction);

                        args.put("event", event);

                        return args;
                    }

                }
            );

            // Pan origin captured on ACTION_DOWN: finger position on screen and the view's
            // translation at that moment.
            private float downX;
            private float downY;
            private float downTranslationX;
            private float downTranslationY;


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Order per event: pan callbacks, then every gesture controller, then the
                // detector, whose result decides whether the event is consumed.
                if (mTouchEnabled) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getRawX();
                            downY = event.getRawY();
                            downTranslationX = v.getTranslationX();
                            downTranslationY = v.getTranslationY();

                            if (mOnPanDownValue != null) {
                                performActionWithEvent("onPanDown", mOnPanDownValue, getMotionEventArguments(event, downTranslationX, downTranslationY));
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (mOnPanMoveValue != null) {
                                // Offset is the translation at down plus finger travel:
                                // translation 10, down rawX 100, now 150 gives 60, the translation
                                // that keeps the view under the finger.
                                float x = (downTranslationX + event.getRawX() - downX);
                                float y = (downTranslationY + event.getRawY() - downY);
                                performActionWithEvent("onPanMove", mOnPanMoveValue, getMotionEventArguments(event, x, y));
                            }
                            break;
                        // Up and cancel share one action, so the handler cannot tell a finished
                        // pan from an interrupted one.
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (mOnPanUpOrCancelValue != null) {
                                float x = (downTranslationX + event.getRawX() - downX);
                                float y = (downTranslationY + event.getRawY() - downY);
                                performActionWithEvent("onPanUpOrCancel", mOnPanUpOrCancelValue, getMotionEventArguments(event, x, y));
                            }
                            break;
                        default:
                            break;
                    }
                }

                // Controllers see every event even when pan dispatch is off.
                if (mGestureControllers != null) {
                    for (Map.Entry<String, ILZGestureController> entry : mGestureControllers.entrySet()) {
                        entry.getValue().onTouchEvent(v, event);
                    }
                }

                return mDetector.onTouchEvent(event);
            }


            // Wraps offsets and raw screen coordinates under an "event" key, the shape every
            // dispatch in this class uses.
            private Map<String, Object> getMotionEventArguments(MotionEvent event, float x, float y) {
                Map<String, Object> args = new HashMap<>(1);
                Map<String, Object> motionEvent = new HashMap<>(4);
                motionEvent.put("offsetX", x);
                motionEvent.put("offsetY", y);
                motionEvent.put("rawX", event.getRawX());
                motionEvent.put("rawY", event.getRawY());
                args.put("event", motionEvent);
                return args;
            }

        };

        getView().setOnTouchListener(mOnTouchListener);

    }

    private void updateBackgroundColor() {
        if (getBackgroundManager() != null && mBackgroundColor != null) {
            // The dynamic color is resolved at call time, so calling this again after a mode
            // change picks up the new value.
            getBackgroundManager().setBackgroundColor(mBackgroundColor.get());
        }
    }

    private void updateBorderColorAt(int spacing) {
        // Colors set before the manager existed stay recorded and are pushed by the next call
        // here, for example from onUIChanged.
        if (getBackgroundManager() == null) {
            return;
        }

        if (!ArrayUtils2.getBoolean(mHasSetBorderColor, spacing, false)) {
            return;
        }

        LZDynamicColor rgba = ArrayUtils2.get(mBorderColors, spacing, null);
        if (rgba != null) {
            int color = rgba.get();
            // Splits ARGB: 0x80FF0000 gives alpha 0x80 (128) and color 0xFF0000; the unsigned
            // shift keeps alpha within 0 to 255 despite the sign bit.
            int alpha = color >>> 24;
            color = color & 0x00ffffff;
            getBackgroundManager().setBorderColor(ArrayUtils2.getInt(SPACING_TYPES, spacing, 0), color, alpha);
        }
    }

    private void updateBorderColorOnUIChanged() {
        // Walks all five slots and re-pushes only sides that were set, re-resolving each dynamic
        // color.
        for (int index=0;index<mHasSetBorderColor.length;index++) {
            if (ArrayUtils2.getBoolean(mHasSetBorderColor, index, false)) {
                updateBorderColorAt(index);
            }
        }
    }

    // =============================================================================================

    @LizardProp(name = "gesture")
    public void gesture(Object o) {
        // Accepts a list of configs or a single config map; any other value adds no controller but
        // still installs the listener and enables touch.
        if (mOnTouchListener == null) {
            initOnTouchListener();
        }

        if (o instanceof List) {
            final List<Map<String, Object>> configs = (List<Map<String, Object>>) o;
            for (Map<String, Object> config : configs) {
                initGesture(config);
            }
        } else if (o instanceof Map) {
            final Map<String, Object> config = (Map<String, Object>) o;
            initGesture(config);
        }

        mTouchEnabled = true;
    }

    private void initGesture(Map<String, Object> gestureConfig) {
        // Each config needs a type registered in sGestureController; a missing or unknown type
        // asserts and skips that config only.
        Object typeObj = gestureConfig.get("type");
        if (typeObj == null) {
            LZAssert.assertWithNodeContext(false, mLZNodeContext, "gesture's type can not be null");
            return;
        }
        String type = String.valueOf(typeObj);
        Class<? extends ILZGestureController> controllerClz = sGestureController.get(type);
        if (controllerClz == null) {
            LZAssert.assertWithNodeContext(false, mLZNodeContext, "gesture's type of %s does not be supported.", type);
            return;
        }
        try {
            // Reflection needs an accessible no-argument constructor; failures are printed and the
            // controller is not stored.
            ILZGestureController controller = controllerClz.newInstance();
            // init gets this component so the controller can report back, for example through
            // onScaleAction.
            controller.init(this, gestureConfig);
            if (mGestureControllers == null) {
                mGestureControllers = new HashMap<>();
            }
            mGestureControllers.put(type, controller);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }

    }

    public void onScaleAction(float scaleFactor) {
        // Fires only when onPinch was set: scale 1.5 is sent as {"event": {"scale": 1.5}}.
        if (mOnPinchValue != null) {
            Map<String, Object> args = new HashMap<>(1);
            Map<String, Object> event = new HashMap<>(1);
            event.put("scale", scaleFactor);
            args.put("event", event);
            performActionWithEvent("onPinch", mOnPinchValue, args);
        }
    }

    public void onScaleEndAction(float scaleFactor) {
        // Same payload shape as onScaleAction, sent under onPinchEnd.
        if (mOnPinchEndValue != null) {
            Map<String, Object> args = new HashMap<>(1);
            Map<String, Object> event = new HashMap<>(1);
            event.put("scale", scaleFactor);
            args.put("event", event);
            performActionWithEvent("onPinchEnd", mOnPinchEndValue, args);
        }
    }

    public boolean performActionWithEvent(String actionName, Map<String, Object> data) {
        // All three overloads return false without a node; otherwise the node's handleAction
        // result is returned.
        return mNode != null && mNode.handleAction(actionName, data);
    }

    public boolean performActionWithEvent(String actionName) {
        return mNode != null && mNode.handleAction(actionName);
    }

    public boolean performActionWithEvent(String actionName, Object arg, Map<String, Object> data) {
        return mNode != null && mNode.handleAction(actionName, arg, data);
    }

    @Nullable
    public T getView() {
        return mView;
    }

    public Context getContext() {
        return mContext;
    }

    public LZNodeContext getLZNodeContext() {
        return mLZNodeContext;
    }

    @Nullable
    public LZViewBackgroundManager getBackgroundManager() {
        // Rebuilds the manager after updateView cleared it, binding it to whichever view is
        // current.
        if (mBackgroundManager == null && enableBackground()) {
            mBackgroundManager = new LZViewBackgroundManager(getView());
        }
        return mBackgroundManager;
    }
}
