/*
 * Lists SelectableOption rows with the event id as the title and the raw JSON ref as a detail line
 * that can be shown or hidden. Clicking the title or the detail flips the option's selected flag
 * and redraws, and getView maps that flag to detail visibility. When updateCheckState has switched
 * mOpenCheckRef on, checkAndUpdateRef wraps failing curpage, curlocation and server_context pairs
 * of the raw text in red font tags. It also warns about an empty server_context or indexpos.
 * Otherwise the value is shown as plain text.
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
public class EventListAdapter extends ArrayAdapter<SelectableOption> {

    public final static String TAG = "EventListAdapter";
    /**
     * Starts false, so rows show plain values until updateCheckState is first called; every
     * getView reads it.
     */
    public boolean mOpenCheckRef = false;
    public Context mContext;
    public int resourceId;
    /**
     * Starts null and is set only by updateLog; getView reads rows through getItem from the
     * constructor's list instead.
     */
    public List<SelectableOption> mData;

    public EventListAdapter(Context context, int resource, List<SelectableOption> objects) {
        super(context, resource, objects);
        this.mContext = context;
        this.resourceId = resource;
    }

    private void checkAndUpdateRef(TextView detail, TextView title, String ref, String id) {
        KLog.info(TAG, "checkRef: " + ref);
        JSONObject jobj;
        try {
            // A parse failure or a missing curpage or curlocation jumps to the catch, which shows
            // the raw ref.
            jobj = new JSONObject(ref);
            String curpage = jobj.getString("curpage");
            String curlocation = jobj.getString("curlocation");

            KLog.info(TAG, "ref:      curpage:%s  curlocation:%s", curpage, curlocation);
            // The label repeats the exact "curpage":"value" text, so the replacement below keeps
            // the same characters and only wraps them in red.
            String newCurPageString = "<font color=" + "'#ff0000'" + ">" + "\"curpage\":" + "\"" + curpage + "\"" + "</font>";
            String newCurLocationString = "<font color=" + "'#ff0000'" + ">" + "\"curlocation\":" + "\"" + curlocation + "\"" + "</font>";
            // html starts as the raw ref text, and replace matches only the compact form with no
            // space after the colon. For example, {"curpage":"home"} with a failing check becomes
            // {<font color='#ff0000'>"curpage":"home"</font>}, while {"curpage": "home"} stays
            // unchanged.
            String html = ref;
            // Empty values are skipped, so a "curpage":"" pair is never wrapped.
            if (!isRefCurPageRight(id, curpage) && !TextUtils.isEmpty(curpage)) {
                html = html.replace("\"curpage\":" + "\"" + curpage + "\"", newCurPageString);
            }
            if (!isRefCurLocationRight(id, curlocation) && !TextUtils.isEmpty(curlocation)) {
                html = html.replace("\"curlocation\":" + "\"" + curlocation + "\"", newCurLocationString);
            }


            /**
             * 此处针对服务器下发server_context字段为空的给出警告信息
             */
            String checkserverContext = getCheckServerContextById(id);
            // Forces the server_context check for this one event id, matched case-insensitively.
            // With checkserverContext set, an empty value, including "" from a missing field,
            // triggers the warning.
            if ("sys/play/video/videornpage".equalsIgnoreCase(id)) {
                checkserverContext = "check_server_context";
            }

            // Once a check is requested, any empty current value warns, unlike the equality test
            // used for indexpos below.
            if (!TextUtils.isEmpty(checkserverContext)) {
                String currentServerContext = getCurrentServerContext(jobj);
                if (TextUtils.isEmpty(currentServerContext)) {
                    Toast.makeText(mContext, id + "事件的server_context 字段为空，请留意", Toast.LENGTH_LONG).show();
                    String newServerContext = "<font color=" + "'#ff0000'" + "> \"server_context\":" + "\"" + currentServerContext + "\"" + " </font> ";
                    // The replaced label keeps the "server_context" key. The put below writes to the
                    // top-level object, not prop, and does not feed back into html.
                    html = html.replace("\"server_context\":" + "\"" + currentServerContext + "\"", newServerContext);
                    jobj.put("server_context", newServerContext);
                    // The Throwable is never thrown; it only carries the current call stack into
                    // the error log.
                    Throwable throwable = new Throwable();
                    throwable.fillInStackTrace();
                    KLog.error(TAG, "Error! " + id + "事件的server_context 字段为空，请留意", throwable);
                }
            }

            /**
             * 此处针对indexpos下发字段为空时的警告提示
             */
            String checkIndexPos = getCheckIndexPosById(id);
            // Warns only when the id's expected indexpos is non-empty and equals the value in
            // prop. Unlike the server_context check, it changes neither html nor jobj.
            // getCheckIndexPosById returns "" for every id, so this branch is not reached.
            if (!TextUtils.isEmpty(checkIndexPos) && checkIndexPos.equals(getCurrentIndexPos(jobj))) {
                Toast.makeText(mContext, id + "indexpos 字段为空，请留意", Toast.LENGTH_LONG).show();
                Throwable throwable = new Throwable();
                throwable.fillInStackTrace();
                KLog.error(TAG, "Error! " + id + "事件的indexpos 字段为空，请留意", throwable);
            }
            // fromHtml turns any inserted font tags into coloured spans and shows the rest of the
            // JSON as text.
            detail.setText(Html.fromHtml(html));
            if (isRefCurPageRight(id, curpage) && isRefCurLocationRight(id, curlocation)){
                title.setTextColor(getContext().getResources().getColor(2131099957));
            }else {
                title.setTextColor(getContext().getResources().getColor(2131100029));
            }
        } catch (JSONException e) {
            KLog.info(TAG, "checkAndUpdateRef: " + e.getMessage());
            e.printStackTrace();
            detail.setText(ref);
            // A parse failure gives the title the same colour id as a passing row, whereas
            // CheckEventListAdapter uses its failing colour id here.
            title.setTextColor(getContext().getResources().getColor(2131099957));
        }
    }

    /**
     * Reads prop as text and parses it again. Any failure, such as a missing prop or indexpos or
     * bad JSON, is logged and "" is returned.
     */
    private String getCurrentIndexPos(JSONObject jobj) {
        String indexpos = "";
        try {
            JSONObject jobjProp = new JSONObject(jobj.getString("prop"));
            indexpos = jobjProp.getString("indexpos");
        } catch (Exception e) {
            KLog.info(TAG, "getCurrentIndexPos: " + e.getMessage());
        }
        return indexpos;

    }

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
        final SelectableOption option = getItem(position);
        EventViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, null);
            holder = new EventViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.detail = (TextView) convertView.findViewById(R.id.detail);
            convertView.setTag(holder);
        } else {
            holder = (EventViewHolder) convertView.getTag();
        }

        holder.title.setText(option.getKey());
        // Each click flips the selected flag and redraws every row, so the visibility rule below
        // is applied again.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean detailIsHide = option.isSelected();
                option.setSelected(!detailIsHide);
                notifyDataSetChanged();
            }
        });

        // Returning true consumes the long press, so the click listener above does not also toggle
        // the detail.
        holder.title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", option.getValue());
                SystemInfoUtils.setPrimaryClip(clipboard, clip);
                Toast.makeText(mContext, "已成功复制到剪切板", Toast.LENGTH_SHORT).show();
                return true;
            }
        });


        // The else branch resets the title colour, because a recycled row may still carry the
        // colour set by an earlier check.
        if (mOpenCheckRef) {
            checkAndUpdateRef(holder.detail, holder.title, option.getValue(), option.getKey());
        } else {
            holder.title.setTextColor(getContext().getResources().getColor(2131099957));
            holder.detail.setText(option.getValue());
        }

        // Hidden details use GONE, so they take no space in the row.
        holder.detail.setVisibility(option.isSelected() ? View.VISIBLE : View.GONE);

        // Tapping the detail toggles it the same way as tapping the title, so an open detail can
        // be closed from either view.
        holder.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean detailIsHide = option.isSelected();
                option.setSelected(!detailIsHide);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * 为true的时候显示detail
     */
    public void switchDetailInfo(boolean flag) {
        // mData must be set by updateLog first, or this loop throws NullPointerException.
        for (SelectableOption o : mData) {
            o.setSelected(flag);
        }
        notifyDataSetChanged();
    }

    public void updateCheckState() {
        // Each call flips the flag, so two calls restore plain display; the redraw applies the new
        // mode to the visible rows.
        mOpenCheckRef = !mOpenCheckRef;
        notifyDataSetChanged();

    }

    public void updateLog(List<SelectableOption> data) {
        // Only stores the list that switchDetailInfo walks, then redraws.
        this.mData = data;
        notifyDataSetChanged();
    }

    public static class EventViewHolder {
        public TextView title;
        public TextView detail;
    }

    /**
     * Returns true for every input, so curpage is never wrapped in red and does not turn the title
     * to the failing colour.
     */
    private boolean isRefCurPageRight(String id, String refCurPage) {
        return true;
    }

    private boolean isRefCurLocationRight(String id, String refCurLocation) {
        return true;
    }

    /**
     * Returns "" for every id, so only the id special-cased in checkAndUpdateRef gets the
     * server_context check.
     */
    private String getCheckServerContextById(String id) {
        return "";
    }

    /**
     * Returning "" for every id turns off the indexpos warning.
     */
    private String getCheckIndexPosById(String id) {
        return "";
    }

}
