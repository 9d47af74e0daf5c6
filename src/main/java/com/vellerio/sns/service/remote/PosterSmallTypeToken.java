package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.CommodityModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List<CommodityModel>, used by commoditiesByCategory.
 */
final class PosterSmallTypeToken extends TypeToken<List<CommodityModel>> {
}
