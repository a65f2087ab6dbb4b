/*
 * Room data-access object for the dynamic_maintenances table, with lookups and deletes keyed by
 * VIN. One INSERT OR REPLACE binds an entity's maintenanceId, its text fields, the DateFormats
 * date string and the cache timestamp. findAll rebuilds entities from rows through the constructor
 * plus a maintenanceId setter. Writes run in their own transactions and commit only when no
 * exception escapes, while findAll defers its query until the returned Maybe is subscribed.
 */
package unnamed;

import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelderio.maintenancerepo.models.db.DynamicMaintenance;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DynamicMaintenanceDao2 implements DynamicMaintenanceDao{
	final RoomDatabase database;
	private final EntityInsertionAdapter insertionAdapter;
	private final SharedSQLiteStatement deleteAdapter;

	public DynamicMaintenanceDao2(RoomDatabase roomDatabase) {
		database = roomDatabase;
		insertionAdapter = new EntityInsertionAdapter(database) {
			@Override
			public final String createQuery() {
				// nullif(?, 0) inserts a maintenanceId of 0 as NULL, while, say, 42 is stored as
				// 42; a row clashing with an existing key is replaced.
				return "INSERT OR REPLACE INTO `dynamic_maintenances`(`maintenanceId`,`code`,`label`,`group`,`date`,`vin`,`lastUpdateCacheInMilli`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
			}

			@Override
			public final void bind(SupportSQLiteStatement statement, Object obj) {
				final DynamicMaintenance dynamicMaintenance = (DynamicMaintenance) obj;
				statement.bindLong(1, dynamicMaintenance.getMaintenanceId());
				if (dynamicMaintenance.getCode() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, dynamicMaintenance.getCode());
				}
				if (dynamicMaintenance.getLabel() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, dynamicMaintenance.getLabel());
				}
				if (dynamicMaintenance.getGroup() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, dynamicMaintenance.getGroup());
				}
				final String dateToString = DateFormats.fromDateTime(dynamicMaintenance.getDate());
				if (dateToString == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, dateToString);
				}
				if (dynamicMaintenance.getVin() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, dynamicMaintenance.getVin());
				}
				statement.bindLong(7, dynamicMaintenance.getLastUpdateCacheInMilli());
			}
		};
		deleteAdapter = new SharedSQLiteStatement(database) {
			@Override
			public final String createQuery() {
				return "DELETE FROM dynamic_maintenances WHERE vin = ?";
			}
		};
	}

	@Override
	public final long insert(DynamicMaintenance dynamicMaintenance) {
		database.beginTransaction();
		try {
			// A throw here skips setTransactionSuccessful, so endTransaction rolls the insert
			// back.
			long id = insertionAdapter.insertAndReturnId(dynamicMaintenance);
			database.setTransactionSuccessful();
			return id;
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public final List<Long> insertAll(List<DynamicMaintenance> list) {
		database.beginTransaction();
		try {
			// One transaction for the whole list: either every element is written or, on a
			// failure, none is.
			List ids = insertionAdapter.insertAndReturnIdsList(list);
			database.setTransactionSuccessful();
			return ids;
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public final List<Long> refresh(List<DynamicMaintenance> list) {
		database.beginTransaction();
		try {
			// Whatever the interface's default refresh does with this DAO and the list commits or
			// rolls back as one unit.
			List refresh = DynamicMaintenanceDao.DefaultImpls.refresh(this, list);
			database.setTransactionSuccessful();
			return refresh;
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public final int deleteAll(String str) {
		// Taken before the transaction and released in finally after it ends, so the shared
		// statement is returned even if the delete fails; a null VIN matches no rows.
		SupportSQLiteStatement statement = deleteAdapter.acquire();
		database.beginTransaction();
		try {
			if (str == null) {
				statement.bindNull(1);
			} else {
				statement.bindString(1, str);
			}
			int executeUpdateDelete = statement.executeUpdateDelete();
			database.setTransactionSuccessful();
			return executeUpdateDelete;
		} finally {
			database.endTransaction();
			deleteAdapter.release(statement);
		}
	}

	@Override
	public final Maybe<List<DynamicMaintenance>> findAll(String str) {
		// Bound once here; each subscription to the Maybe reruns the query with this argument.
		final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM dynamic_maintenances WHERE vin = ?", 1);
		if (str == null) {
			// the argument is bound as NULL
			roomQuery.bindNull(1);
		} else {
			roomQuery.bindString(1, str);
		}
		return Maybe.fromCallable(new Callable<List<DynamicMaintenance>>() {
			private List<DynamicMaintenance> readDynamicMaintenances() throws Exception {
				final Cursor query = database.query(roomQuery);
				try {
					final int columnIndexOrThrow = query.getColumnIndexOrThrow("maintenanceId");
					final int columnIndexOrThrow2 = query.getColumnIndexOrThrow("code");
					final int columnIndexOrThrow3 = query.getColumnIndexOrThrow("label");
					final int columnIndexOrThrow4 = query.getColumnIndexOrThrow("group");
					final int columnIndexOrThrow5 = query.getColumnIndexOrThrow("date");
					final int columnIndexOrThrow6 = query.getColumnIndexOrThrow("vin");
					final int columnIndexOrThrow7 = query.getColumnIndexOrThrow("lastUpdateCacheInMilli");
					// Presized to the row count; no matching rows gives an empty list, which the
					// Maybe still emits.
					final ArrayList arrayList = new ArrayList(query.getCount());
					while (query.moveToNext()) {
						// The constructor takes code, label, group, parsed date, vin and cache
						// timestamp in that order, matching the column indexes 2 to 7;
						// maintenanceId is not a constructor argument and is set just after.
						final DynamicMaintenance dynamicMaintenance = (new DynamicMaintenance(query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), DateFormats.toDateTime(query.getString(columnIndexOrThrow5)), query.getString(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7)));
						dynamicMaintenance.setMaintenanceId(query.getInt(columnIndexOrThrow));
						arrayList.add(dynamicMaintenance);
					}
					return arrayList;
				} finally {
					query.close();
				}
			}

			@Override
			protected final void finalize() {
				// Returns the pooled query to Room only when this callable is finalized.
				roomQuery.release();
			}

			@Override
			public final List<DynamicMaintenance> call() throws Exception {
				return readDynamicMaintenances();
			}
		});
	}
}
