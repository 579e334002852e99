// Stand-in for Sobot's SobotApi (the Sobot customer-service SDK is not served; no chat service is
// contacted). startSobotChat records in the log (tag Sobot) the visitor the chat was opened for;
// getUnreadMsg reports the unread count held per user id, 0 until messages are recorded.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

import java.util.HashMap;
import java.util.Map;

public class SobotApi {

    private static final Map<String, Integer> unread = new HashMap<>();

    public static void startSobotChat(Context context, Information information) {
        Log.i("Sobot", "chat opened for " + information);
    }

    public static int getUnreadMsg(Context context, String uid) {
        Integer count = unread.get(uid);
        return count == null ? 0 : count;
    }
}
