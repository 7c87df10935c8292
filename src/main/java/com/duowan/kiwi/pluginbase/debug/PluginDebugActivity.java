/*
 * Debug screen that installs an on-demand module and reacts to its install state. A button click
 * opens QigsawInstallerPage for "livesdkdynamic". When that page returns one module name,
 * installModule either reports the module as already installed or starts a split install. State
 * updates arrive through myListener, which is registered only between onResume and onPause.
 * Results swap the progress group back to the button groups and may launch an activity by class
 * name.
 */
package com.duowan.kiwi.pluginbase.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.duowan.kiwi.pluginbase.R;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.google.android.play.core.tasks.OnFailureListener;

import java.util.ArrayList;
import java.util.Set;

import app.core.KRouterCore;
import app.core.PluginInstallManager;
import app.core.ListUtils;
import app.core.CollectionUtils;

public class PluginDebugActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "PluginDebugActivity";

    /**
     * On INSTALLED, each module name is reported and toasted. On REQUIRES_USER_CONFIRMATION, the
     * confirmation intent from the state is started. Other statuses are ignored.
     */
    public SplitInstallStateUpdatedListener myListener = new SplitInstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(SplitInstallSessionState state) {
            boolean multiple = state.moduleNames().size() > 1;

            if (state.status() == SplitInstallSessionStatus.INSTALLED) {
                for (String moduleName : state.moduleNames()) {
                    // autoInstalled is true only when the session held a single module, so a
                    // multi-module install never triggers the auto launch in
                    // onModuleInstallResult.
                    onModuleInstalled(PluginDebugActivity.this, moduleName,
                            !multiple);
                    postToast(PluginDebugActivity.this, moduleName + " has been installed!!!!!");
                }
            } else if(state.status() == SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION){//需要用户确认安装权限
                try {
                    // Started from this activity with no fill-in intent and zero flags; a send
                    // failure is only printed.
                    startIntentSender(
                            state.resolutionIntent().getIntentSender(), null,
                            0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    public Button btnJumpToLiveSdk;

    public LinearLayout buttonGroups;

    public LinearLayout progressbarGroups;

    public TextView progressText;

    /**
     * These fields are not final, so reassigning either one changes the route and extra used by
     * jump.
     */
    public static String action ="openlive";
    public static String launch_openlive_app = "launch_openlive_app";

    /**
     * Same body as showButtonGroupsAgain; both hide the progress group and show the buttons.
     */
    public final void showButtonGroups() {
        buttonGroups.setVisibility(View.VISIBLE);
        progressbarGroups.setVisibility(View.GONE);
    }
    public final void showButtonGroupsAgain() {
        buttonGroups.setVisibility(View.VISIBLE);
        progressbarGroups.setVisibility(View.GONE);
    }

    /**
     * Wraps the module name in a list under "moduleNames" and uses request code 10, which
     * onActivityResult checks in order to pick up the result.
     */
    public final void launchInstallerPage(String moduleToInstall) {
        Intent intent = new Intent(PluginDebugActivity.this, QigsawInstallerPage.class);
        ArrayList<String> moduleNames = new ArrayList<String>();
        ListUtils.add(moduleNames, moduleToInstall);
        intent.putStringArrayListExtra("moduleNames", moduleNames);
        startActivityForResult(intent, 10);
    }

    /**
     * Resolves the class name inside this app's own package; a missing class or other start
     * failure is shown as a toast instead of being thrown.
     */
    public final void launchActivityByName(String activityByName) {
        try {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), activityByName);
            startActivity(intent);
        } catch (Exception e) {
            showToast(new StringBuilder().append("Exception: ").append(e.getMessage()).toString());
        }
    }

    /**
     * Only an auto-installed "livesdkdynamic" launches the class named "test"; every result, auto
     * or not, ends with the button groups shown.
     */
    public final void onModuleInstallResult(String moduleToInstall, boolean autoInstalled) {
        if (autoInstalled) {
            if (moduleToInstall.equals("livesdkdynamic")) {
                launchActivityByName("test");
            }
        }
        // Hide progress and show button groups for install request results.
        showButtonGroups();
    }


    public final void installModule(String moduleToInstall) {
        showProgress("Loading module " + moduleToInstall);

        // Check if module is already installed.
        Set<String> installedModules = PluginInstallManager.getInstance().getInstalledModules();
        // When the module is already installed, the progress text is set, and then
        // onModuleInstallResult shows the buttons again in the same call.
        if (CollectionUtils.contains(installedModules, moduleToInstall, false)) {
            showProgress("Already installed!");
            onModuleInstallResult(moduleToInstall, true);
            return;
        }

        // Create request to install a feature module by name.
        SplitInstallRequest request =
                SplitInstallRequest
                        .newBuilder()
                        // You can download multiple on demand modules per
                        // request by invoking the following method for each
                        // module you want to install.
                        .addModule(moduleToInstall)
                        .build();

        // Success is not handled here but through myListener's INSTALLED state, so it is seen only
        // while the activity is resumed; a failure is toasted with the exception message.
        PluginInstallManager
                .getInstance()
                .startInstall(request)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        postToast(PluginDebugActivity.this, e.getMessage());
                    }
                });

        // Replaces the "Loading module" text set at the start of this method.
        showProgress("Starting install for " + moduleToInstall);
    }

    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Calls showToast directly on the calling thread, using the activity passed in by the
     * listener.
     */
    public static void postToast(PluginDebugActivity activity, String msg) {
        activity.showToast(msg);
    }

    public static void onModuleInstalled(PluginDebugActivity activity, String moduleName,
                                         boolean autoInstalled) {
        activity.onModuleInstallResult(moduleName, autoInstalled);
    }


    public final void initView() {
        btnJumpToLiveSdk = findViewById(R.id.btnJumpToLiveSdk);
        btnJumpToLiveSdk.setOnClickListener(this);
    }

    /**
     * Hides the button groups and shows the progress group with the given message.
     */
    public final void showProgress(String msg) {
        if (progressbarGroups.getVisibility() != View.VISIBLE) {
            buttonGroups.setVisibility(View.GONE);
            progressbarGroups.setVisibility(View.VISIBLE);
        }
        progressText.setText(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a result from launchInstallerPage with RESULT_OK, non-null data and exactly one
        // module name starts installModule; any other result is ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && intent != null) {
            // Handle return from QigsawInstallerPage.
            ArrayList<String> moduleNames = intent.getStringArrayListExtra("moduleNames");
            // Verify that result contains installed modules.
            if (moduleNames != null && moduleNames.size() == 1) {
                installModule(ListUtils.get(moduleNames, 0, ""));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnJumpToLiveSdk) {
            launchInstallerPage("livesdkdynamic");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, before initView runs. showProgress and the show-buttons methods
        // dereference these fields, so calling them before onCreate would throw.
        setContentView(R.layout.reflect_activity_main);
        buttonGroups = findViewById(R.id.button_groups);
        progressbarGroups = findViewById(R.id.progressbar_groups);
        progressText = findViewById(R.id.progressText);
        initView();
    }

    /**
     * Static and needs no activity instance: starts the "openlive" router action with
     * launch_openlive_app set to true from the given context.
     */
    public static void jump(Context context){
        KRouterCore.builderForHyAction(action)
                .withBoolean(launch_openlive_app, true)
                .start(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so install updates that arrive while the
        // activity is paused do not reach it.
        PluginInstallManager.getInstance().unregister(myListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        PluginInstallManager.getInstance().register(myListener);
    }
}
