/*
 * Holds a paged list of revenue records inside a code, message and data envelope.
 * RevenueRecordBean carries the status pair and one DataBean. DataBean carries the paging
 * counters, the aggregate totals and the list of ListBean rows, and each ListBean may hold a list
 * of RelatedItemListBean rows with the same five record fields. Every field is public and every
 * accessor is a plain read or write, so direct field access and the getters and setters do the
 * same thing. Nothing is computed between fields, and object and list fields stay null until
 * something assigns them.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class RevenueRecordBean {

    /**
     * Status code of the envelope. As an int it reads 0 until assigned, so an unset bean looks the
     * same as one whose code was set to 0.
     */
    public int code;
    /**
     * Payload that stays null until set, so reading data.list needs a null check at both levels.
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
     * Paging block and its rows. The paging fields are stored side by side with no logic linking
     * them. Setting pageNum does not move startRow, endRow, nextPage, prePage or the four boolean
     * flags, so whoever fills the bean must keep them consistent.
     */
    public static class DataBean {

        public int endRow;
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
        /**
         * The amount totals are kept as text while the order counts beside them are ints. Summing
         * or comparing amounts therefore needs parsing first, and a null string means the value
         * was never set.
         */
        public String selectedTotalAmount;
        public int selectedTotalOrder;
        /**
         * size, total and pageSize are three separate counts, and no code here ties size to
         * list.size().
         */
        public int size;
        public int startRow;
        public int total;
        public String totalAmount;
        public int totalOrder;
        /**
         * Rows of the current page. This is null until set, not an empty list, so check for null
         * before iterating.
         */
        public List<ListBean> list;
        /**
         * Page numbers are kept as boxed Integers, so unboxing a null element throws
         * NullPointerException.
         */
        public List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        /**
         * The boolean getters put the is prefix on the full field name, giving isHasNextPage and
         * isIsFirstPage, while the setters are setHasNextPage and setIsFirstPage. Renaming one of
         * these fields changes which accessor pair matches it under JavaBeans naming.
         */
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

        public String getSelectedTotalAmount() {
            return selectedTotalAmount;
        }

        public int getSelectedTotalOrder() {
            return selectedTotalOrder;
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

        public String getTotalAmount() {
            return totalAmount;
        }

        public int getTotalOrder() {
            return totalOrder;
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

        public void setSelectedTotalAmount(String selectedTotalAmount) {
            this.selectedTotalAmount = selectedTotalAmount;
        }

        public void setSelectedTotalOrder(int selectedTotalOrder) {
            this.selectedTotalOrder = selectedTotalOrder;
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

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalOrder(int totalOrder) {
            this.totalOrder = totalOrder;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One revenue row. It repeats the five fields of RelatedItemListBean and adds
         * relatedItemList, so a row can carry one nested level of related rows. The nested type
         * has no list of its own, so nesting stops there.
         */
        public static class ListBean {

            public String addTime;
            /**
             * The row amount is text, like the totals in DataBean.
             */
            public String amount;
            public String relationNo;
            /**
             * sourceType is a numeric code stored next to sourceTypeName, and nothing here keeps
             * the two in step.
             */
            public int sourceType;
            public String sourceTypeName;
            /**
             * Null until set, so a row with no related items may hold null here instead of an
             * empty list.
             */
            public List<RelatedItemListBean> relatedItemList;

            public String getAddTime() {
                return addTime;
            }

            public String getAmount() {
                return amount;
            }

            public String getRelationNo() {
                return relationNo;
            }

            public int getSourceType() {
                return sourceType;
            }

            public String getSourceTypeName() {
                return sourceTypeName;
            }

            public List<RelatedItemListBean> getRelatedItemList() {
                return relatedItemList;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setRelationNo(String relationNo) {
                this.relationNo = relationNo;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public void setSourceTypeName(String sourceTypeName) {
                this.sourceTypeName = sourceTypeName;
            }

            public void setRelatedItemList(List<RelatedItemListBean> relatedItemList) {
                this.relatedItemList = relatedItemList;
            }

            /**
             * Nested row with the same fields as ListBean minus the list. As a static nested class
             * it can be created without an enclosing ListBean or DataBean instance.
             */
            public static class RelatedItemListBean {

                public String addTime;
                public String amount;
                public String relationNo;
                public int sourceType;
                public String sourceTypeName;

                public String getAddTime() {
                    return addTime;
                }

                public String getAmount() {
                    return amount;
                }

                public String getRelationNo() {
                    return relationNo;
                }

                public int getSourceType() {
                    return sourceType;
                }

                public String getSourceTypeName() {
                    return sourceTypeName;
                }

                public void setAddTime(String addTime) {
                    this.addTime = addTime;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setRelationNo(String relationNo) {
                    this.relationNo = relationNo;
                }

                public void setSourceType(int sourceType) {
                    this.sourceType = sourceType;
                }

                public void setSourceTypeName(String sourceTypeName) {
                    this.sourceTypeName = sourceTypeName;
                }
            }
        }
    }
}
