/*
 * Builds the JSON form of a snap chat attachment and hands it to CustomAttachParser.packData,
 * tagged with the SnapChat type code. The JSONObject constructor routes its argument through load.
 */
package app.velnezo.com.ui.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class SnapChatAttachment{
    private static final String KEY_PATH = "path";

    private static final String KEY_MD5 = "md5";

    private static final String KEY_URL = "url";

    private static final String KEY_SIZE = "size";

    public SnapChatAttachment() {
    }

    public SnapChatAttachment(JSONObject object) {
        load(object);
    }

    /**
     * The send flag only decides whether the path key is considered; the md5 key is considered in
     * either case.
     */
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            if(!send) {
                if(!TextUtils.isEmpty("")) {
                    data.put(KEY_PATH, "");
                }
            }
            if(!TextUtils.isEmpty("")) {
                data.put(KEY_MD5, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception while filling the object is printed, and packing still goes ahead with
        // whatever keys were added.
        return CustomAttachParser.packData(CustomAttachmentType.SnapChat, data);
    }

    private void load(JSONObject object) {
    }
}
