package model;

import java.util.ArrayList;

/** A category of the catalogue with its posts; help tabs use it with a page address. */
public class Category {
    public String name;
    public String slug;
    public String url;
    public ArrayList<Post> posts = new ArrayList<>();

    public Category() {
    }

    /** defaultsMask is the default-argument mask the callers still pass; it is not used. */
    public Category(String name, int defaultsMask) {
        this.name = name;
    }
}
