/*
 * Platform hooks the game reaches through MainGame.ui: SMS, in-app payment, social login and
 * sharing, screenshots, analytics, badges, network checks and push registration. DesktopUI is the
 * desktop implementation.
 */
package com.telririo.svip.controller;

import java.util.ArrayList;

// Nhung viec nen tang (desktop/dien thoai) lam cho game
public interface UI {
	public void onSendSMS(String body, String phone);
	public void onSendSMS9029(String syntax, String port);
	public void onPayment(String productId);
	public void onShowInAppPurchase();
	public void shareLevelVip();
	public void takeScreenShot();
	public int getcountry();
	public void moibanbechoi(ArrayList<String> invitables);
	public void OpenFBLink(String pageUrl, String pageId);
	/**
	 * DesktopUI forwards type unchanged to SendData.doLogin.
	 */
	public void onLogin(String user, String pass, byte type, String token);
	public void onLoginFacebook();
	public void onLoginDuKhach();
	public void onRegister(String user, String pass);
	public int checkNetWork();
	public void set_num_notification();
	public void trackLogin(long userId);
	public void setShortcutBadge();
	public void trackPayment(int money, int type);
	public void goInternetSetting();
	public void getRegID();
	public void onGetPhoneCSKH();
}
