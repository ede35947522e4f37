/*
 * Read-only search data: a top-level recommendList and a paged list inside pageInfo, both made of
 * RecommendListBean (id and name strings), so one renderer can serve both lists.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class SearchCategoryBean {
    public static class DataBean {
        /**
         * Null when unset, so check it before reading its list.
         */
        private PageInfoBean pageInfo;
        private List<RecommendListBean> recommendList;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public static class PageInfoBean {
            private List<RecommendListBean> list;

            public List<RecommendListBean> getList() {
                return list;
            }
        }

        public static class RecommendListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
