/*
 * Holds one public long and one public regression reference, with no behaviour of its own.
 */
package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

public class band {

    public long servings;
    public regression hustler;

}
