package com.melvevo.wallpaperhd;

public class parameshwar {

	public presiding giles;
	public long connected;
	
}
