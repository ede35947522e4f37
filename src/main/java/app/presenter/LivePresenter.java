/*
 * Backs a live listing screen with three loads: paged products, paged stores and the store-type
 * filter list. Each load reads the presenter's own fields (page counters, keyword, storeName) when
 * it is called, so setKeyword, setStoreName and the page fields must be set before the load that
 * should use them. Every callback dismisses the view's loading dialog, but only successes push
 * data to the view; failures are just logged.
 */
package app.presenter;

import android.util.Log;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.view.FragmentLiveView;
import com.zenmeren.retailers.ui.bean.IndustryBeans;
import com.zenmeren.retailers.ui.bean.LiveProductBean;
import com.zenmeren.retailers.ui.bean.LiveStoreBean;

import app.base.BasePresenter;
import app.business.model.impl.LiveModelImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds paging and filter state between calls. Nothing here advances the page counters, so callers
 * increment them and call resetPaging before a fresh search; a failed load puts a counter above 1
 * back by one, so the next load asks for the same page again.
 */
public class LivePresenter extends BasePresenter<FragmentLiveView> {

    //商家分页加载计数
    public int storePage = 1;
    //商品分页加载计数
    public int productPage = 1;
    //搜索关键词
    public String keyword;
    //店铺名
    public String storeName;
    //筛选类型
    public List<IndustryBeans.DataBean> storeTypes;

    /**
     * Held as the concrete LiveModelImpl and created when the presenter is constructed.
     */
    public LiveModelImpl liveModel = new LiveModelImpl();

    public void resetPaging(){
        storePage =  1;
        productPage = 1;
    }

    public void setStoreName(String name){
        this.storeName = name;
    }

    public void setKeyword(String key){
        this.keyword = key;
    }

    /**
     * Sends productPage and keyword only, so storeName has no effect on product results.
     */
    public void loadProductList(){
        if (view == null){
            return;
        }

        liveModel.handleLiveProduceList(productPage, keyword, new OnLoadDatasListener<LiveProductBean>() {
            @Override
            public void onSuccess(LiveProductBean bean) {
                Log.i("FrLivePresenter", "onSuccess: "+bean.toString());
                // The dialog is dismissed before the list is delivered.
                view.cancelLoadDialog();
                getView().getProductListSuccess(bean.getList());
            }

            @Override
            public void onFailure(String msg) {
                Log.i("FrLivePresenter", "onFailure:");
                // Example: a caller raises productPage from 2 to 3, the load fails, and it returns
                // to 2; a failure at page 1 leaves it at 1, so the counter never drops below 1.
                if (productPage > 1) {
                    productPage--;
                }
                view.cancelLoadDialog();
            }
        });
    }

    public void loadStoreList(){
        if (view == null){
            return;
        }

        // Both keyword and storeName are sent, so values left from an earlier search keep
        // filtering stores until they are changed.
        liveModel.handleLiveStoreList(storePage, keyword, storeName, new OnLoadDatasListener<LiveStoreBean>() {
            @Override
            public void onSuccess(LiveStoreBean bean) {
                Log.i("FrLivePresenter", "onSuccess: "+bean.toString());
                view.cancelLoadDialog();
                getView().getStoreListSuccess(bean.getList());
            }

            @Override
            public void onFailure(String msg) {
                Log.i("FrLivePresenter", "onFailure:");
                if (storePage > 1) {
                    storePage--;
                }
                view.cancelLoadDialog();
            }
        });
    }

    /**
     * Returns the field itself, which is null until loadStoreTypes first succeeds; a failed load
     * keeps whatever list was there before.
     */
    public List<IndustryBeans.DataBean> getStoreTypes(){
        return storeTypes;
    }

    public void loadStoreTypes(){
        if (view == null){
            return;
        }

        liveModel.handleLiveStoreTypeList("merchant-business-type", new OnLoadDatasListener<List<IndustryBeans.DataBean>>() {
            @Override
            public void onSuccess(List<IndustryBeans.DataBean> beans) {
                Log.i("FrLivePresenter", "onSuccess: "+beans.toString());
                view.cancelLoadDialog();
                // Puts a first entry named 全部 with an empty code ahead of the server list, so an
                // n-item reply becomes an n+1 list; each success builds a new list rather than
                // appending to the old one.
                IndustryBeans.DataBean bean = new IndustryBeans.DataBean();
                bean.setCode("");
                bean.setName("全部");
                storeTypes = new ArrayList<>();
                storeTypes.add(bean);
                storeTypes.addAll(beans);

                getView().getStoreTypeListSuccess(storeTypes);
            }

            @Override
            public void onFailure(String msg) {
                Log.i("FrLivePresenter", "onFailure:");
                view.cancelLoadDialog();
            }
        });
    }
}
