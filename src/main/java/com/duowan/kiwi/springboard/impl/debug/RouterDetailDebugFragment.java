/*
 * Lets a developer try one route-table entry by hand. init reads the entry's JSON from the content
 * argument and adds one blank key/value row per declared parameter, plus any rows the developer
 * adds. It then wires the jump button to build a router request from the entry's key and every row
 * that has both fields. Entries of type path are started by key directly, action entries are
 * wrapped as an action query on a fixed web address, and class entries hide the jump button.
 * Without arguments, the host activity is finished.
 */
package com.duowan.kiwi.springboard.impl.debug;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.duowan.ark.ui.BaseDebugFragment;
import com.draviria.krouter.KRBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.KRouterCore;

public class RouterDetailDebugFragment extends BaseDebugFragment {
    public static final String TAG = "RouterDetailDebugFragment";


    public static final String TYPE_PAGE = "path";
    public static final String TYPE_ACTION = "action";
    public static final String TYPE_CLASS = "class";
    public Button button;
    public LinearLayout linearLayout;

    @Override
    public int getContentViewId() {
        return R.layout.debug_fragment_router_detail;
    }

    @Override
    public void init(View root) {
        // Holds the parameter rows; the jump handlers read its children at click time, so rows
        // added after init are included.
        linearLayout = (LinearLayout) root.findViewById(R.id.linear_param);
        root.findViewById(R.id.add_param).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View paramView = getActivity().getLayoutInflater().inflate(R.layout.debug_fragment_router_param, linearLayout, false);
                // New rows are inserted at index 0, so the newest row appears at the top.
                linearLayout.addView(paramView, 0);
            }
        });
        // A missing type, or content that is not JSON, leaves the jump button without a listener;
        // only the add button then works.
        if (null != getArguments()) {
            String content = getArguments().getString("content");
            try {
                final JSONObject jsonObject = new JSONObject(content);
                final String type = jsonObject.getString("type");
                switch (type) {
                    case TYPE_PAGE:
                        try {
                            // The params names are only counted: each adds a blank row without
                            // filling in its text. A missing params array adds no rows, and the
                            // jump button is still wired.
                            JSONArray jsonArrayPage = jsonObject.getJSONArray("params");
                            for (int i = 0; i < jsonArrayPage.length(); i++) {
                                String para = jsonArrayPage.getString(i);
                                View paramView = getActivity().getLayoutInflater().inflate(R.layout.debug_fragment_router_param, linearLayout, false);
                                linearLayout.addView(paramView, 0);
                            }
                        } catch (Exception ignored) {
                        }
                        root.findViewById(R.id.jump_action).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The key is used as the router address as it is, and rows
                                    // with empty text are still added as empty strings before the
                                    // request starts.
                                    KRBuilder builder = KRouterCore.builderFromString(jsonObject.getString("key"));
                                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                                        View view = linearLayout.getChildAt(i);
                                        EditText editText = view.findViewById(R.id.edit_key);
                                        EditText editVale = view.findViewById(R.id.edit_value);
                                        if (null != editText && null != editVale) {
                                            // The builder is called with the key field first and
                                            // the value field second, and rows missing either field
                                            // are skipped.
                                            builder.withString(editText.getText().toString(), editVale.getText().toString());
                                        }
                                    }
                                    builder.start(getActivity());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    case TYPE_ACTION:
                        try {
                            JSONArray jsonArrayAction = jsonObject.getJSONArray("params");
                            for (int i = 0; i < jsonArrayAction.length(); i++) {
                                String para = jsonArrayAction.getString(i);
                                View paramView = getActivity().getLayoutInflater().inflate(R.layout.debug_fragment_router_param, linearLayout, false);
                                linearLayout.addView(paramView, 0);
                            }
                        } catch (Exception ignored) {
                        }
                        root.findViewById(R.id.jump_action).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // For actions, the key becomes the value of an action query
                                    // parameter on a fixed web address, and the router parses that
                                    // whole string. Rows are added the same way as for pages.
                                    KRBuilder builder = KRouterCore.builderFromString("https://m.site.example?hyaction=" + jsonObject.getString("key"));
                                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                                        View view = linearLayout.getChildAt(i);
                                        EditText editText = view.findViewById(R.id.edit_key);
                                        EditText editVale = view.findViewById(R.id.edit_value);
                                        if (null != editText && null != editVale) {
                                            builder.withString(editText.getText().toString(), editVale.getText().toString());
                                        }
                                    }
                                    builder.start(getActivity());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    case TYPE_CLASS:
                        // Class entries cannot be started from this screen, so the jump button is
                        // removed from the layout. Any other unknown type leaves the button
                        // visible but without a listener.
                        root.findViewById(R.id.jump_action).setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without arguments there is no entry to show, so the host activity is closed at once.
            getActivity().finish();
        }
    }

}
