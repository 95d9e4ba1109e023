/*
 * Builds a dialog panel that shows one of eleven blocks of game-rule text, chosen from a
 * horizontally scrolling row of tab buttons, with the text in a vertically scrolling, wrapped
 * label below. initGroup creates and places every actor, fills luatchoi in the same index order as
 * the mybtn labels, and finally selects index 0. Tab clicks, next and back all go through
 * resetButton, which marks the chosen tab and swaps the text. setHuongDan shows a single game
 * instead: it hides the tab row and shows a title label. The selected index is kept in the static
 * currentIndex, so every instance shares it, and initGroup must have run before any other method
 * because they all use the actors and the luatchoi array it creates.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/**
 * A BaseGroup panel whose constructor only hands game and dialog to the superclass; all actors,
 * sizes and rule texts are set up in initGroup, and the public methods resetButton, setHuongDan,
 * next and back only switch which of the eleven indices is shown.
 */
public class GroupHuongDan extends BaseGroup {

    /**
     * bkg fixes the 800-pixel panel width that nearly every other position and size in initGroup
     * is computed from; bkg_nen is a non-touchable inner panel drawn above it; the ten lineD
     * images and bgUnderButton are built from atlas regions in initGroup.
     */
    private Image bkg, bgUnderButton, bkg_nen, lineD1, lineD2, lineD3, lineD4, lineD5, lineD6, lineD7, lineD8, lineD9, lineD10;
    /**
     * Horizontal-only scroller around the table of mybtn tabs; btnBack and btnNext move it by 165
     * pixels per click.
     */
    private ScrollPane button_pane;
    /**
     * Per-game buttons whose click handlers each call resetButton with a fixed index and then set
     * the disabled flag on the whole set so that only the clicked one is disabled; btn_close hides
     * the owning dialog.
     */
    private MyButton btnTienlen, btnPhom, btnPoker, btnXito, btnLieng, btnBacay, btnXOCDIA, btnBack, btn_close, btnSam, btnNext, btnMaubinh, btnTaixiu, btnCHAN;
    /**
     * Game title that is visible only in single-game mode: setHuongDan shows it and sets its text,
     * and resetButton hides it again.
     */
    private Label lbl_gamename;
    /**
     * Wrapped label inside scrollPane; resetButton replaces its text with luatchoi[index] whenever
     * the selection changes.
     */
    private Label lblContent;
    /**
     * Single row holding the eleven mybtn tabs, used as the content of button_pane.
     */
    private Table table;
    private Label lblhuongdan;
    /**
     * Vertical-only scroller for lblContent, so rule texts taller than the pane can be scrolled.
     */
    private ScrollPane scrollPane;
    /**
     * Eleven tab buttons; mybtn[i] is labelled with the game whose text is luatchoi[i], and that
     * shared index is the contract between resetButton, setHuongDan, next and back.
     */
    private MyButton[] mybtn;
    /**
     * Static, so one value is shared by every instance of this class and is still set when a new
     * instance is built; next and back keep it within 0..10, e.g. next() from 3 leaves it at 4.
     */
    private static int currentIndex = 0;
    /**
     * Eleven rule texts indexed like mybtn; initGroup assigns every slot from 0 to 10, so
     * resetButton never reads a null entry for a valid index.
     */
    private String[] luatchoi;

    /**
     * Only forwards to BaseGroup; no actor exists until initGroup runs.
     */
    public GroupHuongDan(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    @Override
    public void initGroup() {
        // chon is the look of the selected tab (passed to setImgDisable), kochon is the normal
        // look given to every button, line feeds the lineD images and bgUnderButtonTt feeds
        // bgUnderButton.
        TextureRegion chon = ResourceManager.shared().atlasSvip.findRegion("btn_default");
        TextureRegion kochon = ResourceManager.shared().atlasSvip.findRegion("btn_default_disable");
        TextureRegion line = ResourceManager.shared().atlasSvip.findRegion("lineD");
        TextureRegion bgUnderButtonTt = ResourceManager.shared().atlasSvip.findRegion("bgUnderButton");

        bkg = new Image(ResourceManager.shared().bkg_alert);
        // Width is fixed at 800 while height is the region's own height plus 37; the later derived
        // sizes use this width, e.g. button_pane is 800 - 220 = 580 wide and scrollPane is 800 -
        // 200 = 600 wide.
        bkg.setSize(800, bkg.getHeight() + 37);

        bkg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        // At width 767 and x 16.5 the inner panel ends at 783.5, leaving 16.5 pixels on each side
        // of the 800-wide bkg, so it sits centred; it is made non-touchable so that touches on it
        // are not caught by this image.
        bkg_nen.setSize(767, bkg_nen.getHeight() + 60);
        bkg_nen.setTouchable(Touchable.disabled);
        bkg_nen.setPosition(16.5f, 12.5f);

        // Ten separate Image actors built from the same line region, since one actor can only sit
        // in one place in a scene graph.
        lineD1 = new Image(line);
        lineD2 = new Image(line);
        lineD3 = new Image(line);
        lineD4 = new Image(line);
        lineD5 = new Image(line);
        lineD6 = new Image(line);
        lineD7 = new Image(line);
        lineD8 = new Image(line);
        lineD9 = new Image(line);
        lineD10 = new Image(line);

        // The name array must hold at least mybtn.length (11) entries, or the loop below throws on
        // name[i]; the label order here defines the index order that luatchoi follows.
        mybtn = new MyButton[11];
        String[] name = new String[]{"Tài Xỉu", "Xóc Đĩa", "Tiến lên", "Sâm", "Mậu Binh", "Phỏm", "Liêng", "Poker", "Xì Tố", "Ba Cây", "Chắn"};
        for (int i = 0; i < mybtn.length; i++) {
            // Copy of the loop variable, needed because the anonymous subclass can only capture an
            // effectively final local, and i changes on every iteration.
            int k = i;
            // Each tab starts with the kochon region, a 20-point font and white text, and on click
            // selects its own index k through resetButton.
            mybtn[i] = new MyButton(name[i], kochon, FontManager.getInstance().font_notoSans20, Color.WHITE) {
                @Override
                public void precessClicked() {
                    resetButton(k);
                }
            };
            // The selected look is the disabled image: resetButton puts the chosen tab into the
            // disabled state, so it is drawn with chon while the others keep kochon.
            mybtn[i].setImgDisable(new TextureRegionDrawable(chon));
        }

        bgUnderButton = new Image(bgUnderButtonTt);
        // The listener only forwards to the default ClickListener handling and adds no behaviour
        // of its own.
        bkg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        // Group size follows bkg with 30 extra pixels of height, e.g. 800 wide; the origin and
        // centring below depend on this size being set first.
        setSize(bkg.getWidth(), bkg.getHeight() + 30);
        table = new Table();

        Image img1 = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting2"));
        addActor(img1);
        // Centres img1 in the group: x = width / 2 - image width / 2, and the same for y.
        img1.setPosition(getWidth() / 2 - img1.getWidth() / 2, getHeight() / 2 - img1.getHeight() / 2);
        // Puts the origin at the centre so any scale or rotation applied to this group pivots
        // around the middle of the panel.
        setOrigin(getWidth() / 2, getHeight() / 2);
        // Add order is draw order, so img1 sits at the back, then bkg, then bkg_nen on top of
        // both.
        addActor(bkg);
        addActor(bkg_nen);

        // bgUnderButton is set to 30% opacity, centred horizontally on bkg and placed 65 pixels
        // below its top edge, and it does not take touches.
        bgUnderButton.setTouchable(Touchable.disabled);
        bgUnderButton.setAlign(Align.center);
        bgUnderButton.getColor().a = 0.3f;
        bgUnderButton.setPosition(bkg.getWidth() / 2 - bgUnderButton.getWidth() / 2, bkg.getHeight() - 65);

        // Clicking btnPoker shows luatchoi[2] and marks mybtn[2] through resetButton, then
        // disables btnPoker itself and enables the other named buttons; btnSam is the only one
        // given true as the second argument.
        btnPoker = new MyButton("Poker", kochon, FontManager.getInstance().font_notoSans22, Color.BLACK) {
            @Override
            public void precessClicked() {
                resetButton(2);
                btnPoker.setDisabled(true, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnCHAN.setDisabled(false, false);
                btnXOCDIA.setDisabled(false, false);
                btnTaixiu.setDisabled(false, false);
            }
        };
        // Like every per-game button, btnPoker uses chon as its disabled image, so the one
        // disabled button shows the selected look.
        btnPoker.setImgDisable(new TextureRegionDrawable(chon));

        // The label spells the vowel as a plain letter followed by the combining acute accent
        // U+0301 rather than one precomposed character, so it renders only if the font handles
        // combining marks.
        btnCHAN = new MyButton("Chă\u0301n", kochon, FontManager.getInstance().font_notoSans22, Color.BLACK) {
            @Override
            public void precessClicked() {
                resetButton(10);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnCHAN.setDisabled(true, false);
                btnXOCDIA.setDisabled(false, false);
                btnTaixiu.setDisabled(false, false);
            }
        };
        btnCHAN.setImgDisable(new TextureRegionDrawable(chon));
        // Same pattern as btnPoker, but with index 4 for resetButton and btnLieng as the one
        // disabled button.
        btnLieng = new MyButton("Liêng", kochon, FontManager.getInstance().font_notoSans22, Color.BLACK) {
            @Override
            public void precessClicked() {
                resetButton(4);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(true, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnCHAN.setDisabled(false, false);
                btnXOCDIA.setDisabled(false, false);
                btnTaixiu.setDisabled(false, false);
            }
        };
        btnLieng.setImgDisable(new TextureRegionDrawable(chon));
        // Same pattern with index 6, disabling btnMaubinh.
        btnMaubinh = new MyButton("Mậu Binh", kochon, FontManager.getInstance().font_notoSans22, Color.BLACK) {
            @Override
            public void precessClicked() {
                resetButton(6);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(true, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnCHAN.setDisabled(false, false);
                btnXOCDIA.setDisabled(false, false);
                btnTaixiu.setDisabled(false, false);
            }
        };
        btnMaubinh.setImgDisable(new TextureRegionDrawable(chon));
        // Same pattern with index 3, disabling btnXito.
        btnXito = new MyButton("Xì Tố", kochon, FontManager.getInstance().font_notoSans22, Color.BLACK) {
            @Override
            public void precessClicked() {
                resetButton(3);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(true, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnCHAN.setDisabled(false, false);
                btnXOCDIA.setDisabled(false, false);
                btnTaixiu.setDisabled(false, false);
            }
        };
        btnXito.setImgDisable(new TextureRegionDrawable(chon));
        // Same pattern with index 5; this button uses font_dialog_button instead of
        // font_notoSans22.
        btnBacay = new MyButton("Ba Cây", kochon, FontManager.getInstance().font_dialog_button, Color.BLACK) {
            @Override
            public void precessClicked() {
                resetButton(5);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(true, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnCHAN.setDisabled(false, false);
                btnXOCDIA.setDisabled(false, false);
                btnTaixiu.setDisabled(false, false);
            }
        };
        btnBacay.setImgDisable(new TextureRegionDrawable(chon));
        // Same pattern with index 0; it uses font_dialog_button with white text, unlike the black
        // text of the other named buttons.
        btnTienlen = new MyButton("Tiến Lên", kochon, FontManager.getInstance().font_dialog_button, Color.WHITE) {
            @Override
            public void precessClicked() {
                resetButton(0);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(true, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, true);
                btnCHAN.setDisabled(false, false);
                btnXOCDIA.setDisabled(false, false);
                btnTaixiu.setDisabled(false, false);
            }
        };
        btnTienlen.setImgDisable(new TextureRegionDrawable(chon));
        // Same pattern with index 1, disabling btnPhom.
        btnPhom = new MyButton("Phỏm", kochon, FontManager.getInstance().font_notoSans22, Color.BLACK) {
            @Override
            public void precessClicked() {
                resetButton(1);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(true, false);
                btnSam.setDisabled(false, true);
                btnCHAN.setDisabled(false, false);
                btnXOCDIA.setDisabled(false, false);
                btnTaixiu.setDisabled(false, false);
            }
        };
        btnPhom.setImgDisable(new TextureRegionDrawable(chon));
        // Same pattern with index 7; here btnSam is the disabled one, so it gets (true, false)
        // instead of the (false, true) the other handlers pass it.
        btnSam = new MyButton("Sâm", kochon, FontManager.getInstance().font_notoSans22, Color.BLACK) {
            @Override
            public void precessClicked() {
                resetButton(7);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(true, false);
                btnCHAN.setDisabled(false, false);
                btnXOCDIA.setDisabled(false, false);
                btnTaixiu.setDisabled(false, false);
            }
        };
        btnSam.setImgDisable(new TextureRegionDrawable(chon));
        // Index 8; unlike most handlers above, btnSam gets (false, false) here, as it also does in
        // the btnXOCDIA handler.
        btnTaixiu = new MyButton("Tài Xỉu", kochon, FontManager.getInstance().font_notoSans22, Color.BLACK) {
            @Override
            public void precessClicked() {
                resetButton(8);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, false);
                btnTaixiu.setDisabled(true, false);
                btnCHAN.setDisabled(false, false);
                btnXOCDIA.setDisabled(false, false);
            }
        };
        btnTaixiu.setImgDisable(new TextureRegionDrawable(chon));
        // Index 9, disabling btnXOCDIA; btnSam again gets (false, false).
        btnXOCDIA = new MyButton("Xóc Đĩa", kochon, FontManager.getInstance().font_notoSans22, Color.BLACK) {
            @Override
            public void precessClicked() {
                resetButton(9);
                btnPoker.setDisabled(false, false);
                btnLieng.setDisabled(false, false);
                btnMaubinh.setDisabled(false, false);
                btnXito.setDisabled(false, false);
                btnBacay.setDisabled(false, false);
                btnTienlen.setDisabled(false, false);
                btnPhom.setDisabled(false, false);
                btnSam.setDisabled(false, false);
                btnCHAN.setDisabled(false, false);
                btnXOCDIA.setDisabled(true, false);
                btnTaixiu.setDisabled(false, false);
            }
        };

        // Scrolls the tab row 165 pixels left and steps the selection down by one; the scroll step
        // and the index step are independent, so one click does not necessarily bring the newly
        // selected tab into view.
        btnBack = new MyButton("back") {
            @Override
            public void precessClicked() {
                button_pane.setScrollX(button_pane.getScrollX() - 165);
                back();
            }
        };
        // Mirror of btnBack: scrolls 165 pixels right and steps the selection up by one through
        // next().
        btnNext = new MyButton("next") {
            @Override
            public void precessClicked() {
                button_pane.setScrollX(button_pane.getScrollX() + 165);
                next();
            }
        };
        btnXOCDIA.setImgDisable(new TextureRegionDrawable(chon));

        // Starting state: btnTaixiu is the only disabled named button, which fits the
        // resetButton(0) at the end of initGroup, whose mybtn[0] carries the same label.
        btnTaixiu.setDisabled(true, false);
        btnPoker.setDisabled(false, false);
        btnLieng.setDisabled(false, false);
        btnMaubinh.setDisabled(false, false);
        btnXito.setDisabled(false, false);
        btnBacay.setDisabled(false, false);
        btnTienlen.setDisabled(false, false);
        btnPhom.setDisabled(false, false);
        btnSam.setDisabled(false, false);
        btnCHAN.setDisabled(false, false);
        btnXOCDIA.setDisabled(false, false);
        // Tabs are added in index order, so left-to-right position in the row equals the luatchoi
        // index; the 10-pixel right padding separates them.
        table.add(mybtn[0]).padRight(10);
        table.add(mybtn[1]).padRight(10);
        table.add(mybtn[2]).padRight(10);
        table.add(mybtn[3]).padRight(10);
        table.add(mybtn[4]).padRight(10);
        table.add(mybtn[5]).padRight(10);
        table.add(mybtn[6]).padRight(10);
        table.add(mybtn[7]).padRight(10);
        table.add(mybtn[8]).padRight(10);
        table.add(mybtn[9]).padRight(10);
        table.add(mybtn[10]).padRight(10);
        // The table becomes the pane's scrolling content; the flags (false, true) keep horizontal
        // scrolling and turn off vertical scrolling.
        button_pane = new ScrollPane(table);
        button_pane.setScrollingDisabled(false, true);
        button_pane.debug();
        // 580 pixels wide (800 - 220) and one tab plus 5 pixels tall; the height is taken from
        // btnTienlen, so it assumes the tabs are about that tall.
        button_pane.setSize(bkg.getWidth() - 220, btnTienlen.getHeight() + 5);
        // x = 400 - 290 + 10 = 120, so the row spans 120 to 700 and leaves space on each side for
        // btnBack and btnNext; y is 155 pixels below bkg's height.
        button_pane.setPosition(bkg.getWidth() / 2 - button_pane.getWidth() / 2 + 10, bkg.getHeight() - 155);
        //Bind nút next, pre lại
        btnBack.setPosition(bkg.getX() + 25, button_pane.getY());
        // btnBack sits 25 pixels inside bkg's left edge, and btnNext is right-aligned 25 pixels
        // inside the right edge, both at the pane's y.
        btnNext.setPosition(bkg.getX(Align.right) - btnNext.getWidth() - 25, btnBack.getY());
        addActor(button_pane);
        // Panel heading, scaled 0.9 horizontally and 1.03 vertically, centred on bkg (shifted 5
        // pixels left) and placed 20 pixels below bkg's top; it takes no touches.
        lblhuongdan = new Label("HƯỚNG DẪN CHƠI", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblhuongdan.setFontScale(0.9f, 1.03f);
        lblhuongdan.setAlignment(Align.center);
        lblhuongdan.setColor(Color.WHITE);
        lblhuongdan.setPosition(bkg.getX(Align.center) - lblhuongdan.getWidth() / 2 - 5, bkg.getY(Align.top) - lblhuongdan.getPrefHeight() - 20);
        lblhuongdan.setTouchable(Touchable.disabled);
        // Game title for single-game mode, 250 wide with centred text; x = 400 - 125 = 275 centres
        // it on bkg, and it sits 70 pixels below the heading.
        lbl_gamename = new Label("", FontManager.getInstance().lblStyleNotoSans22(Color.valueOf("733609")));
        lbl_gamename.setWidth(250);
        lbl_gamename.setAlignment(Align.center);
        lbl_gamename.setPosition(bkg.getX() + bkg.getWidth() / 2 - lbl_gamename.getWidth() / 2, lblhuongdan.getY() - lbl_gamename.getHeight() - 70);

        addActor(lblhuongdan);
        addActor(lbl_gamename);

        // Closing only calls onHide on the owning dialog; this group keeps its state, including
        // the static currentIndex.
        btn_close = new MyButton("thoat") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btn_close);
        // At 70 wide and x = right edge - 38, the close button hangs 32 pixels past bkg's right
        // edge; its y is tied to the heading's preferred height.
        btn_close.setSize(70, 90);
        btn_close.setPosition(bkg.getX(Align.right) - 38, bkg.getY(Align.top) - lblhuongdan.getPrefHeight() - 60);

        // The content pane is 600 wide and centred: x = 400 - 300 = 100; it starts 30 pixels above
        // bkg's bottom and is 200 pixels shorter than bkg.
        lblContent = new Label("", ResourceManager.shared().lblStyleTahoma18);
        scrollPane = new ScrollPane(lblContent);
        scrollPane.setSize(bkg.getWidth() - 200, bkg.getHeight() - 200);
        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, bkg.getY() + 30);
        // The flags (true, false) turn off horizontal scrolling and keep vertical scrolling,
        // matching the wrapped label below.
        scrollPane.setScrollingDisabled(true, false);
        // The label gets the pane's width so wrapping breaks lines at 600 pixels; longer texts
        // grow taller than the pane and are scrolled vertically.
        lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        // Text and lines are both anchored top-left, so a short text starts at the top of the pane
        // instead of being centred.
        lblContent.setAlignment(Align.topLeft, Align.topLeft);
        lblContent.setColor(Color.valueOf("024307"));
        lblContent.setWrap(true);
        addActor(scrollPane);

        //POSITION
        btnTienlen.setPosition(18, bkg.getY());
        // Chains the named buttons left to right from x 18 at bkg's bottom, each starting at the
        // previous one's right edge minus a small overlap (1, 1, 2, 2, 5, 10, 5, 5 pixels), e.g.
        // btnPhom.x = 18 + btnTienlen width - 1.
        btnPhom.setPosition(btnTienlen.getX() + btnTienlen.getWidth() - 1, btnTienlen.getY());
        btnPoker.setPosition(btnPhom.getX() + btnPhom.getWidth() - 1, btnPhom.getY());
        btnXito.setPosition(btnPoker.getX() + btnPoker.getWidth() - 2, btnPoker.getY());
        btnLieng.setPosition(btnXito.getX() + btnXito.getWidth() - 2, btnXito.getY());
        btnBacay.setPosition(btnLieng.getX() + btnLieng.getWidth() - 5, btnLieng.getY());
        btnMaubinh.setPosition(btnBacay.getX() + btnBacay.getWidth() - 10, btnBacay.getY());
        btnSam.setPosition(btnMaubinh.getX() + btnMaubinh.getWidth() - 5, btnMaubinh.getY());
        btnCHAN.setPosition(btnSam.getX() + btnSam.getWidth() - 5, btnSam.getY());

        // LUẬT CHƠI, same order as mybtn
        luatchoi = new String[11];
        //TLMN
        luatchoi[2] = "* Rác : là những lá bài riêng lẻ không thể kết hợp với lá bài còn lại. Một lá bài rác chỉ có thể được mang ra đánh thắng một lá bài rác khác khi nó có giá trị cao hơn lá bài kia, hoặc cùng giá trị với bài kia nhưng có nước bài cao hơn\n" +
                "* Đôi : 2 quân bài có cùng giá trị như nhau. Đôi bài đánh thắng một đôi bài khác khi nó có giá trị cao hơn đôi bài kia, hoặc cùng giá trị với đôi bài kia nhưng có nước bài cao hơn.\n" +
                "* Sám cô (Bộ ba) : 3 quân bài cùng giá trị như nhau. Sám cô có thể đánh thắng một Sám cô khác khi nó có giá trị cao hơn Sám cô kia, hoặc cùng giá trị với Sám cô kia nhưng có nước bài cao hơn.\n" +
                "* Sảnh: 3 quân bài hay nhiều quân bài hợp thành một dãy số liên tiếp. Một Sảnh có thể đánh thắng một Sảnh khác khi nó có giá trị cao hơn Sảnh kia, hoặc cùng giá trị với Sảnh kia nhưng có nước bài cao hơn.\n" +
                "* Tập hợp đặc biệt: Tứ quý :4 quân bài cùng giá trị như nhau. Một Tứ quý có thể đánh thắng một Tứ quý khác khi nó có giá trị cao hơn Tứ quý kia.\n" +
                "* 3Đôi thông : 6 quân bài hợp thành một dãy liên tiếp của 3 đôi. 3 Đôi thông có thể đánh thắng 3 Đôi thông khác khi nó có giá trị cao hơn 3 Đôi thông kia, hoặc cùng giá trị với 3 Đôi thông kia nhưng có nước bài cao hơn.\n" +
                "* 4 Đôi thông: 8 quân bài hợp thành một dãy liên tiếp của 4 đôi.Cách thắng cũng giống như 3 Đôi thông. 5 Đôi thông: 10 quân bài hợp thành một dãy liên tiếp của 5 đôi.Cách thắng cũng giống như 3 Đôi thông. 6 Đôi thông: 12 quân bài hợp thành một dãy liên tiếp của 6 đôi. Cách thắng cũng giống như 3 Đôi thông.\n" +
                "* Những kết hợp đặc biệt này có khả năng đánh thắng (thường gọi là chặt lá bài(hay kết hợp) lớn nhất là 2 (thường gọi Heo):\n" +
                "* 3 Đôi thông được chặt một heo, và chặt chồng lên 3 đôi thông nhỏ hơn nó (nhưng phải theo vòng chơi).\n" +
                "* Tứ quý được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông bất kì, chặt chồng lên tứ quý nhỏ hơn nó (nhưng phải theo vòng chơi).\n" +
                "* 4 Đôi thông được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông, chặt chồng lên tứ quý, chặt chồng lên 4 đôi thông nhỏ hơn nó (tự do, không phải theo vòng chơi).\n" +
                "* Chặt chồng cuối cùng là tổng kết tất cả các hành vi chặt trước đó. Người bị chặt sau cùng sẽ phải chịu toàn bộ xu chặt.\n" +
                "\tCÁC TRƯỜNG HỢP TỚI TRẮNG\n" +
                "* Nếu một người có bộ Sảnh Rồng, 5 đôi thông liền nhau, 6 đôi thường, tứ quý 2 thì được xử Tới Trắng, Những người còn lại phải trả số  tương ứng với số lá là 13x2 = 26 lá (nhưng không tính thối hai và các trường hợp đặc biệt)\n" +
                "* Nếu một người đánh hết 13 lá bài của mình mà những người còn lại chưa đánh được lá bài nào thì người đó được xử Tới Trắng, Những người còn lại phải trả số  tương ứng với số lá là 13x2 = 26 lá (đồng thời tính thối hai và các trường hợp đặc biệt)\n" +
                "* Ở ván bài đầu tiên của một bàn/ phòng, nếu người chơi có Tứ Quý 3 tính thắng trắng \n" +
                "* Nếu có nhiều trường hợp Tới Trắng ở ván đầu tiên thì người nào có 3 Bích sẽ được xử thắng. Trong các ván khác, người nào có lượt đánh trước sẽ được xử thắng\n" +
                "\tTỈ LỆ CỘNG TRỪ XU\n" +
                "* Căn cứ vào số lá bài còn lại trên tay mỗi người khi có người về nhất hoặc tới trắng.\n" +
                "* Số lá bài bị phạt được tính bởi số lá bài bình thường và số lá bài đặc biệt quy đổi ra.\n" +
                "* Cách quy đổi lá bài đặc biệt ra lá bài bình thường như sau:\n" +
                "\t- 3 Bích \t\t\t 10 lá bài bình thường\n" +
                "\t- 2 Đen \t\t\t\t 10 lá bài bình thường\n" +
                "\t- 2 Đỏ \t\t\t\t 20 lá bài bình thường\n" +
                "\t- 3 Đôi Thông \t\t 20 lá bài bình thường\n" +
                "\t- Tứ Quý \t\t\t 40 lá bài bình thường\n" +
                "\t- 4 Đôi Thông \t\t 60 lá bài bình thường\n" +
                "\t* Nếu người chơi đánh 3 bích cuối cùng để về nhất thì nhân 2 số lá bài trên tay của người chơi +  số lá bài của các trường hợp đặc biệt.\n";
        //PHOM
        luatchoi[5] = "*Game phỏm Tá lả sử dụng bộ bài tây 52 lá. Số lượng người chơi: 2-4 người (tốt nhất là chơi 4 người)\n" +
                "*Mỗi người chơi được chia 9 lá (riêng người đi trước thì là 10 lá)\n" +
                "*Người đi trước ván phỏm đầu tiên: chủ room. Bắt đầu từ ván thứ 2, người đi trước là người thắng ván trước đó.\n" +
                "* Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\n" +
                "* Nếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\n" +
                "* Ván bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\n" +
                "* Nếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.\";\n" +
                "*Sau khi hạ hết thì tính điểm các quân bài:\n" +
                "Bài A, 2, 3, 4, 5, 6, 7, 8, 9, 10: bài bao nhiêu thì bấy nhiêu điểm\n" +
                "Bài J tính là 11 điểm\n" +
                "Bài Q tính là 12 điểm\n" +
                "Bài K tính là 13 điểm\n" +
                "Chú ý: 1 phỏm trong ván bài tá lả chỉ ăn được tối đa 1 quân bài.\n" +
                "*Nhất - ăn tất. Nhì - mất 1 lần xu cược. Ba - mất 2 lần xu cược. Bét - mất 3 lần xu cược & Móm - mất 8 lần xu cược.\n";
        //POKER
        luatchoi[7] = "*Bắt đầu mỗi ván bài, mỗi người chơi sẽ được chia 2 lá bài, đây là những lá bài riêng của bạn và không ai được nhìn thấy bài của nhau. Các người chơi  sẽ cược một mức bằng mức cược của bàn đấu.\n" +
                "*Sau đó lần lượt 5 lá bài tiếp theo sẽ được chia làm 3 đợt và hiển thị trên bàn, 5 lá này đều được mở ra và mọi người đều có thể thấy nó\n" +
                "*Khi đến lượt mình đặt cược, người chơi có thể lựa chọn: Úp bỏ, Nhường, Tố, Tố Tất tùy theo điều kiện của vòng.\n" +
                "*Sau khi kết thúc 4 vòng cược, người chơi sẽ được ghép lá bài riêng với các lá bài chung tạp thành Poker hand. Thứ tự thắng thua như sau:\n" +
                "\u23ab\tThùng phá sảnh: 5 lá bài vừa là thùng vừa là sảnh\n" +
                "\u23ab\tTứ quí : có 4 lá bài cùng giá trị\n" +
                "\u23ab\tCù lũ : 1 bộ ba lá cùng 1 bộ đôi\n" +
                "\u23ab\tThùng: 5 cây cùng 1 chất\n" +
                "\u23ab\tSảnh: 5 lá bài tạo thành 1 dãy liên tiếp\n" +
                "\u23ab\tSám cô: bộ bài có ba cây giống nhau về giá trị\n" +
                "\u23ab\tThú: bộ bài có 2 đôi\n" +
                "\u23ab\tĐôi: bộ bài có một đôi\n" +
                "\u23ab\tLá bài cao (High cards): Nếu mà bạn không có đến 1 đôi, thì bạn nhìn cả bài trên bàn lẫn bài trên tay mình để xem đâu là lá lớn nhất mà mình có được khi kết hợp cả bài trên tay lẫn dưới bàn.\n";
        //XI TO
        luatchoi[8] = "Game sử dụng bộ bài 52 lá (từ bộ tứ 7 đến bộ tứ A).\n" +
                "+ Thứ tự đánh bài ngược chiều kim đồng hồ\n" +
                "+ Sau khi bắt đầu, bài sẽ được chia cho mỗi người trong phòng 2 cây và mỗi người sẽ được quyền lựa chọn 1 lá bài ngửa ra, còn 1 lá úp xuống\n" +
                "+ Tố tất cả: cược tất cả xu bạn có. Số xu này không vượt quá mức cược tối đa.\n" +
                "+ Theo: Khi bạn nhấn Theo, bạn sẽ cược thêm số xu bằng với số xu người trước đã Tố.\n" +
                "+ Úp bỏ: Trong trường hợp bài của bạn quá yếu so với đối phương hoặc bạn muốn bỏ cuộc, bạn có thể sử dụng nút Úp bỏ. Lúc này bạn sẽ bị mất số gold mà mình đã đặt cược.\n" +
                "+ Sau khi mỗi người đã có đủ 5 lá, người có bộ bài lớn nhất sẽ là người thắng\n" +
                "+ Trong trường hợp hai người chơi có bộ bài giống hệt nhau về số, trật tự chất của bài Bridge sẽ quyết định: Bích > Cơ > Rô > Tép/Chuồn\";\n";
        //LIENG
        luatchoi[6] = "-Số  người tham gia chơi liêng: từ 2 đến 9 người\n" +
                "-Trước khi chia bài, tất cả người chơi sẽ bỏ ra một số xu bằng nhau (xu sàn).\n" +
                "- Mỗi người chơi sẽ được chia 3 lá và ba lá bài này đối thủ không hề biết trước.\n" +
                "- Sau đó người chơi bắt đầu đặt cược. Chỉ có một vòng cược duy nhất.\n" +
                "- Sau khi mọi người đặt xu cược, người nào có bộ bài mang giá trị cao nhất sẽ là người thắng cuộc.";
        //BA CAY
        luatchoi[9] = "- Bộ bài Game 3 cây gồm 36 cây sau khi loại bỏ các quân bài 10, J(bồi), Q(đầm), K(già).\n" +
                "- Số lượng người chơi giới hạn: từ 2 đến 9 người.\n" +
                "- Sau khi người chơi đặt cược, ván bài được bắt đầu.\n" +
                "- Mỗi người chơi được chia lần lượt 3 quân bài ngẫu nhiên, tính tổng điểm 3 lá bài và trừ đi bội số của 10 (lấy phân lẻ) làm kết quả so sánh.\n" +
                "- Nếu điểm bằng nhau sẽ so sánh từng quân bài của hai bên. Trước tiên là so theo chất theo thứ tự Rô, Cơ, Tép, Bích. Sau đó so theo con số của chất, lớn ăn bé. Trường hợp đặc biệt, bài có Át rô là bài có chất cao nhất.";
        //MAU BINH
        luatchoi[4] = "*Người chơi có 60s để sắp xếp bài của mình trước khi đọ bài với những người chơi còn lại trong ván chơi đánh bài mậu binh.\n" +
                "* Mỗi người chơi sẽ được chia 13 lá bài, được chia thành 3 chi. Chi đầu và giữa gồm 5 lá bài. Chi cuối gồm 3 lá bài.\n" +
                "* Yêu cầu người chơi đánh bài mậu binh phải sắp xếp sao cho chi trước mạnh hơn chi sau. Nếu người chơi đánh bài không tuân thủ đúng quy tắc rất dễ bị hệ thống đánh dấu là Binh Lủng \n" +
                "*Các trường hợp Mậu Binh thắng trắng: Độ mạnh giảm dần như sau:\n" +
                "¬\tRồng cuốn: Gồm 13 lá thừ 2 đến A và đồng chất. Người chơi được 78 lần xu cược.\n" +
                "¬\tSảnh rồng: Gồm 13 lá bài từ 2 đến A không đồng chất. Người chơi được 39 lần xu cược.\n" +
                "¬\tNăm đôi 1 sám: Gồm 5 đôi và 1 bộ ba trong 13 lá bài. Người chơi được 18 lần xu cược.\n" +
                "¬\tLục phé bôn: Gồm 6 đôi trong 13 lá bài. Người thắng được 18  lần xu cược.\n" +
                "¬\tBa thùng: Gồm 3 thùng tại cả 3 chi. Người chơi được 10 lần xu cược.\n" +
                "Ba sảnh: Gồm 3 sảnh tại cả 3 chi. Người chơi dược 10 lần xu cược.";
        //SAM
        luatchoi[3] = "– Số người chơi: 2 đến 4 người.\n" +
                "– Bộ bài 52 quân, chia cho mỗi người 10 quân.\n" +
                "– Lá bài nhỏ nhất là 3, theo thứ tự tăng dần 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2.\n" +
                "– Các quân bài không so sánh chất, chỉ so sánh giá trị, bài có giá trị cao hơn là lớn hơn(2♥ không chặt được 2♣, K♦ không chặt được K♣).\n" +
                "– Vòng đánh ngược chiều kim đồng hồ.\n" +
                "– Ván đầu tiên người đánh trước sẽ được chọn ngẫu nhiên (nếu không ai báo Sâm) để đảm bảo công bằng. Từ ván thứ 2 trở đi, người nào thắng ván trước sẽ được đi trước. Nếu người thắng ván trước thoát ra hoặc bàn chỉ còn người thắng thì ván tiếp theo sẽ được coi là ván đầu tiên.\n" +
                "– Nếu có 1 hoặc nhiều người báo Sâm thi người báo trước đánh trước, nếu không ai chặn được và người đó về nhất thì các người chơi còn lại đền Sâm, nếu có ai chặn được 1 bộ thì ván chơi dừng ngay, người báo Sâm phải đền Sâm cho người chặn.\n" +
                "– Khi người chơi đánh ra 1 lá hoặc bộ bài, người tiếp theo phải chặn bằng 1 lá hoặc bộ bài mạnh hơn. Nếu không chặn được thì gọi là bỏ lượt và người đó sẽ không được đánh cho đến khi kết thúc vòng.\n" +
                "– Những bộ bài có cùng số lượng lá bài thì bộ bài mạnh hơn là bộ bài có lá cao nhất có giá trị lớn hơn.\n" +
                "– Nếu người chơi đánh và không có ai chặn thì vòng chơi kết thúc, người này có quyền đánh tiếp theo tùy ý.\n" +
                "– Ván bài kết thúc khi có một người đánh hết 10 cây trên tay.\n" +
                "*Trong game Sâm bộ bài không phân biệt chất Cơ, Rô, Tép, Bích.\n" +
                "*Bộ bài có giá trị bé đến lớn như sau: 3, 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2. 3 là bé nhất, 2 là lớn nhất.\n" +
                "*Các bộ bài trong game Sâm:\n" +
                "-Đôi: 2 quân bài cùng giá trị: 33, 44, 77\n" +
                "-Xám cô:3 cây cùng giá trị: 777\n" +
                "-Sảnh: Có 3 cây trở lên có giá trị liên tiếp: 345, 5678\n" +
                "-Tứ quý: 4 cây cùng giá trị\\n" +
                "Chủ bàn sẽ là người đánh trước, nếu không có ai báo sâm.\n" +
                "*Từ ván thứ 2 trở đi, người thắng ván trước sẽ được đánh trước. Lượt chơi theo ngược chiều kim đồng hồ. Bắt đầu ván bài người chơi được quyền báo Sâm.Người báo Sâm nhanh nhất sẽ được đánh đầu tiên.\n" +
                "*Người báo Sâm, nếu có thể đánh hết lá bài mà không bị ai chặn thì sẽ báo Sâm thành công.\n" +
                "*Nếu người báo Sâm bị chặn trước khi hết bài thì sẽ báo Sâm không thành công.\n" +
                "*Nếu không báo Sâm thì lượt chơi sẽ bắt đầu từ nhà cái như bình thường.";
        //TAIXIU
        luatchoi[0] = "*Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu\n" +
                "*Bước 2: Nhập số muốn dự đoán\n" +
                "*Bước 3: Chọn nút Đồng ý để xác nhận\n" +
                "*Bước 4: Theo dõi kết quả để biết Thắng hay Thua\n" +
                "- Tài  =>11 điểm, Xỉu=<10 điểm\n" +
                "*Cách chơi game:\n" +
                "+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n" +
                "+ Khi kết thúc thời gian lựa chọn, nếu số hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n" +
                "+Trả xu khi có kết quả \n";
        //XOC DIA
        luatchoi[1] = " Luật chơi xóc đĩa:\n" +
                "1. Hệ thống làm nhà cái:\n" +
                "Người chơi vào bàn, nhà cái sẽ xóc đĩa, trong khoảng thời gian 20s người chơi có thể đặt cược vào các cửa:\n" +
                "+ Chẵn (1x1)\n" +
                "+ Lẻ (1x1)\n" +
                "+ Tứ chẵn (1x10)\n" +
                "+ Tứ lẻ (1x10)\n" +
                "+ 3 trắng 1 đỏ (1x3)\n" +
                "+ 3 đỏ 1 trắng (1x3).\n" +
                "- Thế nào là chẵn: Kết quả có 2 vị (xúc xắc) úp và 2 vị ngửa hoặc 4 vị úp hoặc 4 vị ngửa. Có thể phân biệt úp, ngửa bằng màu sắc của con xúc xắc.\n" +
                "- Thế nào là lẻ: Kết quả có 1 con úp, 3 con ngửa hoặc 1 con ngửa, 3 con úp.\n" +
                "2. Người chơi làm nhà cái:\n" +
                "- 20s đầu tiên: hệ thống sẽ xóc dĩa, để cho người chơi đặt cược, hủy cược, đặt gấp đôi, chọn mức cược.\n" +
                "- 10s tiếp theo là thời gian dành cho người chơi là nhà cái có thể chọn 1 trong các lựa chọn sau: bán cửa chẵn, bán cửa lẻ, cân hết.\n" +
                "Như nào gọi là bán cửa chẵn, bán cửa lẻ, cân hết???\n" +
                "+ Bán cửa chẵn/lẻ là: nhà cái bán hết cửa lẻ để trả lại xu cho người chơi, không ôm cửa đó nữa. Trong trường hợp về cửa đó cũng không được ăn.\n" +
                "+ Cân hết: nhà cái cân hết nghĩa là: số xu cược của người chơi cùng đặt vào cửa nào không về nhà cái sẽ được thu hết, số xu ở cửa thắng thì trả cho người chơi.\n" +
                "- Trường hợp tổng số xu thắng/thua trong ván vượt quá số xu của nhà cái đang có thì nhà cái chỉ được nhận/mất đi số xu mà nhà cái đang có. Số xu còn lại hệ thống sẽ tự cân.\n" +
                "- Khi số xu của người chơi làm nhà cái nhỏ hơn số xu min để làm nhà cái, thì người chơi đó sẽ không được làm nhà cái nữa và nhận được alert thông báo: “bạn không đủ xu để làm nhà cái, cần ít nhất xxx xu để làm nhà cái của bàn cược xxx Xu";
        //CHAN
        luatchoi[10] = " + Giống đánh phỏm. Tối đa 4 người chơi, mỗi người được chia 19 lá. Số lá còn lại đặt dưới chiếu gọi là nọc.\n" +
                "+ Mỗi người đến lượt mình có thể bốc 1 lá từ nọc, rồi có thể ăn lá ấy và đánh 1 lá khác. Cũng có thể ăn lá người cửa trước vừa đánh.\n" +
                "+ Mục đích là để tròn bài rồi ù.\n" +
                "+ Tròn bài, tức là bài gồm toàn các \"bộ\". Giống trong chơi phỏm, khi bài toàn các \"phỏm\", không lẻ lá nào thì là ù. \"Bộ\" trong tròchơi chắn là chắn, hoặc cạ.\n" +
                "+ Chắn: là 2 lá giống hệt nhau, ví dụ 2 lá cửu văn, hoặc 2 lá chi chi.\n" +
                "+ Cạ: là 2 lá cùng số, khác chất, ví dụ lá cửu vạn và lá cửu văn.\n";
        // Must come after every luatchoi slot is filled: it reads luatchoi[0] to set the initial
        // text and marks mybtn[0] as the selected tab.
        resetButton(0);
    }


    /**
     * Selects a tab: leaves single-game mode, records the index, disables only mybtn[index] (drawn
     * with chon) and shows luatchoi[index]; an index outside 0..10 leaves every tab enabled and
     * then throws ArrayIndexOutOfBoundsException when luatchoi is read.
     */
    public void resetButton(int index) {
        // Undoes setHuongDan's single-game mode by hiding the title and making every tab visible
        // again.
        lbl_gamename.setVisible(false);
        for (int i = 0; i < mybtn.length; i++) {
            mybtn[i].setVisible(true);
        }
        // Stored before luatchoi is read, so an out-of-range index is already saved in
        // currentIndex when the exception is thrown.
        currentIndex = index;
        // For an index in 0..10 exactly one tab ends up disabled, e.g. index 3 disables mybtn[3]
        // and enables the other ten.
        for (int i = 0; i < mybtn.length; i++) {
            if (i == index) mybtn[i].setDisabled(true, false);
            else mybtn[i].setDisabled(false, false);
        }
        lblContent.setText(luatchoi[index]);
    }


    /**
     * Shows one game's rules without the tab row: the text and currentIndex come from resetButton,
     * then the tabs are hidden and a title is set from index.
     */
    public void setHuongDan(int index) {
        // Must run first, because resetButton hides lbl_gamename and shows every tab; calling it
        // after the lines below would undo them.
        resetButton(index);
        lbl_gamename.setVisible(true);

        for (int i = 0; i < mybtn.length; i++) {
            mybtn[i].setVisible(false);
        }

        // Maps the index to a fixed title; indices outside 0..10 never reach here, since
        // resetButton has already thrown on them.
        switch (index) {
            case 0:
                lbl_gamename.setText("CHƯA BIẾT");
                break;
            case 1:
                lbl_gamename.setText("XÓC ĐĨA");
                break;
            case 2:
                lbl_gamename.setText("TLMN");
                break;
            case 3:
                lbl_gamename.setText("SÂM");
                break;
            case 4:
                lbl_gamename.setText("MẬU BINH");
                break;
            case 5:
                lbl_gamename.setText("PHỎM");
                break;
            case 6:
                lbl_gamename.setText("LIÊNG");
                break;
            case 7:
                lbl_gamename.setText("POKER");
                break;
            case 8:
                lbl_gamename.setText("XÌ TỐ");
                break;
            case 9:
                lbl_gamename.setText("BA CÂY");
                break;
            case 10:
                lbl_gamename.setText("CHẮN");
                break;
        }
    }

    /**
     * Moves the selection one step right, clamped at the last index: from 10, currentIndex becomes
     * 11 and is pulled back to 10, so the same tab is selected again.
     */
    public void next() {
        currentIndex++;
        if (currentIndex >= 10) currentIndex = 10;
        resetButton(currentIndex);

    }

    /**
     * Moves the selection one step left, clamped at 0: from 0, currentIndex becomes -1 and is
     * reset to 0, so the first tab stays selected.
     */
    public void back() {
        currentIndex--;
        if (currentIndex <= 0) currentIndex = 0;
        resetButton(currentIndex);
    }

}
