/*
 * DataBean holds member totals (total, merchant, added this month) as strings, plus a PageInfoBean
 * with one page of member rows and a pages count. To reach a row, call getPageInfo() and then
 * getList(); either can return null. Each ListBean then gives the join time, avatar, nickname and
 * total amount.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class MerchantMemberBeans {
    public static class DataBean {
        private String merchantMember;
        private String monthAddMember;
        private PageInfoBean pageInfo;
        private String totalMember;

        public String getMerchantMember() {
            return merchantMember;
        }

        public String getMonthAddMember() {
            return monthAddMember;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public String getTotalMember() {
            return totalMember;
        }

        /**
         * Holds one page of member rows together with the pages value; the list stays null if it
         * was never written.
         */
        public static class PageInfoBean {
            private List<ListBean> list;
            private int pages;

            public List<ListBean> getList() {
                return list;
            }

            public int getPages() {
                return pages;
            }

            /**
             * Every value in a member row is a string, totalAmount included, so sums or sorting
             * need parsing first.
             */
            public static class ListBean {
                private String addTime;
                private String headImgUrl;
                private String nickName;
                private String totalAmount;

                public String getAddTime() {
                    return addTime;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getTotalAmount() {
                    return totalAmount;
                }
            }
        }
    }
}
