/*
 * Shows a floating "- amount" label centred over a user actor, raises it 80 units over one second,
 * holds it half a second, then removes itself from its parent.
 */
package com.telririo.svip.stagegame.xocdia;

import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class AddDivMoney extends Group {

	Label money;

	public AddDivMoney(long num, ABSUser absUser) {
		money = new Label("- " + BaseInfo.formatmoney(num),
				ResourceManager.shared().styleCongtien);
		addActor(money);
		setSize(money.getWidth(), money.getHeight());

		// The centring reads the group width set just above; a 100-wide user at x 200 with a
		// 40-wide label starts at x 230.
		setPosition(absUser.getX() + absUser.getWidth() / 2 - getWidth() / 2,
				absUser.getY());
		addAction(Actions.sequence(Actions.moveTo(
				absUser.getX() + absUser.getWidth() / 2 - getWidth() / 2,
				absUser.getY() + 80, 1f), Actions.delay(.5f), Actions
				.run(new Runnable() {

					@Override
					public void run() {
						remove();
					}
				})));
	}
}
