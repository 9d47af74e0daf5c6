/*
 * Lists the string-array resource ids of 34 province-level entries in a fixed order, so a position
 * in a region list can serve directly as an index into this array.
 */
package com.vellerio.sns.util;

import com.vellerio.sns.R;

public final class ResourceIds {
  /**
   * Order matters: index 0 is beijin_province_item and index 33 is taiwan_province_item. Any list
   * indexed against this array must use the same order and length, and reordering it changes which
   * array each position gets.
   */
  public static final int[] ids = { R.array.beijin_province_item, R.array.tianjin_province_item,
      R.array.shanghai_province_item, R.array.chongqing_province_item, R.array.hebei_province_item,
      R.array.shanxi_province_item, R.array.liaoning_province_item, R.array.jilin_province_item,
      R.array.heilongjiang_province_item, R.array.neimenggu_province_item, R.array.jiangsu_province_item,
      R.array.zhejiang_province_item, R.array.anhui_province_item, R.array.fujian_province_item,
      R.array.jiangxi_province_item, R.array.shandong_province_item, R.array.henan_province_item,
      R.array.hubei_province_item, R.array.hunan_province_item, R.array.guangdong_province_item,
      R.array.hainan_province_item, R.array.guangxi_province_item, R.array.sichuan_province_item,
      R.array.guizhou_province_item, R.array.yunnan_province_item, R.array.xizang_province_item,
      R.array.shaanxi_province_item, R.array.gansu_province_item, R.array.qinghai_province_item,
      R.array.ningxia_province_item, R.array.xinjiang_province_item, R.array.hongkong_province_item,
      R.array.aomen_province_item, R.array.taiwan_province_item
};
}
