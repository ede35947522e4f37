package app.mvp.viewdefaults;

import com.zenmeren.retailers.mvp.view.FragmentLiveView;

import java.util.List;

/**
 *  @文件名:   FragmentLiveViewDefaults
 *  @描述：    直播接口
 */
public final class FragmentLiveViewDefaults {
    /**
     * Every callback here has an empty body, so calling one never changes _this or reads
     * listBeans.
     */
    public static void getStoreListSuccess(FragmentLiveView _this, List listBeans){

    }
    
    public static void getProductListSuccess(FragmentLiveView _this, List listBeans){

    }
    
    public static void getStoreTypeListSuccess(FragmentLiveView _this, List listBeans){
        
    }
}
