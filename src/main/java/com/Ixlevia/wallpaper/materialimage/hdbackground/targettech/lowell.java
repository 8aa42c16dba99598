package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

/**
 * Ad settings parsed from one comma-separated line of at least eight fields.
 */
public class lowell {

    long noise;
    long suffered;
    long kobe;
    long spectra;
    long bisujaksha;
    long scans;
    String crown;
    String thumb;

    //Constructor takes the comma seperated ad details and parses them, numbers as longs; on bad input everything falls back to zero and empty strings
    public lowell(String input){
        String[] configArray = input.split(",");
        // Fewer than eight fields gives all zeros and empty strings. Fields after the eighth are
        // ignored.
        if (configArray.length > 7){
            // Fields 0 to 5 must all be numbers; otherwise everything falls back below.
            if (isNumeric(configArray[0].replace(" ", "")) == true && isNumeric(configArray[1].replace(" ", "")) == true && isNumeric(configArray[2].replace(" ", "")) == true && isNumeric(configArray[3].replace(" ", "")) == true && isNumeric(configArray[4].replace(" ", "")) == true && isNumeric(configArray[5].replace(" ", "")) == true){
                noise = Long.parseLong(configArray[0].replace(" ", ""));
                suffered = Long.parseLong(configArray[1].replace(" ", ""));
                kobe = Long.parseLong(configArray[2].replace(" ", ""));
                spectra = Long.parseLong(configArray[3].replace(" ", ""));
                bisujaksha = Long.parseLong(configArray[4].replace(" ", ""));
                // Clamped so that 0 or a negative value becomes 1. The fallback branches still
                // leave it at 0.
                if (bisujaksha < 1) {
                    bisujaksha = 1;
                }
                scans = Long.parseLong(configArray[5].replace(" ", ""));
                // Lowercased, like the type passed to limestone.
                crown = configArray[6].replace(" ", "").toLowerCase();
                thumb = configArray[7].replace(" ", "");
            }else{
                noise = 0;
                suffered = 0;
                kobe = 0;
                spectra = 0;
                bisujaksha = 0;
                scans = 0;
                crown = "";
                thumb = "";
            }
        }else{
            noise = 0;
            suffered = 0;
            kobe = 0;
            spectra = 0;
            bisujaksha = 0;
            scans = 0;
            crown = "";
            thumb = "";
        }
    }


    /**
     * Example: "-3" is true and "" is false. A value beyond the long range is false.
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
