/*
 * Builds a hidden chat panel with a scrolling message history, a smiley picker that takes the
 * history's place, and a quick-chat list beside it. Text from the shared on-screen keyboard, the
 * send button, a smiley tap or a quick-chat tap is passed to SendData.onSendMsgChat, and the panel
 * then hides itself. Incoming lines are appended into tblChat by putMessage and removed by
 * resetChat. onShow reopens on the history view.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

import java.util.HashMap;

public class Chat extends Group {

	private ScrollPane scrollPaneChatNhanh;
	private ScrollPane scrollPaneMessage;
	private ScrollPane scrollPaneSmileys;


	private Table tblChat;
	private Image img_bar;
	private Image img_bound;
	private Image img_background;
	private Image bg_chatnhanh;

	private MyButton btn_chatnhanh;
	private MyTextField txtChat;
	private MyButton btn_send;
	private MyButton btn_emo;
	private MyButton btn_close;

	private Group groupChatnhanh;
	/**
	 * Position k matches smileName[k], so smileys[k] is the text sent for the button drawn with
	 * that region; keep this array, smileName and the emoticons map in step.
	 */
	public static String[] smileys = { ":(", ";)", ":D", ";;)", ">:D<",
			":-/", ":x", ":-O", "X(", ":>", ":-S",
			"#:-S", ">:)", ":(|", ":))", ":|", "/:)", "=;", "8-|",
			":-&", ":-$", "[-(", "(:|", "=P~" };

	/**
	 * initChatNhanh loads one atlas region per entry, named chat0, chat1 and so on, so each entry
	 * needs a matching region.
	 */
	public static String[] txt_chatnhanh={
		"Nhanh đi cha nội",
		"Ôi định mệnh",
		"Mạng như shit",
		"Sao phải xoắn",
		"Đánh hay quá",
		"Chơi lớn đi",
		"Xui quá thôi",
		"Quá nhọ",
	    "Hên vãi!",
		"Khá đấy",
		"Bài xấu vê lờ",
		"Đánh nhanh lên",
		"Sãn sàng đi",
		"Bắt đầu đi"};
	
	/**
	 * Maps each smiley code to the atlas region name of its image, the same pairs that smileys and
	 * smileName hold by position.
	 */
	public static final HashMap<String, String> emoticons = new HashMap<String, String>();
	
	static {
		// Populate the emoticons map with image names associated to ascii codes.
		emoticons.put(":(", "a1");
		emoticons.put(";)", "a2");
		emoticons.put(":D", "a3");
		emoticons.put(";;)", "a4");
		emoticons.put(">:D<", "a5");
		emoticons.put(":-/", "a6");
		emoticons.put(":x", "a7");
		emoticons.put(":-O", "a8");
		emoticons.put("X(", "a9");
		emoticons.put(":>", "a10");
		emoticons.put(":-S", "a11");
		emoticons.put("#:-S", "a12");
		emoticons.put(">:)", "a13");
		emoticons.put(":(|", "a14");
		emoticons.put(":))", "a15");
		emoticons.put(":|", "a16");
		emoticons.put("/:)", "a17");
		emoticons.put("=;", "a18");
		emoticons.put("8-|", "a19");
		emoticons.put(":-&", "a20");
		emoticons.put(":-$", "a21");
		emoticons.put("[-(", "a22");
		emoticons.put("(:|", "a23");
		emoticons.put("=P~", "a24");
	}
	public boolean isShow = false;
	/**
	 * True while the smiley pane shows in place of the message pane; btn_emo flips it.
	 */
	private boolean isInEmo = false;
	private String[] smileName = { "a1", "a2", "a3", "a4", "a5",
			"a6", "a7", "a8", "a9", "a10", "a11", "a12", "a13", "a14", "a15",
			"a16", "a17", "a18", "a19", "a20", "a21", "a22", "a23", "a24" };

	private MainGame mainGame;
	public Chat(final MainGame mainGame) {
		this.mainGame = mainGame;
		img_bar = new Image(ResourceManager.shared().atlasSvip
				.findRegion("chat_bar"));
		img_bound = new Image(ResourceManager.shared().atlasSvip
				.findRegion("bound_chatsend"));
		img_background = new Image(ResourceManager.shared().atlasSvip
				.findRegion("chat_bg"));
		img_background.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				System.out.println("aaaaaa");
			}
		});

		bg_chatnhanh = new Image(ResourceManager.shared().atlasSvip
				.findRegion("khung_chat_nhanh"));

		// Trimmed before initChatNhanh sizes the quick-chat scroll pane from this height.
		bg_chatnhanh.setHeight(bg_chatnhanh.getHeight()-45);
		btn_chatnhanh=new MyButton("btn_chatnhanh") {
			public void precessClicked() {
				if (!groupChatnhanh.isVisible()) {
					groupChatnhanh.setVisible(true);
				} else {
					groupChatnhanh.setVisible(false);
				}
			}
		};
		txtChat = new MyTextField("", ResourceManager.shared().txtStyleChat);
		txtChat.setMessageText(" Nội dung chat..");
		txtChat.setWidth(txtChat.getWidth()+20);
		txtChat.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtChat, false, "Nội dung chat");
				// The dismiss callback sends only when Res.onClickDone is set. The text must then
				// be 1 to 39 characters, so an empty box or one of 40 or more shows the notice
				// dialog instead, and the panel hides in both cases.
				mainGame.mainScreen.keyboard.onShow("Send", true, Chat.this, true, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickDone) {
							if(txtChat.getText().length()>0&&txtChat.getText().length()<40){
							SendData.onSendMsgChat(txtChat.getText().toString());
							txtChat.setText("");
							}else{
								mainGame.mainScreen.dialogThongBao.onShow("Vui lòng không nhập quá 40 ký tự!");
							}
							
							onHide();
						}
					}
				});
				
			}
		});

		btn_send = new MyButton("chat_send") {

			@Override
			public void precessClicked() {
							// Same length rule as the keyboard path: 39 characters are sent and
							// the field is cleared, 40 show the dialog, and the panel hides either
							// way.
							if(txtChat.getText().length()>0&&txtChat.getText().length()<40){
						SendData.onSendMsgChat(txtChat.getText().toString());
						txtChat.setText("");
						}else{
							mainGame.mainScreen.dialogThongBao.onShow("Vui lòng không nhập quá 40 ký tự!");
						}
						
						onHide();
			}

		};

		isInEmo = false;
		btn_emo = new MyButton("chat_emo") {

			@Override
			public void precessClicked() {
				System.out.println("22222");
				// Exactly one of the two panes is visible. isInEmo is flipped afterwards, so it
				// then describes the pane now showing.
				if (isInEmo == false) {
					scrollPaneMessage.setVisible(false);
					scrollPaneSmileys.setVisible(true);
				}else {
					scrollPaneMessage.setVisible(true);
					scrollPaneSmileys.setVisible(false);

				}
				isInEmo = !isInEmo;
			}

		};
		

		btn_close=new MyButton("chat_close") {
			
			@Override
			public void precessClicked() {
				onHide();
			}
		};
		

		img_bar.setPosition(5, 10);
		txtChat.setPosition(5, img_bar.getY(Align.center)-txtChat.getHeight()/2);
		img_bound.setPosition(img_bar.getX() + img_bar.getWidth() - img_bound.getWidth()-2,
				img_bar.getY() + 2);

		// Centres the send button inside img_bound, which sits at the right end of img_bar.
		btn_send.setPosition(img_bound.getX()+ img_bound.getWidth() / 2 - btn_send.getWidth() / 2, img_bound.getY() + img_bound.getHeight()/2 - btn_send.getHeight()/2);
		btn_emo.setPosition(img_bar.getX()+ img_bar.getWidth()+5, img_bar.getY() + img_bar.getHeight() / 2 - btn_emo.getHeight() / 2);
		// Placed 40 in from the background's top-right corner; all parts share this group's
		// coordinates.
		btn_close.setPosition(img_background.getX(Align.right)-40,img_background.getY(Align.top)-40);
		btn_chatnhanh.setPosition(img_background.getX()+img_background.getWidth(), img_background.getY());
		addActor(img_background);
		addActor(btn_chatnhanh);
		addActor(img_bar);
		addActor(txtChat);
		addActor(img_bound);
		addActor(btn_send);
		addActor(btn_emo);
		// Created before initChatNhanh, which adds the quick-chat background and list into it.
		groupChatnhanh = new Group();
		addActor(groupChatnhanh);
		groupChatnhanh.setVisible(false);
		// The init methods size their panes from img_background, so it must be loaded first. Their
		// panes are added after the input bar and groupChatnhanh, so they draw later than those.
		initMessage();
		initEmotion();

		initChatNhanh();
		setVisible(false);
		// Added last so the close button draws above both scroll panes.
		addActor(btn_close);

	}

	private void initMessage() {
		tblChat=new Table();
		tblChat.align(Align.left|Align.top);
		tblChat.setSize(img_background.getWidth(), img_background.getHeight());
		scrollPaneMessage=new ScrollPane(tblChat);
		scrollPaneMessage.setSize(img_background.getWidth(), img_background.getHeight() - 40);
		// The pane starts 35 above the background's bottom and is 40 shorter, leaving a strip for
		// the input bar; the smiley pane uses the same box.
		scrollPaneMessage.setPosition(img_background.getX(), img_background.getY()+35);
		scrollPaneMessage.setScrollingDisabled(true, false);
		scrollPaneMessage.setVisible(true);
		addActor(scrollPaneMessage);

	}

	private void initEmotion() {
		Table table = new Table();
		table.align(Align.left);
		for (int i = 0; i < smileys.length; i++) {
			Group group = new Group();
			// A new row starts before every fourth smiley, so the 24 smileys lay out as six rows
			// of four.
			if (i % 4 == 0)
				table.row();
			// Final copy of i for the click handler to capture.
			final int k = i;
			MyButton smiles = new MyButton(ResourceManager.shared().atlasSvip
					.findRegion(smileName[i])) {

				@Override
				public void precessClicked() {
					SendData.onSendMsgChat(smileys[k]);
					onHide();

				}
			};

			group.addActor(smiles);
			group.setSize(smiles.getWidth(), smiles.getHeight());

			table.add(group).padLeft(8);
		}
		scrollPaneSmileys = new ScrollPane(table);
		scrollPaneSmileys.setSize(img_background.getWidth(), img_background
				.getHeight() - 40);
		scrollPaneSmileys.setPosition(img_background.getX(), img_background
				.getY() + 35);
		scrollPaneSmileys.setScrollingDisabled(true, false);
		scrollPaneSmileys.setVisible(false);

		addActor(scrollPaneSmileys);
	}

	public void initChatNhanh() {

		Table table = new Table();
		for (int i = 0; i < txt_chatnhanh.length; i++) {
			Image image = new Image(ResourceManager.shared().atlasSvip
					.findRegion("chat"+i));
			final int j=i;
			image.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					SendData.onSendMsgChat(txt_chatnhanh[j]);
					groupChatnhanh.setVisible(false);
					onHide();

				}
			});
			table.add(image);
			table.row();

		}
		scrollPaneChatNhanh = new ScrollPane(table);
		// Inset 15 on each side and 20 from the bottom inside the trimmed background.
		scrollPaneChatNhanh.setSize(bg_chatnhanh.getWidth()-30, bg_chatnhanh
				.getHeight() - 40);
		scrollPaneChatNhanh.setPosition(bg_chatnhanh.getX() + 15,
				bg_chatnhanh.getY() + 20);
		scrollPaneChatNhanh.setScrollingDisabled(true, false);
		groupChatnhanh.addActor(bg_chatnhanh);
		groupChatnhanh.addActor(scrollPaneChatNhanh);
		// Placed just right of the main background with a gap of 5.
		groupChatnhanh.setX(img_background.getX()+img_background.getWidth()+5);
		groupChatnhanh.setY(45);
	}

	public void onShow() {
		// Raises the casino screen's chat actor, then resets to the message pane, so a panel
		// closed on smileys reopens on the history.
		mainGame.mainScreen.curentCasino.chat.toFront();
		scrollPaneMessage.setVisible(true);
		scrollPaneSmileys.setVisible(false);
		setVisible(true);
		
	}

	public void onHide() {
		setVisible(false);
	}
	public void putMessage(String nick,String message){
		String content = nick+" :"+message;
		Label lblContent = new Label(content, ResourceManager.shared().lblFontNew16);
		// Reserve one, two or three lines depending on message length
		if(content.length()<=20){
			lblContent.setHeight(22);
		}else{
			if(content.length()<=25){
				lblContent.setHeight(42);
			}else
				lblContent.setHeight(62);
		}
		
		// Wrapping needs a fixed width, so the label is set to the background width less 15.
		lblContent.setWidth(img_background.getWidth()-15);
		lblContent.setWrap(true);
		Group gr=new Group();
		gr.addActor(lblContent);
		gr.setSize(lblContent.getWidth(), lblContent.getHeight());
		// Each message goes in a Group sized to the label, so its table row takes the reserved
		// height.
		tblChat.add(gr).padLeft(5).row();
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	public void resetChat(){
		// Drops all message rows and leaves the panes and buttons in place.
		tblChat.clear();
	}
}
