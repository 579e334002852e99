// Stand-in for Sobot's SobotApi (the Sobot customer-service SDK is not served; no chat service is
// contacted). startSobotChat records in the log (tag Sobot) the visitor the chat was opened for;
// no chat service answers, so no message ever arrives and getUnreadMsg reports 0.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public class SobotApi {

    public static void startSobotChat(Context context, Information information) {
        Log.i("Sobot", "chat opened for " + information);
    }

    public static int getUnreadMsg(Context context, String uid) {
        return 0;
    }
}
