/*
 * Checks a resident ID number's shape and birth date. For 18-digit numbers it also checks the last
 * character against a weighted digit sum taken modulo 11.
 */
package com.melbelia.wantong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号校验
 */
public class IDCardUtil {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODE = "10X98765432";

    /**
     * 18位：17位数字加校验位（数字或X），出生日期有效且校验位正确；15位：全数字且出生日期有效
     */
    public static boolean validateCard(String idCard) {
        if (idCard == null) return false;
        // Upper-casing lets a lowercase x pass as the check character.
        String card = idCard.trim().toUpperCase();
        if (card.matches("\\d{15}")) {
            // A 15-digit number holds a two-digit year at positions 6 to 11, which is assumed to
            // be 19xx. These numbers have no check character.
            return isDate("19" + card.substring(6, 12));
        }
        if (!card.matches("\\d{17}[\\dX]") || !isDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHT[i];
        }
        // The remainder picks the expected last character. For example, a remainder of 2 expects
        // X.
        return CHECK_CODE.charAt(sum % 11) == card.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as 19990230 instead of rolling them over.
        // Dates after today are rejected too.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
