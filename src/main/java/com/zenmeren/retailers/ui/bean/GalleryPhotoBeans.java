/*
 * Read-only holder for a list of photos: DataBean holds ListBean entries, each with an image URL
 * and a name, and unlike the paged holders it carries no page count.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class GalleryPhotoBeans {
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String imgUrl;
            private String name;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }
        }
    }
}
