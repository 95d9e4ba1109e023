/*
 * Evaluates a Bezier curve at parameter t by repeated linear interpolation between neighbouring
 * control points, storing the resulting point in x and y.
 */
package com.telririo.svip.utils;

import com.badlogic.gdx.math.Vector2;

// Duong cong Bezier qua cac diem dieu khien (2 diem: duong thang)
public class Benzier {
	private Vector2[] p;
	public float x, y;

	public Benzier(Vector2[] p) {
		setP(p);
	}

	public void setP(Vector2[] p) {
		this.p = p;
	}

	public void update(float t) {
		// t is clamped, so t=1.5 yields the last control point.
		t = Math.max(0, Math.min(1, t));
		float[] px = new float[p.length], py = new float[p.length];
		for (int i = 0; i < p.length; i++) {
			px[i] = p[i].x;
			py[i] = p[i].y;
		}
		for (int n = p.length - 1; n > 0; n--) {
			for (int i = 0; i < n; i++) {
				px[i] += (px[i + 1] - px[i]) * t;
				py[i] += (py[i + 1] - py[i]) * t;
			}
		}
		x = px[0];
		y = py[0];
	}
}
