package com.telririo.svip.object;

/** class ho trỢ
 * <p>name : tiêu đề</p>
 * <p>displayName : tiêu đề full</p>
 * <p>value : giá trị hiển thị</p>
 * <p>type : loại</p>
 * <p>isDaMoi : đã mở hay chưa</p>*/
public class InProfile2 {
	public String name;
	public String displayName;
	public int type;
	public String value;
	public boolean isDaMoi = false;
	
	public InProfile2(String name, String displayName, String value, int type, boolean isDaMoi) {
		this.name = name;
		this.displayName = displayName;
		this.value = value;
		this.type = type;
		this.isDaMoi = isDaMoi;
	}
}
