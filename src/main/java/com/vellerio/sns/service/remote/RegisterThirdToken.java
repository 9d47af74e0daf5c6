package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for ResultReturn, used by the doRegisterThird request.
 */
final class RegisterThirdToken extends TypeToken<ResultReturn> {
}
