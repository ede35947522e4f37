/*
 * Read-only holder for a paged list of fans: DataBean holds ListBean entries with add time, head
 * image, nickname and phone number, plus an int page count and a String total.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class FansBean {
    public static class DataBean {
        private List<ListBean> list;
        private int pages;
        /**
         * pages is an int but total is a String, so comparing them or doing any sum with total
         * requires parsing it first.
         */
        private String total;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public static class ListBean {
            private String addTime;
            private String headImgUrl;
            private String nickName;
            private String phoneNumber;

            public String getAddTime() {
                return addTime;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }
        }
    }
}
