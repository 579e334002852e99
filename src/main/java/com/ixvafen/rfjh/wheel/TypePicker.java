package com.ixvafen.rfjh.wheel;

import android.app.Activity;

/**
 * Picker of a type (invoice type, listing type).
 */
public class TypePicker extends OptionPicker {

    public TypePicker(Activity activity, String[] types) {
        super(activity, types);
    }
}
