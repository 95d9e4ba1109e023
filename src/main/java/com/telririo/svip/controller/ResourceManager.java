/*
 * Collects the program's textures, atlases, fonts, sounds and widget styles in one shared object,
 * and exposes them as public fields that other code reads directly. Setup runs in two calls that
 * must come in order. load queues every asset on a libGDX AssetManager and builds a few standalone
 * textures on the spot. getResource runs only after the manager has finished loading: it fetches
 * the assets, hands the sounds to the BaseInfo.gI() object, slices atlas regions into arrays, and
 * builds label, text-field and keyboard-button styles from the fonts. Until both calls have run,
 * most fields are null.
 */
package com.telririo.svip.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.telririo.svip.component.MyTextFieldTextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;

/**
 * One instance is meant to be reached through shared(). Its fields are filled by load and
 * getResource rather than by a constructor, so reading a field before those calls gives null.
 */
public class ResourceManager {

    // dia
    public BitmapFont font_time;

    // dialog
    public NinePatch chan_toast;

    /**
     * The Skin that the manager loaded from main/svip.json, fetched in getResource.
     */
    public Skin skinSvip;

    /**
     * The "xepxong" region of atlasSvip, found in getResource.
     */
    public TextureRegion xepXongRegion;

    /**
     * The main atlas. Almost every region, sprite and nine-patch below is looked up in it, so it
     * must be assigned before any of those lookups run.
     */
    public TextureAtlas atlasSvip;

    /**
     * Built in load from its own Texture rather than through the AssetManager, so unloading or
     * clearing the manager does not dispose it.
     */
    public TextureRegion lg_girl;

    /**
     * Each createSprite call returns a new Sprite. bkgUsername and bkgPassword therefore show the
     * same atlas region but can be positioned or tinted independently.
     */
    public Sprite background, logo, backgroundDialog, bkgUsername, bkgPassword, sangtren;
    /**
     * Twelve frames, wait00 to wait11, filled in getResource.
     */
    public TextureRegion[] waiting;
    /**
     * The "check" region cut into one row of two equal halves.
     */
    public TextureRegion[][] checkRegions;
    /**
     * bkg_popup and bkg_popup2 come from atlas nine-patch entries. bkg_alert and bkg_noti are
     * built from whole standalone textures with no split insets, so the entire image stretches.
     */
    public NinePatch bkg_alert, bkg_noti, bkg_popup, bkg_popup2;
    // usertable
    public TextureRegion[] avatars;
    /**
     * Built directly from data/uiskin.json in getResource. It is a separate Skin object from the
     * one queued under that path in load.
     */
    public Skin skin;
    /**
     * Three regions, chi1 to chi3, at indices 0 to 2.
     */
    public TextureRegion[] chiRegions;
    // gameboard
    public TextureRegion sap3ChiRegion;
    /**
     * 53 entries. Indices 0 to 51 come from the first four rows of cardRegions, and index 52 is
     * the atlas region "baiup".
     */
    public TextureRegion[] card;
    /**
     * Nine drawables, in the same index order as the rows of typecardRegions.
     */
    public TextureRegionDrawable[] typecards = new TextureRegionDrawable[9];

    /**
     * A grid of 5 rows by 13 columns cut from main/cardall.png in load, indexed [row][column].
     */
    public TextureRegion[][] cardRegions;
    /**
     * Four regions, chip1 to chip4, at indices 0 to 3.
     */
    public TextureRegion[] chip_bayXD;

    // login
    public TextureRegion login_bg;

    /**
     * Built in load from data/loading.png. menu_bg is also copied into bkgchung and bkgManChoi.
     */
    public TextureRegion menu_bg,
            bgGame;

    // khac
    public TextureRegion[] thangTrangRegions;
    /**
     * Each of these grids comes from TextureRegion.split, so its shape is set by how the source
     * region is divided, not by a declared size.
     */
    public TextureRegion[][] thangRegions, actionRegions, chipRegions, xucXacRegions, xucXacAnimationRegions;
    // trung card
    public TextureRegion[][] typecardRegions;

    // taixiu
    public TextureRegion txt_den, txt_trang, table, bkg_banchoi, button_cam, button_xanh;
    // avatar
    public TextureRegion[] bia = new TextureRegion[2];
    public TextureRegion[] bia_chuc = new TextureRegion[7];
    public TextureRegion[] ca_chua = new TextureRegion[2];
    public TextureRegion[] ca_chua_vo = new TextureRegion[3];
    public TextureRegion[] dep = new TextureRegion[2];
    public TextureRegion[] dep_nem = new TextureRegion[4];
    public TextureRegion[] hoa_hong = new TextureRegion[2];
    public TextureRegion[] hoa_hong_bay = new TextureRegion[5];
    public TextureRegion[] luu_dan = new TextureRegion[2];
    public TextureRegion[] luu_dan_no = new TextureRegion[7];
    /**
     * Nine-patch built in getResource from the atlas entry "tab11".
     */
    public NinePatch btn_nine;
    public TextureRegion[] trung = new TextureRegion[2];
    public TextureRegion[] trung_vo = new TextureRegion[5];
    public TextureRegion[] shit_nem = new TextureRegion[7];
    /**
     * trongsuot is built in load from data/trongsuot.png as its own texture.
     */
    public TextureRegion trongsuot, dialog_naptien, chat;
    public TextureRegion bkg_thongbao;
    /**
     * Both fields point at the same region object as menu_bg. They are assigned at the end of load
     * and again at the end of getResource.
     */
    public TextureRegion bkgchung, bkgManChoi;
    // shit
    public TextureRegion[] shit = new TextureRegion[9];
    private TextureRegion[] shit_hot = new TextureRegion[4];
    /**
     * Nine-patches from the atlas entries bkg_chat_left and bkg_chat_right.
     */
    public NinePatch bkgChatLeft;
    public NinePatch bkgChatRight;

    // gametaixiu
    public BitmapFont font_taixiu,
            font_taixiu12,
            font_vang,
            font_xeng,
            font_xeng_money,
            font_chan;

    /**
     * Label styles built in getResource. Each pairs a font loaded by the manager with a fixed
     * colour.
     */
    public LabelStyle lblStyle_TaiXiu, lblStyle_TaiXiu12,
            lblFont_xeng,
            lblFont_xeng_money,
            lblFont_Chan;

    // text field
    public MyTextField.TextFieldStyle txtStyleUsername,
            txtStylePassword,
            txtStylePassword2,
            txtStyleTaoBan,
            txtStyleNapTheCao,
            txtStyleChat,
            txtStyleDialogNapThe,
            txtStyleDialogChuyenXu;

    /**
     * Styles for the MyTextFieldTextArea component. txtStyleChatMess receives an extra colour
     * argument in its constructor.
     */
    public MyTextFieldTextArea.TextFieldStyle txtStyleFonttahoma20,
            txtStyleChatMess;
    // keyboard
    public MyTextField.TextFieldStyle txtStyleKeyBoard;
    /**
     * Keyboard key styles. All of them use fonttahoma24, and their up and down images come from
     * atlasKeyBoard.
     */
    public TextButtonStyle styleNormalKeyboard, stylePopupkeyboard, styleSpecialKeyboard, styleSpaceKeyboard,
            styleSpecialKeyboard1;
    /**
     * The Skin loaded from main/keyboard/image.json. getResource switches its "default-font"
     * texture to linear filtering.
     */
    public Skin skinKeyboard;

    /**
     * Holds the single instance that shared() creates lazily.
     */
    private static ResourceManager _shared;

    /**
     * Atlas for the keyboard images, fetched in getResource before the key styles are built.
     */
    public TextureAtlas atlasKeyBoard;

    /**
     * Creates the instance on the first call and returns that same object afterwards. Creating it
     * loads nothing; callers still have to run load and then getResource.
     */
    public static ResourceManager shared() {
        if (_shared == null) {
            _shared = new ResourceManager();
        }
        return (_shared);
    }

    /**
     * AssetManager.load only queues each path. Nothing is readable until the manager's update()
     * reports completion or finishLoading() returns. The Texture objects created further down load
     * at once on the calling thread, so this needs a live GL context.
     */
    public void load(AssetManager assets) {

        // Each atlas is queued before the skin JSON of the same name. The Skin loader looks for an
        // atlas with the matching base name.
        assets.load("main/svip.atlas", TextureAtlas.class);
        assets.load("main/svip.json", Skin.class);
        assets.load("data/uiskin.atlas", TextureAtlas.class);
        assets.load("data/uiskin.json", Skin.class);
        assets.load("main/keyboard/image.atlas", TextureAtlas.class);
        assets.load("main/keyboard/image.json", Skin.class);
        // Music streams from the file and Sound is held fully in memory. getResource must ask for
        // each path with the same type it was queued with here, or the lookup fails.
        assets.load("main/sounds/bgmusic.mp3", Music.class);
        assets.load("main/sounds/countdown.mp3", Music.class);
        assets.load("main/sounds/message.mp3", Sound.class);
        assets.load("main/sounds/timecount.mp3", Music.class);
        assets.load("main/sounds/win.mp3", Sound.class);
        assets.load("main/keyboard/fx_standard.wav", Sound.class);
        assets.load("main/keyboard/fx_delete.wav", Sound.class);
        assets.load("main/keyboard/fx_spacebar.wav", Sound.class);
        // The upper-case extension is part of the key. The get call in getResource has to repeat
        // "xoc_dia.MP3" exactly.
        assets.load("main/sounds/xoc_dia.MP3", Sound.class);


        // These main/music paths are separate files from the main/sounds files of the same name,
        // and they are queued as Sound rather than Music.
        assets.load("main/music/countdown.mp3", Sound.class);
        assets.load("main/music/timecount.mp3", Sound.class);
        assets.load("main/music/add.mp3", Sound.class);
        assets.load("main/music/danhbai.mp3", Sound.class);
        assets.load("main/music/anbairac.mp3", Sound.class);
        //am bai
        assets.load("main/music/mom.mp3", Sound.class);
        assets.load("main/music/ba.mp3", Sound.class);
        assets.load("main/music/nhat.mp3", Sound.class);
        assets.load("main/music/guibai.mp3", Sound.class);
        assets.load("main/music/haphom.mp3", Sound.class);
        assets.load("main/music/u.mp3", Sound.class);
        assets.load("main/music/bet.mp3", Sound.class);

        assets.load("main/music/knock.mp3", Sound.class);
        assets.load("main/music/to.mp3", Sound.class);
        assets.load("main/music/win_taisiu.mp3", Sound.class);
        assets.load("main/music/binhlung.mp3", Sound.class);
        assets.load("main/music/finished.mp3", Sound.class);
        assets.load("main/music/sobai.mp3", Sound.class);
        assets.load("main/music/maubinh.mp3", Sound.class);
        assets.load("main/music/haine.mp3", Sound.class);
        assets.load("main/music/mayhabuoi.mp3", Sound.class);
        assets.load("main/music/thuadicung.mp3", Sound.class);
        assets.load("main/music/dodi.mp3", Sound.class);
        assets.load("main/music/chetmayne.mp3", Sound.class);

        assets.load("main/sounds/xeng_money.mp3", Sound.class);
        assets.load("main/sounds/xeng_spin.mp3", Sound.class);
        assets.load("main/sounds/xeng_lose.mp3", Sound.class);
        assets.load("main/sounds/xeng_shot.mp3", Sound.class);
        assets.load("main/sounds/xeng_win.mp3", Sound.class);
        assets.load("main/sounds/xeng_click.mp3", Sound.class);

        assets.load("main/sounds/doi.mp3", Sound.class);
        assets.load("main/sounds/culu.mp3", Sound.class);
        assets.load("main/sounds/mauthau.mp3", Sound.class);
        assets.load("main/sounds/samco.mp3", Sound.class);
        assets.load("main/sounds/sanh.mp3", Sound.class);
        assets.load("main/sounds/thu.mp3", Sound.class);
        assets.load("main/sounds/thung.mp3", Sound.class);
        assets.load("main/sounds/thungphasanh.mp3", Sound.class);
        assets.load("main/sounds/tuquy.mp3", Sound.class);
        assets.load("main/sounds/laubacoluon.mp3", Sound.class);
        assets.load("main/sounds/ledi.mp3", Sound.class);
        assets.load("main/sounds/cuocnhieuxu.mp3", Sound.class);
        assets.load("main/sounds/thoigiancho.mp3", Sound.class);
        assets.load("main/sounds/theo.mp3", Sound.class);

        // One parameter object is shared by every font queued below. It sets only minFilter to
        // Linear; magFilter keeps the loader's default, which is why getResource sets both filters
        // again on each font texture.
        BitmapFontLoader.BitmapFontParameter param = new BitmapFontLoader.BitmapFontParameter();
        param.minFilter = Texture.TextureFilter.Linear;
        assets.load("font/fontmoney.fnt", BitmapFont.class, param);
        assets.load("font/moneyden.fnt", BitmapFont.class, param);
        assets.load("font/moneyvang.fnt", BitmapFont.class, param);

        assets.load("font/fontarial/arial14.fnt", BitmapFont.class, param);
        assets.load("font/fontarial/arial18.fnt", BitmapFont.class, param);

        assets.load("font/fonttahoma/tahoma12.fnt", BitmapFont.class, param);
        assets.load("font/fonttahoma/tahoma14.fnt", BitmapFont.class, param);
        assets.load("font/fonttahoma/tahoma16.fnt", BitmapFont.class, param);
        assets.load("font/fonttahoma/tahoma18.fnt", BitmapFont.class, param);
        assets.load("font/fonttahoma/tahoma18Bold.fnt", BitmapFont.class, param);
        assets.load("font/fonttahoma/tahoma20.fnt", BitmapFont.class, param);
        assets.load("font/fonttahoma/tahoma22.fnt", BitmapFont.class, param);
        assets.load("font/fonttahoma/tahoma22Bold.fnt", BitmapFont.class, param);
        assets.load("font/fonttahoma/tahoma24.fnt", BitmapFont.class, param);

        assets.load("font/congtien.fnt", BitmapFont.class, param);

        assets.load("font/font_vang.fnt", BitmapFont.class, param);
        assets.load("font/font-xeng-export.fnt", BitmapFont.class, param);
        assets.load("font/font-money-export.fnt", BitmapFont.class, param);
        assets.load("font/fontDamBt.fnt", BitmapFont.class, param);
        assets.load("font/countdown.fnt", BitmapFont.class, param);


        assets.load("font/fontTaiXiu.fnt", BitmapFont.class, param);
        assets.load("font/fontTaiXiu12.fnt", BitmapFont.class, param);
        assets.load("font/fontXuongCuoc.fnt", BitmapFont.class, param);
        // card

        Texture texture = new Texture(Gdx.files.internal("main/cardall.png"));
        // loại lọc hệ số đóng gói texture
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // Wraps the whole card texture so it can be split into equal cells.
        TextureRegion region = new TextureRegion(texture);
        // Width is divided by 13 and height by 5 to get one cell. For example, a 1300×500 image
        // gives 100×100 cells. Integer division drops any leftover pixels at the right and bottom
        // edges.
        cardRegions = region.split(region.getRegionWidth() / 13, region.getRegionHeight() / 5);
        // This texture and the later loading.png textures are separate Texture objects created by
        // this class, not by the AssetManager. Each one is set to linear filtering on its own.
        Texture texture3 = new Texture(Gdx.files.internal("data/loading.png"));
        // loại lọc hệ số đóng gói texture
        texture3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        menu_bg = new TextureRegion(texture3);

        Texture texture4 = new Texture(Gdx.files.internal("data/loading.png"));
        // loại lọc hệ số đóng gói texture
        texture4.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        login_bg = new TextureRegion(texture4);

        // Loaded synchronously like the others here, then wrapped whole in a region.
        Texture texture2 = new Texture(Gdx.files.internal("data/la_truc.png"));
        // loại lọc hệ số đóng gói texture
        texture2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        lg_girl = new TextureRegion(texture2);

        Texture texture5 = new Texture(Gdx.files.internal("data/trongsuot.png"));
        // loại lọc hệ số đóng gói texture
        texture5.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        trongsuot = new TextureRegion(texture5);

        Texture texture6 = new Texture(Gdx.files.internal("data/loading.png"));
        // loại lọc hệ số đóng gói texture
        texture6.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        bgGame = new TextureRegion(texture6);

        Texture texture7 = new Texture(Gdx.files.internal("data/loading.png"));
        // loại lọc hệ số đóng gói texture
        texture7.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        bg_selectGame = new TextureRegion(texture7);

        // Aliases rather than copies: changing the region through one field changes it for all
        // three.
        bkgchung = menu_bg;
        bkgManChoi = menu_bg;

    }

    /**
     * Every path queued in load must have finished loading before this runs, because
     * AssetManager.get throws for an asset that is not yet loaded. It also reads fonts from
     * FontManager.getInstance(), so those must be ready too.
     */
    public void getResource(AssetManager assets) {
        // The sounds are not kept in this class; they are stored on BaseInfo.gI(). The type passed
        // to each get must match the type used in load, for example Music for bgmusic.mp3.
        BaseInfo.gI().media_bg_music = assets.get("main/sounds/bgmusic.mp3", Music.class);
        BaseInfo.gI().media_chiabai = assets.get("main/music/danhbai.mp3", Sound.class);
        BaseInfo.gI().media_countdown = assets.get("main/sounds/countdown.mp3", Music.class);
        BaseInfo.gI().timecount = assets.get("main/music/timecount.mp3", Sound.class);
        BaseInfo.gI().media_thua = assets.get("main/music/bet.mp3", Sound.class);
        BaseInfo.gI().media_message = assets.get("main/sounds/message.mp3", Sound.class);
        BaseInfo.gI().media_timecount = assets.get("main/sounds/timecount.mp3", Music.class);
        BaseInfo.gI().media_to = assets.get("main/music/to.mp3", Sound.class);
        // The same Sound object from nhat.mp3 is also stored as nhat further down, so both fields
        // play one instance.
        BaseInfo.gI().media_thang = assets.get("main/music/nhat.mp3", Sound.class);
        BaseInfo.gI().media_keyboardNormal = assets.get("main/keyboard/fx_standard.wav", Sound.class);
        BaseInfo.gI().media_keyboardDelete = assets.get("main/keyboard/fx_delete.wav", Sound.class);
        BaseInfo.gI().media_keyboardSpase = assets.get("main/keyboard/fx_spacebar.wav", Sound.class);
        BaseInfo.gI().media_clickbutton = assets.get("main/music/add.mp3", Sound.class);
        BaseInfo.gI().media_u = assets.get("main/music/u.mp3", Sound.class);


        BaseInfo.gI().anbairac = assets.get("main/music/anbairac.mp3", Sound.class);
        //am bai
        BaseInfo.gI().mom = assets.get("main/music/mom.mp3", Sound.class);
        BaseInfo.gI().ba = assets.get("main/music/ba.mp3", Sound.class);
        BaseInfo.gI().nhat = assets.get("main/music/nhat.mp3", Sound.class);
        BaseInfo.gI().guibai = assets.get("main/music/guibai.mp3", Sound.class);
        BaseInfo.gI().haphom = assets.get("main/music/haphom.mp3", Sound.class);

        BaseInfo.gI().vaoban = assets.get("main/music/knock.mp3", Sound.class);
        BaseInfo.gI().binhlung = assets.get("main/music/binhlung.mp3", Sound.class);
        BaseInfo.gI().finish = assets.get("main/music/finished.mp3", Sound.class);
        BaseInfo.gI().sobai = assets.get("main/music/sobai.mp3", Sound.class);
        BaseInfo.gI().maubinh = assets.get("main/music/maubinh.mp3", Sound.class);
        BaseInfo.gI().wintaisiu = assets.get("main/music/win_taisiu.mp3", Sound.class);
        BaseInfo.gI().haine = assets.get("main/music/haine.mp3", Sound.class);
        BaseInfo.gI().mayhabuoi = assets.get("main/music/mayhabuoi.mp3", Sound.class);
        BaseInfo.gI().thuadicung = assets.get("main/music/thuadicung.mp3", Sound.class);
        BaseInfo.gI().dodi = assets.get("main/music/dodi.mp3", Sound.class);
        BaseInfo.gI().chetne = assets.get("main/music/chetmayne.mp3", Sound.class);

        BaseInfo.gI().xocdia = assets.get("main/sounds/xoc_dia.MP3", Sound.class);
        // amthanh xeng
        BaseInfo.gI().money = assets.get("main/sounds/xeng_money.mp3", Sound.class);
        BaseInfo.gI().xeng_spin = assets.get("main/sounds/xeng_spin.mp3", Sound.class);
        BaseInfo.gI().xeng_click = assets.get("main/sounds/xeng_click.mp3", Sound.class);
        BaseInfo.gI().xeng_lose = assets.get("main/sounds/xeng_lose.mp3", Sound.class);
        BaseInfo.gI().xeng_shot = assets.get("main/sounds/xeng_shot.mp3", Sound.class);
        BaseInfo.gI().xeng_win = assets.get("main/sounds/xeng_win.mp3", Sound.class);
        BaseInfo.gI().xeng_money = assets.get("main/sounds/xeng_money.mp3", Sound.class);

        BaseInfo.gI().to_culu = assets.get("main/sounds/culu.mp3", Sound.class);

        BaseInfo.gI().to_mauthau = assets.get("main/sounds/mauthau.mp3", Sound.class);
        BaseInfo.gI().to_samco = assets.get("main/sounds/samco.mp3", Sound.class);
        BaseInfo.gI().to_thu = assets.get("main/sounds/thu.mp3", Sound.class);
        BaseInfo.gI().to_thung = assets.get("main/sounds/thung.mp3", Sound.class);
        BaseInfo.gI().to_thungphasanh = assets.get("main/sounds/thungphasanh.mp3", Sound.class);
        BaseInfo.gI().to_tuquy = assets.get("main/sounds/tuquy.mp3", Sound.class);
        BaseInfo.gI().to_sanh = assets.get("main/sounds/sanh.mp3", Sound.class);
        BaseInfo.gI().to_doi = assets.get("main/sounds/doi.mp3", Sound.class);

        BaseInfo.gI().ledi = assets.get("main/sounds/ledi.mp3", Sound.class);
        BaseInfo.gI().laubaco = assets.get("main/sounds/laubacoluon.mp3", Sound.class);
        BaseInfo.gI().cuocnhieuxu = assets.get("main/sounds/cuocnhieuxu.mp3", Sound.class);
        BaseInfo.gI().thoigiancho = assets.get("main/sounds/thoigiancho.mp3", Sound.class);
        BaseInfo.gI().to_culu = assets.get("main/sounds/culu.mp3", Sound.class);
        BaseInfo.gI().theo = assets.get("main/sounds/theo.mp3", Sound.class);

        // Both atlases must be fetched here, before the region, sprite and style lookups below
        // that depend on them.
        atlasSvip = assets.get("main/svip.atlas", TextureAtlas.class);
        atlasKeyBoard = assets.get("main/keyboard/image.atlas", TextureAtlas.class);

        //font
        fontmoneydo = assets.get("font/moneyden.fnt", BitmapFont.class);
        // Sets min and mag filter to Linear on the font's first page texture. The change is made
        // on the cached texture, so every user of this font sees it.
        fontmoneydo.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        fontmoneyvang = assets.get("font/moneyvang.fnt", BitmapFont.class);
        fontmoneyvang.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        fontarial14 = assets.get("font/fontarial/arial14.fnt", BitmapFont.class);
        fontarial14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        fontarial18 = assets.get("font/fontarial/arial18.fnt", BitmapFont.class);
        fontarial18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        fonttahoma12 = assets.get("font/fonttahoma/tahoma12.fnt", BitmapFont.class);
        fonttahoma12.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        fonttahoma14 = assets.get("font/fonttahoma/tahoma14.fnt", BitmapFont.class);
        fonttahoma14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        fonttahoma16 = assets.get("font/fonttahoma/tahoma16.fnt", BitmapFont.class);
        fonttahoma16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        fonttahoma18 = assets.get("font/fonttahoma/tahoma18.fnt", BitmapFont.class);
        fonttahoma18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        fonttahoma18Bold = assets.get("font/fonttahoma/tahoma18Bold.fnt", BitmapFont.class);
        fonttahoma18Bold.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        fonttahoma20 = assets.get("font/fonttahoma/tahoma20.fnt", BitmapFont.class);
        fonttahoma20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        fonttahoma22 = assets.get("font/fonttahoma/tahoma22.fnt", BitmapFont.class);
        fonttahoma22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        fonttahoma22Bold = assets.get("font/fonttahoma/tahoma22Bold.fnt", BitmapFont.class);
        fonttahoma22Bold.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        fonttahoma24 = assets.get("font/fonttahoma/tahoma24.fnt", BitmapFont.class);
        fonttahoma24.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);


        font_xeng = assets.get("font/font-xeng-export.fnt", BitmapFont.class);
        font_xeng.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // LabelStyle keeps the font and colour it is given. Any later change to the font, such as
        // a scale, shows up in labels that use this style.
        lblFont_xeng = new LabelStyle(font_xeng, Color.YELLOW);

        font_xeng_money = assets.get("font/font-money-export.fnt", BitmapFont.class);
        font_xeng_money.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        lblFont_xeng_money = new LabelStyle(font_xeng_money, Color.RED);
        font_taixiu = assets.get("font/fontTaiXiu.fnt", BitmapFont.class);
        font_taixiu.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // setScale changes the font data shared by every user of fontTaiXiu.fnt. For example, a
        // line height of 20 becomes 23.
        font_taixiu.getData().setScale(1.15f);
        lblStyle_TaiXiu = new LabelStyle(font_taixiu, Color.WHITE);

        font_taixiu12 = assets.get("font/fontTaiXiu12.fnt", BitmapFont.class);
        font_taixiu12.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // At 0.8 scale, a line height of 20 draws as 16. Like the scale above, this changes the
        // shared cached font.
        font_taixiu12.getData().setScale(0.8f);
        lblStyle_TaiXiu12 = new LabelStyle(font_taixiu12, Color.WHITE);

        font_xeng_money = assets.get("font/font-money-export.fnt", BitmapFont.class);
        font_xeng_money.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        lblFont_xeng_money = new LabelStyle(font_xeng_money, Color.RED);

        // fontCongtien and font_time end up as the same cached BitmapFont, so changes to either
        // one affect both.
        fontCongtien = assets.get("font/congtien.fnt", BitmapFont.class);
        fontCongtien.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        styleCongtien = new LabelStyle(fontCongtien, Color.WHITE);


        font_vang = assets.get("font/font_vang.fnt", BitmapFont.class);
        font_vang.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        style_font_vang = new LabelStyle(font_vang, Color.WHITE);

        
        font_chan = assets.get("font/fontXuongCuoc.fnt", BitmapFont.class);
        font_chan.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        lblFont_Chan = new LabelStyle(font_chan, Color.WHITE);

        // Reads FontManager's font directly. If that font is still null here, the style is created
        // with no font.
        lblStyleNotoSans = new LabelStyle(FontManager.getInstance().font_notoSans16, Color.WHITE);

        colorFontNew = new Color(-1343233);
        colorFontNew = Color.WHITE;
        //font
        lblFontNew12 = new LabelStyle(FontManager.getInstance().font_notoSans12, colorFontNew);
        lblFontNew14 = new LabelStyle(FontManager.getInstance().font_notoSans14, colorFontNew);
        lblFontNew16 = new LabelStyle(FontManager.getInstance().font_notoSans16, colorFontNew);
        lblFontNew18 = new LabelStyle(FontManager.getInstance().font_notoSans18, colorFontNew);
        lblFontNew20 = new LabelStyle(FontManager.getInstance().font_notoSans20, colorFontNew);
        lblFontNew22 = new LabelStyle(FontManager.getInstance().font_notoSans22, colorFontNew);
        lblFontNew24 = new LabelStyle(FontManager.getInstance().font_notoSans24, colorFontNew);
        lblFontNew26 = new LabelStyle(FontManager.getInstance().font_notoSans26, colorFontNew);

        lblStyleTahoma12 = new LabelStyle(fonttahoma12, Color.WHITE);
        // skin
        skinSvip = assets.get("main/svip.json", Skin.class);
        // A Skin built from a FileHandle loads its matching atlas right away, on this thread,
        // outside the AssetManager.
        skin = new Skin(Gdx.files.internal("data/uiskin.json"));
        // Thirty regions named a1 to a30, at indices 0 to 29. findRegion returns null for a name
        // the atlas lacks, so a missing name leaves a null entry.
        matcuoi = new TextureRegion[30];
        for (int i = 0; i < matcuoi.length; i++) {
            matcuoi[i] = atlasSvip.findRegion("a" + (i + 1));
        }
        skinKeyboard = assets.get("main/keyboard/image.json", Skin.class);
        // Skin.getFont throws if the skin defines no font called "default-font".
        skinKeyboard.getFont("default-font").getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        // A fresh Sprite over the atlas entry "bkg_noti". It is separate from the bkg_noti
        // nine-patch, which is built from a standalone texture.
        backgroundDialog = atlasSvip.createSprite("bkg_noti");

        // text button
        styleNormalKeyboard = new TextButtonStyle();
        // The font colour is the same in the up and down states, so only the drawable changes when
        // a key is pressed.
        styleNormalKeyboard.fontColor = Color.BLACK;
        styleNormalKeyboard.font = fonttahoma24;
        styleNormalKeyboard.downFontColor = Color.BLACK;
        styleNormalKeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_pressed"));
        styleNormalKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_normal"));

        // khong thay doi
        stylePopupkeyboard = new TextButtonStyle();
        // Up and down use the same region, so a popup key looks the same when pressed.
        stylePopupkeyboard.fontColor = Color.WHITE;
        stylePopupkeyboard.font = fonttahoma24;
        stylePopupkeyboard.downFontColor = Color.WHITE;
        stylePopupkeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_popup_key"));
        stylePopupkeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_popup_key"));

        styleSpecialKeyboard = new TextButtonStyle();
        styleSpecialKeyboard.fontColor = Color.BLACK;
        styleSpecialKeyboard.font = fonttahoma24;
        styleSpecialKeyboard.downFontColor = Color.BLACK;
        styleSpecialKeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_special_key_pressed"));
        styleSpecialKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_special_key_normal"));

        // Shares the pressed image with styleNormalKeyboard but uses a different up image,
        // key_normal1.
        styleSpecialKeyboard1 = new TextButtonStyle();
        styleSpecialKeyboard1.fontColor = Color.BLACK;
        styleSpecialKeyboard1.font = fonttahoma24;
        styleSpecialKeyboard1.downFontColor = Color.BLACK;
        styleSpecialKeyboard1.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_pressed"));
        styleSpecialKeyboard1.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_normal1"));

        styleSpaceKeyboard = new TextButtonStyle();
        styleSpaceKeyboard.fontColor = Color.BLACK;
        styleSpaceKeyboard.font = fonttahoma24;
        styleSpaceKeyboard.downFontColor = Color.BLACK;
        styleSpaceKeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btnSpace_keyboard_key_pressed"));
        styleSpaceKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btnSpace_keyboard_key_normal"));

        // sprite
        background = atlasSvip.createSprite("bkg");
        // Each call returns a new Sprite, so these can be moved or scaled independently.
        logo = atlasSvip.createSprite("logo");
        sangtren = atlasSvip.createSprite("sangtren");
        bkgUsername = atlasSvip.createSprite("bkg_edittext1");
        // Uses the same region as bkgUsername but is a separate Sprite object.
        bkgPassword = atlasSvip.createSprite("bkg_edittext1");

        // card region
        xepXongRegion = atlasSvip.findRegion("xepxong");
        // Fixed at three entries, at indices 0 to 2.
        chiRegions = new TextureRegion[3];
        chiRegions[0] = atlasSvip.findRegion("chi1");
        chiRegions[1] = atlasSvip.findRegion("chi2");
        chiRegions[2] = atlasSvip.findRegion("chi3");

        // The "sapchi" region, stored on its own.
        sap3ChiRegion = atlasSvip.findRegion("sapchi");
        // animthang
        TextureRegion thangTrangRegion = atlasSvip.findRegion("animaubinh");
        // Splits the region into six horizontal strips, each full width and one sixth of the
        // height. For example, a height of 600 gives 100-pixel rows. split[i][0] is the only cell
        // in row i.
        TextureRegion[][] split = thangTrangRegion.split(thangTrangRegion.getRegionWidth(),
                thangTrangRegion.getRegionHeight() / 6);
        thangTrangRegions = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            thangTrangRegions[i] = split[i][0];
        }
        // card
        card = new TextureRegion[53];
        // Row r, column i of the card grid goes to card[r * 13 + i]. For example,
        // cardRegions[2][5] becomes card[31]. Only rows 0 to 3 are copied here.
        for (int i = 0; i < 13; i++) {
            card[i] = cardRegions[0][i];
            card[i + 13] = cardRegions[1][i];
            card[i + 26] = cardRegions[2][i];
            card[i + 39] = cardRegions[3][i];

        }
        // Fixed at four entries, at indices 0 to 3.
        chip_bayXD = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            chip_bayXD[i] = atlasSvip.findRegion("chip" + (i + 1));
        }

        // The slot after the 52 grid cards holds the atlas region "baiup".
        card[52] = atlasSvip.findRegion("baiup");
        // The split call replaces the array created on this line, so the shape used afterwards
        // comes from the split: 2 rows of 3 columns, indexed [row][column].
        thangRegions = new TextureRegion[3][2];
        thangRegions = atlasSvip.findRegion("btn_trongsuot").split(
                atlasSvip.findRegion("btn_trongsuot").getRegionWidth() / 3,
                atlasSvip.findRegion("btn_trongsuot").getRegionHeight() / 2);

        // These six assignments replace every cell of the 2×3 split with a named atlas region.
        thangRegions[0][0] = atlasSvip.findRegion("phomu");
        thangRegions[0][1] = atlasSvip.findRegion("hu_thang");
        thangRegions[0][2] = atlasSvip.findRegion("thangtrang");
        thangRegions[1][2] = atlasSvip.findRegion("lung");
        thangRegions[1][0] = atlasSvip.findRegion("mom");
        thangRegions[1][1] = atlasSvip.findRegion("cong");
        // actionRegions
        actionRegions = atlasSvip.findRegion("action").split(
                atlasSvip.findRegion("action").getRegionWidth() / 3,
                atlasSvip.findRegion("action").getRegionHeight() / 3);
        // checkbox
        checkRegions = atlasSvip.findRegion("check").split(
                atlasSvip.findRegion("check").getRegionWidth() / 2, atlasSvip.findRegion("check").getRegionHeight());
        // chipbet
        chipRegions = atlasSvip.findRegion("chip").split(
                atlasSvip.findRegion("chip").getRegionWidth() / 5, atlasSvip.findRegion("chip").getRegionHeight());
        // xucxac
        xucXacRegions = atlasSvip.findRegion("xucxac").split(
                atlasSvip.findRegion("xucxac").getRegionWidth() / 6,
                atlasSvip.findRegion("xucxac").getRegionHeight());
        // Width and height are both divided by 6, which gives a 6×6 grid of 36 frames.
        xucXacAnimationRegions = atlasSvip.findRegion("xucxac_animation").split(
                atlasSvip.findRegion("xucxac_animation").getRegionWidth() / 6,
                atlasSvip.findRegion("xucxac_animation").getRegionHeight() / 6);

        // aniwaiting
        waiting = new TextureRegion[12];
        // Zero padding applies only to single digits: i = 3 looks up "wait03", while i = 10 looks
        // up "wait10".
        for (int i = 0; i < 12; i++) {
            if (i < 10) {
                waiting[i] = atlasSvip.findRegion("wait0" + i);
            } else {
                waiting[i] = atlasSvip.findRegion("wait" + i);
            }
        }
        // avatar

        loadAvata();
        // labelstyle
        lblStyleArial14 = new LabelStyle(fontarial14, Color.WHITE);
        // Each label style here pairs one loaded font with a fixed colour.
        lblStyleArial18 = new LabelStyle(fontarial18, Color.WHITE);
        // Color.valueOf parses an RRGGBB hex string; alpha defaults to fully opaque when it is
        // omitted.
        lblStyleMoneyRed = new LabelStyle(fontmoneydo, Color.valueOf("CC3333"));
        lblStyleMoneyYellow = new LabelStyle(fontmoneyvang, Color.valueOf("FFFF99"));
        // Uses the tahoma24 font, not either of the money fonts.
        lblStyleMoneyBlack = new LabelStyle(fonttahoma24, Color.valueOf("000044"));

        lblStyleTahoma14 = new LabelStyle(fonttahoma14, Color.WHITE);
        lblStyleTahoma16 = new LabelStyle(fonttahoma16, Color.WHITE);
        lblStyleTahoma18 = new LabelStyle(fonttahoma18, Color.WHITE);
        lblStyleTahoma18Bold = new LabelStyle(fonttahoma18Bold, Color.WHITE);
        lblStyleTahoma20 = new LabelStyle(fonttahoma20, Color.WHITE);
        lblStyleTahoma22 = new LabelStyle(fonttahoma22, Color.WHITE);
        lblStyleTahoma22Bold = new LabelStyle(fonttahoma22Bold, Color.WHITE);
        lblStyleTahoma24 = new LabelStyle(fonttahoma24, Color.WHITE);

        // The same cached font as fontCongtien, so setting its filter here repeats an earlier call
        // on the same texture.
        font_time = assets.get("font/congtien.fnt", BitmapFont.class);
        font_time.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // textfield

        txtStylePassword = new MyTextField.TextFieldStyle(FontManager.getInstance().font_notoSans18, Color.WHITE,
                new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("tf_password")),
                new TextureRegionDrawable(atlasSvip.findRegion("tf_password")));
        // Built like txtStylePassword but with the tf_password2 region for both of the last two
        // drawables.
        txtStylePassword2 = new MyTextField.TextFieldStyle(FontManager.getInstance().font_notoSans18, Color.WHITE,
                new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("tf_password2")),
                new TextureRegionDrawable(atlasSvip.findRegion("tf_password2")));
        // The last two drawables share one region, but each is its own TextureRegionDrawable, so
        // padding set on one does not change the other.
        txtStyleUsername = new MyTextField.TextFieldStyle(FontManager.getInstance().font_notoSans18, Color.WHITE,
                new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("tf_username")),
                new TextureRegionDrawable(atlasSvip.findRegion("tf_username")));
        // Black tahoma20 text over the bg_songuoi region. Padding is added further down.
        txtStyleTaoBan = new MyTextField.TextFieldStyle(fonttahoma20, Color.BLACK,
                new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("bg_songuoi")),
                new TextureRegionDrawable(atlasSvip.findRegion("bg_songuoi")));
        // Text colour is the hex value 024307 over the edit_the region.
        txtStyleNapTheCao = new MyTextField.TextFieldStyle(fonttahoma20, Color.valueOf("024307"),
                new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("edit_the")),
                new TextureRegionDrawable(atlasSvip.findRegion("edit_the")));

        // A MyTextFieldTextArea style with white tahoma20 text over Viet_thong_tin3. Its padding
        // is set further down.
        txtStyleFonttahoma20 = new MyTextFieldTextArea.TextFieldStyle(fonttahoma20, Color.WHITE,
                new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("Viet_thong_tin3")),
                new TextureRegionDrawable(atlasSvip.findRegion("Viet_thong_tin3")));
        // Passes null where the other styles pass the "focus" drawable. The images come from
        // atlasKeyBoard, not atlasSvip.
        txtStyleKeyBoard = new MyTextField.TextFieldStyle(fontarial18, Color.BLACK, null,
                new TextureRegionDrawable(atlasKeyBoard.findRegion("edit_text")),
                new TextureRegionDrawable(atlasKeyBoard.findRegion("edit_text")));
        // Reads the atlas through shared(). That is the same object as this only when the current
        // instance was itself obtained from shared().
        txtStyleChatMess = new MyTextFieldTextArea.TextFieldStyle(fonttahoma20, Color.valueOf("024307"),
                new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("nen_chat")),
                new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("nen_chat")), Color.valueOf("024307"));

        // Padding is stored on this style's background drawable object, so it applies to every
        // field that uses txtStyleChatMess.
        txtStyleChatMess.background.setLeftWidth(10f);
        // White tahoma16 text over chat_textfield, with left and right padding set further down.
        txtStyleChat = new MyTextField.TextFieldStyle(fonttahoma16, Color.WHITE,
                new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("chat_textfield")),
                new TextureRegionDrawable(atlasSvip.findRegion("chat_textfield")));

        // dialog
        txtStyleDialogNapThe = new MyTextField.TextFieldStyle(fonttahoma18, Color.WHITE,
                new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("edit_naptien")),
                new TextureRegionDrawable(atlasSvip.findRegion("edit_naptien")));
        // White tahoma20 text over the edit_name region.
        txtStyleDialogChuyenXu = new MyTextField.TextFieldStyle(fonttahoma20, Color.WHITE,
                new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("edit_name")),
                new TextureRegionDrawable(atlasSvip.findRegion("edit_name")));

        // giong background
        txtStyleUsername.background.setLeftWidth(40);
        // Each style has its own background drawable, so the 40 and 30 pixel side widths affect
        // only the username and password styles.
        txtStyleUsername.background.setRightWidth(30);
        txtStylePassword.background.setLeftWidth(40);
        txtStylePassword.background.setRightWidth(30);
        // Both dialog styles get 5 pixels of padding on each side.
        txtStyleDialogNapThe.background.setLeftWidth(5);
        txtStyleDialogChuyenXu.background.setLeftWidth(5);
        txtStyleDialogNapThe.background.setRightWidth(5);
        txtStyleDialogChuyenXu.background.setRightWidth(5);

        // khong thay doi
        txtStyleTaoBan.background.setLeftWidth(20);
        // Adds a 5-pixel bottom inset as well as the 20-pixel sides.
        txtStyleTaoBan.background.setBottomHeight(5);
        txtStyleTaoBan.background.setRightWidth(20);

        // khong thay doi
        txtStyleNapTheCao.background.setLeftWidth(20);
        // Same 20/5/20 insets as txtStyleTaoBan, applied to a different drawable.
        txtStyleNapTheCao.background.setBottomHeight(5);
        txtStyleNapTheCao.background.setRightWidth(20);

        // khong thay doi
        txtStyleFonttahoma20.background.setLeftWidth(20);
        // Same insets again, applied to the text-area style's own drawable.
        txtStyleFonttahoma20.background.setBottomHeight(5);
        txtStyleFonttahoma20.background.setRightWidth(20);

        // khong thay doi
        txtStyleKeyBoard.background.setLeftWidth(10);
        // The keyboard field is the only style given a top inset.
        txtStyleKeyBoard.background.setTopHeight(10);
        txtStyleKeyBoard.background.setRightWidth(10);

        // Left and right padding differ: 10 on the left and 22 on the right.
        txtStyleChat.background.setLeftWidth(10);
        txtStyleChat.background.setRightWidth(22);

        // createPatch needs the atlas entry to carry nine-patch split data, so a plain region
        // under this name will not work.
        bkgChatLeft = atlasSvip.createPatch("bkg_chat_left");
        bkgChatRight = atlasSvip.createPatch("bkg_chat_right");
        // popup
        bkg_popup = atlasSvip.createPatch("boxninepath");
        // The Texture is created here and owned through the NinePatch. Its filter is set through
        // getTexture right after.
        bkg_alert = new NinePatch(new Texture(Gdx.files.internal("data/bkgdialog.png")));
        bkg_alert.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        bkg_noti = new NinePatch(new Texture(Gdx.files.internal("data/bkg_noti.png")));
        bkg_noti.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // Another atlas nine-patch, like bkg_popup, but from the bgNotifininepath entry.
        bkg_popup2 = atlasSvip.createPatch("bgNotifininepath");
        btn_nine = atlasSvip.createPatch("tab11");
        chan_toast = atlasSvip.createPatch("chan_toast");

        // typecard
        typecardRegions = new TextureRegion[9][2];
        // Row k holds the same region in both columns. The nine names follow the same order as
        // typecards and the typecardRegions rows.
        typecardRegions[0][0] = atlasSvip.findRegion("mauthau");
        typecardRegions[1][0] = atlasSvip.findRegion("doi");
        typecardRegions[2][0] = atlasSvip.findRegion("thu");
        typecardRegions[3][0] = atlasSvip.findRegion("samco");
        typecardRegions[4][0] = atlasSvip.findRegion("sanh");
        typecardRegions[5][0] = atlasSvip.findRegion("thung");
        typecardRegions[6][0] = atlasSvip.findRegion("culu");
        typecardRegions[7][0] = atlasSvip.findRegion("tuquy");
        typecardRegions[8][0] = atlasSvip.findRegion("thungphasanh");

        typecardRegions[0][1] = atlasSvip.findRegion("mauthau");
        typecardRegions[1][1] = atlasSvip.findRegion("doi");
        typecardRegions[2][1] = atlasSvip.findRegion("thu");
        typecardRegions[3][1] = atlasSvip.findRegion("samco");
        typecardRegions[4][1] = atlasSvip.findRegion("sanh");
        typecardRegions[5][1] = atlasSvip.findRegion("thung");
        typecardRegions[6][1] = atlasSvip.findRegion("culu");
        typecardRegions[7][1] = atlasSvip.findRegion("tuquy");
        typecardRegions[8][1] = atlasSvip.findRegion("thungphasanh");

        // Index k here wraps the same region as typecardRegions[k][0], so both arrays can be read
        // with the same index.
        typecards[0] = new TextureRegionDrawable(atlasSvip.findRegion("mauthau"));
        typecards[1] = new TextureRegionDrawable(atlasSvip.findRegion("doi"));
        typecards[2] = new TextureRegionDrawable(atlasSvip.findRegion("thu"));
        typecards[3] = new TextureRegionDrawable(atlasSvip.findRegion("samco"));
        typecards[4] = new TextureRegionDrawable(atlasSvip.findRegion("sanh"));
        typecards[5] = new TextureRegionDrawable(atlasSvip.findRegion("thung"));
        typecards[6] = new TextureRegionDrawable(atlasSvip.findRegion("culu"));
        typecards[7] = new TextureRegionDrawable(atlasSvip.findRegion("tuquy"));
        typecards[8] = new TextureRegionDrawable(atlasSvip.findRegion("thungphasanh"));

        // taixiu
        txt_den = atlasSvip.findRegion("den");
        // bkg_banchoi and table share the table_to region, and button_cam and button_xanh share
        // btnChung, so each pair is the same object.
        txt_trang = atlasSvip.findRegion("trang");
        bkg_banchoi = atlasSvip.findRegion("table_to");
        table = atlasSvip.findRegion("table_to");

        button_cam = atlasSvip.findRegion("btnChung");
        button_xanh = atlasSvip.findRegion("btnChung");

        // The font is cached by the manager and its filter is set before the style wraps it.
        fontCountdown = assets.get("font/countdown.fnt", BitmapFont.class);
        fontCountdown.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        lblStyleCountdown = new LabelStyle(fontCountdown, Color.WHITE);
        
        // Same pattern as the countdown font: fetch, set linear filtering, then wrap it in a white
        // LabelStyle.
        fontDam = assets.get("font/fontDamBt.fnt", BitmapFont.class);
        fontDam.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        lblStyleDam = new LabelStyle(fontDam, Color.WHITE);
        
        // Re-points both aliases at menu_bg, the same assignment load makes.
        bkgchung = menu_bg;
        bkgManChoi = menu_bg;

    }

    /**
     * Must run after atlasSvip is assigned. It fills 28 slots from regions named "0" to "27", and
     * any missing name leaves a null entry.
     */
    private void loadAvata() {
        avatars = new TextureRegion[28];
        for (int i = 0; i < avatars.length; i++) {
            avatars[i] = atlasSvip.findRegion("" + (i));
        }
    }

    /**
     * Label styles assigned in getResource. They stay null until it runs.
     */
    public LabelStyle lblStyleArial14, lblStyleArial18, lblStyleCountdown, lblStyleDam;

    public LabelStyle lblStyleMoneyYellow, lblStyleMoneyRed, lblStyleMoneyBlack;
    public LabelStyle lblStyleNotoSans;

    /**
     * Fonts fetched from the AssetManager in getResource. After that, each has linear filtering on
     * its first page texture.
     */
    public BitmapFont fontarial14, fontarial18,
            fontmoneydo, fontmoneyvang,
            fonttahoma12, fonttahoma14, fonttahoma16, fonttahoma18, fonttahoma18Bold, fonttahoma20, fonttahoma22, fonttahoma22Bold, fonttahoma24,
            fontCongtien,
            fontCountdown,
            fontDam;

    public LabelStyle lblStyleTahoma12, lblStyleTahoma14, lblStyleTahoma16, lblStyleTahoma18, lblStyleTahoma18Bold, lblStyleTahoma20, lblStyleTahoma22, lblStyleTahoma22Bold, lblStyleTahoma24;

    public LabelStyle lblFontNew12, lblFontNew14, lblFontNew16, lblFontNew18, lblFontNew20, lblFontNew22, lblFontNew24, lblFontNew26;

    public LabelStyle styleCongtien, style_font_vang;

    /**
     * After getResource this holds Color.WHITE itself, the shared static object that the
     * lblFontNew styles use.
     */
    public Color colorFontNew;

    /**
     * Thirty regions, a1 to a30, filled in getResource.
     */
    public TextureRegion[] matcuoi;
    /**
     * Built in load from its own loading.png Texture, separate from menu_bg's texture.
     */
    public TextureRegion bg_selectGame;
}
