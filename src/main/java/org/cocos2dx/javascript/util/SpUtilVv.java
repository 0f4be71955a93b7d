/*
 * Reads boolean settings from the app's private SharedPreferences file, named after the package,
 * through one shared instance. init must run before getBoolean, or sp is still null and the read
 * throws NullPointerException.
 */
package org.cocos2dx.javascript.util;

import android.content.Context;
import android.content.SharedPreferences;

//读取SharedPreferences中的设置
public class SpUtilVv {
    private static final SpUtilVv instance = new SpUtilVv();
    private SharedPreferences sp;

    public static SpUtilVv getInstance() {
        return instance;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
