/*
 * Stores moment drafts, their upload items and failed-moment records in a SQLite database through
 * Room, and declares the three tables, how they are checked and how they are cleared.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates tables on first open, drops them
 * on destructive migration, turns on foreign keys on every open, and compares the live schema with
 * the expected one. The two DAO accessors lazily build one DAO instance each, bound to this
 * database. clearAllTables empties all three tables in one transaction and then checkpoints and
 * compacts the file.
 */
package com.duowan.kiwi.base.moment.dao;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MomentDatabase_Impl extends MomentDatabase {
  /**
   * Written once by momentDraftDao under the instance lock; volatile so a thread that skips the
   * lock sees a fully built DAO.
   */
  public volatile MomentDraftDao _momentDraftDao;

  /**
   * Same lazy, lock-guarded pattern as _momentDraftDao, used by errorMomentInfoDao.
   */
  public volatile ErrorMomentInfoDao _errorMomentInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. When the file on disk has a different version, Room runs the
    // configured migrations and then calls onValidateSchema; the two strings at the end are the
    // identity hashes Room compares with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // localId is the text key that upload_item.draftId points to, so every draft row must
        // exist before an upload item can reference it while foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pitaya_moment_draft` (`text` TEXT NOT NULL, `authorUid` INTEGER NOT NULL, `topics` TEXT, `ats` TEXT, `masterSkillDetail` BLOB, `localId` TEXT NOT NULL, `isPublishDone` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        // ON DELETE CASCADE means deleting a draft also deletes its upload items, but only on
        // connections where foreign keys are enabled, which onOpen does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_item` (`id` INTEGER NOT NULL, `localUrl` TEXT, `localCompressedUrl` TEXT, `fileMd5` TEXT, `fileType` INTEGER NOT NULL, `iDirection` INTEGER NOT NULL, `iDuration` INTEGER NOT NULL, `draftId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`draftId`) REFERENCES `pitaya_moment_draft`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The two indexes must match the Index entries in onValidateSchema by name and column, or
        // validation fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_upload_item_id` ON `upload_item` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_upload_item_draftId` ON `upload_item` (`draftId`)");
        // Primary key is draftLocalId, a text id and not lMomId, so at most one failed-moment row
        // exists per draft id; there is no foreign key to the draft table, so these rows outlive
        // their draft.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `error_moment_info` (`lMomId` INTEGER NOT NULL, `iType` INTEGER NOT NULL, `lUid` INTEGER NOT NULL, `sNickName` TEXT, `sIconUrl` TEXT, `sTitle` TEXT, `sContent` TEXT, `iFavorCount` INTEGER NOT NULL, `iCommentCount` INTEGER NOT NULL, `iShareCount` INTEGER NOT NULL, `vComment` BLOB, `iCTime` INTEGER NOT NULL, `iStatus` INTEGER NOT NULL, `iOpt` INTEGER NOT NULL, `tVideoInfo` BLOB, `vKeyWord` TEXT, `iHasDraw` INTEGER NOT NULL, `vCoverUrl` TEXT, `sHtmlDoc` TEXT, `vTags` TEXT, `vBelongPlate` TEXT, `iBrowseCount` INTEGER NOT NULL, `iCardType` INTEGER NOT NULL, `vMomentAttachment` BLOB, `iStepOnCount` INTEGER NOT NULL, `iUserOpt` INTEGER NOT NULL, `vMomentDecoration` BLOB, `iTopStatus` INTEGER NOT NULL, `sTraceId` TEXT, `mpServerContext` TEXT, `mpExtInfo` TEXT, `sServerContext` TEXT, `draftLocalId` TEXT NOT NULL, `medias` BLOB NOT NULL, `errorMsg` TEXT NOT NULL, PRIMARY KEY(`draftLocalId`))");
        // room_master_table holds a single row with id 42 whose identity_hash Room reads on open
        // to detect a schema that no longer matches the expected one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is the same string as the first hash passed to RoomOpenHelper; if either
        // changes without the other, opening the database fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3415e344a7d358976b7a8d991db3db3c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this on destructive migration; each table is dropped and createAllTables then
        // rebuilds the schema with no data.
        _db.execSQL("DROP TABLE IF EXISTS `pitaya_moment_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `upload_item`");
        _db.execSQL("DROP TABLE IF EXISTS `error_moment_info`");
        // Registered callbacks are told about the wipe after all three drops, so they see an empty
        // schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables; a null callback list
        // means none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection for RoomDatabase to use before any callback sees it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Must run after the connection is stored and before callbacks, so table-change observers
        // are set up before any query from a callback.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text search sync triggers before migrations run, so migration SQL
        // does not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the real one from the database and
      // compares them; the first mismatch returns a failed result naming the entity class with
      // both descriptions, and later tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The 7 is the column count, so the map never resizes. Column arguments are name, SQL
        // type, not-null flag, position in the primary key (0 means not part of it), default
        // value, and origin.
        final HashMap<String, TableInfo.Column> _columnsPitayaMomentDraft = new HashMap<String, TableInfo.Column>(7);
        _columnsPitayaMomentDraft.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPitayaMomentDraft.put("authorUid", new TableInfo.Column("authorUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPitayaMomentDraft.put("topics", new TableInfo.Column("topics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPitayaMomentDraft.put("ats", new TableInfo.Column("ats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPitayaMomentDraft.put("masterSkillDetail", new TableInfo.Column("masterSkillDetail", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks localId as the first and only primary key column, matching PRIMARY
        // KEY(localId) in the CREATE statement.
        _columnsPitayaMomentDraft.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPitayaMomentDraft.put("isPublishDone", new TableInfo.Column("isPublishDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the draft table must have no foreign keys and no indexes; an extra index
        // added by hand would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPitayaMomentDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPitayaMomentDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPitayaMomentDraft = new TableInfo("pitaya_moment_draft", _columnsPitayaMomentDraft, _foreignKeysPitayaMomentDraft, _indicesPitayaMomentDraft);
        final TableInfo _existingPitayaMomentDraft = TableInfo.read(_db, "pitaya_moment_draft");
        if (! _infoPitayaMomentDraft.equals(_existingPitayaMomentDraft)) {
          // Message lists expected and found schema side by side; Room raises it as an error, so
          // the app cannot open a database whose tables disagree with the entities.
          return new RoomOpenHelper.ValidationResult(false, "pitaya_moment_draft(com.duowan.kiwi.base.moment.dao.po.PitayaMomentDraftContent).\n"
                  + " Expected:\n" + _infoPitayaMomentDraft + "\n"
                  + " Found:\n" + _existingPitayaMomentDraft);
        }
        final HashMap<String, TableInfo.Column> _columnsUploadItem = new HashMap<String, TableInfo.Column>(8);
        _columnsUploadItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadItem.put("localUrl", new TableInfo.Column("localUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadItem.put("localCompressedUrl", new TableInfo.Column("localCompressedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadItem.put("fileMd5", new TableInfo.Column("fileMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadItem.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadItem.put("iDirection", new TableInfo.Column("iDirection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadItem.put("iDuration", new TableInfo.Column("iDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // draftId is nullable, so an upload item can exist without a draft; SQLite does not
        // enforce a foreign key on a NULL value.
        _columnsUploadItem.put("draftId", new TableInfo.Column("draftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadItem = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, on-delete action, on-update action, local columns and
        // referenced columns, so this mirrors ON DELETE CASCADE and ON UPDATE NO ACTION in the
        // CREATE statement.
        _foreignKeysUploadItem.add(new TableInfo.ForeignKey("pitaya_moment_draft", "CASCADE", "NO ACTION", Arrays.asList("draftId"), Arrays.asList("localId")));
        final HashSet<TableInfo.Index> _indicesUploadItem = new HashSet<TableInfo.Index>(2);
        // The false flag means non-unique, matching CREATE INDEX without UNIQUE.
        _indicesUploadItem.add(new TableInfo.Index("index_upload_item_id", false, Arrays.asList("id")));
        _indicesUploadItem.add(new TableInfo.Index("index_upload_item_draftId", false, Arrays.asList("draftId")));
        final TableInfo _infoUploadItem = new TableInfo("upload_item", _columnsUploadItem, _foreignKeysUploadItem, _indicesUploadItem);
        final TableInfo _existingUploadItem = TableInfo.read(_db, "upload_item");
        if (! _infoUploadItem.equals(_existingUploadItem)) {
          return new RoomOpenHelper.ValidationResult(false, "upload_item(com.duowan.kiwi.base.moment.data.UploadItem).\n"
                  + " Expected:\n" + _infoUploadItem + "\n"
                  + " Found:\n" + _existingUploadItem);
        }
        // 35 entries, one per column in the error_moment_info CREATE statement; adding a column to
        // the entity needs a matching entry here and in the CREATE SQL.
        final HashMap<String, TableInfo.Column> _columnsErrorMomentInfo = new HashMap<String, TableInfo.Column>(35);
        _columnsErrorMomentInfo.put("lMomId", new TableInfo.Column("lMomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iType", new TableInfo.Column("iType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("lUid", new TableInfo.Column("lUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("sNickName", new TableInfo.Column("sNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("sIconUrl", new TableInfo.Column("sIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("sTitle", new TableInfo.Column("sTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("sContent", new TableInfo.Column("sContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iFavorCount", new TableInfo.Column("iFavorCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iCommentCount", new TableInfo.Column("iCommentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iShareCount", new TableInfo.Column("iShareCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("vComment", new TableInfo.Column("vComment", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iCTime", new TableInfo.Column("iCTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iStatus", new TableInfo.Column("iStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iOpt", new TableInfo.Column("iOpt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("tVideoInfo", new TableInfo.Column("tVideoInfo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("vKeyWord", new TableInfo.Column("vKeyWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iHasDraw", new TableInfo.Column("iHasDraw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("vCoverUrl", new TableInfo.Column("vCoverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("sHtmlDoc", new TableInfo.Column("sHtmlDoc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("vTags", new TableInfo.Column("vTags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("vBelongPlate", new TableInfo.Column("vBelongPlate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iBrowseCount", new TableInfo.Column("iBrowseCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iCardType", new TableInfo.Column("iCardType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("vMomentAttachment", new TableInfo.Column("vMomentAttachment", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iStepOnCount", new TableInfo.Column("iStepOnCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iUserOpt", new TableInfo.Column("iUserOpt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("vMomentDecoration", new TableInfo.Column("vMomentDecoration", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("iTopStatus", new TableInfo.Column("iTopStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("sTraceId", new TableInfo.Column("sTraceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("mpServerContext", new TableInfo.Column("mpServerContext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("mpExtInfo", new TableInfo.Column("mpExtInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("sServerContext", new TableInfo.Column("sServerContext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // draftLocalId is the only column with primary-key position 1; lMomId has 0, so it is not
        // part of the key.
        _columnsErrorMomentInfo.put("draftLocalId", new TableInfo.Column("draftLocalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // medias and errorMsg are NOT NULL, so inserts with null values for them fail.
        _columnsErrorMomentInfo.put("medias", new TableInfo.Column("medias", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorMomentInfo.put("errorMsg", new TableInfo.Column("errorMsg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorMomentInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorMomentInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorMomentInfo = new TableInfo("error_moment_info", _columnsErrorMomentInfo, _foreignKeysErrorMomentInfo, _indicesErrorMomentInfo);
        final TableInfo _existingErrorMomentInfo = TableInfo.read(_db, "error_moment_info");
        if (! _infoErrorMomentInfo.equals(_existingErrorMomentInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "error_moment_info(com.duowan.kiwi.base.moment.data.ErrorMomentInfo).\n"
                  + " Expected:\n" + _infoErrorMomentInfo + "\n"
                  + " Found:\n" + _existingErrorMomentInfo);
        }
        // Reached only when all three tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3415e344a7d358976b7a8d991db3db3c", "620fb2a2ce283c659d4816de9d61db34");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides how the SQLite file is opened; the helper it
    // returns drives the callbacks above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has full-text shadow tables and no views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are observed; a query on any other table will not notify observers
    // when its data changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pitaya_moment_draft","upload_item","error_moment_info");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming are blocking disk work, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From Lollipop, checks can be deferred inside the transaction; before it, foreign keys are
    // switched off instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // Must run before beginTransaction, because SQLite ignores changes to foreign_keys inside
        // a transaction.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Defers foreign key checks to commit, so deleting tables in any order cannot fail
        // partway; by commit all rows are gone and nothing is left to violate.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys on, deleting drafts also cascades to linked upload items; the next
      // statement removes any that remain, such as those with a null draftId.
      _db.execSQL("DELETE FROM `pitaya_moment_draft`");
      _db.execSQL("DELETE FROM `upload_item`");
      _db.execSQL("DELETE FROM `error_moment_info`");
      // Without this call endTransaction rolls back and all three tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE throws, so the transaction never stays open and foreign keys are
      // restored on older platforms.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies the write-ahead log into the main file so the deleted data no
      // longer sits in the log; the cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when an outer transaction is still
      // open, for example when this was called within one.
      if (!_db.inTransaction()) {
        // Rebuilds the file to drop the freed pages, so the deleted rows do not remain in unused
        // space.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so moving from older versions relies on the migrations
    // given in the configuration or on the destructive fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes its implementation uses; Room checks this
    // against the converters supplied when the database is built.
    _typeConvertersMap.put(MomentDraftDao.class, MomentDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ErrorMomentInfoDao.class, ErrorMomentInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MomentDraftDao momentDraftDao() {
    // Fast path without locking once the DAO exists; the volatile read makes this check see a
    // fully built instance.
    if (_momentDraftDao != null) {
      return _momentDraftDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check build only one
        // DAO.
        if(_momentDraftDao == null) {
          _momentDraftDao = new MomentDraftDao_Impl(this);
        }
        return _momentDraftDao;
      }
    }
  }

  @Override
  public ErrorMomentInfoDao errorMomentInfoDao() {
    if (_errorMomentInfoDao != null) {
      return _errorMomentInfoDao;
    } else {
      synchronized(this) {
        // Second check under the lock, same as momentDraftDao, so only one ErrorMomentInfoDao_Impl
        // is ever stored.
        if(_errorMomentInfoDao == null) {
          _errorMomentInfoDao = new ErrorMomentInfoDao_Impl(this);
        }
        return _errorMomentInfoDao;
      }
    }
  }
}
