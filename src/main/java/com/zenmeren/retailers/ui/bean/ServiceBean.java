/*
 * Read-only service page data: a paged list of entries and a telephone holder. The only value that
 * can change is showContent on each entry.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class ServiceBean {
    public static class DataBean {
        /**
         * Both nested objects are null when unset, so check them before reading through them.
         */
        private PageInfoBean pageInfo;
        private ServiceTelephoneBean serviceTelephone;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public ServiceTelephoneBean getServiceTelephone() {
            return serviceTelephone;
        }

        public static class PageInfoBean {
            private List<ListBean> list;
            /**
             * An int that reads 0 when unset.
             */
            private int pages;

            public List<ListBean> getList() {
                return list;
            }

            public int getPages() {
                return pages;
            }

            public static class ListBean {
                private String contentDesc;
                private String name;
                /**
                 * An int rather than a boolean; setShowContent stores any int without checking,
                 * and each entry keeps that value as its own state.
                 */
                private int showContent;

                public String getContentDesc() {
                    return contentDesc;
                }

                public String getName() {
                    return name;
                }

                public int getShowContent() {
                    return showContent;
                }

                public void setShowContent(int showContent) {
                    this.showContent = showContent;
                }
            }
        }

        public static class ServiceTelephoneBean {
            /**
             * Kept as a string, so leading zeros or a plus sign survive.
             */
            private String telephone;

            public String getTelephone() {
                return telephone;
            }
        }
    }
}
