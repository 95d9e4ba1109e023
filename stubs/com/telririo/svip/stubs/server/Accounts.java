/*
 * Stand-in for the svip game server's account jobs: register, login (account, guest, Facebook), the first-login
 * profile, forgot password, the change-password SMS, the contact info and the pushes the menu reads after login
 * (profile, bet list, mail, leaderboard). Accounts live only in the stand-in's memory.
 */
package com.telririo.svip.stubs.server;

import com.telririo.svip.stubs.server.StandInServer.Account;
import com.telririo.svip.stubs.server.StandInServer.Client;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Accounts {
	// the stand-in's own service numbers and links (the real server's are not known)
	static final String CONTACTS = "0100000000,0100000001,doithuong@mail.example,naptien@mail.example,https://fanpage.example/gamepage,0";
	static final String PROVISION = "https://game.example/dieukhoan";
	static final String SMS_NUMBER = "8085", SMS_PASS = "MK", SMS_CHANGE_PASS = "DMK";

	/** A letter in an account's mailbox (cmd 51). */
	public static class Letter {
		public int id;
		public String from, time, body;
		public boolean read;
	}

	public static void register(StandInServer s) {
		s.on(38, (c, in) -> {
			in.readInt();
			String user = in.readUTF(), pass = in.readUTF(), device = in.readUTF();
			boolean force = in.readBoolean();
			Account same = null;
			for (Account a : s.accounts.values())
				if (a.device.equals(device))
					same = a;
			if (user.length() < 6)
				c.send(new Out(38).b(0).u("Tên đăng nhập phải lớn hơn 5 ký tự"));
			else if (s.account(user) != null)
				c.send(new Out(38).b(0).u("Tên đăng nhập " + user + " đã có người dùng"));
			else if (same != null && !force)
				c.send(new Out(38).b(-1).u("Máy này đã đăng ký tài khoản " + same.name + ". Bạn vẫn muốn đăng ký thêm?"));
			else {
				create(s, user, pass, user, device);
				c.send(new Out(38).b(1));
			}
		});
		s.on(-81, (c, in) -> {
			byte type = in.readByte();
			String user = in.readUTF(), pass = in.readUTF();
			in.readUTF();
			in.readByte();
			String device = in.readUTF();
			in.readUTF();
			byte selfRegister = in.readByte();
			String displayName = in.readUTF(), token = in.readUTF();
			boolean facebook = type == 2;
			if (facebook && !token.equals(facebookToken(user))) {
				c.send(new Out(0).b(3).u("Đăng nhập Facebook không thành công"));
				c.send(new Out(101).u("Đăng nhập Facebook không thành công"));
				return;
			}
			// a Facebook account's password is its token; guests (type 1) use their device id
			String key = facebook ? token : pass;
			Account a = s.account(user);
			if (a == null && selfRegister == 1)
				a = create(s, user, key, displayName.isEmpty() ? user : displayName, device);
			if (a == null || !a.pass.equals(key)) {
				c.send(new Out(0).b(0).u("Tài khoản hoặc mật khẩu không đúng"));
				return;
			}
			Client old = s.online(a.nick);
			if (old != null && old != c) {
				old.send(new Out(101).u("Tài khoản của bạn vừa đăng nhập ở nơi khác"));
				old.acc = null;
				old.socket.close();
			}
			c.acc = a;
			boolean first = a.lastLogin.isEmpty();
			a.lastLogin = now();
			c.send(profile(c));
			Out bets = new Out(-62).s(Lobby.BETS.length);
			for (long b : Lobby.BETS)
				bets.l(b);
			c.send(bets);
			int unread = 0;
			Out mail = new Out(51).i(a.mail.size());
			for (Letter l : a.mail) {
				mail.i(l.id).u(l.from).u(l.time).u(l.body).b(l.read ? 1 : 0);
				unread += l.read ? 0 : 1;
			}
			c.send(new Out(55).i(unread));
			c.send(mail);
			c.send(new Out(-69).i(0));
			c.send(new Out(0).b(1).u("").u(SMS_CHANGE_PASS).u(SMS_NUMBER).b(1));
			if (first)
				c.send(new Out(13).b(0));
		});
		s.on(13, (c, in) -> {
			String phone = in.readUTF(), name = in.readUTF();
			byte gender = in.readByte();
			in.readUTF();
			int avatar = in.readInt();
			if (phone.isEmpty() || name.isEmpty() || avatar < 0 || avatar > 27) {
				c.send(new Out(13).b(-1));
				return;
			}
			Account a = c.acc;
			a.phone = phone;
			a.displayName = name;
			a.gender = gender;
			a.idAvatar = avatar;
			a.profileDone = true;
			c.send(new Out(13).b(1).i(a.idAvatar).u(a.displayName).b(a.gender).u(a.phone));
		});
		s.on(111, (c, in) -> {
			in.readByte();
			Account a = s.account(in.readUTF());
			if (a == null)
				c.send(new Out(101).u("Tài khoản không tồn tại"));
			else
				c.send(new Out(111).u(SMS_PASS + " " + a.name).u(SMS_NUMBER));
		});
		// the SMS gateway: each SMS the SMS stand-in (stubs/Sms) sends; only the change-password syntax is acted on
		s.on(127, (c, in) -> {
			String number = in.readUTF(), body = in.readUTF();
			String[] w = body.trim().split(" +");
			Account a = null;
			for (Account x : s.accounts.values())
				if (w.length == 4 && String.valueOf(x.userId).equals(w[1]))
					a = x;
			if (!number.equals(SMS_NUMBER) || !w[0].equalsIgnoreCase(SMS_CHANGE_PASS) || a == null) {
				System.out.println("SMS to " + number + " not acted on: " + body);
				return;
			}
			boolean ok = a.pass.equals(w[2]);
			if (ok)
				a.pass = w[3];
			Client o = s.online(a.nick);
			if (o != null)
				o.send(new Out(101).u(ok ? "Mật khẩu của bạn đã được đổi" : "Đổi mật khẩu không thành công: mật khẩu cũ không đúng"));
		});
		s.on(-104, (c, in) -> c.send(new Out(-104).u(CONTACTS).u("").b(1).u(PROVISION)));
		s.on(-71, (c, in) -> {
			List<Account> top = new ArrayList<>(s.accounts.values());
			top.sort((x, y) -> Long.compare(y.money, x.money));
			top = top.subList(0, Math.min(10, top.size()));
			Out m = new Out(-71).b(top.size());
			for (Account a : top)
				m.u(a.displayName).i(a.idAvatar).l(a.money);
			c.send(m);
		});
		s.on(54, (c, in) -> {
			int id = in.readInt();
			for (Letter l : c.acc.mail)
				if (l.id == id)
					l.read = true;
			c.send(new Out(54));
		});
		s.on(53, (c, in) -> {
			int id = in.readInt();
			c.acc.mail.removeIf(l -> l.id == id);
		});
	}

	static Account create(StandInServer s, String name, String pass, String displayName, String device) {
		Account a = s.newAccount(name, pass);
		a.displayName = displayName;
		a.device = device;
		a.createdAt = now();
		Letter l = new Letter();
		l.id = 1;
		l.from = "Hệ thống";
		l.time = a.createdAt;
		l.body = "Chào mừng " + displayName + "! Tài khoản của bạn có " + a.money + " xu.";
		a.mail.add(l);
		return a;
	}

	/** The token the Facebook stand-in (stubs/Facebook) issues for a user id. */
	static String facebookToken(String userId) {
		return "local-" + UUID.nameUUIDFromBytes(("fb:" + userId).getBytes());
	}

	static String now() {
		return new SimpleDateFormat("HH:mm dd/MM/yyyy").format(new Date());
	}

	/** "gameId-count,..." as the profile shows it; "0-0" when nothing is counted yet (the client parses it). */
	static String perGame(Map<Integer, Integer> counts) {
		StringBuilder b = new StringBuilder();
		counts.forEach((g, n) -> b.append(b.length() > 0 ? "," : "").append(g).append('-').append(n));
		return b.length() > 0 ? b.toString() : "0-0";
	}

	/** exp, vip score, total charged, play time (the stand-in keeps none), wins, losses, max money, trades. */
	static Out stats(Out m, Account a) {
		return m.l(0).l(0).l(Menu.charged.getOrDefault(a, 0L)).l(0).u(perGame(a.wins)).u(perGame(a.losses)).l(a.money).i(0);
	}

	static String ip(Client c) {
		return c == null ? "" : c.socket.getInetAddress().getHostAddress();
	}

	/** 12: the logged-in account's own profile. */
	static Out profile(Client c) {
		Account a = c.acc;
		return stats(new Out(12).u(a.nick).l(a.userId).l(a.money).u(a.displayName).u("").i(a.idAvatar), a)
				.u(a.lastLogin).b(a.gender).u(a.phone).b(Menu.vip(Menu.charged.getOrDefault(a, 0L))).u(a.createdAt).u(ip(c)).u("");
	}

	/** 104: another player's details. */
	static Out detail(Account a, Client c) {
		return stats(new Out(104).u(a.nick).l(a.userId).l(a.money).u(a.displayName), a)
				.u(a.lastLogin).u("").i(a.idAvatar).b(a.gender).b(Menu.vip(Menu.charged.getOrDefault(a, 0L))).u(a.createdAt).u(ip(c));
	}
}
