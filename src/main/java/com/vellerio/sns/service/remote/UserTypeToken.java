/*
 * Gson token capturing the User model, holding the UserApiImpl passed to its constructor as owner.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.User;
import com.google.gson.reflect.TypeToken;

final class UserTypeToken extends TypeToken<User>
{
    final UserApiImpl owner;

    UserTypeToken(UserApiImpl client)
    {
        super();
        this.owner = client;
    }
}
