/*
 * Holds one response of a paged capital-detail query. At the top sit a status code and a message,
 * plus a DataBean with the paging counters and two totals. Inside that is a list of ListBean rows,
 * one per entry. Every class here is a plain holder: its fields are public and its getters and
 * setters only read or write the matching field, with no checks or conversion, so direct field
 * access and accessor calls give the same value. Nothing links the paging fields to each other or
 * to the list, so whatever fills the object decides all their values.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

/**
 * 资金明细实体类
 */
public class CapitalDetailsBean {

    /**
     * An unset int stays 0, so a response that never assigned code reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    public int code;
    /**
     * Null until set, so a caller reaching data.list must check both data and the list.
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

        /**
         * The paging counters below are independent ints. Setting pageNum to 3, for example,
         * leaves prePage, nextPage, hasNextPage and isFirstPage exactly as they were, so a caller
         * that changes one must update the others itself.
         */
        public int endRow;
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        /**
         * The accessors for this flag are isIsFirstPage and setIsFirstPage, and isLastPage follows
         * the same pattern. The two has-page flags are read through isHasNextPage and
         * isHasPreviousPage.
         */
        public boolean isFirstPage;
        public boolean isLastPage;
        public int navigateFirstPage;
        public int navigateLastPage;
        public int navigatePages;
        public int nextPage;
        public int pageNum;
        public int pageSize;
        public int pages;
        public int prePage;
        public int size;
        public int startRow;
        public int total;
        /**
         * Both totals are kept as strings, so no rounding or arithmetic happens in this class. A
         * caller that sums or compares them must parse them first and handle null or non-numeric
         * text.
         */
        public String totalIncome;
        public String totalPay;
        /**
         * getList returns this same reference, not a copy, so edits made through the getter change
         * this bean. The field is null if never set, and callers see a null list and an empty list
         * as different states.
         */
        public List<ListBean> list;
        /**
         * Elements are boxed Integers, so any one may be null, and unboxing a null element to int
         * throws a NullPointerException.
         */
        public List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

        public void setTotalPay(String totalPay) {
            this.totalPay = totalPay;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One entry of the paged list. Its ids and codes are ints that read 0 when unset, while
         * its text fields read null.
         */
        public static class ListBean {
            /**
             * addTime 时间
             * amount 数量
             * id 主键id
             * incomeStatus 收入状态
             * incomeStatusName 收入状态名称
             * merchantAccountId 商户账户id
             * merchantId 商户id
             * payStatus 支付状态
             * sourceType 来源
             * sourceTypeName 来源另一个名称
             */

            public String addTime;
            /**
             * Also held as text, with no numeric check, so a value such as an empty string passes
             * through unchanged.
             */
            public String amount;
            /**
             * flowType, type and sourceValue are plain ints; the class defines no meaning for
             * their values and no range check.
             */
            public int flowType;
            public int id;
            public int incomeStatus;
            public String incomeStatusName;
            public int merchantAccountId;
            public int merchantId;
            public int parentId;
            /**
             * Declared as Object, so it can hold a value of any type. Callers must test its
             * runtime type before casting, and getPayStatus hands back the same reference.
             */
            public Object payStatus;
            public String relationNo;
            public String result;
            public String sourceType;
            public String sourceTypeName;
            public int sourceValue;
            public int type;
            /**
             * The wildcard element type lets callers read elements only as Object. The list may
             * also be null when unset.
             */
            public List<?> relatedItemList;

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

            public String getIncomeStatusName() {
                return incomeStatusName;
            }

            public int getMerchantAccountId() {
                return merchantAccountId;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public int getParentId() {
                return parentId;
            }

            public Object getPayStatus() {
                return payStatus;
            }

            public String getRelationNo() {
                return relationNo;
            }

            public String getResult() {
                return result;
            }

            public String getSourceType() {
                return sourceType;
            }

            public String getSourceTypeName() {
                return sourceTypeName;
            }

            public int getSourceValue() {
                return sourceValue;
            }

            public int getType() {
                return type;
            }

            public List<?> getRelatedItemList() {
                return relatedItemList;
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

            public void setIncomeStatusName(String incomeStatusName) {
                this.incomeStatusName = incomeStatusName;
            }

            public void setMerchantAccountId(int merchantAccountId) {
                this.merchantAccountId = merchantAccountId;
            }

            public void setMerchantId(int merchantId) {
                this.merchantId = merchantId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setPayStatus(Object payStatus) {
                this.payStatus = payStatus;
            }

            public void setRelationNo(String relationNo) {
                this.relationNo = relationNo;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public void setSourceTypeName(String sourceTypeName) {
                this.sourceTypeName = sourceTypeName;
            }

            public void setSourceValue(int sourceValue) {
                this.sourceValue = sourceValue;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setRelatedItemList(List<?> relatedItemList) {
                this.relatedItemList = relatedItemList;
            }
        }
    }
}
