/*
 * Stores and reads one configuration record in the Config table, using the database held in __db
 * for every call. The constructor builds an insert adapter that turns a Config into one row. The
 * nested Android and web settings become JSON text through the two converter classes, and nullable
 * Booleans become 1, 0 or NULL. insert and deleteAll run as blocking writes inside a transaction.
 * get runs a blocking read that rebuilds a Config from the first row, reversing the same
 * conversions.
 */
package com.talvafen.commons.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.talvafen.commons.api.pojo.response.timeline.AndroidConfig;
import com.talvafen.commons.api.pojo.response.timeline.Config;
import com.talvafen.commons.api.pojo.response.timeline.WebConfig;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  public final RoomDatabase __db;

  // Holds the insert SQL and the binding for one Config; insert reuses it on every call.
  public final EntityInsertAdapter<Config> __insertAdapterOfConfig;

  public ConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfConfig = new EntityInsertAdapter<Config>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means inserting a Config whose id already exists overwrites that row rather
        // than failing. The seven placeholders follow the column order, which bind fills as
        // indexes 1 to 7.
        return "INSERT OR REPLACE INTO `Config` (`id`,`android`,`web`,`defaultAddressCountry`,`quantyooPlatformKey`,`googleAnalyticsEnabled`,`internalAnalyticsEnabled`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Config entity) {
        statement.bindLong(1, entity.getId());
        // The converter's JSON text goes in as-is; a null result is stored as SQL NULL rather than
        // as text.
        final String _tmp = AndroidConfigConverter.toJson(entity.getAndroid());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = WebConfigConverter.toJson(entity.getWeb());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        if (entity.getDefaultAddressCountry() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDefaultAddressCountry());
        }
        if (entity.getQuantyooPlatformKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getQuantyooPlatformKey());
        }
        // A Boolean is stored as an integer with its null kept: TRUE binds 1, FALSE binds 0, and
        // null binds NULL. The same mapping is used for column 7 below.
        final Integer _tmp_2;
        if (entity.getGoogleAnalyticsEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getGoogleAnalyticsEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getInternalAnalyticsEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getInternalAnalyticsEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
      }
    };
  }

  @Override
  public long insert(final Config config) {
    // Runs with write access inside a transaction and returns the row id that the adapter reports
    // for the inserted row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfConfig.insertAndReturnId(_connection, config);
    });
  }

  @Override
  public void deleteAll() {
    // Removes every Config row. The statement is stepped once and closed in finally, so it is
    // released even if step throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Config";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public Config get() {
    // Runs read-only and without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM Config";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each column index is looked up by name, so the reads below do not depend on column order
        // in the table. A missing column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAndroid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "android");
        final int _columnIndexOfWeb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "web");
        final int _columnIndexOfDefaultAddressCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "defaultAddressCountry");
        final int _columnIndexOfQuantyooPlatformKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quantyooPlatformKey");
        final int _columnIndexOfGoogleAnalyticsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "googleAnalyticsEnabled");
        final int _columnIndexOfInternalAnalyticsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalAnalyticsEnabled");
        final Config _result;
        // Only the first row is read: with no rows get returns null, and any further rows are
        // ignored.
        if (_stmt.step()) {
          final int _tmpId;
          // The stored 64-bit id is narrowed to int by the cast.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final AndroidConfig _tmpAndroid;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAndroid)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAndroid);
          }
          // The converter receives null when the column is NULL, and whatever it returns becomes
          // the android field.
          _tmpAndroid = AndroidConfigConverter.fromJson(_tmp);
          final WebConfig _tmpWeb;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfWeb)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfWeb);
          }
          _tmpWeb = WebConfigConverter.fromJson(_tmp_1);
          final String _tmpDefaultAddressCountry;
          if (_stmt.isNull(_columnIndexOfDefaultAddressCountry)) {
            _tmpDefaultAddressCountry = null;
          } else {
            _tmpDefaultAddressCountry = _stmt.getText(_columnIndexOfDefaultAddressCountry);
          }
          final String _tmpQuantyooPlatformKey;
          if (_stmt.isNull(_columnIndexOfQuantyooPlatformKey)) {
            _tmpQuantyooPlatformKey = null;
          } else {
            _tmpQuantyooPlatformKey = _stmt.getText(_columnIndexOfQuantyooPlatformKey);
          }
          final Boolean _tmpGoogleAnalyticsEnabled;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfGoogleAnalyticsEnabled)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfGoogleAnalyticsEnabled));
          }
          if (_tmp_2 == null) {
            _tmpGoogleAnalyticsEnabled = null;
          } else {
            // Any nonzero value reads as true: 1 or 2 give true, 0 gives false, and NULL gives
            // null, mirroring what bind writes.
            _tmpGoogleAnalyticsEnabled = _tmp_2 != 0;
          }
          final Boolean _tmpInternalAnalyticsEnabled;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfInternalAnalyticsEnabled)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfInternalAnalyticsEnabled));
          }
          if (_tmp_3 == null) {
            _tmpInternalAnalyticsEnabled = null;
          } else {
            _tmpInternalAnalyticsEnabled = _tmp_3 != 0;
          }
          // The constructor arguments follow the same order as the table columns.
          _result = new Config(_tmpId,_tmpAndroid,_tmpWeb,_tmpDefaultAddressCountry,_tmpQuantyooPlatformKey,_tmpGoogleAnalyticsEnabled,_tmpInternalAnalyticsEnabled);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list, so this DAO asks the database for no type converter classes; its JSON
  // conversion goes through static converter calls.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
