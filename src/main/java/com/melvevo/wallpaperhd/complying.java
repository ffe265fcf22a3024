package com.melvevo.wallpaperhd;

// One ad slot of the remote config: "network,key,dailyAds,dailyClicks,firstIndex,every,max,waitMillis".
// A missing field gives "" or 0, so that no ad is due.
public class complying {

    public String alexandra, kruger;
    public long handicap, pour, barcelona, ilavenil, stepped, chester;

    public complying(String slot) {
        String[] fields = (slot + ",,,,,,,").split(",", -1);
        alexandra = fields[0];
        kruger = fields[1];
        handicap = number(fields[2]);
        pour = number(fields[3]);
        barcelona = number(fields[4]);
        ilavenil = number(fields[5]);
        stepped = number(fields[6]);
        chester = number(fields[7]);
    }

    private static long number(String field) {
        return field.trim().isEmpty() ? 0 : Long.parseLong(field.trim());
    }
}
