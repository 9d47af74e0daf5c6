package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.WebModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List<WebModel>, used by getPublicSquare.
 */
final class PublicSquareToken extends TypeToken<List<WebModel>> {
}
