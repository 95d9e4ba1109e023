/*
 * Extends the table-game stage with a start button that is added hidden and is hidden again
 * whenever the table buttons are disabled. A click starts the game at once, or only after a
 * confirm dialog when some seated player is not ready.
 */
package com.telririo.svip.stagegame.base;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;

public class HasMasterStage extends CasinoStage{

	// button
	public MyButton btn_batdau;
	public HasMasterStage( MainScreen _screen) {
		super(_screen);
	}

	@Override
	public void addButton() {
		super.addButton();
		btn_batdau = new MyButton("Bắt Đầu", "btn_default_svip2", "btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				// Slots are checked from index 1 upward, and a slot counts as seated when its name
				// is non-empty, so a single seated player who is not ready is enough to trigger
				// the question.
				boolean ask = false;
				for (int i = 1; i < players.length; i++){
					if (players[i].getName().length() > 0 && !players[i].isReady()){
						ask = true;
						break;
					}
				}
				if (!ask){
					SendData.onStartGame();
					for (int i = 0; i < nUsers; i++){
						players[i].setVisibleRank(false);
					}
				}else{
					screen.dialogConfirm.onShow("Còn người chưa sẵn sàng.\nBạn có muốn bắt đầu không?", "", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk){
								SendData.onStartGame();
								for (int i = 0; i < nUsers; i++){
									players[i].setVisibleRank(false);
								}
							}
						}
					});
				}
			}
		};
		btn_batdau.setVisible(false);
		this.addActor(btn_batdau);
	}
	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		btn_batdau.setVisible(false);
	}


}
