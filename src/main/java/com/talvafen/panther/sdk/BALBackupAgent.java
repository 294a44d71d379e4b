/*
 * Android backup agent that carries the favorites and album tables through key-value backup. It
 * first serialises each table to a JSON string and stores it in the PREF_FILE shared preferences.
 * The SharedPreferencesBackupHelper registered in onCreate then backs up that whole file. On
 * restore, the helper rewrites the preferences first. Both tables are then cleared and refilled
 * from the JSON, and each row's last_date_added is set to the restore time.
 */
package com.talvafen.panther.sdk;

import static com.talvafen.commons.utils.BALConstants.PREF_FILE;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem;
import com.talvafen.commons.db.Album;
import com.talvafen.commons.db.AlbumsDao;
import com.talvafen.commons.db.FavoritesDao;
import com.talvafen.commons.db.FavoritesDb;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BALBackupAgent extends BackupAgentHelper {

    public static final String prefsBackupKey = "prefs";
    public static final String favoritesJsonPrefKey = "favorites_json_preferences";

    public static final String albumJsonPrefKey = "album_json_preferences";

    @Override
    public void onCreate() {
        SharedPreferencesBackupHelper prefHelper = new SharedPreferencesBackupHelper(this, PREF_FILE);
        // Restore hands data to helpers by this key, so it has to stay the same across versions
        // for older backups to be read.
        addHelper(prefsBackupKey, prefHelper);
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) throws IOException {

        //get all favorites from database
        FavoritesDb mDb = FavoritesDb.Companion.getDatabase(this);
        FavoritesDao favoritesDao = mDb.getFavoritesDao();
        List<TrackListItem> favoritesList = new ArrayList<>(favoritesDao.getAllFavorites());
        String favoritesJson = new Gson().toJson(favoritesList);

        SharedPreferences preferences = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        preferences.edit().putString(favoritesJsonPrefKey, favoritesJson).apply();

        //get all albums from database
        AlbumsDao albumsDao = mDb.getAlbumsDao();
        List<Album> albumsList = new ArrayList<>(albumsDao.getAllAlbums());
        String albumJson = new Gson().toJson(albumsList);
        preferences.edit().putString(albumJsonPrefKey, albumJson).apply();

        // This runs after both snapshots are stored, so the helper backs up a preference file that
        // already holds the fresh JSON.
        super.onBackup(oldState, data, newState);
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {
        // The backed-up preferences, including the two JSON snapshots, are written first, so the
        // tables are rebuilt from the incoming backup.
        super.onRestore(data, appVersionCode, newState);

        //Delete all favorites in db, and restore backup
        FavoritesDb mDb = FavoritesDb.Companion.getDatabase(this);
        FavoritesDao favoritesDao = mDb.getFavoritesDao();
        // The table is cleared before parsing, so a missing or unreadable snapshot leaves it
        // empty.
        favoritesDao.deleteAllRecords();

        SharedPreferences preferences = getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        // The default is an empty string; Gson turns "" into null, the for loop then throws, and
        // the catch leaves the table empty.
        String favoritesJson = preferences.getString(favoritesJsonPrefKey, "");



        //Delete all albums and restore backup
        AlbumsDao albumsDao = mDb.getAlbumsDao();
        albumsDao.deleteAllRecords();

        String albumJson = preferences.getString(albumJsonPrefKey, "");


        try {
            // TypeToken keeps the List element type that erasure would drop; an exception partway
            // through stops later inserts but keeps the earlier ones.
            ArrayList<TrackListItem> favorites = new Gson().fromJson(favoritesJson, new TypeToken<List<TrackListItem>>() {
            }.getType());
            for (TrackListItem favorite : favorites) {
                // The serialised date is replaced with the current time for every restored row.
                favorite.setLast_date_added(System.currentTimeMillis());
                favoritesDao.insert(favorite);
            }
        } catch (Exception e) {

        }

        // This is a separate try, so albums are still restored when the favorites snapshot fails.
        try {
            ArrayList<Album> albumList = new Gson().fromJson(albumJson, new TypeToken<List<Album>>() {
            }.getType());
            for (Album album : albumList) {
                album.setLast_date_added(System.currentTimeMillis());
                albumsDao.insert(album);
            }
        } catch (Exception e) {

        }
    }
}
