/*
 * Search screen with an input box, a list of suggested keywords and a tag cloud of past searches
 * stored through SpUtils under "search_history". Three ways start a search: the keyboard search
 * action, tapping a history tag and tapping a suggestion. Each opens SearchListActivity with the
 * term in the "search_name" extra, moves the term to the front of historyList, saves the list and
 * refreshes tagAdapter. The text watcher switches between the clear icon and the suggestion list,
 * and an EventBus message with id 20 or 33 closes the screen.
 */
package com.zenmeren.retailers.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.zenmeren.retailers.mvp.view.IClassListView;
import com.zenmeren.retailers.ui.adapter.SearchListAdapter;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.widget.flowlayout.FlowLayout;
import com.zenmeren.retailers.widget.flowlayout.TagAdapter;
import com.zenmeren.retailers.widget.flowlayout.TagFlowLayout;

import app.event.OrderInfo;
import app.presenter.ClassListPresenter;
import app.util.ActivityUtils;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseMvpActivity<IClassListView, ClassListPresenter> implements IClassListView {

    @BindView(R.id.search_name)
    public EditText search_name;
    @BindView(R.id.history_rl)
    public RelativeLayout history_rl;
    @BindView(R.id.delete_ll)
    public LinearLayout delete_ll;
    @BindView(R.id.delete_iv)
    public ImageView delete_iv;
    @BindView(R.id.id_flowlayout)
    public TagFlowLayout flowLayout;
    @BindView(R.id.serch_iv_delete)
    public ImageView serch_iv_delete;
    @BindView(R.id.recyclerView_list)
    public RecyclerView recyclerView_list;
    @BindView(R.id.cancel_tv)
    public TextView cancel_tv;

    /**
     * tagAdapter is built on the historyList object itself, so edits to that list appear only
     * after notifyDataChanged is called.
     */
    public TagAdapter tagAdapter;
    public List<String> historyList;
    /**
     * Backs the suggestion list; onClickCallBack reads the tapped term from here by position.
     */
    public List<String> keywords = new ArrayList<>();
    public SearchListAdapter searchListAdapter;

    /**
     * Given to the presenter through getPage; no code in this class changes it from 1.
     */
    public int page = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {

    }


    @Override
    public void cancelLoadDialog() {
        // Dismiss runs only when a dialog exists and is showing, so calling this with no dialog
        // open does nothing.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getKeyword() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }


    @Override
    public void initData(Bundle bundle) {
        // Seeds the suggestion list with one fixed keyword.
        keywords.add("\u5170\u853b\u5c0f\u68d5\u74f6");
        // onClickCallBack is a field initializer, so it is already set by the time initData runs
        // and passes it here.
        searchListAdapter = new SearchListAdapter(SearchActivity.this, keywords, onClickCallBack);
        recyclerView_list.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView_list.setAdapter(searchListAdapter);

        // historyList is still null when passed as the second argument; a null or empty result is
        // replaced below by a new empty list, so later code can always add to it, and the history
        // section stays hidden.
        historyList = SpUtils.getList("search_history", historyList);
        if (historyList != null && historyList.size() > 0) {
            history_rl.setVisibility(View.VISIBLE);
        } else {
            historyList = new ArrayList<>();
            history_rl.setVisibility(View.GONE);
        }
        flowLayout.setMaxSelectCount(2);
        tagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {//自定义标签数据
                TextView view = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.quest_tv, flowLayout, false);
                view.setText(s);
                return view;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // Tapping a tag searches for it and moves it to the front: with history [a, b, c] and c
        // tapped at position 2, c is removed to give [a, b] and reinserted at index 0 to give [c,
        // a, b], which is then saved and redrawn.
        flowLayout.setOnTagClickListener((view, position, parent) -> {//点击标签
            Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
            // Prefixing "" converts the value to a String for the extra.
            intent.putExtra("search_name", "" + historyList.get(position));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

            if (historyList != null) {
                if (historyList.contains(historyList.get(position))) {
                    String key = historyList.get(position);//点击标签重新排序
                    historyList.remove(key);
                    historyList.add(0, key);
                    SpUtils.putList("search_history", historyList);
                    tagAdapter.notifyDataChanged();
                } else {
                    historyList.add(0, historyList.get(position));
                    SpUtils.putList("search_history", historyList);
                    tagAdapter.notifyDataChanged();
                }
            }
            return true;
        });
        search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override//内容修改始终调用
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text shows the clear icon and empty text hides it. The suggestion list
                // is hidden while there is text and shown again when the box is empty.
                if (editable.toString().length() > 0) {
                    serch_iv_delete.setVisibility(View.VISIBLE);
                    recyclerView_list.setVisibility(View.GONE);
                } else {
                    serch_iv_delete.setVisibility(View.GONE);
                    recyclerView_list.setVisibility(View.VISIBLE);
                }

            }
        });
        // Only the search action is handled and consumed; other editor actions return false and
        // keep their default handling. Text that is blank after trimming is ignored, but the
        // search action is still consumed.
        search_name.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮
                if (search_name.getText().toString().trim().length() > 0) {
                    Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
                    intent.putExtra("search_name", "" + search_name.getText().toString().trim());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    if (historyList != null) {
                        // Remove-then-insert keeps each term at most once with the newest first:
                        // with [x, y], searching y gives [y, x], and then searching z gives [z, y,
                        // x].
                        if (historyList.contains(search_name.getText().toString().trim())) {
                            historyList.remove(search_name.getText().toString().trim());//先删除
                            historyList.add(0, search_name.getText().toString().trim());//再添加到0位置
                            SpUtils.putList("search_history", historyList);
                            tagAdapter.notifyDataChanged();
                        } else {
                            historyList.add(0, search_name.getText().toString().trim());
                            SpUtils.putList("search_history", historyList);
                            tagAdapter.notifyDataChanged();
                        }

                    }
                    // The history section is shown because the list now holds at least the term
                    // just searched.
                    history_rl.setVisibility(View.VISIBLE);
                    hideKeyboard(search_name);
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public ClassListPresenter createPresenter() {
        return new ClassListPresenter();
    }

    @OnClick(2131296487)
    public void gobakc() {
        // Closes the screen with the slide-out transition.
        ActivityUtils.finishWithSlideOut(SearchActivity.this);
    }

    @OnClick({R.id.serch_iv_delete})//点击删除叉
    public void delete_iv() {
        // Clearing the text fires afterTextChanged, which hides the clear icon and shows the
        // suggestion list again.
        search_name.setText("");
    }

    @OnClick(R.id.delete_ll)
    public void delete_history() {//清除历史记录
        // The list is cleared in place, so tagAdapter, which holds this same object, now sees no
        // entries; the empty list is then saved and the section hidden.
        if (historyList != null) {
            historyList.clear();
        }
        SpUtils.putList("search_history", historyList);
        history_rl.setVisibility(View.GONE);
    }

    public void hideKeyboard(View v) {//收起软键盘
        // The keyboard is hidden for the window that holds the given view, found through its
        // window token.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void ClassListSuccess(MainListBean.DataBean dataBean) {

    }

    @Override
    public void ClassListFail() {

    }

    /**
     * A suggestion tap opens results and reorders history the same way as the other two paths,
     * then writes the term into the search box; the non-empty text makes the watcher hide the
     * suggestion list.
     */
    public SearchListAdapter.OnClickCallBack onClickCallBack = new SearchListAdapter.OnClickCallBack() {
        @Override
        public void OnClicked(int position) {//搜索内容
            Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
            intent.putExtra("search_name", "" + keywords.get(position));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

            if (historyList != null) {
                if (historyList.contains(keywords.get(position))) {
                    historyList.remove(keywords.get(position));//先删除
                    historyList.add(0, keywords.get(position));//再添加到0位置
                    SpUtils.putList("search_history", historyList);
                    tagAdapter.notifyDataChanged();
                } else {
                    historyList.add(0, keywords.get(position));
                    SpUtils.putList("search_history", historyList);
                    tagAdapter.notifyDataChanged();
                }

            }

            search_name.setText("" + keywords.get(position));
            // setSelection is called only for a non-empty term, placing the cursor just after its
            // last character, for example index 5 for a five-character term.
            if (keywords.get(position).length() > 0) {
                search_name.setSelection(keywords.get(position).length());//强制将光标移至文本末 最后输出位置
            }
        }
    };

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo message) {//识别绑定ID，执行对应业务
        // Message ids 20 and 33 both close the screen; a null message or any other id does
        // nothing. ThreadMode.MAIN delivers the event on the main thread, so the finish call runs
        // there.
        if (message != null && (message.getId() == 20)) {
            ActivityUtils.finishWithSlideOut(SearchActivity.this);
        } else if (message != null && message.getId() == 33) {
            ActivityUtils.finishWithSlideOut(SearchActivity.this);
        }
    }
}
