/*
 * Callbacks for selecting or clearing product attributes and for switching the image by spec value
 * ids.
 */
package com.zenmeren.retailers.common;

public interface SKUInterface {
    //选择商品属性
    void selectedAttribute(String[] attribute);

    //取消选择属性
    void uncheckAttribute(String[] attribute);

    //修改图片url
    void selectedImgurl(String itemSpecsValueIds);
}
