/*
 * Gson TypeToken subclass capturing the generic type List<Atwho>.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.Atwho;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AtAllToken extends TypeToken<List<Atwho>> {
}
