/*
 * Holds one page of order records as plain data: a next field beside a list of ResultsBean rows,
 * each describing one order with its item, shop, merchant, amounts, rates and status. Every money
 * and rate value stays a string, so code that compares or sums them must parse them first. Only
 * status is numeric and is_bijia boolean. There is no logic beyond getters and setters, and the
 * snake_case field names carry into the accessors, so renaming a field renames its getter and
 * setter too.
 */
package com.talvenix.youbates.models;

import java.util.List;

/**
 * One page of orders. status 0 待付款 1 待返利 2 已完成 3 已失效 4 已退款; commission_rate is a percent,
 * tech_rate and fee_rate fractions (read as strings).
 */
public class OrdersModel {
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
     * One order row. The rates come in two scales, so the same 20% share reads "20" in
     * commission_rate but "0.2" in tech_rate or fee_rate. Convert before putting them side by
     * side.
     */
    public static class ResultsBean {
        private String order_id;
        private String item_id;
        private String shop_id;
        /**
         * A nested object, not a string, so the merchant of an order is read through
         * MerchantModel's own accessors.
         */
        private MerchantModel merchant;
        private String desc;
        private String image;
        /**
         * amount, commion and total_commion are text. String order puts "10.00" before "9.00", so
         * parse them before sorting or comparing.
         */
        private String amount;
        private String commion;
        private String total_commion;
        private String commission_rate;
        private String tech_fee;
        private String tech_rate;
        private String fee;
        private String fee_rate;
        private boolean is_bijia;
        /**
         * An int that defaults to 0 when never set, which is the same code as the first state in
         * the class comment. A row without a status therefore reads as that state, not as unknown.
         */
        private int status;
        /**
         * The display text that goes with status. Compare on status, since only the int is stable
         * for checks.
         */
        private String status_value;
        private String create_date;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public MerchantModel getMerchant() {
            return merchant;
        }

        public void setMerchant(MerchantModel merchant) {
            this.merchant = merchant;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCommion() {
            return commion;
        }

        public void setCommion(String commion) {
            this.commion = commion;
        }

        public String getTotal_commion() {
            return total_commion;
        }

        public void setTotal_commion(String total_commion) {
            this.total_commion = total_commion;
        }

        public String getCommission_rate() {
            return commission_rate;
        }

        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
        }

        public String getTech_fee() {
            return tech_fee;
        }

        public void setTech_fee(String tech_fee) {
            this.tech_fee = tech_fee;
        }

        public String getTech_rate() {
            return tech_rate;
        }

        public void setTech_rate(String tech_rate) {
            this.tech_rate = tech_rate;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getFee_rate() {
            return fee_rate;
        }

        public void setFee_rate(String fee_rate) {
            this.fee_rate = fee_rate;
        }

        /**
         * A boolean getter takes the is prefix, so the field is_bijia yields the accessor
         * isIs_bijia.
         */
        public boolean isIs_bijia() {
            return is_bijia;
        }

        public void setIs_bijia(boolean is_bijia) {
            this.is_bijia = is_bijia;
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

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }
    }
}
