// Stand-in for Mob SMSSDK (the SDK is not served; no SMS is sent). getVerificationCode makes a
// random 4-digit code for the phone and "sends" it by writing it to the log (tag SMSSDK);
// submitVerificationCode compares with it. Answers reach the registered handlers on a background
// thread; an error's data is a Throwable whose message is JSON with "status" and "detail".
package cn.smssdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    /**
     * The real SMSSDK makes RESULT_ERROR public; here it is private, so callers can compare only
     * against RESULT_COMPLETE.
     */
    private static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "SMSSDK");
            t.setDaemon(true);
            return t;
        }
    });

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null) handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        final String key = country + " " + phone;
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(key, code);
        Log.i("SMSSDK", "verification code for +" + key + ": " + code);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // In the real SDK this Boolean is true when the number passed its smart
                // verification and no code needs entering; this stub always passes true.
                answer(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
            }
        });
    }

    public static void submitVerificationCode(String country, String phone, final String code) {
        final String key = country + " " + phone;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                String sent = codes.get(key);
                if (sent == null) {
                    answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(1, "请先获取验证码"));
                } else if (!sent.equals(code)) {
                    answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(2, "验证码错误"));
                } else {
                    answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, key);
                }
            }
        });
    }

    private static Throwable error(int status, String detail) {
        try {
            return new Throwable(new JSONObject().put("status", status).put("detail", detail).toString());
        } catch (JSONException e) {
            return e;
        }
    }

    private static void answer(int event, int result, Object data) {
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }
}
