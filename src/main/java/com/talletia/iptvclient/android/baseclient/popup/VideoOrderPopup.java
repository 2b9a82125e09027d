/*
 * Shows a bottom-anchored purchase popup that lists a sorted set of products, picks a default
 * payment method from the first product's order type, and requests a trade number for the selected
 * product. The constructor picks a portrait or landscape layout from the current orientation. It
 * then sorts the products, masks the user ID, and runs the matching setup method followed by its
 * listener binder. The binder must run second because it dereferences views the setup method
 * found. Listener, adapter and callback classes receive this instance and can reach its
 * package-private fields such as products, selectedIndex and payType. show dims the activity
 * window and dismiss restores it.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;
import com.talletia.servicesdk.auth.Product;
import com.talletia.servicesdk.zip.ServiceSdkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoOrderPopup extends PopupWindow {
	static final String TAG = VideoOrderPopup.class.getSimpleName();

	/**
	 * Host activity; it supplies resources and strings, and its window is dimmed by show and
	 * undimmed by dismiss.
	 */
	Activity activity;

	private View contentView;

	private LayoutInflater inflater;

	private Button stepOneCancelBtn;

	Button stepOneBuyBtn;

	private Button stepTwoCancelBtn;

	private Button stepTwoConfirmBtn;

	private Button payModelsBackBtn;

	private ListView productList;

	private TextView stepOneTitle;

	private TextView stepTwoTitle;

	private LinearLayout vipLayout;

	RelativeLayout phonePayLayout;

	private RelativeLayout aliPayLayout;

	/**
	 * True only when the configuration reported portrait at construction; landscape and undefined
	 * orientations both count as false, so the choice of layout and setup path is fixed for the
	 * popup's lifetime.
	 */
	private boolean isPortrait;

	/**
	 * Fed to createTransactionId and post-incremented, so each createTradeOrder call on this
	 * instance passes a new value: 0, then 1, then 2.
	 */
	private int transactionCounter = 0;

	private String categoryId;

	TextView phonePayContent;

	View phoneDivider;

	/**
	 * The caller's own list object, cast rather than copied, so sorting here reorders the caller's
	 * list too.
	 */
	ArrayList<Product> products;

	String payWayHint;

	PayResultCallback callback;

	String contentTypeName;

	String extraInfo;

	String extraParam;

	/**
	 * User ID as shown on screen; IDs longer than 10 characters are masked in the constructor,
	 * shorter ones stay unmasked.
	 */
	String maskedUserId;

	/**
	 * Default chosen in the setup methods from the first product's order type; starts as Phone
	 * before setup runs.
	 */
	PayType payType;

	String monthProductId;

	TextView payModelsTitle;

	TextView payModelsName;

	ImageView payModelsArrow;

	TextView payModelsChange;

	/**
	 * Set by show; null until the popup has been shown once.
	 */
	View anchorView;

	RelativeLayout payModelsChangeLayout;

	LinearLayout payModelsSelectLayout;

	/**
	 * Index into the sorted products used by createTradeOrder; it starts at 0, the same product
	 * the setup methods read for descriptions and the default pay type.
	 */
	int selectedIndex = 0;

	TextView vipDesText;

	TextView vipDesNote;

	TextView stepTwoContent;

	LinearLayout orderOneStep;

	LinearLayout orderTwoStep;

	/**
	 * Preconditions: productList must be an ArrayList, or the cast below throws
	 * ClassCastException, and it must be non-empty, because setup reads element 0. The stored
	 * UserID and Month_ProductID values must be non-null, since length() and contains() are called
	 * on them.
	 */
	public VideoOrderPopup(Activity context, List<Product> productList, String payWay, PayResultCallback payCallback,
			String contentType, String categoryId, String extraInfo, String extraParam) {
		super(context);
		activity = context;
		callback = payCallback;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The layout, the setup method and the listener set all follow from this one orientation
		// read.
		int orientation = context.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			isPortrait = true;
		} else {
			isPortrait = false;
		}

		if (isPortrait) {
			contentView = inflater.inflate(R.layout.video_popup_order, null);
		} else {
			contentView = inflater.inflate(R.layout.video_popup_order_landscape, null);
		}

		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// PopupWindow needs a non-null background for outside touches to dismiss it; combined with
		// setOutsideTouchable and setFocusable, a tap outside or the back key closes the popup
		// through dismiss().
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.mypopwindow_anim_bottom_up);

		products = (ArrayList<Product>) productList;

		// Sorting happens before setup, so every products.get(0) below refers to the first product
		// in ProductPriceComparator order, not the caller's original first.
		sortProducts();
		contentTypeName = contentType;
		payWayHint = payWay;
		this.categoryId = categoryId;
		this.extraInfo = extraInfo;
		this.extraParam = extraParam;
		maskedUserId = AccessLocalInfo.getUserInfoValueDirectly("UserID");
		payType = PayType.Phone;
		monthProductId = AccessLocalInfo.getPortalPropertyValueDirectly("Month_ProductID");
		// Keeps the first four characters, replaces indices 4 to 6 with three asterisks and keeps
		// the rest: "ABCDEFGHIJK" (11 characters) becomes "ABCD***HIJK". An ID of exactly 10
		// characters is left as is.
		if (maskedUserId.length() > 10) {
			maskedUserId = maskedUserId.substring(0, 4) + "***"
					+ maskedUserId.substring(7, maskedUserId.length());
		}

		// Each setup method must run before its binder, because the binder dereferences buttons
		// and layouts that only the setup assigns.
		if (isPortrait) {
			setupStepTwo(payWay);
			bindStepTwoListeners();
		} else {
			setupStepOne(payWay);
			bindStepOneListeners();
		}
	}

	/*支付选择单层界面初始化*/
	private void setupStepOne(String payWay) {

		// Landscape path: finds the single-step views, fills the product list, shows the first
		// product's description, enables payment switching only when more than one order type
		// exists, and picks the default pay type.
		payModelsArrow = (ImageView) contentView.findViewById(R.id.pay_models_arrow);
		payModelsChange = (TextView) contentView.findViewById(R.id.pay_models_change);
		stepOneCancelBtn = (Button) contentView.findViewById(R.id.step_one_btn_cancel);
		stepOneBuyBtn = (Button) contentView.findViewById(R.id.step_one_btn_buy);
		productList = (ListView) contentView.findViewById(R.id.product_list);
		stepOneTitle = (TextView) contentView.findViewById(R.id.step_one_title);
		orderOneStep = (LinearLayout) contentView.findViewById(R.id.order_one_step);
		payModelsSelectLayout = (LinearLayout) contentView.findViewById(R.id.pay_models_select_layout);
		vipLayout = (LinearLayout) contentView.findViewById(R.id.vip_layout);
		payModelsChangeLayout = (RelativeLayout) contentView.findViewById(R.id.pay_models_change_layout);
		phonePayLayout = (RelativeLayout) contentView.findViewById(R.id.phone_pay_layout);
		aliPayLayout = (RelativeLayout) contentView.findViewById(R.id.ali_pay_layout);
		payModelsTitle = (TextView) contentView.findViewById(R.id.pay_models_title);
		payModelsName = (TextView) contentView.findViewById(R.id.pay_models_name);
		phonePayContent = (TextView) contentView.findViewById(R.id.phone_pay_content);// 支付界面手机可充值的号码
		phoneDivider = contentView.findViewById(R.id.pay_models_line_two);
		phonePayContent.setText(activity.getResources().getString(R.string.phone_num) + maskedUserId);// 当PayView显示的时候界面上显示可以获取可以充值的手机号码
		payModelsBackBtn = (Button) contentView.findViewById(R.id.pay_models_back);
		vipDesText = (TextView) contentView.findViewById(R.id.vip_des_text);
		vipDesNote = (TextView) contentView.findViewById(R.id.vip_des_note);

		// An empty or null payWay leaves the layout's default title text.
		if (!TextUtils.isEmpty(payWay)) {
			stepOneTitle.setText(activity.getString(R.string.select_pay_way) + payWay);
		}

		// The adapter receives this popup, so it reads from the same sorted products list.
		OrderProductAdapter adapter = new OrderProductAdapter(this, activity);
		productList.setAdapter(adapter);

		//获得产品有效期
		if (products.get(0) != null) {
			String productVIP = products.get(0).getProductDesc();
			if (productVIP != null) {
				// String.split drops trailing empty strings. "A~B" sets the text to "A~" and the
				// note to "B". "~B" leaves the text at its layout default and sets the note to
				// "B". "A~" yields one element, so the text gets the whole "A~". A description
				// with no tilde goes entirely into the text.
				String desDate[] = productVIP.split("~");
				if (desDate.length > 1) {
					if (desDate[0].length() > 0) {
						vipDesText.setText(desDate[0] + "~");
					}
					vipDesNote.setText(desDate[1]);
				}
				else if (desDate.length > 0) {
					vipDesText.setText(products.get(0).getProductDesc());
				}
			}
		}
		payModelsChangeLayout.setOnClickListener(new RevealPaymentPanelListener(this));
		// Order type is a comma-separated list: "1,2" splits into 2 entries and makes the switcher
		// clickable with arrow and hint shown, while "1" gives 1 entry and hides them.
		if (products.get(0) != null && products.get(0).getOrderType() != null
				&& products.get(0).getOrderType().split(",").length > 1) {
			payModelsChangeLayout.setClickable(true);
			payModelsArrow.setVisibility(View.VISIBLE);
			payModelsChange.setVisibility(View.VISIBLE);
		} else {
			payModelsChangeLayout.setClickable(false);
			payModelsArrow.setVisibility(View.GONE);
			payModelsChange.setVisibility(View.GONE);
		}

		//设置默认支付方式
		if (products.get(0) != null && products.get(0).getOrderType() != null 
				&& products.get(0).getOrderType().contains("1")) { // 当支付列表中包含“1”时，自动切换到话费支付方式
			// The order-type test is a substring match, so "2,1" also selects phone billing.
			// Otherwise Ali is chosen and the phone title is hidden.
			payType = PayType.Phone;
			// 设置标题、号码
			payModelsTitle.setVisibility(View.VISIBLE);
			//如果是包月包,显示包月的话费账户标题
			if ("0".equals(products.get(0).getPurchaseType())
					&& monthProductId.contains(products.get(0).getProductCode())) {
				// The monthly title needs both purchase type "0" and the product code appearing as
				// a substring of the Month_ProductID portal value.
				payModelsTitle.setText(activity.getResources().getString(R.string.pay_model_phone_vip));
			} else {
				payModelsTitle.setText(activity.getResources().getString(R.string.pay_model_phone));
			}
			payModelsName.setText(activity.getResources().getString(R.string.phone_num) + maskedUserId);
		} else {                                                    // 反之则切换到支付宝支付
			payType = PayType.Ali;
			// 设置标题、 支付宝
			payModelsTitle.setVisibility(View.GONE);
			payModelsName.setText(activity.getResources().getString(R.string.alipay));
		}
		// Each listed view is passed to DisplayHelper.adaptView, for both the main step and the
		// payment-method panel.
		DisplayHelper.adaptView(contentView.findViewById(R.id.order_one_step));//一层界面
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_title));//主界面标题
		DisplayHelper.adaptView(contentView.findViewById(R.id.product_list));//中间包月包信息
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_line_bottom));//第一条线
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_btn_buy));//购买
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_vertical_line));//第二条线
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_btn_cancel));//取消
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_buttom));//一层主界面
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_line_title));//标题下面的线

		//支付方式选择界面
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_change_layout));//支付方式选择
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_title));//支付方式标题
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_name));//支付方式名字
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_arrow));//支付方式箭头
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_change));//请点击切换
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_select_layout));//选择界面
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_way));//选择支付方式
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_line_one));//选择界面第一条线
		DisplayHelper.adaptView(contentView.findViewById(R.id.phone_pay_layout));//话费支付布局
		DisplayHelper.adaptView(contentView.findViewById(R.id.phone_pay_title));//话费支付
		DisplayHelper.adaptView(contentView.findViewById(R.id.phone_pay_content));//话费号码
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_line_two));//选择界面第二条线
		DisplayHelper.adaptView(contentView.findViewById(R.id.ali_pay_layout));//支付宝支付布局
		DisplayHelper.adaptView(contentView.findViewById(R.id.ali_pay_title));//支付宝支付
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_line_three));//选择界面第三条线
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_buttom));//选择界面的返回键
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_back));

		DisplayHelper.adaptView(contentView.findViewById(R.id.product_layout));//中间包月包布局
		DisplayHelper.adaptView(contentView.findViewById(R.id.vip_layout));//VIP布局
		DisplayHelper.adaptView(contentView.findViewById(R.id.vip_des_text));//VIp文字
		DisplayHelper.adaptView(contentView.findViewById(R.id.vip_des_note));	//说明
		// Only the first step is made visible here; the payment selection layout keeps whatever
		// visibility the layout file gives it until a listener changes it.
		this.orderOneStep.setVisibility(View.VISIBLE);
	}

	/*支付选择单层界面ListenerSetter*/
	private void bindStepOneListeners() {
		// Every listener gets this popup instance, so they act on the shared fields set during
		// setupStepOne.
		stepOneBuyBtn.setOnClickListener(new ConfirmPriceListener(this));
		stepOneCancelBtn.setOnClickListener(new DismissClickListener(this));
		phonePayLayout.setOnClickListener(new PhonePayListener(this));
		aliPayLayout.setOnClickListener(new AlipayPayListener(this));
		payModelsBackBtn.setOnClickListener(new HidePaymentPanelListener(this));
	}

	/*支付选择二层界面初始化*/
	private void setupStepTwo(String payWay) {

		// Portrait path: the same steps as setupStepOne, plus lookups and adaptation for the
		// second-step title, content and confirm/cancel buttons. The change-layout listener class
		// also differs.
		payModelsArrow = (ImageView) contentView.findViewById(R.id.pay_models_arrow);
		payModelsChange = (TextView) contentView.findViewById(R.id.pay_models_change);
		stepOneCancelBtn = (Button) contentView.findViewById(R.id.step_one_btn_cancel);
		stepOneBuyBtn = (Button) contentView.findViewById(R.id.step_one_btn_buy);
		stepTwoCancelBtn = (Button) contentView.findViewById(R.id.step_two_btn_cancel);
		stepTwoConfirmBtn = (Button) contentView.findViewById(R.id.step_two_btn_confirm);
		productList = (ListView) contentView.findViewById(R.id.product_list);
		stepOneTitle = (TextView) contentView.findViewById(R.id.step_one_title);
		stepTwoTitle = (TextView) contentView.findViewById(R.id.step_two_title);
		stepTwoContent = (TextView) contentView.findViewById(R.id.step_two_content);
		orderOneStep = (LinearLayout) contentView.findViewById(R.id.order_one_step);
		orderTwoStep = (LinearLayout) contentView.findViewById(R.id.order_two_step);
		payModelsSelectLayout = (LinearLayout) contentView.findViewById(R.id.pay_models_select_layout);
		vipLayout = (LinearLayout) contentView.findViewById(R.id.vip_layout);
		payModelsChangeLayout = (RelativeLayout) contentView.findViewById(R.id.pay_models_change_layout);
		phonePayLayout = (RelativeLayout) contentView.findViewById(R.id.phone_pay_layout);
		aliPayLayout = (RelativeLayout) contentView.findViewById(R.id.ali_pay_layout);
		payModelsTitle = (TextView) contentView.findViewById(R.id.pay_models_title);
		payModelsName = (TextView) contentView.findViewById(R.id.pay_models_name);
		phonePayContent = (TextView) contentView.findViewById(R.id.phone_pay_content);// 支付界面手机可充值的号码
		phoneDivider = contentView.findViewById(R.id.pay_models_line_two);
		phonePayContent.setText(activity.getResources().getString(R.string.phone_num) + maskedUserId);// 当PayView显示的时候界面上显示可以获取可以充值的手机号码
		payModelsBackBtn = (Button) contentView.findViewById(R.id.pay_models_back);
		vipDesText = (TextView) contentView.findViewById(R.id.vip_des_text);
		vipDesNote = (TextView) contentView.findViewById(R.id.vip_des_note);

		if (!TextUtils.isEmpty(payWay)) {
			stepOneTitle.setText(activity.getString(R.string.select_pay_way) + payWay);
		}

		OrderProductAdapter adapter = new OrderProductAdapter(this, activity);
		productList.setAdapter(adapter);

		//获得产品有效期
		if (products.get(0) != null) {
			String productVIP = products.get(0).getProductDesc();
			if (productVIP != null) {
				String desDate[] = productVIP.split("~");
				if (desDate.length > 1) {
					if (desDate[0].length() > 0) {
						vipDesText.setText(desDate[0] + "~");
					}
					vipDesNote.setText(desDate[1]);
				}
				else if (desDate.length > 0) {
					vipDesText.setText(products.get(0).getProductDesc());
				}
			}
		}
		// Uses ShowPaymentPanelListener here, whereas the landscape path uses
		// RevealPaymentPanelListener; the clickable flag set just below decides whether either can
		// fire.
		payModelsChangeLayout.setOnClickListener(new ShowPaymentPanelListener(this));
		if (products.get(0) != null && products.get(0).getOrderType() != null
				&& products.get(0).getOrderType().split(",").length > 1) {
			payModelsChangeLayout.setClickable(true);
			payModelsArrow.setVisibility(View.VISIBLE);
			payModelsChange.setVisibility(View.VISIBLE);
		} else {
			payModelsChangeLayout.setClickable(false);
			payModelsArrow.setVisibility(View.GONE);
			payModelsChange.setVisibility(View.GONE);
		}

		//设置默认支付方式
		if (products.get(0) != null && products.get(0).getOrderType() != null 
				&& products.get(0).getOrderType().contains("1")) { // 当支付列表中包含“1”时，自动切换到话费支付方式
			payType = PayType.Phone;
			// 设置标题、号码
			payModelsTitle.setVisibility(View.VISIBLE);
			//如果是包月包,显示包月的话费账户标题
			if ("0".equals(products.get(0).getPurchaseType())
					&& monthProductId.contains(products.get(0).getProductCode())) {
				payModelsTitle.setText(activity.getResources().getString(R.string.pay_model_phone_vip));
			} else {
				payModelsTitle.setText(activity.getResources().getString(R.string.pay_model_phone));
			}
			payModelsName.setText(activity.getResources().getString(R.string.phone_num) + maskedUserId);
		} else {                                                    // 反之则切换到支付宝支付
			payType = PayType.Ali;
			// 设置标题、 支付宝
			payModelsTitle.setVisibility(View.GONE);
			payModelsName.setText(activity.getResources().getString(R.string.alipay));
		}
		DisplayHelper.adaptView(contentView.findViewById(R.id.order_one_step));//一层界面
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_title));//主界面标题
		DisplayHelper.adaptView(contentView.findViewById(R.id.product_list));//中间包月包信息
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_line_bottom));//第一条线
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_btn_buy));//购买
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_vertical_line));//第二条线
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_btn_cancel));//取消

		// Second-step views exist only in the portrait layout, so this block belongs only in this
		// method.
		DisplayHelper.adaptView(contentView.findViewById(R.id.order_two_step));
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_two_title));
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_two_content));//节目信息/内容
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_two_line_bottom));
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_two_btn_confirm));//确定
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_two_vertical_line));//第二条线
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_two_btn_cancel));//取消

		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_buttom));//一层主界面
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_two_buttom));//二层主界面
		DisplayHelper.adaptView(contentView.findViewById(R.id.step_one_line_title));//主界面标题下面的线

		//支付方式选择界面
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_change_layout));//支付方式选择
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_title));//支付方式标题
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_name));//支付方式名字
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_arrow));//支付方式箭头
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_change));//请点击切换
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_select_layout));//选择界面
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_way));//选择支付方式
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_line_one));//选择界面第一条线
		DisplayHelper.adaptView(contentView.findViewById(R.id.phone_pay_layout));//话费支付布局
		DisplayHelper.adaptView(contentView.findViewById(R.id.phone_pay_title));//话费支付
		DisplayHelper.adaptView(contentView.findViewById(R.id.phone_pay_content));//话费号码
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_line_two));//选择界面第二条线
		DisplayHelper.adaptView(contentView.findViewById(R.id.ali_pay_layout));//支付宝支付布局
		DisplayHelper.adaptView(contentView.findViewById(R.id.ali_pay_title));//支付宝支付
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_line_three));//选择界面第三条线
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_buttom));//选择界面的返回键
		DisplayHelper.adaptView(contentView.findViewById(R.id.pay_models_back));

		DisplayHelper.adaptView(contentView.findViewById(R.id.product_layout));//中间包月包布局
		DisplayHelper.adaptView(contentView.findViewById(R.id.vip_layout));//VIP布局
		DisplayHelper.adaptView(contentView.findViewById(R.id.vip_des_text));//VIp文字
		DisplayHelper.adaptView(contentView.findViewById(R.id.vip_des_note));	//说明
		// order_two_step is not made visible here; only the first step is forced visible.
		this.orderOneStep.setVisibility(View.VISIBLE);
	}

	/*时长单位编码转换为显示文字*/
	final String timeUnitLabel(String timeUnit) {
		// Maps codes "1" to "8" to day, week, month, half year, year, hour, minute and season
		// labels. Null or any other value, such as "9" or "", falls back to the minute label, the
		// same as "7".
		if ("1".equals(timeUnit)) {
			// 终端涉及时长，标识为 1 的 默认显示成天，即天会员
			return activity.getString(R.string.time_day);
		}
		else if ("2".equals(timeUnit)) {
			return activity.getString(R.string.time_week);
		}
		else if ("3".equals(timeUnit)) {
			return activity.getString(R.string.time_month);
		}
		else if ("4".equals(timeUnit)) {
			return activity.getString(R.string.time_half_year);
		}
		else if ("5".equals(timeUnit)) {
			return activity.getString(R.string.time_year);
		}
		else if ("6".equals(timeUnit)) {
			return activity.getString(R.string.time_hour);
		}
		else if ("7".equals(timeUnit)) {
			return activity.getString(R.string.time_min);
		}
		else if ("8".equals(timeUnit)) {
			return activity.getString(R.string.time_season);
		}
		else {
			return activity.getString(R.string.time_min);
		}
	}

	/*支付选择二层界面ListenerSetter*/
	private void bindStepTwoListeners() {
		// Called only after setupStepTwo, which is the only place the step-two buttons are
		// assigned; in landscape they stay null.
		stepOneBuyBtn.setOnClickListener(new PayConfirmClickListener(this));
		stepOneCancelBtn.setOnClickListener(new DismissClickListener2(this));
		stepTwoCancelBtn.setOnClickListener(new CloseDialogClickListener(this));
		stepTwoConfirmBtn.setOnClickListener(new OrderConfirmListener(this));
		phonePayLayout.setOnClickListener(new PhoneTabClickListener(this));
		aliPayLayout.setOnClickListener(new AlipayTabClickListener(this));
		payModelsBackBtn.setOnClickListener(new ShowMainPayViewListener(this));
	}

	/**
	 * 对产品列表排序
	 * 
	 */
	private void sortProducts() {
		// Sorts in place; the order comes from ProductPriceComparator, which receives this popup.
		Comparator<Product> comp = new ProductPriceComparator(this);
		Collections.sort(products, comp);
	}

	/**
	 * 生成商城购买流水号，占位符的替换采用直接替换
	 */
	final void createTradeOrder() {
		// Both values replace the {epgdomain} and {frame} placeholders after the whole URL is
		// assembled.
		String serIp = AccessLocalInfo.getUserInfoValueDirectly("SerIpAddress");
		String stypeurl = AccessLocalInfo.getUserInfoValueDirectly("StypeUrl");
		// Product code, purchase type and content code come from products at selectedIndex, so
		// selectedIndex must be within the list bounds. Counter post-increment gives each request
		// a fresh transaction id input. The values are concatenated as given, with no encoding,
		// and timestamp is sent empty.
		String url = "http://{epgdomain}:8080/iptvepg/{frame}/createtradeno.jsp?transactionid=" + ServiceSdkManager.getInstance().createTransactionId(transactionCounter++)
				+ "&spid=" + ConfigManager.getConfigValue("TransactionSp")
				+ "&userid=" + AccessLocalInfo.getUserInfoValueDirectly("UserID")
				+ "&usertoken=" + AccessLocalInfo.getUserInfoValueDirectly("UserToken")
				+ "&productid=" + products.get(selectedIndex).getProductCode()
				+ "&timestamp=" // 授权时间
				+ "&purchasetype=" + products.get(selectedIndex).getPurchaseType()
				+ "&categoryid=" + categoryId
				+ "&contentid=" + products.get(selectedIndex).getContentCode()
				+ "&contenttype=" + contentTypeName;
		// String.replace swaps every literal occurrence, so a placeholder is substituted wherever
		// it appears in the assembled string.
		url = url.replace("{epgdomain}", serIp);
		url = url.replace("{frame}", stypeurl);

		// The session cookie carries the login manager's HTTP session ID, so this request runs in
		// the same server session as the login.
		HttpRequest2 httpRequest = new HttpRequest2();
		httpRequest.setHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
		// The response goes to TradeQueryCallback, which receives this popup and so can read the
		// same products and selectedIndex.
		httpRequest.request(url, "GET", "", new TradeQueryCallback(this));

	}

	/**
	 * Records the anchor, shows the popup at the bottom of the anchor's window, then halves the
	 * activity window's alpha to dim what is behind it.
	 */
	public void show(View anchor) {
		anchorView = anchor;
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.5f;
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * Restores full window alpha before the base dismissal, so the dim set in show is undone on
	 * every path that calls dismiss, including outside touches.
	 */
	@Override
	public void dismiss() {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1f;
		activity.getWindow().setAttributes(lp);
		super.dismiss();
	}
}
