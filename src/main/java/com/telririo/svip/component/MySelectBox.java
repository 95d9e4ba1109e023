/*
 * A libGDX SelectBox built from a style, adding nothing else.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;

public class MySelectBox<T> extends SelectBox<T> {

	public MySelectBox(SelectBoxStyle style) {
		super(style);
	}
}
