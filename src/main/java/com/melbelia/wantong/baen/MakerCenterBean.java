/*
 * Carries a set of account figures as one Serializable object: money amounts as BigDecimal, and
 * role, status, flags and today's order count as strings. Every field is private with a plain
 * getter and setter, and nothing is computed or checked here, so any field may be null when unset.
 */
package com.melbelia.wantong.baen;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable lets the whole object travel in an Intent or Bundle; its BigDecimal and String
 * fields are serializable as well.
 */
public class MakerCenterBean implements Serializable {

    /**
     * BigDecimal keeps decimal amounts exact, unlike double. Compare these values with compareTo,
     * since equals also compares scale, so 1.0 and 1.00 differ under equals.
     */
    private BigDecimal availablePredeposit;
    private BigDecimal incomeToday;
    /**
     * isActive and isAnchor are strings rather than booleans, so whatever values the source
     * supplies are kept as given.
     */
    private String isActive;
    private String isAnchor;
    private BigDecimal makerIdleIngots;
    private String memberRole;
    /**
     * orderNumToday is held as text and must be parsed before any arithmetic.
     */
    private String orderNumToday;
    private String roleLevel;
    private BigDecimal shareIncomeToday;
    private BigDecimal shopStoreIncome;
    private BigDecimal totalIncomes;

    private String storeStatus;
    public String getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(String isAnchor) {
        this.isAnchor = isAnchor;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public BigDecimal getMakerIdleIngots() {
        return makerIdleIngots;
    }

    public void setMakerIdleIngots(BigDecimal makerIdleIngots) {
        this.makerIdleIngots = makerIdleIngots;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public BigDecimal getAvailablePredeposit() {
        return availablePredeposit;
    }

    public void setAvailablePredeposit(BigDecimal availablePredeposit) {
        this.availablePredeposit = availablePredeposit;
    }

    public BigDecimal getIncomeToday() {
        return incomeToday;
    }

    public void setIncomeToday(BigDecimal incomeToday) {
        this.incomeToday = incomeToday;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public String getOrderNumToday() {
        return orderNumToday;
    }

    public void setOrderNumToday(String orderNumToday) {
        this.orderNumToday = orderNumToday;
    }

    public BigDecimal getShareIncomeToday() {
        return shareIncomeToday;
    }

    public void setShareIncomeToday(BigDecimal shareIncomeToday) {
        this.shareIncomeToday = shareIncomeToday;
    }

    public BigDecimal getShopStoreIncome() {
        return shopStoreIncome;
    }

    public void setShopStoreIncome(BigDecimal shopStoreIncome) {
        this.shopStoreIncome = shopStoreIncome;
    }

    public BigDecimal getTotalIncomes() {
        return totalIncomes;
    }

    public void setTotalIncomes(BigDecimal totalIncomes) {
        this.totalIncomes = totalIncomes;
    }
}
