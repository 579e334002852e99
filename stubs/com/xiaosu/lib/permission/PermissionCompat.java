// Stand-in for the xiaosu permission library's PermissionCompat (the library is not served).
// It asks the platform for the permissions and reports the outcome when the asking activity comes
// back to the front after the system dialog.
package com.xiaosu.lib.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionCompat {

    private final Context context;
    private final String[] permissions;
    private final boolean retry;
    private final OnRequestPermissionsCallBack callBack;
    private boolean retried;

    private PermissionCompat(Builder builder) {
        context = builder.context;
        permissions = builder.permissions;
        retry = builder.retry;
        callBack = builder.callBack;
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private boolean retry;
        private OnRequestPermissionsCallBack callBack;

        Builder(Context context) {
            this.context = context;
        }

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** Asks once more after a refusal the system still allows to be asked again. */
        public Builder retry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder callBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionCompat build() {
            return new PermissionCompat(this);
        }
    }

    public void request() {
        String denied = firstDenied();
        if (denied == null) {
            if (callBack != null) callBack.onGrant();
            return;
        }
        final Activity activity = findActivity(context);
        if (activity == null) {
            // Nothing can show the system dialog, so the refusal stands.
            if (callBack != null) callBack.onDenied(denied, false);
            return;
        }
        ask(activity);
    }

    private void ask(final Activity activity) {
        // The answer reaches the activity's onRequestPermissionsResult, which the app does not
        // forward, so the permissions are checked again once the activity resumes after the dialog.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private boolean paused;

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) paused = true;
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a != activity || !paused) return;
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                answer(activity);
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }
        });
        ActivityCompat.requestPermissions(activity, permissions, 0);
    }

    private void answer(Activity activity) {
        String denied = firstDenied();
        if (denied == null) {
            if (callBack != null) callBack.onGrant();
            return;
        }
        boolean permanent = !ActivityCompat.shouldShowRequestPermissionRationale(activity, denied);
        if (retry && !retried && !permanent) {
            retried = true;
            ask(activity);
            return;
        }
        if (callBack != null) callBack.onDenied(denied, permanent);
    }

    private String firstDenied() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
