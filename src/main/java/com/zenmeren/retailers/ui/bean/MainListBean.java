/*
 * DataBean is one page of a product list: a public items list and a pages count. Each item keeps
 * its id, image, name, price and maxEarnMission as strings, so any numeric use needs parsing
 * first.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class MainListBean {
    public static class DataBean {
        public List<DatasBean> list;
        public int pages;

        public static class DatasBean {
            public String id;
            public String imgUrl;
            public String maxEarnMission;
            public String name;
            public String price;
        }
    }
}
