/*
 * Gson TypeToken for a plain String, which getFormAmUrl passes to request.
 */
package com.vellerio.sns.service.remote;

import com.google.gson.reflect.TypeToken;

final class FormAmUrlToken extends TypeToken<String> {
}
