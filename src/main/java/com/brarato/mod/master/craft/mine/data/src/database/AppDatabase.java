/*
 * Room database holding the posts table of favourites and the downloads table. get() builds it on
 * its first call and returns that same object afterwards; each DAO comes from it. The Converters
 * turn a Post, and lists of names or PostFile entries, into JSON text and back, so each of those
 * values fits in one column.
 */
package com.brarato.mod.master.craft.mine.data.src.database;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;
import androidx.room.Update;

import com.brarato.mod.master.craft.mine.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import model.DownloadRecord;
import model.Post;

/** The app's database "APP_DATABASE": the favourite posts and the downloaded files. */
@Database(entities = {Post.class, DownloadRecord.class}, version = 1, exportSchema = false)
@TypeConverters(AppDatabase.Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase INSTANCE;

    /** The one database, built on first use; queries may run on the main thread. */
    public static AppDatabase get() {
        if (INSTANCE == null) {
            // Built on the application context from App. allowMainThreadQueries lets ActivityPost
            // call find, insert and delete straight from onCreate and its checkbox listener.
            INSTANCE = Room.databaseBuilder(App.Companion.getApp(), AppDatabase.class, "APP_DATABASE")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }

    public abstract PostDao postDao();

    public abstract DownloadDao downloadsDao();

    @Dao
    public abstract static class PostDao {
        @Query("SELECT * FROM posts")
        public abstract List<Post> loadAll();

        /** All favourites, read when subscribed. */
        public Observable<List<Post>> getAll() {
            // fromCallable delays the query until subscription and runs it on the subscribing
            // thread; each subscription reads the table again.
            return Observable.fromCallable(this::loadAll);
        }

        /**
         * Returns null when no row has the id, which ActivityPost takes as not a favourite.
         */
        @Query("SELECT * FROM posts WHERE id = :id")
        public abstract Post find(String id);

        /**
         * REPLACE overwrites a row with the same primary key instead of failing, so saving a
         * favourite twice leaves one row.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        public abstract void insert(Post post);

        /**
         * Room matches the row by primary key; deleting a post that is not stored changes nothing.
         */
        @Delete
        public abstract void delete(Post post);
    }

    @Dao
    public interface DownloadDao {
        /** Fails when the file already has a record. */
        @Insert
        void insert(DownloadRecord record);

        /**
         * Matched by primary key; a record without a row updates nothing.
         */
        @Update
        void update(DownloadRecord record);

        @Query("SELECT * FROM downloads")
        List<DownloadRecord> getAll();
    }

    /** Stores a post, and a post's screenshot names and files, as JSON. */
    public static class Converters {
        /**
         * Gson instances can be shared across threads, so one serves every converter.
         */
        private static final Gson GSON = new Gson();

        @TypeConverter
        public static String fromPost(Post post) {
            return GSON.toJson(post);
        }

        @TypeConverter
        public static Post toPost(String json) {
            return GSON.fromJson(json, Post.class);
        }

        @TypeConverter
        public static String fromNames(ArrayList<String> names) {
            return GSON.toJson(names);
        }

        @TypeConverter
        public static ArrayList<String> toNames(String json) {
            // The anonymous TypeToken subclass keeps the ArrayList<String> element type, which
            // erasure would otherwise drop.
            return GSON.fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
        }

        @TypeConverter
        public static String fromFiles(ArrayList<Post.PostFile> files) {
            return GSON.toJson(files);
        }

        @TypeConverter
        public static ArrayList<Post.PostFile> toFiles(String json) {
            // Without the TypeToken, Gson would not know the element type and would build generic
            // maps instead of PostFile objects.
            return GSON.fromJson(json, new TypeToken<ArrayList<Post.PostFile>>() { }.getType());
        }
    }
}
