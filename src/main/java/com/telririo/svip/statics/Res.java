/*
 * Shared application settings and text held in static fields: server endpoint, contact details, UI
 * labels, action codes, room types and the current user's login data. Final fields are fixed
 * constants. The non-final ones can be reassigned at runtime, and every class that reads them then
 * sees the new value, so they act as global state with no synchronization.
 */
package com.telririo.svip.statics;

public class Res {
    /**
     * Being a final constant, this flag cannot be switched while the app runs; changing it means
     * rebuilding.
     */
    public static final boolean build_test = false;

    public static final int MOBIFONE = 0;

    public static String version = "1.0.0";
    public static final String TIEN_VIP = "";
    public static String moreGameLink = "";
    public static String linkGame = "";
    public static String linkForum = "https://fanpage.example/gamepage";
    public static String TXT_PhoneNumber = "0100000000";
    public static String TXT_PhoneNumber2 = "https://fanpage.example/gamepage";
    public static String TXT_EmailDoiThuong = "support@mail.example";
    public static String TXT_EmailnapTien = "support@mail.example";
    public static String TXT_Fanpage = "https://fanpage.example/gamepage";
    public static String TXT_ID_Fanpage = "YOUR_FACEBOOK_ID";
    public static String TXT_Noti = "Chào mừng bạn đến với game bài uy tín";
    public static final String APP_ID = "YOUR_FACEBOOK_ID";
    public static final String APP_URL = "YOUR_APP_URL_ID";
    public static final String LINK_PREVIEW = "http://item.example/icon_1.png";

    public static final String TXT_CHONBAI = "Chọn 1 trong 2 quân bài để mở: ";
    public static final String TXT_SANSANG = "Sẵn sàng";
    public static final String TXT_XINCHO = "Xin chờ...";
    public static final String TXT_USERNAME = "  Tên đăng nhập";
    public static final String TXT_PASSWORD = "  Mật khẩu";
    
    /**
     * Host name and port the client connects to; both are final, so pointing at another server
     * means rebuilding.
     */
    public static final String IP = "game-server.example";
    public static final int PORT = 3468;

    /**
     * Each label pair holds English at index 0 and Vietnamese at index 1. Final fixes only the
     * array reference, so elements can still be replaced. TXT_CALL_ANY and TXT_RAISE share the
     * same Vietnamese word.
     */
    public static final String[] TXT_FOLD = {"Fold", "Bỏ"};
    public static final String[] TXT_CHECK = {"Check", "Xem"};
    public static final String[] TXT_CALL = {"Call", "Theo"};
    public static final String[] TXT_CALL_ANY = {"Call any", "Tố"};
    public static final String[] TXT_RAISE = {"RAISE", "Tố"};
    public static final String[] TXT_ALLIN = {"All in", "Tất tay"};

    /**
     * Action codes run from 0 to 8 with no gaps.
     */
    public static final int AC_XEMBAI = 0;
    public static final int AC_BOLUOT = 1;
    public static final int AC_CHECK = 2;
    public static final int AC_THEO = 3;
    public static final int AC_CALL = 4;
    public static final int AC_UPBO = 5;
    public static final int AC_FOLD = 6;
    public static final int AC_TO = 7;
    public static final int AC_RAISE = 8;

    /**
     * Mutable flags shared across the app; nothing in this class resets them, so code that sets
     * them must clear them itself.
     */
    public static boolean onClickOk = false;
    public static boolean onClickDone = false;
    public static float speedCard = .25f;

    public static long MAX_MONEY_TRANFER = 500000;

    public static String NOTI_ACTIVE = "";
    public static String SMS_ACTIVE = "";
    public static String PHONE_ACTIVE = "";
    /**
     * A boxed Boolean, so it can be set to null, and any reader that unboxes it would then throw
     * NullPointerException.
     */
    public static Boolean IS_ACTIVE = false;

    public static final int ROOMFREE = 1;
    public static final int ROOMVIP = 2;

    public static int MINIGAME_POSITION = 0;
    /**
     * Username, password and device id are plain mutable statics that any class in the process can
     * read or overwrite.
     */
    public static String USERNAME = "";
    public static String PASSWORD = "";
    public static String IMEI = "";
    public static String LINK_PROVISION = "";
    public static String WARNING_PROVISION = "Vui lòng đồng ý điều khoản trước khi chơi. Xin Cảm ơn!";

    /**
     * Vietnamese help text for a three-dice betting game. Each die matching a chosen symbol pays
     * one times the stake, so a triple pays three times, or nine times when a randomly placed x3
     * multiplier lands on that symbol.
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


}
