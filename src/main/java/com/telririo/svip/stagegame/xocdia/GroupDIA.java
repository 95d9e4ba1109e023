/*
 * Draws a plate sprite, four pieces on it and a GroupBAT sprite, and animates them. set_quan picks
 * how many pieces use the "den" region and scatters the four pieces over four jittered slots.
 * update must run every frame: it applies the side-to-side shake started by lacdia, and it moves
 * the GroupBAT down (after daybat) or up (after action_mobat) at 400 units per second. Pieces are
 * stored as offsets and drawn relative to the shared x and y, so they follow the plate while it
 * shakes.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;

public class GroupDIA {
	/**
	 * Number of pieces, counted from index 0, that set_quan gives region_den; the rest get
	 * region_trang.
	 */
	public int so_con_do=3;
	/**
	 * Four slot positions, relative to the plate, that random_pos refills on each set_quan call.
	 */
	Vector2 pos1 = new Vector2(0, 0);
	Vector2 pos2 = new Vector2(0, 0);
	Vector2 pos3 = new Vector2(0, 0);
	Vector2 pos4 = new Vector2(0, 0);
	/**
	 * Shake direction: false moves right, true moves left.
	 */
	private boolean moveleft = false;
	private boolean isLacDia = false;
	private boolean isDaybat=false,isMoBat=false;
	
	public XocDiaStage xocDiaStage;
	TextureRegion region_trang, region_den, dia;
	private float width, height, x, y;
	QuanXoc[] la;
	GroupBAT bat;
	/**
	 * timeLacDia is the shake length in seconds; time_lacdia is the time elapsed since lacdia
	 * started it.
	 */
	private float timeLacDia, time_lacdia;
	/**
	 * width and height come from the plate region, so the getters are valid before bat is placed;
	 * bat must exist before setPosition is called, because setPosition moves it.
	 */
	public GroupDIA( XocDiaStage xocDiaStage) {
		this.xocDiaStage=xocDiaStage;
		region_trang = ResourceManager.shared().atlasSvip.findRegion("trang");
		region_den = ResourceManager.shared().atlasSvip.findRegion("den");
		dia = ResourceManager.shared().atlasSvip.findRegion("dia");
		width = dia.getRegionWidth();
		height = dia.getRegionHeight();
		
		la = new QuanXoc[4];
		random_pos();
		for (int i = 0; i < 4; i++) {
			la[i] = new QuanXoc();
			// All pieces start stacked at the plate centre with the default white region.
			la[i].setPosition(getWidth() / 2, getHeight() / 2);
		}
		
		bat = new GroupBAT(this.xocDiaStage);
		// x and y are still 0 here, so bat is centred on a plate at the origin until setPosition
		// runs.
		bat.setPosition(getX() + getWidth() / 2 - bat.getWidth() / 2,
				getY() + getHeight() / 2 - bat.getHeight() / 2);
	}

	/**
	 * Values of 4 or more make all four pieces black and values of 0 or less make them all white;
	 * for example, quan_den 3 makes la[0..2] black and la[3] white, and the random ordering then
	 * decides which slots they land on.
	 */
	public void set_quan(int quan_den) {
		this.so_con_do = quan_den;
		random_pos();
		for (int i = 0; i < 4; i++) {
			if (i < so_con_do) {
				la[i].region = region_den;
			} else {
				la[i].region = region_trang;
			}
		}
		// pick one of the 24 orderings of the four pieces
		setpos(MathUtils.random(1, 24));
	}

	/**
	 * MathUtils.random(int, int) includes both ends. The column ranges 75–100 and 108–125 do not
	 * overlap, and neither do the row ranges 10–20 and 30–40, so the slots form a 2×2 grid with
	 * some jitter.
	 */
	private void random_pos() {
		// tao toa do
		pos1.set(MathUtils.random(75, 100), MathUtils.random(10, 20));
		pos2.set(MathUtils.random(108, 125), MathUtils.random(10, 20));
		pos3.set(MathUtils.random(75, 100), MathUtils.random(30, 40));
		pos4.set(MathUtils.random(108, 125), MathUtils.random(30, 40));

	}

	/**
	 * Each case from 1 to 24 assigns the four slots to la[0..3] in a different order. Any other
	 * value leaves the earlier positions in place.
	 */
	private void setpos(int type) {
		switch (type) {
		case 1:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos4.x, pos4.y);

			break;
		case 2:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 3:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 4:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 5:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 6:
			la[0].setPosition(pos1.x, pos1.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 7:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 8:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 9:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 10:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 11:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 12:
			la[0].setPosition(pos2.x, pos2.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 13:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 14:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 15:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos4.x, pos4.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 16:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos4.x, pos4.y);
			break;
		case 17:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 18:
			la[0].setPosition(pos3.x, pos3.y);
			la[1].setPosition(pos4.x, pos4.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 19:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 20:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos1.x, pos1.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 21:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos3.x, pos3.y);
			break;
		case 22:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos2.x, pos2.y);
			la[2].setPosition(pos3.x, pos3.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		case 23:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos1.x, pos1.y);
			la[3].setPosition(pos2.x, pos2.y);
			break;
		case 24:
			la[0].setPosition(pos4.x, pos4.y);
			la[1].setPosition(pos3.x, pos3.y);
			la[2].setPosition(pos2.x, pos2.y);
			la[3].setPosition(pos1.x, pos1.y);
			break;
		}
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getHeight() {
		return height;
	}

	public float getWidth() {
		return width;
	}

	/**
	 * Keeps bat centred over the plate; during a shake, update overwrites bat.x every frame.
	 */
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		bat.setPosition(getX() + getWidth() / 2 - bat.getWidth() / 2,
				getY() + getHeight() / 2 - bat.getHeight() / 2);
	}

	/**
	 * The shake swings x around 480 - width/2. For a width of 200 the centre is 380: x moves right
	 * at 400/s until it passes 390, then left until it drops below 370. On the frame where a limit
	 * is crossed, both the add and the subtract run, so x stays where it is.
	 */
	public void update(float delta) {
		// dia
		if (isLacDia) {
			time_lacdia += delta;
			// lac dia
			if (!moveleft) {
				x += 400 * delta;
			}
			if (x > 480 - getWidth() / 2 + 10)
				moveleft = true;
			if (moveleft) {
				x -= 400 * delta;
			}
			if (x < 480 - getWidth() / 2 - 10)
				moveleft = false;

			// When the shake ends, vibration is cancelled, BaseInfo's xocdia is paused, and x is
			// reset to 1 unit left of the centre so the next shake starts moving right.
			if (time_lacdia > timeLacDia) {
				isLacDia = false;
				Gdx.input.cancelVibrate();
				time_lacdia = 0;
				BaseInfo.gI().xocdia.pause();
				x = 480 - getWidth() / 2 - 1;
			}
		}
		// bat
		bat.x = x + getWidth() / 2 - bat.getWidth() / 2+1;
		if (isDaybat) {
			bat.y -= 400*delta;
			// Once bat reaches the centred position it is clamped there, and all pieces return to
			// the stacked centre, so the earlier layout is hidden.
			if(bat.y < getY() + getHeight() / 2 - bat.getHeight() / 2){
				bat.y =getY() + getHeight() / 2 - bat.getHeight() / 2;
				isDaybat=false;
				for (int i = 0; i < 4; i++) {
					la[i].setPosition(getWidth() / 2, getHeight() / 2);
				}
			}
			
		}
		if(isMoBat){
			bat.y += 400*delta;
			// The upward motion stops at y 600.
			if(bat.y>600){
				bat.y=600;
				isMoBat=false;
			}
		}

	}

	/**
	 * Draw order is plate (20 units below y), then pieces, then bat last, so bat is painted over
	 * the pieces.
	 */
	public void draw(Batch batch) {
		// vẽ dia
		batch.draw(dia, x, y-20);
		// vẽ quan
		la[0].draw(batch);
		la[1].draw(batch);
		la[2].draw(batch);
		la[3].draw(batch);
		bat.draw(batch,x + getWidth() / 2 - bat.getWidth() / 2+1,
				y + getHeight() / 2 - bat.getHeight() / 2);
	}

	/**
	 * The shake lasts time - 2 seconds: time 5 shakes for 3 s, and time 2 or less ends on the
	 * first update with a positive delta.
	 */
	public void lacdia(int time) {
		timeLacDia = time - 2;
		isLacDia = true;
		time_lacdia = 0;
	}
	
	/**
	 * Only sets a flag; update does the movement.
	 */
	public void daybat() {
		isDaybat=true;
	}
	
	public void action_mobat() {
		isMoBat=true;
	}

	/**
	 * Piece sprite; xq and yq are offsets that draw adds to the outer group's x and y.
	 */
	class QuanXoc {
		float xq, yq;
		/**
		 * region_trang is loaded before any QuanXoc is built, so this default is never null.
		 */
		TextureRegion region = region_trang;

		public void setPosition(float x, float y) {
			this.xq = x;
			this.yq = y;
		}

		public QuanXoc() {
		}

		public void draw(Batch batch) {
			batch.draw(region, x + xq, y + yq);
		}
	}

}
