package com.telririo.svip.actor;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class MyTextField extends TextField {
	// vị trí của ô trong danh sách ô của form (dùng cho phím "Next" của Keyboard)
	public int index;

	public MyTextField(String text, TextField.TextFieldStyle style) {
		super(text, style);
		// bàn phím của hệ điều hành không hiện, ô nhập dùng Keyboard của game
		setOnscreenKeyboard(new OnscreenKeyboard() {
			@Override
			public void show(boolean visible) {
			}
		});
	}

	public MyTextField(String text, TextField.TextFieldStyle style, ArrayList<MyTextField> listTextField) {
		this(text, style);
	}

	public void setTextFieldFilter(final TextFieldFilter filter) {
		super.setTextFieldFilter(new TextField.TextFieldFilter() {
			@Override
			public boolean acceptChar(TextField textField, char c) {
				return filter.acceptChar(MyTextField.this, c);
			}
		});
	}

	public interface TextFieldFilter {
		boolean acceptChar(MyTextField textField, char c);
	}

	public static class TextFieldStyle extends TextField.TextFieldStyle {

		public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, Drawable background) {
			super(font, fontColor, cursor, selection, background);
		}
	}
}
