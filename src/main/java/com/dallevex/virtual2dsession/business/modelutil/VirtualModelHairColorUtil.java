/*
 * Builds hair-color items for a model from its model.config.json. The file is read from the
 * model's base path, its hairColor field is taken as text and parsed by Gson into
 * VirtualImageHairModel entries, and each entry becomes a VirtualImageHairColorItem. Returns null
 * when the file is missing or empty, the field is empty, org.json fails to parse the file, or the
 * parsed list is empty.
 */
package com.dallevex.virtual2dsession.business.modelutil;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.live.virtualbase.bean.haircolor.VirtualImageHairColorItem;
import com.dallevex.live.virtualbase.bean.haircolor.VirtualImageHairModel;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.FileUtil2;
import app.core.VirtualModelPathUtil;

/**
 * @desc:  从模型配置中读取发色信息
 */
public class VirtualModelHairColorUtil {

    public static List<VirtualImageHairColorItem> getVirtualImageHairColorItems(String modelPath) {
        final String baseModelPath = VirtualModelPathUtil.getModelBasePath(modelPath);
        // The file name is joined with no separator added here; the same base is reused for the
        // icon paths below.
        final String configPath = baseModelPath + "model.config.json";
        String content = FileUtil2.readText(configPath);
        if (TextUtils.isEmpty(content)) {
            VirtualLog.info("VirtualModelHairColorUt", "configPath no exists empty");
            return null;
        }

        String hairColor = "";
        try {
            JSONObject jsonObject = new JSONObject(content);
            hairColor = jsonObject.optString("hairColor", "");
            if (TextUtils.isEmpty(hairColor)) {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        Type type = new TypeToken<List<VirtualImageHairModel>>() {
        }.getType();
        // The hairColor text is parsed a second time, this time as a JSON array into a typed list.
        List<VirtualImageHairModel> hairColor2D = new Gson().fromJson(hairColor, type);
        if (hairColor2D == null || hairColor2D.size() == 0) {
            return null;
        }

        List<VirtualImageHairColorItem> list = new ArrayList<>(hairColor2D.size());
        for (int i = 0; i < hairColor2D.size(); i++) {
            final VirtualImageHairModel virtualImageHairModel = hairColor2D.get(i);
            if (virtualImageHairModel == null) {
                continue;
            }
            // Icon path is base path plus icon name, e.g. base /m/ and icon h.png give /m/h.png.
            final String path = baseModelPath + virtualImageHairModel.getIconName();
            final VirtualImageHairColorItem item = new VirtualImageHairColorItem()
                    .setPath(path)
                    .setColorString(virtualImageHairModel.getIconColor());
            // Position is the index in the parsed list, so a skipped null entry leaves a gap:
            // entries [x, null, y] yield positions 0 and 2.
            item.setPosition(i);
            item.setType(6);
            list.add(item);
        }
        return list;
    }
}
