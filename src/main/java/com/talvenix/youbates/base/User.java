/*
 * Plain data holder filled from the server's JSON, written to the "USER" preference by
 * UserManager.saveUser and read back by loadUser. Field and accessor names match the JSON keys,
 * which is why they are snake_case. Renaming one drops that value both from server answers and
 * from the saved copy read at the next start.
 */
package com.talvenix.youbates.base;

/**
 * The account as the server sends it (api/user/login, signup, profile). msg is set only on a failed
 * login or signup. Kept as Gson JSON under the preference "USER".
 */
public class User {
    /**
     * Primitive fields default to 0 when their key is missing from the JSON, while String fields
     * stay null.
     */
    private int id;
    private String username;
    private String nick;
    private String email;
    private String image;
    /**
     * The API interceptor sends it as the Authorization header while it is non-null.
     * UserManager.checkUser rejects a login or signup answer whose token is null or empty.
     */
    private String token;
    /**
     * The money values here and in the withdrawal and rebate fields are kept as the server's text,
     * so callers must parse them before any arithmetic.
     */
    private String balance;
    private int vip_status;
    private String vip_expire_date;
    private double fee_rate;
    private String will_rebate_amount;
    private String total_withdrawal_amount;
    private String withdrawal_amount;
    private String will_withdrawal_amount;
    private String msg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getVip_status() {
        return vip_status;
    }

    public void setVip_status(int vip_status) {
        this.vip_status = vip_status;
    }

    public String getVip_expire_date() {
        return vip_expire_date;
    }

    public void setVip_expire_date(String vip_expire_date) {
        this.vip_expire_date = vip_expire_date;
    }

    public double getFee_rate() {
        return fee_rate;
    }

    public void setFee_rate(double fee_rate) {
        this.fee_rate = fee_rate;
    }

    public String getWill_rebate_amount() {
        return will_rebate_amount;
    }

    public void setWill_rebate_amount(String will_rebate_amount) {
        this.will_rebate_amount = will_rebate_amount;
    }

    public String getTotal_withdrawal_amount() {
        return total_withdrawal_amount;
    }

    public void setTotal_withdrawal_amount(String total_withdrawal_amount) {
        this.total_withdrawal_amount = total_withdrawal_amount;
    }

    public String getWithdrawal_amount() {
        return withdrawal_amount;
    }

    public void setWithdrawal_amount(String withdrawal_amount) {
        this.withdrawal_amount = withdrawal_amount;
    }

    public String getWill_withdrawal_amount() {
        return will_withdrawal_amount;
    }

    public void setWill_withdrawal_amount(String will_withdrawal_amount) {
        this.will_withdrawal_amount = will_withdrawal_amount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
