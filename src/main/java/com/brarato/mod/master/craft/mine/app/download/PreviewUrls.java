package com.brarato.mod.master.craft.mine.app.download;

/** Addresses of a post's preview images on the catalogue server. */
public final class PreviewUrls {
    /** A skin's picture is its skinIMG.png; any other name is one of the post's screenshots. */
    public static String build(String postId, String categoryCode, String name) {
        String folder = "http://catalog.example/main_catalog/" + categoryCode + "/" + postId + "/";
        return "skin.png".equals(name) ? folder + "skinIMG.png" : folder + "screens/" + name;
    }
}
