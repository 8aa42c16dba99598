package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

/**
 * Remote ad settings, mapped by Gson from the "dating" preference and by the database from the
 * "hustler" node. The atiya fields hold lowell ad lines.
 */
public class regression {

    public long cherries;
    public long campaigns;
    public long prefers;
    public long faroe;
    public long pissing;
    public String haiti;
    public String journals;
    public String voip;
    public String kailashchandra;
    public String atiya11;
    public String atiya12;
    public String atiya21;
    public String atiya22;
    public String atiya31;
    public String atiya32;
    public String atiya41;
    public String atiya42;

}
