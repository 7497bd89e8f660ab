// Stand-in for TinyPinyin's Pinyin (com.github.promeg.pinyinhelper), which no registry serves:
// pinyin in capitals for Chinese text. The words of the dictionaries given to init are read as
// they say; every other character gets its first reading from pinyin4j (com.belerweb:pinyin4j),
// which carries the character table.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static Map<String, String[]> words = new HashMap<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        Map<String, String[]> merged = new HashMap<>();
        for (PinyinDict dict : config.dicts) {
            merged.putAll(dict.mapping());
        }
        words = merged;
    }

    /** The character's first reading, or the character itself when it is not Chinese. */
    public static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    /** The pinyin of each character joined by separator, dictionary words first, longest first. */
    public static String toPinyin(String str, String separator) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            List<String> parts = null;
            for (int end = str.length(); end > i + 1 && parts == null; end--) {
                String[] word = words.get(str.substring(i, end));
                if (word != null) {
                    parts = new ArrayList<>();
                    for (String part : word) {
                        parts.add(part);
                    }
                }
            }
            if (parts == null) {
                parts = new ArrayList<>();
                parts.add(toPinyin(str.charAt(i)));
            }
            for (String part : parts) {
                if (out.length() > 0) {
                    out.append(separator);
                }
                out.append(part);
            }
            i += parts.size();
        }
        return out.toString();
    }

    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            dicts.add(dict);
            return this;
        }
    }
}
