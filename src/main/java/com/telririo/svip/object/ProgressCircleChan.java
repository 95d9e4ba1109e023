package com.telririo.svip.object;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

// vòng thời gian của Chắn (stagegame/chan/Timer), giống ProgressCircle
public class ProgressCircleChan extends ProgressCircle {

	public ProgressCircleChan(TextureRegion region, PolygonSpriteBatch polyBatch) {
		super(region, polyBatch);
	}
}
