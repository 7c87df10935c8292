/*
 * Shows a full-screen dialog that plays looping noble-pet animations in a ViewPager of one or two
 * pages. There are two pages when the passed pet attribute has a positive pet id: page 0 shows a
 * custom pet image and page 1 shows the noble-level description; otherwise only the description
 * page exists. Pages are built lazily into viewList, and a single EffectTextureView is moved onto
 * whichever page is current. Page changes, resume, event-bus download notices and animation
 * callbacks all funnel into playAnimation. While the dialog is up, global channel effects are
 * switched off, and they are switched back on in onDismiss.
 */
package com.duowan.kiwi.noble.impl.big.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.NobleInfo;
import com.duowan.HUYA.NoblePetAttr;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.system.SystemUI;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.duowan.kiwi.alphavideo.view.IAnimationListener;
import com.duowan.kiwi.channel.effect.api.IEffectComponent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.noble.impl.R;
import com.duowan.kiwi.pay.api.IStartNoblePageHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import com.duowan.ark.ArkUtils;
import ryxq.LifeCycleCallback;
import ryxq.ScreenUtil;
import ryxq.NoblePetResDownloaded;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import de.greenrobot.event.Subscribe;

/**
 * Lifecycle: onCreate registers on the event bus, onCreateView reads the arguments, onViewCreated
 * builds the pager, onResume attaches and plays, onPause cancels, and onDismiss and onDestroy
 * release the texture view.
 */
public class NoblePetAnimationFragmentDialog extends BaseDialogFragment implements IHuyaRefTracer.RefLabel {

    public static final String TAG = "NoblePetAnimationFragmentDialog";

    /**
     * Argument keys written by buildArgs and read back by initArgs; the two must stay in step.
     */
    private static final String ARGS_NOBLE_LEVEL = "noble_level";
    private static final String ARGS_NOBLE_ATTRTYPE = "attr_type";
    private static final String ARGS_NOBLE_PET = "noble_pet";
    /**
     * One texture view shared by every page, created lazily by attachEffectView and reparented on
     * each page switch.
     */
    private EffectTextureView mEffectTextureView;
    private boolean mIsLandscape;

    private int mNobleLevel;
    private int mAttrType;
    /**
     * Guards against double show; it is set in show and cleared in dismiss, alongside the isAdded
     * check.
     */
    private boolean mShown = false;
    /**
     * Last URL that playAnimation handed to the texture view.
     */
    private String mCurPlayUrl;
    private TextView mOpenNobleBtn;
    private NoblePetAttr mNoblePetAttr;

    private ViewPager mViewPager;
    private ViewPagerIndicator mViewPagerIndicator;
    /**
     * Index of the currently selected page; playAnimation uses it to choose between the custom pet
     * URL and the noble-level URL.
     */
    private int mPosition;
    /**
     * Page cache sized in initArgs with null placeholders (two for the pet case, one otherwise);
     * instantiateItem swaps each null for an inflated view whose tag is its PetViewHolder.
     */
    private List<View> viewList;

    /**
     * Total retry budget for animation errors over the dialog's lifetime; onError decrements it
     * and it is never reset, so at most three retries happen.
     */
    private int mRetryCount = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The landscape and portrait themes are chosen once here from the screen orientation at
        // creation time.
        if (isLandscapeScreen()) {
            setStyle(STYLE_NORMAL, R.style.Theme_Dialog_FullScreen);
        } else {
            setStyle(STYLE_NORMAL, R.style.Widget_FullScreenDialog);
        }

        // Registration is needed for onNoblePetResDownloadSuccess to receive download events; it
        // is undone in onDestroy.
        ArkUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateIndicatorMargin();
        // On first resume the pager may not have laid out its pages yet, so the slot can still be
        // null; in that case instantiateItem does the attach later.
        if (viewList.size() > mPosition && ListUtils.get(viewList, mPosition, null) != null) {
            PetViewHolder holder = ((PetViewHolder) viewList.get(mPosition).getTag());
            attachEffectView(holder);
            updateDescriptionLayout(holder);
            updateEffectLayout(holder);
        }

        // Safe to call before the texture view exists, because playAnimation returns early when it
        // is null.
        playAnimation();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Forces the dialog window to fill the screen, and a dim amount of 0 keeps whatever lies
        // behind the window undarkened.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f;
        window.setAttributes(params);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mEffectTextureView != null) {
            // Stops playback while hidden; onResume restarts it through playAnimation.
            mEffectTextureView.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so no background download event reaches a destroyed fragment.
        ArkUtils.unregister(this);
        super.onDestroy();
        if (mEffectTextureView != null) {
            mEffectTextureView.cancel();
            mEffectTextureView.release();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the pager is built, because initViewPager and the adapter rely on
        // viewList and mNoblePetAttr being set here.
        initArgs();
        final View view = inflater.inflate(R.layout.layout_noble_big_pet, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
        // Turns off the global effect module while this dialog is showing; onDismiss re-enables
        // it.
        ServiceCenter2.getService(IEffectComponent.class).getEffectModule().setEffectEnabled(false);
    }

    @Nullable
    public static Bundle buildArgs(int level, int attrType, NoblePetAttr petAttr) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_NOBLE_LEVEL, level);
        bundle.putInt(ARGS_NOBLE_ATTRTYPE, attrType);
        bundle.putParcelable(ARGS_NOBLE_PET, petAttr);
        return bundle;
    }

    private void initArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            ArkUtils.reportError("NoblePetAnimationFragmentDialog initArgs args==null");
            return;
        }
        mNobleLevel = bundle.getInt(ARGS_NOBLE_LEVEL);
        mAttrType = bundle.getInt(ARGS_NOBLE_ATTRTYPE);
        mNoblePetAttr = bundle.getParcelable(ARGS_NOBLE_PET);
        // A pet attribute with a positive pet id adds a second page; the null placeholders let
        // instantiateItem index by position before any page exists.
        if (mNoblePetAttr != null && mNoblePetAttr.iPetId > 0) {
            viewList = new ArrayList<>(2);
            viewList.add(null);
            viewList.add(null);
        } else {
            viewList = new ArrayList<>(1);
            viewList.add(null);
        }

        mIsLandscape = isLandscapeScreen();

        KLog.info(TAG, "mNobleLevel=%d, mAttrType=%d, mNoblePetAttr=%s,", mNobleLevel, mAttrType, mNoblePetAttr);
    }

    public void show(FragmentManager manager) {
        // Returns early if the dialog is already attached or a show is pending, so repeated taps
        // do not stack dialogs.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        Fragment prev = manager.findFragmentByTag(TAG);
        FragmentTransaction ft = manager.beginTransaction();
        // Any earlier fragment under the same tag is removed in the same transaction that adds
        // this one.
        if (prev != null) {
            ft.remove(prev);
        }
        // Exceptions thrown by show, such as one raised after state is saved, are reported instead
        // of crashing the caller.
        try {
            super.show(ft, TAG);
        } catch (Exception e) {
            ArkUtils.reportError(TAG, e);
        }
    }

    private void initViewPager() {
        mViewPagerIndicator = findViewById(R.id.indicator);
        // The indicator gets two dots only in the pet case; with a single page it is given a count
        // of 0.
        int count = mNoblePetAttr != null && mNoblePetAttr.iPetId > 0? 2: 0;
        mViewPagerIndicator.setCount(count);
        mViewPager = findViewById(R.id.viewpager);
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mNoblePetAttr != null && mNoblePetAttr.iPetId > 0? 2: 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Reuses a cached page if one exists; destroyItem only detaches views, so a page
                // scrolled back into range comes back with its holder and bindings intact.
                View view = viewList.size() > position ? ListUtils.get(viewList,position, null) : null;
                if (view == null) {
                    view = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.layout_noble_pet_animation, container, false);

                    // Only position 0 in the pet case becomes the pet page; every other page,
                    // including the sole page without a pet, gets the description holder. The
                    // non-short-circuit & gives the same result here as &&.
                    if (mNoblePetAttr != null && (mNoblePetAttr.iPetId > 0 & position == 0)) {
                        initPetHolder(view);
                    } else {
                        initNonPetHolder(view);
                    }
                    // Replaces the null placeholder at this index, keeping list positions aligned
                    // with pager positions.
                    viewList.remove(position);
                    viewList.add(position, view);
                }

                container.addView(view);
                // Covers pages created after onResume ran; when the current page appears late, the
                // effect view is attached to it here and playback starts.
                if (isResumed() && position == mPosition) {
                    KLog.info(TAG, "instantiateItem position=%d", position);
                    attachEffectView((PetViewHolder) viewList.get(position).getTag());
                    playAnimation();
                }
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (viewList != null && position >= 0 && position < viewList.size()) {
                    // Detaches only and keeps the view in viewList, so the shared effect view and
                    // its holder survive.
                    container.removeView(viewList.get(position));
                }
            }
        };

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                KLog.info(TAG, "onPageSelected position=%d", position);
                // The position is stored before playAnimation runs, because playAnimation reads
                // mPosition to pick the URL.
                mPosition = position;
                // While the dialog is paused, no attach or playback happens; onResume performs
                // both for the stored position.
                if (isResumed()) {
                    if (viewList.size() > position && position >= 0 && ListUtils.get(viewList,position, null) != null) {
                        attachEffectView((PetViewHolder) ListUtils.get(viewList, position, null).getTag());
                    }
                    playAnimation();
                }
                mViewPagerIndicator.setPosition(position);
                // Re-applies the description and effect layouts to the new page in case the
                // orientation changed while it was off screen.
                if (viewList.size() > position && position >= 0 && ListUtils.get(viewList,position, null) != null) {
                    PetViewHolder holder = ((PetViewHolder) ListUtils.get(viewList, position, null).getTag());
                    updateDescriptionLayout(holder);
                    updateEffectLayout(holder);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setAdapter(adapter);
    }

    private void initPetHolder(View view) {
        PetViewHolder holder = new PetViewHolder();
        holder.parentLayout = view.findViewById(R.id.noble_ll_parent_layout);
        // The close button is looked up on the dialog's root view rather than the page, so both
        // holders share the same button.
        holder.closeButton = findViewById(R.id.noble_pet_animation_close);
        // The description block is inflated without a parent; updateDescriptionLayout later adds
        // it to parentLayout with orientation-dependent rules.
        holder.descriptionView = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.layout_noble_pet_decsription, null);
        holder.effectParentView = view.findViewById(R.id.effect_parent_view);
        holder.petPicView = holder.descriptionView.findViewById(R.id.pet_description_pic);
        // On the pet page the custom pet image is shown and all the description widgets are
        // hidden, including the open-noble button.
        holder.petPicView.setVisibility(View.VISIBLE);

        // Sets the page background alpha to 200 out of 255, so it is partly see-through.
        holder.parentLayout.getBackground().setAlpha(200);
        holder.openNobleButton = holder.descriptionView.findViewById(R.id.btn_open_noble);
        holder.exclusiveText = holder.descriptionView.findViewById(R.id.noble_pet_exclusive);
        holder.petNameImage = holder.descriptionView.findViewById(R.id.noble_pet_name);
        holder.descriptionText = holder.descriptionView.findViewById(R.id.noble_pet_description);
        holder.openNobleButton.setVisibility(View.GONE);
        holder.exclusiveText.setVisibility(View.GONE);
        holder.petNameImage.setVisibility(View.GONE);
        holder.descriptionText.setVisibility(View.GONE);

        // The layouts must be applied before the holder is tagged, and they also place the
        // description view into the page.
        updateEffectLayout(holder);
        updateDescriptionLayout(holder);
        loadPetInfoImage(holder);
        view.setTag(holder);
        bindClickListeners(holder);
    }

    private void initNonPetHolder(View view) {
        PetViewHolder holder = new PetViewHolder();
        holder.parentLayout = view.findViewById(R.id.noble_ll_parent_layout);
        holder.descriptionView = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.layout_noble_pet_decsription, null);
        holder.effectParentView = view.findViewById(R.id.effect_parent_view);
        // petPicView stays null in this holder, so code touching it must only run for the pet
        // page.
        holder.closeButton = findViewById(R.id.noble_pet_animation_close);
        holder.openNobleButton = holder.descriptionView.findViewById(R.id.btn_open_noble);
        holder.exclusiveText = holder.descriptionView.findViewById(R.id.noble_pet_exclusive);
        holder.petNameImage = holder.descriptionView.findViewById(R.id.noble_pet_name);
        holder.descriptionText = holder.descriptionView.findViewById(R.id.noble_pet_description);
        holder.parentLayout.getBackground().setAlpha(200);

        updateEffectLayout(holder);
        updateDescriptionLayout(holder);
        // The button is kept in a field so refreshOpenNobleButton can update it when noble info
        // changes; only one description page exists.
        mOpenNobleBtn = holder.openNobleButton;
        bindDescription(holder);
        // The listener is removed in onDismiss through unbindNobleInfoListener.
        bindNobleInfoListener();
        view.setTag(holder);
        bindClickListeners(holder);
    }

    private void loadPetInfoImage(final PetViewHolder holder) {
        // Only called for the pet page, where mNoblePetAttr is known to be non-null with a
        // positive id; the module returns a local file path that is turned into a file URI for the
        // image view.
        String path = ServiceCenter2.getService(INobleComponent.class).getModule().getCustomPetInfoImg(mNoblePetAttr.iPetId);
        holder.petPicView.setImageURI("file://" + path);
    }

    private void attachEffectView(PetViewHolder holder) {
        // Every cached page's effect container is emptied first, so the single texture view never
        // has two parents; addView would throw if it were still attached elsewhere.
        for (int i = 0; i < viewList.size(); i++) {
            if (viewList.get(i) != null) {
                PetViewHolder petViewHolder = ((PetViewHolder) viewList.get(i).getTag());
                petViewHolder.effectParentView.removeAllViews();
            }
        }
        if (mEffectTextureView != null) {
            holder.effectParentView.addView(mEffectTextureView);
        } else {
            // Created once on first attach; later calls only reparent it.
            mEffectTextureView = new EffectTextureView(BaseApp.gContext) {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // Fills the fresh surface once through a temporary Surface before passing it
                    // to the superclass; any failure is only logged, so super is still reached.
                    try {
                        Surface mSurface = new Surface(surface);
                        Canvas canvas = mSurface.lockCanvas(new Rect(0, 0, width, height));
                        canvas.drawColor(0xffffff);
                        mSurface.unlockCanvasAndPost(canvas);
                        mSurface.release();
                    } catch (Exception e) {
                        KLog.info(TAG, "onSurfaceTextureAvailable exception = %s", e.getMessage());
                    }
                    super.onSurfaceTextureAvailable(surface, width, height);
                }
            };

            RelativeLayout.LayoutParams petParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            petParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.effectParentView.addView(mEffectTextureView);
        }

        // The listener is set again on every attach; onPrepare and onEnd both call playAnimation,
        // so the animation loops until it is cancelled.
        mEffectTextureView.setAnimationListener(new IAnimationListener() {
            @Override
            public void onPrepare() {
                KLog.info(TAG, "Noble Pet Animation Prepare");
                playAnimation();
            }

            @Override
            public void onStart() {
                KLog.info(TAG, "Noble Pet Animation Start");
                // The visibility change is posted to the main thread because view updates must run
                // on the UI thread.
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // show the texture view once the animation starts
                        mEffectTextureView.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                KLog.info(TAG, "Noble Pet Animation Error :" + e.getMessage());
                // Example: with the budget at 3, the first three errors each retry and drop it to
                // 2, 1, 0; the fourth error returns without replaying.
                if (mRetryCount == 0) {
                    return;
                }
                mRetryCount--;
                playAnimation();
            }

            @Override
            public void onCancel() {
                KLog.info(TAG, "Noble Pet Animation Cancel");
            }

            @Override
            public void onEnd() {
                KLog.info(TAG, "Noble Pet Animation End");
                playAnimation();
            }
        });
    }

    private void bindClickListeners(final PetViewHolder holder) {
        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (holder.openNobleButton != null) {
            holder.openNobleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the noble purchase page for this dialog's level and attribute type,
                    // passing the fixed value 1001.
                    ServiceCenter2.getService(IStartNoblePageHelper.class).startNobleWeb(getActivity(), 1001, getNobleLevel(), getAttrType());
                }
            });
        }
    }

    private void bindDescription(final PetViewHolder holder) {

        // Fills the description page from three lookups keyed on noble level and attribute type,
        // then sets the button state.
        holder.petNameImage.setImageResource(getPetDrawableRes());
        holder.exclusiveText.setText(getExclusiveText());
        holder.descriptionText.setText(getDescriptionText());
        refreshOpenNobleButton();
    }

    private void refreshOpenNobleButton() {
        if (mOpenNobleBtn == null) {
            return;
        }
        // The current user's level and super-god flag come from the noble module, and the
        // super-god check for the shown level and attribute type comes from it as well.
        int currentLevel = ServiceCenter2.getService(INobleComponent.class).getModule().getCurrentNobleLevel();
        boolean currentIsSuperGod = ServiceCenter2.getService(INobleComponent.class).getModule().isCurrentUserSuperGod();
        boolean isSuperGod = ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(getNobleLevel(), getAttrType());
        KLog.info(TAG, "currentNobleLevel=%d, NobleLevel=%d, currentNobleIsSuperGod=%b, isSuperGod=%b", currentLevel, getNobleLevel(), currentIsSuperGod, isSuperGod);

        //如果是超神就不能再直接买超神
        if (currentLevel >= getNobleLevel() && (currentIsSuperGod || !isSuperGod)) {
            mOpenNobleBtn.setVisibility(View.GONE);
        } else {
            mOpenNobleBtn.setVisibility(View.VISIBLE);
            // The label combines a fixed prefix with the level name from getNobleLevelName.
            mOpenNobleBtn.setText(String.format("开通%s", getNobleLevelName()));
        }

    }

    private void bindNobleInfoListener() {
        // The callback re-evaluates the button on each noble info change and returns true.
        ServiceCenter2.getService(INobleComponent.class).getModule().bindNobleInfo(this, new LifeCycleCallback<NoblePetAnimationFragmentDialog, NobleInfo>() {
            @Override
            public boolean onChanged(NoblePetAnimationFragmentDialog T, NobleInfo data) {
                refreshOpenNobleButton();
                return true;
            }
        });
    }

    private void unbindNobleInfoListener() {
        ServiceCenter2.getService(INobleComponent.class).getModule().unBindNobleInfo(this);
    }

    /**
     * Synchronized because it is called both from the UI thread and from the background event-bus
     * thread. The URL is computed on the calling thread, and the view work is posted to the main
     * thread.
     */
    private synchronized void playAnimation() {
        KLog.info(TAG, "start Animation");
        if (mEffectTextureView == null)
            return;
        // viewList holds more than one entry only in the pet case, so reading iPetId here cannot
        // hit a null attribute. Page 0 there plays the custom pet animation; every other case
        // plays the level and attribute directory.
        final String url = viewList.size() > 1 && mPosition == 0? ServiceCenter2.getService(INobleComponent.class).getModule().getCustomBigbigPet(mNoblePetAttr.iPetId): ServiceCenter2.getService(INobleComponent.class).getModule().getVipListPetDir(getNobleLevel(), getAttrType());

        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "isAnimating=%b isAnimating=nobleLevel: " + getNobleLevel() + " attrType: " + getAttrType() + " url: " + url, mEffectTextureView.isAnimating());
                // An empty URL, for example when resources are not downloaded yet, leaves playback
                // idle; onNoblePetResDownloadSuccess calls again later.
                if (FP.empty(url)) {
                    return;
                }
                mCurPlayUrl = url;
                mEffectTextureView.setUrl(url);
                mEffectTextureView.setScaleType(ScaleType.TYPE_FIT_XY);
                // Scaling is set to fit XY so the animation fills the square effect container set
                // by updateEffectLayout.
                mEffectTextureView.start();
            }
        });
    }

    private int getPetDrawableRes() {
        // Levels 1 to 5 each map to one drawable, and level 6 splits on attribute type 66. Any
        // other level falls back to the level-1 drawable.
        int res = R.drawable.noble_pet_zhanma;
        switch (getNobleLevel()) {
            case 1:
                res = R.drawable.noble_pet_zhanma;
                break;
            case 2:
                res = R.drawable.noble_pet_xuelang;
                break;
            case 3:
                res = R.drawable.noble_pet_milu;
                break;
            case 4:
                res = R.drawable.noble_pet_xiongshi;
                break;
            case 5:
                res = R.drawable.noble_pet_dujiaoshou;
                break;
            case 6:
                if (getAttrType() == 66) {
                    res = R.drawable.noble_pet_julong;
                } else {
                    res = R.drawable.noble_pet_huolong;
                }
                break;
        }
        return res;
    }

    private String getExclusiveText() {
        // The text follows the same level and attribute mapping as getPetDrawableRes, with the
        // level-1 text as the fallback.
        String text = getResourceSafely().getString(R.string.noble_jianshi_pet_exclusive);
        switch (getNobleLevel()) {
            case 1:
                text = getResourceSafely().getString(R.string.noble_jianshi_pet_exclusive);
                break;
            case 2:
                text = getResourceSafely().getString(R.string.noble_qishi_pet_exclusive);
                break;
            case 3:
                text = getResourceSafely().getString(R.string.noble_lingzhu_pet_exclusive);
                break;
            case 4:
                text = getResourceSafely().getString(R.string.noble_gongjue_pet_exclusive);
                break;
            case 5:
                text = getResourceSafely().getString(R.string.noble_junwang_pet_exclusive);
                break;
            case 6:
                if (getAttrType() == 66) {
                    text = getResourceSafely().getString(R.string.noble_supergod_pet_exclusive);
                } else {
                    text = getResourceSafely().getString(R.string.noble_dihuang_pet_exclusive);
                }
                break;
        }
        return text;
    }

    private String getDescriptionText() {
        // Same mapping again for the long description, with the level-1 description as the
        // fallback.
        String text = getResourceSafely().getString(R.string.noble_jianshi_pet_description);
        switch (getNobleLevel()) {
            case 1:
                text = getResourceSafely().getString(R.string.noble_jianshi_pet_description);
                break;
            case 2:
                text = getResourceSafely().getString(R.string.noble_qishi_pet_description);
                break;
            case 3:
                text = getResourceSafely().getString(R.string.noble_lingzhu_pet_description);
                break;
            case 4:
                text = getResourceSafely().getString(R.string.noble_gongjue_pet_description);
                break;
            case 5:
                text = getResourceSafely().getString(R.string.noble_junwang_pet_description);
                break;
            case 6:
                if (getAttrType() == 66) {
                    text = getResourceSafely().getString(R.string.noble_supergod_pet_description);
                } else {
                    text = getResourceSafely().getString(R.string.noble_dihuang_pet_description);
                }
                break;
        }
        return text;
    }


    private String getNobleLevelName() {
        // The level name feeds the open-button label; level 6 with attribute type 66 uses a
        // separate name, and unknown levels fall back to the level-1 name.
        String noblelevelName = getResourceSafely().getString(R.string.noble_jianshi);
        switch (getNobleLevel()) {
            case 1:
                noblelevelName = getResourceSafely().getString(R.string.noble_jianshi);
                break;
            case 2:
                noblelevelName = getResourceSafely().getString(R.string.noble_qishi);
                break;
            case 3:
                noblelevelName = getResourceSafely().getString(R.string.noble_lingzhu);
                break;
            case 4:
                noblelevelName = getResourceSafely().getString(R.string.noble_gongjue);
                break;
            case 5:
                noblelevelName = getResourceSafely().getString(R.string.noble_junwang);
                break;
            case 6:
                if (getAttrType() == 66) {
                    noblelevelName = getResourceSafely().getString(R.string.noble_dihuang_super_god);
                } else {
                    noblelevelName = getResourceSafely().getString(R.string.noble_dihuang);
                }
                break;
        }
        return noblelevelName;
    }

    private int getNobleLevel() {
        return mNobleLevel;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        KLog.info(TAG, "OnConfigurationChanged orientation :" + newConfig.orientation);
        // The stored flag drives updateEffectLayout, updateDescriptionLayout and
        // updateIndicatorMargin, which all run again below.
        mIsLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (viewList != null) {
            // Only pages already built are updated; pages still null get the current orientation
            // when instantiateItem creates them.
            for (int i = 0; i < viewList.size(); i++) {
                if (viewList.get(i) != null) {
                    PetViewHolder holder = ((PetViewHolder) viewList.get(i).getTag());
                    holder.parentLayout.removeView(holder.descriptionView);
                    updateEffectLayout(holder);
                    updateDescriptionLayout(holder);
                    updateIndicatorMargin();
                }
            }
        }
    }

    /**
     * Runs on a background thread; playAnimation copes with that by posting its view work to the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNoblePetResDownloadSuccess(NoblePetResDownloaded event) {
        KLog.info(TAG, "OnVipPetDownloadSuccess");
        playAnimation();
    }

    /**
     * Per-page view references, stored as the page view's tag; petPicView is set only for the pet
     * page.
     */
    static class PetViewHolder {
        private RelativeLayout parentLayout;
        private RelativeLayout effectParentView;
        private View descriptionView;
        private ImageView closeButton;
        private TextView openNobleButton;
        private ImageView petNameImage;
        private TextView exclusiveText;
        private TextView descriptionText;
        private SimpleDraweeView petPicView;

        private PetViewHolder() {
        }
    }

    private void updateIndicatorMargin() {
        // The indicator exists only in the two-page pet case; its bottom margin is 20dp in
        // landscape and 50dp in portrait.
        if (mNoblePetAttr != null && mNoblePetAttr.iPetId > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewPagerIndicator.getLayoutParams();
            if (mIsLandscape) {
                layoutParams.bottomMargin = DensityUtil.dip2px(getActivity(), 20);
            } else {
                layoutParams.bottomMargin = DensityUtil.dip2px(getActivity(), 50);
            }
            mViewPagerIndicator.setLayoutParams(layoutParams);
        }


    }

    private void updateEffectLayout(PetViewHolder holder) {
        // Makes the effect container square: its side is the screen's real height in landscape and
        // the screen width in portrait.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.effectParentView.getLayoutParams();
        layoutParams.width = mIsLandscape ? getScreenRealHeight(getActivity()) : getScreenWidth(getActivity());
        layoutParams.height = mIsLandscape ? getScreenRealHeight(getActivity()) : getScreenWidth(getActivity());
        holder.effectParentView.setLayoutParams(layoutParams);
    }

    private void updateDescriptionLayout(PetViewHolder holder) {
        // Removing first lets this run repeatedly, on resume, page change and rotation, without
        // adding a view that already has a parent.
        holder.parentLayout.removeView(holder.descriptionView);
        RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In landscape the description sits to the right of the effect container, and in portrait
        // it sits below it; both are centered vertically.
        descriptionParams.addRule(mIsLandscape ? RelativeLayout.RIGHT_OF : RelativeLayout.BELOW, R.id.effect_parent_view);
        descriptionParams.addRule(RelativeLayout.CENTER_VERTICAL);
        holder.descriptionView.setLayoutParams(descriptionParams);
        holder.parentLayout.addView(holder.descriptionView);
    }

    private int getAttrType() {
        return mAttrType;
    }

    @Override
    public void dismiss() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!isAdded() || !mShown)
            return;

        dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Undoes the effect suppression made in onViewCreated and drops the noble info binding.
        // The texture view is released here as well as in onDestroy.
        ServiceCenter2.getService(IEffectComponent.class).getEffectModule().setEffectEnabled(true);
        unbindNobleInfoListener();
        if (mEffectTextureView != null) {
            mEffectTextureView.cancel();
            mEffectTextureView.release();
        }
    }

    private int getScreenWidth(Activity activity) {
        return SystemUI.getScreenWidth(activity);
    }

    private int getScreenRealHeight(Activity activity) {
        return SystemUI.getScreenRealHeight(activity);
    }

    private static int getStatusBarHeight(Context context) {
        return SystemUI.getStatusBarHeight(context);
    }

    private boolean isLandscapeScreen() {
        return ScreenUtil.isLandscape();
    }

    @Override
    public String getCRef() {
        return "NoblePetAnimation";
    }
}
