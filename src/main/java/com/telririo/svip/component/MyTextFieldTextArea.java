/*
 * A multi-line libGDX TextArea with its own style type, whose second constructor also sets the
 * colour of the hint text.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class MyTextFieldTextArea extends TextArea {

	public MyTextFieldTextArea(String text, TextFieldStyle style) {
		super(text, style);
	}

	public static class TextFieldStyle extends TextField.TextFieldStyle {

		public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, Drawable background) {
			super(font, fontColor, cursor, selection, background);
		}

		public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, Drawable background,
				Color messageFontColor) {
			super(font, fontColor, cursor, selection, background);
			// Colour for the TextField message text; the five-argument constructor leaves it
			// unset.
			this.messageFontColor = messageFontColor;
		}
	}
}
