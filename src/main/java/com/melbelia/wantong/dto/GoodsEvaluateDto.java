/*
 * Groups an evaluation list with two string values, allScores and evaluateCount, each reached
 * through a plain accessor pair.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class GoodsEvaluateDto {

    private String allScores;
    /**
     * Here evaluateCount is a String, not the int used in GoodsDto, and it is not taken from
     * evaluateList.size(), so "10" may sit beside a list of 3.
     */
    private String evaluateCount;
    private List<EvaluateDto> evaluateList;

    /**
     * Returns the stored list itself, or null if it is never set.
     */
    public List<EvaluateDto> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluateDto> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public String getAllScores() {
        return allScores;
    }

    public void setAllScores(String allScores) {
        this.allScores = allScores;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
    }
}
