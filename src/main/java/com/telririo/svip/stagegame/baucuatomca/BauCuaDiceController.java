/*
 * Plays a dice roll: startRollaDice shows the roll animation and calls BaseInfo's xocdia, then
 * after 1.55 s swaps the animation for the result faces and tells the table's bet panel which
 * results to darken. The controller takes the animation's size, and the result view sits at (30,
 * 30) inside it.
 */
package com.telririo.svip.stagegame.baucuatomca;

import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaDiceAnimation;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaDiceResult;

public class BauCuaDiceController extends Group {

	private BauCuaTable bauCuaTable;
	private BauCuaDiceAnimation bauCuaDiceAnimation;
	private BauCuaDiceResult bauCuaDiceResult;
	public BauCuaDiceController(BauCuaTable _bauCuaTable) {
		this.bauCuaTable = _bauCuaTable;
		bauCuaDiceAnimation = new BauCuaDiceAnimation();
		bauCuaDiceResult = new BauCuaDiceResult();
		this.addActor(bauCuaDiceAnimation);
		this.addActor(bauCuaDiceResult);
		bauCuaDiceResult.setPosition(30, 30);
		this.setSize(bauCuaDiceAnimation.getWidth(), bauCuaDiceAnimation.getHeight());
		bauCuaDiceResult.setVisible(false);
	}

	public void startRollaDice (final int[] result){
		this.bauCuaDiceResult.setVisible(false);
		this.bauCuaDiceAnimation.setVisible(true);
		this.bauCuaDiceAnimation.startAnimation();
		BaseInfo.gI().xocdia();

		// The result array is read only when the delayed action runs, so the caller must not
		// change it during those 1.55 s.
		this.addAction(Actions.delay(1.55f, Actions.run(new Runnable() {
			@Override
			public void run() {
				bauCuaDiceAnimation.setVisible(false);
				bauCuaDiceResult.setVisible(true);
				bauCuaDiceResult.setResult(result);
				
				bauCuaTable.bauCuaBetType.setBetTypeToDark(result);
			}
		})));
	}
}
