/*
 * Drives the group management screen through one model. It lists item groups; adds, renames, sorts
 * and deletes groups; and loads account flow records, either overall or as income filtered by
 * group ids. Every method returns early when no view is attached. It then maps the model's outcome
 * to a view callback and drops the error text.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.NewGroupModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.INewGroupModel;
import com.zenmeren.retailers.mvp.view.INewGroupView;
import com.zenmeren.retailers.ui.bean.CapitalDetailsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ItemGroupBeans;
import com.zenmeren.retailers.ui.bean.RevenueRecordBean;

import java.util.List;

public class NewGroupPresenter extends BasePresenter<INewGroupView> {
    public INewGroupModel model;

    public NewGroupPresenter() {
        model = new NewGroupModelImpl();
    }

    /**
     * The group_ids list object is passed as is, and type is forwarded unchanged alongside the
     * start and end times.
     */
    public void loadAccountflowRecordIncome(String start_time, String end_time, List<String> group_ids,String type) {
        if (view == null) {
            return;
        }
        model.getAccountflowRecordIncome(start_time, end_time, group_ids, type, new OnLoadDatasListener<RevenueRecordBean.DataBean>() {
            @Override
            public void onSuccess(RevenueRecordBean.DataBean data) {
                getView().getAccountflowRecordIncomeSuccess(data);
            }

            @Override
            public void onFailure(String error) {
                // Only the failure branch dismisses the loading dialog; on success, the branch
                // above leaves that to the view's handler.
                getView().cancelLoadDialog();
                getView().getAccountflowRecordIncomeFail();
            }
        });
    }

    public void deleteGroup(String groupid) {
        if (view == null) {
            return;
        }
        // Deletion reports through the same getaddGroupSuccess and getaddGroupFail callbacks as
        // addGroup, so the view gets the CodeBean without knowing which of the two calls produced
        // it.
        model.deleteGroup(groupid, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean data) {
                getView().getaddGroupSuccess(data);
            }

            @Override
            public void onFailure(String error) {
                getView().getaddGroupFail();
            }
        });
    }

    public void loadItemGroups() {
        if (view == null) {
            return;
        }
        // The group list arrives as a List of DataBean and goes to the view as is, whether or not
        // it is empty.
        model.itemGroup(new OnLoadDatasListener<List<ItemGroupBeans.DataBean>>() {
            @Override
            public void onSuccess(List<ItemGroupBeans.DataBean> data) {
                getView().getitemGroupSuccess(data);
            }

            @Override
            public void onFailure(String error) {
                getView().cancelLoadDialog();
                getView().getitemGroupFail();
            }
        });
    }

    public void loadAccountflowRecords(String start_time, String end_time) {
        if (view == null) {
            return;
        }
        // Unlike loadAccountflowRecordIncome, this takes only the time range, with no group filter
        // or type.
        model.getAccountflowRecord(start_time, end_time, new OnLoadDatasListener<CapitalDetailsBean.DataBean>() {
            @Override
            public void onSuccess(CapitalDetailsBean.DataBean data) {
                getView().getAccountflowRecordSuccess(data);
            }

            @Override
            public void onFailure(String error) {
                getView().cancelLoadDialog();
                getView().getAccountflowRecordFail();
            }
        });
    }

    public void sortGroups(String group_id, String sort) {
        if (view == null) {
            return;
        }
        // Sorting and renaming both end in getupdateGroupSuccess or getupdateGroupFail, so a
        // pending sort and a pending rename look the same to the view.
        model.sortGroup(group_id, sort, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean data) {
                getView().getupdateGroupSuccess(data);
            }

            @Override
            public void onFailure(String error) {
                getView().getupdateGroupFail();
            }
        });
    }

    public void updateGroup(String group_id, String group_name) {
        if (view == null) {
            return;
        }
        // The new group_name is sent as given, empty string included; no trimming or checks happen
        // here.
        model.updateGroup(group_id, group_name, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean data) {
                getView().getupdateGroupSuccess(data);
            }

            @Override
            public void onFailure(String error) {
                getView().getupdateGroupFail();
            }
        });
    }

    public void addGroup(String group_name) {
        if (view == null) {
            return;
        }
        model.addGroup(group_name, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean data) {
                getView().getaddGroupSuccess(data);
            }

            @Override
            public void onFailure(String error) {
                getView().getaddGroupFail();
            }
        });
    }
}
