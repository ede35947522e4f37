/*
 * Runs a search screen with two tabs, stores and products, each shown by a fragment. It also keeps
 * a keyword history saved through SpUtils under "store_search_history". initView builds the tabs,
 * the text and search-key listeners and the history list. initData then loads the history, which
 * needs the historyAdapter created in initView. Submitting a keyword from the keyboard or tapping
 * a history entry sends it to both fragments, moves it to the front of historyList and saves the
 * list. Emptying the text box shows the history again.
 */
package com.zenmeren.retailers.ui.activity.live;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.ui.fragment.LiveSearchProductFragment;
import com.zenmeren.retailers.ui.fragment.LiveSearchStoreFragment;
import com.zenmeren.retailers.widget.AutoLayoutManager;

import app.presenter.ClassListPresenter;
import app.ui.adapter.PagerFragmentAdapter;
import app.ui.adapter.SearchHistoryAdapter;
import app.util.ActivityUtils;
import app.util.SpUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchActivity extends BaseMvpActivity {
    @BindView(R.id.search_live_tablayout)
    public TabLayout tablayout;
    @BindView(R.id.search_live_vp)
    public ViewPager viewPager;
    @BindView(R.id.live_search_name)
    public EditText searchEt;
    @BindView(R.id.live_search_iv_delete)
    public View deleteEt;
    @BindView(R.id.live_search__history_recycle)
    public RecyclerView historyRecycle;

    public SearchHistoryAdapter historyAdapter;
    /**
     * Edited in place by the search handlers and written back with SpUtils.saveList. loadHistory
     * reassigns it every time it runs.
     */
    public List<String> historyList;
    @BindView(R.id.live_search_history_layout)
    public ViewGroup history_rl;
    @BindView(R.id.live_search_history_delete_tv)
    public View historyDelete;
    /**
     * Index 0 is the store fragment and index 1 the product fragment, matching the order of
     * tabTitles.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public LiveSearchStoreFragment storeFragment;
    public LiveSearchProductFragment productFragment;

    public String[] tabTitles = new String[]{"店铺", "商品"};


    @Override
    public int getLayout() {
        return R.layout.activity_search_live;
    }

    @Override
    public ClassListPresenter createPresenter() {
        return new ClassListPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        return null;
    }

    @Override
    public void cancelLoadDialog() {

    }


    /**
     * setText runs first, so afterTextChanged reloads historyList from the saved list before it is
     * cleared. The clear then empties whichever list loadHistory left in historyList, and that
     * empty list is saved.
     */
    @OnClick(R.id.live_search_history_delete_tv)
    public void deleteHistoryIv() {
        searchEt.setText("");
        historyList.clear();
        SpUtils.saveList("store_search_history", historyList);
        historyAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.live_search_goback_tv)
    public void goBack() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void initView() {
        initTabs();
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text only shows the clear button; the history panel keeps its current
                // visibility.
                if (!StringUtils.isEmpty(editable)) {
                    deleteEt.setVisibility(View.VISIBLE);
                } else {
                    // The panel is shown after loadHistory, so it ends up visible even when
                    // loadHistory hid it for an empty history.
                    deleteEt.setVisibility(View.INVISIBLE);
                    loadHistory();
                    history_rl.setVisibility(View.VISIBLE);
                }
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. It returns true and consumes the
                // action even when the text is empty. Other actions return false, so the default
                // handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWman = searchEt.getText().toString();
                    if (!StringUtils.isEmpty(keyWman)) {
                        // Both fragments get the same keyword, so each tab shows results for the
                        // same search.
                        storeFragment.searchStores(keyWman);
                        productFragment.search(keyWman);
                        if (!StringUtils.isEmpty(keyWman)) {
                            history_rl.setVisibility(View.GONE);
                        } else {
                            history_rl.setVisibility(View.VISIBLE);
                        }
                        // move the keyword to the top of the history
                        boolean end = false;
                        int position = 0;
                        for (int i_p = 0; i_p < historyList.size(); i_p++) {
                            String next = historyList.get(i_p);
                            if (next.equals(keyWman)) {
                                end = true;
                                position = i_p;
                            }
                        }
                        if (!end) {
                            historyList.add(0, keyWman);
                        } else {
                            if (historyList.size() > 0) {
                                historyList.remove(position);
                            }
                            historyList.add(0, keyWman);
                        }
                        // Saves the reordered list so that the next loadHistory restores it.
                        SpUtils.saveList("store_search_history", historyList);
                    }
                    return true;
                }
                return false;
            }
        });

        AutoLayoutManager layoutManager = new AutoLayoutManager();

        historyRecycle.setLayoutManager(layoutManager);
        historyAdapter = new SearchHistoryAdapter(context);
        historyRecycle.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Hidden first. The setText that follows fires afterTextChanged with non-empty
                // text, which only shows the clear button, so the panel stays hidden.
                history_rl.setVisibility(View.GONE);
                searchEt.setText(historyAdapter.getData().get(i));
                storeFragment.searchStores(historyAdapter.getData().get(i));
                productFragment.search(historyAdapter.getData().get(i));
                String keyWman = historyAdapter.getData().get(i);
                // move the keyword to the top of the history
                boolean end = false;
                int position = 0;
                for (int i_p = 0; i_p < historyList.size(); i_p++) {
                    String next = historyList.get(i_p);
                    if (next.equals(keyWman)) {
                        end = true;
                        position = i_p;
                    }
                }
                if (!end) {
                    historyList.add(0, keyWman);
                } else {
                    if (historyList.size() > 0) {
                        historyList.remove(position);
                    }
                    historyList.add(0, keyWman);
                }
                // The adapter is refreshed after the reorder, then the list is saved.
                historyAdapter.notifyDataSetChanged();
                SpUtils.saveList("store_search_history", historyList);
            }
        });
    }

    /**
     * Must run before any search, because the search handlers call storeFragment and
     * productFragment, which are created here. The pager adapter receives tabTitles, and
     * setupWithViewPager creates one tab per page.
     */
    public final void initTabs() {
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.setTabIndicatorFullWidth(false);

        storeFragment = new LiveSearchStoreFragment();
        productFragment = new LiveSearchProductFragment();
        fragments.add(storeFragment);
        fragments.add(productFragment);
        PagerFragmentAdapter mAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(mAdapter);

        tablayout.setTabIndicatorFullWidth(false);
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Emptying the text fires afterTextChanged, which reloads and shows the history. The save then
     * writes back historyList as loaded.
     */
    @OnClick(R.id.live_search_iv_delete)
    public void delete_iv() {
        searchEt.setText("");
        SpUtils.saveList("store_search_history", historyList);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadHistory();
    }

    /**
     * The current list is passed to SpUtils.getList as its second argument. A null or empty result
     * is replaced by a new empty list, so later add and clear calls always have a list. The panel
     * is shown only when saved history exists. This method needs historyAdapter, so it must run
     * after initView.
     */
    public final void loadHistory() {
        historyList = SpUtils.getList("store_search_history", historyList);
        if (historyList != null && historyList.size() > 0) {

            history_rl.setVisibility(View.VISIBLE);

        } else {
            historyList = new ArrayList<>();
            history_rl.setVisibility(View.GONE);
        }
        historyAdapter.setNewInstance(historyList);
    }

}
