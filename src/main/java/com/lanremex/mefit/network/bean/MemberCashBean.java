/*
 * Gson model of a member's cash amounts, cash_money and use_cash_money, held as doubles. A value
 * such as 15.57 is only approximated in binary, so round before display or comparison.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

public class MemberCashBean {

    /**
     * cash_money : 15.57
     * use_cash_money : 10
     */

    @SerializedName("cash_money")
    private double cashMoney;
    @SerializedName("use_cash_money")
    private double useCashMoney;

    public double getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(double cashMoney) {
        this.cashMoney = cashMoney;
    }

    public double getUseCashMoney() {
        return useCashMoney;
    }

    public void setUseCashMoney(double useCashMoney) {
        this.useCashMoney = useCashMoney;
    }
}
