package com.ixvafen.rfjh.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

public class TextUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A null text shows as empty.
     */
    public static void setText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : text);
    }

    /**
     * Loads an image into imageView. Mode 100 and 101 take a local file picked on the device (or a
     * content or http URL as it is);
     * every other mode (1 store or category, 2 product, 3 banner, 6 avatar) a server image, whose
     * relative path is completed by getImagePaths. Avatars are cut round.
     */
    public static void getImagePath(Context context, String path, ImageView imageView, int mode) {
        RequestManager manager = Glide.with(context);
        RequestBuilder<?> builder;
        if (mode == 100 || mode == 101) {
            if (path != null && path.startsWith("content:")) {
                builder = manager.load(Uri.parse(path));
            } else if (path != null && path.startsWith("http")) {
                builder = manager.load(path);
            } else {
                builder = manager.load(StringUtil.isEmpty(path) ? null : new File(path));
            }
        } else {
            builder = manager.load(StringUtil.isEmpty(path) ? null : getImagePaths(path));
        }
        if (mode == 6) {
            builder = builder.circleCrop();
        }
        builder.into(imageView);
    }

    /**
     * The full URL of a server image. Absolute URLs stay as they are; a relative path gets the
     * server root (system property rfjh.server) in front.
     */
    public static String getImagePaths(String path) {
        if (StringUtil.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String root = System.getProperty("rfjh.server", "http://203.0.113.10/");
        if (!root.endsWith("/")) {
            root = root + "/";
        }
        return root + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobile(String tel) {
        return tel != null && MOBILE.matcher(tel).matches();
    }

    /**
     * Hides the middle four digits: 13812341234 gives 138****1234.
     */
    public static String getTel(String tel) {
        if (tel == null) {
            return "";
        }
        if (tel.length() < 7) {
            return tel;
        }
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }

    /**
     * Hides a reviewer's name but its first and last character: 张三 gives 张*, 欧阳娜娜 gives 欧**娜.
     */
    public static String getName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        if (name.length() == 2) {
            return name.charAt(0) + "*";
        }
        StringBuilder masked = new StringBuilder().append(name.charAt(0));
        for (int i = 1; i < name.length() - 1; i++) {
            masked.append('*');
        }
        return masked.append(name.charAt(name.length() - 1)).toString();
    }

    /**
     * Countdown text for a number of seconds: 125 gives 02:05, 3725 gives 1:02:05.
     */
    public static String getTimes(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
