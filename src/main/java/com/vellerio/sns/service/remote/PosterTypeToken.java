package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.CommodityModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List<CommodityModel>, used by the posterTypeList request.
 */
final class PosterTypeToken extends TypeToken<List<CommodityModel>> {
}
