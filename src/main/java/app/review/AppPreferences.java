/*
 * Thin accessor over a SharedPreferences kept in a public field, which must be assigned before
 * use: getInt returns 0 for a missing key, and putInt writes one int through an editor.
 */
package app.review;

import android.content.SharedPreferences;

import support.InstanceProvider;

public final class AppPreferences {

  public static AppPreferences instance;
  public static final InstanceProvider provider = new InstanceProvider(12);
  public SharedPreferences preferences;

  public final int getInt(String key) {

    SharedPreferences pref;
    pref = this.preferences;
    return pref.getInt(key, 0);

  }

  public final void putInt(String key, int value) {

    SharedPreferences pref;
    pref = this.preferences;
    SharedPreferences.Editor eds = pref.edit();
    eds.putInt(key, value);
    eds.apply();
  }
}
