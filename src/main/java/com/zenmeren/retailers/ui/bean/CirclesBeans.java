/*
 * Read-only holder for a paged list of posts: DataBean holds ListBean entries and a page count,
 * and each entry carries an id, main image, title and a nested NineCirclesEditorVOBean with a head
 * image and nickname.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class CirclesBeans {
    public static class DataBean {
        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean {
            private String id;
            private String mainImage;
            /**
             * A nested object rather than flat fields; it is null if never filled, so reading
             * getNickName() through it needs a null check first.
             */
            private NineCirclesEditorVOBean nineCirclesEditorVO;
            private String title;

            public String getId() {
                return id;
            }

            public String getMainImage() {
                return mainImage;
            }

            public NineCirclesEditorVOBean getNineCirclesEditorVO() {
                return nineCirclesEditorVO;
            }

            public String getTitle() {
                return title;
            }

            public static class NineCirclesEditorVOBean {
                private String headImgUrl;
                private String nickName;

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public String getNickName() {
                    return nickName;
                }
            }
        }
    }
}
