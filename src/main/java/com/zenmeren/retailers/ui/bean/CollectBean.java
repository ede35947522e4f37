/*
 * Read-only holder for a paged list of collected goods: DataBean holds ListBean entries and a page
 * count, and each entry wraps one ItemCommonDetailForCollectVOBean with cover image, id, effect
 * flag, name, mission and minimum price.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class CollectBean {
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
            /**
             * Each entry holds only this nested object, so reading a name takes two steps,
             * list.get(0).getItemCommonDetailForCollectVO().getItemName(), and throws if the
             * nested object is null.
             */
            private ItemCommonDetailForCollectVOBean itemCommonDetailForCollectVO;

            public ItemCommonDetailForCollectVOBean getItemCommonDetailForCollectVO() {
                return itemCommonDetailForCollectVO;
            }

            public static class ItemCommonDetailForCollectVOBean {
                private String coverImageUrl;
                private String id;
                private int isEffect;
                private String itemName;
                private String maxSelfMission;
                /**
                 * Stored as a String, so sorting by price needs parsing: compared as text, "10"
                 * sorts before "9".
                 */
                private String minPrice;

                public String getCoverImageUrl() {
                    return coverImageUrl;
                }

                public String getId() {
                    return id;
                }

                public int getIsEffect() {
                    return isEffect;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getMaxSelfMission() {
                    return maxSelfMission;
                }

                public String getMinPrice() {
                    return minPrice;
                }
            }
        }
    }
}
