/*
 * Read-only page layout: DataBean carries a name, a statusCode and a list of components. Each
 * component carries a type, a size, a column count, an optional banner and a list of configs.
 * BannerBean holds an image URL with two attribute/value pairs; ConfigsBean repeats those five
 * fields and adds an item name, price, id, mission value and title.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class ProductNoteBean {
    public static class DataBean {
        /**
         * Null, not empty, when unset, so check it before iterating.
         */
        private List<ComponentsBean> components;
        private String name;
        /**
         * A string, so compare it as text.
         */
        private String statusCode;

        public List<ComponentsBean> getComponents() {
            return components;
        }

        public String getName() {
            return name;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public static class ComponentsBean {
            /**
             * Null when unset, so check it before reading its image or values.
             */
            private BannerBean banner;
            /**
             * Width, height and column count are ints that read 0 when unset, so guard
             * componentColumnNum before dividing by it.
             */
            private int componentColumnNum;
            private int componentHeight;
            /**
             * A string compared as text, so case and spacing matter.
             */
            private String componentType;
            private int componentWidth;
            /**
             * Null when unset, like components.
             */
            private List<ConfigsBean> configs;
            /**
             * A string rather than a boolean flag.
             */
            private String useSelf;

            public BannerBean getBanner() {
                return banner;
            }

            public int getComponentColumnNum() {
                return componentColumnNum;
            }

            public int getComponentHeight() {
                return componentHeight;
            }

            public String getComponentType() {
                return componentType;
            }

            public int getComponentWidth() {
                return componentWidth;
            }

            public List<ConfigsBean> getConfigs() {
                return configs;
            }

            public String getUseSelf() {
                return useSelf;
            }

            /**
             * Same five fields as PosterBean.DataBean and as the first five of ConfigsBean.
             */
            public static class BannerBean {
                private String activityAttribute;
                private String activityValue;
                private String attribute;
                private String imgUrl;
                private String value;

                public String getActivityAttribute() {
                    return activityAttribute;
                }

                public String getActivityValue() {
                    return activityValue;
                }

                public String getAttribute() {
                    return attribute;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * Superset of BannerBean: its five fields plus item and title fields, so code that
             * reads a banner can read a config the same way.
             */
            public static class ConfigsBean {
                private String activityAttribute;
                private String activityValue;
                private String attribute;
                private String imgUrl;
                private String itemCommonId;
                private String itemName;
                /**
                 * itemPrice and maxEarnMission are strings; parse them before arithmetic.
                 */
                private String itemPrice;
                private String maxEarnMission;
                private String title;
                private String value;

                public String getActivityAttribute() {
                    return activityAttribute;
                }

                public String getActivityValue() {
                    return activityValue;
                }

                public String getAttribute() {
                    return attribute;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getItemCommonId() {
                    return itemCommonId;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getItemPrice() {
                    return itemPrice;
                }

                public String getMaxEarnMission() {
                    return maxEarnMission;
                }

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
