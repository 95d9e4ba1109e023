/*
 * Animates one chip image along a Benzier path between two points, such as from a player to a
 * target point, or back to a player's area. Calling set prepares the chip, and dat_cua, move,
 * moveRemove or tra_tien then starts a trip. update advances the path parameter by 1.5 × delta
 * until it reaches 1. After a trip that removes the chip, update sets xoa_thoi so the caller can
 * drop it.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.utils.Benzier;

public class MoveMoney {
	private float x, y, time;
	private boolean isMove = false, isRemove = false;
	public boolean xoa_thoi=false;
	
	/**
	 * -1 until set is called.
	 */
	private int idcua = -1;
	private ABSUser user_dat = null;
	public int type_chip = -1;
	Vector2 toado=null;
	private TextureRegion region = ResourceManager.shared().chip_bayXD[0];
	private float width = region.getRegionWidth(), height = region.getRegionHeight();
	private Benzier benzier = new Benzier(new Vector2[] {new Vector2(0, 0)});

	/**
	 * Resets the trip state and picks the chip image by type. width and height stay those of
	 * chip_bayXD[0]. pos is stored as the same object reference, so dat_cua uses its values at the
	 * time dat_cua is called.
	 */
	public void set(ABSUser user_dat,Vector2 pos ,int idCuaDat, int type,final XocDiaStage xocDiaStage) {
		time = 0;
		idcua = idCuaDat;
		isMove = false;
		isRemove = false;
		this.user_dat = user_dat;
		type_chip = type;
		
		region = ResourceManager.shared().chip_bayXD[type_chip];
		
		toado=pos;

	}

	public int getIdCuaDat() {
		return idcua;
	}

	public ABSUser getUserDatCuoc() {
		return user_dat;
	}

	public void draw(Batch batch) {
		batch.draw(region, x, y);
	}

	/**
	 * A trip takes about 0.67 s; at 60 fps (delta ≈ 0.0167) that is roughly 40 frames. time is
	 * reset to 0 when the trip ends.
	 */
	public void update(float delta) {
		if (isMove) {
			time += 1.5 * delta;
			benzier.update(time);
			x = benzier.x;
			y = benzier.y;

			if (time >= 1) {
				isMove = false;
				time = 0;
				if (isRemove){
					xoa_thoi=true;
				}
			}
		}
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/**
	 * Needs user_dat and toado from set. It starts at the user's centre minus half the chip size.
	 * It does not reset time, so it relies on set having done that.
	 */
	public void dat_cua() {
		benzier.setP(new Vector2[] { new Vector2(user_dat.getX() - getWidth() / 2, user_dat.getY() - getHeight() / 2),
				new Vector2(toado.x, toado.y) });
		isMove = true;
	}

	public void move(Vector2 from, Vector2 to) {
		time = 0;
		benzier.setP(new Vector2[] { new Vector2(from.x, from.y), new Vector2(to.x, to.y) });
		isMove = true;
	}

	public void moveRemove(Vector2 from, Vector2 to) {
		time = 0;
		benzier.setP(new Vector2[] { new Vector2(from.x, from.y), new Vector2(to.x, to.y) });
		isMove = true;
		isRemove = true;
	}

	/**
	 * Starts from the chip's current drawn position.
	 */
	public void moveRemove( Vector2 to) {
		time = 0;
		benzier.setP(new Vector2[] { new Vector2(x, y),new Vector2(to.x, to.y) });
		isMove = true;
		isRemove = true;
	}

	/**
	 * Sends the chip to a random point inside the user's bounds, kept 20 units from each edge, and
	 * marks it for removal when it arrives.
	 */
	public void tra_tien() {
		time = 0;
		benzier.setP(new Vector2[] { new Vector2(x, y),
				new Vector2(MathUtils.random(user_dat.getX() - user_dat.getWidth() / 2 + 20,
						user_dat.getX() + user_dat.getWidth() / 2 - getWidth() - 20),
						MathUtils.random(user_dat.getY() - user_dat.getHeight() / 2 + 20,
								user_dat.getY() + user_dat.getHeight() / 2 - getHeight() - 20)) });
		isMove = true;
		isRemove = true;
	}
}
