/*
 * Shows a full-window dialog with a pager of pet and mount cards for one noble level, and plays
 * the selected card's animation video in a single shared EffectTextureView. Arguments from
 * buildArgs are read in initArgs, which sorts the pets by weight. The pager adapter inflates cards
 * lazily into matching viewList slots. Page selection and onResume move the texture view into the
 * current card and call startAnimation, which finds or downloads a local mp4 for the pet type and
 * hands it to realStartAnimation on the main thread. mShown guards show and dismiss, and other mp4
 * alpha effects stay disabled from onViewCreated until onDismiss.
 */
package com.duowan.kiwi.usercard.impl.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.HUYA.NobleInfo;
import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.system.SystemUI;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.duowan.kiwi.alphavideo.view.IAnimationListener;
import com.duowan.kiwi.base.resinfo.api.IResDownLoader;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.channel.effect.api.IEffectComponent;
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil;
import com.duowan.kiwi.common.cache.lfu.IKiwiDiskCacheLFUService;
import com.duowan.kiwi.common.cache.lfu.KiwiDiskCacheLFUUseType;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.pay.api.IStartNoblePageHelper;
import com.duowan.kiwi.usercard.impl.R;
import com.duowan.kiwi.usercard.impl.diy.DIYMountsItem;
import com.duowan.kiwi.usercard.impl.diy.UserPetBigbigItem;
import com.duowan.kiwi.userpet.api.IUserPetComponent;
import com.duowan.kiwi.userpet.api.UserPetResData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.PetAnimationFetcher;
import app.core.ServiceCenter2;
import app.core.DeviceInfoUtil2;
import app.core.OrientationUtil;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ParseUtil2;

/**
 * Implements RefLabel only through getCRef, which gives this page's fixed tracing label.
 */
public class NoblePetAnimationFragmentDialog extends BaseDialogFragment implements IHuyaRefTracer.RefLabel {
    public static final int SOURCE_TYPE_NOBLE = 1;
    public static final String TAG = "NoblePetAnimationFragmentDialog";
    public static final String ARGS_NOBLE_LEVEL = "noble_level";
    public static final String ARGS_NOBLE_ATTRTYPE = "attr_type";
    public static final String ARGS_NOBLE_PET = "pet_list";
    /**
     * Read from the arguments. It sets the name shown on the open button and the level compared
     * against the user's own level in updateOpenNobleBtnIip.
     */
    public int mNobleLevel;
    /**
     * Read from the arguments. It only matters for level 6, where 66 picks the super guard name,
     * and it is passed to isSuperGod.
     */
    public int mAttrType;
    /**
     * Sorted by iWeight, highest first. Index i here is pager page i and viewList slot i.
     */
    public List<UserPetMountsInfo> mPetList;
    /**
     * Holds one slot per pet. initArgs fills it with nulls and instantiateItem replaces each slot
     * with an inflated card, whose tag is its PetCardHolder. Its size is the page count.
     */
    public List<View> viewList;
    public ViewPager mViewPager;
    public ViewPagerIndicator mViewPagerIndicator;
    /**
     * Set from OrientationUtil in initArgs and updated in onConfigurationChanged. It places the
     * info view to the right of the effect area or below it, and picks the indicator margin.
     */
    public boolean mIsLandscape; //是否全屏模式
    /**
     * One instance is shared by all cards and moved between them. It stays null until the first
     * addEffectTextureView, and startAnimation does nothing until it exists.
     */
    public EffectTextureView mEffectTextureView;
    /**
     * Set true in show before the transaction and false in dismiss. It is saved across recreation
     * so a restored dialog can still be dismissed.
     */
    public boolean mShown = false;
    /**
     * Points at the button of the card built most recently, because initCustomPet reassigns it for
     * every card it inflates.
     */
    public TextView mOpenNobleBtn;
    public String mCurPlayUrl;
    /**
     * Shared by all pages for the dialog's life. From 3, each error spends one retry, so the
     * fourth error in total stops playback.
     */
    public int mRetryCount = 3;  //动画播放失败后重试的次数
    /**
     * Current page index, starting at 0. startAnimation and onResume read it to choose which pet
     * to play.
     */
    public int mPosition;
    /**
     * Bundle key under which mShown survives recreation.
     */
    public static final String FRAGMENT_STATE_SHOW = "fragmentStateShow";

    //添加视频
    @SuppressLint("AvoidExMethodDefaultNull")
    private void addEffectTextureView(@NonNull PetCardHolder holder) {
        //从其他子view获取到 移除掉
        for (int i = 0; i < viewList.size(); i++) {
            // Empties the effect container of every inflated card first. The one texture view must
            // have no parent before addView, which throws if the view is still attached elsewhere.
            if (ListUtils.get(viewList, i, null) != null) {
                PetCardHolder.getEffectContainer(((PetCardHolder) ListUtils.get(viewList, i, null).getTag())).removeAllViews();
            }
        }
        // On reuse, the existing view only moves into this card's container. The listener below is
        // installed again either way.
        if(mEffectTextureView!=null){
            PetCardHolder.getEffectContainer(holder).addView(mEffectTextureView);
        }else {
            // Created on first use as a subclass that hooks the surface callbacks.
            mEffectTextureView = new EffectTextureView(BaseApp.gContext) {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    //SurfaceTexture被初始化后的回调
                    try {
                        // Fills the fresh surface once through a canvas covering its full size
                        // before the player uses it. Any failure is only logged, and super still
                        // runs so playback setup goes on.
                        Surface surfaceUI = new Surface(surface);
                        Canvas canvas = surfaceUI.lockCanvas(new Rect(0, 0, width, height));
                        canvas.drawColor(0xffffff);
                        surfaceUI.unlockCanvasAndPost(canvas);
                        surfaceUI.release();
                    } catch (Exception e) {
                        KLog.info(TAG, "onSurfaceTextureAvailable exception = %s", e.getMessage());
                    }
                    super.onSurfaceTextureAvailable(surface, width, height);
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true tells TextureView to release the SurfaceTexture itself after
                    // destruction.
                    super.onSurfaceTextureDestroyed(surface);
                    return true;
                }
            };
            RelativeLayout.LayoutParams alphaVideoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            alphaVideoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            PetCardHolder.getEffectContainer(holder).addView(mEffectTextureView);
        }
        // Both onPrepare and onAnimationEnd call startAnimation, so the clip loops. Each loop
        // looks up the pet at mPosition again, which picks up a page change.
        mEffectTextureView.setAnimationListener(new IAnimationListener() {

            @Override
            public void onPrepare() {
                KLog.info(TAG, "Noble Pet Animation Prepare");
                startAnimation();
            }

            @Override
            public void onAnimationStart() {
                KLog.info(TAG, "Noble Pet Animation Start");
                // Visibility is changed on the main thread because the callback thread is not
                // assumed to be the UI thread.
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mEffectTextureView.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onAnimationEnd() {
                KLog.info(TAG, "Noble Pet Animation End");
                startAnimation();
            }

            @Override
            public void onAnimationCancel() {
                KLog.info(TAG, "Noble Pet Animation Cancel");
            }

            @Override
            public void onAnimationError(Exception e) {
                KLog.info(TAG, "Noble Pet Animation Error :" + e.getMessage());
                // Trace: errors take the count from 3 to 2, 1 and 0, restarting each time; the
                // fourth error returns without a restart.
                if (mRetryCount == 0) {
                    return;
                }
                mRetryCount--;
                startAnimation();
            }
        });

    }

    private void bindValue() {
        // Each noble info update re-runs the open-button check. unBindValue in onDismiss ends the
        // binding.
        ServiceCenter2.getService(INobleComponent.class).getModule().bindNobleInfo(this, new ViewBinder<NoblePetAnimationFragmentDialog, NobleInfo>() {
            @Override
            public boolean bindView(NoblePetAnimationFragmentDialog host, NobleInfo value) {
                updateOpenNobleBtnIip();
                return true;
            }
        });
    }

    @Nullable
    public static Bundle buildArgs(int nobleLevel, int attrType, @NonNull ArrayList<UserPetMountsInfo> petList) {
        // An empty list gives null instead of a bundle, so a caller has nothing to show.
        if (FP.empty(petList)) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(NoblePetAnimationFragmentDialog.ARGS_NOBLE_LEVEL, nobleLevel);
        bundle.putInt(NoblePetAnimationFragmentDialog.ARGS_NOBLE_ATTRTYPE, attrType);
        bundle.putParcelableArrayList(NoblePetAnimationFragmentDialog.ARGS_NOBLE_PET, petList);
        return bundle;
    }

    private void dynamicChangedViewPosition(@NonNull PetCardHolder holder) {
        // Detaches and re-attaches the info view with fresh rules: to the right of anchor_view in
        // landscape, below it in portrait, and always vertically centred. Removing it first keeps
        // addView from throwing when the view is already a child.
        PetCardHolder.getCardContainer(holder).removeView(PetCardHolder.getInfoView(holder));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule((mIsLandscape) ? RelativeLayout.RIGHT_OF : RelativeLayout.BELOW, R.id.anchor_view);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        PetCardHolder.getInfoView(holder).setLayoutParams(params);
        PetCardHolder.getCardContainer(holder).addView(PetCardHolder.getInfoView(holder));
    }

    private void dynamicChangedViewSize(@NonNull PetCardHolder holder) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) PetCardHolder.getEffectContainer(holder).getLayoutParams();
        // The effect area is a square whose side is the shorter screen edge. For example, 1080 by
        // 2340 gives 1080 by 1080 in either orientation.
        layoutParams.width = Math.min(getScreenHeight((Activity) getActivity()), getScreenWidth((Activity) getActivity()));
        layoutParams.height = Math.min(getScreenHeight((Activity) getActivity()), getScreenWidth((Activity) getActivity()));
        PetCardHolder.getEffectContainer(holder).setLayoutParams(layoutParams);
        KLog.info(TAG, "dynamicChangedViewSize(%d, %d)", layoutParams.width, layoutParams.height);
    }

    private void dynamicShowIndicator() {
        //PagerIndicator
        if (mPetList != null) {
            // Bottom margin is 20dp in landscape and 50dp in portrait, converted to pixels for the
            // current density.
            ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) mViewPagerIndicator.getLayoutParams();
            if (mIsLandscape) {
                constraintLayoutParams.bottomMargin = DensityUtil.dip2px(BaseApp.gContext, 20);
            } else {
                constraintLayoutParams.bottomMargin = DensityUtil.dip2px(BaseApp.gContext, 50);
            }
            mViewPagerIndicator.setLayoutParams(constraintLayoutParams);
        }
    }


    private int getNobleAttrType() {
        return mAttrType;
    }

    private int getNobleLevel() {
        return mNobleLevel;
    }

    private String getNobleName() {
        String nobleName;
        // Levels 1 to 5 map to fixed name strings. Level 6 splits on attr type 66. Any other
        // level, including the 0 that Bundle.getInt returns for a missing key, falls back to the
        // commoner name.
        switch (getNobleLevel()) {
            case 1:
                nobleName = getResourceSafely().getString(R.string.activity_noble_attr_type_commoner);
                break;
            case 2:
                nobleName = getResourceSafely().getString(R.string.activity_noble_attr_type_knight);
                break;
            case 3:
                nobleName = getResourceSafely().getString(R.string.activity_noble_attr_type_noble);
                break;
            case 4:
                nobleName = getResourceSafely().getString(R.string.activity_noble_attr_type_duke);
                break;
            case 5:
                nobleName = getResourceSafely().getString(R.string.activity_noble_attr_type_emperor);
                break;
            case 6:
                int nobleAttrType = getNobleAttrType();
                if (nobleAttrType == 66) {
                    nobleName = getResourceSafely().getString(R.string.activity_noble_attr_type_super_guard);
                } else {
                    nobleName = getResourceSafely().getString(R.string.activity_noble_attr_type_super_knight);
                }
                break;

            default:
                nobleName = getResourceSafely().getString(R.string.activity_noble_attr_type_commoner);
        }
        return nobleName;
    }

    private int getScreenHeight(Activity context) {
        return SystemUI.getScreenRealHeight(context);
    }

    private int getScreenWidth(Activity context) {
        return DeviceInfoUtil2.getScreenWidth(BaseApp.gContext);
    }

    public static int getStatusBarHeight(Context context) {
        return app.core.DensityUtil.getStatusBarHeight();
    }

    private void initArgs() {
        // Called from onCreateView, so these fields are set before onViewCreated builds the pager.
        // Without arguments it crashes in debug builds and otherwise returns, leaving the fields
        // at their defaults.
        Bundle args = getArguments();
        if (args == null) {
            ArkUtils.crashIfDebug(TAG + " initArgs args==null");
            return;
        }
        mNobleLevel = args.getInt(ARGS_NOBLE_LEVEL);
        mAttrType = args.getInt(ARGS_NOBLE_ATTRTYPE);
        List<UserPetMountsInfo> petInfoList = args.getParcelableArrayList(ARGS_NOBLE_PET);
        if (!FP.empty(petInfoList)) {
            // 按照iWeight 降序
            Collections.sort(petInfoList, (o1, o2) -> Integer.compare(o2.iWeight, o1.iWeight));
        }
        mPetList = petInfoList;
        // Pre-filled with nulls so the size equals the page count, and instantiateItem can swap
        // slot i by index.
        viewList = new ArrayList<>();
        if (!FP.empty(petInfoList)) {
            for (int i = 0; i < petInfoList.size(); i++) {
                ListUtils.add(viewList, null);
            }
        }
        // The starting orientation decides the first layout. Later rotations come through
        // onConfigurationChanged.
        mIsLandscape = isFullScreen();
    }

    private void initCustomPet(View petContainer, UserPetMountsInfo userPetInfo) {
        // Builds one card's holder from its freshly inflated page view, sets it up, and stores it
        // as the view's tag.
        PetCardHolder holder = new PetCardHolder();

        PetCardHolder.setCardContainer(holder, (RelativeLayout) petContainer.findViewById(R.id.card_container));
        PetCardHolder.setEmptyView(holder, petContainer.findViewById(R.id.card_info));
        // The close button comes from the dialog's own view rather than from this card, so every
        // card's holder points at the same button.
        PetCardHolder.setCloseButton(holder, (ImageView) findViewById(R.id.close_button));
        // Inflated without a parent. dynamicChangedViewPosition attaches it to the card container
        // with orientation-dependent rules.
        PetCardHolder.setInfoView(holder, LayoutInflater.from(BaseApp.gContext).inflate(R.layout.layout_user_pet_default_pet_content, null));
        PetCardHolder.setEffectContainer(holder, (RelativeLayout) petContainer.findViewById(R.id.anchor_view));
        PetCardHolder.setPetImage(holder, (SimpleDraweeView) PetCardHolder.getInfoView(holder).findViewById(R.id.pet_image));
        PetCardHolder.getPetImage(holder).setVisibility(View.VISIBLE);
        // Drawable alpha runs from 0 to 255, so 200 leaves the card background slightly
        // see-through.
        PetCardHolder.getCardContainer(holder).getBackground().setAlpha(200);
        PetCardHolder.setOpenNobleBtn(holder, (TextView) PetCardHolder.getInfoView(holder).findViewById(R.id.open_noble_btn));
        PetCardHolder.getOpenNobleBtn(holder).setVisibility(View.GONE);

        PetCardHolder.getEmptyView(holder).setVisibility(View.GONE);
        // Sizes the square effect area first, then positions the info view relative to that area.
        dynamicChangedViewSize(holder);
        dynamicChangedViewPosition(holder);

        mOpenNobleBtn = PetCardHolder.getOpenNobleBtn(holder);

        //设置宠物形象
        String url;
        if (userPetInfo != null) {
            long petId = userPetInfo.lPetId;
            UserPetResData currentPet = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetInfo(petId);
            // Starts from the pet's still image path. For type 2 with more than two detail
            // entries, the DIY template is filled with the parsed "level" value; a missing or
            // unparsable level gives 0.
            url = currentPet.getInfo();
            // 自定义坐骑
            if(userPetInfo.iPetType == 2) {
                Map<String, String> mountsDetail = userPetInfo.mPetDetail;
                // 防止拿到不完整的属性
                if(mountsDetail != null && mountsDetail.size() > 2) {
                    int level = ParseUtil2.parseInt(MapUtils.get(userPetInfo.mPetDetail, "level", "0"), 0);
                    url = String.format(currentPet.getDiyPetInfo(), level);
                }
            }
            KLog.info(TAG, "MOUNTS INFO : " + url);
            // The path is local, so a file scheme is added for the image view.
            PetCardHolder.getPetImage(holder).setImageURI("file://" + url);//设置宠物形象
            // Only pets whose source type is 1 run the button check and subscribe to noble info
            // changes.
            if (currentPet.getSourceType() == SOURCE_TYPE_NOBLE) {
                updateOpenNobleBtnIip();
                bindValue();
            }
        }
        // The tag is how the pager, rotation handling and onResume get this card's holder back.
        petContainer.setTag(holder);
        setListener(holder);
    }

    private void initViewPager() {
        mViewPagerIndicator = (ViewPagerIndicator) findViewById(R.id.pager_indicator);
        // Passes 0 when there is at most one page. For example, 1 pet gives 0 and 3 pets give 3.
        mViewPagerIndicator.setCount(viewList != null && viewList.size() > 1 ? viewList.size() : 0);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        PagerAdapter adapter = new PagerAdapter() {
            @SuppressLint("AvoidExMethodDefaultNull")
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page from the container but keeps it in viewList, so instantiateItem
                // reuses it later without inflating again.
                if (viewList != null && position >= 0 && position < viewList.size()) {
                    container.removeView(ListUtils.get(viewList, position, null));
                }
            }

            @SuppressLint("AvoidExMethodDefaultNull")
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // 如果已经存在则不去创建
                View view = null;
                // Reuses a card that was built earlier, so each pet's card is inflated at most
                // once.
                if (viewList.size() > position) {
                    view = ListUtils.get(viewList, position, null);
                }
                UserPetMountsInfo petItem = ListUtils.get(mPetList, position, null);
                if (view == null) {
                    view = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.fragment_noble_pet_dialog, container, false);
                    initCustomPet(view, petItem);
                    // Replaces the null placeholder at this index with the new card, keeping slot
                    // and page aligned.
                    ListUtils.remove(viewList, position);
                    ListUtils.add(viewList, position, view);
                }
                container.addView(view);
                // onResume runs before the adapter first builds pages, finds the slot still null
                // and skips attaching. This branch attaches and starts the current page once it
                // exists.
                if (isResumed() && (position == mPosition) && ListUtils.get(viewList, position, null) != null) {
                    KLog.info(TAG, "instantiateItem position=%d", position);
                    addEffectTextureView(((PetCardHolder) ListUtils.get(viewList, position, null).getTag()));
                    startAnimation();
                }
                // Shows the empty view when there is no pet item or the still image file is
                // missing. The path is derived the same way as in initCustomPet.
                Object object = view.getTag();
                if (object instanceof PetCardHolder) {
                    PetCardHolder holder = (PetCardHolder) object;
                    PetCardHolder.getEmptyView(holder).setVisibility(View.GONE);
                    if (petItem != null) {
                        long petId = petItem.lPetId;
                        UserPetResData currentPet = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetInfo(petId);
                        String url = currentPet.getInfo();

                        // 自定义坐骑
                        if(petItem.iPetType == 2) {
                            Map<String, String> mountsDetail = petItem.mPetDetail;
                            // 防止拿到不完整的属性
                            if(mountsDetail != null && mountsDetail.size() > 2) {
                                int level = ParseUtil2.parseInt(MapUtils.get(petItem.mPetDetail, "level", "0"), 0);
                                url = String.format(currentPet.getDiyPetInfo(), level);
                            }
                        }
                        KLog.info(TAG, "MOUNTS INFO : " + url);
                        if (!new File(url).exists()) {
                            PetCardHolder.getEmptyView(holder).setVisibility(View.VISIBLE);
                        }
                    } else {
                        PetCardHolder.getEmptyView(holder).setVisibility(View.VISIBLE);
                    }
                }
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its view itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public int getCount() {
                return viewList != null ? viewList.size() : 0;
            }
        };
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("AvoidExMethodDefaultNull")
            @Override
            public void onPageSelected(int position) {
                KLog.info(TAG, "onPageSelected position=%d", position);
                // Records the page first so startAnimation plays the new pet. If the dialog is not
                // resumed, only layout is updated here and onResume starts playback later.
                mPosition = position;

                if (isResumed()) {
                    if ((viewList.size() > position)&&(position >= 0)&&(ListUtils.get(viewList, position, null) != null)) {
                        addEffectTextureView(((PetCardHolder) ListUtils.get(viewList, position, null).getTag()));
                    }

                    startAnimation();
                }
                mViewPagerIndicator.setPosition(position);

                // Re-applies position and size in case the orientation changed after this card was
                // built.
                if ((viewList.size() > position)&&(position >=0)&&(ListUtils.get(viewList, position, null) != null)) {
                    PetCardHolder holder = (PetCardHolder) ListUtils.get(viewList, position, null).getTag();
                    dynamicChangedViewPosition(holder);
                    dynamicChangedViewSize(holder);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(adapter);
    }

    private boolean isFullScreen() {
        // Landscape is treated as full screen for the theme and the layout.
        return OrientationUtil.isLandscape();
    }

    private void realStartAnimation(UserPetMountsInfo userPetItem, String url) {

        // Posted to the main thread because download callbacks also call this. An empty URL plays
        // nothing. The URL and scale type are set before start, and PetAnimationFetcher is then
        // given this dialog and the pet.
        BaseApp.runOnMainThread(() -> {
            KLog.info(TAG, "isAnimating=%b isAnimating=" + "nobleLevel: " + getNobleLevel() + " attrType: " + getNobleAttrType() + " url: " + url, mEffectTextureView.isAnimating());
            if (!FP.empty(url)) {
                mCurPlayUrl = url;
                mEffectTextureView.setUrl(url);
                mEffectTextureView.setScaleType(ScaleType.TYPE_FIT_XY);
                mEffectTextureView.start();
                mEffectTextureView.setVapResource(new PetAnimationFetcher(this, userPetItem));
            }
        });
    }

    private void setListener(@NonNull PetCardHolder holder) {
        // The close button is shared, so the listener set by the last card built is the one that
        // stays. It dismisses the dialog in every case.
        PetCardHolder.getCloseButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if (PetCardHolder.getOpenNobleBtn(holder) != null) {
            // Opens the noble purchase page with request code 1001, then closes this dialog.
            PetCardHolder.getOpenNobleBtn(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -- 开通/续费贵族
                    ServiceCenter2.getService(IStartNoblePageHelper.class).startNobleWebNew(getActivity(), 1001);
                    dismiss();
                }
            });
        }
    }

    /**
     * 开始播放mp4
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void startAnimation() {
        // Synchronized because this runs from UI events and player callbacks alike. Each guard
        // returns without playing: no texture view, no pets, or a position past the list.
        synchronized (this) {
            KLog.info(TAG, "start Animation");
            if (mEffectTextureView == null) {
                return;
            }
            if (FP.empty(mPetList)) {
                return;
            }
            if (mPosition >= mPetList.size()) {
                return;
            }
            UserPetMountsInfo petItem = ListUtils.get(mPetList, mPosition, null);
            if (petItem == null) {
                return;
            }
            // 自定义宠物 & 自定义宠物字段不为空
            if(petItem.iPetType == 2 && petItem.mPetDetail != null && petItem.mPetDetail.size() > 2) {
                long petId = petItem.lPetId;
                UserPetResData userPetResData = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetInfo(petId);
                Map<String, String> mountsDetail = petItem.mPetDetail;
                int level = ParseUtil2.parseInt(MapUtils.get(mountsDetail, "level", "0"), 0);
                String path = String.format(userPetResData.getDiyPetInfo(), level);
                if(!new File(path).exists()) {
                    return;
                }
                //mp4
                String id = MapUtils.get(mountsDetail, "id", "0");
                final String url = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getDIYDomain() + petItem.lPetId + "/app/card/" + id + ".mp4";
                final IResinfoModule module = ServiceCenter2.getService(IResinfoModule.class);
                final DIYMountsItem diyMountsItem = new DIYMountsItem((int) petItem.lPetId, url);

                // The lookup returns a flag and the target file, and the path is taken either way.
                // On a hit it plays at once, refreshes the cache time and bumps the LFU visit
                // count for the file's folder.
                Pair<Boolean, File> result = module.isNormalResItemExist(diyMountsItem);
                String mountsPath = result.second.getAbsolutePath();
                if (result.first) {
                    realStartAnimation(petItem, mountsPath);
                    KiwiDiskCacheUtil.updateCacheTime(diyMountsItem);
                    ServiceCenter2.getService(IKiwiDiskCacheLFUService.class)
                            .autoIncrementVisitCount(diyMountsItem.resType(), KiwiDiskCacheLFUUseType.USE, result.second.getParentFile());
                } else {
                    final long startMs = System.currentTimeMillis();
                    // On a miss the item is downloaded. An empty success list only logs, with no
                    // retry. On success the same target file from the earlier lookup is played and
                    // its visit count is bumped.
                    module.downloadResItem(diyMountsItem, new IResDownLoader.DownloadResListener<DIYMountsItem>() {
                        @Override
                        public void onQueueFinished(List<IResDownLoader.Success<DIYMountsItem>> successList, List<IResDownLoader.Failure<DIYMountsItem>> failureList) {
                            long costMs = System.currentTimeMillis() - startMs;
                            if (ListUtils.empty(successList)) {
                                KLog.error(TAG, "[Mp4Model] %s download fail: %s", petItem.lPetId, url);
                            } else {
                                realStartAnimation(petItem, result.second.getAbsolutePath());
                                ServiceCenter2.getService(IKiwiDiskCacheLFUService.class)
                                        .autoIncrementVisitCount(diyMountsItem.resType(), KiwiDiskCacheLFUUseType.USE, result.second.getParentFile());
                                KLog.info(TAG, "[Mp4Model] %s download success(%sms): %s", petItem.lPetId, costMs, url);
                            }
                        }
                    });
                }
            }else if(petItem.iPetType == 1) {
                // Pet type 1 plays the bigbig asset. The cache time is refreshed before any
                // lookup. Types other than 1 and 2 play nothing.
                long petId = petItem.lPetId;
                final UserPetResData userPetResData = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetInfo(petId);
                final UserPetBigbigItem item = new UserPetBigbigItem(userPetResData.getPetId(), userPetResData.getPetBigbigZipUrl());
                KiwiDiskCacheUtil.updateCacheTime(item);
                // Tries the direct bigbig file first, then bigbigpet.mp4 inside the resolved
                // resource folder, and finally downloads the zip and plays that same child file
                // from the unzipped item.
                if (FileUtils.isFileExisted(userPetResData.getBigBigPet())) {
                    realStartAnimation(petItem, userPetResData.getBigBigPet());
                } else {
                    File fullAsset = ServiceCenter2.getService(IResinfoModule.class).isResItemExistAndUseFollow(item, true);
                    if (fullAsset != null) {
                        realStartAnimation(petItem, fullAsset.getAbsolutePath() + "/bigbigpet.mp4");
                    } else {
                        final long startMs = System.currentTimeMillis();
                        ServiceCenter2.getService(IResinfoModule.class).downloadResItem(item, new IResDownLoader.DownloadResListener<UserPetBigbigItem>() {
                            @Override
                            public void onQueueFinished(List<IResDownLoader.Success<UserPetBigbigItem>> success, List<IResDownLoader.Failure<UserPetBigbigItem>> failures) {
                                long costMs = System.currentTimeMillis() - startMs;
                                if (ListUtils.empty(success)) {
                                    KLog.error(TAG, "[Mp4Model] %s download fail: %s", petItem.lPetId, userPetResData.getPetBigbigZipUrl());
                                } else {
                                    String fullAsset = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(item, "bigbigpet.mp4").getAbsolutePath();
                                    realStartAnimation(petItem, fullAsset);
                                    KLog.info(TAG, "[Mp4Model] %s download success(%sms): %s", petItem.lPetId, costMs, userPetResData.getPetBigbigZipUrl());
                                }
                            }
                        });
                    }
                }
            }
            return;
        }
    }

    private void unBindValue() {
        ServiceCenter2.getService(INobleComponent.class).getModule().unBindNobleInfo(this);
    }

    private void updateOpenNobleBtnIip() {
        // Without a card button there is nothing to update, which is the case before any card is
        // built.
        if (mOpenNobleBtn == null) {
            return;
        }
        int curLevel = ServiceCenter2.getService(INobleComponent.class).getModule().getCurrentNobleLevel();
        boolean curIsSuperGod = ServiceCenter2.getService(INobleComponent.class).getModule().isCurrentUserSuperGod();
        boolean isSuperGod = ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(getNobleLevel(), getNobleAttrType());
        KLog.info(TAG, "currentNobleLevel=%d, NobleLevel=%d, currentNobleIsSuperGod=%b, isSuperGod=%b", curLevel, getNobleLevel(), curIsSuperGod, isSuperGod);
        // Hidden when the user's level is at least the shown level, and the user is a super god or
        // the shown tier is not one. For example, user level 5 against level 6 shows the button
        // with the level name.
        if (curLevel >= getNobleLevel() && (curIsSuperGod || !isSuperGod)) {
            mOpenNobleBtn.setVisibility(View.GONE);
        } else {
            mOpenNobleBtn.setVisibility(View.VISIBLE);
            String format = String.format("开通%s", getNobleName());
            mOpenNobleBtn.setText(format);
        }
    }

    @Override
    public void dismiss() {
        Activity activity = getActivity();
        // Dismisses only when the activity is still live, the fragment is attached and show has
        // run. State loss is allowed so a late dismiss does not throw.
        if (activity != null && !activity.isFinishing() && isAdded() && mShown) {
            dismissAllowingStateLoss();
            mShown = false;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.info(TAG, "OnConfigurationChanged orientation :" + newConfig.orientation);
        // Updates the orientation flag, then relays out every card built so far. Cards not yet
        // inflated pick up the new flag when instantiateItem builds them.
        mIsLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (viewList != null) {
            for (int i = 0; i < viewList.size(); i++) {
                View view = ListUtils.get(viewList, i, null);
                if (view != null) {
                    PetCardHolder holder = (PetCardHolder) view.getTag();
                    PetCardHolder.getCardContainer(holder).removeView(PetCardHolder.getInfoView(holder));
                    dynamicChangedViewSize(holder);
                    dynamicChangedViewPosition(holder);
                    dynamicShowIndicator();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is fixed from the orientation at creation. ArkUtils registration here is
        // paired with unregister in onDestroy.
        if (isFullScreen()) {
            setStyle(STYLE_NORMAL, R.style.DataDialog_FullScreen);
        } else {
            setStyle(STYLE_NORMAL, R.style.DataDialog_FullWidth);
        }
        ArkUtils.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before inflation so viewList exists when onViewCreated builds the
        // pager.
        initArgs();
        return inflater.inflate(R.layout.layout_noble_pet_list, container, false);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
        super.onDestroy();
        // Stops and releases the shared player. onDismiss does the same, so release can run twice.
        if (mEffectTextureView != null) {
            mEffectTextureView.cancel();
            mEffectTextureView.release();
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Turns back on the mp4 alpha animations that onViewCreated turned off, and drops the
        // noble info binding.
        ServiceCenter2.getService(IEffectComponent.class).getModule().setMp4AlphaAnimEnable(true);
        unBindValue();
        if (mEffectTextureView != null) {
            mEffectTextureView.cancel();
            mEffectTextureView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mEffectTextureView != null) {
            // Only cancels and keeps the view, so onResume can attach it again and restart
            // playback.
            mEffectTextureView.cancel();
        }
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onResume() {
        super.onResume();
        dynamicShowIndicator();

        // Attaches the texture view and relays out the current card only if it is already
        // inflated. Otherwise startAnimation returns early and instantiateItem starts playback
        // later.
        if (viewList.size() > mPosition && ListUtils.get(viewList, mPosition, null) != null) {
            PetCardHolder holder = (PetCardHolder) ListUtils.get(viewList, mPosition, null).getTag();
            addEffectTextureView(holder);
            dynamicChangedViewPosition(holder);
            dynamicChangedViewSize(holder);
        }

        startAnimation();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The window fills the screen and dimAmount is 0, so nothing behind the dialog is
        // darkened.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves mShown so onViewCreated can restore it after recreation.
        outState.putBoolean(FRAGMENT_STATE_SHOW, mShown);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViewPager();

        // Other mp4 alpha animations stay off while this dialog is visible. onDismiss turns them
        // back on.
        ServiceCenter2.getService(IEffectComponent.class).getModule().setMp4AlphaAnimEnable(false);
        if (savedInstanceState != null) {
            // Restores mShown; without this, dismiss would do nothing after recreation.
            mShown = savedInstanceState.getBoolean(FRAGMENT_STATE_SHOW, false);
            KLog.info(TAG, "onViewCreated savedInstanceState show = " + mShown);
        }
    }

    /**
     * Holds the views of one card and is stored as that card's tag. Its static setters return the
     * value they store.
     */
    public static class PetCardHolder {
        public SimpleDraweeView petImage;
        public TextView openNobleBtn;
        public RelativeLayout cardContainer, effectContainer;
        public ImageView closeButton;
        public View infoView;
        public View emptyView;

        public static RelativeLayout getCardContainer(PetCardHolder holder) {
            return holder.cardContainer;
        }

        public static RelativeLayout setCardContainer(PetCardHolder holder, RelativeLayout relativeLayout) {
            holder.cardContainer = relativeLayout;
            return holder.cardContainer;
        }

        public static ImageView getCloseButton(PetCardHolder holder) {
            return holder.closeButton;
        }

        public static ImageView setCloseButton(PetCardHolder holder, ImageView imageView) {
            holder.closeButton = imageView;
            return holder.closeButton;
        }

        public static View getInfoView(PetCardHolder holder) {
            return holder.infoView;
        }

        public static View setInfoView(PetCardHolder holder, View view) {
            holder.infoView = view;
            return holder.infoView;
        }

        public static RelativeLayout getEffectContainer(PetCardHolder holder) {
            return holder.effectContainer;
        }

        public static RelativeLayout setEffectContainer(PetCardHolder holder, RelativeLayout relativeLayout) {
            holder.effectContainer = relativeLayout;
            return holder.effectContainer;
        }

        public static SimpleDraweeView getPetImage(PetCardHolder holder) {
            return holder.petImage;
        }

        public static SimpleDraweeView setPetImage(PetCardHolder holder, SimpleDraweeView simpleDraweeView) {
            holder.petImage = simpleDraweeView;
            return holder.petImage;
        }

        public static TextView getOpenNobleBtn(PetCardHolder holder) {
            return holder.openNobleBtn;
        }

        public static TextView setOpenNobleBtn(PetCardHolder holder, TextView textView) {
            holder.openNobleBtn = textView;
            return holder.openNobleBtn;
        }

        public static View getEmptyView(PetCardHolder holder) {
            return holder.emptyView;
        }

        public static View setEmptyView(PetCardHolder holder, View view) {
            holder.emptyView = view;
            return holder.emptyView;
        }
    }

    public void show(@NonNull FragmentManager manager) {
        // Does nothing if the fragment is attached or already shown. Any fragment under the same
        // tag is removed in the same transaction, and a failing show only crashes in debug builds.
        if (!isAdded()) {
            if (mShown) return;
            mShown = true;
            Fragment fragment = manager.findFragmentByTag(TAG);
            FragmentTransaction ft = manager.beginTransaction();
            if (fragment != null) {
                ft.remove(fragment);
            }
            try {
                super.show(ft, TAG);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    //设置vap动效信息
    public void setupVapInfo(UserPetMountsInfo petInfo, String id, Function1<? super Bitmap, Unit> setup) {
        // Supplies the bitmap for one named slot of the animation. A null pet gives null. "grade"
        // gives the grade image for the parsed level; other ids use digits of the "score" detail,
        // and a missing score parses as 0.
        if (petInfo == null) {
            setup.invoke(null);
        } else {
            long petId = petInfo.lPetId;
            UserPetResData currentPet = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetInfo(petId);
            if ("grade".equals(id)) {
                setup.invoke(BitmapFactory.decodeFile(String.format(currentPet.getDiyPetGrade(), ParseUtil2.parseInt(MapUtils.get(petInfo.mPetDetail, "level", "0"), 0))));
            } else {
                int score = ParseUtil2.parseInt(MapUtils.get(petInfo.mPetDetail, "score", "0"), 0);

                // 分数各位数字，从最高位开始；五位及以上时最高位为万位以上的全部
                int[] digits;
                // A negative score gives no digits, and every score slot receives null.
                if (score < 0) {
                    digits = null;
                } else if (score < 10) {
                    digits = new int[]{score % 10};
                } else if (score < 100) {
                    digits = new int[]{score % 100 / 10, score % 10};
                } else if (score < 1000) {
                    digits = new int[]{score % 1000 / 100, score % 100 / 10, score % 10};
                } else if (score < 10000) {
                    digits = new int[]{score % 10000 / 1000, score % 1000 / 100, score % 100 / 10, score % 10};
                } else {
                    // For example, 123456 gives 12, 3, 4, 5, 6, so the first slot's template is
                    // filled with 12.
                    digits = new int[]{score / 10000, score % 10000 / 1000, score % 1000 / 100, score % 100 / 10, score % 10};
                }
                if (digits == null) {
                    setup.invoke(null);
                } else {
                    int index;
                    // Each id maps to a slot index: "iscore_1" to "iscore_5" give 0 to 4, "end"
                    // gives 5, and any other id gives -1.
                    switch (id) {
                        case "iscore_1":
                            index = 0;
                            break;
                        case "iscore_2":
                            index = 1;
                            break;
                        case "iscore_3":
                            index = 2;
                            break;
                        case "iscore_4":
                            index = 3;
                            break;
                        case "iscore_5":
                            index = 4;
                            break;
                        case "end":
                            index = 5;
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    // Trace for score 42, which has the digits 4 and 2: "iscore_1" gives the image
                    // for 4 and "iscore_2" the image for 2. "iscore_3" has index 2, equal to the
                    // digit count, so it gets the end image; "iscore_4" gets null. "end" only gets
                    // the end image for a score of five or more digits.
                    if (index >= 0 && index < digits.length) {
                        setup.invoke(BitmapFactory.decodeFile(String.format(currentPet.getDiyPetScore(), digits[index])));
                    } else if (index == digits.length) {
                        //结束标志：紧跟最后一位数字之后的键
                        setup.invoke(BitmapFactory.decodeFile(currentPet.getDiyPetScoreEnd()));
                    } else {
                        setup.invoke(null);
                    }
                }
            }
        }
    }

    @Override
    public String getCRef() {
        // Fixed label under which this dialog appears in ref tracing.
        return "NoblePetAnimation";
    }
}
