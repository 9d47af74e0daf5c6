/*
 * Reduces strings to pinyin initials with pinyin4j, leaving characters that have no pinyin reading
 * unchanged. For a character with several readings, only the first returned reading is used.
 */
package com.vellerio.sns.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinUtils {
  /**
   * 将字符串中的中文转化为拼音首字母,其他字符不变
   */
  public static String toPinyinInitials(String inputString) {
    // Uses pinyin4j's default output format, so initials come out lowercase. For example, a
    // two-character Chinese word becomes two lowercase letters, while digits and Latin letters
    // pass through as they are.
    String output = "";
    for (int i = 0; i < inputString.length(); i++) {
      char currentChar = inputString.charAt(i);
      String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(currentChar);
      if (pinyin != null) {
        output += pinyin[0].charAt(0);
      } else {
        output += currentChar;
      }
    }
    return output;
  }

  // 转为大写拼音首字母
  public static String toUpperPinyin(String chinese) {
    char[] charArray = chinese.toCharArray();
    String result = "";
    HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
    defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
    defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

    for (int i = 0; i < charArray.length; i++) {
      // Characters at or below 128 are copied without any lookup. Above 128, a character with no
      // reading is copied as is, and a character whose format is rejected is dropped from the
      // result.
      if (charArray[i] > 128) {
        try {
          String[] str = PinyinHelper.toHanyuPinyinStringArray(charArray[i],
              defaultFormat);
          if (str != null) {
            result += str[0].charAt(0);
          } else {
            result += charArray[i];
          }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
          e.printStackTrace();
        }
      } else {
        result += charArray[i];
      }
    }
    return result;
  }
}
