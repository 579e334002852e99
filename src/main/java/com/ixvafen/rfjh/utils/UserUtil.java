package com.ixvafen.rfjh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.UserBean;

/**
 * The logged-in user, kept as Gson JSON in SharedPreferences so it survives restarts.
 */
public class UserUtil {
    private static final String PREFS = "user_info";
    private static final String KEY_USER = "user";
    private static final Gson gson = new Gson();

    private static SharedPreferences prefs() {
        return BaseApp.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The saved user, or null when nobody is logged in.
     */
    public static UserBean getUser() {
        String json = prefs().getString(KEY_USER, null);
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, UserBean.class);
    }

    /**
     * Replaces the whole saved user.
     */
    public static void putUser(UserBean userBean) {
        prefs().edit().putString(KEY_USER, gson.toJson(userBean)).commit();
    }

    public static void removeUserInfo() {
        prefs().edit().remove(KEY_USER).commit();
    }
}
