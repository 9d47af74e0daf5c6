/*
 * Keeps the logged-in User in a lazily created, process-wide singleton; PrefsHelper.isLoggedIn
 * checks it.
 */
package com.vellerio.sns.util;

import com.vellerio.sns.model.User;

public final class UserSession {
  private User user;
  private static UserSession instance;

  public static synchronized UserSession getInstance() {
    if (instance == null)
      instance = new UserSession();
    return instance;
  }

  public final User getUser() {
    return user;
  }

  public final void setUser(User user) {
    // A null argument is ignored, so only clearUser can remove the user.
    if (user != null)
      this.user = user;
  }

  public final void clearUser() {
    this.user = null;
  }
}
