/*
 * Room data-access object for the contracts table. A Contract's sixteen fields are bound into one
 * INSERT OR REPLACE statement. DateFormats turns the dates into strings, and a shared
 * ContractTypeConverter does the same for the status and condition list; reading reverses those
 * conversions row by row. Each insert, refresh and delete runs in its own transaction, which
 * commits only when no exception escapes. findAll returns a Maybe that queries only when
 * subscribed.
 */
package unnamed;

import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelderio.maintenancerepo.models.db.Contract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContractDao2 implements ContractDao{
	final RoomDatabase database;
	private final EntityInsertionAdapter insertionAdapter;
	/**
	 * Shared by the insert binder and the row reader, so the string form a status or condition
	 * list is saved in is the form it is parsed back from.
	 */
	final ContractTypeConverter converters;
	private final SharedSQLiteStatement deleteAdapter;

	public ContractDao2(RoomDatabase roomDatabase) {
		converters = new ContractTypeConverter();
		database = roomDatabase;
		insertionAdapter = new EntityInsertionAdapter(database) {
			@Override
			public final String createQuery() {
				// INSERT OR REPLACE means a row that collides with an existing key or unique value
				// is replaced instead of failing the insert; bind fills the sixteen placeholders
				// in this same column order.
				return "INSERT OR REPLACE INTO `contracts`(`id`,`vin`,`type`,`contractId`,`code`,`group`,`durationMonths`,`startDate`,`endDate`,`status`,`statusLabel`,`description`,`imageUrl`,`marketingTeaser`,`conditions`,`lastUpdateCacheInMilli`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public final void bind(SupportSQLiteStatement statement, Object obj) {
				// Each nullable field is bound with bindNull when absent instead of passing null
				// to bindLong or bindString; placeholder numbers 1 to 16 must stay in step with
				// the column list in the query.
				final Contract contract = (Contract) obj;
				if (contract.getId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindLong(1, contract.getId());
				}
				if (contract.getVin() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, contract.getVin());
				}
				if (contract.getType() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, contract.getType());
				}
				if (contract.getContractId() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, contract.getContractId());
				}
				if (contract.getCode() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, contract.getCode());
				}
				if (contract.getGroup() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, contract.getGroup());
				}
				if (contract.getDurationMonths() == null) {
					statement.bindNull(7);
				} else {
					statement.bindLong(7, contract.getDurationMonths());
				}
				// Start and end dates are stored as the strings DateFormats produces, and a null
				// result becomes a NULL column.
				final String dateToString = DateFormats.fromDateTime(contract.getStartDate());
				if (dateToString == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, dateToString);
				}
				final String dateToString2 = DateFormats.fromDateTime(contract.getEndDate());
				if (dateToString2 == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, dateToString2);
				}
				final String contractStateToString = converters.contractStateToString(contract.getStatus());
				if (contractStateToString == null) {
					statement.bindNull(10);
				} else {
					statement.bindString(10, contractStateToString);
				}
				if (contract.getStatusLabel() == null) {
					statement.bindNull(11);
				} else {
					statement.bindString(11, contract.getStatusLabel());
				}
				if (contract.getDescription() == null) {
					statement.bindNull(12);
				} else {
					statement.bindString(12, contract.getDescription());
				}
				if (contract.getImageUrl() == null) {
					statement.bindNull(13);
				} else {
					statement.bindString(13, contract.getImageUrl());
				}
				if (contract.getMarketingTeaser() == null) {
					statement.bindNull(14);
				} else {
					statement.bindString(14, contract.getMarketingTeaser());
				}
				final String conditionListToString = converters.conditionListToString(contract.getConditions());
				if (conditionListToString == null) {
					statement.bindNull(15);
				} else {
					statement.bindString(15, conditionListToString);
				}
				statement.bindLong(16, contract.getLastUpdateCacheInMilli());
			}
		};
		deleteAdapter = new SharedSQLiteStatement(database) {
			@Override
			public final String createQuery() {
				return "DELETE FROM Contracts WHERE vin = ?";
			}
		};
	}

	@Override
	public final long insert(Contract contract) {
		// If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
		// finally rolls the insert back; otherwise the new row id is returned once committed.
		database.beginTransaction();
		try {
			long id = insertionAdapter.insertAndReturnId(contract);
			database.setTransactionSuccessful();
			return id;
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public final List<Long> insertAll(List<Contract> list) {
		database.beginTransaction();
		try {
			// The whole list goes in one transaction, so a failure on any element leaves none of
			// it written; one id comes back per element.
			List ids = insertionAdapter.insertAndReturnIdsList(list);
			database.setTransactionSuccessful();
			return ids;
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public final List<Long> refresh(List<Contract> list) {
		database.beginTransaction();
		try {
			// The steps of the interface's default refresh run inside this one transaction, so
			// they commit together or, if any throws, roll back together.
			List refresh = ContractDao.DefaultImpls.refresh(this, list);
			database.setTransactionSuccessful();
			return refresh;
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public final int deleteAll(String str) {
		// The shared statement is taken before the transaction and handed back in finally after it
		// ends, so it is returned even when the delete throws.
		SupportSQLiteStatement statement = deleteAdapter.acquire();
		database.beginTransaction();
		try {
			if (str == null) {
				statement.bindNull(1);
			} else {
				statement.bindString(1, str);
			}
			// Returns how many rows were removed; a null VIN is bound as NULL, and because vin =
			// NULL is never true in SQL, that call removes 0 rows.
			int executeUpdateDelete = statement.executeUpdateDelete();
			database.setTransactionSuccessful();
			return executeUpdateDelete;
		} finally {
			database.endTransaction();
			deleteAdapter.release(statement);
		}
	}

	@Override
	public final Maybe<List<Contract>> findAll(String str) {
		// The query and its single argument are bound now, but nothing is read until the Maybe is
		// subscribed; each subscription goes through call and runs the query again.
		final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM Contracts WHERE vin = ?", 1);
		if (str == null) {
			// the argument is bound as NULL
			roomQuery.bindNull(1);
		} else {
			roomQuery.bindString(1, str);
		}
		return Maybe.fromCallable(new Callable<List<Contract>>() {
			private List<Contract> readContracts() throws Exception {
				final Cursor query = database.query(roomQuery);
				try {
					// Column positions are looked up by name once per run, and
					// getColumnIndexOrThrow throws if a column is absent from the result.
					final int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
					final int columnIndexOrThrow2 = query.getColumnIndexOrThrow("vin");
					final int columnIndexOrThrow3 = query.getColumnIndexOrThrow("type");
					final int columnIndexOrThrow4 = query.getColumnIndexOrThrow("contractId");
					final int columnIndexOrThrow5 = query.getColumnIndexOrThrow("code");
					final int columnIndexOrThrow6 = query.getColumnIndexOrThrow("group");
					final int columnIndexOrThrow7 = query.getColumnIndexOrThrow("durationMonths");
					final int columnIndexOrThrow8 = query.getColumnIndexOrThrow("startDate");
					final int columnIndexOrThrow9 = query.getColumnIndexOrThrow("endDate");
					final int columnIndexOrThrow10 = query.getColumnIndexOrThrow("status");
					final int columnIndexOrThrow11 = query.getColumnIndexOrThrow("statusLabel");
					final int columnIndexOrThrow12 = query.getColumnIndexOrThrow("description");
					final int columnIndexOrThrow13 = query.getColumnIndexOrThrow("imageUrl");
					final int columnIndexOrThrow14 = query.getColumnIndexOrThrow("marketingTeaser");
					final int columnIndexOrThrow15 = query.getColumnIndexOrThrow("conditions");
					final int columnIndexOrThrow16 = query.getColumnIndexOrThrow("lastUpdateCacheInMilli");
					// Presized to the row count; with no matching rows the list stays empty and
					// the Maybe emits that empty list rather than completing without a value.
					final ArrayList arrayList = new ArrayList(query.getCount());
					while (query.moveToNext()) {
						final Contract contract = new Contract();
						Long value;
						// id and durationMonths are checked with isNull first so a NULL column
						// becomes a null Long or Integer instead of whatever number getLong or
						// getInt would give.
						if (query.isNull(columnIndexOrThrow)) {
							value = null;
						} else {
							value = query.getLong(columnIndexOrThrow);
						}
						contract.setId(value);
						contract.setVin(query.getString(columnIndexOrThrow2));
						contract.setType(query.getString(columnIndexOrThrow3));
						contract.setContractId(query.getString(columnIndexOrThrow4));
						contract.setCode(query.getString(columnIndexOrThrow5));
						contract.setGroup(query.getString(columnIndexOrThrow6));
						Integer value2;
						if (query.isNull(columnIndexOrThrow7)) {
							value2 = null;
						} else {
							value2 = query.getInt(columnIndexOrThrow7);
						}
						contract.setDurationMonths(value2);
						// Stored strings are turned back into dates, status and conditions by the
						// same helpers that wrote them, so both directions must change together.
						contract.setStartDate(DateFormats.toDateTime(query.getString(columnIndexOrThrow8)));
						contract.setEndDate(DateFormats.toDateTime(query.getString(columnIndexOrThrow9)));
						contract.setStatus(converters.stringToContractState(query.getString(columnIndexOrThrow10)));
						contract.setStatusLabel(query.getString(columnIndexOrThrow11));
						contract.setDescription(query.getString(columnIndexOrThrow12));
						contract.setImageUrl(query.getString(columnIndexOrThrow13));
						contract.setMarketingTeaser(query.getString(columnIndexOrThrow14));
						contract.setConditions(converters.fromConditionList(query.getString(columnIndexOrThrow15)));
						// Read as a plain long with no NULL check, matching the insert that always
						// binds this column.
						contract.setLastUpdateCacheInMilli(query.getLong(columnIndexOrThrow16));
						arrayList.add(contract);
					}
					return arrayList;
				} finally {
					query.close();
				}
			}

			@Override
			protected final void finalize() {
				// Hands the pooled query back to RoomSQLiteQuery only when this callable is
				// finalized, so it stays bound for every subscription until then.
				roomQuery.release();
			}

			@Override
			public final List<Contract> call() throws Exception {
				return readContracts();
			}
		});
	}
}
