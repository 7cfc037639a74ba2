/*
 * One page of the answer to API.getBills. The converter fills the properties whose names match the
 * JSON keys, so results holds that page's bill entries and next comes as the server sends it.
 */
package com.talvenix.youbates.models;

import java.util.List;

/**
 * One page of bills; amount is signed ("1.20", "-5.00").
 */
public class BillsModel {
    private String next;
    /**
     * Stays null when the answer has no results key.
     */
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
     * One bill. amount, balance and create_date stay as the server's text and must be parsed
     * before use, and fields missing from the JSON stay null.
     */
    public static class ResultsBean {
        private String amount;
        private String balance;
        private String order_id;
        private String summary;
        private String create_date;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }
    }
}
