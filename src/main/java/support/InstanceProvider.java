/*
 * Hands out the single AppPreferences, creating it lazily under a lock on the class so that
 * concurrent first calls cannot create two.
 */
package support;

import app.review.AppPreferences;

public final class InstanceProvider {

  public InstanceProvider(int id) {
  }

  // Every provider hands out the one AppPreferences, made on first use.
  public final AppPreferences getInstance() {
    synchronized (InstanceProvider.class) {
      if (AppPreferences.instance == null) {
        AppPreferences.instance = new AppPreferences();
      }
      return AppPreferences.instance;
    }
  }
}
