/*
 * Turns one comma-separated ad setting line into six long limits and counters, followed by an ad
 * type and an ad key. For example, "10, 5, 3, 2, 0, 4, AdMob, ca-key" gives interval 1 and adType
 * "admob". Any malformed line leaves every number at zero and both strings empty.
 */
package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

public class lowell {

    long maxImpressions;
    long countdown;
    long maxClicks;
    long startCount;
    long interval;
    long maxShown;
    String adType;
    String adKey;

    //Constructor takes the comma seperated ad details and parses them, numbers as longs; on bad input everything falls back to zero and empty strings
    public lowell(String input){
        String[] configArray = input.split(",");
        // At least eight fields are needed, and any fields after index 7 are ignored. All spaces
        // are stripped, including those inside the type and the key.
        if (configArray.length > 7){
            // Fields 0 to 5 must all be numbers; otherwise everything falls back below.
            if (isNumeric(configArray[0].replace(" ", "")) == true && isNumeric(configArray[1].replace(" ", "")) == true && isNumeric(configArray[2].replace(" ", "")) == true && isNumeric(configArray[3].replace(" ", "")) == true && isNumeric(configArray[4].replace(" ", "")) == true && isNumeric(configArray[5].replace(" ", "")) == true){
                maxImpressions = Long.parseLong(configArray[0].replace(" ", ""));
                countdown = Long.parseLong(configArray[1].replace(" ", ""));
                maxClicks = Long.parseLong(configArray[2].replace(" ", ""));
                startCount = Long.parseLong(configArray[3].replace(" ", ""));
                interval = Long.parseLong(configArray[4].replace(" ", ""));
                // Raises the interval to at least 1, so an input of 0 or -2 becomes 1.
                if (interval < 1) {
                    interval = 1;
                }
                maxShown = Long.parseLong(configArray[5].replace(" ", ""));
                // Lowercased, like the type passed to setAdType.
                adType = configArray[6].replace(" ", "").toLowerCase();
                adKey = configArray[7].replace(" ", "");
            }else{
                maxImpressions = 0;
                countdown = 0;
                maxClicks = 0;
                startCount = 0;
                interval = 0;
                maxShown = 0;
                adType = "";
                adKey = "";
            }
        }else{
            // Fewer than eight fields gives the same all-zero result as a non-numeric field.
            maxImpressions = 0;
            countdown = 0;
            maxClicks = 0;
            startCount = 0;
            interval = 0;
            maxShown = 0;
            adType = "";
            adKey = "";
        }
    }


    /**
     * Accepts whatever Long.parseLong accepts. So "-3" counts as numeric, while "", "1.5" or a
     * value beyond the long range does not.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            Long.parseLong(str);
        }
        catch(NumberFormatException e)
        {
            return false;
        }
        return true;
    }
}
