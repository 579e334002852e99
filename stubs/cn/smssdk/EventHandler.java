// Stand-in for Mob SMSSDK's EventHandler (the SDK is not served): receives SMSSDK's answers.
package cn.smssdk;

public class EventHandler {

    /** Called on a background thread with an SMSSDK.EVENT_* and a result; data is a Throwable on error. */
    public void afterEvent(int event, int result, Object data) {
    }
}
