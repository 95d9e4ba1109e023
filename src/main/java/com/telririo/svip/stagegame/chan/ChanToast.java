/*
 * Notice box, centred at x 480, y 350, that shows a round's result text. onShowGameOver reads a
 * header string, a one-byte count and that many name and money pairs, builds one line per player,
 * then fades the box in and back out.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;

import java.io.IOException;

public class ChanToast extends Group {
	private Image background;
	private Label txtContent;
	private String gameOverContent = "";
	public ChanToast(){
		init();
	}
	private void init(){
		background = new Image(ResourceManager.shared().atlasSvip.findRegion("chan_khung_thongbao"));
		txtContent = new Label("", ResourceManager.shared().lblStyleTahoma18);
		txtContent.setColor(Color.DARK_GRAY);
		addActor(background);
		addActor(txtContent);
		// Starts fully transparent; only actionShow makes it visible.
		addAction(Actions.alpha(0));
		setSize(background.getWidth(), background.getHeight());
		txtContent.setSize(getWidth() - 100, getHeight() - 100);
		txtContent.setPosition(getWidth()/2 - txtContent.getWidth()/2, getHeight()/2 - txtContent.getHeight()/2);
		txtContent.setWrap(true);
		setPosition(480 - background.getWidth()/2, 270 - background.getHeight()/2 + 80);
		setTouchable(Touchable.disabled);
	}
	private void actionShow(){
		// Fades in over 1.4 s, stays 8 s, then fades out over 1.4 s, about 10.8 s in all.
		addAction(Actions.sequence(Actions.alpha(1, 1.4f, Interpolation.pow2Out), Actions.delay(8, Actions.alpha(0, 1.4f, Interpolation.pow2Out))));
	};
	public void onShowGameOver(Message message){
		try {
			// Each call replaces the previous text rather than adding to it.
			gameOverContent = message.reader().readUTF();
			// The count is a signed byte, so a negative value adds no lines.
			int size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				String user = message.reader().readUTF();
				Long money = message.reader().readLong();
				String minus;
				// The sign is written separately and formatMoney gets the absolute value, so -5000
				// shows as "-" followed by formatMoney(5000).
				if (money < 0) {
					minus = "-";
					money = -money;
				} else {
					minus = "+";
				}
				gameOverContent += "\n";
				gameOverContent += user + ": " + minus
						+ BaseInfo.formatMoney(money) + " ";
			}
			txtContent.setText(gameOverContent);
			actionShow();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
