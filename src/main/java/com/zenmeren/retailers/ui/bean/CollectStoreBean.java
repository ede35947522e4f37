/*
 * Read-only holder for a paged list of collected shops; unlike the other list holders here it has
 * no DataBean wrapper, so list and pages sit on the outer class itself, and each ListBean gives a
 * shop's type name, logo, id, status and name.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class CollectStoreBean {
    private List<ListBean> list;
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private String businessTypeName;
        private String logoImgUrl;
        private int merchantId;
        private int merchantStatus;
        private String name;

        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public String getLogoImgUrl() {
            return logoImgUrl;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public int getMerchantStatus() {
            return merchantStatus;
        }

        public String getName() {
            return name;
        }
    }
}
