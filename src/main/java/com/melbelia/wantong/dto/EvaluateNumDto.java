/*
 * Holds two int counters, haveEvaluation and notEvaluation, each with a plain accessor pair.
 */
package com.melbelia.wantong.dto;

public class EvaluateNumDto {

    private int haveEvaluation;
    /**
     * No combined count is kept; for example 3 and 4 give 7 only when the caller adds them.
     */
    private int notEvaluation;

    public int getHaveEvaluation() {
        return haveEvaluation;
    }

    public void setHaveEvaluation(int haveEvaluation) {
        this.haveEvaluation = haveEvaluation;
    }

    public int getNotEvaluation() {
        return notEvaluation;
    }

    public void setNotEvaluation(int notEvaluation) {
        this.notEvaluation = notEvaluation;
    }
}
