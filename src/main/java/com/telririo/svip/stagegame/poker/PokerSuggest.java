/*
 * Displays a short hint over a background image by fading in, showing the text and then fading
 * out. The label is stretched to the group's size and centered, so any text sits centered on the
 * background.
 */
package com.telririo.svip.stagegame.poker;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.casino.PokerStage5;

public class PokerSuggest extends Group {
    private PokerStage5 pokerStage5;
    private Image background;
    private Label txtSuggest;

    public PokerSuggest(PokerStage5 _pokerStage5) {
        pokerStage5 = _pokerStage5;
        background = new Image(ResourceManager.shared().atlasSvip.findRegion("to_suggest"));
        addActor(background);
        setSize(background.getWidth(), background.getHeight());

        txtSuggest = new Label("  ", ResourceManager.shared().lblFontNew22);
        addActor(txtSuggest);
        txtSuggest.setSize(getWidth(), getHeight());
        txtSuggest.setAlignment(Align.center);
    }

    public void hideSuggest() {
        this.addAction(Actions.alpha(0, 1));
        // Visibility drops at once, so the queued fade is not drawn.
        setVisible(false);
    }

    public void setTextSuggest(final String textSuggest) {
        setVisible(true);
        txtSuggest.setText("");
        // The text is cleared and the group fades to full alpha over one second. The text is then
        // set, held for three seconds and faded out over one second, after which the group stays
        // visible at alpha 0.
        this.addAction(
                Actions.sequence(
                    Actions.alpha(1, 1)
                    , Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            txtSuggest.setText(textSuggest);
                        }
                    })
                    , Actions.delay(3, Actions.alpha(0, 1))
                )
        );

    }
}
