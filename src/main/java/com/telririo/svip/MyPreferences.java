/*
 * Thin wrapper over the libGDX Preferences store named svip that keeps the player's settings and
 * login data. Every put or set call flushes at once, so each value is on disk before the method
 * returns. Every get supplies a default when the key is absent.
 */
package com.telririo.svip;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.telririo.svip.statics.Res;

public class MyPreferences {
	private Preferences pref = Gdx.app.getPreferences("svip");

	public boolean getRung() {
		// Defaults to true when the key was never written, and getAmthanh does the same.
		return pref.getBoolean("rung", true);
	}

	public void putRung(boolean rung) {
		pref.putBoolean("rung", rung).flush();
	}

	public boolean getAmthanh() {
		return pref.getBoolean("amthanh", true);
	}

	public void putAmthanh(boolean amthanh) {
		pref.putBoolean("amthanh", amthanh).flush();
	}

	public String getUsername() {
		return pref.getString("username", "");
	}

	public void putUsername(String username) {
		pref.putString("username", username).flush();
	}

	public String getPassword() {
		return pref.getString("password", "");
	}

	public void putPassword(String password) {
		pref.putString("password", password).flush();
	}

	public boolean getSavePas() {
		// Defaults to false, unlike rung and amthanh.
		return pref.getBoolean("savepas", false);
	}

	public void putSavePas(boolean savePas) {
		pref.putBoolean("savepas", savePas).flush();
	}

	public int getTypeLogin() {
		// Returns 0 until setTypeLogin has stored another value.
		return pref.getInteger("typelogin", 0);
	}

	public void setTypeLogin(int typeLogin) {
		pref.putInteger("typelogin", typeLogin).flush();
	}

	public void setLoginFirts(boolean loginFirst) {
		pref.putBoolean("loginfirst", loginFirst).flush();
	}

	public String getFBfanpage() {
		// Falls back to Res.TXT_Fanpage until putFBfanpage stores a value; getIDFBfanpage works
		// the same way with Res.TXT_ID_Fanpage.
		return pref.getString("fbfanpage", Res.TXT_Fanpage);
	}

	public void putFBfanpage(String fanpage) {
		pref.putString("fbfanpage", fanpage).flush();
	}

	public String getIDFBfanpage() {
		return pref.getString("idfbfanpage", Res.TXT_ID_Fanpage);
	}

	public void putIDFBfanpage(String id) {
		pref.putString("idfbfanpage", id).flush();
	}

	public void putPhone(String phone) {
		pref.putString("phone", phone).flush();
	}

	public void putPhone2(String phone2) {
		pref.putString("phone2", phone2).flush();
	}

	public void putMailDT(String mail) {
		pref.putString("maildt", mail).flush();
	}

	public void putMailNT(String mail) {
		pref.putString("mailnt", mail).flush();
	}
}
