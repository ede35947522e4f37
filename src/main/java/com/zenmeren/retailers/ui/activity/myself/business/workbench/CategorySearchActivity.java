/*
 * Lets the user look up a product category by keyword and returns the chosen one to the calling
 * screen. On start it shows the results area and asks the presenter for page 1 with an empty
 * keyword. Pressing the keyboard's search action with non-blank text repeats that request using
 * the trimmed text. The presenter replies through getSearchCategoryInfoSuccess, which fills a
 * match list and a recommendation list, each shown by its own CategorySearchAdapter, and passes
 * the current keyword to both adapters. Tapping an item in either list runs clickCallBack, which
 * sets result 444 with the category's name and id and closes the screen.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ICategorySearchView;
import com.zenmeren.retailers.ui.adapter.CategorySearchAdapter;
import com.zenmeren.retailers.ui.bean.SearchCategoryBean;
import com.zenmeren.retailers.utils.LogUtils;

import app.presenter.CategorySearchPresenter;
import app.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchActivity extends BaseMvpActivity<ICategorySearchView, CategorySearchPresenter>
    implements ICategorySearchView {

    @BindView(R.id.serch_iv_delete)
    public ImageView serch_iv_delete;
    @BindView(R.id.delete_ll)
    public LinearLayout delete_ll;
    @BindView(R.id.delete_iv)
    public ImageView delete_iv;
    @BindView(R.id.cancel_tv)
    public TextView cancel_tv;
    @BindView(R.id.no_message_tv)
    public TextView no_message_tv;
    @BindView(R.id.show_ll)
    public LinearLayout show_ll;
    @BindView(R.id.search_name)
    public EditText search_name;
    @BindView(R.id.history_rl)
    public RelativeLayout history_rl;
    @BindView(R.id.recyclerView_list)
    public RecyclerView recyclerView_list;
    @BindView(R.id.tuijianrecyclerView_list)
    public RecyclerView tuijianrecyclerView_list;
    /**
     * These are the backing lists of the two adapters below. They stay null until the first
     * success callback assigns them.
     */
    public List<SearchCategoryBean.DataBean.RecommendListBean> searchResults;
    public List<SearchCategoryBean.DataBean.RecommendListBean> recommendList;

    public CategorySearchAdapter searchAdapter;
    public CategorySearchAdapter recommendAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_categorysearch;
    }

    @Override
    public CategorySearchPresenter createPresenter() {
        return new CategorySearchPresenter();
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.cancel_tv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    /**
     * Clearing the text also triggers the TextWatcher, which hides this delete icon again.
     */
    @OnClick(R.id.serch_iv_delete)
    public void delete_iv() {
        search_name.setText("");
        show_ll.setVisibility(View.GONE);
        no_message_tv.setText("请搜索关键词快捷查找");
        no_message_tv.setVisibility(View.VISIBLE);

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout managers are set here, while the adapters are attached only later in the
        // success callback.
        recyclerView_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tuijianrecyclerView_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The untrimmed length is checked, so a box that holds only spaces still shows the
                // delete icon.
                if (s.toString().length() > 0) {
                    serch_iv_delete.setVisibility(View.VISIBLE);
                } else {
                    serch_iv_delete.setVisibility(View.GONE);
                }
            }
        });

        search_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is consumed, by returning true, and other actions go
                // on to default handling. Text that is blank after trimming is consumed but sends
                // no request.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (search_name.getText().toString().trim().length() > 0) {
                        show_ll.setVisibility(View.VISIBLE);
                        presenter.searchCategory(search_name.getText().toString().trim(), 1);
                    }

                    return true;
                }
                return false;
            }
        });
        // This initial load uses an empty keyword. If it returns no matches, the callback shows
        // the search hint rather than the no-match message, because the box is still empty.
        show_ll.setVisibility(View.VISIBLE);
        presenter.searchCategory("", 1);
    }







    /**
     * Hides the soft keyboard for the window that holds paramView. The flag 0 adds no extra
     * conditions.
     */
    public void hideKeyboard(View paramView) {
        ((InputMethodManager) paramView.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                paramView.getWindowToken(), 0);
    }


    @Override
    public void cancelLoadDialog() {
        // Dismisses only when a dialog exists and is showing, so a repeat call, or a call made
        // before any dialog exists, does nothing.
        if (null != loadDialog && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void getSearchCategoryInfoSuccess(SearchCategoryBean.DataBean bean) {
        // A null bean is ignored, which leaves the lists, the adapters and the prompt as they
        // were.
        if (null != bean) {
            // A null or empty match list shows the prompt. It uses the no-match message when the
            // box holds non-blank text, for example "abc" with zero matches, and the search hint
            // otherwise.
            if (bean.getPageInfo().getList() != null && bean.getPageInfo().getList().size() > 0) {
                no_message_tv.setVisibility(View.GONE);
            } else {
                no_message_tv.setVisibility(View.VISIBLE);
                if (search_name.getText().toString().trim().length() > 0) {
                    no_message_tv.setText("对不起，没有找到完全匹配类目，可返回修改关键词或参考推荐类目!");
                } else {
                    no_message_tv.setText("请搜索关键词快捷查找");
                }
            }
            LogUtils.log("getList===" + (bean.getPageInfo().getList() == null ? 0 : bean.getPageInfo().getList().size()));
            // The adapter is reused and refreshed in place only while the held list is non-empty.
            // Otherwise the response list becomes the backing list and a new adapter is attached.
            // The recommendations below follow the same rule. A null match list counts as empty.
            if (null != searchResults && searchResults.size() > 0) {
                // Refilling the same list object that the adapter already holds is why
                // notifyDataSetChanged is enough here.
                searchResults.clear();
                if (null != bean.getPageInfo().getList()) {
                    searchResults.addAll(bean.getPageInfo().getList());
                }
                if (null != searchAdapter) {
                    searchAdapter.notifyDataSetChanged();
                }
            } else {
                // The response list object itself becomes the backing list, so a later non-empty
                // response clears and refills that same object.
                searchResults = null != bean.getPageInfo().getList() ? bean.getPageInfo().getList() : new ArrayList<SearchCategoryBean.DataBean.RecommendListBean>();
                searchAdapter = new CategorySearchAdapter(this, searchResults, clickCallBack);
                recyclerView_list.setAdapter(searchAdapter);
            }

            if (null != recommendList && recommendList.size() > 0) {
                recommendList.clear();
                recommendList.addAll(bean.getRecommendList());
                if (null != recommendAdapter) {
                    recommendAdapter.notifyDataSetChanged();
                }
            } else {
                recommendList = bean.getRecommendList();
                recommendAdapter = new CategorySearchAdapter(this, recommendList, clickCallBack);
                tuijianrecyclerView_list.setAdapter(recommendAdapter);
            }
            // The keyword is pushed after both lists are settled, so new and reused adapters alike
            // get the box's trimmed text as it is when the response arrives, not when the request
            // was sent.
            if (null != searchAdapter) {
                searchAdapter.setKeyword("" + search_name.getText().toString().trim());
            }
            if (null != recommendAdapter) {
                recommendAdapter.setKeyword("" + search_name.getText().toString().trim());
            }
        }
    }

    @Override
    public void getSearchCategoryInfoFail() {

    }
    /**
     * The caller reads the chosen category from result code 444 and the extras
     * "CategorySearchname" and "CategorySearchid". Because of the "" + prefix, a null name or id
     * is sent as the string "null".
     */
    public CategorySearchAdapter.OnClickCallBack clickCallBack=new CategorySearchAdapter.OnClickCallBack() {
        @Override
        public void OnClicked(String category_id, String category_name) {
            Intent intent=new Intent();
            intent.putExtra("CategorySearchname",""+category_name);
            intent.putExtra("CategorySearchid",""+category_id);
            // The result is set before finishing so that it reaches the caller.
            setResult(444,intent);
            ActivityUtils.finishWithSlideOut(CategorySearchActivity.this);
        }
    };

}
