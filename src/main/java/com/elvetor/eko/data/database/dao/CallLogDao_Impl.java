/*
 * Provides SQLite access through Room for call log records: single `call_log` rows, their
 * `call_log_list` child rows, and `FullCallLog` aggregates that join each `call_log` row with its
 * `contact` row and its child rows. Each write is wrapped in an RxJava `Maybe` or `Completable`
 * whose callable runs one adapter or shared statement inside a database transaction when
 * subscribed. Each read binds its arguments into a `RoomSQLiteQuery` up front, and the callable
 * runs that query on every subscription or table invalidation. The aggregate reads make two passes
 * over the `call_log` cursor. The first pass collects contact ids and call log ids into sparse
 * maps, the two relationship fetchers fill those maps with batched IN queries, and the second pass
 * assembles the results, all in one transaction.
 */
package com.elvetor.eko.data.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvetor.eko.data.database.entity.CallLog;
import com.elvetor.eko.data.database.entity.CallLogList;
import com.elvetor.eko.data.database.entity.Contact;
import com.elvetor.eko.data.database.entity.FullCallLog;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallLogDao_Impl implements CallLogDao {
  /**
   * Shared by every adapter, statement and query below, and the target of every begin and end
   * transaction call.
   */
  private final RoomDatabase __db;

  /**
   * Inserts or replaces a call_log row from a `CallLog`. The `nullif(?, 0)` on the id makes an id
   * of 0 insert as NULL, so SQLite assigns a fresh key.
   */
  private final EntityInsertionAdapter<CallLog> __insertionAdapterOfCallLog;

  /**
   * Same insert-or-replace scheme for `call_log_list` rows, including the `nullif(?, 0)` id rule.
   */
  private final EntityInsertionAdapter<CallLogList> __insertionAdapterOfCallLogList;

  /**
   * Deletes a call_log row matched only by the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CallLog> __deletionAdapterOfCallLog;

  /**
   * Rewrites every column of a call_log row, located by the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CallLog> __updateAdapterOfCallLog;

  /**
   * Reusable `DELETE` with no arguments, borrowed with `acquire` and handed back with `release`
   * around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCallLog;

  /**
   * Each adapter pairs fixed SQL text with a `bind` method that maps entity getters onto 1-based
   * placeholder positions in that text's column order.
   */
  public CallLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallLog = new EntityInsertionAdapter<CallLog>(__db) {
      @Override
      public String createQuery() {
        // Example: a `CallLog` with id 0 binds 0, `nullif(0, 0)` yields NULL, and the row gets a
        // new key. With id 7 the value stays 7, and any existing row with key 7 is replaced rather
        // than causing a conflict error.
        return "INSERT OR REPLACE INTO `call_log` (`id`,`short_number`,`contact_id`,`timestamp`,`sip_user_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallLog value) {
        stmt.bindLong(1, value.getId());
        // Nullable text fields go to SQL NULL when the getter returns null. Primitive fields such
        // as contactId and timestamp are always bound as longs.
        if (value.getShortNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShortNumber());
        }
        stmt.bindLong(3, value.getContactId());
        stmt.bindLong(4, value.getTimestamp());
        if (value.getSipUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSipUserId());
        }
      }
    };
    this.__insertionAdapterOfCallLogList = new EntityInsertionAdapter<CallLogList>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 7 follow the column list in order, so reordering either the list or the
        // bind calls alone would put values in the wrong columns.
        return "INSERT OR REPLACE INTO `call_log_list` (`id`,`number`,`call_status`,`status`,`duration`,`date`,`call_log_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallLogList value) {
        stmt.bindLong(1, value.getId());
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        if (value.getCallStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCallStatus());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDuration());
        }
        // `call_log_id` holds the parent call_log key. The child-row fetcher groups rows by this
        // column.
        stmt.bindLong(6, value.getDate());
        stmt.bindLong(7, value.getCallLogId());
      }
    };
    this.__deletionAdapterOfCallLog = new EntityDeletionOrUpdateAdapter<CallLog>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so every other field of the passed entity is ignored when
        // deleting.
        return "DELETE FROM `call_log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallLog value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCallLog = new EntityDeletionOrUpdateAdapter<CallLog>(__db) {
      @Override
      public String createQuery() {
        // The sixth placeholder is the WHERE key. `OR ABORT` makes a constraint violation throw,
        // which leaves the surrounding transaction unmarked so it rolls back.
        return "UPDATE OR ABORT `call_log` SET `id` = ?,`short_number` = ?,`contact_id` = ?,`timestamp` = ?,`sip_user_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallLog value) {
        stmt.bindLong(1, value.getId());
        if (value.getShortNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShortNumber());
        }
        stmt.bindLong(3, value.getContactId());
        stmt.bindLong(4, value.getTimestamp());
        if (value.getSipUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSipUserId());
        }
        // The WHERE key comes from the same `getId` as the first SET value, so an update never
        // moves a row to a different id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfClearCallLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every call_log row is removed.
        final String _query = "DELETE FROM call_log";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> saveCallLog(final CallLog callLog) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // `setTransactionSuccessful` runs only after a successful insert. The `finally` then
        // commits, while an exception skips the mark so `endTransaction` rolls back and the error
        // goes to the subscriber.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCallLog.insertAndReturnId(callLog);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable saveCallLogList(final CallLogList callLogList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCallLogList.insert(callLogList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteCallLog(final CallLog callLog) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCallLog.handle(callLog);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateCallLog(final CallLog callLog) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCallLog.handle(callLog);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clearCallLog() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in the `finally` after
        // `endTransaction`, so it goes back to the shared holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCallLog.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearCallLog.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<CallLog>> getAllCallLog() {
    final String _sql = "SELECT * FROM call_log";
    // The query is acquired once per call to this method and reused by every rerun. It is released
    // only from `finalize`, when the callable itself is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"call_log"}, new Callable<List<CallLog>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CallLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "short_number");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSipUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_user_id");
          // Capacity comes from the row count. An empty table yields an empty list, not an error.
          final List<CallLog> _result = new ArrayList<CallLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallLog _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpShortNumber;
            if (_cursor.isNull(_cursorIndexOfShortNumber)) {
              _tmpShortNumber = null;
            } else {
              _tmpShortNumber = _cursor.getString(_cursorIndexOfShortNumber);
            }
            final int _tmpContactId;
            // Read with `getInt` because the local that feeds the `CallLog` constructor is an int.
            _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpSipUserId;
            if (_cursor.isNull(_cursorIndexOfSipUserId)) {
              _tmpSipUserId = null;
            } else {
              _tmpSipUserId = _cursor.getString(_cursorIndexOfSipUserId);
            }
            _item = new CallLog(_tmpId,_tmpShortNumber,_tmpContactId,_tmpTimestamp,_tmpSipUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<List<CallLog>> getLatestCallLog(final String sipUserId) {
    final String _sql = "SELECT * FROM call_log WHERE sip_user_id = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null `sipUserId` is bound as SQL NULL. `sip_user_id = NULL` is never true in SQL, so that
    // call always yields an empty list.
    if (sipUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sipUserId);
    }
    // `createSingle` runs the query once per subscription and does not react to later table
    // changes.
    return RxRoom.createSingle(new Callable<List<CallLog>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CallLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "short_number");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSipUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_user_id");
          final List<CallLog> _result = new ArrayList<CallLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallLog _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpShortNumber;
            if (_cursor.isNull(_cursorIndexOfShortNumber)) {
              _tmpShortNumber = null;
            } else {
              _tmpShortNumber = _cursor.getString(_cursorIndexOfShortNumber);
            }
            final int _tmpContactId;
            _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpSipUserId;
            if (_cursor.isNull(_cursorIndexOfSipUserId)) {
              _tmpSipUserId = null;
            } else {
              _tmpSipUserId = _cursor.getString(_cursorIndexOfSipUserId);
            }
            _item = new CallLog(_tmpId,_tmpShortNumber,_tmpContactId,_tmpTimestamp,_tmpSipUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<FullCallLog>> getFullCallLog(final String sipUserId) {
    final String _sql = "SELECT * FROM call_log WHERE sip_user_id = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sipUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sipUserId);
    }
    // The tables watched are `contact`, `call_log_list` and `call_log`, so a change to any of them
    // re-emits the whole list. The `true` flag matches the transaction opened inside `call`.
    return RxRoom.createFlowable(__db, true, new String[]{"contact","call_log_list","call_log"}, new Callable<List<FullCallLog>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FullCallLog> call() throws Exception {
        // One transaction spans the main query and both relationship queries, so they read a
        // consistent snapshot, and the transaction commits only after the list is built.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "short_number");
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfSipUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_user_id");
            // The first pass only gathers keys. Contact ids map to null placeholders, and call log
            // ids map to empty lists that the child-row fetcher appends into.
            final LongSparseArray<Contact> _collectionContact = new LongSparseArray<Contact>();
            final LongSparseArray<ArrayList<CallLogList>> _collectionCallList = new LongSparseArray<ArrayList<CallLogList>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfContactId);
              _collectionContact.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // A repeated call log id reuses its existing list instead of replacing it.
              ArrayList<CallLogList> _tmpCallList = _collectionCallList.get(_tmpKey_1);
              if (_tmpCallList == null) {
                _tmpCallList = new ArrayList<CallLogList>();
                _collectionCallList.put(_tmpKey_1, _tmpCallList);
              }
            }
            // Rewinds to before the first row so the second `moveToNext` loop sees every row
            // again.
            _cursor.moveToPosition(-1);
            // Both fetchers fill the maps in place. They must run before the second pass reads
            // values from them.
            __fetchRelationshipcontactAscomElvetorEkoDataDatabaseEntityContact(_collectionContact);
            __fetchRelationshipcallLogListAscomElvetorEkoDataDatabaseEntityCallLogList(_collectionCallList);
            final List<FullCallLog> _result = new ArrayList<FullCallLog>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final FullCallLog _item;
              final CallLog _tmpCallLog1;
              // The `CallLog` is set to null only when all five columns are NULL. Any non-null
              // column builds a full entity.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShortNumber) && _cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfSipUserId))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpShortNumber;
                if (_cursor.isNull(_cursorIndexOfShortNumber)) {
                  _tmpShortNumber = null;
                } else {
                  _tmpShortNumber = _cursor.getString(_cursorIndexOfShortNumber);
                }
                final int _tmpContactId;
                _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpSipUserId;
                if (_cursor.isNull(_cursorIndexOfSipUserId)) {
                  _tmpSipUserId = null;
                } else {
                  _tmpSipUserId = _cursor.getString(_cursorIndexOfSipUserId);
                }
                _tmpCallLog1 = new CallLog(_tmpId,_tmpShortNumber,_tmpContactId,_tmpTimestamp,_tmpSipUserId);
              } else  {
                _tmpCallLog1 = null;
              }
              final Contact _tmpContact;
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfContactId);
              // Yields null when no `contact` row has this id, so `FullCallLog` can carry a null
              // contact.
              _tmpContact = _collectionContact.get(_tmpKey_2);
              // The fallback empty list covers an id whose entry is missing from the map.
              ArrayList<CallLogList> _tmpCallListCollection = _collectionCallList.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpCallListCollection == null) {
                _tmpCallListCollection = new ArrayList<CallLogList>();
              }
              _item = new FullCallLog(_tmpCallLog1,_tmpContact,_tmpCallListCollection);
              _result.add(_item);
            }
            // Marking success only after the loop means an exception anywhere in building the
            // result rolls the read transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<FullCallLog> getFullCallLogById(final long callLogId, final String sipUserId) {
    final String _sql = "SELECT * FROM call_log WHERE id = ? AND sip_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, callLogId);
    _argIndex = 2;
    if (sipUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sipUserId);
    }
    // A single evaluation per subscription. A missing row becomes an error rather than an empty
    // value.
    return RxRoom.createSingle(new Callable<FullCallLog>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public FullCallLog call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "short_number");
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfSipUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_user_id");
            final LongSparseArray<Contact> _collectionContact = new LongSparseArray<Contact>();
            final LongSparseArray<ArrayList<CallLogList>> _collectionCallList = new LongSparseArray<ArrayList<CallLogList>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfContactId);
              _collectionContact.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<CallLogList> _tmpCallList = _collectionCallList.get(_tmpKey_1);
              if (_tmpCallList == null) {
                _tmpCallList = new ArrayList<CallLogList>();
                _collectionCallList.put(_tmpKey_1, _tmpCallList);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcontactAscomElvetorEkoDataDatabaseEntityContact(_collectionContact);
            __fetchRelationshipcallLogListAscomElvetorEkoDataDatabaseEntityCallLogList(_collectionCallList);
            final FullCallLog _result;
            // After the rewind, only the first row is used. The primary-key filter leaves at most
            // one row in any case.
            if(_cursor.moveToFirst()) {
              final CallLog _tmpCallLog;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShortNumber) && _cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfSipUserId))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpShortNumber;
                if (_cursor.isNull(_cursorIndexOfShortNumber)) {
                  _tmpShortNumber = null;
                } else {
                  _tmpShortNumber = _cursor.getString(_cursorIndexOfShortNumber);
                }
                final int _tmpContactId;
                _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpSipUserId;
                if (_cursor.isNull(_cursorIndexOfSipUserId)) {
                  _tmpSipUserId = null;
                } else {
                  _tmpSipUserId = _cursor.getString(_cursorIndexOfSipUserId);
                }
                _tmpCallLog = new CallLog(_tmpId,_tmpShortNumber,_tmpContactId,_tmpTimestamp,_tmpSipUserId);
              } else  {
                _tmpCallLog = null;
              }
              final Contact _tmpContact;
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfContactId);
              _tmpContact = _collectionContact.get(_tmpKey_2);
              ArrayList<CallLogList> _tmpCallListCollection = _collectionCallList.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpCallListCollection == null) {
                _tmpCallListCollection = new ArrayList<CallLogList>();
              }
              _result = new FullCallLog(_tmpCallLog,_tmpContact,_tmpCallListCollection);
            } else {
              _result = null;
            }
            // With no row, `_result` stays null and the `Single` fails with
            // `EmptyResultSetException`, whose message includes the SQL text.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<FullCallLog>> getCallLogByPaging(final String sipUserId, final int loadSize,
      final int index) {
    final String _sql = "SELECT * FROM call_log WHERE sip_user_id = ? ORDER BY id DESC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (sipUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sipUserId);
    }
    _argIndex = 2;
    // Example: `loadSize` 20 with `index` 40 skips the 40 newest rows and returns rows 41 to 60.
    // In SQLite a negative LIMIT means no upper bound.
    _statement.bindLong(_argIndex, loadSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, index);
    return RxRoom.createSingle(new Callable<List<FullCallLog>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FullCallLog> call() throws Exception {
        // Same two-pass assembly as the unpaged query, but limited to the rows of this page, so
        // the relationship lookups only cover those rows.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "short_number");
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfSipUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_user_id");
            final LongSparseArray<Contact> _collectionContact = new LongSparseArray<Contact>();
            final LongSparseArray<ArrayList<CallLogList>> _collectionCallList = new LongSparseArray<ArrayList<CallLogList>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfContactId);
              _collectionContact.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<CallLogList> _tmpCallList = _collectionCallList.get(_tmpKey_1);
              if (_tmpCallList == null) {
                _tmpCallList = new ArrayList<CallLogList>();
                _collectionCallList.put(_tmpKey_1, _tmpCallList);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcontactAscomElvetorEkoDataDatabaseEntityContact(_collectionContact);
            __fetchRelationshipcallLogListAscomElvetorEkoDataDatabaseEntityCallLogList(_collectionCallList);
            final List<FullCallLog> _result = new ArrayList<FullCallLog>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final FullCallLog _item;
              final CallLog _tmpCallLog1;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShortNumber) && _cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfSipUserId))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpShortNumber;
                if (_cursor.isNull(_cursorIndexOfShortNumber)) {
                  _tmpShortNumber = null;
                } else {
                  _tmpShortNumber = _cursor.getString(_cursorIndexOfShortNumber);
                }
                final int _tmpContactId;
                _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpSipUserId;
                if (_cursor.isNull(_cursorIndexOfSipUserId)) {
                  _tmpSipUserId = null;
                } else {
                  _tmpSipUserId = _cursor.getString(_cursorIndexOfSipUserId);
                }
                _tmpCallLog1 = new CallLog(_tmpId,_tmpShortNumber,_tmpContactId,_tmpTimestamp,_tmpSipUserId);
              } else  {
                _tmpCallLog1 = null;
              }
              final Contact _tmpContact;
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfContactId);
              _tmpContact = _collectionContact.get(_tmpKey_2);
              ArrayList<CallLogList> _tmpCallListCollection = _collectionCallList.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpCallListCollection == null) {
                _tmpCallListCollection = new ArrayList<CallLogList>();
              }
              _item = new FullCallLog(_tmpCallLog1,_tmpContact,_tmpCallListCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * No type converters are needed: every column maps to a long, int, String or boolean directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Replaces each null value in `_map` with the `Contact` whose id equals that key. Keys with no
   * matching row keep their null value. An empty map returns at once without touching the
   * database.
   */
  private void __fetchRelationshipcontactAscomElvetorEkoDataDatabaseEntityContact(
      final LongSparseArray<Contact> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in chunks to stay within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<Contact> _tmpInnerMap = new LongSparseArray<Contact>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcontactAscomElvetorEkoDataDatabaseEntityContact(_tmpInnerMap);
          // The recursive call fills only the separate inner map, so its contacts must be copied
          // back into `_map` before the inner map is replaced.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Contact>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcontactAscomElvetorEkoDataDatabaseEntityContact(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // Builds `IN (?,?,...)` with one placeholder per key and binds the keys in map order as longs.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`sip_user_id`,`first_name`,`last_name`,`company`,`email`,`telephone`,`short_number`,`mobile`,`timezone`,`class_of_service`,`language`,`call_forwarding`,`user_id`,`status`,`is_favourite` FROM `contact` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no `id` column, the method returns and every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the explicit SELECT column order above. Changing one list without
      // the other would misread columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSipUserId = 1;
      final int _cursorIndexOfFirstName = 2;
      final int _cursorIndexOfLastName = 3;
      final int _cursorIndexOfCompany = 4;
      final int _cursorIndexOfEmail = 5;
      final int _cursorIndexOfTelephone = 6;
      final int _cursorIndexOfShortNumber = 7;
      final int _cursorIndexOfMobile = 8;
      final int _cursorIndexOfTimezone = 9;
      final int _cursorIndexOfClassOfService = 10;
      final int _cursorIndexOfLanguage = 11;
      final int _cursorIndexOfCallForwarding = 12;
      final int _cursorIndexOfUserId = 13;
      final int _cursorIndexOfStatus = 14;
      final int _cursorIndexOfIsFavourite = 15;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Skips any row whose id was not requested.
        if (_map.containsKey(_tmpKey)) {
          final Contact _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpSipUserId;
          if (_cursor.isNull(_cursorIndexOfSipUserId)) {
            _tmpSipUserId = null;
          } else {
            _tmpSipUserId = _cursor.getString(_cursorIndexOfSipUserId);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpCompany;
          if (_cursor.isNull(_cursorIndexOfCompany)) {
            _tmpCompany = null;
          } else {
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpTelephone;
          if (_cursor.isNull(_cursorIndexOfTelephone)) {
            _tmpTelephone = null;
          } else {
            _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
          }
          final String _tmpShortNumber;
          if (_cursor.isNull(_cursorIndexOfShortNumber)) {
            _tmpShortNumber = null;
          } else {
            _tmpShortNumber = _cursor.getString(_cursorIndexOfShortNumber);
          }
          final String _tmpMobile;
          if (_cursor.isNull(_cursorIndexOfMobile)) {
            _tmpMobile = null;
          } else {
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
          }
          final String _tmpTimezone;
          if (_cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          }
          final String _tmpClassOfService;
          if (_cursor.isNull(_cursorIndexOfClassOfService)) {
            _tmpClassOfService = null;
          } else {
            _tmpClassOfService = _cursor.getString(_cursorIndexOfClassOfService);
          }
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          }
          final String _tmpCallForwarding;
          if (_cursor.isNull(_cursorIndexOfCallForwarding)) {
            _tmpCallForwarding = null;
          } else {
            _tmpCallForwarding = _cursor.getString(_cursorIndexOfCallForwarding);
          }
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final boolean _tmpIsFavourite;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
          // `is_favourite` is stored as an integer: 0 is false and any other value is true.
          _tmpIsFavourite = _tmp != 0;
          _item_1 = new Contact(_tmpId,_tmpSipUserId,_tmpFirstName,_tmpLastName,_tmpCompany,_tmpEmail,_tmpTelephone,_tmpShortNumber,_tmpMobile,_tmpTimezone,_tmpClassOfService,_tmpLanguage,_tmpCallForwarding,_tmpUserId,_tmpStatus,_tmpIsFavourite);
          // Overwrites the null placeholder for this key with the built contact.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends every `call_log_list` row to the list keyed by its `call_log_id`. The lists must
   * already exist in `_map`, and keys without child rows keep their empty list.
   */
  private void __fetchRelationshipcallLogListAscomElvetorEkoDataDatabaseEntityCallLogList(
      final LongSparseArray<ArrayList<CallLogList>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in chunks to stay within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<CallLogList>> _tmpInnerMap = new LongSparseArray<ArrayList<CallLogList>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as `_map`, so appends made during recursion
        // land in the caller's lists. That is why no `putAll` is needed here, unlike the contact
        // fetcher.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcallLogListAscomElvetorEkoDataDatabaseEntityCallLogList(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CallLogList>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcallLogListAscomElvetorEkoDataDatabaseEntityCallLogList(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`number`,`call_status`,`status`,`duration`,`date`,`call_log_id` FROM `call_log_list` WHERE `call_log_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Rows are grouped by this column rather than by their own id. If the column is missing,
      // every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "call_log_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfNumber = 1;
      final int _cursorIndexOfCallStatus = 2;
      final int _cursorIndexOfStatus = 3;
      final int _cursorIndexOfDuration = 4;
      final int _cursorIndexOfDate = 5;
      final int _cursorIndexOfCallLogId = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Several child rows can share one parent and are appended in cursor order. The query has
        // no ORDER BY, so SQLite does not guarantee that order.
        final ArrayList<CallLogList> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CallLogList _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpNumber;
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
          final String _tmpCallStatus;
          if (_cursor.isNull(_cursorIndexOfCallStatus)) {
            _tmpCallStatus = null;
          } else {
            _tmpCallStatus = _cursor.getString(_cursorIndexOfCallStatus);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
          }
          final long _tmpDate;
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          final long _tmpCallLogId;
          // The child row's own `call_log_id` is stored on the entity as well as being used as the
          // grouping key.
          _tmpCallLogId = _cursor.getLong(_cursorIndexOfCallLogId);
          _item_1 = new CallLogList(_tmpId,_tmpNumber,_tmpCallStatus,_tmpStatus,_tmpDuration,_tmpDate,_tmpCallLogId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
