/*
 * DataBean is a named navigation category that holds its articles and a public isSelected flag,
 * which can be flipped to mark the active category. ArticlesBean nests: each article can hold
 * child articles of the same type.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class NavigateBean {
    public static class DataBean {
        private List<ArticlesBean> articles;
        /**
         * isSelected is a public field with no accessor and is false on a new instance.
         */
        public boolean isSelected;
        private String name;

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        public String getName() {
            return name;
        }

        public static class ArticlesBean {
            private boolean header;
            /**
             * children has the same type as its owner, so nesting can go to any depth. A walk over
             * it must null-check the list at every level, because it is never created here.
             */
            public List<ArticlesBean> children;
            public String id;
            public String imgUrl;
            public String name;
            public int position;
            private String title;
            /**
             * position and viewType are public ints left at 0 unless assigned; the class gives
             * them no meaning.
             */
            public int viewType;

            /**
             * The only constructor sets just header and name, so an instance can stand as a header
             * row while id, imgUrl, title, position and viewType keep their defaults until set.
             */
            public ArticlesBean(boolean header, String name) {
                this.header = header;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
