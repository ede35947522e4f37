/*
 * Declares success/fail callback pairs for product details, SPU data, collect, cancel collect, add
 * to cart, share records and personal info. Of these, collect, cancel collect and add to cart
 * deliver no data.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.bean.ProductSpuBeans;
import com.zenmeren.retailers.ui.bean.PersonalBean;
import com.zenmeren.retailers.ui.bean.ProductDetailsBeans;
import com.zenmeren.retailers.ui.bean.ShareRecordBean;

public interface IProductDetailsView extends IBaseMvpView {

    void ProSuccess(ProductDetailsBeans.Data data);

    void ProFail();

    void ProSpuSuccess(ProductSpuBeans.Data data);

    void ProSpuFail();

    void CollectSuccess();

    void CollectFail();

    void CancleCollectSuccess();

    void CancleCollectFail();

    void addShopCarSuccess();

    void addShopCarFail();

    /**
     * Item id, id and quantity are read from the view on demand instead of passed as arguments, so
     * the implementer holds them.
     */
    String getItemId();

    String getId();

    int getQuantity();


    void ShareRecordSuccess(ShareRecordBean.DataBean data);
    void ShareRecordFail();

    void getPersonalInfoSuccess(PersonalBean.DataBean data);
    void getPersonalInfoFail();
}
