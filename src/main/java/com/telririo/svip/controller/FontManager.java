/*
 * Lazily created singleton that builds eleven BitmapFonts from libGDX's built-in font at fixed
 * sizes and hands out LabelStyles over them. The fonts are shared, so every style and button using
 * a given size draws with the same font object. disposeAll frees all eleven at once.
 */
package com.telririo.svip.controller;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public class FontManager {

    private static FontManager instance;

    public BitmapFont font_notoSans12, font_notoSans14, font_notoSans16, font_notoSans18,
            font_notoSans20, font_notoSans22, font_notoSans24, font_notoSans26;
    public BitmapFont font_Svip2, font_dialog_button;
    private BitmapFont font_Svip1;

    public static FontManager getInstance() {
        if (instance == null) {
            // The fonts are built on the first call, so that call must happen where the libGDX
            // graphics context exists.
            instance = new FontManager();
        }
        return instance;
    }

    private FontManager() {
        font_notoSans12 = createFont(12);
        font_notoSans14 = createFont(14);
        font_notoSans16 = createFont(16);
        font_notoSans18 = createFont(18);
        font_notoSans20 = createFont(20);
        font_notoSans22 = createFont(22);
        font_notoSans24 = createFont(24);
        font_notoSans26 = createFont(26);
        // Same size as font_notoSans24 but a separate font object, just as font_Svip2 and
        // font_dialog_button are separate from the 16 and 22 fonts.
        font_Svip1 = createFont(24);
        font_Svip2 = createFont(16);
        font_dialog_button = createFont(22);
    }

    // font mặc định của libGDX (lsans 15px), phóng theo cỡ chữ
    private BitmapFont createFont(int size) {
        BitmapFont font = new BitmapFont();
        // For example, size 24 gives scale 1.6 and size 12 gives 0.8.
        font.getData().setScale(size / 15f);
        // Linear filtering smooths the glyphs once they are scaled.
        font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        return font;
    }

    public LabelStyle lblStyleNotoSans16(Color color) {
        // Each call returns a new style, so changing one caller's style does not affect another's,
        // though the font inside is still shared.
        return new LabelStyle(font_notoSans16, color);
    }

    public LabelStyle lblStyleNotoSans18(Color color) {
        return new LabelStyle(font_notoSans18, color);
    }

    public LabelStyle lblStyleNotoSans20(Color color) {
        return new LabelStyle(font_notoSans20, color);
    }

    public LabelStyle lblStyleNotoSans22(Color color) {
        return new LabelStyle(font_notoSans22, color);
    }

    public LabelStyle lblSvip1(Color color) {
        return new LabelStyle(font_Svip1, color);
    }

    public LabelStyle lblFont_Dialog_Content() {
        return new LabelStyle(font_notoSans20, Color.WHITE);
    }

    public LabelStyle lblFont_Dialog_Title() {
        return new LabelStyle(font_notoSans26, Color.WHITE);
    }

    public LabelStyle lbl_game_name() {
        return new LabelStyle(font_notoSans16, Color.WHITE);
    }

    public void disposeAll() {
        font_notoSans12.dispose();
        font_notoSans14.dispose();
        font_notoSans16.dispose();
        font_notoSans18.dispose();
        font_notoSans20.dispose();
        font_notoSans22.dispose();
        font_notoSans24.dispose();
        font_notoSans26.dispose();
        font_Svip1.dispose();
        font_Svip2.dispose();
        font_dialog_button.dispose();
    }
}
