/*
 * Collects the first step of a merchant onboarding form and submits it through the presenter. The
 * form covers shop type, industry, up to three photos, shop name, contact name and phone, business
 * hours, region and street address. initData builds two hour-and-minute pickers and asks the
 * presenter for the region tree and the industry dictionary. The region tree is flattened on a
 * background thread into parallel name and code lists that the address picker reads by index. Once
 * the industry list arrives, any existing application is loaded and echoed into the form, unless
 * status is "0". Photos come in as a CodeMessage event carrying a local path, are previewed, and
 * are uploaded; the returned URL lands in imageUrl1, imageUrl2 or imageUrl3 by slot. After a
 * successful submit, status decides the next screen, while userActed and back_bg decide whether
 * back leaves at once or asks first.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IBusinessSettlementView;
import com.zenmeren.retailers.ui.bean.CityBeans;
import com.zenmeren.retailers.ui.bean.FirstHalfBeans;
import com.zenmeren.retailers.ui.bean.FirstHalfMaterialBeans;
import com.zenmeren.retailers.ui.bean.IndustryBeans;
import com.zenmeren.retailers.ui.bean.Merchantapply;
import com.zenmeren.retailers.ui.bean.UploadImageBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.widget.MyRadioGroup;
import com.zenmeren.retailers.widget.imageselector.ImageSelectorActivity;

import app.event.CodeMessage;
import app.event.IdHolder;
import app.image.ImageLoader;
import app.presenter.BusinessSettlementPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家入驻  第一步  提交入驻信息
 */

public class BusinessSettlementActivity extends BaseMvpActivity<IBusinessSettlementView, BusinessSettlementPresenter>
        implements IBusinessSettlementView {

    /**
     * These views are bound by ButterKnife from the layout ids and hold no view until binding has
     * run for this activity's layout.
     */
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.title)
    public TextView title;

    /**
     * The three image and text pairs are photo slots 1, 2 and 3; the text hint of a slot is hidden
     * once a picture is loaded into its image view.
     */
    @BindView(R.id.addphoto_iv1)
    public ImageView addphoto_iv1;
    @BindView(R.id.photo_tv1)
    public TextView photo_tv1;

    @BindView(R.id.addphoto_iv2)
    public ImageView addphoto_iv2;
    @BindView(R.id.photo_tv2)
    public TextView photo_tv2;

    @BindView(R.id.addphoto_iv3)
    public ImageView addphoto_iv3;
    @BindView(R.id.photo_tv3)
    public TextView photo_tv3;

    @BindView(R.id.storename_et)
    public EditText storename_et;
    @BindView(R.id.name_et)
    public EditText name_et;
    @BindView(R.id.phone_et)
    public EditText phone_et;

    /**
     * The row opens a picker; choose_time keeps its placeholder text until a time is picked, and
     * submit only sends the hours when the text differs from "请选择开始时间".
     */
    @BindView(R.id.time_rl)
    public RelativeLayout time_rl;
    @BindView(R.id.choose_time)
    public TextView choose_time;

    /**
     * Same as the start-time row, checked on submit against "请选择结束时间".
     */
    @BindView(R.id.endtime_rl)
    public RelativeLayout endtime_rl;
    @BindView(R.id.choose_endtime)
    public TextView choose_endtime;

    /**
     * The click handlers for the two rows always set one box and clear the other, so a tap leaves
     * only the tapped type checked.
     */
    @BindView(R.id.individual_rl)
    public RelativeLayout individual_rl;
    @BindView(R.id.individual_checkbox)
    public CheckBox individual_checkbox;

    @BindView(R.id.enterprise_rl)
    public RelativeLayout enterprise_rl;
    @BindView(R.id.enterprise_checkbox)
    public CheckBox enterprise_checkbox;

    /**
     * On submit the text is compared with "选择行业" to see whether an industry was chosen; the
     * industry popup compares it with each industry name to pre-check the current choice.
     */
    @BindView(R.id.choose_industry_rl)
    public RelativeLayout choose_industry_rl;
    @BindView(R.id.choose_industry)
    public TextView choose_industry;

    /**
     * On submit the text is compared with "选择地区" to see whether a region was picked.
     */
    @BindView(R.id.address_rl)
    public RelativeLayout address_rl;
    @BindView(R.id.choose_address)
    public TextView choose_address;
    @BindView(R.id.detailedaddress_et)
    public EditText detailedaddress_et;

    /**
     * Dim layer that is visible only while the exit prompt is showing; both back paths open the
     * prompt only when this view is GONE, so a second prompt cannot stack on the first.
     */
    @BindView(R.id.back_bg)
    public View back_bg;
    /**
     * 开始时间  选择器
     */
    public TimePickerView startTimePicker;
    /**
     * 结束时间   选择器
     */
    public TimePickerView endTimePicker;
    /**
     * Read from the "status" intent extra: "0" skips loading an existing application, and "4"
     * routes a successful submit to the detail-form screens instead of the payment screen.
     */
    public String status;
    /**
     * Null until getdictCodeSuccess assigns a non-empty list; the industry popup checks for null
     * before building its buttons.
     */
    public List<IndustryBeans.DataBean> industryList; //行业码集合
    /**
     * Asked for, when missing, before the image selector opens; request code 25 ties the request
     * to onRequestPermissionsResult.
     */
    public String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};  // sd卡权限
    /**
     * Holds 1, 2 or 3 for the photo slot waiting on an image. It is copied to
     * uploadingPhotoIndex when the upload starts.
     */
    public int currentPhotoIndex;   //   当前上传图片序列 1  2  3 三张照片
    /**
     * Keeps the slot that the pending upload belongs to, so that tapping another slot while an
     * upload is still running does not change where upLoadImgSuccess stores the returned URL.
     */
    private int uploadingPhotoIndex;
    /**
     * Written on the background thread in buildCityLists and read on the main thread in
     * showAddressPicker; volatile makes the true value, set after all lists are filled, visible
     * across threads.
     */
    private volatile boolean cityListsReady = false;
    /**
     * Zero blocks submit with a toast; the row handlers and the echo in getMerchantapplySuccess
     * set it to 1 or 2.
     */
    public int merchantType = 0;   //  1-企业 2-个体  ;  默认未选   0
    /**
     * Names of the chosen region levels, set by the address picker or by the echoed application;
     * city and district stay null until one of those runs.
     */
    public String province = "", city, district;
    /**
     * Code of the chosen industry, taken from the radio button tag or from the echoed application,
     * and sent as the business type.
     */
    public String industryCode;
    /**
     * Set as decimal strings of the picker codes, where "0" marks a level that had no entries, or
     * copied as-is from the echoed application.
     */
    public String districtCode, cityCode, provinceCode;
    /**
     * Holds the pending choice inside the industry popup; it is cleared each time the popup opens
     * and copied to choose_industry only when the confirm button is tapped.
     */
    public String selectedIndustryName = "";//记录弹窗选中的  行业名称
    //记录用户是否有操作
    public boolean userActed = false;
    /**
     * An empty string means no uploaded URL for that slot; slots 1 and 2 are required on submit
     * and slot 3 is optional.
     */
    public String imageUrl1 = "";
    public String imageUrl2 = "";
    public String imageUrl3 = "";
    /**
     * 所有省份
     **/
    public List<CityBeans.DataBean> cityList = new ArrayList<>();
    /**
     * 省份下所有城市===二维集合
     **/
    public ArrayList<ArrayList<String>> cityNameLists = new ArrayList<>();
    /**
     * 省份下所有城市下的区域 ===三维集合
     **/
    public ArrayList<ArrayList<ArrayList<String>>> districtNameLists = new ArrayList<>();
    /**
     * 省CODE集合
     **/
    public List<Integer> cityCodes = new ArrayList<>();
    /**
     * 城市码  二维集合
     **/
    public ArrayList<ArrayList<Integer>> cityCodeLists = new ArrayList<>();
    /**
     * 区域码  三维集合
     **/
    public ArrayList<ArrayList<ArrayList<Integer>>> districtCodeLists = new ArrayList<>();

    /**
     * All setup is done in initData instead.
     */
    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        // Besides the bound ids, the layout must contain popmain, which both popups use as their
        // anchor view.
        return R.layout.activity_businesssettlement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("商家入驻");

        // May be null when the extra is missing; getdictCodeSuccess then still loads the existing
        // application, because null is not "0".
        status = getIntent().getStringExtra("status");

        //设置时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December, giving a range from
        // 1 January 1000 to 31 December 3000.
        startDate.set(1000, 0, 1);
        endDate.set(3000, 11, 31);

        // On confirm, the listener writes the formatted time into the row and switches the text
        // color from the placeholder gray to dark.
        TimePickerBuilder startTimeBuilder = new TimePickerBuilder(BusinessSettlementActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                choose_time.setText(AppUtils.formatHourMinute(date) + "");

                choose_time.setTextColor(Color.parseColor("#ff333333"));
            }
        });

        // The flags are ordered year, month, day, hour, minute, second, so only the hour and
        // minute wheels are shown.
        startTimeBuilder.setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(16)
                .setTitleText("营业开始时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#262626"))
                .setSubmitColor(Color.parseColor("#007AFF"))
                .setCancelColor(Color.parseColor("#666666"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setBgColor(Color.parseColor("#FFFFFF"))
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setTextColorCenter(Color.parseColor("#B7781B"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.5f)
                .setDate(selectedDate)// 设置默认时间
                .setRangDate(startDate, endDate)// 设置时间的起止日期
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);

        // The picker is built once here and reused; each tap on the row only calls show().
        startTimePicker = startTimeBuilder.build();

        // Same settings as the start picker except for the title and the view that receives the
        // time.
        TimePickerBuilder endTimeBuilder = new TimePickerBuilder(BusinessSettlementActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                choose_endtime.setText(AppUtils.formatHourMinute(date) + "");

                choose_endtime.setTextColor(Color.parseColor("#ff333333"));
            }
        });

        endTimeBuilder.setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(16)
                .setTitleText("营业结束时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#262626"))
                .setSubmitColor(Color.parseColor("#007AFF"))
                .setCancelColor(Color.parseColor("#666666"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setBgColor(Color.parseColor("#FFFFFF"))
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setTextColorCenter(Color.parseColor("#B7781B"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.5f)
                .setDate(selectedDate)// 设置默认时间
                .setRangDate(startDate, endDate)// 设置时间的起止日期
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);

        endTimePicker = endTimeBuilder.build();


        //获取省市区列表数据
        presenter.loadCityInfo();
        //获取商家入驻行业分类
        presenter.loadIndustryDict("merchant-business-type");


        // Typing in any of the text fields counts as a user action, so back asks before leaving.
        TextWatcher actedWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                userActed = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // All four text fields share this watcher; getMerchantapplySuccess saves and restores
        // userActed around its setText calls, because those calls fire the watcher too.
        storename_et.addTextChangedListener(actedWatcher);
        name_et.addTextChangedListener(actedWatcher);
        phone_et.addTextChangedListener(actedWatcher);
        detailedaddress_et.addTextChangedListener(actedWatcher);

        // Only logs the shop name after each change and does not touch userActed.
        storename_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.log("storename_et===" + s);

            }
        });

        // Moving the cursor to position 0 when focus is lost makes a long name show its beginning
        // rather than its end.
        storename_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                //失去焦点时回到开头
                if (!hasFocus) {
                    storename_et.setSelection(0);
                }

            }
        });

        detailedaddress_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                //失去焦点时回到开头
                if (!hasFocus) {
                    detailedaddress_et.setSelection(0);
                }

            }
        });


        // The length limit is recomputed on every change: text starting with "0" may grow to 12
        // characters, and any other text to 11. For example, "0571" allows 12 characters and "138"
        // allows 11. setFilters replaces the whole filter array each time.
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //以0开头的座机号允许12位，手机号11位
                if (s.toString().startsWith("0")) {
                    InputFilter[] filters = {new InputFilter.LengthFilter(12)};
                    phone_et.setFilters(filters);

                } else {
                    InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                    phone_et.setFilters(filters);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public BusinessSettlementPresenter createPresenter() {
        // Called by the base activity to get the presenter that this view reports to.
        return new BusinessSettlementPresenter();
    }

    //选择行业
    public final void showIndustryPopup() {
        //把所选的行业清空
        selectedIndustryName = "";
        //加载视图
        final View areaView = LayoutInflater.from(this).inflate(R.layout.choose_industrypopview,
                null);
        //初始化PopupWindow的视图
        final PopupWindow popupWindow = new PopupWindow(areaView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ImageView close_iv = (ImageView) areaView.findViewById(R.id.close_iv);
        TextView sure_tv = (TextView) areaView.findViewById(R.id.sure_tv);
        final MyRadioGroup label_radiogroup = (MyRadioGroup) areaView.findViewById(R.id.label_radiogroup);

        // When the industry list is null or empty, the popup still opens but has no options, so
        // confirm changes nothing.
        if (industryList != null && industryList.size() > 0) {
            RadioButton rb;

            for (int index = 0; index < industryList.size(); index++) {
                rb = new RadioButton(this);
                rb.setText(industryList.get(index).getName() + "");

                // The tag is the only link from a button back to its industry; the checked-change
                // listener reads it as the code.
                rb.setTag(industryList.get(index).getCode());

                rb.setBackgroundResource(R.drawable.chk_industryselector);
                rb.setTextSize(14);
                rb.setTextColor(Color.parseColor("#999999"));

                // With no button drawable, the selector background alone shows whether an option
                // is checked.
                rb.setButtonDrawable(null);
                rb.setGravity(Gravity.CENTER);
                // Each option is 93 by 32 dp, converted to pixels for the current screen density.
                RadioGroup.LayoutParams rl = new RadioGroup.LayoutParams(DisplayUtils.toPx(this, 93f), DisplayUtils.toPx(this, 32f));
                //设置间距
                int distance = DisplayUtils.toPx(this, 15);
                // Example: index 2 gives (2+1)%3 == 0, so the third button in a row gets no right
                // margin; index 3 starts the next row with the 15 dp right margin again.
                int space = DisplayUtils.toPx(this, 36);

                //每行第三个不留右边距
                if ((index + 1) % 3 == 0)
                    rl.setMargins(0, 0, 0, space);
                else
                    rl.setMargins(0, 0, distance, space);

                label_radiogroup.addView(rb, rl);

                //回显 选中的行业
                if (choose_industry.getText().toString().trim().equals(industryList.get(index).getName())) {
                    // This check runs before the checked-change listener is attached, so
                    // pre-checking does not fill selectedIndustryName, and confirming without a
                    // new tap leaves the shown industry unchanged.
                    rb.setChecked(true);
                    rb.setTextColor(Color.parseColor("#000000"));

                }


            }

        }
        //返回方法
        label_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Resets every option to gray, darkens the checked one, and then looks up the name
            // whose code equals the button tag.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                //遍历设置字体颜色
                for (int i = 0; i < label_radiogroup.getChildCount(); i++) {
                    ((RadioButton) label_radiogroup.getChildAt(i)).setTextColor(Color.parseColor("#999999"));

                }
                RadioButton radioButton = (RadioButton) label_radiogroup.findViewById(checkedId);
                radioButton.setTextColor(Color.parseColor("#000000"));

                //行业的选择   记录code
                industryCode = (String) radioButton.getTag();
                // Stops at the first code match; if no code matches, selectedIndustryName stays as
                // it was, and industryCode already holds the tag.
                for (int j = 0; j < industryList.size(); j++) {
                    if (industryCode.equals(industryList.get(j).getCode())) {
                        selectedIndustryName = industryList.get(j).getName() + "";

                        break;
                    }
                }

            }
        });

        //设置PopupWindow属性
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOutsideTouchable(true);
        // The popup is focusable so that it takes touch and key input while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(false);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        close_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing with the X discards the pending choice; choose_industry and its color
                // stay as they were, while industryCode keeps any tag that was tapped.
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //被选中
                if (selectedIndustryName.trim().length() > 0) {
                    choose_industry.setText(selectedIndustryName + "");

                    choose_industry.setTextColor(Color.parseColor("#ff333333"));
                }

                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });

        // The popup fills the window and is shown at the bottom of the popmain view.
        popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);
    }

    //选择地址
    public final void showAddressPicker() {
        // Returns silently until buildCityLists has finished, so a tap that comes early does
        // nothing and must be repeated.
        if (!cityListsReady) {
            return;
        }
        // Turns the three wheel indices into names and codes, read from the parallel lists at the
        // same indices; any empty level gives "" and code 0.
        OptionsPickerBuilder pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String options1Name = "";//选中的省
                String options2Name = "";//选中的城市
                String options3Name = "";//选中的区域

                int options1Code = 0;//选中的省CODE
                int options2Code = 0;//选中的城市CODE
                int options3Code = 0;//选中的区域CODE

                // Example: when province options1 has no cities, cityNameLists.get(options1) is
                // empty, so the city name becomes "" instead of an out-of-range read.
                options1Name = cityList.size() > 0 ? cityList.get(options1).getPickerViewText() : "";
                options2Name = cityNameLists.size() > 0 && cityNameLists.get(options1).size() > 0 ? cityNameLists.get(options1).get(options2) : "";
                options3Name = cityNameLists.size() > 0 && districtNameLists.get(options1).size() > 0 && districtNameLists.get(options1).get(options2).size() > 0 ? districtNameLists.get(options1).get(options2).get(options3) : "";

                options1Code = cityCodes.size() > 0 ? cityCodes.get(options1) : 0;
                options2Code = cityCodeLists.size() > 0 && cityCodeLists.get(options1).size() > 0 ? cityCodeLists.get(options1).get(options2) : 0;
                options3Code = districtCodeLists.size() > 0 && districtCodeLists.get(options1).size() > 0 && districtCodeLists.get(options1).get(options2).size() > 0 ? districtCodeLists.get(options1).get(options2).get(options3) : 0;

                // The names are joined with no separator, so province "A", city "B" and district
                // "C" display as "ABC".
                String tx = options1Name + options2Name + options3Name;
                // The int codes become decimal strings; a level with no entries gives "0".
                provinceCode = options1Code + "";
                cityCode = options2Code + "";
                districtCode = options3Code + "";

                province = options1Name;
                city = options2Name;
                district = options3Name;

                choose_address.setText(tx + "");
                choose_address.setTextColor(getResources().getColor(R.color.black));


            }
        });

        // Only the look of the picker is set here; the data is supplied by setPicker below.
        pvCustomOptions.setTitleText("选择收货地址")
                .setContentTextSize(17)
                .setLineSpacingMultiplier(3.0f)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(18)
                .setTitleColor(Color.parseColor("#262626"))
                .setSubmitColor(Color.parseColor("#B67728"))
                .setCancelColor(Color.parseColor("#666666"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setBgColor(Color.parseColor("#FFFFFF"))
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setTextColorCenter(Color.parseColor("#262626"))
                .setTextColorOut(Color.parseColor("#666666"))
                .setItemVisibleCount(7);

        OptionsPickerView pvOptions = pvCustomOptions.build();
        // cityList supplies the province wheel through getPickerViewText, and the two nested name
        // lists supply the city and district wheels.
        pvOptions.setPicker(cityList, cityNameLists, districtNameLists);
        // A new picker is built and shown on each tap, so it always reads the current lists.
        pvOptions.show();

    }

    /**
     * 打开图片选择页
     */
    public void openImageSelector() {
        //先判断sd卡权限
        if (!PermissionUtil.hasPermissions(this,
                storagePermissions)) {
            PermissionUtil.requestPermissions(this,
                    25, storagePermissions);
        } else {
            Intent intent = new Intent(BusinessSettlementActivity.this, ImageSelectorActivity.class);

            //照片选择模式
            intent.putExtra("mode", ImageSelectorActivity.MODE_SINGLE);

            intent.putExtra("picPosition", 3);

            // Request code 66 is passed to the selector.
            startActivityForResult(intent, 66);
            overridePendingTransition(R.anim.in_from_bottom, 0);
        }
    }

    /**
     * One handler serves every clickable row. Any click other than back marks the form as touched,
     * even a tap that isFastClick then ignores.
     */
    @OnClick({2131296423, 2131296796, 2131296872, 2131296707, 2131296385, 2131297143, 2131296526, 2131297651,
            2131296376, 2131296377, 2131296378, 2131296702})
    public void onclick(View view) {
        //记录用户操作
        if (view.getId() != R.id.goback_iv)
            userActed = true;
        // For most cases, a tap is ignored whenever isFastClick(1500) returns true.
        switch (view.getId()) {
            //返回上一级
            case R.id.goback_iv:
                if (isFastClick(1500)) {

                } else {
                    //返回上一级
                    if (userActed) {

                        // Nothing happens while a prompt is already showing, because back_bg is
                        // then VISIBLE.
                        if (back_bg.getVisibility() == View.GONE) {
                            //出现退出提示框
                            showExitConfirm();
                        }

                    } else
                        ActivityUtils.finishWithSlideOut(this);
                }

                break;

            // Each photo row records its slot number before opening the selector; the CodeMessage
            // handler reads that number to place the preview.
            case R.id.addphoto_iv1:        //营业执照扫描件
                if (isFastClick(1500)) {

                } else {
                    //记录当前的图片序列
                    currentPhotoIndex = 1;
                    openImageSelector();
                }

                break;
            case R.id.addphoto_iv2:       //门店照片
                if (isFastClick(1500)) {

                } else {
                    //记录当前的图片序列
                    currentPhotoIndex = 2;
                    openImageSelector();
                }

                break;
            case R.id.addphoto_iv3:
                if (isFastClick(1500)) {

                } else {
                    //记录当前的图片序列
                    currentPhotoIndex = 3;
                    openImageSelector();
                }

                break;
            case R.id.individual_rl:   //个体户

                // Value 2 is the individual type; the pair of checkboxes is kept in step with
                // merchantType.
                merchantType = 2;

                individual_checkbox.setChecked(true);
                enterprise_checkbox.setChecked(false);

                break;
            case R.id.enterprise_rl:   //企业

                // Value 1 is the enterprise type.
                merchantType = 1;

                individual_checkbox.setChecked(false);
                enterprise_checkbox.setChecked(true);

                break;
            case R.id.time_rl:   //开始时间

                // Hiding the keyboard and clearing focus on all four fields keeps the keyboard
                // from covering the picker. Clearing focus also fires the focus listeners that
                // move the cursor to the start.
                if (isFastClick(1500)) {

                } else {
                    //隐藏系统内键盘
                    hideKeyboard();
                    //清除焦点   隐藏光标
                    storename_et.clearFocus();
                    name_et.clearFocus();
                    phone_et.clearFocus();
                    detailedaddress_et.clearFocus();
                    // Reuses the picker built in initData.
                    startTimePicker.show();
                }

                break;

            case R.id.endtime_rl:   //结束时间

                if (isFastClick(1500)) {

                } else {
                    //隐藏系统内键盘
                    hideKeyboard();
                    //清除焦点   隐藏光标
                    storename_et.clearFocus();
                    name_et.clearFocus();
                    phone_et.clearFocus();
                    detailedaddress_et.clearFocus();
                    endTimePicker.show();
                }

                break;
            case R.id.address_rl:  //选择地址
                if (isFastClick(1500)) {

                } else {
                    //隐藏系统内键盘
                    hideKeyboard();
                    //清除焦点   隐藏光标
                    storename_et.clearFocus();
                    name_et.clearFocus();
                    phone_et.clearFocus();
                    detailedaddress_et.clearFocus();
                    // This does nothing until the region lists are built.
                    showAddressPicker();
                }

                break;

            case R.id.choose_industry_rl:  //选择行业

                if (isFastClick(1500)) {

                } else {
                    //隐藏系统内键盘
                    hideKeyboard();
                    //清除焦点   隐藏光标
                    storename_et.clearFocus();
                    name_et.clearFocus();
                    phone_et.clearFocus();
                    detailedaddress_et.clearFocus();
                    // Builds a new industry popup on each tap.
                    showIndustryPopup();
                }

                break;

            // The checks run in a fixed order, and the first failure shows a toast and returns.
            // The order is type, industry, photos 1 and 2, shop name, contact name, region and
            // street address. The phone number is sent as typed.
            case R.id.next_tv:   //第一步 提交入驻信息

                if (isFastClick(1500)) {

                } else {

                    if (merchantType == 0) {
                        AppUtils.showToast("请选择商家入驻类型");
                        return;

                    }
                    //选择行业
                    if ("选择行业".equals(choose_industry.getText().toString().trim())) {
                        AppUtils.showToast("请选择行业");
                        return;
                    }


                    // A photo that was previewed but whose upload has not returned, or failed,
                    // still leaves its URL empty and blocks submit.
                    if (imageUrl1.trim().length() == 0) {
                        AppUtils.showToast("请上传营业执照扫描件");
                        return;
                    }
                    if (imageUrl2.trim().length() == 0) {
                        AppUtils.showToast("请上传门店照片");
                        return;
                    }


                    // This acts as a blank check: whitespace-only input counts as empty.
                    if (storename_et.getText().toString() != null && storename_et.getText().toString().trim().length() == 0) {
                        AppUtils.showToast("请填写店铺名称");
                        return;
                    }

                    if (name_et.getText().toString() != null && name_et.getText().toString().trim().length() == 0) {
                        AppUtils.showToast("请填写店铺管理人姓名");
                        return;
                    }
                    if ("选择地区".equals(choose_address.getText().toString().trim())) {
                        AppUtils.showToast("请选择商家地址");
                        return;
                    }

                    if (detailedaddress_et.getText().toString() != null && detailedaddress_et.getText().toString().trim().length() == 0) {
                        AppUtils.showToast("请填写详细地址");
                        return;
                    }

                    // The request body is filled from the form fields, the region fields set by
                    // the picker or the echo, and industryCode.
                    FirstHalfBeans firstHalfBeans = new FirstHalfBeans();
                    firstHalfBeans.setName(storename_et.getText().toString().trim());   //门店名称
                    firstHalfBeans.setMerchantType(merchantType);     //企业 个体户
                    firstHalfBeans.setContactsName(name_et.getText().toString().trim());    //联系人名称
                    firstHalfBeans.setContactsPhoneNumber(phone_et.getText().toString().trim());    //联系人手机号
                    //营业开始结束时间
                    if (!"请选择开始时间".equals(choose_time.getText().toString().trim()))
                        firstHalfBeans.setStartBusinessHours(choose_time.getText().toString().trim());
                    if (!"请选择结束时间".equals(choose_endtime.getText().toString().trim()))
                        firstHalfBeans.setEndBusinessHours(choose_endtime.getText().toString().trim());

                    firstHalfBeans.setProvince(province);    //所在省
                    firstHalfBeans.setProvinceCode(provinceCode + "");   //所在省CODE

                    firstHalfBeans.setCity(city);         //所在城市
                    firstHalfBeans.setCityCode(cityCode + "");  //所在城市code

                    firstHalfBeans.setDistrict(district);  //所在区域
                    firstHalfBeans.setDistrictCode(districtCode + "");   //所在区域code

                    firstHalfBeans.setDetail(detailedaddress_et.getText().toString().trim());      //所在地址  详细地址

                    // industryCode is non-null here, because the industry check above passed and
                    // it is set whenever choose_industry leaves its placeholder.
                    firstHalfBeans.setBusinessType(industryCode);   //营业类型 code


                    // Photo types are "1" for the licence and "3" for the store photo, plus "4"
                    // for slot 3 when it has a URL. The type "4" entry is added first, so with
                    // three photos the list order is 4, 1, 3, and with two it is 1, 3.
                    List<FirstHalfBeans.CertificationList> uploadCertificationList = new ArrayList<>();
                    FirstHalfBeans.CertificationList certification1 = new FirstHalfBeans.CertificationList();
                    certification1.setType("1");   //营业执照
                    certification1.setImgUrl(imageUrl1);

                    FirstHalfBeans.CertificationList certification2 = new FirstHalfBeans.CertificationList();
                    certification2.setType("3");   //门店照片
                    certification2.setImgUrl(imageUrl2);
                    if (imageUrl3.trim().length() != 0) {
                        FirstHalfBeans.CertificationList certification3 = new FirstHalfBeans.CertificationList();
                        certification3.setType("4");
                        certification3.setImgUrl(imageUrl3);
                        uploadCertificationList.add(certification3);
                    }

                    uploadCertificationList.add(certification1);
                    uploadCertificationList.add(certification2);
                    firstHalfBeans.setCertificationList(uploadCertificationList);

                    // The result arrives in getfirstHalfMaterialSuccess, which chooses the next
                    // screen.
                    presenter.submitFirstHalfMaterial(firstHalfBeans);
                }


                break;


        }
    }

    /**
     * 隐藏系统内键盘
     */
    public final void hideKeyboard() {
        // The keyboard is hidden only when the input method is active and some view has focus and
        // a window token.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }
    }

    /**
     * Applies the same back rule as the back icon, and returns true for every back key-down. That
     * includes ignored fast presses and presses while the prompt is showing, so the system never
     * finishes the activity directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (isFastClick(1500)) {

            } else {
                //返回上一级
                if (userActed) {

                    if (back_bg.getVisibility() == View.GONE) {
                        //出现退出提示框
                        showExitConfirm();
                    }


                } else
                    ActivityUtils.finishWithSlideOut(this);

            }
            // 消费返回键
            return true;
        } else {
            // Every key other than a back key-down keeps its default handling.
            return super.onKeyDown(keyCode, event);

        }
    }

    /**
     * 退出提示框
     */
    public final void showExitConfirm() {
        View convertView = LayoutInflater.from(this).inflate(R.layout.confirm_popview, null);

        TextView title_tv = (TextView) convertView.findViewById(R.id.title_tv);
        TextView content_tv = (TextView) convertView.findViewById(R.id.content_tv);
        TextView sure_tv = (TextView) convertView.findViewById(R.id.sure_tv);
        TextView cancle_tv = (TextView) convertView.findViewById(R.id.cancle_tv);
        title_tv.setText("温馨提示");
        content_tv.setText("您的信息尚未保存，确定退出吗？");
        sure_tv.setText("确认");
        cancle_tv.setText("取消");
        //刷新提示语
        content_tv.setVisibility(View.VISIBLE);


        final PopupWindow popupWindow = AppUtils.createPopupWindow(convertView);
        // Because the popup is not focusable, key events still go to the activity, so back reaches
        // onKeyDown, where the VISIBLE back_bg stops a second prompt.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        if (popupWindow != null) {

            // The dim layer is shown together with the popup; it acts both as backdrop and as the
            // guard checked by both back paths.
            back_bg.setVisibility(View.VISIBLE);

            popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
        cancle_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Confirm leaves without saving anything.
                ActivityUtils.finishWithSlideOut(BusinessSettlementActivity.this);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // This runs on every dismissal, whether from cancel or confirm.
                back_bg.setVisibility(View.GONE);
            }
        });

    }


    /**
     * 获取所有的省市区
     *
     * @param allCity 集合
     */
    @Override
    public void getCityInfoSuccess(final List<CityBeans.DataBean> allCity) {
        if (allCity != null && allCity.size() > 0) {
            //开辟子线程
            new Thread(new Runnable() {
                @Override
                public void run() {

                    buildCityLists(allCity);
                }
            }).start();
        }
    }

    /**
     * 加载所有的省市区
     */
    public final void buildCityLists(List<CityBeans.DataBean> allCity) {
        //记录集合
        cityList = allCity;
        //遍历省
        for (int i = 0; i < allCity.size(); i++) {
            //记录当前省的CODE
            cityCodes.add(Integer.valueOf(allCity.get(i).getCode()));
            //记录当前省的下属城市
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<Integer> cityCodesOfProvince = new ArrayList<>();
            //记录当前省下属城市的区域
            ArrayList<ArrayList<String>> districtNamesOfProvince = new ArrayList<>();
            ArrayList<ArrayList<Integer>> districtCodesOfProvince = new ArrayList<>();
            for (int j = 0; j < allCity.get(i).getChildren().size(); j++) {
                // Cities and districts use their short names on the wheels, while provinces come
                // from getPickerViewText.
                cityNames.add(allCity.get(i).getChildren().get(j).getShortName());
                cityCodesOfProvince.add(Integer.valueOf(allCity.get(i).getChildren().get(j).getCode()));

                //城市下的所有区域
                ArrayList<String> districtNames = new ArrayList<>();
                ArrayList<String> districtNameBuffer = new ArrayList<>();

                ArrayList<Integer> districtCodes = new ArrayList<>();
                ArrayList<Integer> districtCodeBuffer = new ArrayList<>();

                for (int k = 0; k < allCity.get(i).getChildren().get(j).getChildren().size(); k++) {
                    districtNameBuffer.add(allCity.get(i).getChildren().get(j).getChildren().get(k).getShortName() + "");
                    districtCodeBuffer.add(Integer.valueOf(allCity.get(i).getChildren().get(j).getChildren().get(k).getCode()));
                }
                districtNames.addAll(districtNameBuffer);
                districtNamesOfProvince.add(districtNames);

                districtCodes.addAll(districtCodeBuffer);
                districtCodesOfProvince.add(districtCodes);
            }
            cityNameLists.add(cityNames);
            cityCodeLists.add(cityCodesOfProvince);

            districtNameLists.add(districtNamesOfProvince);
            districtCodeLists.add(districtCodesOfProvince);
        }
        // This flag is set only after every list is complete, so the picker never reads half-built
        // lists.
        cityListsReady = true;
    }

    /**
     * On failure the region lists stay empty and the address row stays inert.
     */
    @Override
    public void getCityInfoFail() {

    }

    /**
     * 照片上传
     *
     * @param upImage 上传照片
     */
    @Override
    public void upLoadImgSuccess(List<UploadImageBean.DataBean> upImage) {
        // Any slot value other than 1 or 2 writes to slot 3. For example, slot 2 stores the first
        // URL in imageUrl2.
        if (upImage != null && upImage.size() > 0) {
            // Only the first returned item is used. The URL goes to the slot that
            // currentPhotoIndex named when the upload started.
            if (uploadingPhotoIndex == 1) {
                imageUrl1 = upImage.get(0).getAbsoluteUrl();
            } else if (uploadingPhotoIndex == 2) {
                imageUrl2 = upImage.get(0).getAbsoluteUrl();

            } else
                imageUrl3 = upImage.get(0).getAbsoluteUrl();

            // Logs all three URLs after each upload.
            LogUtils.log("imgUrl1===" + imageUrl1);
            LogUtils.log("imgUrl2===" + imageUrl2);
            LogUtils.log("imgUrl3===" + imageUrl3);

        }
    }

    /**
     * After a failed upload, the preview stays on screen but the slot's URL keeps its earlier
     * value, empty or not.
     */
    @Override
    public void upLoadImgFail() {

    }

    /**
     * 获取商家信息
     */
    @Override
    public void getMerchantapplySuccess(Merchantapply.DataBean detailBean) {

        // Echoes a saved application into the form: text fields, region names and codes, hours,
        // type, industry, and photos with their URLs.
        if (detailBean != null) {

            //回显名称
            boolean acted = userActed;
            storename_et.setText(detailBean.getName());
            name_et.setText(detailBean.getContactsName());
            phone_et.setText(detailBean.getContactsPhoneNumber());

            detailedaddress_et.setText(detailBean.getDetail());
            userActed = acted;
            // The region text and fields are taken as saved; the picker is not used here.
            choose_address.setText(detailBean.getProvince() + detailBean.getCity() + detailBean.getDistrict());

            //营业开始结束时间
            choose_time.setText(detailBean.getStartBusinessHours());
            choose_endtime.setText(detailBean.getEndBusinessHours());
            choose_time.setTextColor(Color.parseColor("#ff333333"));
            choose_endtime.setTextColor(Color.parseColor("#ff333333"));

            choose_address.setTextColor(Color.parseColor("#ff333333"));

            provinceCode = detailBean.getProvinceCode();
            cityCode = detailBean.getCityCode();
            districtCode = detailBean.getDistrictCode();


            province = detailBean.getProvince();
            city = detailBean.getCity();
            district = detailBean.getDistrict();


            //类型
            if (detailBean.getMerchantType() == 2) {  //个体户

                individual_checkbox.setChecked(true);


                merchantType = 2;
            } else {
                merchantType = 1;

                enterprise_checkbox.setChecked(true);
            }

            // The request for this data is made in getdictCodeSuccess right after industryList is
            // assigned. The saved business type is compared by its decimal text, and the first
            // matching code sets the name, the code and the dark color.
            for (int i = 0; i < industryList.size(); i++) {
                if (industryList.get(i).getCode().equals(detailBean.getBusinessType() + "")) {
                    choose_industry.setText(industryList.get(i).getName());

                    industryCode = industryList.get(i).getCode();

                    choose_industry.setTextColor(Color.parseColor("#ff333333"));
                    break;
                }
            }


            //占位属性
            if (detailBean.getCertificationList().size() > 1) {
                //照片
                ImageLoader.loadImage(this,
                        detailBean.getCertificationList().get(0).getImgUrl() + "",
                        R.drawable.moren_addphoto_icon,
                        R.drawable.moren_addphoto_icon,
                        addphoto_iv1);

                imageUrl1 = detailBean.getCertificationList().get(0).getImgUrl();

                photo_tv1.setVisibility(View.GONE);

                ImageLoader.loadImage(this,
                        detailBean.getCertificationList().get(1).getImgUrl() + "",
                        R.drawable.moren_addphoto_icon,
                        R.drawable.moren_addphoto_icon,
                        addphoto_iv2);

                photo_tv2.setVisibility(View.GONE);

                imageUrl2 = detailBean.getCertificationList().get(1).getImgUrl();
            }

            if (detailBean.getCertificationList().size() > 2) {
                ImageLoader.loadImage(this,
                        detailBean.getCertificationList().get(2).getImgUrl() + "",
                        R.drawable.moren_addphoto_icon,
                        R.drawable.moren_addphoto_icon,
                        addphoto_iv3);

                photo_tv3.setVisibility(View.GONE);
                imageUrl3 = detailBean.getCertificationList().get(2).getImgUrl();
            }

        }

    }

    /**
     * On failure the form stays as the user left it.
     */
    @Override
    public void getMerchantapplyFail() {

    }

    /**
     * 商家行业码  列表
     */
    @Override
    public void getdictCodeSuccess(List<IndustryBeans.DataBean> dictCode) {

        // An empty or null list is ignored, which also means the saved application is never
        // requested. Example: status "4" or null loads it, while status "0" does not.
        if (dictCode != null && dictCode.size() > 0) {
            industryList = dictCode;

            if (!"0".equals(status)) {
                //进行获取当前用户入驻信息
                presenter.loadMerchantApply();
            }

        }
    }

    @Override
    public Dialog getLoadDialog() {
        // loadDialog may be null. cancelLoadDialog checks for that before dismissing.
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only a dialog that exists and is showing, so repeated calls do nothing.
        if (loadDialog != null && loadDialog.isShowing())
            loadDialog.dismiss();
    }

    /**
     * On failure industryList stays null; the popup then shows no options and nothing is echoed.
     */
    @Override
    public void getdictCodeFail() {

    }

    /**
     * 获取入驻方填写信息成功
     */
    @Override
    public void getfirstHalfMaterialSuccess(FirstHalfMaterialBeans.DataBean halfMaterials) {
        // When status is "4", the detail screen for the merchant type opens and this activity
        // finishes after 500 ms. For any other status, the payment screen opens with the type, and
        // this activity stays open.
        if (halfMaterials != null) {

            if ("4".equals(status)) {

                // Type 2 opens the individual detail screen; any other type opens the enterprise
                // one.
                if (merchantType == 2) {

                    Intent intent = new Intent(BusinessSettlementActivity.this, IndividualBusinessActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                } else {

                    Intent intent = new Intent(BusinessSettlementActivity.this, EnterpriseIndividualBusinessActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                }

                // The finish runs 500 ms later on the thread whose looper created the Handler.
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        //关闭当前页面
                        ActivityUtils.finishWithSlideOut(BusinessSettlementActivity.this);
                    }
                }, 500);


            } else {
                Intent intent = new Intent(BusinessSettlementActivity.this, BusinessPaymentActivity.class);

                // The payment screen gets the merchant type under "choose_type".
                intent.putExtra("choose_type", merchantType);

                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);


            }
        }
    }

    @Override
    public void getfirstHalfMaterialFail() {

    }

    /**
     * 界面关闭消息订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdHolder commonBean) {

        if (commonBean != null && commonBean.getId() == 2) {
            //关闭当前页面
            ActivityUtils.finishWithSlideOut(this);

        }
    }

    /**
     * 上传图片消息订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeMessage imgUrlBean) {
        //上传照片
        if (imgUrlBean != null && imgUrlBean.getCode() == 3) {

            //展示照片
            String urlPath = imgUrlBean.getMessage();

            if (currentPhotoIndex == 1) {
                photo_tv1.setVisibility(View.GONE);

                //占位属性
                ImageLoader.loadImage(this,
                        "file://" + urlPath,
                        R.drawable.moren_addphoto_icon,
                        R.drawable.moren_addphoto_icon,
                        addphoto_iv1);

            } else if (currentPhotoIndex == 2) {

                photo_tv2.setVisibility(View.GONE);

                //占位属性
                ImageLoader.loadImage(this,
                        "file://" + urlPath,
                        R.drawable.moren_addphoto_icon,
                        R.drawable.moren_addphoto_icon,
                        addphoto_iv2);

            } else {
                photo_tv3.setVisibility(View.GONE);

                //占位属性
                ImageLoader.loadImage(this,
                        "file://" + urlPath,
                        R.drawable.moren_addphoto_icon,
                        R.drawable.moren_addphoto_icon,
                        addphoto_iv3);
            }

            //进行上传当前的照片对象
            uploadingPhotoIndex = currentPhotoIndex;
            // The result arrives in upLoadImgSuccess or upLoadImgFail.
            presenter.uploadImage(new File(urlPath));

        }

    }

    /**
     * Handles only request code 25 from openImageSelector. It collects every permission that was
     * not granted and shows a toast when any was denied; it never reopens the selector.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 25:
                // An empty result array, as when the request is interrupted, is skipped without a
                // toast.
                if (grantResults.length > 0) {
                    List<String> failedPerm = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int result = grantResults[i];
                        if (result != PackageManager.PERMISSION_GRANTED)
                            failedPerm.add(permissions[i]);
                    }
                    if (!failedPerm.isEmpty())
                        AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
                }
                break;
        }
    }

}
