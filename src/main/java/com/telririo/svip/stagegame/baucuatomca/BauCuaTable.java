/*
 * Builds the bau cua window as one scene2d group that takes the table image's size and holds the
 * dice area, bet chips, bet slots, countdown, notice, history panel and five buttons. Children
 * draw in the order they are added, so later actors sit on top. BauCuaStage reaches the components
 * through the public fields, and each button either sends a request through SendData or opens the
 * help dialog.
 */
package com.telririo.svip.stagegame.baucuatomca;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaBet;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaBetType;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaHistoryAll;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaNoti;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaTimeCountDown;

public class BauCuaTable extends Group {

    /**
     * This is the help text that btn_help shows in the screen's tutorial dialog.
     */
    public static String BAUCUA_HELP = "Cách chơi\n" +
            "•\tBước 1: chọn bàn và mệnh giá chơi. Bàn xu chọn mệnh giá xu, bàn chip chọn mệnh giá chip. người chơi có thể chơi nhiều cửa tại một thời điểm.\n" +
            "•\tBước 2: chọn cửa đặt\n" +
            "•\tBước 3: click button xác nhận để gửi giao dịch. Sau khi gửi xác nhận người chơi có thể tiếp tục đặt cửa. Sau khi đặt thêm click button xác nhận để gửi.\n" +
            "•\tBước 4: chờ kết quả và nhận xu. Trong thời gian chờ, người chơi không thể chuyển bàn.\n" +
            "Trả xu\n" +
            "Hệ thống mở bát, dựa vào kết quả 3 mặt của 3 xúc xắc để phân định thắng thua. Người chơi đặt cửa có kết quả giống với mặt xúc xắc sẽ thắng:\n" +
            "•\tXúc xắc về một biểu tượng: người chơi ăn được một lần tổng đặt \n" +
            "•\tXúc xắc về hai biểu tượng: người chơi ăn được hai lần tổng đặt\n" +
            "•\tXúc xắc về ba biểu tượng: người chơi ăn được ba lần tổng đặt\n" +
            "•\tĐặc biệt người chơi có cơ hội nhận được 9 lần tổng đặt nếu giá trị nhân về x3 và kết quả ba biểu tượng.\n" +
            "luật X2,X3:  Trước khi gieo xúc xắc hệ thống sẽ chọn ngẫu nhiên giá trị x1,x2,x3 cho một cửa bất kì. Người chơi chọn đúng cửa được nhân lên theo số mặt xúc xắc trả về.\n";

    private BauCuaStage bauCuaStage;
    public Image table, table_square, bkg_baucuabet, bg_logo;
    public MyButton btn_reset, btn_start,
            btn_exit, btn_history, btn_help;
    public BauCuaBet bauCuaBet;
    public BauCuaBetType bauCuaBetType;
    public BauCuaDiceController bauCuaDiceController;
    public BauCuaTimeCountDown timeCountDown;
    public BauCuaNoti bauCuaNoti;
    public BauCuaHistoryAll bauCuaHistoryAll;
    public BauCuaTable(BauCuaStage _bauCuaStage) {
        this.bauCuaStage = _bauCuaStage;
        initTable();
    }


    private void initTable(){
        // The table image is added first so it draws beneath everything else, and its size becomes
        // the group's size, which the later positions and the stage's drag maths rely on.
        table = new Image(ResourceManager.shared().atlasSvip.findRegion("bantaixiu"));
        this.addActor(table);
        this.setSize(table.getWidth(), table.getHeight());

        bg_logo = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_logo"));
        this.addActor(bg_logo);
        // The logo is centred horizontally and sits 10 units above the table's top edge.
        bg_logo.setPosition(table.getWidth()/2 - bg_logo.getWidth()/2, table.getY(Align.top) + 10);

        table_square = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_table"));
        this.addActor(table_square);
        // The square sits 10 units in from the left edge and is centred vertically on the table,
        // then lowered by 5.
        table_square.setPosition(table.getX(Align.left) + 10 , table.getY(Align.center)
                - table_square.getHeight()/2 - 5);

        bauCuaDiceController = new BauCuaDiceController(this);
        this.addActor(bauCuaDiceController);
        // The dice controller is centred on the square; its constructor has already given it the
        // animation's size, so Align.center lands correctly.
        bauCuaDiceController.setPosition(table_square.getX(Align.center)
                , table_square.getY(Align.center), Align.center);

        bkg_baucuabet = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_card"));
        this.addActor(bkg_baucuabet);
        bkg_baucuabet.setPosition(190, -60);

        // The five chip values are filled in later through setMoneyBetOdds from the stage.
        bauCuaBet = new BauCuaBet(5);
        this.addActor(bauCuaBet);
        // The chip panel is shrunk by 10 in each direction and sits 5 units inside its card
        // background at (190, -60), below the table's bottom edge.
        bauCuaBet.setSize(bauCuaBet.getWidth() - 10, bauCuaBet.getHeight() - 10);
        bauCuaBet.setPosition(195, -55);

        bauCuaBetType = new BauCuaBetType(bauCuaBet, this);
        this.addActor(bauCuaBetType);
        bauCuaBetType.setPosition(bauCuaBet.getX() + 30, 165);

        timeCountDown = new BauCuaTimeCountDown(0, 0, ResourceManager.shared().lblFontNew18);
        this.addActor(timeCountDown);
        timeCountDown.setPosition(table.getX(Align.right),
                table_square.getY(Align.top) - 55);

        bauCuaNoti = new BauCuaNoti();
        this.addActor(bauCuaNoti);
        bauCuaNoti.setPosition(15, -40);

        // The history panel shares the square's origin and is added after the dice, so it draws
        // over them when it is shown.
        bauCuaHistoryAll = new BauCuaHistoryAll();
        bauCuaHistoryAll.setPosition(table_square.getX(), table_square.getY());
        this.addActor(bauCuaHistoryAll);

        // The buttons are built last so they draw over every other child and can use the group's
        // final width.
        initButton();
    }

    private void initButton(){
        btn_reset = new MyButton("Huỷ Cược", "baucua_ocean_button",
                FontManager.getInstance().font_notoSans14, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Cancelling bets is done by sending the join request again, not through a
                // separate cancel call.
                SendData.onJoinBauCua();
            }
        };
        btn_start = new MyButton("Đặt cược", "baucua_orange_button",
                FontManager.getInstance().font_notoSans14, Color.WHITE) {

            @Override
            public void precessClicked() {
                // Sends this player's per-slot bets as collected by bauCuaBetType.
                SendData.onStartBauCua(bauCuaBetType.getListOurBet());
            }
        };

        btn_exit = new MyButton("close_taixiu") {

            @Override
            public void precessClicked() {
                SendData.onExitBauCua();
            }
        };

        btn_history = new MyButton("infotaixiu") {
            @Override
            public void precessClicked() {
                SendData.onHistoryBauCua();
            }
        };

        btn_help = new MyButton("helppoker") {
            @Override
            public void precessClicked() {
                // Help opens the MainScreen's shared tutorial dialog with the bau cua title.
                bauCuaStage.screen.dialogHuongDanTaiXiu.onShowWithText(BAUCUA_HELP, "Hướng Dẫn Bầu Cua");
            }
        };

        this.addActor(btn_reset);
        this.addActor(btn_start);
        this.addActor(btn_exit);
        this.addActor(btn_history);
        this.addActor(btn_help);

        // btn_start is placed from the group width: with a width of 800 and a 120-wide button, x
        // is 780, so the button overhangs the right edge; btn_reset stacks on its top.
        btn_start.setPosition(this.getWidth() - btn_start.getWidth()/2 + 40 , 35);
        btn_reset.setPosition(btn_start.getX(), btn_start.getY(Align.top));
        btn_exit.setPosition(table.getX(Align.right) - 40, table.getY() + table.getHeight() - 30);
        // The history and help buttons sit left of the group's origin, outside the table image.
        btn_history.setPosition(-55, 40);
        btn_help.setPosition(-55, 135);
    }


}
