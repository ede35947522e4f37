/*
 * Holds a name, a main image URL and a list of entries, each entry with an icon URL and a title.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class AllCustomerPermissionsBean {
    public static class DataBean {
        /**
         * Has no initializer, so the list is null rather than empty when the reply omits it;
         * callers must check it before iterating.
         */
        private List<CustomerPermissionsConfigVOListBean> customerPermissionsConfigVOList;
        private String mainImgUrl;
        private String name;

        public List<CustomerPermissionsConfigVOListBean> getCustomerPermissionsConfigVOList() {
            return customerPermissionsConfigVOList;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public String getName() {
            return name;
        }

        public static class CustomerPermissionsConfigVOListBean {
            private String iconUrl;
            private String title;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
