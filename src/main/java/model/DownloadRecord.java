package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A downloaded file of a post: one row of the downloads table per file. */
@Entity(tableName = "downloads")
public class DownloadRecord {
    public Post post;
    @PrimaryKey
    @NonNull
    public String fileId;
    public String postId;
    public String fileKey;

    public DownloadRecord(Post post, @NonNull String fileId, String postId, String fileKey) {
        this.post = post;
        this.fileId = fileId;
        this.postId = postId;
        this.fileKey = fileKey;
    }
}
