/*
 * Plain data holder for a product response: a status code and message plus a Data payload listing
 * purchasable items and a two-level tree of specification values. Fields are public and mutable,
 * and prices and stock are held as strings.
 */
package com.zenmeren.retailers.bean;

import java.util.List;

public class ProductSpuBeans {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public List<ItemList> itemList;
        public List<SpecsList> specsList;

        public static class ItemList {
            public String itemSpecsIds;
            public int id;
            public String currentStock;
            public String maxMission;
            public String price;
            public String itemFullSpecs;
            public String img;
            public String itemSpecsValueIds;
            public int itemCommonId;
            public String itemSpecsValue;
        }

        /**
         * This is an inner (non-static) class, as is SpecsList2 inside it, so each instance
         * belongs to an enclosing object and creating one directly needs that outer instance.
         */
        public class SpecsList {
            public String value;
            public String imgUrl;
            public int specsId;
            public int id;
            public List<SpecsList2> specsList;
            public class SpecsList2{
                public String value;
                public String imgUrl;
                public int specsId;
                public int id;
            }
        }

    }
}
