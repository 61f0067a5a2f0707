/*
 * Runs once when the app process starts: it gives the shared AppPreferences instance its private
 * SharedPreferences file, then reads the launch counter and stores it back incremented by one.
 */
package com.bralarex.motivation.quotes;

import app.review.AppPreferences;

import android.app.Application;
import android.content.Context;

import support.InstanceProvider;

public final class AppManager extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        InstanceProvider preferences = AppPreferences.provider;
        // This must come before the getInt call, since the counter is read and written through
        // these preferences.
        preferences.getInstance().preferences = getSharedPreferences("quote_app_prefs", Context.MODE_PRIVATE);
        int counter = preferences.getInstance().getInt("app_launch_counter");
        preferences.getInstance().putInt("app_launch_counter", counter + 1);
    }
}
