/*
 * A libGDX List built from a style, adding nothing else.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.scenes.scene2d.ui.List;

public class MyList<T> extends List<T> {

	public MyList(ListStyle style) {
		super(style);
	}
}
