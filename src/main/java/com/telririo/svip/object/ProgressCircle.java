package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.ShortArray;

// vẽ phần còn lại của vòng thời gian: percent = 0 là đủ vòng, 100 là hết, xoá theo chiều kim đồng hồ từ 12 giờ
public class ProgressCircle extends Actor {
	private TextureRegion region;
	private PolygonSpriteBatch polyBatch;
	private PolygonRegion polygon;

	public ProgressCircle(TextureRegion region, PolygonSpriteBatch polyBatch) {
		this.region = region;
		this.polyBatch = polyBatch;
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setPercentage(0);
	}

	public void setPercentage(float percent) {
		float w = region.getRegionWidth(), h = region.getRegionHeight();
		float cx = w / 2, cy = h / 2;
		float angle = 360 * (1 - percent / 100);
		FloatArray v = new FloatArray();
		v.addAll(cx, cy, cx, h);
		// các góc của khung nằm trong phần còn lại, theo chiều kim đồng hồ từ 12 giờ
		float[] corners = {w, h, w, 0, 0, 0, 0, h};
		for (int i = 0; i < corners.length; i += 2) {
			float a = (MathUtils.atan2(corners[i] - cx, corners[i + 1] - cy) * MathUtils.radiansToDegrees + 360) % 360;
			if (a < angle)
				v.addAll(corners[i], corners[i + 1]);
		}
		float sin = MathUtils.sinDeg(angle), cos = MathUtils.cosDeg(angle);
		// điểm cuối: tia theo góc còn lại cắt khung
		float t = Math.min(cx / Math.abs(sin), cy / Math.abs(cos));
		v.addAll(cx + t * sin, cy + t * cos);
		ShortArray triangles = new ShortArray();
		for (int i = 1; i < v.size / 2 - 1; i++)
			triangles.addAll((short) 0, (short) i, (short) (i + 1));
		polygon = new PolygonRegion(region, v.toArray(), triangles.toArray());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.end();
		polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
		polyBatch.setTransformMatrix(batch.getTransformMatrix());
		Color color = getColor();
		polyBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		polyBatch.begin();
		polyBatch.draw(polygon, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		polyBatch.end();
		batch.begin();
	}
}
