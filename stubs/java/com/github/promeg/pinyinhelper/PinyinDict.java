// Stand-in for TinyPinyin's PinyinDict (com.github.promeg.pinyinhelper), which no registry
// serves: words whose reading differs from the usual one of their characters.
package com.github.promeg.pinyinhelper;

import java.util.Map;

public interface PinyinDict {
    /** Each word with the pinyin of each of its characters, in capitals. */
    Map<String, String[]> mapping();
}
