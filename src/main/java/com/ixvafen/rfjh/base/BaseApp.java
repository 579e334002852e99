package com.ixvafen.rfjh.base;

import android.app.Application;
import android.content.Context;

import com.ixvafen.rfjh.utils.ToolsUtils;

/**
 * The application: gives the app context and the settings to code that has no screen at hand.
 */
public class BaseApp extends Application {
    private static BaseApp app;
    private static Model model;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        model = new Model(this);
        ToolsUtils.M_SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
    }

    public static Context getContext() {
        return app;
    }

    public static Model getModel() {
        return model;
    }
}
