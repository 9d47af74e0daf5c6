package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.GoodsDetail;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List<GoodsDetail>, used by the listGoods request.
 */
final class GoodsListToken extends TypeToken<List<GoodsDetail>> {
}
