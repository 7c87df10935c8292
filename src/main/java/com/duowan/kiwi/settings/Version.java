/*
 * Shows the app's about screen: the version label, build metadata read from manifest meta-data
 * keys, and legal-text links. All of this is set up once in onCreate. In snapshot builds it also
 * shows account and device identifiers, and a long press on one copies it to the clipboard. The
 * update button, visible only in debuggable builds, either opens a build repository page chosen by
 * getRepoUrl or falls through to checkUpgrade, which asks the upgrade service whether to show its
 * dialog. mClickCount is the only state kept across clicks, and it counts taps on the version
 * label.
 */
package com.duowan.kiwi.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.upgrade.api.INewUpgradeModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.setting.impl.R;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.base.report.generalinterface.IReportModule;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.ArkView;
import com.duowan.biz.util.ToastUtil;
import app.core.NotifyHelper;
import app.core.ServiceCenter2;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(path = "settings/version")
public class Version extends KiwiBaseActivity {
    /**
     * Suffix looked for in the installed versionName. When it is present in a snapshot build, the
     * update button opens the build repository instead of running the upgrade check.
     */
    private static final String KSnapShot = "-SNAPSHOT";

    /**
     * Each ArkView wraps one view of activity_version. get() returns the view for text and
     * visibility changes, while click listeners are set on the wrapper itself.
     */
    public ArkView<Button> mUpdate;
    public ArkView<TextView> mVersion;
    public ArkView<TextView> mBranch;
    public ArkView<TextView> mBuildDate;
    public ArkView<TextView> mBuilder;

    public ArkView<TextView> mBarrageEtiquette;
    public ArkView<TextView> mLawClause;
    public ArkView<TextView> mUserClause;
    public ArkView<TextView> mSecretClause;
    public ArkView<TextView> mSguid;
    public ArkView<TextView> mMid;
    public ArkView<TextView> mUid;
    public ArkView<TextView> mIsWhiteboxTest;
    /**
     * Fallback page that getRepoUrl returns when no usable branch name exists.
     */
    private static final String KNewBuild = "https://ota.streamco.example/#/mobile/detail/7?show=build";

    /**
     * Counts taps on the version label. It is only ever incremented, so every tap from the fifth
     * onward repeats the toast and the config write.
     */
    private int mClickCount;

    @Override
    public int getContentViewId() {
        // Layout whose views back the ArkView fields above.
        return R.layout.activity_version;
    }

    /**
     * Opens the license page through RouterHelper. It takes a View so that it matches the
     * click-handler signature.
     */
    public void onLicenseClick(View v) {
        RouterHelper.license(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The update button and the build-detail rows appear only in debuggable builds. INVISIBLE
        // rather than GONE keeps their space in the layout.
        mUpdate.get().setVisibility(ArkValue.debuggable() ? View.VISIBLE : View.INVISIBLE);
        mBranch.get().setVisibility(ArkValue.debuggable() ? View.VISIBLE : View.INVISIBLE);
        mBuildDate.get().setVisibility(ArkValue.debuggable() ? View.VISIBLE : View.INVISIBLE);
        mBuilder.get().setVisibility(ArkValue.debuggable() ? View.VISIBLE : View.INVISIBLE);

        // Each lookup falls back to the literal "none" when the key is missing, and the checks
        // below compare against that same sentinel.
        final String branchName = ResourceUtils.getMetaValue(this, "BRANCH_NAME", "none");
        final String buildDate = ResourceUtils.getMetaValue(this, "BUILD_DATE", "none");
        final String revision = ResourceUtils.getMetaValue(this, "CHECKOUT_REVISION", "none");
        final String buildOwner = ResourceUtils.getMetaValue(this, "BUILD_OWNER", "none");
        final String isWhiteboxTest = ResourceUtils.getMetaValue(this, "IS_WHITEBOX_TEST", "none");

        // In debuggable builds the versionCode is appended. For example, local name 1.2.3 with
        // versionCode 456 gives the format_version text followed by "-456". If the package lookup
        // throws, the error is logged and the label keeps no suffix.
        String versionName = getString(R.string.format_version, VersionUtil.getLocalName(this));
        if (ArkValue.debuggable()) {
            try {
                versionName += "-" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (Exception e) {
                KLog.error(this, "get version code fail: %s", e);
            }
        }
        mVersion.get().setText(versionName);
        mVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tapping the version five times shows the build tag and resets the debug override
                mClickCount++;
                // The check is >= rather than ==, so the action fires on the fifth tap and on
                // every later one.
                if (mClickCount >= 5) {
                    ToastUtil.showToast(ArkValue.versionName() + " " + ArkValue.versionCode());
                    Config.getInstance(getApplicationContext()).setInt("force_close_debuggable", -1);
                }
            }
        });
        // Both the branch and the build date are written only when a checkout revision is present.
        // Otherwise these views keep whatever text the layout gives them.
        if (!StringUtils.isNullOrEmpty(revision) && !"none".equals(revision)) {
            mBranch.get().setText(branchName);
        }
        if (!StringUtils.isNullOrEmpty(revision) && !"none".equals(revision)) {
            mBuildDate.get().setText(buildDate);
        }
        // Builds the builder-row text. For example, revision "abc12" plus owner "dev" in a local
        // build gives "rabc12 dev". With no revision, the same build gives " dev", with a leading
        // space.
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isNullOrEmpty(revision) && !"none".equals(revision)) {
            builder.append('r').append(revision);
        }
        if (ArkValue.isLocalBuild()) {
            if (!StringUtils.isNullOrEmpty(buildOwner) && !"none".equals(buildOwner)) {
                builder.append(' ').append(buildOwner);
            }
        }
        // Identifier rows are filled in only for snapshot builds. Otherwise they keep their layout
        // visibility.
        if (ArkValue.isSnapshot()) {
            final long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            // A uid of 0 hides the row completely, and no long-press handler is attached.
            if (uid != 0L) {
                mUid.get().setVisibility(View.VISIBLE);
                mUid.get().setText("uid:" + uid);
                // Returning true consumes the long press, so no click is delivered afterwards.
                mUid.get().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // 得到剪贴板管理器
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // uid is captured as a final local when the row is built, so the copied
                        // value is the one shown.
                        ClipData data = ClipData.newPlainText("Label", uid + "");
                        ToastUtil.showToast("uid 已复制到剪切板");
                        cmb.setPrimaryClip(data);
                        return true;
                    }
                });
            } else {
                mUid.get().setVisibility(View.GONE);
            }
            // The guid and mid rows are shown whatever the uid is. Their long-press handlers
            // re-read the value when pressed rather than reusing the displayed text.
            mSguid.get().setVisibility(View.VISIBLE);
            mSguid.get().setText("guid:" + WupHelper.getGuid());
            mSguid.get().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 得到剪贴板管理器
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData data = ClipData.newPlainText("Label", WupHelper.getGuid());
                    ToastUtil.showToast("sguid 已复制到剪切板");
                    cmb.setPrimaryClip(data);
                    return true;
                }
            });
            mMid.get().setVisibility(View.VISIBLE);
            mMid.get().setText("mid:" + DeviceUtils.getAndroidId(BaseApp.gContext));
            mMid.get().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 得到剪贴板管理器
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData data = ClipData.newPlainText("Label", DeviceUtils.getAndroidId(BaseApp.gContext));
                    ToastUtil.showToast("mid 已复制到剪切板");
                    cmb.setPrimaryClip(data);
                    return true;
                }
            });
        }

        // The row is shown for any value other than the "none" default, including an empty string.
        if (!isWhiteboxTest.equals("none")) {
            mIsWhiteboxTest.get().setVisibility(View.VISIBLE);
            mIsWhiteboxTest.get().setText("isWhiteBoxTest:" + isWhiteboxTest);
        }
        // Passing the StringBuilder as a CharSequence sets its current contents. An empty builder
        // leaves the row blank.
        mBuilder.get().setText(builder);
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first, so when offline neither the repository page nor
                // the upgrade check is reached.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showToastRes(R.string.net_unavailable);
                    return;
                }
                // Only a snapshot build whose installed versionName contains -SNAPSHOT opens the
                // repository page. Any other build, or a failed package lookup, falls through to
                // checkUpgrade.
                if (ArkValue.isSnapshot()) {
                    try {
                        if (getPackageManager().getPackageInfo(getPackageName(), 0).versionName.contains(KSnapShot)) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // branchName is the value captured in onCreate and goes through
                            // getRepoUrl's mapping. ACTION_VIEW on an http URI leaves it to the
                            // system to pick a handler.
                            Uri content_url = Uri.parse(getRepoUrl(branchName));
                            intent.setData(content_url);
                            startActivity(intent);
                            return;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        KLog.error("Version", e);
                    }
                }
                checkUpgrade();
            }
        });

        // Each legal link hands a URL string resource to the springboard service. Only this one
        // also reports a click event.
        mBarrageEtiquette.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(Version.this, getString(R.string.etiquette_url));
                ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/BarrageRule");
            }
        });

        mLawClause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(Version.this, getString(R.string.copyright_url));
            }
        });

        mUserClause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(Version.this, getString(R.string.user_url));
            }
        });

        mSecretClause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(Version.this, getString(R.string.privacy_url));
            }
        });
    }

    private void checkUpgrade() {
        // When the upgrade module says its dialog should be shown, any pending update notification
        // is cancelled before the dialog opens. Otherwise only the update_recent message is shown.
        if (ServiceCenter2.getService(INewUpgradeModule.class).getShowUpgradeDialog()) {
            NotifyHelper.cancelUpdateNotification();
            ServiceCenter2.getService(INewUpgradeModule.class).showNewUpgradeDialog(this);
        } else {
            ToastUtil.showToastRes(R.string.update_recent);
        }

    }

    /**
     * Maps a branch name to a repository directory. Null, empty or "none" gives KNewBuild. "trunk"
     * maps to the kiwi-android directory, and any other name is used as the directory as given.
     * For example, "release_7" becomes the repository base path followed by "release_7/".
     */
    private static String getRepoUrl(String appName) {
        if (StringUtils.isNullOrEmpty(appName) || "none".equals(appName)) {
            return KNewBuild;
        }
        String pkg = "trunk".equals(appName) ? "kiwi-android" : appName;
        return "https://repo.streamco.example/dwbuild/mobile/android/kiwi/" + pkg + "/";
    }
}
