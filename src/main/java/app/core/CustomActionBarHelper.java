/*
 * Replaces an AppCompat activity's action bar with a custom layout that has a back button, a menu
 * button and a title. The back button finishes the activity, the menu button runs the caller's
 * listener, and the title shows the activity's label.
 */
package app.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class CustomActionBarHelper {
    /**
     * 设置自定义的ActionBar
     */
    public static void setupCustomActionBar(final Activity activity, View.OnClickListener menuClickListener) {
        if (activity == null)
            return;

        // The activity must be an AppCompatActivity, or this cast throws ClassCastException.
        final ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();

        // Passing 0 with this mask clears the home, logo, title and up flags, so only the custom
        // view is shown.
        actionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO |
                ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP);

        LayoutInflater inflater = activity.getLayoutInflater();
        View actionBarView = inflater.inflate(R.layout.layout_action_bar, null);

        View backButton = actionBarView.findViewById(R.id.button_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        View menuButton = actionBarView.findViewById(R.id.button_menu);
        menuButton.setOnClickListener(menuClickListener);

        try {
            // The label comes from the activity's manifest entry through the package manager; if
            // the lookup fails, the layout's own title text stays.
            String appName = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).loadLabel(activity.getPackageManager()).toString();
            TextView title = (TextView) actionBarView.findViewById(R.id.big_title);
            title.setText(appName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The custom view is attached only after its listeners and title are set.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarView);
    }


}
