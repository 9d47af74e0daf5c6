/*
 * Turns smiley text codes into inline images. getInstance loads the codes from the sina string
 * array and pairs each one with the drawable at the same index in SmileyIcons. It then compiles
 * one alternation regex over all the codes. convertSmileys and getSmileySpan are static but use
 * that state, so getInstance must be called first; otherwise pattern is null. Each match gets an
 * ImageSpan over its exact characters, so the text itself is unchanged while it draws as an image.
 */
package com.vellerio.sns.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.vellerio.sns.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SmileyParser {
  private static String[] texts;
  private static HashMap<String, Integer> iconMap;
  private static Pattern pattern;
  private static SmileyParser instance;
  
  public static SmileyParser getInstance() {
    if (instance == null) {
      instance = new SmileyParser();
      texts = PrefsHelper.getContext().getResources().getStringArray(R.array.sina);
      if (SmileyIcons.icons.length != SmileyParser.texts.length)
        throw new IllegalStateException("Smiley resource ID/text mismatch");
      HashMap<String, Integer> map = new HashMap<String, Integer>(
          SmileyParser.texts.length);
      for (int i = 0; i < SmileyParser.texts.length; i++) {
        // A code that appears twice keeps the icon of its last occurrence.
        map.put(texts[i], SmileyIcons.icons[i]);
      }
      SmileyParser.iconMap = map;
      pattern = buildPattern();
    }
    
    return instance;
  }
  
  public static CharSequence convertSmileys(CharSequence text) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    Matcher matcher = pattern.matcher(text);
    while (matcher.find()) {
      // Every match is one of the codes that keyed iconMap, so the lookup always finds an entry.
      int icon = iconMap.get(matcher.group());
      builder.setSpan(new ImageSpan(PrefsHelper.getContext(), icon), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return builder;
  }
  
  public static CharSequence getSmileySpan(int position) {
    // position must lie within 0 to texts.length-1. The code at that position is returned drawn as
    // its own image.
    SpannableStringBuilder builder = new SpannableStringBuilder(texts[position]);
    Matcher matcher = pattern.matcher(texts[position]);
    while (matcher.find()) {
      int icon = iconMap.get(matcher.group());
      builder.setSpan(new ImageSpan(PrefsHelper.getContext(), icon), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return builder;
  }
  
  private static Pattern buildPattern() {
    // The factor 6 per code is only an initial capacity estimate.
    StringBuilder patternString = new StringBuilder(6 * SmileyParser.texts.length);
    patternString.append('(');
    for (int i = 0; i < texts.length; i++) {
      // Quoting makes each code match literally. With codes A and B the pattern becomes
      // (\QA\E|\QB\E) once the trailing '|' is replaced by ')'. Earlier codes win when one code is
      // a prefix of a later one.
      patternString.append(Pattern.quote(texts[i])).append('|');
    }
    patternString.replace(patternString.length() - 1, patternString.length(), ")");
    return Pattern.compile(patternString.toString());
  }
}
