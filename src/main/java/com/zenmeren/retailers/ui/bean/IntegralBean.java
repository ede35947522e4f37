/*
 * Holds one paged response of a customer's score history: a status code and message around a page
 * object that carries paging figures and a list of month groups. Each month group has a month
 * label, a month total and its score entries, and each entry may carry a list of related entries
 * with nearly the same fields. None of these types compute, validate or link values, so totals,
 * page flags and counts are stored as given. Unset ints read 0, booleans false and references
 * null, so callers must null-check data, list and each nested list.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

/**
 * The nested types are static, so each can be created without an enclosing instance, for example
 * new IntegralBean.DataBean.ListBean().
 */
public class IntegralBean {

    /**
     * A primitive int, so a missing code and a real 0 look the same.
     */
    public int code;
    /**
     * Inside this class DataBean names the nested IntegralBean.DataBean, hiding the top-level
     * DataBean of the same package; elsewhere write IntegralBean.DataBean.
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

    /**
     * One page of month groups plus the paging figures that came with it; nothing ties those
     * figures to the list, so size may differ from list.size() and hasNextPage need not agree with
     * pageNum and pages.
     */
    public static class DataBean {

        public int endRow;
        /**
         * The four paging flags are primitive booleans and default to false, so an unset flag
         * reads the same as an explicit false.
         */
        public boolean hasNextPage;
        public boolean hasPreviousPage;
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
         * One ListBean per month group, in the order given; null when unset, so check before
         * iterating.
         */
        public List<ListBean> list;
        /**
         * Elements are boxed Integer, so a null element throws NullPointerException when unboxed
         * into an int.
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

        /**
         * Boolean getters put is in front of the field name, so the fields isFirstPage and
         * isLastPage get the doubled names isIsFirstPage and isIsLastPage.
         */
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

        /**
         * Returns the stored list, not a copy, so edits made through it change this page's data.
         */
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

        /**
         * The setter keeps the field name unchanged, so it has a single Is while the matching
         * getter is isIsFirstPage.
         */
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

        /**
         * Keeps the caller's list reference as it is, so later changes to that list show up here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One month group: a month label, the month's total as text, and the score entries for
         * that month.
         */
        public static class ListBean {

            public String month;
            /**
             * Stored as given, not summed from the entries, so it can differ from the sum of their
             * score values; parse it before doing arithmetic.
             */
            public String monthTotalScore;
            /**
             * The entries of this month; null when unset.
             */
            public List<CustomerAccountScoreFlowVOListBean> customerAccountScoreFlowVOList;

            public String getMonth() {
                return month;
            }

            public String getMonthTotalScore() {
                return monthTotalScore;
            }

            public List<CustomerAccountScoreFlowVOListBean> getCustomerAccountScoreFlowVOList() {
                return customerAccountScoreFlowVOList;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setMonthTotalScore(String monthTotalScore) {
                this.monthTotalScore = monthTotalScore;
            }

            public void setCustomerAccountScoreFlowVOList(List<CustomerAccountScoreFlowVOListBean> customerAccountScoreFlowVOList) {
                this.customerAccountScoreFlowVOList = customerAccountScoreFlowVOList;
            }

            /**
             * One score entry with account and customer ids, flow and income status codes, source
             * details, time strings and an optional list of related entries.
             */
            public static class CustomerAccountScoreFlowVOListBean {

                public String addTime;
                public int customerAccountId;
                public int customerId;
                public String description;
                /**
                 * flowType and incomeStatus are ints that default to 0; these types attach no
                 * meaning to their values.
                 */
                public int flowType;
                public int id;
                public int incomeStatus;
                /**
                 * Stored apart from incomeStatus, so nothing keeps this text in step with the
                 * code.
                 */
                public String incomeStatusName;
                /**
                 * Each entry carries its own month string, which need not match the month of the
                 * ListBean holding it.
                 */
                public String month;
                /**
                 * Declared as Object, so its runtime type depends on what was assigned; check it
                 * with instanceof before casting.
                 */
                public Object payStatus;
                /**
                 * score is text, so entries of 10 and 5 only sum to 15 after parsing, while
                 * joining the strings would give 105.
                 */
                public String score;
                public int sourceCustomerId;
                public String sourceCustomerName;
                public String sourceType;
                /**
                 * sourceValue is an int and sourceType a String; the two are stored independently.
                 */
                public int sourceValue;
                public String updateTime;
                /**
                 * Typed list whose elements are RelatedItemListBean, whose own relatedItemList is
                 * untyped.
                 */
                public List<RelatedItemListBean> relatedItemList;

                public String getAddTime() {
                    return addTime;
                }

                public int getCustomerAccountId() {
                    return customerAccountId;
                }

                public int getCustomerId() {
                    return customerId;
                }

                public String getDescription() {
                    return description;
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

                public String getMonth() {
                    return month;
                }

                public Object getPayStatus() {
                    return payStatus;
                }

                public String getScore() {
                    return score;
                }

                public int getSourceCustomerId() {
                    return sourceCustomerId;
                }

                public String getSourceCustomerName() {
                    return sourceCustomerName;
                }

                public String getSourceType() {
                    return sourceType;
                }

                public int getSourceValue() {
                    return sourceValue;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                /**
                 * Returns the stored list reference, which is null when no related entries were
                 * set.
                 */
                public List<RelatedItemListBean> getRelatedItemList() {
                    return relatedItemList;
                }

                public void setAddTime(String addTime) {
                    this.addTime = addTime;
                }

                public void setCustomerAccountId(int customerAccountId) {
                    this.customerAccountId = customerAccountId;
                }

                public void setCustomerId(int customerId) {
                    this.customerId = customerId;
                }

                public void setDescription(String description) {
                    this.description = description;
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

                public void setMonth(String month) {
                    this.month = month;
                }

                public void setPayStatus(Object payStatus) {
                    this.payStatus = payStatus;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setSourceCustomerId(int sourceCustomerId) {
                    this.sourceCustomerId = sourceCustomerId;
                }

                public void setSourceCustomerName(String sourceCustomerName) {
                    this.sourceCustomerName = sourceCustomerName;
                }

                public void setSourceType(String sourceType) {
                    this.sourceType = sourceType;
                }

                public void setSourceValue(int sourceValue) {
                    this.sourceValue = sourceValue;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setRelatedItemList(List<RelatedItemListBean> relatedItemList) {
                    this.relatedItemList = relatedItemList;
                }

                /**
                 * A related entry with the same fields as its parent entry except
                 * incomeStatusName, and with month and relatedItemList declared as Object, so
                 * typed nesting ends at this level.
                 */
                public static class RelatedItemListBean {

                    public String addTime;
                    public int customerAccountId;
                    public int customerId;
                    public String description;
                    public int flowType;
                    public int id;
                    public int incomeStatus;
                    /**
                     * An Object here but a String in the parent entry, so reading it as text needs
                     * an instanceof String check, or String.valueOf, which turns null into the
                     * text null.
                     */
                    public Object month;
                    public Object payStatus;
                    /**
                     * Any deeper related entries arrive untyped in this field; if it holds a List,
                     * each element still needs a runtime type check before use.
                     */
                    public Object relatedItemList;
                    public String score;
                    public int sourceCustomerId;
                    public String sourceCustomerName;
                    public String sourceType;
                    public int sourceValue;
                    public String updateTime;

                    public String getAddTime() {
                        return addTime;
                    }

                    public int getCustomerAccountId() {
                        return customerAccountId;
                    }

                    public int getCustomerId() {
                        return customerId;
                    }

                    public String getDescription() {
                        return description;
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

                    public Object getMonth() {
                        return month;
                    }

                    public Object getPayStatus() {
                        return payStatus;
                    }

                    public Object getRelatedItemList() {
                        return relatedItemList;
                    }

                    public String getScore() {
                        return score;
                    }

                    public int getSourceCustomerId() {
                        return sourceCustomerId;
                    }

                    public String getSourceCustomerName() {
                        return sourceCustomerName;
                    }

                    public String getSourceType() {
                        return sourceType;
                    }

                    public int getSourceValue() {
                        return sourceValue;
                    }

                    /**
                     * updateTime and addTime are kept as raw strings, with no parsing or format
                     * check.
                     */
                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setAddTime(String addTime) {
                        this.addTime = addTime;
                    }

                    public void setCustomerAccountId(int customerAccountId) {
                        this.customerAccountId = customerAccountId;
                    }

                    public void setCustomerId(int customerId) {
                        this.customerId = customerId;
                    }

                    public void setDescription(String description) {
                        this.description = description;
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

                    /**
                     * Accepts any object, so the compiler will not stop a non-String month from
                     * being stored.
                     */
                    public void setMonth(Object month) {
                        this.month = month;
                    }

                    public void setPayStatus(Object payStatus) {
                        this.payStatus = payStatus;
                    }

                    /**
                     * Accepts any object, a List of RelatedItemListBean or anything else, without
                     * checking.
                     */
                    public void setRelatedItemList(Object relatedItemList) {
                        this.relatedItemList = relatedItemList;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }

                    public void setSourceCustomerId(int sourceCustomerId) {
                        this.sourceCustomerId = sourceCustomerId;
                    }

                    public void setSourceCustomerName(String sourceCustomerName) {
                        this.sourceCustomerName = sourceCustomerName;
                    }

                    public void setSourceType(String sourceType) {
                        this.sourceType = sourceType;
                    }

                    public void setSourceValue(int sourceValue) {
                        this.sourceValue = sourceValue;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }
                }
            }
        }
    }
}
