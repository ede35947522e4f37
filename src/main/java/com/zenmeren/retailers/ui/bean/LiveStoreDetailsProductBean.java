/*
 * A named product group (id, name) that holds its items. Each ItemListBean implements the
 * SectionEntity interface of the BaseRecyclerViewAdapterHelper library, so a sectioned list can
 * show a mix of header rows and item rows. The setters for header, group id and name let code
 * build a header row from this same type and put it in the same flat list as real items.
 */
package com.zenmeren.retailers.ui.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class LiveStoreDetailsProductBean {
    private int id;
    private List<ItemListBean> itemList;
    private String name;

    public int getId() {
        return id;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public String getName() {
        return name;
    }

    /**
     * One row of a sectioned list; only groupId, header, name and quantity can be changed after
     * creation.
     */
    public static class ItemListBean implements SectionEntity {
        private int groupId;
        private boolean header;
        private int id;
        private String imgUrl;
        private String name;
        private double price;
        private int quantity;
        private String sales;
        private int stock;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        /**
         * SectionEntity asks every row for this value, and whatever the header flag holds decides
         * whether the row counts as a section header or an item.
         */
        public boolean isHeader() {
            return header;
        }

        public void setHeader(boolean header) {
            this.header = header;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * No check against getStock() or against zero is made, so any count is stored as given.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getSales() {
            return sales;
        }

        public int getStock() {
            return stock;
        }
    }
}
