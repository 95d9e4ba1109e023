/*
 * Builds a popup form for creating a secondary account: username, password, password confirmation
 * and phone number. The form also shows two notice labels and OK/Cancel buttons. initGroup lays
 * out every actor inside the inner group signInGroupTKphu, and also on this group. Each text field
 * opens the shared on-screen keyboard from mainScreen when clicked. OK runs the input checks in
 * checkInfoDK, which report the first failing rule through dialogThongBao, and then hides the
 * owning dialog. reset clears the four fields for the next time the form is shown.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class GroupTaoTkPhu extends BaseGroup {

	private Label lblUsername;
	private Label lblNewPass;
	private Label lblConfirm;
	private Label lblSDT;
	private Label lblNotiD;
	private Label lblNotiT;
	/**
	 * Holds the background, title, labels, text fields and top notice; the buttons and the bottom
	 * notice are added to this group instead.
	 */
	public Group signInGroupTKphu;
	private MyTextField txtUsername;
	private MyTextField txtNewPass;
	private MyTextField txtConfirm;
	private MyTextField txtSDT;
	private MyButton btnOK;
	private MyButton btnCancel;
	/**
	 * Lists the four fields in form order, and each field's index matches its position; the first
	 * three click handlers pass this list to the keyboard.
	 */
	ArrayList<MyTextField> araMytexfiled;

	public GroupTaoTkPhu(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	@Override
	public void initGroup() {
		signInGroupTKphu = new Group();

		Image bkg = new Image(ResourceManager.shared().bkg_popup);
		// The popup background is made 150 narrower and 20 taller than its texture, and both this
		// group and the inner group take that size.
		bkg.setSize(bkg.getWidth() - 150, bkg.getHeight() + 20);
		signInGroupTKphu.addActor(bkg);
		araMytexfiled = new ArrayList<>();
		setSize(bkg.getWidth(), bkg.getHeight());
		signInGroupTKphu.setSize(bkg.getWidth(), bkg.getHeight());
		// Centres the origin so scale or rotation applied to this group pivots around the middle
		// of the popup.
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label lblTitle = new Label("TẠO TÀI KHOẢN PHỤ", ResourceManager.shared().style_font_vang);
		lblTitle.setTouchable(Touchable.disabled);
		lblTitle.setColor(Color.WHITE);
		// The title sits centred horizontally, with its centre 20 below the background's top edge.
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getHeight() / 2 - 20);
		signInGroupTKphu.addActor(lblTitle);

		/*
		 * Label view
		 */
		lblUsername = new Label("User name:", ResourceManager.shared().lblStyleTahoma20);
		lblUsername.setColor(Color.WHITE);
		signInGroupTKphu.addActor(lblUsername);

		lblNewPass = new Label("Mật khẩu:", ResourceManager.shared().lblStyleTahoma20);
		lblNewPass.setColor(Color.WHITE);
		// These label positions are provisional; the labels are placed again below once the text
		// fields exist.
		lblNewPass.setPosition(lblUsername.getX(), lblUsername.getY() - 80);
		signInGroupTKphu.addActor(lblNewPass);

		lblConfirm = new Label("Nhập lại:", ResourceManager.shared().lblStyleTahoma20);
		lblConfirm.setColor(Color.WHITE);

		lblNotiT = new Label("Bạn cần đăng ký tài khoản dự phòng trong trường hợp Facebook không đăng nhập được!", ResourceManager.shared().lblStyleTahoma20);
		lblNotiT.setColor(Color.YELLOW);

		lblNotiD = new Label("Buộc phải nhập SĐT để dùng xác mình tài khoản trong trường hợp cần thiết",
				ResourceManager.shared().lblStyleTahoma20);
		lblNotiD.setColor(Color.YELLOW);

		lblConfirm.setPosition(lblNewPass.getX(), lblNewPass.getY() - 80);
		signInGroupTKphu.addActor(lblConfirm);

		lblSDT = new Label("SĐT:", ResourceManager.shared().lblStyleTahoma20);
		lblSDT.setColor(Color.WHITE);
		lblSDT.setPosition(lblNewPass.getX(), lblConfirm.getY() - 80);
		signInGroupTKphu.addActor(lblSDT);

		/*
		 * TextField view
		 */

		MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fonttahoma16, Color.WHITE,
				new TextureRegionDrawable((ResourceManager.shared().atlasSvip.findRegion("focus"))),
				new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin")),
				new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin")));
		textFieldStyle.background.setTopHeight(0);
		textFieldStyle.background.setLeftWidth(20);

		txtUsername = new MyTextField("", textFieldStyle);
		txtUsername.setSize(220, 38);
		txtUsername.getStyle().background.setLeftWidth(10);
		txtUsername.getStyle().background.setRightWidth(10);
		txtUsername.getStyle().background.setBottomHeight(6);
		// Fields stack downward in steps of height 38 plus a 10 gap, so with the username at y=260
		// the others land at 212, 164 and 116.
		txtUsername.setPosition(220, 260);
		txtUsername.next(false);
		txtUsername.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtUsername, false, "  Tên đăng nhập");
				mainGame.mainScreen.keyboard.onShow("Next", false, signInGroupTKphu, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
					}
				}, araMytexfiled);

			}
		});
		signInGroupTKphu.addActor(txtUsername);

		txtNewPass = new MyTextField("", textFieldStyle);
		txtNewPass.setSize(220, 38);
		txtNewPass.setPosition(txtUsername.getX(), txtUsername.getY() - txtNewPass.getHeight() - 10);
		txtNewPass.setMessageText("  Mật khẩu mới");
		txtNewPass.setPasswordMode(true);
		txtNewPass.setPasswordCharacter('*');
		txtNewPass.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtNewPass, false, "  Mật khẩu");
				// Unlike the username handler, this one passes true as its second argument, the
				// same value used for the other password and phone fields.
				mainGame.mainScreen.keyboard.onShow("Next", true, signInGroupTKphu, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
					}
				}, araMytexfiled);

			}
		});
		signInGroupTKphu.addActor(txtNewPass);

		txtConfirm = new MyTextField("", textFieldStyle);
		txtConfirm.setPosition(txtNewPass.getX(), txtNewPass.getY() - txtNewPass.getHeight() - 10);
		txtConfirm.setSize(220, 38);
		txtConfirm.setMessageText("  Nhập lại");
		txtConfirm.setPasswordMode(true);
		txtConfirm.setPasswordCharacter('*');
		txtConfirm.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtConfirm, false, "  Mật khẩu");
				mainGame.mainScreen.keyboard.onShow("Next", true, signInGroupTKphu, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
					}
				}, araMytexfiled);

			}
		});

		txtSDT = new MyTextField("", textFieldStyle);
		txtSDT.setPosition(txtNewPass.getX(), txtConfirm.getY() - txtConfirm.getHeight() - 10);
		txtSDT.setSize(220, 38);
		txtSDT.setMessageText("  Số Điện Thoại");
		txtSDT.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSDT, false, "Số Điện Thoại");
				// The phone field uses a different keyboard overload, with "Done", the value 1 and
				// no field list, which suits it as the last field in the form.
				mainGame.mainScreen.keyboard.onShow("Done", true, signInGroupTKphu, 1, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {

					}
				});

			}
		});

		// Each label is moved to x=70 and centred vertically on its field's midline, replacing the
		// earlier 80-step spacing.
		lblUsername.setPosition(70, txtUsername.getY(Align.center) - lblUsername.getHeight() / 2);
		lblNewPass.setPosition(lblUsername.getX(), txtNewPass.getY(Align.center) - lblNewPass.getHeight() / 2);
		lblConfirm.setPosition(lblUsername.getX(), txtConfirm.getY(Align.center) - lblConfirm.getHeight() / 2);
		lblSDT.setPosition(lblUsername.getX(), txtSDT.getY(Align.center) - lblSDT.getHeight() / 2);

		signInGroupTKphu.addActor(txtConfirm);
		signInGroupTKphu.addActor(txtSDT);

		araMytexfiled.add(txtUsername);
		araMytexfiled.add(txtNewPass);
		araMytexfiled.add(txtConfirm);
		araMytexfiled.add(txtSDT);
		{
			txtUsername.index = 0;
			txtNewPass.index = 1;
			txtConfirm.index = 2;
			txtSDT.index = 3;

		}

		addActor(signInGroupTKphu);

		btnOK = new MyButton("Đồng ý", ResourceManager.shared().button_cam, ResourceManager.shared().fonttahoma22, Color.WHITE) {
			@Override
			public void precessClicked() {
				// dialog.onHide runs after checkInfoDK returns, whichever branch it took.
				checkInfoDK();
				dialog.onHide();
			}
		};
		addActor(btnOK);
		addActor(lblNotiD);

		btnCancel = new MyButton("Hủy", ResourceManager.shared().button_cam, ResourceManager.shared().fonttahoma22, Color.WHITE) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btnCancel);

		{
			// OK ends 10 left of the background centre, and Cancel starts 30 right of OK's right
			// edge, both at y=16.
			btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() - 10, 16);
			btnCancel.setPosition(btnOK.getX(Align.right) + 30, btnOK.getY());

			// Wrapping with a fixed width of background minus 30 lets the long notice span several
			// centred lines.
			lblNotiD.setWidth(bkg.getWidth() - 30);
			lblNotiD.setWrap(true);
			lblNotiD.setAlignment(Align.center);
			// The bottom notice starts 15 above the top of the OK button.
			lblNotiD.setPosition(bkg.getX(Align.center) - lblNotiD.getWidth() / 2, btnOK.getY(Align.top) + 15);

			signInGroupTKphu.addActor(lblNotiT);
			lblNotiT.setWidth(bkg.getWidth() - 30);
			lblNotiT.setWrap(true);
			lblNotiT.setAlignment(Align.center);
			// This uses lblNotiD's width, which equals lblNotiT's width set just above, and places
			// the top notice 18 above the username field.
			lblNotiT.setPosition(bkg.getX(Align.center) - lblNotiD.getWidth() / 2, txtUsername.getY(Align.top) + 18);

		}

	}

	/**
	 * Checks run in a fixed order, and only the first failing rule is shown before returning. The
	 * order is: empty username, empty phone, username length 8 to 20, phone format, then empty
	 * password fields and password mismatch. For example, username "abc" with phone "0912345678"
	 * stops at the length rule. When every rule passes, the method returns without showing
	 * anything.
	 */
	private void checkInfoDK() {
		String info;
		if (txtUsername.getText().length() <= 0) {
			info = " Tên Tài khoản không được để trống!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
			return;
		}
		else if(txtSDT.getText().length() <= 0)
		{
			info = " Số điện thoại không được để trống!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
			return;
		}
		else if (txtUsername.getText().length() < 8 || txtUsername.getText().length() > 20) {
			info = "Tên Tài khoản phải lớn hơn 7 và nhỏ hơn 21 ký tự!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
			return;
		} else if (checkSDT(txtSDT.getText()) == -1) {
			info = "Sai định dạng số điện thoại!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
			return;
		} else if (checkSDT(txtSDT.getText()) == -3) {
			info = "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
			return;
		} else if (txtUsername.getText().toString().equals("") || txtNewPass.getText().toString().equals("")
				|| txtConfirm.getText().toString().equals("")) {
			mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin");
			return;
		}
		else if (!txtNewPass.getText().toString().equals(txtConfirm.getText().toString())) {
			mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu không giống nhau!");
			return;
		}

	}

	/**
	 * Returns -3 when the length is outside 10 to 11, -1 when any character is not an ASCII digit,
	 * and 1 otherwise. For example, "12345" gives -3, while "0912345678" gives 1.
	 */
	private int checkSDT(String sdt) {
		if (sdt.length() > 11 || sdt.length() < 10)
			return -3;
		for (int i = 0; i < sdt.length(); i++) {
			char temp = sdt.charAt(i);
			if ('0' > temp || temp > '9')
				return -1;
		}
		return 1;
	}

	/**
	 * Only the four fields' text is cleared; the labels, notices and layout stay as initGroup
	 * built them.
	 */
	public void reset() {
		txtUsername.setText("");
		txtNewPass.setText("");
		txtConfirm.setText("");
		txtSDT.setText("");
	}

}
