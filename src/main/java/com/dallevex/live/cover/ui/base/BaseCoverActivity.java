/*
 * Shared base for the cover upload screens. It fills the screen from the EventReport a subclass
 * returns and takes a chosen photo through cropping to the subclass's afterCoverCrop. onCreate
 * runs init, setViewActions and getData in that order, unless the global context is missing. init
 * creates the presenter, starts it, fills the title bar and texts, and gives the presenter the
 * report's timestamp as the game id. chooseCover opens a photo selector with request code 20000;
 * that result starts a crop into mCropUri, and a result under code 3000 yields the bitmap. The
 * class also has the dialog and mismatch-text methods named in ICoverView, and getClass maps a
 * game id to a subclass.
 */
package com.dallevex.live.cover.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.auk.module.ArkProperties;
import com.duowan.ark.ui.ArkView;
import com.duowan.auk.util.L;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.live.cover.CoverPhotoSelector;
import com.duowan.live.webview.api.IWebViewService;
import com.dallevex.live.cover.CoverProperties;
import com.dallevex.live.cover.R;
import com.dallevex.live.cover.ui.ComicCoverActivity;
import com.dallevex.live.cover.ui.FaceScoreCoverActivity;
import com.dallevex.live.cover.ui.StarShowCoverActivity;
import com.dallevex.live.cover.ui.VoiceChatCoverActivity;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;
import com.dallevex.live.ui.BaseFragmentActivity;

import java.io.File;

import app.core.AssetBitmapLoader2;
import app.core.ChannelTypeUtils;
import app.core.EventReport;
import app.core.ImageCropper;
import app.core.ServiceCenter;
import app.core.StatReporter2;
import app.core.ToastUtil3;
import app.core.WebUrlConfig;

/**
 * 封面界面activity的公共基类
 *
 */
public abstract class BaseCoverActivity<V extends ICoverView, P extends AbsCoverPresenter<V>> extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Every crop targets this one file name, in the downloads directory or the external storage
     * root, as chosen in init.
     */
    public static final String CROP_JPG = "yy_cover_crop.jpg";

    /**
     * Set in init and passed to the cropper as its output target.
     */
    public Uri mCropUri; // 裁剪后的图片Uri
    public ArkView<CoverTitleBar> mTitleBar;
    public ArkView<TextView> mTvCoverTip;
    public ArkView<TextView> mTvCoverGuide;
    public ArkView<TextView> mTvCoverNotice;
    public ArkView<TextView> mTvUploadCover;

    /**
     * Created in init only if a subclass has not set it, and destroyed in onDestroy.
     */
    public P mCoverPresenter;
    public ProgressDialog mProgressDialog;
    /**
     * Built once in init; the title, notice, guide text, tip, guide URL, game id and mismatch
     * reason all come from it.
     */
    public EventReport mOptions;
    /**
     * Holds the md5 extra from the last photo selector result; null until one arrives or if the
     * extra is absent.
     */
    public String md5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without the global context the base services are not ready, so the screen closes before
        // any view setup runs.
        if (ArkValue.gContext == null){
            L.error("base api need init");
            // super.onCreate must still run before finish, as Android requires every Activity
            // onCreate to call through to its parent.
            super.onCreate(null);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        // init must come first: it creates the presenter and fills the views that setViewActions
        // wires and that getData can then use.
        init();
        setViewActions();
        getData();
        // 如果无网络则toast提示
        if (!ArkProperties.networkAvailable.get()) {
            ToastUtil3.showNetworkError(R.string.network_exception);
        }
    }

    public abstract void getData();

    /**
     * Checks run in this order and the first match wins. isTypeD gives the comic screen, isTypeB
     * or isTypeA the voice chat screen, isTypeH the face score screen, and any other id the star
     * show screen.
     */
    public static Class<?> getClass(long gameId){
        if (ChannelTypeUtils.isTypeD(gameId)){
            return ComicCoverActivity.class;
        }
        if (ChannelTypeUtils.isTypeB(gameId)){
            return VoiceChatCoverActivity.class;
        }
        if (ChannelTypeUtils.isTypeA(gameId)){
            return VoiceChatCoverActivity.class;
        }

        if (ChannelTypeUtils.isTypeH(gameId)){
            return FaceScoreCoverActivity.class;
        }
        return StarShowCoverActivity.class;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when onCreate finished early without init, so the check is needed;
        // otherwise destroying it unregisters it and clears its view.
        if (mCoverPresenter != null) {
            mCoverPresenter.onDestroy();
            mCoverPresenter = null;
        }
    }

    public abstract P createPresenter();

    public abstract EventReport buildOptions();

    public void init() {
        // Android returns null here when shared storage is unavailable.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        if (dir == null) { // 取不到下载目录时，改用外部存储路径
            // Fallback when the app downloads directory is unavailable: the external storage path
            // as is.
            String path = Environment.getExternalStorageDirectory().getPath();
            File file = new File(path, CROP_JPG);
            mCropUri = Uri.fromFile(file);
        } else {
            File file = new File(dir, CROP_JPG);
            mCropUri = Uri.fromFile(file);
        }

        if (mCoverPresenter == null) {
            mCoverPresenter = createPresenter();
        }

        // Registers the presenter with ArkUtils before the texts and game id are set.
        mCoverPresenter.onCreate();

        mOptions = buildOptions();
        // A subclass returning null stops the screen here, before any text is set.
        if (mOptions == null){
            throw new  NullPointerException("CoverOptions should not be null!");
        }

        // The package name goes to the title bar, the icon URL to the notice, the summary to the
        // guide view and the title to the tip.
        mTitleBar.get().setTitleText(mOptions.getPackageName());
        mTvCoverNotice.get().setText(mOptions.getIconUrl());
        mTvCoverGuide.get().setText(mOptions.getSummary());
        mTvCoverTip.get().setText(mOptions.getTitle());

        // For example, ComicCoverActivity puts ChannelTypeConstant.CHANNEL_TYPE_ID_D here, and
        // that becomes the game id of every upload.
        mCoverPresenter.setGameId(mOptions.getTimestamp());
    }


    public void setViewActions() {
        // A guide tap reaches onClick, which opens the guide page for tv_cover_guide.
        mTvCoverGuide.get().setOnClickListener(this);

        mTitleBar.get().setICoverTitleBarCallback(new CoverTitleBar.ICoverTitleBarClickCallback() {
            @Override
            public void clickBack() {
                // The dialog is dismissed first so none is left showing when the screen closes.
                dismissProgress();
                finish();
            }

            @Override
            public void clickRight() {
                // 暂时不使用这个按钮
            }
        });
        // The right button is hidden and clickRight does nothing, so this screen offers no right
        // action.
        mTitleBar.get().getTvRight().setVisibility(View.GONE);
        // The upload view shares the onClick handler, which in this class acts only on
        // tv_cover_guide.
        mTvUploadCover.setOnClickListener(this);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The photo selector's result: its image is cropped into mCropUri at the
            // CoverProperties width and height, with the report's package name passed to the
            // cropper.
            case 20000: {
                Uri uri = data.getData();
                md5  = data.getStringExtra("md5");
                ImageCropper.cropImage(this, uri, Bitmap.CompressFormat.JPEG.toString(), true, mCropUri,
                        CoverProperties.coverWidth.get(), CoverProperties.coverHeight.get(), mOptions.getPackageName());
                break;
            } //end case
            // The crop result: the bitmap comes first from the data extra, then from decoding the
            // result URI. If both give nothing, a toast is shown and afterCoverCrop is skipped.
            case 3000: {
                if (data == null) {
                    return;
                }
                Bitmap b = null;
                //从截图保存获得
                Bundle extras = data.getExtras();
                if (extras != null) {
                    b = extras.getParcelable("data");
                }

                if (b == null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        b = AssetBitmapLoader2.decodeBitmap(uri);
                    }
                }
                if (b == null) {
                    ToastUtil3.showToast(R.string.cover_no_support_emulator, true);
                    return;
                }
                afterCoverCrop(b);
                break;
            } //end case
        } //end switch
    }

    /**
     * Any dialog still open is dismissed and replaced, so only one shows at a time; isIcon decides
     * whether the user can cancel it.
     */
    public void showProgress(boolean isIcon) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = createProgressDialog(this, getString(R.string.cover_upload_dialog), isIcon);
        mProgressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing before the first showProgress; the reference is kept, so the next
        // showProgress dismisses it again first.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public ProgressDialog createProgressDialog(FragmentActivity activity, String message, boolean isIcon) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(isIcon);
        return progressDialog;
    }

    /**
     * 封面裁剪完成后的处理
     */
    public abstract void afterCoverCrop(Bitmap bitmap);
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cover_guide) {
            navigateToGuidePage();
        }
    }

    public void navigateToGuidePage() {
        IWebViewService service = ServiceCenter.getInstance().getService(IWebViewService.class);
        // The page opens only when the web view service exists; the click is reported below either
        // way.
        if (service != null) {
            service.openWebViewActivity(this, mOptions.getUrl(), mOptions.getPackageName(), false);
        }

        StatReporter2.event("Click/Setting/Cover/Tutorial", "点击/配置页/封面/封面教程", mOptions.getSource());
    }

    /**
     * The presenter calls this when ConfigFlag.verifyState is false. The positive button runs the
     * IDynamicResInterceptor auth flow if that service exists and opens the verify page only when
     * it reports true. Without the service, the verify page opens directly. The cancel button only
     * closes the dialog.
     */
    public void showVerifyDialog() {
        KiwiAlert.Builder d = new KiwiAlert.Builder(this);
        d.setTitle(R.string.authentication).setMessage(R.string.cover_verify_text).setNegativeButton(R.string.cancel).setPositiveButton(R.string.go).setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface iDialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    IDynamicResInterceptor service = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
                    if (service != null) {
                        service.goToAuth(new InterceptorCallback<Boolean>() {
                            @Override
                            public void onCallback(Boolean isVerified) {
                                if (isVerified) {
                                    openWebViewActivity();
                                }
                            }
                        }, BaseCoverActivity.this);
                    } else {
                        openWebViewActivity();
                    }
                }
            }
        });
        d.show();
    }

    /**
     * Returns the tag from buildOptions; mOptions is null before init runs.
     */
    public String fetchDismatchReason() {
        return mOptions.getTag();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the dialog and finishes, and the key is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissProgress();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void openWebViewActivity() {
        IWebViewService service = ServiceCenter.getInstance().getService(IWebViewService.class);
        if (service != null) {
            // Opens the verifyUrlProperty page with the authentication string as its title;
            // nothing happens without the web view service.
            service.openWebViewActivity(this, WebUrlConfig.verifyUrlProperty.get(),
                    R.string.authentication);
        }
    }

    /**
     * 选择封面
     */
    public void chooseCover() {
        FragmentManager fm = this.getSupportFragmentManager();
        // 20000 is the request code that onActivityResult answers by starting the crop.
        CoverPhotoSelector coverPhotoSelector = CoverPhotoSelector.getInstance(20000);
        coverPhotoSelector.show(fm, CoverPhotoSelector.TAG);
    }

}
