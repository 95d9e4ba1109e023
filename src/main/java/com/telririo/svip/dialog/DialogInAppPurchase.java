/*
 * Dialog that lists purchasable products: the list passed to onShow goes straight to
 * GroupInAppPurchase before the posted show.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.ProductPurchase;

import java.util.ArrayList;

public class DialogInAppPurchase extends BaseDialog {

    public DialogInAppPurchase(Window.WindowStyle style, MainGame game) {
        super(style, game);
    }

    /**
     * Field initializers run after BaseDialog's constructor, where initGroup builds the group, so
     * these fields are unset during initGroup.
     */
    ArrayList<ProductPurchase> products = new ArrayList<>();
    ProductPurchase dummyProduct = new ProductPurchase("asas", "asas", "asas");

    public void onShow(ArrayList<ProductPurchase> products) {

        ((GroupInAppPurchase) groupDialog).show(products);
        this.onShow();
    }


    @Override
    public void initGroup() {
        groupDialog = new GroupInAppPurchase(mainGame, this);
    }
}
