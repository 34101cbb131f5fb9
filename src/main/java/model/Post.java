package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/**
 * A post of the catalogue, as the categories document gives it; favourites are stored as rows of
 * the posts table.
 */
@Entity(tableName = "posts")
public class Post {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String title;
    public String description;
    /** The display name of the post's category. */
    public String category;
    /** The code of the post's category, the folder of its files on the catalogue server. */
    public String categoryCode;
    /** The kind of content, e.g. "skins". */
    public String section;
    /** The subcategory within its category, if it has one. */
    public String subcategory;
    /** The names of its screenshots. */
    public ArrayList<String> images = new ArrayList<>();
    public ArrayList<PostFile> files = new ArrayList<>();

    public void setCategoryName(String name) {
        this.category = name;
    }

    /** The name of the preview image: a skin's own picture, else the first screenshot, else "". */
    public String previewName() {
        if ("skins".equals(section)) {
            return "skin.png";
        }
        return images.isEmpty() ? "" : images.get(0);
    }

    public static class PostFile {
        public String id;
        public String fileName;
    }
}
