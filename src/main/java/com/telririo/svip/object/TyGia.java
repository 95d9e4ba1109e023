/*
 * Pairs an amount with its coin value, plus a third value set only through setKhuyenmai.
 */
package com.telririo.svip.object;

public class TyGia {
	public int menhgia = 0; //so tien
	public int xu = 0; //quy ra xu
	public int khuyenmai = 0; 
	
	public TyGia(int menhgia, int xu){
		this.menhgia = menhgia;
		this.xu = xu;
	}
	
	public void setKhuyenmai(int km){
		khuyenmai = km;
	}

}
