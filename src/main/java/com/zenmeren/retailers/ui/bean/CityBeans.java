/*
 * Holds a region tree for a picker. The response has a list of top-level DataBean entries, each
 * with CityBean children, each of which holds Districts children, and every level carries an int
 * code and a shortName. Only the top level implements IPickerViewData, whose getPickerViewText
 * supplies the row label. A picker given the lower levels therefore needs its label taken from
 * shortName some other way.
 */
package com.zenmeren.retailers.ui.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityBeans {

    public int code;
    public String message;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A top-level node that can go straight into a picker, because it supplies its own label.
     */
    public static class DataBean implements IPickerViewData {

        public int code;
        public String shortName;
        public List<CityBean> children;

        public int getCode() {
            return code;
        }

        public String getShortName() {
            return shortName;
        }

        public List<CityBean> getChildren() {
            return children;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setChildren(List<CityBean> children) {
            this.children = children;
        }

        /**
         * Returns shortName unchanged, so a null shortName yields a null label and an empty one
         * yields a blank row.
         */
        @Override
        public String getPickerViewText() {
            return shortName;
        }


        /**
         * The middle level, which does not implement IPickerViewData, so a picker cannot label it
         * through this class.
         */
        public static class CityBean {

            public int code;
            public String shortName;
            public List<Districts> children;

            public int getCode() {
                return code;
            }

            public String getShortName() {
                return shortName;
            }

            public List<Districts> getChildren() {
                return children;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public void setChildren(List<Districts> children) {
                this.children = children;
            }

            /**
             * The leaf level: it has only a code and shortName and no children list.
             */
            public static class Districts {

                public int code;
                public String shortName;

                public int getCode() {
                    return code;
                }

                public String getShortName() {
                    return shortName;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public void setShortName(String shortName) {
                    this.shortName = shortName;
                }
            }
        }
    }
}
