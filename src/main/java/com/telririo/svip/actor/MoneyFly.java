/*
 * Shows a rising money label over a player seat or a given point, then hides it. The group holds
 * two stacked yellow labels, one for gains and one for losses. Each onFly call clears pending
 * actions and shows one label while hiding the other. It queues the text change on the application
 * thread through postRunnable, places the group at the start point, then runs a sequence that
 * rises, waits and hides the shown label. Only the labels are hidden at the end, never the group
 * itself.
 */
package com.telririo.svip.actor;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.xocdia.XocDiaStage;

public class MoneyFly extends Group{	
	/**
	 * Used for non-negative amounts, or, in the string-based overload, for strings containing "+"
	 * or "0". Both labels sit at (0,0) on top of each other, so visibility alone decides which one
	 * is seen.
	 */
	private Label lblMoneyWin;
	private Label lblMoneyLose;
	public MoneyFly(CasinoStage stage){
		// The XocDiaStage branch aligns the text left (Align.left is 8) inside the 175-wide
		// labels. Every other stage centres it (Align.center is 1). The two branches are otherwise
		// identical.
		if (stage instanceof XocDiaStage) {
			lblMoneyWin = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyWin.setWidth(175);
			lblMoneyWin.setAlignment(8);
			lblMoneyWin.setPosition(0, 0);
			
			lblMoneyLose = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyLose.setWidth(175);
			lblMoneyLose.setAlignment(8);
			lblMoneyLose.setPosition(0, 0);
			
			addActor(lblMoneyWin);
			addActor(lblMoneyLose);
			setWidth(175);
			// The 0.85 scale only affects how the group is drawn; getWidth() still returns 175,
			// and the onFly centring maths uses that value.
			setScale(0.85f);
		} else {
			lblMoneyWin = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyWin.setWidth(175);
			lblMoneyWin.setAlignment(1);
			lblMoneyWin.setPosition(0, 0);
			
			lblMoneyLose = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyLose.setWidth(175);
			lblMoneyLose.setAlignment(1);
			lblMoneyLose.setPosition(0, 0);
			
			addActor(lblMoneyWin);
			addActor(lblMoneyLose);
			setWidth(175);
			setScale(0.85f);
		}
	}
	
	/**
	 * Builds the same centred layout as the non-XocDia branch of the stage constructor.
	 */
	public MoneyFly(){
		lblMoneyWin = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
		lblMoneyWin.setWidth(175);
		lblMoneyWin.setAlignment(1);
		lblMoneyWin.setPosition(0, 0);
		
		lblMoneyLose = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
		lblMoneyLose.setWidth(175);
		lblMoneyLose.setAlignment(1);
		lblMoneyLose.setPosition(0, 0);
		
		addActor(lblMoneyWin);
		addActor(lblMoneyLose);
		setWidth(175);
		setScale(0.85f);
	}
	
	/**
	 * Starts at the player's y with the group horizontally centred on the player: a player centre
	 * x of 400 gives x = 400 − 87.5 = 312.5. Only non-negative amounts under gameID 9 switch to
	 * the avatar-based x; negative amounts keep the centred x.
	 */
	public void onFly(final ABSUser player, long money, final int gameID){
		
		float y = player.getY();
		float x = player.getX(Align.center) - getWidth()/2f;
		
		// Clearing cancels a rise still in progress, including its pending hide step, so each call
		// sets both labels' visibility explicitly.
		clearActions();
		if(money >= 0){
			if (gameID == 9) {
				x = player.getX() - player.img_Avatar.getWidth() / 2f;
			} else {
				x = player.getX(Align.center) - getWidth()/2f;
			}
			final String strmoney = "+"+BaseInfo.formatMoney(money);
			lblMoneyWin.setVisible(true);
			lblMoneyLose.setVisible(false);
			// The text is set later on the application thread, while visibility and position
			// change at once in this call.
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					lblMoneyWin.setText(strmoney);
				}
			});
			
			// setPosition must run before the sequence is built, because moveTo is given getX(),
			// which must already be the new x. The group then climbs 50 units in 0.8 s, waits 2.5
			// s, and the final action hides the label and returns true so it ends.
			setPosition(x, y);
			addAction(sequence(moveTo(getX(), y+50, 0.8f), delay(2.5f), new Action() {
				
				@Override
				public boolean act(float delta) {
					lblMoneyWin.setVisible(false);
					return true;
				}
			}));
		}else{
			// The amount is negated so formatMoney receives the magnitude, and the minus sign is
			// added by hand.
			money = -1 * money;
			final String strmoney = "-"+BaseInfo.formatMoney(money);
			lblMoneyLose.setVisible(true);
			lblMoneyWin.setVisible(false);
			setPosition(x, y);
			
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					lblMoneyLose.setText(strmoney);
				}
			});
			addAction(sequence(moveTo(getX(), y+50, 0.8f), delay(2.5f), new Action() {
				
				@Override
				public boolean act(float delta) {
					lblMoneyLose.setVisible(false);
					return true;
				}
			}));
		}
	}
	
	/**
	 * Takes the text straight from player.moneyFly and picks the start point from gameID,
	 * player.pos and the text length. The sequence rises 95 units instead of 50.
	 */
	public void onFly(final ABSUser player, final int gameID){
		
		
		
		float y = player.getY();
		float x = 0 ;
		// For gameID 10, x is based on the avatar width and y starts 50 below the player.
		if (gameID == 10){
			x = player.getX(Align.center) - player.img_Avatar.getWidth() / 2f;
			y = player.getY() - 50;
		}else{
			// For games 2, 4, 5 and 8, seat 4 shifts 30 right when the text is longer than 6
			// characters. For example, 7 characters give centre − 87.5 + 30.
			if (gameID == 2) {
				if (player.pos == 4) {
					if (player.moneyFly.length() > 6) {
						x = player.getX(Align.center) - getWidth()/2f + 30;
					} else {
						x = player.getX(Align.center) - getWidth()/2f;
					}
				} else {
					x = player.getX(Align.center) - getWidth()/2f;
				}
			} else if (gameID == 8 || gameID == 5 || gameID == 4) {
				if (player.pos == 4) {
					if (player.moneyFly.length() > 6) {
						x = player.getX(Align.center) - getWidth()/2f + 30;
					} else {
						x = player.getX(Align.center) - getWidth()/2f;
					}
				} else {
					x = player.getX(Align.center) - getWidth()/2f;
				}
				// Games 8, 5 and 4 also start 30 lower for seats 3 to 6; the later check for 5 and
				// 4 overrides this.
				if (player.pos == 3 || player.pos == 4 || player.pos == 5 || player.pos == 6) {
					y = player.getY() - 30;
				}
			}  else if (gameID == 3) {
				// For gameID 3, seat 1 shifts 30 left and seat 3 shifts 30 right.
				if (player.pos == 1) {
					if (player.moneyFly.length() >= 0) {
						x = player.getX(Align.center) - getWidth()/2f - 30;
					} else {
						x = player.getX(Align.center) - getWidth()/2f;
					}					
				} else if (player.pos == 3){
					if (player.moneyFly.length() >= 0) {
						x = player.getX(Align.center) - getWidth()/2f + 30;
					} else {
						x = player.getX(Align.center) - getWidth()/2f;
					}
				} else {
					x = player.getX(Align.center) - getWidth()/2f;
				}
			} else if (player.pos == 3 || player.pos == 0) {
				if (player.moneyFly.length() > 4) {
					x = player.getX(Align.center) - getWidth()/2f + 40;
				} else {
					x = player.getX(Align.center) - getWidth()/2f;
				}
			} else {
				x = player.getX(Align.center) - getWidth()/2f;
			}
			// For gameID 9, this runs after the chain above and replaces its x.
			if (gameID == 9) {
				x = player.getX(Align.center) - player.img_Avatar.getWidth() / 2f;
				if (player.pos == 3 || player.pos == 4 || player.pos == 5) {
					y = player.getY() - 30;
				}
			} 
			
			
			
			// This runs last, so games 4 and 5 end at 15 above the player, not 30 below.
			if (gameID == 0 || gameID == 5|| gameID == 4) {
				y = player.getY() + 15;
			
			}
		}
		
		
		clearActions();
		// Only this overload changes the font scale, and nothing here resets it, so later calls
		// through the other overloads keep 0.8.
		lblMoneyWin.setFontScale(0.8f);
		lblMoneyLose.setFontScale(0.8f);
		
		// The loss label is used only when the text has neither "+" nor "0". For example, "-500"
		// contains a "0", so it goes to the win label.
		if(!player.moneyFly.contains("+") && !player.moneyFly.contains("0")){
			lblMoneyLose.setVisible(true);
			lblMoneyWin.setVisible(false);
			setPosition(x, y);
			
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					lblMoneyLose.setText(player.moneyFly);
				}
			});
			addAction(sequence(moveTo(getX(), y+95, 0.8f), delay(2.5f), new Action() {
				
				@Override
				public boolean act(float delta) {
					lblMoneyLose.setVisible(false);
					return true;
				}
			}));
		}else{
			lblMoneyWin.setVisible(true);
			lblMoneyLose.setVisible(false);
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					lblMoneyWin.setText(player.moneyFly);
				}
			});
			
			setPosition(x, y);
			addAction(sequence(moveTo(getX(), y+95, 0.8f), delay(2.5f), new Action() {
				
				@Override
				public boolean act(float delta) {
					lblMoneyWin.setVisible(false);
					return true;
				}
			}));
		}
	}
	
	/**
	 * Same flow as the player-based numeric overload, except the caller supplies the start point
	 * directly.
	 */
	public void onFly(float x,float y, long money){
		clearActions();
		if(money >= 0){
			final String strmoney = "+"+BaseInfo.formatMoney(money);
			lblMoneyWin.setVisible(true);
			lblMoneyLose.setVisible(false);
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					lblMoneyWin.setText(strmoney);
				}
			});
			
			setPosition(x, y);
			addAction(sequence(moveTo(getX(), y+50, 0.8f), delay(2.5f), new Action() {
				
				@Override
				public boolean act(float delta) {
					lblMoneyWin.setVisible(false);
					return true;
				}
			}));
		}else{
			money = -1 * money;
			final String strmoney = "-"+BaseInfo.formatMoney(money);
			lblMoneyLose.setVisible(true);
			lblMoneyWin.setVisible(false);
			setPosition(x, y);
			
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					lblMoneyLose.setText(strmoney);
				}
			});
			addAction(sequence(moveTo(getX(), y+50, 0.8f), delay(2.5f), new Action() {
				
				@Override
				public boolean act(float delta) {
					lblMoneyLose.setVisible(false);
					return true;
				}
			}));
		}
	}
	
	/**
	 * Rises 400 units over 1.2 s, pulses the scale between 2.2 and 2.0 for five 1-second steps,
	 * waits 2 s, then hides the label: about 8.2 s in all. The group's scale stays at 2.2
	 * afterwards, since only the constructors set 0.85.
	 */
	public void onFly(float x,float y, long money,boolean isVongQuay){
		clearActions();
		if(money >= 0){
			final String strmoney = "+"+BaseInfo.formatMoney(money);
			lblMoneyWin.setVisible(true);
			lblMoneyLose.setVisible(false);
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					lblMoneyWin.setText(strmoney);
				}
			});
			
			setPosition(x, y);
			addAction(sequence(moveTo(getX(), y+400, 1.2f),Actions.scaleTo(2.2f, 2.2f, 1),Actions.scaleTo(2.0f, 2.0f, 1),Actions.scaleTo(2.2f, 2.2f, 1),Actions.scaleTo(2.0f, 2.0f, 1),Actions.scaleTo(2.2f, 2.2f, 1), delay(2.0f), new Action() {
				
				@Override
				public boolean act(float delta) {
					lblMoneyWin.setVisible(false);
					return true;
				}
			}));
		}else{
			money = -1 * money;
			final String strmoney = "-"+BaseInfo.formatMoney(money);
			lblMoneyLose.setVisible(true);
			lblMoneyWin.setVisible(false);
			setPosition(x, y);
			
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					lblMoneyLose.setText(strmoney);
				}
			});
			addAction(sequence(moveTo(getX(), y+400, 1.2f),Actions.scaleTo(2.2f, 2.2f, 1),Actions.scaleTo(2.0f, 2.0f, 1),Actions.scaleTo(2.2f, 2.2f, 1),Actions.scaleTo(2.0f, 2.0f, 1),Actions.scaleTo(2.2f, 2.2f, 1), delay(2.0f), new Action() {
				
				@Override
				public boolean act(float delta) {
					lblMoneyLose.setVisible(false);
					return true;
				}
			}));
		}
	}
}
