/*
 * Stand-in for the svip game server's menu jobs: rename and avatar, the reward-exchange leaderboard, events and the
 * admin chat, the reward exchange, top-up (card, the SMS and 9029 syntaxes, in-app products, transfer of xu) and the
 * notices the server pushes: the marquee, events and a daily gift on login, a VIP level-up when top-ups cross a level,
 * and those its operator types on the console (notice, marquee, gift, vip, update). The gifts, rates, products and
 * service numbers are the stand-in's own; it reaches no telco or store: a new card of a known telco counts as one
 * CARD_FACE card, an SMS is only handed to the client's SMS stand-in, and an in-app receipt is taken as paid.
 */
package com.telririo.svip.stubs.server;

import com.telririo.svip.stubs.server.StandInServer.Account;
import com.telririo.svip.stubs.server.StandInServer.Client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

class Menu {
	static final long DAILY_GIFT = 10000;
	/** The total top-up (xu; 1 VNĐ buys 1 xu) at which VIP levels 1..5 start. */
	static final long[] VIP = {100000, 500000, 1000000, 5000000, 10000000};
	static final int CARD_FACE = 100000;
	static final int[] FACES = {10000, 20000, 50000, 100000, 200000, 500000};
	/** The xu an SMS of 10k and of 15k buys; the 9029 fees; the cards' telcos by the client's code. */
	static final int SMS10 = 8000, SMS15 = 12000;
	static final int[] FEES_9029 = {10000, 20000, 50000};
	static final String[] TELCOS = {"Mobifone", "Vinaphone", "Viettel", "", "", "Megacard"};
	/** In-app products: id, price (USD), xu. */
	static final String[] PRODUCTS = {"svip.xu1", "svip.xu2", "svip.xu5"};
	static final int[] PRODUCT_USD = {1, 2, 5}, PRODUCT_XU = {20000, 42000, 110000};

	static String marquee = "Chào mừng bạn đến với SVIP! Mỗi ngày đăng nhập nhận " + DAILY_GIFT + " xu.";

	/** A reward: a phone card (type 1, cost = face value in VNĐ) or an item, its price in xu and its stock. */
	static class Gift {
		int id, type;
		String name, telco;
		long cost, price, stock;

		Gift(int id, int type, String name, String telco, long cost, long price) {
			this.id = id;
			this.type = type;
			this.name = name;
			this.telco = telco;
			this.cost = cost;
			this.price = price;
			stock = 10;
		}
	}

	static final List<Gift> gifts = List.of(new Gift(1, 1, "Thẻ Viettel 50K", "Viettel", 50000, 60000),
			new Gift(2, 1, "Thẻ Viettel 100K", "Viettel", 100000, 120000),
			new Gift(3, 1, "Thẻ Mobifone 50K", "Mobifone", 50000, 60000),
			new Gift(4, 1, "Thẻ Vinaphone 100K", "Vinaphone", 100000, 120000),
			new Gift(5, 2, "Tai nghe", "", 500000, 600000),
			new Gift(6, 2, "Điện thoại", "", 5000000, 6000000));
	static final Map<Account, Long> charged = new HashMap<>(), exchanged = new HashMap<>();
	static final Map<Account, LocalDate> gifted = new HashMap<>();
	static final Map<Account, List<String>> adminChat = new HashMap<>();
	static final Set<String> usedCards = new HashSet<>();
	static final Random random = new Random();

	static void register(StandInServer s) {
		StandInServer.Handler login = s.handlers.get((byte) -81);
		s.on(-81, (c, in) -> {
			login.handle(c, in);
			if (c.acc == null)
				return;
			c.send(new Out(-103).u(marquee));
			c.send(events());
			if (!LocalDate.now().equals(gifted.get(c.acc))) {
				gifted.put(c.acc, LocalDate.now());
				c.acc.money += DAILY_GIFT;
				// type 2: the client adds the money itself when the gift is taken
				c.send(new Out(9).l(DAILY_GIFT).b(2));
			}
		});
		s.on(-80, (c, in) -> {
			String name = in.readUTF();
			for (Account a : s.accounts.values())
				if (a != c.acc && a.displayName.equalsIgnoreCase(name)) {
					c.send(new Out(-80).b(0).u("Tên " + name + " đã có người dùng"));
					return;
				}
			c.acc.displayName = name;
			c.send(new Out(-80).b(1).u("Đổi tên thành công").u(name));
		});
		s.on(-78, (c, in) -> {
			int avatar = in.readInt();
			if (avatar < 0 || avatar > 27) {
				c.send(new Out(-78).b(0).u("Avatar không hợp lệ"));
				return;
			}
			c.acc.idAvatar = avatar;
			c.send(new Out(-78).b(1).u("Đổi avatar thành công"));
		});
		s.on(100, (c, in) -> {
			List<Account> top = new ArrayList<>(exchanged.keySet());
			top.sort((x, y) -> Long.compare(exchanged.get(y), exchanged.get(x)));
			top = top.subList(0, Math.min(10, top.size()));
			Out m = new Out(100).b(top.size());
			for (Account a : top)
				m.u(a.displayName).i(a.idAvatar).l(exchanged.get(a));
			c.send(m);
		});
		s.on(103, (c, in) -> {
			String line = in.readUTF();
			adminChat.computeIfAbsent(c.acc, a -> new ArrayList<>()).add(Accounts.now() + " " + line);
			System.out.println("admin chat from " + c.acc.nick + ": " + line);
		});
		s.on(-58, (c, in) -> {
			Out m = new Out(-58).i(gifts.size());
			for (Gift g : gifts)
				m.i(g.id).i(g.type).u(g.name).l(g.cost).u(g.telco).l(g.price).l(g.stock).u(g.name + ": " + g.price + " xu")
						.u("");
			c.send(m.u("Mỗi phần quà đổi bằng số xu ghi trên nó. Thẻ cào được gửi vào hòm thư ngay khi đổi."));
		});
		s.on(-57, (c, in) -> {
			int id = in.readInt();
			Gift g = null;
			for (Gift o : gifts)
				if (o.id == id)
					g = o;
			if (g == null || g.stock == 0) {
				c.send(new Out(101).u("Phần quà này đã hết"));
				return;
			}
			if (c.acc.money < g.price) {
				c.send(new Out(101).u("Bạn cần " + g.price + " xu để đổi " + g.name + ", bạn có " + c.acc.money + " xu"));
				return;
			}
			c.acc.money -= g.price;
			g.stock--;
			exchanged.merge(c.acc, g.price, Long::sum);
			String text = "Bạn đã đổi " + g.name + " với giá " + g.price + " xu.";
			addLetter(c.acc, g.type == 1 ? text + " Mã thẻ: " + digits(13) + ", seri: " + digits(11)
					: text + " Chúng tôi sẽ liên hệ với bạn để giao quà.");
			sendMail(c);
			c.send(new Out(109).u(text).l(c.acc.money));
			c.send(new Out(101).u(text + " Xem hòm thư để nhận quà."));
			c.send(Accounts.profile(c));
		});
		s.on(107, (c, in) -> {
			// ports x6xx take 10k messages, x7xx 15k (as the client reads them)
			c.send(new Out(107).b(1).u("10K").u("SV10").s(8685).u("15K").u("SV15").s(8785).u("").i(0));
			Out rates = new Out(-70).i(FACES.length);
			for (int f : FACES)
				rates.i(f).i(f);
			c.send(rates.i(SMS10).i(SMS15).i(1).i(1).i(0));
			c.send(new Out(-63).bool(true).bool(true).bool(true).bool(true).bool(true));
			Out products = new Out(-59).i(PRODUCTS.length);
			for (int i = 0; i < PRODUCTS.length; i++)
				products.u(PRODUCTS[i]).i(PRODUCT_USD[i]).i(PRODUCT_XU[i]);
			c.send(products);
		});
		s.on(-53, (c, in) -> {
			in.readInt();
			Out m = new Out(-53);
			for (int telco = 0; telco < 3; telco++) {
				m.b(FEES_9029.length);
				for (int fee : FEES_9029)
					m.u("" + fee).u("SV NAP" + fee / 1000 + " " + c.acc.userId).s(9029).l(fee * 8 / 10);
			}
			c.send(m);
		});
		s.on(108, (c, in) -> {
			in.readUTF();
			int telco = in.readShort();
			String code = in.readUTF().trim(), serial = in.readUTF().trim();
			String key = telco + ":" + code;
			if (code.isEmpty() || serial.isEmpty())
				c.send(new Out(101).u("Bạn hãy nhập mã thẻ và số seri"));
			else if (telco < 0 || telco >= TELCOS.length || TELCOS[telco].isEmpty())
				c.send(new Out(101).u("Loại thẻ không hợp lệ!"));
			else if (!code.matches("[0-9]+") || !serial.matches("[0-9]+"))
				c.send(new Out(101).u("Mã thẻ hoặc seri không đúng"));
			else if (!usedCards.add(key))
				c.send(new Out(101).u("Thẻ này đã được sử dụng"));
			else {
				c.send(new Out(108).i(CARD_FACE));
				topUp(c, CARD_FACE, "Nạp thẻ " + TELCOS[telco] + " " + CARD_FACE + " VNĐ thành công: +" + CARD_FACE + " xu");
			}
		});
		s.on(-64, (c, in) -> {
			String product = in.readUTF();
			for (int i = 0; i < PRODUCTS.length; i++)
				if (PRODUCTS[i].equals(product))
					topUp(c, PRODUCT_XU[i], "Mua gói " + product + " thành công: +" + PRODUCT_XU[i] + " xu");
		});
		s.on(-72, (c, in) -> {
			long userId = in.readLong(), xu = in.readLong();
			Account to = null;
			for (Account a : s.accounts.values())
				if (a.userId == userId)
					to = a;
			if (to == null || to == c.acc)
				c.send(new Out(-72).b(0).u("Không tìm thấy người chơi có ID " + userId));
			else if (xu <= 0 || c.acc.money < xu)
				c.send(new Out(-72).b(0).u("Bạn không đủ " + xu + " xu để chuyển"));
			else {
				c.acc.money -= xu;
				to.money += xu;
				c.send(new Out(-72).b(1).l(-xu).u("Bạn đã chuyển " + xu + " xu cho " + to.displayName));
				Client o = s.online(to.nick);
				String text = "Bạn nhận được " + xu + " xu từ " + c.acc.displayName + " (ID " + c.acc.userId + ")";
				addLetter(to, text);
				if (o != null) {
					o.send(new Out(-72).b(1).l(xu).u(text));
					sendMail(o);
				}
			}
		});

		Thread console = new Thread(() -> {
			BufferedReader r = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			try {
				for (String line; (line = r.readLine()) != null; )
					synchronized (s) {
						command(s, line.trim());
					}
			} catch (IOException e) {
				System.out.println("console closed: " + e);
			}
		}, "console");
		console.setDaemon(true);
		console.start();
	}

	/** One operator line: notice <text>, marquee <text>, gift <nick> <money>, vip <nick> <level>, update <link> <text>. */
	static void command(StandInServer s, String line) {
		String[] w = line.split(" +", 3);
		try {
			switch (w[0]) {
			case "notice":
				everyone(s, new Out(101).u(line.substring(6).trim()));
				return;
			case "marquee":
				marquee = line.substring(7).trim();
				everyone(s, new Out(-103).u(marquee));
				return;
			case "gift": {
				Account a = s.account(w[1]);
				long money = Long.parseLong(w[2]);
				if (a == null || money <= 0) {
					System.out.println("gift: no account " + w[1] + " or no money");
					return;
				}
				a.money += money;
				Client c = s.online(a.nick);
				if (c != null)
					c.send(new Out(9).l(money).b(2));
				return;
			}
			case "vip": {
				Client c = s.online(w[1]);
				int level = Integer.parseInt(w[2]);
				if (c == null || level < 1 || level > VIP.length)
					System.out.println("vip: " + w[1] + " is not online, or the level is not 1.." + VIP.length);
				else
					c.send(new Out(-125).b(level));
				return;
			}
			case "update":
				everyone(s, new Out(110).b(0).u(w[1]).u(w.length > 2 ? w[2] : ""));
				return;
			}
		} catch (RuntimeException e) {
			// a missing or wrong argument: the usage below
		}
		System.out.println("commands: notice <text> | marquee <text> | gift <nick> <money> | vip <nick> <level> | update <link> <text>");
	}

	static void everyone(StandInServer s, Out m) {
		for (Client c : s.clients)
			if (c.acc != null)
				c.send(m);
	}

	/** Credits a top-up: 109 and the text, the profile, and -125 when the total crosses a VIP level. */
	static void topUp(Client c, long xu, String text) {
		int before = vip(charged.getOrDefault(c.acc, 0L));
		long total = charged.merge(c.acc, xu, Long::sum);
		c.acc.money += xu;
		c.send(new Out(109).u(text).l(c.acc.money));
		c.send(new Out(101).u(text));
		c.send(Accounts.profile(c));
		if (vip(total) > before)
			c.send(new Out(-125).b(vip(total)));
	}

	static int vip(long total) {
		int level = 0;
		while (level < VIP.length && total >= VIP[level])
			level++;
		return level;
	}

	/** -69: the stand-in's events (its own daily gift and VIP levels). */
	static Out events() {
		StringBuilder levels = new StringBuilder("Tổng nạp đạt");
		for (int i = 0; i < VIP.length; i++)
			levels.append(i == 0 ? " " : ", ").append(VIP[i]).append(" xu: VIP ").append(i + 1);
		return new Out(-69).i(2).i(1).u("Quà đăng nhập").u("Mỗi ngày đăng nhập đầu tiên nhận " + DAILY_GIFT + " xu.")
				.bool(false).i(2).u("VIP").u(levels.toString()).bool(false);
	}

	static void addLetter(Account a, String body) {
		Accounts.Letter l = new Accounts.Letter();
		for (Accounts.Letter o : a.mail)
			l.id = Math.max(l.id, o.id);
		l.id++;
		l.from = "Hệ thống";
		l.time = Accounts.now();
		l.body = body;
		a.mail.add(0, l);
	}

	/** 55 unread, 51 the letters, then -69 (which adds the events to the unread badge). */
	static void sendMail(Client c) {
		int unread = 0;
		Out m = new Out(51).i(c.acc.mail.size());
		for (Accounts.Letter l : c.acc.mail) {
			m.i(l.id).u(l.from).u(l.time).u(l.body).b(l.read ? 1 : 0);
			unread += l.read ? 0 : 1;
		}
		c.send(new Out(55).i(unread));
		c.send(m);
		c.send(events());
	}

	static String digits(int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++)
			b.append(random.nextInt(10));
		return b.toString();
	}
}
