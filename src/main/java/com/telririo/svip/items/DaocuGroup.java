package com.telririo.svip.items;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.ABSUser;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

// đạo cụ bay từ avatar người ném tới avatar người bị ném
public abstract class DaocuGroup extends Group {
	private float time;

	public DaocuGroup(MainGame game, int idItem, float time, ABSUser from) {
		this.time = time;
		// atlas không có hình đạo cụ (dep_nem, shit_nem chưa được nạp): dùng hình mặt cười theo id
		Image img = new Image(ResourceManager.shared().matcuoi[idItem % ResourceManager.shared().matcuoi.length]);
		addActor(img);
		setSize(img.getWidth(), img.getHeight());
		setOrigin(Align.center);
		setTouchable(Touchable.disabled);
		setPosition(from.getX() + from.img_Avatar.getX(Align.center), from.getY() + from.img_Avatar.getY(Align.center), Align.center);
	}

	public void moveTo(ABSUser to) {
		addAction(Actions.sequence(
				Actions.parallel(
						Actions.moveToAligned(to.getX() + to.img_Avatar.getX(Align.center), to.getY() + to.img_Avatar.getY(Align.center), Align.center, time),
						Actions.rotateBy(360, time)),
				Actions.delay(0.5f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						finish();
						setVisible(false);
						remove();
					}
				})));
	}

	public abstract void finish();
}
