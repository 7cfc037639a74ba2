/*
 * Holds one page of withdrawal records as plain data: a next field beside a list of ResultsBean
 * rows. Each row gives one request's account type, amount, holder name, creation date, status and
 * failure text. It has no logic beyond accessors.
 */
package com.talvenix.youbates.models;

import java.util.List;

/**
 * One page of withdrawals. account_type 0 WeChat, 1 Alipay; status 0 pending, 1 done, 2 failed.
 */
public class WithdrawalModel {
    private String next;
    private List<ResultsBean> results;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * account_type and status are ints that read 0 when absent. By the codes in the class comment,
     * that looks like a pending WeChat withdrawal.
     */
    public static class ResultsBean {
        private int account_type;
        /**
         * The amount is a string; parse it before summing a page or comparing rows.
         */
        private String amount;
        private String user_name;
        private String create_date;
        private int status;
        private String status_value;
        private String fail_message;

        public int getAccount_type() {
            return account_type;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_value() {
            return status_value;
        }

        public void setStatus_value(String status_value) {
            this.status_value = status_value;
        }

        public String getFail_message() {
            return fail_message;
        }

        public void setFail_message(String fail_message) {
            this.fail_message = fail_message;
        }
    }
}
