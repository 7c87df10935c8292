/*
 * Lists SelectableOption rows whose key is used as an event id and whose value is a JSON ref
 * string, and renders each value as coloured HTML. getView inflates or recycles a row through
 * CheckEventViewHolder, sets the key as the title and adds a long-press copy of the value. It then
 * hands both TextViews to checkAndUpdateRef, which parses the ref, builds the detail markup, may
 * raise a server_context warning and picks the title colour. The per-id checkers decide colours
 * and warnings; as shown they pass every page and location and request no server_context check.
 */
package com.duowan.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.utils.SystemInfoUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.SelectableOption;

/**
 * 事件log调试模块
 */
public class CheckEventListAdapter extends ArrayAdapter<SelectableOption> {

    /**
     * The tag matches the one in EventListAdapter, so log lines from both adapters share it.
     */
    public final static String TAG = "EventListAdapter";
    public Context mContext;
    public int resourceId;
    /**
     * Starts null and is set only by updateLog. Rows are read through getItem from the list given
     * to the constructor, so replacing mData does not change what is displayed.
     */
    public List<SelectableOption> mData;

    public CheckEventListAdapter(Context context, int resource, List<SelectableOption> objects) {
        super(context, resource, objects);
        this.mContext = context;
        this.resourceId = resource;
    }

    /**
     * Parses ref as JSON and fills detail with HTML listing curpage, curlocation, prepage and
     * prelocation. A missing key or malformed JSON throws JSONException before setText, so the row
     * shows the raw ref with the failing title colour.
     */
    private void checkAndUpdateRef(TextView detail, TextView title, String ref, String id) {
        KLog.info(TAG, "checkRef: " + ref);
        JSONObject jobj;
        try {
            jobj = new JSONObject(ref);
            String curpage = jobj.getString("curpage");
            String curlocation = jobj.getString("curlocation");
            String prepage = jobj.getString("prepage");
            String prelocation = jobj.getString("prelocation");

            KLog.info(TAG, "ref:      curpage:%s  curlocation:%s", curpage, curlocation);
            // Green '#008000' when the id accepts this curpage, red '#ff0000' otherwise; the
            // single quotes become part of the font attribute.
            String curPageColor = isRefCurPageRight(id, curpage) ? "'#008000'" : "'#ff0000'";
            // The checker returns true either way, so the colour is always green.
            String curLocationColor = isRefCurLocationRight(id, curlocation) ? "'#008000'" : "'#ff0000'";
            // With curpage "home" this yields <font color='#008000'> curpage:home </font>. The
            // four fragments are joined in the order curpage, curlocation, prepage, prelocation.
            // The pre fields are never checked, so they are always green.
            String newCurPageString = "<font color=" + curPageColor + "> curpage:" + "" + curpage + " </font> ";
            String newCurLocationString = "<font color=" + curLocationColor + "> curlocation:" + "" + curlocation + " </font>";
            String newPrePageString = "<font color=" + "'#008000'" + "> prepage:" + "" + prepage + " </font>";
            String newPreLocationString = "<font color=" + "'#008000'" + "> prelocation:" + "" + prelocation + " </font>";

            KLog.info(TAG, "newCurPageString%s newCurLocationString%s: ", newCurPageString, newCurLocationString);
            String html = newCurPageString + newCurLocationString + newPrePageString + newPreLocationString;

            /**
             * 此处针对服务器下发server_context字段为空的给出警告信息
             */
            String checkserverContext = getCheckServerContextById(id);
            // Warns only when the id has a non-empty expected server_context and prop holds
            // exactly that value. A missing prop or field reads as "" from getCurrentServerContext
            // and so never matches. Because getCheckServerContextById returns "" for every id,
            // this branch is not reached.
            if (!TextUtils.isEmpty(checkserverContext) && checkserverContext.equals(getCurrentServerContext(jobj))) {
                Toast.makeText(mContext, id + "事件的server_context 字段为空，请留意", Toast.LENGTH_LONG).show();
                html += " server_context 字段为空，请留意";
                // The Throwable is never thrown; it only carries the current call stack into the
                // error log.
                Throwable throwable = new Throwable();
                throwable.fillInStackTrace();
                KLog.error(TAG, "Error! " + id + "事件的server_context 字段为空，请留意", throwable);
            }
            // This runs only after all four getString calls succeeded, so a ref missing any of
            // those keys never reaches here.
            detail.setText(Html.fromHtml(html));
            // The title colour uses the same two checks as the curpage and curlocation fragments,
            // so the title and the fragments agree.
            if (isRefCurPageRight(id, curpage) && isRefCurLocationRight(id, curlocation)){
                title.setTextColor(getContext().getResources().getColor(2131099957));
            }else {
                title.setTextColor(getContext().getResources().getColor(2131100029));
            }
        } catch (JSONException e) {
            KLog.info(TAG, "checkAndUpdateRef: " + e.getMessage());
            e.printStackTrace();
            detail.setText(ref);
            title.setTextColor(getContext().getResources().getColor(2131100029));
        }
    }

    /**
     * Reads prop with getString and parses that text again, so prop may be a nested object or an
     * embedded JSON string. Any exception, including a missing prop or server_context, is logged
     * and "" is returned.
     */
    private String getCurrentServerContext(JSONObject jobj) {
        String serverContext = "";
        try {
            JSONObject jobjProp = new JSONObject(jobj.getString("prop"));
            serverContext = jobjProp.getString("server_context");
        } catch (Exception e) {
            KLog.info(TAG, "getServerContext: " + e.getMessage());
        }
        return serverContext;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The option is final so the long-click listener below captures the item bound to this
        // position.
        final SelectableOption option = getItem(position);
        CheckEventViewHolder holder = null;

        // A new row is inflated only when no view can be recycled. The holder kept in the tag lets
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, null);
            holder = new CheckEventViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.detail = (TextView) convertView.findViewById(R.id.detail);
            convertView.setTag(holder);
        } else {
            holder = (CheckEventViewHolder) convertView.getTag();
        }

        holder.title.setText(option.getKey());
        // A new listener replaces the old one on every bind, so a recycled row copies the value it
        // currently shows.
        holder.title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", option.getValue());
                SystemInfoUtils.setPrimaryClip(clipboard, clip);
                Toast.makeText(mContext, "已成功复制到剪切板", Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });


        checkAndUpdateRef(holder.detail, holder.title, option.getValue(), option.getKey());
        // Detail is always made visible here, whatever the option's selected flag says.
        holder.detail.setVisibility(View.VISIBLE);

        return convertView;
    }

    /**
     * 为true的时候显示detail
     */
    public void switchDetailInfo(boolean flag) {
        // mData must be set by updateLog first, or this loop throws NullPointerException. In this
        // adapter the flags do not change the display, because getView always shows detail.
        for (SelectableOption o : mData) {
            o.setSelected(flag);
        }
        notifyDataSetChanged();
    }

    public void updateLog(List<SelectableOption> data) {
        // Only stores the list that switchDetailInfo walks, then redraws; the rows shown still
        // come from the constructor's list.
        this.mData = data;
        notifyDataSetChanged();
    }

    public static class CheckEventViewHolder {
        public TextView title;
        public TextView detail;
    }

    /**
     * Returns true for every input, so curpage is drawn green and, together with the next checker,
     * the title gets the passing colour.
     */
    private boolean isRefCurPageRight(String id, String refCurPage) {
        return true;
    }

    private boolean isRefCurLocationRight(String id, String refCurLocation) {
        return true;
    }

    /**
     * Returning "" for every id turns off the server_context warning in checkAndUpdateRef.
     */
    private String getCheckServerContextById(String id) {
        return "";
    }

}
