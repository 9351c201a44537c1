package app.velnezo.com.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Wire format of the chat's custom messages: {"type": <CustomAttachmentType>, "data": {...}}.
 */
public class CustomAttachParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
