/*
 * Reads and writes typed values in the single private preferences file "YouBates". Every accessor
 * reopens the file from the given context through getSp. Writes use commit(), so they finish
 * synchronously on the calling thread. A missing key gives false, null or -1 for int and long,
 * unless a default is passed.
 */
package com.talvenix.youbates.base;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    private static SharedPreferences mPreferences;

    private static SharedPreferences getSp(Context context){
        mPreferences = context.getSharedPreferences("YouBates", Context.MODE_PRIVATE);
        return mPreferences;
    }

    public static boolean getBoolean(Context context, String key){
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue){
        return getSp(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value){
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key){
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue){
        return getSp(context).getString(key, defaultValue);
    }

    /**
     * remove clears the key whatever type was stored under it, not only strings, and commits at
     * once.
     */
    public static void removeString(Context context, String key) {
        getSp(context).edit().remove(key).commit();
    }

    public static void putString(Context context, String key, String value){
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * With -1 as the default, a caller can't tell a stored -1 from a missing key; pass an explicit
     * default when -1 is a valid value.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getSp(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Shares the same -1 ambiguity as getInt.
     */
    public static long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getSp(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }
}
