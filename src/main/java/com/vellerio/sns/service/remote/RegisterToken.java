package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for ResultReturn, used by the doRegister request.
 */
final class RegisterToken extends TypeToken<ResultReturn> {
}
