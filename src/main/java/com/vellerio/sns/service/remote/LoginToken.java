package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.User;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a single User, used by the doLogin request.
 */
final class LoginToken extends TypeToken<User> {
}
