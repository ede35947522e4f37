/*
 * Holds one response with a status code, a message and a single account flow record covering an
 * amount, trade and order numbers, merchant ids, status codes and a time string. Fields are public
 * and the getters and setters read and write them directly, with no checks or conversions, so
 * unset ints read as 0 and unset references as null.
 */
package com.zenmeren.retailers.ui.bean;

public class FlowDetailsBeans {

    public int code;
    /**
     * Inside this class DataBean resolves to the nested FlowDetailsBeans.DataBean, hiding the
     * top-level DataBean of the same package; elsewhere it must be written
     * FlowDetailsBeans.DataBean.
     */
    public DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        public String addTime;
        /**
         * amount is kept as text, so sums or comparisons need it parsed first; addTime is likewise
         * an unparsed string.
         */
        public String amount;
        public int flowType;
        /**
         * id and the merchant ids are ints that default to 0, so 0 can mean either unset or a real
         * value of 0.
         */
        public int id;
        public int incomeStatus;
        public int merchantAccountId;
        public int merchantId;
        /**
         * payStatus is an Object while the other status fields are ints, so its runtime type is
         * unknown here; check it with instanceof before casting.
         */
        public Object payStatus;
        public String relatedOrderNo;
        public String relationNo;
        public String result;
        public int subSourceType;
        public String tradeNo;
        public int type;

        public String getAddTime() {
            return addTime;
        }

        public String getAmount() {
            return amount;
        }

        public int getFlowType() {
            return flowType;
        }

        public int getId() {
            return id;
        }

        public int getIncomeStatus() {
            return incomeStatus;
        }

        public int getMerchantAccountId() {
            return merchantAccountId;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public Object getPayStatus() {
            return payStatus;
        }

        public String getRelatedOrderNo() {
            return relatedOrderNo;
        }

        public String getRelationNo() {
            return relationNo;
        }

        public String getResult() {
            return result;
        }

        public int getSubSourceType() {
            return subSourceType;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public int getType() {
            return type;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setFlowType(int flowType) {
            this.flowType = flowType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIncomeStatus(int incomeStatus) {
            this.incomeStatus = incomeStatus;
        }

        public void setMerchantAccountId(int merchantAccountId) {
            this.merchantAccountId = merchantAccountId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public void setPayStatus(Object payStatus) {
            this.payStatus = payStatus;
        }

        public void setRelatedOrderNo(String relatedOrderNo) {
            this.relatedOrderNo = relatedOrderNo;
        }

        public void setRelationNo(String relationNo) {
            this.relationNo = relationNo;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setSubSourceType(int subSourceType) {
            this.subSourceType = subSourceType;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
