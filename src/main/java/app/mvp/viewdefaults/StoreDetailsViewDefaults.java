package app.mvp.viewdefaults;

import com.zenmeren.retailers.mvp.view.IStoreDetailsView;
import com.zenmeren.retailers.ui.bean.LivePayOrderResBean;
import com.zenmeren.retailers.ui.bean.StoreDetailsBean;

import java.util.List;

/**
 *  @文件名:   StoreDetailsViewDefaults
 *  @描述：    直播间商铺
 */
public final class StoreDetailsViewDefaults {
    /**
     * All callbacks in this class ignore every argument, including _this, and return without
     * effect.
     */
    public static void getStoreDetailsInfoSuccess(IStoreDetailsView _this, StoreDetailsBean storeDetailsBeans){

    }
    
    public static void getStoreDetailsProductSuccess(IStoreDetailsView _this, List listBeans){
            
    }
    
    public static void getLiveStoreShopCarSuccess(IStoreDetailsView _this, List listBeans){

    }
    
    /**
     * The cart positions and count are accepted but never range-checked or used here.
     */
    public static void updateQuSuccess(IStoreDetailsView _this, int type, int carLocation,int groupPosition, int childPosition, int count){
        
    }
    
    public static void markSuccess(IStoreDetailsView _this, boolean isMark){
        
    }
    
    public static void orderPaySuccess(IStoreDetailsView _this, LivePayOrderResBean bean){
        
    }
    
    public static void clearCarSuccess(IStoreDetailsView _this, int cartId){
        
    }
}
