/*
 * Holds one industry record with an id, a name, a number and a parent number.
 */
package com.melbelia.wantong.baen;

public class Industry {

    private long id;
    private String industryName;
    private long industryNo;
    private long parentNo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    /**
     * Both numbers have int and long setter overloads, and each stores into a long field, so an
     * int argument is widened with no loss.
     */
    public void setIndustryNo(int industryNo) {
        this.industryNo = industryNo;
    }

    public long getIndustryNo() {
        return industryNo;
    }

    public void setIndustryNo(long industryNo) {
        this.industryNo = industryNo;
    }

    public long getParentNo() {
        return parentNo;
    }

    public void setParentNo(long parentNo) {
        this.parentNo = parentNo;
    }

    public void setParentNo(int parentNo) {
        this.parentNo = parentNo;
    }
}
