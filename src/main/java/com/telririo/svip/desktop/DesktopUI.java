/*
 * Desktop implementation of the UI hooks. Most calls forward to SendData or to small helper
 * classes for SMS, billing, sharing, push, badges and analytics, and a few only log. Every login
 * and registration sends the same machine-derived IMEI, so the server sees one device per OS user.
 */
package com.telririo.svip.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.controller.UI;
import com.telririo.svip.stubs.Analytics;
import com.telririo.svip.stubs.Badge;
import com.telririo.svip.stubs.Billing;
import com.telririo.svip.stubs.Facebook;
import com.telririo.svip.stubs.Push;
import com.telririo.svip.stubs.Sms;

import java.util.ArrayList;
import java.util.UUID;

public class DesktopUI implements UI {
	// login types sent in doLogin: 0 account (LoginStage), 1 guest, 2 Facebook (LoginStage.typeLogin = 2)
	private static final byte LOGIN_GUEST = 1;
	private static final byte LOGIN_FACEBOOK = 2;

	// the device id of this machine's user, in place of the phone's IMEI
	private static final String IMEI = UUID.nameUUIDFromBytes(("svip:" + System.getProperty("user.name")).getBytes()).toString();

	@Override
	public void onSendSMS(String body, String phone) {
		Sms.send(phone, body);
	}

	@Override
	public void onSendSMS9029(String syntax, String port) {
		Sms.send(port, syntax);
	}

	@Override
	public void onPayment(String productId) {
		// Only a purchase that Billing.buy reports as completed is sent to the server.
		if (Billing.buy(productId)) {
			SendData.send_data_inapp(productId, "");
		}
	}

	@Override
	public void onShowInAppPurchase() {
		Gdx.app.log("DesktopUI", "the store has no products");
		// Hides the waiting dialog, since no store screen opens here.
		BaseInfo.gI().game.mainScreen.dialogWaitting.onHide();
	}

	@Override
	public void shareLevelVip() {
		// Shares the file that takeScreenShot writes.
		Facebook.share("screenshot.png");
	}

	@Override
	public void takeScreenShot() {
		int w = Gdx.graphics.getBackBufferWidth();
		int h = Gdx.graphics.getBackBufferHeight();
		// Passing true flips the rows so the saved image is not upside down.
		byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, w, h, true);
		// Sets every fourth byte, the alpha of each RGBA pixel, to opaque; at 960x540 that is
		// 518,400 of 2,073,600 bytes.
		for (int i = 3; i < pixels.length; i += 4) {
			pixels[i] = (byte) 255;
		}
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
		PixmapIO.writePNG(Gdx.files.local("screenshot.png"), pixmap);
		pixmap.dispose();
	}

	@Override
	public int getcountry() {
		return 0;
	}

	@Override
	public void moibanbechoi(ArrayList<String> invitables) {
		Facebook.invite(invitables);
	}

	@Override
	public void OpenFBLink(String pageUrl, String pageId) {
		Gdx.net.openURI(pageUrl);
	}

	@Override
	public void onLogin(String user, String pass, byte type, String token) {
		SendData.doLogin(user, pass, type, IMEI, "", (byte) 0, "", token, "");
	}

	@Override
	public void onLoginFacebook() {
		SendData.doLogin(Facebook.userId(), "", LOGIN_FACEBOOK, IMEI, "", (byte) 1, Facebook.displayName(), Facebook.accessToken(), "");
	}

	@Override
	public void onLoginDuKhach() {
		// "guest" plus the first 8 characters of IMEI, its first hex group. With IMEI also used as
		// the password, a user gets the same guest account on every run.
		String user = "guest" + IMEI.substring(0, 8);
		SendData.doLogin(user, IMEI, LOGIN_GUEST, IMEI, "", (byte) 1, user, "", "");
	}

	@Override
	public void onRegister(String user, String pass) {
		SendData.onRegister(user, pass, IMEI, false);
	}

	@Override
	public int checkNetWork() {
		return 3;
	}

	@Override
	public void set_num_notification() {
		Badge.set(0);
	}

	@Override
	public void trackLogin(long userId) {
		Analytics.track("login " + userId);
	}

	@Override
	public void setShortcutBadge() {
		Badge.set(BaseInfo.gI().soTinNhan);
	}

	@Override
	public void trackPayment(int money, int type) {
		Analytics.track("payment " + money + " " + type);
	}

	@Override
	public void goInternetSetting() {
		Gdx.app.log("DesktopUI", "no network settings to open on the desktop");
	}

	@Override
	public void getRegID() {
		BaseInfo.gI().firebase_id = Push.registrationId(IMEI);
	}

	@Override
	public void onGetPhoneCSKH() {
		SendData.onGetPhoneCSKH();
	}
}
