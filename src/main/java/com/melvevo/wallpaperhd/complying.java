package com.melvevo.wallpaperhd;

// One ad slot of the remote config: "network,key,dailyAds,dailyClicks,firstIndex,every,max,waitMillis".
// A missing field gives "" or 0, so that no ad is due.
public class complying {

    public String network, key;
    public long dailyAds, dailyClicks, firstIndex, every, max, waitMillis;

    public complying(String slot) {
        String[] fields = (slot + ",,,,,,,").split(",", -1);
        network = fields[0];
        key = fields[1];
        dailyAds = number(fields[2]);
        dailyClicks = number(fields[3]);
        firstIndex = number(fields[4]);
        every = number(fields[5]);
        max = number(fields[6]);
        waitMillis = number(fields[7]);
    }

    private static long number(String field) {
        return field.trim().isEmpty() ? 0 : Long.parseLong(field.trim());
    }
}
