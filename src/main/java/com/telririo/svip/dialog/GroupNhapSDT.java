/*
 * Builds a registration panel with an avatar, a phone field, a name field and OK/Cancel buttons,
 * then validates the input and submits it through SendData.onLoginfirst. Tapping either field or
 * its icon overlay opens the shared on-screen keyboard from mainGame.mainScreen, handing it the
 * target field and the ordered field list. The onShow variants reset the phone field and load the
 * avatar from BaseInfo. Hiding the name field switches the OK button from full registration to a
 * phone-only check that reuses the stored username. initGroup must have run before setAva, onShow
 * or setAvata, because they use the actors it creates.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class GroupNhapSDT extends BaseGroup {
	
	/**
	 * Holds txtSDT then txtName, so list positions match their index fields 0 and 1; most keyboard
	 * calls receive this list.
	 */
	ArrayList<MyTextField> araMytexfiled;
	private Image imgDt;
	private Image imgTen;
	private Image imgHinh;
	private MyButton btnF52;
	private MyButton btnOk;
	private MyButton btnCancel;
	private MyTextField txtSDT;
	private MyTextField txtName;

	private Image namnu;
	private Image avata;
	/**
	 * Sent as the gender byte on both submit paths; nothing in this class assigns it, so it stays
	 * 0.
	 */
	byte gioitinh = 0;
	/**
	 * Avatar index sent on submit; only setAva updates it, so a linked or byte-built avatar leaves
	 * the previous index in place.
	 */
	int idavata = 0;

	public GroupNhapSDT(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}
	
	/**
	 * The index must be valid for ResourceManager's avatars array, or the array access throws
	 * before the index can be used.
	 */
	public void setAva(int a) {
		idavata = a;
		avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[a]));

	}

	/**
	 * Sizes the group to the alert background, so all later positions are relative to that image.
	 */
	@Override
	public void initGroup() {
		araMytexfiled = new ArrayList<MyTextField>();
		Image bkg = new Image(ResourceManager.shared().bkg_alert);
		bkg.setSize(bkg.getWidth(), bkg.getHeight());

		Label lblGioitinh = new Label("Nữ", ResourceManager.shared().lblStyleTahoma18);
		lblGioitinh.setColor(Color.WHITE);
		lblGioitinh.setAlignment(Align.center);

		imgDt = new Image(ResourceManager.shared().atlasSvip.findRegion("bgdt"));
		imgTen = new Image(ResourceManager.shared().atlasSvip.findRegion("bgTen"));
		imgHinh = new Image(ResourceManager.shared().atlasSvip.findRegion("bgHinh"));

		namnu = new Image(ResourceManager.shared().atlasSvip.findRegion("nu"));
		namnu.setTouchable(Touchable.disabled);

		

		// layout
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		avata = new Image(ResourceManager.shared().avatars[0]);
		avata.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.dialogAvatar.onShow();
			}
		});
		addActor(bkg);
		
		
		setOrigin(getWidth() / 2, getHeight() / 2);
		
		Label lblTitle = new Label("ĐĂNG KÝ", ResourceManager.shared().lblFontNew18);
		lblTitle.setColor(Color.WHITE);
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) -35);
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);
		addActor(lblTitle);
		
		// Places the avatar 43 px in from the left edge, with its top 90 px below the top of the
		// background.
		avata.setPosition(bkg.getX() + 43,bkg.getY(Align.top) - 90 - avata.getHeight());
		addActor(avata);




		// Textfeild
		MyTextField.TextFieldStyle txtFieldStyle = new MyTextField.TextFieldStyle(
				ResourceManager.shared().fonttahoma20, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("focus")),
				new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin")),
				new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin")));
		// Both text fields are built from this one style object, so the background insets set on
		// either field below go through that shared style.
		txtFieldStyle.background.setLeftWidth(40);
		
		
		txtSDT = new MyTextField("", txtFieldStyle);
		txtSDT.setMessageText("SĐT");
		txtSDT.setSize(300, 50);
		txtSDT.setColor(Color.WHITE);
		txtSDT.getStyle().background.setBottomHeight(10);
		txtSDT.getStyle().background.setLeftWidth(50);
		// The phone field starts 70 px right of the avatar, with its top 10 px below the avatar's
		// top.
		txtSDT.setPosition(avata.getX(Align.right)+70, avata.getY(Align.top) - txtSDT.getHeight() - 10);
		txtSDT.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSDT, false, "Số điện thoại");
				// Unlike the handler on the icon overlay, this call passes an extra int argument
				// (1) before the listener.
				mainGame.mainScreen.keyboard.onShow("Next", false, GroupNhapSDT.this, 1, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						
					}
				},araMytexfiled);
			}
		});
		addActor(txtSDT);

		// imgDt takes its size from the namnu region rather than from its own region.
		imgDt.setSize(namnu.getWidth(), namnu.getHeight());
		// Sits 20 px inside the field's left edge and is vertically centred, then raised 7 px, so
		// it falls within the 50 px left inset.
		imgDt.setPosition(txtSDT.getX() + 20, txtSDT.getY(Align.center) - imgDt.getHeight() / 2 + 7);
		// The overlay opens the same keyboard as the field itself, so a tap that lands on the icon
		// still edits the phone number.
		imgDt.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSDT, false, "Số điện thoại");
				mainGame.mainScreen.keyboard.onShow("Next", false, GroupNhapSDT.this, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						
					}
				},araMytexfiled);
			}
		});
		addActor(imgDt);

		txtName = new MyTextField("", txtFieldStyle);
		txtName.setMessageText("Nhập tên");
		txtName.setColor(Color.WHITE);
		txtName.setSize(300, 50);
		txtName.getStyle().background.setBottomHeight(10);
		txtName.getStyle().background.setLeftWidth(50);
		
		// Same x as the phone field, placed 20 px below it.
		txtName.setPosition(txtSDT.getX(),
				txtSDT.getY()- txtName.getHeight() - 20 );
		txtName.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtName, false, "Tên hiển thị");
				mainGame.mainScreen.keyboard.onShow("Done", false, GroupNhapSDT.this, 0,new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						
					}
				},araMytexfiled);
			}
		});


		araMytexfiled.add(txtSDT);
		araMytexfiled.add(txtName);
		// These values must stay equal to each field's position in araMytexfiled.
		txtSDT.index=0;
		txtName.index=1;



		addActor(txtName);
		imgTen.setPosition(txtName.getX() + 20, txtName.getY(Align.center) - imgTen.getHeight() / 2 + 7);
		imgTen.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtName, false, "Tên hiển thị");
				// This handler is the only one that gives the keyboard an empty button label and
				// no field list.
				mainGame.mainScreen.keyboard.onShow("", false, GroupNhapSDT.this, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		addActor(imgTen);

		imgHinh.setPosition(avata.getX(Align.right)-imgHinh.getWidth()-2, avata.getY());
		imgHinh.setTouchable(Touchable.disabled);

		// button
		btnOk = new MyButton("Đồng ý", ResourceManager.shared().button_xanh, Color.WHITE) {

			@Override
			public void precessClicked() {
				// The button's mode is chosen by name-field visibility, which the onShow variants
				// set. Visible runs the full registration check; hidden runs the phone-only check.
				if (txtName.isVisible()) {
					checkInfoDK();
				} else {
					checkInfoChangeSDT();
				}
			}
		};
		addActor(btnOk);
		
		btnF52 = new MyButton(ResourceManager.shared().atlasSvip.findRegion("refesh")) {
			@Override
			public void precessClicked() {
				txtName.setText("");
				txtSDT.setText("");
			}
		};
		
		btnCancel = new MyButton("Hủy", ResourceManager.shared().button_xanh, Color.WHITE) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btnCancel);
		
		// The OK button's right edge sits 10 px left of the background's centre. Cancel starts 30
		// px to the right of OK, and both sit at y 35.
		btnOk.setPosition(bkg.getX(Align.center)-btnOk.getWidth()-10, 35);
		btnCancel.setPosition(btnOk.getX(Align.right)+30, btnOk.getY());
	}

	/**
	 * Avatar priority: a built-in index when idAvata is not -1, otherwise an HTTP fetch when
	 * link_Avatar is non-empty, otherwise avatar 0. The name text is not cleared here.
	 */
	public void onShow() {
		txtSDT.setText("");
		txtName.setVisible(true);
		
		if (BaseInfo.gI().mainInfo.idAvata != -1) {
			setAva(BaseInfo.gI().mainInfo.idAvata);
		} else if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
			new HttpImageNew().requestAvata(null, BaseInfo.gI().mainInfo.link_Avatar, avata, BaseInfo.gI().mainInfo.nick);
		} else {
			setAva(0);
		}
	}
	
	/**
	 * Same reset and avatar loading as onShow(), but show decides whether the name field is
	 * visible. Passing false puts the OK button into phone-only mode.
	 */
	public void onShow(boolean show) {
		txtSDT.setText("");
		if (BaseInfo.gI().mainInfo.idAvata != -1) {
			setAva(BaseInfo.gI().mainInfo.idAvata);
		} else if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
			new HttpImageNew().requestAvata(null, BaseInfo.gI().mainInfo.link_Avatar, avata,BaseInfo.gI().mainInfo.nick);

		} else
			setAva(0);
		txtName.setVisible(show);
	}

	/**
	 * Checks run in order, and the first failure shows its message and stops. For example, a name
	 * "abc" (3 chars) with a filled phone fails the 8–20 length rule before the phone format is
	 * checked.
	 */
	private void checkInfoDK() {
		String info = "";
		if (txtName.getText().length() <= 0) {
			info = " Tên hiển thị không được để trống!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else if (txtSDT.getText().length() <= 0) {
			info = " Số điện thoại không được để trống!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else if (txtName.getText().length() < 8 || txtName.getText().length() > 20) {
			info = "Tên hiển thị phải lớn hơn 7 và nhỏ hơn 21 ký tự!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else if (checkSDT(txtSDT.getText()) == -1) {
			info = "Sai định dạng số điện thoại!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else if (checkSDT(txtSDT.getText()) == -3) {
			info = "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else {	
			SendData.onLoginfirst(txtSDT.getText(), txtName.getText(), gioitinh, "", idavata);
		}
	}

	private void checkInfoChangeSDT() {
		String info = "";

		if (txtSDT.getText().length() <= 0) {
			info = " Số điện thoại không được để trống!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else if (checkSDT(txtSDT.getText()) == -1) {
			info = "Sai định dạng số điện thoại!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else if (checkSDT(txtSDT.getText()) == -3) {
			info = "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else {
			// The stored username stands in for the name, so no name-length rule applies on this
			// path.
			SendData.onLoginfirst(txtSDT.getText(), BaseInfo.gI().username, gioitinh, "", idavata);
		}
	}

	/**
	 * Returns -3 when the length is not 10 or 11, -1 when any character is not an ASCII digit, and
	 * 1 otherwise. For example, "0912345678" gives 1 and "091234567a" gives -1. An empty string
	 * would give -3, but both callers reject it first.
	 */
	private int checkSDT(String sdt) {
		if (sdt.length() > 11 || sdt.length() < 10) {
			return -3;
		}

		for (int i = 0; i < sdt.length(); i++) {
			char kt = sdt.charAt(i);
			if ('0' <= kt && kt <= '9') {
			} else {
				return -1;
			}
		}
		return 1;

	}
	
	/**
	 * Builds the avatar image from raw bytes through HttpImageNew.createImage; idavata is left
	 * unchanged.
	 */
	public void setAvata(byte[] b) {
		HttpImageNew.createImage(avata, b);
	}
}
