/*
 * Desktop entry point that opens a 960x540 LWJGL3 window titled svip and runs MainGame with
 * DesktopUI as its platform hooks.
 */
package com.telririo.svip.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.telririo.svip.MainGame;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("svip");
		config.setWindowedMode(960, 540);
		new Lwjgl3Application(new MainGame(new DesktopUI()), config);
	}
}
