/*
 * Lets the user create a new delivery address, or edit and delete an existing one, and serves as
 * the view half of an MVP pair with AddAddressPresenter. initData reads intent extras, fills in
 * the form in edit mode and asks the presenter for region data. getCityInfoSuccess then builds
 * nested province, city and district lists on a worker thread. Once they are built, the picker
 * opened from choose_city_ll writes the chosen names and codes into fields. add_tv checks the form
 * and passes those fields to the presenter, whose callbacks show toasts and close the screen.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IAddAddressView;
import com.zenmeren.retailers.ui.bean.CityBeans;
import com.zenmeren.retailers.utils.LogUtils;

import app.presenter.AddAddressPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseMvpActivity<IAddAddressView, AddAddressPresenter> implements IAddAddressView {
    @BindView(R.id.go_back_iv)
    public ImageView go_back_iv;
    @BindView(R.id.city_tv)
    public TextView city_tv;
    @BindView(R.id.add_tv)
    public TextView add_tv;
    @BindView(R.id.delete_address_tv)
    public TextView delete_address_tv;
    @BindView(R.id.choose_city_ll)
    public LinearLayout choose_city_ll;
    @BindView(R.id.name_et)
    public EditText name_et;
    @BindView(R.id.phone_et)
    public EditText phone_et;
    @BindView(R.id.xiangqi_et)
    public EditText xiangqi_et;
    @BindView(R.id.moren_address_ck)
    public CheckBox moren_address_ck;
    @BindView(R.id.label_radiogroup)
    public RadioGroup label_radiogroup;
    @BindView(R.id.radiobutton_home)
    public RadioButton radiobutton_home;
    @BindView(R.id.radiobutton_gongsi)
    public RadioButton radiobutton_gongsi;
    @BindView(R.id.radiobutton_school)
    public RadioButton radiobutton_school;

    /**
     * Mode flag. "1" means an existing address is being edited: the delete button shows, the form
     * is filled in and the update toast is used. Any other value, including null from a missing
     * extra, means a new address. initData replaces it with the intent extra.
     */
    public String isEdit = "1";

    /**
     * Address id from the intent, sent to the presenter on both save and delete.
     */
    public String id;
    /**
     * Starts empty, so add_tv refuses to save until the picker or the edit-mode extras supply a
     * province.
     */
    public String province = "";
    public String city;
    /**
     * Region codes from the picker, stored as decimal strings such as "0" when a level has no
     * entries. Only districtCode is sent on save.
     */
    public String provinceCode;
    public String cityCode;
    public String districtCode;

    public String district;

    /**
     * Tag code: "1" for home, "2" for gongsi, "3" for school, or "" when no tag is chosen. It is
     * kept in step with checkedTagId.
     */
    public String label;
    public String phoneNumber;

    public String detailedAddress;
    public String receiver;

    /**
     * Resource id of the radio button whose tag is set, or 0 for none. chooseTag compares against
     * it so that a second tap clears the tag.
     */
    public int checkedTagId;
    /**
     * Sent as "1" when the default-address checkbox is ticked and "0" otherwise, and refreshed
     * from the checkbox on each save.
     */
    public String defaultAddress = "0";


    /**
     * Parallel lists indexed as [province][city][district]. cityList supplies the province labels,
     * the name lists feed the picker's second and third columns, and the code lists hold the
     * numeric code at the same indices. A picker position therefore maps to both a name and a
     * code.
     */
    public List<CityBeans.DataBean> cityList = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();
    public List<Integer> provinceCodes = new ArrayList<>();
    public ArrayList<ArrayList<Integer>> cityCodes = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<Integer>>> districtCodes = new ArrayList<>();
    /** Set once buildCityData has filled every list, so the picker never opens on half-built lists. */
    private volatile boolean cityListsReady = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One callback covers both create and update; isEdit picks the toast text before the screen
     * closes.
     */
    @Override
    public void addAddressSuccess() {
        if ("1".equals(isEdit)) {
            AppUtils.showToast("地址更新成功");
        } else {
            AppUtils.showToast("地址添加成功");
        }
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void addAddressFail() {

    }

    /**
     * Parsing runs off the UI thread. The lists it fills stay unusable until buildCityData sets
     * cityListsReady as its last step.
     */
    @Override
    public void getCityInfoSuccess(final List<CityBeans.DataBean> cityJson) {
        // A null or empty result leaves the picker lists unbuilt, so the picker does not open.
        if (cityJson != null && cityJson.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 写子线程中的操作,解析省市区数据
                    buildCityData(cityJson);
                }
            }).start();
        }
    }

    @Override
    public void getCityInfoFail() {

    }


    @Override
    public void deleteAddressSuccess() {
        AppUtils.showToast("地址删除成功");
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void deleteAddressFail() {
        AppUtils.showToast("地址删除失败");
    }

    @OnClick(R.id.go_back_iv)
    public void go_back_iv() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @OnClick(R.id.add_tv)
    public void add_tv() {
        // Checks run in the order name, phone, detail, region. The first failure shows its toast
        // and stops the save.
        if (name_et.getText().toString().trim().length() == 0) {
            AppUtils.showToast("收货人不能为空");
            return;

        }
        // The phone must be exactly 11 characters after trimming its ends. " 13800000000 " passes
        // and a 10-digit number fails; inner spaces still count toward the length.
        if (phone_et.getText().toString().trim().length() != 11) {
            AppUtils.showToast("请填写正确手机号");
            return;
        }
        if (xiangqi_et.getText().toString().trim().length() == 0) {
            AppUtils.showToast("详细地址不能为空");
            return;

        }
        // For a new address province is still "" until the picker confirms, so this blocks saving
        // without a region.
        if (province.trim().length() == 0) {
            AppUtils.showToast("地址不能为空");
            return;
        }

        if (moren_address_ck.isChecked()) {
            defaultAddress = "1";
        } else {
            defaultAddress = "0";
        }
        // The request goes out only when isFastClick(1500L) returns false. Validation has already
        // run, and a blocked tap shows nothing.
        if (!isFastClick(1500L))
            presenter.addAddress(districtCode, id, isEdit, province, city, district, xiangqi_et.getText().toString().trim(), name_et.getText().toString().trim(), phone_et.getText().toString().trim(), label, defaultAddress);
    }

    @OnClick(R.id.delete_address_tv)
    public void delete_address_tv() {
        // Reachable only in edit mode, because initData hides this button otherwise.
        presenter.deleteAddress("" + id);
    }

    @OnClick(R.id.choose_city_ll)
    public void choose_city_ll() {
        // The keyboard is hidden before the picker shows, and the fields lose focus afterwards. If
        // region data has not arrived, showCityPicker returns and nothing opens.
        hideKeyboard();
        showCityPicker();
        phone_et.clearFocus();
        name_et.clearFocus();
        xiangqi_et.clearFocus();

    }

    /**
     * A tap on the tag that is already checked clears the group instead of keeping it. With home
     * set (checkedTagId is the home id), tapping home first sets label "1", finds the match, then
     * clears the check and resets label to "" and checkedTagId to 0. Tapping school instead keeps
     * label "3" and stores the school id.
     */
    @OnClick({R.id.radiobutton_home, R.id.radiobutton_gongsi, R.id.radiobutton_school})
    public void chooseTag(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.radiobutton_home:
                label = "1";
                break;
            case R.id.radiobutton_gongsi:
                label = "2";
                break;
            case R.id.radiobutton_school:
                label = "3";
                break;
            default:
                label = "";
                break;
        }
        if (view.getId() == checkedTagId) {
            label_radiogroup.clearCheck();
            checkedTagId = 0;
            label = "";
        } else {
            checkedTagId = view.getId();
        }
        LogUtils.log("label===" + label);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_addaddress;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle bundle) {
        // isEdit and id are read first because every later branch, and the save and delete calls,
        // depend on them.
        isEdit = getIntent().getStringExtra("isEdit");
        id = getIntent().getStringExtra("id");
        if ("1".equals(isEdit)) {
            province = getIntent().getStringExtra("province");
            city = getIntent().getStringExtra("city");
            district = getIntent().getStringExtra("district");
            label = getIntent().getStringExtra("label");
            phoneNumber = getIntent().getStringExtra("phoneNumber");
            detailedAddress = getIntent().getStringExtra("detailedAddress");
            defaultAddress = getIntent().getStringExtra("defaultAddress");
            receiver = getIntent().getStringExtra("receiver");
            districtCode = getIntent().getStringExtra("districtCode");
            delete_address_tv.setVisibility(View.VISIBLE);
            // Shows province, city and district joined with no separator, the same form the picker
            // writes.
            city_tv.setText(province + city + district);
            city_tv.setTextColor(getResources().getColor(R.color.black));
            phone_et.setText("" + phoneNumber);
            name_et.setText("" + receiver);
            // The null check is needed because receiver.length() would throw on a missing extra,
            // even though the field would then hold text.
            if (receiver != null && name_et.length() > 0) {
                name_et.setSelection(receiver.length());//将光标移动到最后
            }
            xiangqi_et.setText("" + detailedAddress);
            if ("1".equals(defaultAddress)) {
                moren_address_ck.setChecked(true);
            } else {
                moren_address_ck.setChecked(false);
            }
            // Maps the stored label back to its radio button and records checkedTagId, so
            // chooseTag's toggle works on the first tap. An unknown label leaves no tag selected.
            if ("1".equals(label)) {
                radiobutton_home.setChecked(true);
                checkedTagId = R.id.radiobutton_home;
            } else if ("2".equals(label)) {
                radiobutton_gongsi.setChecked(true);
                checkedTagId = R.id.radiobutton_gongsi;
            } else if ("3".equals(label)) {
                radiobutton_school.setChecked(true);
                checkedTagId = R.id.radiobutton_school;
            } else {
                label = "";
                checkedTagId = 0;
            }


        } else {
            delete_address_tv.setVisibility(View.GONE);
        }
        // Region data is requested in both modes; its arrival, not this call, makes the picker
        // usable.
        presenter.loadCityInfo();

    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view has a window
     * token; otherwise it does nothing.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }


    /**
     * Builds a new picker on every call, styles it, and fills its three columns from cityList,
     * cityNames and districtNames.
     */
    public final void showCityPicker() {
        if (!cityListsReady) {
            return;
        }
        //条件选择器初始化
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = cityList.size() > 0 ? cityList.get(options1).getPickerViewText() : "";
                String cities = cityNames.size() > 0 && cityNames.get(options1).size() > 0 ? cityNames.get(options1).get(option2) : "";
                String districts = cityNames.size() > 0 && districtNames.get(options1).size() > 0 && districtNames.get(options1).get(option2).size() > 0 ? districtNames.get(options1).get(option2).get(options3) : "";
                int provinceCode = provinceCodes.size() > 0 ? provinceCodes.get(options1) : 0;
                int cityCode = cityCodes.size() > 0 && cityCodes.get(options1).size() > 0 ? cityCodes.get(options1).get(option2) : 0;
                int districtCode = districtCodes.size() > 0 && districtCodes.get(options1).size() > 0 && districtCodes.get(options1).get(option2).size() > 0 ? districtCodes.get(options1).get(option2).get(options3) : 0;
                String tx = province + cities + districts;
                // Both codes and names are written to fields here; add_tv later sends district and
                // districtCode.
                AddAddressActivity.this.provinceCode = "" + provinceCode;
                AddAddressActivity.this.cityCode = "" + cityCode;
                AddAddressActivity.this.districtCode = "" + districtCode;
                AddAddressActivity.this.city = cities;
                AddAddressActivity.this.province = province;
                AddAddressActivity.this.district = districts;

                city_tv.setText("" + tx);
                city_tv.setTextColor(getResources().getColor(R.color.black));
            }
        });
        pvOptions.setTitleText("选择收货地址");
        pvOptions.setContentTextSize(17);
        pvOptions.setLineSpacingMultiplier(3.0f);
        pvOptions.setCancelText("取消");
        pvOptions.setSubmitText("确定");
        pvOptions.setTitleSize(18);
        pvOptions.setTitleColor(Color.parseColor("#262626"));
        pvOptions.setSubmitColor(Color.parseColor("#B67728"));
        pvOptions.setCancelColor(Color.parseColor("#666666"));
        pvOptions.setTitleBgColor(Color.parseColor("#FFFFFF"));
        pvOptions.setBgColor(Color.parseColor("#FFFFFF"));
        pvOptions.setDividerColor(Color.parseColor("#E5E5E5"));
        pvOptions.setTextColorCenter(Color.parseColor("#262626"));
        pvOptions.setTextColorOut(Color.parseColor("#666666"));
        pvOptions.setItemVisibleCount(7);
        com.bigkoo.pickerview.view.OptionsPickerView bpv = pvOptions.build();
        bpv.setPicker(cityList, cityNames, districtNames);
        bpv.show();
    }

    /**
     * Walks provinces, their children and grandchildren, appending one entry per level to each
     * name and code list so that all the lists share indices. cityList is replaced by the input,
     * but the other lists are appended to rather than cleared.
     */
    public final void buildCityData(List<CityBeans.DataBean> cityJson) {
        cityList = cityJson;
        //将解析后的城市和区县数据分别放入集合
        for (int i = 0; i < cityJson.size(); i++) {
            provinceCodes.add(Integer.valueOf(cityJson.get(i).getCode()));

            ArrayList<String> province = new ArrayList<>();
            ArrayList<Integer> cityCode = new ArrayList<>();
            ArrayList<ArrayList<String>> districtName = new ArrayList<>();
            ArrayList<ArrayList<Integer>> districtCode = new ArrayList<>();
            for (int c = 0; c < cityJson.get(i).getChildren().size(); c++) {
                province.add(cityJson.get(i).getChildren().get(c).getShortName());
                cityCode.add(Integer.valueOf(cityJson.get(i).getChildren().get(c).getCode()));
                ArrayList<String> cityZone = new ArrayList<>();
                ArrayList<String> districts = new ArrayList<>();
                ArrayList<Integer> codeCityZone = new ArrayList<>();
                ArrayList<Integer> codeDistricts = new ArrayList<>();
                for (int z = 0; z < cityJson.get(i).getChildren().get(c).getChildren().size(); z++) {
                    cityZone.add("" + cityJson.get(i).getChildren().get(c).getChildren().get(z).getShortName());
                    codeCityZone.add(Integer.valueOf(cityJson.get(i).getChildren().get(c).getChildren().get(z).getCode()));
                }
                districts.addAll(cityZone);
                districtName.add(districts);
                codeDistricts.addAll(codeCityZone);
                districtCode.add(codeDistricts);
            }

            cityNames.add(province);
            cityCodes.add(cityCode);
            districtNames.add(districtName);
            districtCodes.add(districtCode);
        }
        // The volatile write comes after every add, so a thread that reads true also sees the
        // filled lists.
        cityListsReady = true;
    }

    @Override
    public Dialog getLoadDialog() {
        return this.loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only a dialog that exists and is showing.
        if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
    }
}
