/*
 * Maps a numeric grade to a badge drawable resource: -1 belongs to sys, and grades 1 to 25 run
 * through five tiers of five levels each.
 */
package com.library.enums;

import com.library.R;

public enum GradeEnum {
    sys(-1, R.drawable.fsb_official),
    ba(1, R.drawable.bronze_lva), bb(2, R.drawable.bronze_lvb), bc(3, R.drawable.bronze_lvc), bd(4, R.drawable.bronze_lvd), be(5, R.drawable.bronze_lve),
    sa(6, R.drawable.silver_lva), sb(7, R.drawable.silver_lvb), sc(8, R.drawable.silver_lvc), sd(9, R.drawable.silver_lvd), se(10, R.drawable.silver_lve),
    ga(11, R.drawable.gemstone_lva), gb(12, R.drawable.gemstone_lvb), gc(13, R.drawable.gemstone_lvc), gd(14, R.drawable.gemstone_lvd), ge(15, R.drawable.gemstone_lve),
    goa(16, R.drawable.gold_lva), gob(17, R.drawable.gold_lvb), goc(18, R.drawable.gold_lvc), god(19, R.drawable.gold_lvd), goe(20, R.drawable.gold_lve),
    ka(21, R.drawable.king_lva), kb(22, R.drawable.king_lvb), kc(23, R.drawable.king_lvc), kd(24, R.drawable.king_lvd), ke(25,R.drawable.king_lve);
    private int grade;
    private int resId;

    GradeEnum(int grade, int resId) {
        this.grade = grade;
        this.resId = resId;
    }

    public int getGrade() {
        return grade;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Scans all 26 constants in declaration order; grade 7 returns sb's drawable, while any
     * unmatched grade such as 0 or 30 falls back to ba, the grade-1 drawable.
     */
    public static int getGradeRes(int grade) {
        for (GradeEnum enums : GradeEnum.values()) {
            if (grade==enums.getGrade()) {
                return enums.getResId();
            }
        }
        return ba.getResId();
    }
}
