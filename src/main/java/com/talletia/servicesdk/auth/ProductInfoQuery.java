/*
 * Holds a product info query and drives a UserAuthLoader built with the response keys from
 * getProductInfoKeys. Both constructors create the loader and clear it. loadProducts clears it
 * again, starts a load and records the caller's AuthCallback in a package-visible field, next to
 * the request, the result and the product list.
 */
package com.talletia.servicesdk.auth;

import com.talletia.servicesdk.auth.info.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供BMS的用户订购探询的业务入口。<br>
 */
public class ProductInfoQuery {
	/**
	 * Stays null when the no-argument constructor is used.
	 */
	ProductInfo request = null;
	AuthCallback callback = null;
	AuthResult result;
	List<Product> products;

	/**
	 * 构造
	 * 
	 * @param req
	 *            用户订购信息
	 */
	public ProductInfoQuery(ProductInfo req) {
		this.request = req;

		loader = new UserAuthLoader(this, getProductInfoKeys());
		// Starts empty; nothing in this class adds to it.
		products = new ArrayList<Product>();

        if(loader != null){
            loader.clear();
        }
	}

	public ProductInfoQuery() {
		loader = new UserAuthLoader(this, getProductInfoKeys());
		products = new ArrayList<Product>();

		if(loader != null){
			loader.clear();
		}
	}

	 /**
	  * Returns a new mutable list on each call. It includes every key that Product.populateFields
	  * reads, plus response-level keys such as returncode, errormsg and totalcount.
	  */
	 public static List<String> getProductInfoKeys(){
		 List<String> mapkeyList = new ArrayList<String>();
		 mapkeyList.add("returncode");
		 mapkeyList.add("authorizationid");
		 mapkeyList.add("autocontinueoption");
		 mapkeyList.add("balance");
		 mapkeyList.add("billdate");
		 mapkeyList.add("chargetype");
		 mapkeyList.add("columncode");
		 mapkeyList.add("contentcode");
		 mapkeyList.add("effectivedate");
		 mapkeyList.add("effecttime");
		 mapkeyList.add("endtime");
		 mapkeyList.add("errormsg");
		 mapkeyList.add("expiredtime");
		 mapkeyList.add("fee");
		 mapkeyList.add("isfree");
		 mapkeyList.add("limittimes");
		 mapkeyList.add("listprice");
		 mapkeyList.add("previewendtime");
		 mapkeyList.add("previewstarttime");
		 mapkeyList.add("productcode");
		 mapkeyList.add("productdesc");
		 mapkeyList.add("productname");
		 mapkeyList.add("producttype");
		 mapkeyList.add("prevuename");
		 mapkeyList.add("purchasephone ");
		 mapkeyList.add("purchasetype");
		 mapkeyList.add("servicecode");
		 mapkeyList.add("starttime");
		 mapkeyList.add("terminalflags");
		 mapkeyList.add("totalcount");
		 mapkeyList.add("userscenetype");
		 mapkeyList.add("rentalterm");
		 mapkeyList.add("rentalunit");
		 mapkeyList.add("reserve1");
	     mapkeyList.add("ordertype");
		 return mapkeyList;
	 }

	/**
	 * 加载产品包信息，并设置回调接口
	 * @param callback
	 */
	public void loadProducts(AuthCallback callback) {


		 // 清除 loader原有状态
	     loader.clear();
	     loader.load();
	     
	     this.callback = callback;
	}

	/** 内部 loader 对象 */
	private UserAuthLoader loader;

}
