/*
 * Collects identity-document photos for an enterprise merchant application and submits them
 * through EnterpriseIndividualBusinessPresenter. On start it asks the presenter for the existing
 * application data. From that data it fills the five URL fields and the previews, then picks the
 * legal-representative or operator tab from the identity type. Tapping a photo slot records the
 * slot in imageType and opens a single-image picker. The chosen path arrives as a CodeMessage
 * event; it is previewed from the local file and uploaded, and the returned absolute URL is stored
 * for that slot. Submit checks the URLs the current tab needs, sends them, and on success passes
 * the returned application number to ApplicationResultsActivity.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IEnterpriseIndividualBusinessView;
import com.zenmeren.retailers.ui.bean.Merchantapply;
import com.zenmeren.retailers.ui.bean.SecondHalfMaterialBeans;
import com.zenmeren.retailers.ui.bean.UploadImageBean;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.widget.imageselector.ImageSelectorActivity;

import app.event.CodeMessage;
import app.image.ImageLoader;
import app.presenter.EnterpriseIndividualBusinessPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 企业商家入驻---->个体商家
 */

public class EnterpriseIndividualBusinessActivity extends BaseMvpActivity<IEnterpriseIndividualBusinessView, EnterpriseIndividualBusinessPresenter> implements IEnterpriseIndividualBusinessView
{


	/**
	 * The annotated views are filled by EnterpriseIndividualBusinessActivity_ViewBinding from the
	 * layout that getLayout returns. They are null before binding and again after unbind.
	 */
	@BindView(R.id.title)
	public TextView title;

	@BindView(R.id.faren_tv)
	public TextView faren_tv;

	@BindView(R.id.subit_tv)
	public TextView subit_tv;


	/**
	 * Heading over the hand-held photo slot. Its wording switches between legal representative and
	 * operator together with personType.
	 */
	@BindView(R.id.type_title)
	public TextView type_title;

	@BindView(R.id.operator_tv)
	public TextView operator_tv;

	@BindView(R.id.goback_iv)
	public ImageView goback_iv;

	// 法人-身份证正面
	@BindView(R.id.faren_idcard_zhen_iv)
	public ImageView faren_idcard_zhen_iv;

	// 法人-身份证反面
	@BindView(R.id.faren_idcard_bei_iv)
	public ImageView faren_idcard_bei_iv;

	// 经营者-身份证正面
	@BindView(R.id.operator_idcard_zhen_iv)
	public ImageView operator_idcard_zhen_iv;

	// 经营者-身份证反面
	@BindView(R.id.operator_idcard_bei_iv)
	public ImageView operator_idcard_bei_iv;

	// 手持二代证半身照
	@BindView(R.id.idcard_shouchi_iv)
	public ImageView idcard_shouchi_iv;

	/**
	 * Holds the operator ID front and back slots. It is visible only while personType is 2,
	 * whether that came from a tab click or from the loaded identity type.
	 */
	@BindView(R.id.operator_ll)
	public LinearLayout operator_ll;


	/**
	 * operator_titlell and faren_ll act as the two tab headers. Clicking either one sets
	 * personType and restyles both tabs.
	 */
	@BindView(R.id.operator_titlell)
	public LinearLayout operator_titlell;

	@BindView(R.id.faren_ll)
	public LinearLayout faren_ll;

	/**
	 * Underline markers for the two tabs, and exactly one is visible at a time. INVISIBLE rather
	 * than GONE keeps the hidden one's space in the layout.
	 */
	@BindView(R.id.faren_line)
	public View faren_line;

	@BindView(R.id.operator_line)
	public View operator_line;

	/**
	 * Slot for the current pick and upload: 1 legal rep front, 2 legal rep back, 3 operator front,
	 * 4 operator back, 5 hand-held. Any other value, including the initial 0, goes to the
	 * hand-held slot in both the preview and the upload result. It is copied to uploadImageType
	 * when the upload starts.
	 */
	public int imageType = 0;
	/**
	 * Snapshot of imageType taken when an upload starts. upLoadImgSuccess writes to the slot that
	 * was actually uploaded, even if a later tap on another slot has already changed imageType.
	 */
	private int uploadImageType = 0;
	/**
	 * 1 means legal representative and 2 means operator. It decides which URLs submit requires and
	 * which type code is sent. It starts at 1 until a tab click or the loaded data changes it.
	 */
	public int personType = 1;

	/**
	 * Both storage permissions are checked and requested together in openImageSelector.
	 */
	public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


	// 法人身份证正面照
	public String legalRepFrontImgUrl = "";

	// 法人身份证反面照
	public String legalRepBackImgUrl = "";

	// 经营者/管理者-身份证正面照
	public String managerFrontImgUrl = "";

	// 经营者/管理者-身份证反面照
	public String managerBackImgUrl = "";


	// 手持二代证半身照
	public String handHeldImgUrl = "";


	@Override
	public int getLayout()
	{
		return R.layout.activity_enterpriseindividualbusiness;
	}

	@Override
	public void initView()
	{

	}


	@Override
	public EnterpriseIndividualBusinessPresenter createPresenter()
	{
		return new EnterpriseIndividualBusinessPresenter();
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		title.setText("企业商家入驻");
		// The answer comes back through getMerchantapplySuccess or getMerchantapplyFail, which
		// fill or leave the fields declared above.
		presenter.loadMerchantApply();
	}


	/**
	 * One handler serves every bound clickable view and dispatches on the view id. Photo slots and
	 * submit also guard against rapid repeats with the inherited isFastClick check.
	 */
	@OnClick({R.id.subit_tv, R.id.faren_idcard_zhen_iv, R.id.faren_idcard_bei_iv, R.id.operator_idcard_zhen_iv, R.id.operator_idcard_bei_iv, R.id.idcard_shouchi_iv, R.id.goback_iv, R.id.operator_titlell, R.id.faren_ll})
	public void onclick(View view)
	{
		switch (view.getId())
		{
			// 法人身份证正面照
			case R.id.faren_idcard_zhen_iv:
				// When isFastClick(1000) reports true, the tap is dropped before imageType
				// changes, so a quick double tap does not open the picker twice.
				if (isFastClick(1000))
				{
					return;
				}
				// The slot must be set before the picker opens, because onMessageEvent reads
				// imageType when the chosen image arrives.
				imageType = 1;
				openImageSelector();
				break;

			// 法人身份证反面照
			case R.id.faren_idcard_bei_iv:
				if (isFastClick(1000))
				{
					return;
				}
				imageType = 2;
				openImageSelector();
				break;

			// 经营者身份证正面照
			case R.id.operator_idcard_zhen_iv:
				if (isFastClick(1000))
				{
					return;
				}
				imageType = 3;
				openImageSelector();
				break;

			// 经营者身份证反面照
			case R.id.operator_idcard_bei_iv:
				if (isFastClick(1000))
				{
					return;
				}
				imageType = 4;
				openImageSelector();
				break;

			// 手持二代证半身照
			case R.id.idcard_shouchi_iv:
				if (isFastClick(1000))
				{
					return;
				}
				imageType = 5;
				openImageSelector();
				break;

			case R.id.subit_tv://提交
				// Submit uses a longer window of 1500 than the photo slots.
				if (isFastClick(1500))
				{
					return;
				}

				// Checks run in a fixed order and stop at the first missing field, so each tap
				// shows at most one toast. Example: with personType 2 and only the hand-held photo
				// missing, the four ID checks pass and the operator hand-held message appears.
				if (legalRepFrontImgUrl == null || legalRepFrontImgUrl.trim().length() == 0)
				{
					AppUtils.showToast("请上传法人身份证正面照");
					return;
				}

				if (legalRepBackImgUrl == null || legalRepBackImgUrl.trim().length() == 0)
				{
					AppUtils.showToast("请上传法人身份证背面照");
					return;
				}

				// The operator tab requires all five photos. The legal-representative tab requires
				// only the two legal ID photos and the hand-held one.
				if (personType == 2)
				{
					if (managerFrontImgUrl == null || managerFrontImgUrl.trim().length() == 0)
					{
						AppUtils.showToast("请上传经营者身份证正面照");
						return;
					}

					if (managerBackImgUrl == null || managerBackImgUrl.trim().length() == 0)
					{
						AppUtils.showToast("请上传经营者身份证背面照");
						return;
					}

					if (handHeldImgUrl == null || handHeldImgUrl.trim().length() == 0)
					{
						AppUtils.showToast("请上传经营者手持身份证半身照");
						return;
					}
				} else
				{
					// Same field as the operator branch, but with the legal-representative
					// wording.
					if (handHeldImgUrl == null || handHeldImgUrl.trim().length() == 0)
					{
						AppUtils.showToast("请上传法人手持身份证半身照");
						return;
					}
				}

				// Arguments are type code, legal front, legal back, manager front, manager back,
				// hand-held. For type "1", both manager slots are sent as empty strings, even if
				// the fields still hold URLs loaded earlier.
				if (personType == 1)
				{
					presenter.submitSecondHalfMaterial("1", "" + legalRepFrontImgUrl, "" + legalRepBackImgUrl, "", "", "" + handHeldImgUrl);
				} else
				{
					presenter.submitSecondHalfMaterial("2", "" + legalRepFrontImgUrl, "" + legalRepBackImgUrl, "" + managerFrontImgUrl, "" + managerBackImgUrl, "" + handHeldImgUrl);
				}
				break;

			case R.id.goback_iv://返回
				ActivityUtils.finishWithSlideOut(this);
				break;


			// 法人
			case R.id.faren_ll:
				// Switching tabs changes only personType and the display. URLs already stored for
				// the hidden operator slots are kept and reappear if the operator tab is chosen
				// again.
				personType = 1;
				operator_ll.setVisibility(View.GONE);
				// The selected tab gets the first colour and the other tab the second.
				// getMerchantapplySuccess applies the same pair, so the two places must stay in
				// sync.
				faren_tv.setTextColor(Color.parseColor("#ffb7781b"));
				operator_tv.setTextColor(Color.parseColor("#ff333333"));

				faren_line.setVisibility(View.VISIBLE);
				operator_line.setVisibility(View.INVISIBLE);

				type_title.setText("上传法人手持身份证半身照");
				break;


			// 经营者
			case R.id.operator_titlell:
				personType = 2;
				operator_ll.setVisibility(View.VISIBLE);
				operator_tv.setTextColor(Color.parseColor("#ffb7781b"));
				faren_tv.setTextColor(Color.parseColor("#ff333333"));

				faren_line.setVisibility(View.INVISIBLE);
				operator_line.setVisibility(View.VISIBLE);

				type_title.setText("上传经营者手持身份证半身照");
				break;

		}
	}

	@Override
	public void getMerchantapplySuccess(Merchantapply.DataBean body)
	{
		// A null body leaves every URL field, preview and the tab selection as they were.
		if (null != body)
		{
			// 法人/企业负责人身份证正面照地址
			legalRepFrontImgUrl = body.getLegalRepresentativeIdentityCardFrontImgUrl();

			// 法人/企业负责人身份证反面照地址
			legalRepBackImgUrl = body.getLegalRepresentativeIdentityCardBackImgUrl();

			// 经营者/管理者-身份证正面照
			managerFrontImgUrl = body.getManagerIdentityCardFrontImgUrl();

			// 经营者/管理者-身份证反面照
			managerBackImgUrl = body.getManagerIdentityCardBackImgUrl();

			// 手持二代证半身照
			handHeldImgUrl = body.getManagerIdentityCardWithCustomerImgUrl();


			// All five slots are previewed, whatever the identity type, so the operator slots are
			// already filled if that tab is shown later.
			ImageLoader.loadImage(this, "" + legalRepFrontImgUrl, R.drawable.add_idicon,
					R.drawable.add_idicon, faren_idcard_zhen_iv);

			ImageLoader.loadImage(this, "" + legalRepBackImgUrl, R.drawable.add_idicon,
					R.drawable.add_idicon, faren_idcard_bei_iv);

			ImageLoader.loadImage(this, "" + managerFrontImgUrl, R.drawable.add_idicon,
					R.drawable.add_idicon, operator_idcard_zhen_iv);

			ImageLoader.loadImage(this, "" + managerBackImgUrl, R.drawable.add_idicon,
					R.drawable.add_idicon, operator_idcard_bei_iv);

			ImageLoader.loadImage(this, "" + handHeldImgUrl, R.drawable.add_idicon,
					R.drawable.add_idicon, idcard_shouchi_iv);

			// 身份类型为 "1" 时按法人显示，否则按经营者显示
			String identityType = body.getIdentityType();

			// These branches repeat the tab-click code in onclick. This keeps personType
			// consistent with what submit will validate.
			if ("1".equals(identityType))
			{
				// 法人
				personType = 1;
				operator_ll.setVisibility(View.GONE);
				faren_tv.setTextColor(Color.parseColor("#ffb7781b"));
				operator_tv.setTextColor(Color.parseColor("#ff333333"));

				faren_line.setVisibility(View.VISIBLE);
				operator_line.setVisibility(View.INVISIBLE);

				type_title.setText("上传法人手持身份证半身照");
			} else
			{
				// 经营者
				personType = 2;
				operator_ll.setVisibility(View.VISIBLE);
				operator_tv.setTextColor(Color.parseColor("#ffb7781b"));
				faren_tv.setTextColor(Color.parseColor("#ff333333"));

				faren_line.setVisibility(View.INVISIBLE);
				operator_line.setVisibility(View.VISIBLE);

				type_title.setText("上传经营者手持身份证半身照");
			}
		}
	}

	/**
	 * On failure nothing changes: URLs stay empty and personType stays at its current value.
	 */
	@Override
	public void getMerchantapplyFail()
	{

	}

	/**
	 * Runs on the main thread, so it may touch views. Only messages with code 2 are handled, and
	 * their message text is taken as the picked file path.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CodeMessage codeMessage)
	{
		if (null != codeMessage && codeMessage.getCode() == 2)
		{
			String imgPath = codeMessage.getMessage();

			// The preview loads straight from the local file before the upload finishes. The URL
			// field is only updated in upLoadImgSuccess, so a submit made before then still sees
			// the old value.
			if (imageType == 1)
			{
				// 法人-身份证正面
				ImageLoader.loadImage(this, "file://" + imgPath, R.drawable.ic_placeholder,
						R.drawable.ic_placeholder, faren_idcard_zhen_iv);

			} else if (imageType == 2)
			{
				// 法人-身份证反面
				ImageLoader.loadImage(this, "file://" + imgPath, R.drawable.ic_placeholder,
						R.drawable.ic_placeholder, faren_idcard_bei_iv);
			} else if (imageType == 3)
			{
				// 经营者-身份证正面
				ImageLoader.loadImage(this, "file://" + imgPath, R.drawable.ic_placeholder,
						R.drawable.ic_placeholder, operator_idcard_zhen_iv);
			} else if (imageType == 4)
			{
				// 经营者-身份证反面
				ImageLoader.loadImage(this, "file://" + imgPath, R.drawable.ic_placeholder,
						R.drawable.ic_placeholder, operator_idcard_bei_iv);

			} else
			{
				// 手持二代证
				ImageLoader.loadImage(this, "file://" + imgPath, R.drawable.ic_placeholder,
						R.drawable.ic_placeholder, idcard_shouchi_iv);
			}

			// 上传图片
			uploadImageType = imageType;
			// The same path that was previewed is uploaded. The outcome returns through
			// upLoadImgSuccess or upLoadImgFail.
			presenter.uploadImage(new File(imgPath));
		}
	}


	/**
	 * @Description: 上传图片成功--
	 */
	@Override
	public void upLoadImgSuccess(List<UploadImageBean.DataBean> list)
	{
		// The slot is the one imageType named when the upload started. Only the first returned
		// item is used. A null or empty list leaves every URL field unchanged.
		if (null != list && list.size() > 0)
		{
			// Example: picking for the operator front slot sets imageType to 3, the snapshot
			// becomes 3, and the first returned absolute URL lands in managerFrontImgUrl.
			if (uploadImageType == 1)
			{
				// 法人,身份证正面
				legalRepFrontImgUrl = list.get(0).getAbsoluteUrl();
			} else if (uploadImageType == 2)
			{
				// 法人,身份证反面
				legalRepBackImgUrl = list.get(0).getAbsoluteUrl();

			} else if (uploadImageType == 3)
			{
				// 经营者,身份证正面
				managerFrontImgUrl = list.get(0).getAbsoluteUrl();
			} else if (uploadImageType == 4)
			{
				// 经营者,身份证反面
				managerBackImgUrl = list.get(0).getAbsoluteUrl();
			} else
			{
				// Covers slot 5 and any other value, including the initial 0, matching the preview
				// branch in onMessageEvent.
				handHeldImgUrl = list.get(0).getAbsoluteUrl();
			}
		}
	}

	/**
	 * @Description:上传图片失败--
	 */
	@Override
	public void upLoadImgFail()
	{

	}

	/**
	 * @Description:二次提交资料-- 返回申请编号
	 */
	@Override
	public void secondHalfMaterialSuccess(SecondHalfMaterialBeans.DataBean body)
	{
		// A null body keeps the user on this screen with nothing changed.
		if (null != body)
		{
			// The result screen is started first, and this activity finishes 500 ms later with its
			// slide-out. The status extra is passed as the string "3" alongside applyNo.
			Intent intent = new Intent(this, ApplicationResultsActivity.class);
			intent.putExtra("applyNo", body.getApplyNo());
			intent.putExtra("status", "3");
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

			// 延时关闭当前界面
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					ActivityUtils.finishWithSlideOut(EnterpriseIndividualBusinessActivity.this);
				}
			}, 500);
		}
	}

	/**
	 * @Description: 二次提交资料--失败
	 */
	@Override
	public void secondHalfMaterialFail()
	{

	}

	@Override
	public Dialog getLoadDialog()
	{
		// Returns the inherited loadDialog field, which may be null.
		return loadDialog;
	}

	@Override
	public void cancelLoadDialog()
	{
		// Calling this when no dialog exists or none is showing does nothing.
		if (null != loadDialog && loadDialog.isShowing())
		{
			loadDialog.dismiss();
		}
	}

	/**
	 * @Description: 打开相册--
	 */
	public void openImageSelector()
	{
		// If either permission is missing, both are requested with request code 25 and the picker
		// is not opened by this call. The picker opens only on a later call once both are granted.
		if (!PermissionUtil.hasPermissions(this, permissions))
		{
			PermissionUtil.requestPermissions(this, 25, permissions);
		} else
		{
			// 可以访问sd卡
			Intent videoIntent = new Intent(this, ImageSelectorActivity.class);
			// Single-selection mode means each event carries one path, which fills the one slot
			// named by imageType.
			videoIntent.putExtra("mode", ImageSelectorActivity.MODE_SINGLE);
			videoIntent.putExtra("picPosition", 2);
			// Launched with request code 0x42. The picked image is handled in onMessageEvent,
			// keyed by imageType.
			startActivityForResult(videoIntent, 0x42);
			overridePendingTransition(R.anim.in_from_bottom, 0);
		}
	}


}
