package com.melvevo.wallpaperhd;

public class presiding {

	public String diablo11;
	public String diablo21;
	public String diablo31;
	public String diablo41;
	public String diablo12;
	public String diablo22;
	public String diablo32;
	public String diablo42;
	 
	public long newton;
	public long financing;
	public long softball;
	public long efficacy;
	public long chithayu;
	public String louisiana;
	public String jeremiah;
	public String narendra;
	public String think;
}
