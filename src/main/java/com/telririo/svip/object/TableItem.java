package com.telririo.svip.object;

public class TableItem {
	public String name = "";
	public String masid = "";
	public int typeTable;
	public long maxMoney;
	public long needMoney; 				// So tien can dat nhan vat khi vào bàn	
	public int status;
	public int maxUser; // so nguoi choi toi da
	public int nUser;   // so nguoi dang choi
	public int choinhanh = 0;
	public int lock = 0;
	public long money; //tiền của user khi ngồi tại dối tượng
	public boolean available=true;// Khởi tạo tồn tại vị trí đó
	public int id; 		
}
