/*
 * Order preview with public fields, nested three levels deep: Data holds the address and a list of
 * OrderInfo, and each OrderInfo holds its own list of ListBean lines.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class PlaceOrderBean {
    public static class Data {
        public String addOrderToken;
        public String addressId;
        public String fullAddress;
        /**
         * Null, not empty, when never set, so iterate only after a null check.
         */
        public List<OrderInfo> list;
        public String phoneNumber;
        public String receiver;
        public String totalAmount;

        public static class OrderInfo {
            public String freight;
            public String imageUrl;
            public List<ListBean> list;
            public String name;
            public String rebateBalance;
            public String rebateScore;
            public String smallTotalAmount;
            public String total;

            public static class ListBean {
                public String coverImageUrl;
                public String itemFullSpecs;
                public String name;
                /**
                 * Price and quantity are both strings; parse them before multiplying.
                 */
                public String price;
                public String quantity;
            }
        }
    }
}
