/*
 * An in-game keyboard drawn as a 960x250 table: a preview field, three rows of character keys and
 * a bottom row with the mode, space and action keys. setTextField must give it a target field
 * before show(), because every key press and every act() frame reads that field. show() stores the
 * action label, listener and field list and makes the keyboard visible. Keys edit the target's
 * text directly, and closing through the action key or onHide runs dong(), which tells the
 * listener.
 */
package com.telririo.svip.actor;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

/** Bàn phím của game: một bảng TextButton ở đáy màn hình, gõ thẳng vào ô đang nhập. */
public class Keyboard extends Table {
	// kiểu 0: chữ, kiểu 1: số
	private static final String[][] PHIM = { { "qwertyuiop", "asdfghjkl", "zxcvbnm" },
			{ "1234567890", "-/:;()&@.", ",?!'_#*" } };

	private MainGame mainGame;
	/**
	 * Target of every key press, set through setTextField, which has to run before the keyboard is
	 * shown.
	 */
	private TextField textField;
	private ArrayList<MyTextField> listTextField;
	private ChildScrListener listener;
	/**
	 * Label of the action key; "Next" makes that key move on to the following field in
	 * listTextField.
	 */
	private String action;
	private int kieu;
	/**
	 * Only show() resets this, so shift stays on across typed letters until it is pressed again.
	 */
	private boolean isShift;

	private MyTextField txtXem;
	/**
	 * Rows are sized from PHIM[0] (10, 9 and 7 keys), and setKieu reads the same positions from
	 * PHIM[1], whose rows have the same lengths.
	 */
	private TextButton[][] btnPhim = new TextButton[3][];
	private TextButton btnShift, btnXoa, btnSo, btnSpace, btnAction;

	public Keyboard(MainGame mainGame) {
		this.mainGame = mainGame;
		ResourceManager res = ResourceManager.shared();
		setBackground(new TextureRegionDrawable(res.atlasKeyBoard.findRegion("edit_text")).tint(Color.DARK_GRAY));
		setSize(960, 250);
		// bấm vào nền bàn phím thì không lọt xuống các stage bên dưới
		setTouchable(Touchable.enabled);
		addListener(new ClickListener());

		txtXem = new MyTextField("", res.txtStyleKeyBoard);
		txtXem.setPasswordCharacter('*');
		txtXem.setTouchable(Touchable.disabled);
		// Shows the target's text above the keys; act() copies the target's password mode into it.
		add(txtXem).size(900, 40).pad(4).row();

		// Row 0 is 10 keys of 84 plus 6 padding each, 900 wide; row 2 adds Shift and Xoá at 136
		// each to 7 keys, 902 wide.
		for (int i = 0; i < 3; i++) {
			Table hang = new Table();
			if (i == 2) {
				btnShift = taoPhim("Shift", res.styleSpecialKeyboard, hang, 130);
			}
			btnPhim[i] = new TextButton[PHIM[0][i].length()];
			for (int j = 0; j < btnPhim[i].length; j++) {
				btnPhim[i][j] = taoPhim("", res.styleNormalKeyboard, hang, 84);
			}
			if (i == 2) {
				btnXoa = taoPhim("Xoá", res.styleSpecialKeyboard, hang, 130);
			}
			add(hang).row();
		}
		Table hang = new Table();
		btnSo = taoPhim("", res.styleSpecialKeyboard, hang, 130);
		btnSpace = taoPhim(" ", res.styleSpaceKeyboard, hang, 480);
		btnAction = taoPhim("", res.styleSpecialKeyboard1, hang, 180);
		add(hang);
		setKieu(0);
		setVisible(false);
	}

	private TextButton taoPhim(String text, TextButtonStyle style, Table hang, float width) {
		final TextButton phim = new TextButton(text, style);
		phim.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				onPhim(phim);
			}
		});
		hang.add(phim).size(width, 42).pad(3);
		return phim;
	}

	private void setKieu(int kieu) {
		this.kieu = kieu;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < btnPhim[i].length; j++) {
				String c = PHIM[kieu][i].substring(j, j + 1);
				btnPhim[i][j].setText(isShift ? c.toUpperCase() : c);
			}
		}
		// btnSo shows the mode it switches to.
		btnSo.setText(kieu == 0 ? "123" : "ABC");
	}

	private void onPhim(TextButton phim) {
		if (phim == btnXoa) {
			BaseInfo.gI().startKeyboardDelete();
			String s = textField.getText();
			// Pressing Xoá on empty text changes nothing.
			if (s.length() > 0) {
				setText(s.substring(0, s.length() - 1));
			}
		} else if (phim == btnSpace) {
			BaseInfo.gI().startKeyboardSpase();
			setText(textField.getText() + " ");
		} else {
			BaseInfo.gI().startKeyboardNormal();
			if (phim == btnShift) {
				isShift = !isShift;
				setKieu(kieu);
			} else if (phim == btnSo) {
				// 1 - kieu flips between 0 and 1.
				setKieu(1 - kieu);
			} else if (phim == btnAction) {
				onAction();
			} else {
				// Appends the key's label, which setKieu has already upper-cased while shift is
				// on.
				setText(textField.getText() + phim.getText());
			}
		}
	}

	private void setText(String text) {
		textField.setText(text);
		// Moves the cursor to the end of the new text so it follows what was just typed.
		textField.setCursorPosition(textField.getText().length());
	}

	/** "Next": đóng rồi mở ô kế tiếp (index + 1) của danh sách như khi bấm vào nó */
	private void onAction() {
		MyTextField tiep = null;
		if (action.equals("Next") && listTextField != null) {
			for (MyTextField t : listTextField) {
				// If several fields share the next index, the last one in the list wins.
				if (t.index == ((MyTextField) textField).index + 1) {
					tiep = t;
				}
			}
		}
		// Closes first, reporting done to the listener, before the next field is focused.
		dong(true);
		if (tiep != null) {
			tiep.getStage().setKeyboardFocus(tiep);
			// Replays a tap on the next field by calling each of its ClickListeners' clicked with
			// a null event.
			for (EventListener l : tiep.getListeners()) {
				if (l instanceof ClickListener) {
					((ClickListener) l).clicked(null, 0, 0);
				}
			}
		}
	}

	private void dong(boolean done) {
		setVisible(false);
		MainGame.isShowKeyboard = false;
		// true when the keyboard is closed by the action key, false when it comes from onHide.
		Res.onClickDone = done;
		listener.onChildScrDismiss();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isVisible()) {
			// Mirrors the target every frame, so edits from any source appear in the preview,
			// masked with '*' when the target is in password mode.
			txtXem.setPasswordMode(textField.isPasswordMode());
			txtXem.setText(textField.getText());
			txtXem.setCursorPosition(txtXem.getText().length());
		}
	}

	public void onAddKeyBoard() {
		mainGame.mainScreen.stageKeyboard.addActor(this);
	}

	public void onSetTextField(MyTextField textField, boolean b, String hint) {
		setTextField(textField, hint);
	}

	protected void setTextField(TextField textField, String hint) {
		this.textField = textField;
		txtXem.setMessageText(hint);
	}

	public void onShow(String action, boolean b, Group group, boolean b2, ChildScrListener listener,
			ArrayList<MyTextField> listTextField) {
		show(action, 0, listener, listTextField);
	}

	public void onShow(String action, boolean b, Group group, boolean b2, ChildScrListener listener) {
		show(action, 0, listener, null);
	}

	public void onShow(String action, boolean b, Group group, int kieu, ChildScrListener listener,
			ArrayList<MyTextField> listTextField) {
		show(action, kieu, listener, listTextField);
	}

	public void onShow(String action, boolean b, Group group, int kieu, ChildScrListener listener) {
		show(action, kieu, listener, null);
	}

	public void onShow(String action, boolean b, Group group, ChildScrListener listener,
			ArrayList<MyTextField> listTextField) {
		show(action, 0, listener, listTextField);
	}

	public void onShow(String action, boolean b, Group group, ChildScrListener listener) {
		show(action, 0, listener, null);
	}

	private void show(String action, int kieu, ChildScrListener listener, ArrayList<MyTextField> listTextField) {
		this.action = action;
		this.listener = listener;
		this.listTextField = listTextField;
		isShift = false;
		setKieu(kieu);
		// An empty action labels the key Xong.
		btnAction.setText(action.length() > 0 ? action : "Xong");
		setVisible(true);
		MainGame.isShowKeyboard = true;
	}

	public void onHide() {
		// Does nothing when the keyboard is already hidden, so the listener is not told twice.
		if (isVisible()) {
			dong(false);
		}
	}

	public boolean isShow() {
		return isVisible();
	}
}
