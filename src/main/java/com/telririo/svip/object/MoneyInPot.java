/*
 * Shows a pot's total on a hidden-background Chip and keeps a per-name list of MoneyChip
 * contributions. addChip raises the total and the caller's entry, addChip2 only the entry, and
 * rutChip lowers only the entry. The chiaChip methods take money out of the total at once and
 * animate chips on the given Stage toward another pot or a player.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.actor.Chip;
import com.telririo.svip.actor.ChipBay;
import com.telririo.svip.base.ABSUser;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Vector;

public class MoneyInPot extends Group {
	public float W;
	public Vector<MoneyChip> chipsPlayer = new Vector<MoneyChip>();
	public long moneyInPot = 0;
	/**
	 * Private display chip; only the two setters refresh its label.
	 */
	private Chip chip = new Chip();
	public ChipBay subChip;
	public ChipBay subChip1;
	public ChipBay subChip2;
	public Chip subChip3;
	

	public MoneyInPot() {
		this.chip.image_chip.setVisible(false);
		this.chip.bgTien.setVisible(false);
		this.subChip = new ChipBay();
		this.subChip1 = new ChipBay();
		this.subChip2 = new ChipBay();
		this.subChip3 = new Chip();
		this.addActor(this.chip);
		// The pot ignores touches so input passes to actors beneath it.
		this.setTouchable(Touchable.disabled);
		this.setSize(this.chip.getWidth(), this.chip.getHeight());
		this.setMoneyInPot(0);
	}

	public void resetData(){
		this.chipsPlayer.clear();
		this.setmMoneyInPotNonModifier(0);
	}
	
	public void setmMoneyInPotNonModifier(long money) {
		// Zero or negative amounts clamp to 0, so a deduction larger than the pot leaves it at 0.
		if (money <= 0) {
			money = 0;
		}
		this.moneyInPot = money;
		this.chip.setMoneyChip(money);
	}

	public void setMoneyInPot(long money) {
		if (money <= 0) {
			money = 0;
		}
		this.moneyInPot = money;
		this.chip.setMoneyChip(money);
	}

	/**
	 * Zero amounts are ignored. The total rises even for an empty name, but the display chip is
	 * not refreshed here. A matching entry keeps its original isSkip, and only a new entry takes
	 * the given flag.
	 */
	public void addChip(long money, String name, boolean isSkip) {
		if (money != 0) {
			this.moneyInPot += money;
			if(!name.equals("")){
				if (checkExist(name)) {
					for (int i = 0; i < this.chipsPlayer.size(); i++) {
						if (name.equals(this.chipsPlayer.get(i).name)) {
							this.chipsPlayer.get(i).money = this.chipsPlayer.get(i).money+money;
							break;
						}
					}
				} else {
					this.chipsPlayer.add(new MoneyChip(name, money, isSkip));
				}
			}
		}
	}
	
	/**
	 * Same per-name bookkeeping as addChip, but moneyInPot is left unchanged.
	 */
	public void addChip2(long money, String name, boolean isSkip) {
		if (money != 0) {
			if(!name.equals("")){
				if (checkExist(name)) {
					for (int i = 0; i < this.chipsPlayer.size(); i++) {
						if (name.equals(this.chipsPlayer.get(i).name)) {
							this.chipsPlayer.get(i).money = this.chipsPlayer.get(i).money+money;
							break;
						}
					}
				} else {
					this.chipsPlayer.add(new MoneyChip(name, money, isSkip));
				}
			}
		}
	}
	
	public boolean checkExist(String name){
		boolean check = false;
		for (int i = 0; i < this.chipsPlayer.size(); i++) {
			if (name.equals(this.chipsPlayer.get(i).name)) {
				check = true;
				break;
			} 
		}
		return check;
	}

	/**
	 * The pot drops by money right away. A new Chip then moves for 1 second to toChip, and toChip
	 * is credited only when the move ends. Example: pot 500, money 200 shows 300 at once, and
	 * toChip gains 200 after 1 second.
	 */
	public void chiaChipToChip(final long money, final MoneyInPot toChip,
			final Stage stage) {
		if (money != 0) {
			this.setmMoneyInPotNonModifier(this.moneyInPot - money);

			this.subChip3 = new Chip();
			this.subChip3.setMoneyChip(money);
			this.subChip3.setPosition(this.getX(), this.getY());
			this.subChip3.setVisible(true);
			stage.addActor(subChip3);

			this.subChip3.addAction(Actions.sequence(
					Actions.moveTo(toChip.getX(), toChip.getY(), 1),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							 toChip.setmMoneyInPotNonModifier(toChip.moneyInPot+money);
								subChip3.setVisible(false);
						}
					})));
		}
	}

	public void chiaChipToPlayer(final long money, final ABSUser player,
			final Stage stage) {
		// Only this pot is debited; the player is not credited here.
		if (money != 0) {
			this.setmMoneyInPotNonModifier(this.moneyInPot - money);

			// The three reused ChipBay actors hide their labels and fly to the player in 0.5, 0.7
			// and 0.9 seconds, so they arrive one after another.
			this.subChip.bgTien.setVisible(false);
			this.subChip.lb_sochip.setVisible(false);
			this.subChip1.bgTien.setVisible(false);
			this.subChip1.lb_sochip.setVisible(false);
			this.subChip2.bgTien.setVisible(false);
			this.subChip2.lb_sochip.setVisible(false);

			this.subChip.setMoneyChip(money);
			this.subChip1.setMoneyChip(money);
			this.subChip2.setMoneyChip(money);

			this.subChip.setPosition(this.getX(), this.getY());
			this.subChip1.setPosition(this.getX(), this.getY());
			this.subChip2.setPosition(this.getX(), this.getY());

			stage.addActor(subChip);
			stage.addActor(subChip1);
			stage.addActor(subChip2);

			this.subChip.addAction(Actions.sequence(
					Actions.moveTo(player.getX(), player.getY(), 0.5f),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							subChip.setVisible(false);
						}
					})));

			this.subChip1.addAction(Actions.sequence(
					Actions.moveTo(player.getX(), player.getY(), 0.7f),
					Actions.run(new Runnable() {

						@Override
						public void run() {
							subChip1.setVisible(false);
						}
					})));

			this.subChip2.addAction(Actions.sequence(
					Actions.moveTo(player.getX(), player.getY(), 0.9f),
					Actions.run(new Runnable() {

						@Override
						public void run() {
							subChip2.setVisible(false);
						}
					})));

		}
	}

	/**
	 * Only the first entry with this name is touched, and only if it holds at least money. For an
	 * entry of 100, taking 150 leaves it at 100. moneyInPot is not changed.
	 */
	public void rutChip(String name, long money) {
		if (money != 0) {
			for (int i = 0; i < this.chipsPlayer.size(); i++) {
				if (this.chipsPlayer.get(i).name.equals(name)) {
					if (this.chipsPlayer.get(i).money >= money) {
						this.chipsPlayer.get(i).money -= money;
					}
					break;
				}
			}
		}
	}

	/**
	 * The first loop seeds min with the first non-skipping entry, and the second loop keeps the
	 * smallest one. Skipping entries A 50, B 300 and C 200, with A skipping, gives 200. If no
	 * entry is playing, the result is -1.
	 */
	public long minIsPlaying() {
		long min = -1;
		for(int i=0;i<this.chipsPlayer.size();i++){
			if(!this.chipsPlayer.get(i).isSkip) {
				min = this.chipsPlayer.get(i).money;
				break;
			}
		}
		for (int i = 0; i < this.chipsPlayer.size();i++) {
			if (!this.chipsPlayer.get(i).isSkip&& (this.chipsPlayer.get(i).money <= min || min == -1)) {
				min = this.chipsPlayer.get(i).money;
			}
		}
		return min;
	}
	
	public void clearChipsPlayer(){
		for(int i=0;i<this.chipsPlayer.size();i++){
			if(this.chipsPlayer.get(i).money<=0){
				// After each removal the method recurses and rescans from index 0, so every entry
				// at 0 or below is removed.
				this.chipsPlayer.remove(i);
				this.clearChipsPlayer();
				break;
			}
		}
	}
}
