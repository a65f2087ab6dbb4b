/*
 * Persists one static maintenance schedule per vehicle in the Room table static_maintenance. An
 * insertion adapter flattens each StaticMaintenance into sixteen bound columns, and a deletion
 * adapter removes rows by vin. MaintenanceConverter turns the maintenance list, the operation and
 * note lists and the fluid recommendations into strings. Writes run inside database transactions.
 * findByVin binds the vin immediately and rebuilds at most one entity from the cursor whenever its
 * Maybe is subscribed.
 */
package unnamed;

import android.database.Cursor;

import io.reactivex.Maybe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelderio.maintenancerepo.models.db.FluidRecommendation;
import com.pelderio.maintenancerepo.models.db.Maintenance;
import com.pelderio.maintenancerepo.models.db.StaticMaintenance;

import java.util.List;
import java.util.concurrent.Callable;

public final class StaticMaintenanceDaoImpl implements StaticMaintenanceDao {

  final RoomDatabase database;
  /**
   * Writes whole entities with INSERT OR REPLACE, so a row conflicting on a unique key is replaced
   * rather than rejected.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStaticMaintenance;
  /**
   * Used only for deletion here; it matches rows by vin alone, ignoring every other field of the
   * entity passed in.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStaticMaintenance;

  /**
   * Serializes and parses the list-valued columns; the same converter instance is used on the
   * write and read paths, so both must agree on the string format.
   */
  final MaintenanceConverter maintenanceConverter = new MaintenanceConverter();

  public StaticMaintenanceDaoImpl(RoomDatabase __db) {
    super();
    this.database = __db;
    this.__insertionAdapterOfStaticMaintenance = new EntityInsertionAdapter<StaticMaintenance>(__db) {
      @Override
      public String createQuery() {
        // Unlike service_history there is no nullif on any column: vin is bound as given,
        // including as SQL NULL when the entity has none.
        return "INSERT OR REPLACE INTO `static_maintenance`(`vin`,`heading`,`vinLabel`,`mileageUnit`,`yearsOfMaintenance`,`maintenancesHeading`,`serviceCopy`,`maintenance`,`operationsHeading`,`operations`,`notes`,`fluidsHeading`,`fluidRecommendations`,`disclaimer`,`fluidsDisclaimer`,`lastUpdateCacheInMilli`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaticMaintenance value) {
        // Bind indexes 1 to 16 must stay in the column order of the query above.
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeading());
        }
        if (value.getVinLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVinLabel());
        }
        if (value.getMileageUnit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMileageUnit());
        }
        // yearsOfMaintenance is a nullable Integer, bound as a long only when present.
        if (value.getYearsOfMaintenance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getYearsOfMaintenance());
        }
        if (value.getMaintenancesHeading() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMaintenancesHeading());
        }
        if (value.getServiceCopy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServiceCopy());
        }
        // The list is stored as the converter's string; if the converter returns null the column
        // gets SQL NULL.
        final String _tmp = maintenanceConverter.maintenanceListToString(value.getMaintenance());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getOperationsHeading() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOperationsHeading());
        }
        // Operations and notes share strListToString here and stringToStrList on read, so both
        // columns use one string encoding.
        final String _tmp_1 = maintenanceConverter.strListToString(value.getOperations());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2 = maintenanceConverter.strListToString(value.getNotes());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.getFluidsHeading() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFluidsHeading());
        }
        final String _tmp_3 = maintenanceConverter.fluidRecommendationListToString(value.getFluidRecommendations());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        if (value.getDisclaimer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDisclaimer());
        }
        if (value.getFluidsDisclaimer() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFluidsDisclaimer());
        }
        // The cache timestamp is a primitive long, so it always has a value to bind.
        stmt.bindLong(16, value.getLastUpdateCacheInMilli());
      }
    };
    this.__deletionAdapterOfStaticMaintenance = new EntityDeletionOrUpdateAdapter<StaticMaintenance>(__db) {
      @Override
      public String createQuery() {
        // Matches on vin only, so handle removes every row whose vin equals the entity's.
        return "DELETE FROM `static_maintenance` WHERE `vin` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaticMaintenance value) {
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
      }
    };
  }

  @Override
  public long insert(StaticMaintenance staticMaintenance) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls back; the returned id is the SQLite row id of the written row.
    this.database.beginTransaction();
    try {
      long id = this.__insertionAdapterOfStaticMaintenance.insertAndReturnId(staticMaintenance);
      this.database.setTransactionSuccessful();
      return id;
    } finally {
      this.database.endTransaction();
    }
  }


  @Override
  public List<Long> insertAll(StaticMaintenance... staticMaintenances) {
    this.database.beginTransaction();
    try {
      List<Long> ids = this.__insertionAdapterOfStaticMaintenance.insertAndReturnIdsList(staticMaintenances);
      this.database.setTransactionSuccessful();
      return ids;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int delete(StaticMaintenance staticMaintenance) {
    // Starts at 0 and adds the count handle reports; a vin with no stored row leaves it at 0.
    int res = 0;
    this.database.beginTransaction();
    try {
      // handle binds the entity's vin through the adapter's bind method and returns the number of
      // rows affected.
      res += this.__deletionAdapterOfStaticMaintenance.handle(staticMaintenance);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }

    return res;
  }

  @Override
  public Maybe<StaticMaintenance> findByVin(String vin) {
    final String _sql = "SELECT * FROM static_maintenance WHERE vin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin binds SQL NULL; vin = NULL never matches, so the Maybe completes empty.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // The query runs only on subscription and reruns on each one with the vin bound above.
    return Maybe.fromCallable(new Callable<StaticMaintenance>() {
      @Override
      protected void finalize() {
        // The pooled statement goes back to Room only when this callable is finalized.
        _statement.release();
      }

      @Override
      public StaticMaintenance call() throws Exception {
        final Cursor _cursor = StaticMaintenanceDaoImpl.this.database.query(_statement);
        try {
          // Every column is resolved by name before reading; a missing column makes
          // getColumnIndexOrThrow throw, failing the Maybe with that error.
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfHeading = _cursor.getColumnIndexOrThrow("heading");
          final int _cursorIndexOfVinLabel = _cursor.getColumnIndexOrThrow("vinLabel");
          final int _cursorIndexOfMileageUnit = _cursor.getColumnIndexOrThrow("mileageUnit");
          final int _cursorIndexOfYears = _cursor.getColumnIndexOrThrow("yearsOfMaintenance");
          final int _cursorIndexOfMaintenancesHeading = _cursor.getColumnIndexOrThrow("maintenancesHeading");
          final int _cursorIndexOfServiceCopy = _cursor.getColumnIndexOrThrow("serviceCopy");
          final int _cursorIndexOfMaintenance = _cursor.getColumnIndexOrThrow("maintenance");
          final int _cursorIndexOfOperationsHeading = _cursor.getColumnIndexOrThrow("operationsHeading");
          final int _cursorIndexOfOperations = _cursor.getColumnIndexOrThrow("operations");
          final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
          final int _cursorIndexOfFluidsHeading = _cursor.getColumnIndexOrThrow("fluidsHeading");
          final int _cursorIndexOfFluidRecommendations = _cursor.getColumnIndexOrThrow("fluidRecommendations");
          final int _cursorIndexOfDisclaimer = _cursor.getColumnIndexOrThrow("disclaimer");
          final int _cursorIndexOfFluidsDisclaimer = _cursor.getColumnIndexOrThrow("fluidsDisclaimer");
          final int _cursorIndexOfLastUpdateCacheInMilli = _cursor.getColumnIndexOrThrow("lastUpdateCacheInMilli");
          final StaticMaintenance _result;
          // Only the first row is read; if several rows shared a vin, the rest would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            final String _tmpHeading;
            _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            final String _tmpVinLabel;
            _tmpVinLabel = _cursor.getString(_cursorIndexOfVinLabel);
            final String _tmpMileageUnit;
            _tmpMileageUnit = _cursor.getString(_cursorIndexOfMileageUnit);
            final Integer _tmpYears;
            // Checked with isNull first so a NULL year count stays null instead of being read as a
            // number.
            if (_cursor.isNull(_cursorIndexOfYears)) {
              _tmpYears = null;
            } else {
              _tmpYears = _cursor.getInt(_cursorIndexOfYears);
            }
            final String _tmpMaintenancesHeading;
            _tmpMaintenancesHeading = _cursor.getString(_cursorIndexOfMaintenancesHeading);
            final String _tmpServiceCopy;
            _tmpServiceCopy = _cursor.getString(_cursorIndexOfServiceCopy);
            final List<Maintenance> _tmpMaintenance;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMaintenance);
            // Each list column is parsed back with the converter method paired with its writer,
            // for example maintenanceListToString with stringToMaintenanceList.
            _tmpMaintenance = maintenanceConverter.stringToMaintenanceList(_tmp);
            final String _tmpOperationsHeading;
            _tmpOperationsHeading = _cursor.getString(_cursorIndexOfOperationsHeading);
            final List<String> _tmpOperations;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOperations);
            _tmpOperations = maintenanceConverter.stringToStrList(_tmp_1);
            final List<String> _tmpNotes;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNotes);
            _tmpNotes = maintenanceConverter.stringToStrList(_tmp_2);
            final String _tmpFluidsHeading;
            _tmpFluidsHeading = _cursor.getString(_cursorIndexOfFluidsHeading);
            final List<FluidRecommendation> _tmpFluidRecommendations;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfFluidRecommendations);
            _tmpFluidRecommendations = maintenanceConverter.stringToFluidRecommendationList(_tmp_3);
            final String _tmpDisclaimer;
            _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            final String _tmpFluidsDisclaimer;
            _tmpFluidsDisclaimer = _cursor.getString(_cursorIndexOfFluidsDisclaimer);
            final long _tmpLastUpdateInCache;
            _tmpLastUpdateInCache = _cursor.getLong(_cursorIndexOfLastUpdateCacheInMilli);
            // Constructor argument order mirrors the column order of the insert; reordering the
            // entity's constructor parameters requires updating this call.
            _result = new StaticMaintenance(_tmpVin,_tmpHeading,_tmpVinLabel,_tmpMileageUnit,_tmpYears,_tmpMaintenancesHeading,_tmpServiceCopy,_tmpMaintenance,_tmpOperationsHeading,_tmpOperations,_tmpNotes,_tmpFluidsHeading,_tmpFluidRecommendations,_tmpDisclaimer,_tmpFluidsDisclaimer,_tmpLastUpdateInCache);
          } else {
            // No row for the vin: returning null from fromCallable makes the Maybe complete
            // without a value instead of emitting one.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a converter exception while parsing still frees the cursor.
          _cursor.close();
        }
      }
    });
  }
}
